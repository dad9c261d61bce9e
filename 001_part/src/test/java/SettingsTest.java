/*
 * Changes settings: LEFT lowers the volume from 5 to 4 and saves "4|0". A nickname is kept or
 * refused by acceptName, and Back on the box leaves the nickname unchanged.
 */
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import static org.junit.Assert.*;

public class SettingsTest extends Mahjong {

	/** Opens the nickname box from the settings page, types name and presses OK. */
	private static void enterName(String name) throws Exception {
		// FIRE opens the box only while choice is 1, so the nickname row must be selected first.
		press(FIRE, "the nickname box", () -> current() == res.inputName);
		((TextBox) current()).setString(name);
		command("OK");
		await("the settings page", () -> current() == midlet.display);
	}

	@Test
	public void aNicknameIsKeptOrRefusedByItsWeightAndTheVolumeIsSaved() throws Exception {
		toMainMenu();
		open(3, STATE_FLOW_SETTING);
		press(LEFT, "a lower volume", () -> res.soundVol == 4);
		assertEquals("4|0", saved()[0]);
		press(DOWN, "the nickname row", () -> midlet.display.choice == 1);
		// "Ann" plus two wide characters passes, so it becomes the nickname and is saved as record
		// 3.
		enterName("Ann \u4e2d\u6587");
		assertEquals("Ann \u4e2d\u6587", res.playerInfo.nickname);
		assertEquals("Ann \u4e2d\u6587", saved()[2]);
		assertNull(midlet.display.message);
		// Five wide characters are refused, so the nickname and the saved record keep the earlier
		// name and the warning text is set.
		enterName("\u4e2d\u6587\u4e2d\u6587\u4e2d");
		assertEquals("Ann \u4e2d\u6587", res.playerInfo.nickname);
		assertEquals("Ann \u4e2d\u6587", saved()[2]);
		assertEquals(res.iGameText[STRING_MAX_CHAR_WARN], midlet.display.message);
		press(FIRE, "the nickname box", () -> current() == res.inputName);
		// Back skips the OK branch of commandAction, which only puts the canvas back.
		command("Back");
		await("the settings page", () -> current() == midlet.display);
		assertEquals("Ann \u4e2d\u6587", res.playerInfo.nickname);
		press(BACK, "the main menu", () -> res.gameState == STATE_FLOW_MAIN_MENU);
	}
}
