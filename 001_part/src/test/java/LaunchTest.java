/*
 * Launches the MIDlet and checks what a first start loads: texts, menu, opponents, dialog strings,
 * score tables and sound. It then checks that a new save store holds the default records and that
 * the sound question is shown.
 */
import org.junit.Test;

import com.mgie.hkmj.MJGame;
import com.mgie.lib.MGIESoundAdvance;

import static org.junit.Assert.*;

public class LaunchTest extends Mahjong {

	@Test
	public void readsEveryDataFileCreatesTheSaveStoreAndAsksAboutSound() throws Exception {
		launch();
		assertEquals(170, res.iGameText.length);
		assertArrayEquals(new String[] {"Single play", "Records", "Info", "Settings", "Credits", "Exit"}, res.menuString);
		assertEquals(8, res.playerInfos.length);
		assertEquals("Uncle Wong", res.playerInfos[0].stringName);
		assertEquals("Wow!", res.playerInfos[7].stringMessage2);
		assertEquals(7, res.playerInfos[7].imageFaceIndex);
		assertEquals(3, res.GameDialogString[0].length);
		assertEquals(8192, MJGame.SCORE_MONEY[13]);
		assertEquals("Thirteen orphans", MJGame.WO_INFO_NAME[7]);
		assertEquals(13, MJGame.WO_INFO_SCORE[7]);
		assertNotNull(MGIESoundAdvance.soundBuffer);
		assertTrue(res.isFirstOpenGame);
		// The records come back in saved() order: settings at volume 5, zeroed totals, and the
		// default nickname.
		assertArrayEquals(new String[] {"5|0", "0|0|0|0", "Player"}, saved());
		assertEquals(STATE_FLOW_CLOSE_SOUND, res.gameState);
		assertSame(midlet.display, current());
	}
}
