/*
 * Fires each main menu item that opens a screen, checks the state it reaches and that BACK returns
 * to state 4. Items 33 and 34 keep the main menu up and leave the MIDlet unregistered.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class MainMenuTest extends Emulator {

	@Test
	public void eachItemOpensItsScreenAndBackReturns() throws Exception {
		toMainMenu();
		int[][] opens = {{2, 10}, {3, 7}, {14, 11}, {4, 8}, {5, 9}, {6, 5}};
		for (int i = 0; i < opens.length; i++) {
			int state = opens[i][1];
			choose(opens[i][0]);
			await("state " + state, () -> game.state == state);
			press(BACK, "the main menu", () -> game.state == 4);
		}
		choose(33);
		choose(34);
		press(UP, "the cursor moves", () -> game.cursor == 6);
		assertEquals(4, game.state);
		assertFalse(GameMidlet.isRegistered());
	}
}
