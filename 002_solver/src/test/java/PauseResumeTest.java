import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class PauseResumeTest extends Emulator {

	@Test
	public void pauseAppStopsTheGameLoopAndStartAppResumesIt() throws Exception {
		toMainMenu();
		MIDletBridge.getMIDletAccess().pauseApp();
		assertTrue(game.paused);
		Thread.sleep(300);
		int ticks = game.ticks;
		Thread.sleep(600);
		assertEquals(ticks, game.ticks);
		MIDletBridge.getMIDletAccess().startApp();
		await("the loop runs", () -> game.ticks > ticks);
		assertFalse(game.paused);
		assertSame(game.input, current());
		assertEquals(4, game.state);
	}
}
