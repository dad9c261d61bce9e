/*
 * Asks to exit twice: back first returns to the main menu, then fire shows the goodbye page and
 * the MIDlet ends.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class ExitTest extends Emulator {

	@Test
	public void exitAsksThenSaysGoodbyeThenEndsTheMidlet() throws Exception {
		toMainMenu();
		choose(6);
		await("the exit question", () -> game.state == 5);
		press(BACK, "the main menu", () -> game.state == 4);
		choose(6);
		await("the exit question", () -> game.state == 5);
		press(FIRE, "the goodbye page", () -> game.state == 12);
		assertTrue(Resources.textLines[23].startsWith(game.pageData[0]));
		await("the MIDlet ends", () -> ended(midlet));
	}
}
