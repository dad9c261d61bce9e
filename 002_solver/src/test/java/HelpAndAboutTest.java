import org.junit.Test;

import static org.junit.Assert.*;

public class HelpAndAboutTest extends Emulator {

	@Test
	public void theTextIsWrappedAndScrollsByThePagerRules() throws Exception {
		toMainMenu();
		choose(3);
		await("the help page", () -> game.state == 7 && game.pageData != null);
		String[] lines = game.pageData;
		assertTrue(lines.length > 9);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			assertTrue(Resources.defaultFont.stringWidth(lines[i]) <= 216);
			joined.append(i > 0 ? " " : "").append(lines[i]);
		}
		assertEquals(Resources.textLines[8], joined.toString());
		// Nine lines fit a page, so the last scroll position is length - 9. With 20 lines it is
		// 11, and the presses below give 11 (LEFT wraps), 0 (RIGHT wraps), 1, 10 (a page down), 11
		// (clamped) and 2 (a page up).
		int last = lines.length - 9;
		press(LEFT, "the last position", () -> game.cursor == last);
		press(RIGHT, "the first position", () -> game.cursor == 0);
		press(RIGHT, "the next position", () -> game.cursor == 1);
		press(DOWN, "a page down", () -> game.cursor == Math.min(10, last));
		press(DOWN, "the end", () -> game.cursor == last);
		press(UP, "a page up", () -> game.cursor == Math.max(0, last - 9));
		press(BACK, "the main menu", () -> game.state == 4);

		choose(5);
		await("the about page", () -> game.state == 9 && game.pageData != lines);
		assertTrue(game.pageData.length <= 9);
		tap(RIGHT);
		tap(DOWN);
		assertEquals(0, game.cursor);
		press(BACK, "the main menu", () -> game.state == 4);
	}
}
