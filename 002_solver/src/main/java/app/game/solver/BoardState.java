package app.game.solver;

import java.util.Vector;

/**
 * The board that Game, PuzzleSolver and GameController share. Row r, column c of the 8 by 4 board
 * is index r*4 + c.
 */
public final class BoardState {
	/** The visible board: 10 face down, 0 empty, else the revealed stone. */
	public byte[] cells = new byte[32];
	/** The stones under the cells, revealed or not. */
	public byte[] values = new byte[32];
	/** The side to move, 1 or -1. */
	public int side = 0;
	/** The player's side, 1 or -1; 0 before the first flip. */
	public int player = 0;
	/** Set once the first flip has given each side its colour. */
	public boolean sidesAssigned = false;
	/** Set by a capture until GameController has shown it. */
	public boolean captureToShow = false;
	/** Set when the player moves first. */
	public boolean playerFirst = false;
	/** Face-down stones left: in all, then of the positive and of the negative side. */
	public int faceDown = 32;
	public int positiveFaceDown = 16;
	public int negativeFaceDown = 16;
	/** Captured stones by rank: of the positive side, then of the negative side. */
	public byte[] positiveCaptured = new byte[8];
	public byte[] negativeCaptured = new byte[8];
	/** Moves since the last capture, and each side's run of moves with the same stone. */
	public int moveCount = 0;
	public int positiveRun = 0;
	public int negativeRun = 0;
	/** The stage, saved and loaded with the game. */
	public int stage = 0;
	/** The stone moved or revealed last. */
	public Stone lastStone = null;
	public Stone lastPositive = null;
	public Stone lastNegative = null;
	/** The revealed stones of each side. */
	public Vector positiveStones = new Vector();
	public Vector negativeStones = new Vector();
	/** The player's selected stone and its square. */
	public byte selected = 0;
	public int selectedRow = 0;
	public int selectedCol = 0;

	/** The solver's candidate moves: best capture, threat seen, capture after a step. */
	public int bestGain, bestX, bestY, fromX, fromY;
	public int secondGain, secondX, secondY;
	public int threatGain, threatX, threatY, originX, originY;
	/** A plain move from moveX, moveY to pickX, pickY. */
	public int moveX, moveY, pickX, pickY;
	/** The attacker found by the last threat check, and the stone it takes. */
	public int captureX, captureY, removeX, removeY;
	/** Where the stone stands that markAround looks around. */
	public int lastX, lastY;
}
