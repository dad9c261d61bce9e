/*
 * Opens each of the six main menu entries in turn and leaves each with the back soft key, then
 * checks that the cursor wraps both ways.
 */
import org.junit.Test;

import static org.junit.Assert.*;

public class MainMenuTest extends Mahjong {

	@Test
	public void eachOfTheSixEntriesOpensItsScreenAndBackReturns() throws Exception {
		toMainMenu();
		assertEquals(6, res.menuString.length);
		int[] states = {STATE_GAME, STATE_FLOW_DETAIL_RECORD, STATE_FLOW_INTRODUCTION, STATE_FLOW_SETTING,
			STATE_FLOW_CREDIT, STATE_FLOW_EXIT};
		for (int entry = 0; entry < states.length; entry++) {
			open(entry, states[entry]);
			press(BACK, "the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
		}
		// The loop leaves the cursor on entry 5, so DOWN gives (5+1)%6 = 0, and UP from there
		// gives (0+6-1)%6 = 5.
		press(DOWN, "the first entry again", () -> res.menuIndex == 0);
		press(UP, "the last entry", () -> res.menuIndex == 5);
	}
}
