/*
 * Calls pauseApp and startApp through MIDletBridge while another Form is shown. While paused the
 * frame counter must stand still; after startApp the loop runs again and the game's screen comes
 * back on the main menu.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class PauseResumeTest extends Emulator {

	@Test
	public void pauseAppStopsTheGameLoopAndStartAppResumesIt() throws Exception {
		toMainMenu();
		MIDletBridge.getMIDletAccess().pauseApp();
		assertTrue(game.paused);
		Display.getDisplay(midlet).setCurrent(new Form("a call"));
		// The first wait lets any frame already running finish, so the counter read next stays
		// fixed for the following 600 ms.
		Thread.sleep(300);
		int ticks = game.ticks;
		Thread.sleep(600);
		assertEquals(ticks, game.ticks);
		MIDletBridge.getMIDletAccess().startApp();
		await("the loop runs", () -> game.ticks > ticks);
		assertFalse(game.paused);
		await("the game screen", () -> current() == game.screen);
		assertEquals(4, game.state);
	}
}
