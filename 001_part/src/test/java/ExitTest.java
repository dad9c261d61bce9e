/*
 * Walks the exit dialog: "no" returns to the main menu, while "yes" shows the thanks page, after
 * whose timed steps the runtime quits.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class ExitTest extends Mahjong {

	@Test
	public void exitAsksThenThanksThenQuits() throws Exception {
		toMainMenu();
		open(5, STATE_FLOW_EXIT);
		// RIGHT counts as a move, which flips the choice from 0 to 1.
		press(RIGHT, "no", () -> midlet.display.choice == 1);
		press(FIRE, "the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
		open(5, STATE_FLOW_EXIT);
		press(FIRE, "the thanks page", () -> res.gameState == STATE_FLOW_EXIT_THANKS);
		assertEquals("Thank you for playing!", res.iGameText[STRING_EXIT_THANKS]);
		await("the MIDlet ends", () -> ended(midlet));
		assertTrue(res.isQuit);
	}
}
