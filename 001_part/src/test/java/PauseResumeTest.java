/*
 * Pauses a running hand and covers the game with another screen, checks that the wall stops, then
 * resumes and checks that the game screen and the hand come back.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class PauseResumeTest extends Mahjong {

	@Test
	public void aPausedHandStandsStillAndResumesOnTheGameScreen() throws Exception {
		toMainMenu();
		open(0, STATE_GAME);
		// The wall starts at 144 - 52 - 1 = 91, so a value below 88 means at least four draws have
		// ticked.
		await("the hand runs", () -> res.mjGame.wall < 88);
		MIDletBridge.getMIDletAccess().pauseApp();
		assertTrue(GameMidlet.isPaused);
		Display.getDisplay(midlet).setCurrent(new Form("a call"));
		// The first sleep lets a step that is already under way finish before the wall is read.
		Thread.sleep(300);
		int wall = res.mjGame.wall;
		Thread.sleep(600);
		assertEquals(wall, res.mjGame.wall);
		MIDletBridge.getMIDletAccess().startApp();
		await("the game screen", () -> current() == midlet.display);
		assertFalse(GameMidlet.isPaused);
		await("the hand runs on", () -> res.mjGame.wall < wall);
		assertEquals(STATE_GAME, res.gameState);
	}
}
