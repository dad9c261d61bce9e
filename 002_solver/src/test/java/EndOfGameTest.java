/*
 * Drives two stage-2 games to their end through the keys. After the first flip, each board is
 * replaced through setBoard and the player makes one step. The test then checks the phase the game
 * ends in and the wins and losses arrays, which are indexed by stage.
 */
import org.junit.Test;

import app.game.solver.BoardState;
import app.game.solver.Game;

import static org.junit.Assert.*;

public class EndOfGameTest extends Emulator {

	@Test
	public void theEndOfMoveCheckDeclaresALossAndAMoveLimitDraw() throws Exception {
		toMainMenu();
		Game g = afterFirstFlip(2);
		BoardState s = g.state;
		int p = s.player;
		// The player's lone 3·p stone at 0,0 faces -2·p at 0,2. After it steps to 0,1 it is taken,
		// as the check on cells[1] shows, which leaves the player nothing.
		setBoard(g, new int[][] {{0, 2, -2 * p}, {0, 0, 3 * p}});
		playerMoves(new int[] {0, 0}, new int[] {0, 1}, "the game is lost", () -> game.phase == 13);
		assertFalse(game.gameData.won);
		assertEquals(-2 * p, s.cells[1]);
		assertArrayEquals(new int[] {0, 0, 1}, game.gameData.losses);
		assertArrayEquals(new int[] {0, 0, 0}, game.gameData.wins);

		press(FIRE, "a new game", () -> game.phase == 10);
		press(FIRE, "the player's turn", () -> game.phase == 1);
		press(FIRE);
		await("the computer's answer", () -> GameMidlet.lives == 14 && game.phase == 1);
		int q = s.player;
		setBoard(g, new int[][] {{7, 3, -3 * q}, {1, 0, 3 * q}});
		// With moveCount at 100 and no capture in reach, the move ends in phase 16, the draw. The
		// draw still raises losses[2] from 1 to 2.
		s.moveCount = 100;
		playerMoves(new int[] {1, 0}, new int[] {1, 1}, "the draw", () -> game.phase == 16);
		assertArrayEquals(new int[] {0, 0, 2}, game.gameData.losses);
		assertArrayEquals(new int[] {0, 0, 0}, game.gameData.wins);
	}
}
