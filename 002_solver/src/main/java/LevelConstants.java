/**
 * These ids fall within the 10 to 25 range of GameMidlet.levelIds.
 */
public interface LevelConstants {
	final static int[] bonusLevels = {23, 24, 25};
	final static int[] baseLevels = {15, 16, 17};
}
