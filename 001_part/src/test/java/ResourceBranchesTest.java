/*
 * Exercises GameResource branches against one launched host: a second start that reads stored
 * records, an unreadable store rebuilt with defaults, the player name lookup, and loadBuffer.
 */
import org.junit.BeforeClass;
import org.junit.Test;

import com.mgie.netroom.GameRoom;
import com.mgie.tools.StringFunction;

import static org.junit.Assert.*;

public class ResourceBranchesTest extends Mahjong {

	/**
	 * The host is launched once for the class, so GameResource.res and its texts exist in every
	 * test.
	 */
	@BeforeClass
	public static void startTheHost() throws Exception {
		launch();
	}

	@Test
	public void aSecondStartReadsTheStoredSettingsRecordAndNickname() {
		// Records 1 to 3 hold the settings, the totals and the nickname; because they are present,
		// isFirstOpenGame stays false.
		StringFunction.setStrRecs(GameResource.GAME_TYPE, new String[] {"2|0", "4|1|2|1", "Bo"}, new int[] {1, 2, 3});
		GameResource second = new GameResource();
		second.initAll();
		assertEquals(2, second.soundVol);
		assertEquals(4, second.playerRecord.totalRound);
		assertEquals(1, second.playerRecord.totalLost);
		assertEquals("Bo", second.playerInfo.nickname);
		assertFalse(second.isFirstOpenGame);
	}

	@Test
	public void aStoreThatCannotBeReadIsRebuiltWithDefaults() {
		// "loud" is not a number, so initAll ends up writing the defaults "5|0", "0|0|0|0" and
		// "Player" back to the store.
		StringFunction.setStrRecs(GameResource.GAME_TYPE, new String[] {"loud|0", "4|1|2|1"}, new int[] {1, 2});
		GameResource second = new GameResource();
		second.initAll();
		assertEquals(5, second.soundVol);
		assertEquals(0, second.playerRecord.totalRound);
		assertTrue(second.isFirstOpenGame);
		assertArrayEquals(new String[] {"5|0", "0|0|0|0", "Player"}, saved());
	}

	@Test
	public void getPlayernameNamesAKnownPlayerAnEmptyNicknameAndAnUnknownPlayer() {
		GameResource res = GameResource.res;
		// With no room set, seat 0 gets an empty name.
		assertEquals("", res.getPlayername(0));
		GameRoom room = new GameRoom();
		room.player = new String[] {"p1", "p2", "p3"};
		res.roomID = "r1";
		res.htGameRoom.put("r1", room);
		// p1 gets a nickname and p2 is fetched without one, while p3 is never fetched; the lookups
		// should give "Kit", the empty text, and the loading text.
		res.getGamePlayer("p1").nickname = "Kit";
		res.getGamePlayer("p2");
		assertEquals("Kit", res.getPlayername(0));
		assertEquals(res.iGameText[STRING_EMPTY], res.getPlayername(1));
		assertEquals(res.iGameText[STRING_LOADING], res.getPlayername(2));
	}

	@Test
	public void loadBufferReadsTheRecordAskedForAndNothingForAMissingStore() {
		StringFunction.setStrRecs(GameResource.GAME_TYPE, new String[] {"3|0|3|0"}, new int[] {RS_STAT_ID});
		assertEquals("3|0|3|0", new String(GameResource.loadBuffer(GameResource.GAME_TYPE, RS_STAT_ID)));
		// A missing store gives an empty array, not null.
		assertEquals(0, GameResource.loadBuffer("no such store", 1).length);
	}
}
