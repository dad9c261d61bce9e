/*
 * Wins a stage-1 game: the player's lone 3·p takes the computer's only stone, -4·p, which adds one
 * to wins[1] and no losses. The records screen, item 14 (state 11), keeps the counts when left
 * with FIRE. UP picks reset, and FIRE then clears them.
 */
import org.junit.Test;

import app.game.solver.Game;

import static org.junit.Assert.*;

public class RecordsTest extends Emulator {

	@Test
	public void aWonGameCountsInItsStageAndTheResetChoiceClearsTheRecords() throws Exception {
		toMainMenu();
		Game g = afterFirstFlip(1);
		int p = g.state.player;
		setBoard(g, new int[][] {{0, 1, -4 * p}, {0, 0, 3 * p}});
		playerMoves(new int[] {0, 0}, new int[] {0, 1}, "the game is won", () -> game.phase == 13);
		assertTrue(game.gameData.won);
		assertArrayEquals(new int[] {0, 1, 0}, game.gameData.wins);
		assertArrayEquals(new int[] {0, 0, 0}, game.gameData.losses);

		// FIRE after the win opens the next game's first-move choice, and BACK from there returns
		// to the main menu.
		press(FIRE, "a new game", () -> game.phase == 10);
		press(BACK, "the main menu", () -> game.state == 4);
		choose(14);
		await("the records", () -> game.state == 11);
		assertArrayEquals(new int[] {0, 1, 0}, game.gameData.wins);
		press(FIRE, "the main menu", () -> game.state == 4);
		assertArrayEquals(new int[] {0, 1, 0}, game.gameData.wins);
		choose(14);
		await("the records", () -> game.state == 11);
		press(UP, "the reset choice", () -> game.gameData.resetChosen);
		press(FIRE, "the main menu", () -> game.state == 4);
		assertArrayEquals(new int[] {0, 0, 0}, game.gameData.wins);
	}
}
