/*
 * Answers yes to the sound question, which sets the volume to 0 and saves it, then waits for the
 * logo to give way to the main menu.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class OpeningTest extends Mahjong {

	@Test
	public void theSoundAnswerIsSavedThenTheLogoLeadsToTheMainMenu() throws Exception {
		launch();
		press(DOWN, "no", () -> midlet.display.choice == 1);
		press(UP, "yes", () -> midlet.display.choice == 0);
		press(FIRE, "the logo", () -> res.gameState == STATE_FLOW_LOGO);
		assertEquals(0, res.soundVol);
		assertEquals("0|0", saved()[0]);
		assertNotNull(GameDisplay.image(IMAGE_MG_LOGO));
		await("the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
		// gameStateOld holds the state that the last state change left, here the logo.
		assertEquals(STATE_FLOW_LOGO, res.gameStateOld);
	}
}
