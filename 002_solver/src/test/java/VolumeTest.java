import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The volume screen, item 4 (state 8), opens with the cursor on the stored volume, 5 after
 * toMainMenu. DOWN at 5 does not move it, and UP lowers it one step at a time. FIRE stores the
 * cursor's value, 3 here; at 0 UP stops, and the volume reads 0 after BACK.
 */
public class VolumeTest extends Emulator {

	@Test
	public void theCursorSetsTheProgressThatPlaybackUses() throws Exception {
		toMainMenu();
		assertEquals(5, game.gameData.volume);
		choose(4);
		await("the volume screen", () -> game.state == 8 && game.cursor == 5);
		tap(DOWN);
		press(UP, "the cursor moves", () -> game.cursor == 4);
		press(UP, "the cursor moves", () -> game.cursor == 3);
		press(FIRE, "the main menu", () -> game.state == 4);
		assertEquals(3, game.gameData.volume);
		choose(4);
		await("the volume screen", () -> game.state == 8 && game.cursor == 3);
		for (int i = 3; i > 0; i--) {
			int at = i;
			press(UP, "the cursor moves", () -> game.cursor == at - 1);
		}
		tap(UP);
		press(BACK, "the main menu", () -> game.state == 4);
		assertEquals(0, game.gameData.volume);
	}
}
