/*
 * Starts a stage-1 game with the player first; no sides are set until the first flip. Flipping the
 * top left tile gives the player that tile's colour, and the computer answers, leaving 30 tiles
 * face down and 14 lives. A second flip is answered too: at least two squares change, lives fall
 * to 13 and gameData.board matches cells.
 */
import org.junit.Test;

import app.game.solver.BoardState;
import app.game.solver.Game;

import static org.junit.Assert.*;

public class NewGameTest extends Emulator {

	@Test
	public void theFirstFlipAssignsSidesAndTheComputerAnswersEachMove() throws Exception {
		toMainMenu();
		Game g = newGame(1, true);
		BoardState s = g.state;
		assertEquals(1, game.gameData.stage);
		assertEquals(1, s.stage);
		assertFalse(s.sidesAssigned);
		press(FIRE);
		await("the computer's answer", () -> game.phase == 1 && s.side == s.player && s.faceDown == 30);
		assertTrue(s.sidesAssigned);
		assertEquals(s.values[0] > 0 ? 1 : -1, s.player);
		assertEquals(s.values[0], s.cells[0]);
		assertEquals(14, GameMidlet.lives);

		int tile = toFaceDownTile();
		byte[] before = (byte[]) s.cells.clone();
		press(FIRE);
		await("the computer's second answer", () -> game.phase == 1 && GameMidlet.lives == 13);
		assertEquals(s.values[tile], s.cells[tile]);
		int changed = 0;
		for (int i = 0; i < 32; i++) {
			changed += before[i] != s.cells[i] ? 1 : 0;
		}
		assertTrue(changed >= 2);
		assertEquals(s.player, s.side);
		assertEquals(13, GameMidlet.lives);
		assertArrayEquals(s.cells, game.gameData.board);
	}
}
