package app.game.solver;

import java.util.Random;

public final class RandomUtil {
	private static final Random random = new Random();

	/** A value from min up to max - 1. */
	public static int randomInt(int min, int max) {
		return min + Math.abs(random.nextInt() % (max - min));
	}
}
