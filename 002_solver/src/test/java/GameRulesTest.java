/*
 * Checks Game's rules by direct calls rather than keys. setBoard lays known stones, playAt and
 * tryMove make the player's move, and handleCommand(-1) and the solver make the computer's.
 * Results are read from BoardState: cells is indexed by row*4+column (10 face down, 0 empty),
 * values holds the tile under each square, side is the colour to move and player is the player's
 * colour.
 */
import org.junit.Test;

import app.game.solver.Game;
import app.game.solver.GameConstants;
import app.game.solver.Stone;

import static org.junit.Assert.*;

public class GameRulesTest extends Emulator {

	/** A new game as GameController.resetGame deals it, the tiles in TILES order. */
	private static Game dealt() {
		Game g = new Game();
		g.state.cells = new byte[32];
		// A copy, so tiles flipped in this game leave the TILES table as it was.
		g.state.values = (byte[]) GameConstants.TILES.clone();
		for (int i = 0; i < 32; i++) {
			g.state.cells[i] = 10;
		}
		return g;
	}

	/** The player's side 1 selects the stone at from and tries to move it to to; returns tryMove's answer. */
	private static int move(Game g, int[][] stones, int[] from, int[] to) {
		setBoard(g, stones);
		// Setting player and side to 1 makes it the positive player's turn. playAt on the player's
		// own stone answers 2, and tryMove's answer, 11 or 1 in these tests, is returned as is.
		g.state.player = g.state.side = 1;
		assertEquals(2, g.playAt(from[0], from[1]));
		return g.tryMove(to[0], to[1]);
	}

	@Test
	public void theComputersFirstFlipGivesThePlayerTheOtherColour() {
		Game g = dealt();
		g.state.playerFirst = false;
		assertEquals(11, g.handleCommand(-1));
		Stone flipped = g.state.lastStone;
		assertEquals(flipped.color, g.state.cells[flipped.row * 4 + flipped.column]);
		// The computer's flip settles the colours: the player gets the sign opposite to the
		// flipped stone's.
		assertEquals(flipped.color > 0 ? -1 : 1, g.state.player);
		assertEquals(g.state.player, g.state.side);
		assertTrue(g.isPlayersTurn());
	}

	@Test
	public void captureRulesFollowTheRanks() {
		Game g = new Game();
		int[] a = {0, 0}, b = {0, 1};
		// Each case puts the mover at 0,0 and one enemy at 0,1. Where the rank may not take, as 1
		// onto 7, the enemy stays and side stays 1. When 7 takes 1, 0,0 empties, the turn passes
		// to -1, negativeCaptured[1] records the capture and captureToShow is set.
		assertEquals(11, move(g, new int[][] {{0, 1, -7}, {0, 0, 1}}, a, b));
		assertEquals(-7, g.state.cells[1]);
		assertEquals(1, g.state.side);
		assertEquals(11, move(g, new int[][] {{0, 1, -1}, {0, 0, 7}}, a, b));
		assertEquals(7, g.state.cells[1]);
		assertEquals(0, g.state.cells[0]);
		assertEquals(-1, g.state.side);
		assertEquals(1, g.state.negativeCaptured[1]);
		assertTrue(g.state.captureToShow);
		assertEquals(11, move(g, new int[][] {{0, 1, -7}, {0, 0, 7}}, a, b));
		assertEquals(7, g.state.cells[1]);
		assertEquals(11, move(g, new int[][] {{0, 1, -2}, {0, 0, 7}}, a, b));
		assertEquals(-2, g.state.cells[1]);
		assertEquals(11, move(g, new int[][] {{0, 1, -5}, {0, 0, 3}}, a, b));
		assertEquals(3, g.state.cells[1]);
		assertEquals(11, move(g, new int[][] {{0, 1, -3}, {0, 0, 3}}, a, b));
		assertEquals(3, g.state.cells[1]);
		assertEquals(11, move(g, new int[][] {{0, 1, -2}, {0, 0, 3}}, a, b));
		assertEquals(-2, g.state.cells[1]);
	}

	@Test
	public void rankSixCapturesByJumpingExactlyOneScreen() {
		Game g = new Game();
		int[] a = {0, 0};
		// Rank 6 takes by jumping over exactly one stone, of either colour, to the first stone
		// beyond it at any distance, along a row or a column.
		assertEquals(11, move(g, new int[][] {{0, 1, 7}, {0, 3, -2}, {0, 0, 6}}, a, new int[] {0, 3}));
		assertEquals(6, g.state.cells[3]);
		assertEquals(11, move(g, new int[][] {{1, 0, -7}, {2, 0, -7}, {0, 0, 6}}, a, new int[] {2, 0}));
		assertEquals(6, g.state.cells[8]);
		// A plain step onto an adjacent enemy, a jump over two stones and a diagonal step each
		// answer 1.
		assertEquals(1, move(g, new int[][] {{0, 1, -2}, {0, 0, 6}}, a, new int[] {0, 1}));
		assertEquals(1, move(g, new int[][] {{0, 1, 7}, {0, 2, -7}, {0, 3, -2}, {0, 0, 6}}, a, new int[] {0, 3}));
		assertEquals(1, move(g, new int[][] {{1, 1, -2}, {0, 0, 6}}, a, new int[] {1, 1}));
		assertEquals(-2, g.state.cells[5]);
	}

	@Test
	public void refusedMovesReturnOne() {
		Game g = new Game();
		int[] a = {0, 0};
		// Moving two squares at once, stepping diagonally and stepping onto one's own stone are
		// all refused.
		assertEquals(1, move(g, new int[][] {{7, 3, -2}, {0, 0, 3}}, a, new int[] {0, 2}));
		assertEquals(1, move(g, new int[][] {{7, 3, -2}, {0, 0, 3}}, a, new int[] {1, 1}));
		assertEquals(1, move(g, new int[][] {{0, 1, 5}, {0, 0, 3}}, a, new int[] {0, 1}));
		setBoard(g, new int[][] {{0, 0, 3}});
		// A stone may not move onto a face-down square, which stays at 10; playAt on the empty 0,2
		// answers 1 as well.
		g.state.cells[1] = 10;
		g.state.values[1] = -5;
		g.state.player = g.state.side = 1;
		g.playAt(0, 0);
		assertEquals(1, g.tryMove(0, 1));
		assertEquals(10, g.state.cells[1]);
		assertEquals(1, g.playAt(0, 2));
	}

	@Test
	public void theComputerTakesACaptureWhenThereIsOne() {
		Game g = new Game();
		// Side -1 makes it the computer's turn. chooseMove answers 20 with its -3 beside the lone
		// 4. handleCommand(-1) then makes the capture: index 22 (5,2) holds -3, index 23 is empty,
		// no positive stones remain and the turn passes to 1.
		setBoard(g, new int[][] {{5, 2, 4}, {5, 3, -3}});
		g.state.player = 1;
		g.state.side = -1;
		assertEquals(20, g.solver.chooseMove());
		assertEquals(11, g.handleCommand(-1));
		assertEquals(-3, g.state.cells[22]);
		assertEquals(0, g.state.cells[23]);
		assertEquals(0, g.state.positiveStones.size());
		assertEquals(1, g.state.side);
	}

	@Test
	public void theComputersThreatenedLastStoneFleesToASafeSquare() {
		Game g = new Game();
		// The -5 at 3,1 (index 13) was laid last, so it is the last stone moved, and the player's
		// 4 at 3,2 stands beside it. chooseMove answers 21, and makePlainMove moves that stone to
		// 3,0, a square no player stone touches.
		setBoard(g, new int[][] {{3, 2, 4}, {2, 2, 3}, {4, 2, 4}, {7, 0, -7}, {3, 1, -5}});
		g.state.player = 1;
		g.state.side = -1;
		assertEquals(21, g.solver.chooseMove());
		g.solver.makePlainMove();
		assertEquals(0, g.state.cells[13]);
		Stone fled = g.state.lastStone;
		assertEquals(-5, fled.color);
		assertEquals(-5, g.state.cells[fled.row * 4 + fled.column]);
		assertEquals(3, fled.row);
		assertEquals(0, fled.column);
	}
}
