/*
 * Starts a stage-2 game with the computer moving first and waits for its flip, then saves and
 * leaves from the pause menu. Board, stage and player in the live BoardState are then wiped, so
 * choosing item 29 must restore them from the save.
 */
import org.junit.Test;

import app.game.solver.BoardState;
import app.game.solver.Game;

import static org.junit.Assert.*;

public class SaveAndContinueTest extends Emulator {

	@Test
	public void aGameSavedFromThePauseMenuContinuesFromTheMainMenu() throws Exception {
		toMainMenu();
		Game g = newGame(2, false);
		BoardState s = g.state;
		await("the computer's flip", () -> s.sidesAssigned && game.phase == 1 && GameMidlet.lives == 13);
		byte[] board = (byte[]) s.cells.clone();
		int player = s.player;
		press(BACK, "the pause menu", () -> game.phase == 14);
		press(RIGHT, "save and leave", () -> game.cursor == 1);
		press(FIRE, "the save question", () -> game.state == 14);
		press(FIRE, "the main menu", () -> game.state == 4);
		assertTrue(game.gameData.hasSavedGame);
		assertArrayEquals(new int[] {2, 29, 3, 14, 4, 5, 33, 34, 6}, game.menuItems);

		s.cells = new byte[32];
		s.stage = 0;
		s.player = 0;
		choose(29);
		await("the saved game", () -> game.state == 13 && game.phase == 1);
		assertArrayEquals(board, s.cells);
		assertArrayEquals(board, game.gameData.board);
		assertEquals(2, game.gameData.stage);
		assertEquals(player, s.player);
		assertEquals(player, game.gameData.player);
		// Only the computer's flip has been played, so 31 of the 32 tiles are face down after the
		// load.
		assertEquals(31, s.faceDown);
	}
}
