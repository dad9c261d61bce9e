/**
 * Image ids: each stage's icon on the stage menu, and its banner during play.
 */
public interface LevelConstants {
	final static int[] stageIcons = {23, 24, 25};
	final static int[] stageBanners = {15, 16, 17};
}
