/*
 * Checks that Info and Credits wrap their texts into lines no wider than DIALOG_W.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class InfoAndCreditTest extends Mahjong {

	@Test
	public void theInfoAndCreditPagesShowTheirTexts() throws Exception {
		toMainMenu();
		open(2, STATE_FLOW_INTRODUCTION);
		// The state is set before the page is wrapped, so the page is awaited.
		await("the info text", () -> res.iGameText[STRING_INFO_OFFLINE].equals(joined(midlet.display.page)));
		assertTrue(midlet.display.page.length > 1);
		for (int i = 0; i < midlet.display.page.length; i++) {
			// Each line is measured with the same font that wrap uses, so every line must fit
			// within the dialog width.
			assertTrue(GameResource.font.stringWidth(midlet.display.page[i]) <= DisplayConfig.DIALOG_W);
		}
		press(FIRE, "the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
		open(4, STATE_FLOW_CREDIT);
		// wrap trims at each break, so joining the lines with single spaces rebuilds a text whose
		// words are single-spaced.
		await("the credit text", () -> res.iGameText[STRING_CREDIT].equals(joined(midlet.display.page)));
	}
}
