/*
 * Follows a fresh launch from the logo screen through the title, the trial form's Try command and
 * the sound question to the main menu, checking each screen on the way.
 */
import org.junit.Test;

import javax.microedition.lcdui.Form;

import static org.junit.Assert.*;

public class LaunchTest extends Emulator {

	@Test
	public void opensOnTheLogoThenTitleTrialFormSoundQuestionAndMenu() throws Exception {
		launch();
		assertEquals(1, game.state);
		assertSame(game.screen, current());
		await("the title", () -> game.state == 2);
		assertTrue(Resources.textLines[0].length() > 0);
		press(FIRE);
		await("the trial form", () -> current() instanceof Form);
		assertArrayEquals(new String[] {"Buy", "Try"}, labels(current()));
		command("Try");
		await("the sound question", () -> game.state == 3 && current() == game.screen);
		// Answering the sound question with back leaves the volume at 0.
		press(BACK, "the main menu", () -> game.state == 4);
		assertEquals(0, game.gameData.volume);
		assertArrayEquals(new int[] {2, 3, 14, 4, 5, 33, 34, 6}, game.menuItems);
	}
}
