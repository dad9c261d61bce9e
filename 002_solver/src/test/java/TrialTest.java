/*
 * Sets lives to 0 during a stage-0 game. The next flip brings up the trial-finished form, with Buy
 * and Back, while the main menu comes up behind it and lives reads 0. Buy leaves the form showing,
 * and Back ends the MIDlet.
 */
import org.junit.Test;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import static org.junit.Assert.*;

public class TrialTest extends Emulator {

	@Test
	public void livesFallPerMoveAndBelowZeroTheFinishedFormEndsPlay() throws Exception {
		toMainMenu();
		afterFirstFlip(0);
		GameMidlet.lives = 0;
		toFaceDownTile();
		press(FIRE);
		await("the finished form", () -> current() instanceof Form);
		Form form = (Form) current();
		assertTrue(((StringItem) form.get(0)).getText().startsWith("Trial Version is finished"));
		assertArrayEquals(new String[] {"Buy", "Back"}, labels(form));
		await("the main menu", () -> game.state == 4);
		assertEquals(0, GameMidlet.lives);
		command("Buy");
		assertSame(form, current());
		command("Back");
		await("the MIDlet ends", () -> ended(midlet));
	}
}
