/*
 * Plays one hand to its drawn end, checking that one play is used and the draw recorded. Then,
 * with no plays left, checks that the buy page covers the game and the hand stands still until
 * exit.
 */
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import com.mgie.hkmj.MJGame;

import static org.junit.Assert.*;

public class SinglePlayTest extends Mahjong {

	@Test
	public void aHandUsesOnePlayIsRecordedDrawnAndNoPlaysLeftOpensTheBuyPageWithTheHandStill() throws Exception {
		toMainMenu();
		open(0, STATE_GAME);
		await("the deal", () -> res.mjGame.gameState != MJGame.STATE_NEW);
		assertEquals(GameMidlet.PLAYER_COUNT_INIT_MAX - 1, GameMidlet.playerCount);
		await("the token passes", () -> res.mjGame.getCardToken == 2);
		assertTrue(MJGame.gameSeed >= 11000000 && MJGame.gameSeed < 12000000);
		// The wall of 91 ticks down to zero, then the draw adds a round and a draw and saves them
		// as "1|0|1|0".
		await("the drawn hand", () -> res.gameState == STATE_GAME_RESULT_DRAW);
		assertEquals(GameMidlet.PLAYER_COUNT_INIT_MAX - 1, GameMidlet.playerCount);
		assertEquals(1, res.playerRecord.totalRound);
		assertEquals(1, res.playerRecord.totalDraw);
		assertEquals("1|0|1|0", saved()[1]);
		// Any key leaves the draw result; '1' is used here.
		press('1', "the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);

		// With the count set to -1, the next hand opens the buy page, which shows "Plays left:
		// 0/10".
		GameMidlet.playerCount = -1;
		open(0, STATE_GAME);
		await("the buy page", () -> current() instanceof Form);
		Form form = (Form) current();
		assertEquals("Plays left: 0/10", ((StringItem) form.get(0)).getText());
		assertArrayEquals(new String[] {"Buy", "More games", "Exit"}, labels(form));
		int wall = res.mjGame.wall;
		// The runtime skips steps while the game screen is not shown, so after five steps the wall
		// and the saved record have not moved.
		Thread.sleep(5 * RUN_STEP_TIME);
		assertEquals(wall, res.mjGame.wall);
		assertEquals("1|0|1|0", saved()[1]);
		assertSame(form, current());
		command("Exit");
		await("the MIDlet ends", () -> ended(midlet));
	}
}
