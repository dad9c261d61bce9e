package app.game.solver;

/**
 * Stones and their weights. A stone's value is its rank, 1 strongest to 7 weakest, signed by its
 * side.
 */
public interface GameConstants {
	/** Per side one rank 1, two each of ranks 2 to 6 and five rank 7 stones. */
	final static byte[] TILES = {
		1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 7, 7, 7,
		-1, -2, -2, -3, -3, -4, -4, -5, -5, -6, -6, -7, -7, -7, -7, -7
	};
	/** What capturing a stone is worth, by rank 0 (empty) to 7. */
	final static int[] weights = {0, 7, 6, 5, 4, 3, 2, 1};
}
