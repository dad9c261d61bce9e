import com.mgie.tools.StringFunction;

/** Plays the mahjong MIDlet in MicroEmulator as a player would. */
public class Mahjong extends Host implements GameConfig, DisplayString {
	public static GameMidlet midlet;
	public static GameResource res;

	public static void launch() throws Exception {
		GameMidlet.instance = null;
		startMidlet();
		await("the MIDlet starts", () -> GameMidlet.instance != null && GameMidlet.instance.res != null
				&& GameMidlet.instance.res.gameState != 0 && current() != null);
		midlet = GameMidlet.instance;
		res = midlet.res;
	}

	/** Launches, keeps the sound on, and waits through the logo for the main menu. */
	public static void toMainMenu() throws Exception {
		launch();
		press(BACK, "the logo", () -> res.gameState == STATE_FLOW_LOGO);
		await("the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
	}

	/** Moves the main menu cursor to entry and opens it. */
	public static void open(int entry, int state) throws Exception {
		while (res.menuIndex != entry) {
			int at = res.menuIndex;
			press(DOWN, "the cursor moves", () -> res.menuIndex != at);
		}
		press(FIRE, "state " + state, () -> res.gameState == state);
	}

	/** The records of the save store: settings, player record, nickname. */
	public static String[] saved() {
		return StringFunction.readStrRecs(GameResource.GAME_TYPE, new int[] {RS_SETTING_ID, RS_STAT_ID, RS_NAME_ID});
	}

	public static String joined(String[] lines) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			text.append(i > 0 ? " " : "").append(lines[i]);
		}
		return text.toString();
	}
}
