package com.mgie.hkmj;

/**
 * Stand-in for the mahjong engine, which would outgrow all its callers. It plays no tiles: a hand
 * is dealt (state 1, the token at seat 0), then the token passes seat by seat, one tick each,
 * until the wall left after the deal is drawn and the hand ends drawn.
 */
public class MJGame {
	public static final int STATE_NEW = 0;
	public static final int STATE_DEAL = 1;
	public static final int STATE_PLAY = 2;
	public static final int STATE_DRAWN = 3;
	/** 144 tiles less 13 for each of the four seats and the dealer's fourteenth. */
	public static final int WALL_AFTER_DEAL = 144 - 13 * 4 - 1;

	public static int[] SCORE_MONEY;
	public static String[] WO_INFO_NAME;
	public static int[] WO_INFO_SCORE;
	public static int gameSeed;

	public int gameState = STATE_NEW;
	/** The seat whose turn it is to draw. */
	public int getCardToken = 0;
	/** The tiles left to draw. */
	public int wall = WALL_AFTER_DEAL;

	public void gameTick() {
		switch (gameState) {
		case STATE_NEW:
			gameState = STATE_DEAL;
			getCardToken = 0;
			break;
		case STATE_DEAL:
		case STATE_PLAY:
			gameState = STATE_PLAY;
			if (wall == 0) {
				gameState = STATE_DRAWN;
			} else {
				wall--;
				getCardToken = (getCardToken + 1) % 4;
			}
			break;
		}
	}
}
