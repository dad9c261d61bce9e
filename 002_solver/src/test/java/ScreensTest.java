/*
 * Loads all 30 images, then paints each listed state, and each phase of state 6, onto a fresh 240
 * by 260 offscreen image. The test passes when no paint throws.
 */
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import app.game.solver.Stone;

import static org.junit.Assert.*;

public class ScreensTest extends Emulator {

	@Test
	public void everyStateAndPhasePaintsFromTheImagePack() throws Exception {
		toMainMenu();
		newGame(0, true);
		// pauseApp stops the game loop, so it does not change or repaint state while the fields
		// below are set by hand.
		MIDletBridge.getMIDletAccess().pauseApp();
		int[] all = new int[30];
		for (int i = 0; i < all.length; i++) {
			all[i] = i;
		}
		game.screen.loadImages(all);
		for (int i = 0; i < all.length; i++) {
			assertNotNull("image " + i, GameScreen.images[i]);
		}
		game.pageData = new String[] {"a", "b"};
		// Fields that screens draw from are given values first: a two-line page, a last stone at
		// 7,3 and captured counts.
		game.gameData.lastStone = new Stone((byte) 3, 7, 3, 1);
		game.gameData.captured = new byte[] {0, 0, 2, 2, 2, 2, 2, 0};
		int[] states = {1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 14, 15};
		for (int i = 0; i < states.length; i++) {
			game.state = states[i];
			game.menuItems = states[i] == 4 ? new int[] {2, 6} : new int[] {10, 11, 12};
			game.cursor = states[i] == 8 ? 5 : 1;
			game.screen.paintScreen(Image.createImage(240, 260).getGraphics());
		}
		game.menuItems = new int[] {20, 21, 22};
		int[] phases = {10, 1, 2, 3, -3, -1, 13, 14, 15, 16};
		for (int i = 0; i < phases.length; i++) {
			game.state = 6;
			game.phase = phases[i];
			game.stateTicks = 5;
			game.screen.paintScreen(Image.createImage(240, 260).getGraphics());
		}
	}
}
