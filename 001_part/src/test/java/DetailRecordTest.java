/*
 * Checks that opening Records reloads the totals from the save store, because initState calls
 * loadStat for that state.
 */
import org.junit.Test;

import com.mgie.tools.StringFunction;

import static org.junit.Assert.*;

public class DetailRecordTest extends Mahjong {

	@Test
	public void theRecordScreenShowsTheStoredTotals() throws Exception {
		toMainMenu();
		// The record is written before the entry opens; importRecord splits "7|2|3|2" into 7
		// rounds, 2 wins, 3 draws and 2 losses.
		StringFunction.setStrRecs(GameResource.GAME_TYPE, new String[] {"7|2|3|2"}, new int[] {RS_STAT_ID});
		open(1, STATE_FLOW_DETAIL_RECORD);
		assertEquals(7, res.playerRecord.totalRound);
		assertEquals(2, res.playerRecord.totalWin);
		assertEquals(3, res.playerRecord.totalDraw);
		assertEquals(2, res.playerRecord.totalLost);
		assertEquals("Rounds", res.iGameText[STRING_TOTAL_ROUND]);
		assertEquals("Losses", res.iGameText[STRING_TOTAL_LOST]);
	}
}
