/*
 * In a stage-0 game BACK opens the pause menu, phase 14, with items 20, 21 and 22. FIRE on the
 * first item and BACK both return to the phase that was left. LEFT wraps the cursor to the last
 * item, whose exit question (phase 15) BACK also leaves for the game.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class PauseMenuTest extends Emulator {

	@Test
	public void backOpensThePauseMenuAndContinueReturnsToTheSamePhase() throws Exception {
		toMainMenu();
		newGame(0, true);
		int phase = game.phase;
		press(BACK, "the pause menu", () -> game.phase == 14);
		assertArrayEquals(new int[] {20, 21, 22}, game.menuItems);
		press(FIRE, "the game again", () -> game.phase == phase);
		press(BACK, "the pause menu", () -> game.phase == 14);
		press(BACK, "the game again", () -> game.phase == phase);
		press(BACK, "the pause menu", () -> game.phase == 14);
		press(LEFT, "the last item", () -> game.cursor == 2);
		press(FIRE, "the exit question", () -> game.phase == 15);
		press(BACK, "the game again", () -> game.phase == phase);
	}
}
