import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import app.game.solver.BoardState;
import app.game.solver.Game;
import app.game.solver.Stone;

/** Plays the banqi MIDlet in MicroEmulator as a player would. */
public class Emulator extends Host {
	public static GameMidlet midlet;
	public static GameController game;

	public static void launch() throws Exception {
		GameMidlet.instance = null;
		startMidlet();
		await("the MIDlet starts", () -> GameMidlet.instance != null && get(GameMidlet.instance, "game") != null
				&& Display.getDisplay(GameMidlet.instance).getCurrent() != null);
		midlet = (GameMidlet) GameMidlet.instance;
		game = (GameController) get(midlet, "game");
	}

	/** Launches and plays through logo, title, trial form and sound question to the main menu. */
	public static void toMainMenu() throws Exception {
		launch();
		await("the title", () -> game.state == 2);
		press(FIRE);
		await("the trial form", () -> current() instanceof Form);
		command("Try");
		await("the sound question", () -> game.state == 3 && current() == game.screen);
		press(FIRE);
		await("the main menu", () -> game.state == 4);
	}

	/** From the main menu: a new game in this stage, the player or the computer moving first. */
	public static Game newGame(int stage, boolean playerFirst) throws Exception {
		choose(2);
		await("the stage menu", () -> game.state == 10);
		while (game.cursor != stage) {
			int at = game.cursor;
			press(DOWN, "the cursor moves", () -> game.cursor != at);
		}
		press(FIRE, "the first-move choice", () -> game.state == 6 && game.phase == 10);
		if (!playerFirst) {
			press(RIGHT, "the other choice", () -> !game.gameData.playerFirst);
		}
		press(FIRE);
		await("the player's turn", () -> game.phase == 1);
		return game.gameData.game;
	}

	/** A new game in this stage where the player flips the top left tile and the computer answers. */
	public static Game afterFirstFlip(int stage) throws Exception {
		Game g = newGame(stage, true);
		press(FIRE);
		await("the computer's answer", () -> game.phase == 1 && GameMidlet.lives == 14);
		return g;
	}

	/** The player selects the stone at from and moves it to to, then waits for the phase that follows. */
	public static void playerMoves(int[] from, int[] to, String what, Callable<Boolean> done) throws Exception {
		moveCursor(from[0], from[1]);
		press(FIRE, "the stone is selected", () -> game.phase == 2);
		moveCursor(to[0], to[1]);
		press(FIRE, what, done);
	}

	/** Lays stones {row, column, value} on an empty board with nothing face down, the last one moved last. */
	public static void setBoard(Game g, int[][] stones) {
		BoardState s = g.state;
		s.cells = new byte[32];
		s.values = new byte[32];
		s.positiveStones.removeAllElements();
		s.negativeStones.removeAllElements();
		for (int i = 0; i < stones.length; i++) {
			Stone stone = new Stone((byte) stones[i][2], stones[i][0], stones[i][1], 32 - i);
			s.cells[stones[i][0] * 4 + stones[i][1]] = s.values[stones[i][0] * 4 + stones[i][1]] = stone.color;
			(stone.color > 0 ? s.positiveStones : s.negativeStones).addElement(stone);
			s.lastStone = stone;
		}
		s.faceDown = s.positiveFaceDown = s.negativeFaceDown = 0;
		s.sidesAssigned = true;
	}

	/** Moves the board cursor to a face-down tile and returns its index. */
	public static int toFaceDownTile() throws Exception {
		int index = 0;
		while (game.gameData.game.state.cells[index] != 10) {
			index++;
		}
		moveCursor(index / 4, index % 4);
		return index;
	}

	/** Moves the board cursor to row, column: up and down change the column, left and right the row. */
	public static void moveCursor(int row, int column) throws Exception {
		while (game.gameData.cursorColumn != column) {
			int at = game.gameData.cursorColumn;
			press(at < column ? DOWN : UP, "the cursor moves", () -> game.gameData.cursorColumn != at);
		}
		while (game.gameData.cursorRow != row) {
			int at = game.gameData.cursorRow;
			press(at < row ? RIGHT : LEFT, "the cursor moves", () -> game.gameData.cursorRow != at);
		}
	}

	/** Presses a key and lets the frames pass that take it in. */
	public static void tap(int key) throws Exception {
		press(key);
		for (int i = 0; i < 3; i++) {
			int ticks = game.ticks;
			await("a frame", () -> game.ticks != ticks);
		}
	}

	/** Moves the menu cursor down to item and fires it. */
	public static void choose(int item) throws Exception {
		while (game.menuItems[game.cursor] != item) {
			int at = game.cursor;
			press(DOWN, "the cursor moves", () -> game.cursor != at);
		}
		tap(FIRE);
	}
}
