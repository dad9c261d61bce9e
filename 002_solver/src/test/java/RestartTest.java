/*
 * Saves a game, with wins and losses set by hand, from the pause menu under a fresh home directory
 * and rms set to "file", then pauses the MIDlet. On the next launch the new instance reads back
 * the saved-game flag and both record arrays, and item 29 is listed first in its menu.
 */
import java.io.File;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class RestartTest extends Emulator {

	@Test
	public void theNextStartReadsBackWhatSaveBalanceStoreHolds() throws Exception {
		// Deleting the temporary file and making a directory under its name gives an empty home,
		// so nothing stored by an earlier run is read back.
		File home = File.createTempFile("home", "");
		home.delete();
		home.mkdirs();
		System.setProperty("user.home", home.getPath());
		rms = "file";
		toMainMenu();
		newGame(0, true);
		game.gameData.wins = new int[] {3, 1, 2};
		game.gameData.losses = new int[] {0, 4, 0};
		press(BACK, "the pause menu", () -> game.phase == 14);
		press(RIGHT, "save and leave", () -> game.cursor == 1);
		press(FIRE, "the save question", () -> game.state == 14);
		press(FIRE, "the main menu", () -> game.state == 4);
		MIDletBridge.getMIDletAccess().pauseApp();

		toMainMenu();
		assertTrue(game.gameData.hasSavedGame);
		assertArrayEquals(new int[] {3, 1, 2}, game.gameData.wins);
		assertArrayEquals(new int[] {0, 4, 0}, game.gameData.losses);
		assertArrayEquals(new int[] {2, 29, 3, 14, 4, 5, 33, 34, 6}, game.menuItems);
	}
}
