import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.mgie.hkmj.MJGame;
import com.mgie.lib.MGIECanvas;

/**
 * The game's screen. Each state paints plainly from the text lines, and keys move it: the game
 * actions, fire, and the soft keys, the left one as OK and the right one as back.
 */
public class GameDisplay extends MGIECanvas implements GameConfig, DisplayString, DisplayConfig, CommandListener
{
	/**
	 * The keys handed to the activation SDK by their index in GameMidlet.pas_Magic_Key_map: 0 to
	 * 9 the digit keys, 10 star, 11 pound, 12 up, 13 down, 14 left, 15 right.
	 */
	static final int SDK_KEY_STAR = 10, SDK_KEY_POUND = 11, SDK_KEY_UP = 12, SDK_KEY_DOWN = 13, SDK_KEY_LEFT = 14, SDK_KEY_RIGHT = 15;
	static final int KEY_SOFT_OK = -6, KEY_SOFT_BACK = -7;
	/** The state each main menu entry opens, in menuStringIdx order. */
	static final int[] MENU_STATES = {STATE_GAME, STATE_FLOW_DETAIL_RECORD, STATE_FLOW_INTRODUCTION,
		STATE_FLOW_SETTING, STATE_FLOW_CREDIT, STATE_FLOW_EXIT};
	static final int LINE_H = 18;

	/** The image pack: an int count, then per index an int length and that many bytes of PNG. */
	private static byte[] imagePack = new byte[0];
	private static int[] imageStart = new int[0];
	private static Image[] images = new Image[0];

	public GameResource res;
	/** The highlighted answer (0 yes, 1 no), or the settings row (0 volume, 1 nickname). */
	int choice;
	/** The wrapped text of the info and credit pages. */
	String[] page = new String[0];
	/** The settings page's warning, or null. */
	String message;

	public GameDisplay(GameMidlet midlet)
	{
	}

	/** A jar resource's bytes, or null when it is missing. */
	public static byte[] readFile(String name)
	{
		InputStream in = GameDisplay.class.getResourceAsStream(name);
		if(in == null) return null;
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for(int b = in.read(); b >= 0; b = in.read()) out.write(b);
			in.close();
			return out.toByteArray();
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/** Reads the image pack; "data://name" is the jar's "/name". */
	public static void setImageFile(String name)
	{
		byte[] pack = readFile("/" + name.substring(name.indexOf("://") + 3));
		try
		{
			DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(pack));
			int[] start = new int[in.readInt() + 1];
			start[0] = 4;
			for(int i = 1; i < start.length; i++)
			{
				int length = in.readInt();
				in.skipBytes(length);
				start[i] = start[i - 1] + 4 + length;
			}
			imagePack = pack;
			imageStart = start;
			images = new Image[start.length - 1];
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The pack's image at index, or null when it has none. */
	static Image image(int index)
	{
		if(index >= images.length) return null;
		int length = imageStart[index + 1] - imageStart[index] - 4;
		if(images[index] == null && length > 0)
			images[index] = Image.createImage(imagePack, imageStart[index] + 4, length);
		return images[index];
	}

	public synchronized void initState(int state)
	{
		res.gameStateOld = res.gameState;
		res.gameState = state;
		res.frameCount = 0;
		choice = 0;
		switch(state)
		{
			case STATE_GAME:
				GameResource.genGameSeed();
				res.mjGame = new MJGame();
				break;
			case STATE_GAME_RESULT_DRAW:
				res.playerRecord.totalRound++;
				res.playerRecord.totalDraw++;
				res.saveStat();
				break;
			case STATE_FLOW_DETAIL_RECORD:
				res.loadStat();
				break;
			case STATE_FLOW_INTRODUCTION:
				page = wrap(res.iGameText[STRING_INFO_OFFLINE], DIALOG_W);
				break;
			case STATE_FLOW_CREDIT:
				page = wrap(res.iGameText[STRING_CREDIT], DIALOG_W);
				break;
			case STATE_FLOW_SETTING:
				message = null;
				break;
		}
		repaint();
	}

	/** The text in lines no wider than width, broken at spaces where it can be. */
	static String[] wrap(String text, int width)
	{
		Vector lines = new Vector();
		while(text.length() > 0)
		{
			int end = text.length();
			while(end > 1 && GameResource.font.stringWidth(text.substring(0, end)) > width)
			{
				int space = text.lastIndexOf(' ', end - 1);
				end = space > 0 ? space : end - 1;
			}
			lines.addElement(text.substring(0, end));
			text = text.substring(end).trim();
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/** The key's index in the SDK's table, or -1 for a key it does not know. */
	int sdkIndex(int keyCode, int action)
	{
		if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) return keyCode - KEY_NUM0;
		if(keyCode == KEY_STAR) return SDK_KEY_STAR;
		if(keyCode == KEY_POUND) return SDK_KEY_POUND;
		switch(action)
		{
			case UP: return SDK_KEY_UP;
			case DOWN: return SDK_KEY_DOWN;
			case LEFT: return SDK_KEY_LEFT;
			case RIGHT: return SDK_KEY_RIGHT;
		}
		return -1;
	}

	protected synchronized void keyPressed(int keyCode)
	{
		if(res == null) return;
		int action = 0;
		try { action = getGameAction(keyCode); } catch(Exception e) {}
		int sdkKey = sdkIndex(keyCode, action);
		if(sdkKey >= 0)
			GameMidlet.keyPressed(sdkKey);
		boolean ok = action == FIRE || keyCode == KEY_SOFT_OK;
		boolean back = keyCode == KEY_SOFT_BACK;
		boolean move = action == UP || action == DOWN || action == LEFT || action == RIGHT;
		switch(res.gameState)
		{
			case STATE_FLOW_CLOSE_SOUND:
				if(move) choice = 1 - choice;
				else if(ok || back)
				{
					if(ok && choice == 0) res.soundVol = 0;
					res.saveSetting();
					initState(STATE_FLOW_LOGO);
				}
				break;
			case STATE_FLOW_MAIN_MENU:
				int entries = res.menuString.length;
				if(action == UP) res.menuIndex = (res.menuIndex + entries - 1) % entries;
				else if(action == DOWN) res.menuIndex = (res.menuIndex + 1) % entries;
				else if(ok) initState(MENU_STATES[res.menuIndex]);
				break;
			case STATE_GAME:
				if(back) initState(STATE_FLOW_MAIN_MENU);
				break;
			case STATE_GAME_RESULT_DRAW:
				initState(STATE_FLOW_MAIN_MENU);
				break;
			case STATE_FLOW_DETAIL_RECORD:
			case STATE_FLOW_INTRODUCTION:
			case STATE_FLOW_CREDIT:
				if(ok || back) initState(STATE_FLOW_MAIN_MENU);
				break;
			case STATE_FLOW_SETTING:
				if(action == UP || action == DOWN) choice = 1 - choice;
				else if(choice == 0 && (action == LEFT || action == RIGHT))
				{
					res.soundVol = Math.max(0, Math.min(SOUND_VOLUMN_MAX, res.soundVol + (action == LEFT ? -1 : 1)));
					res.saveSetting();
				}
				else if(choice == 1 && ok) editName();
				else if(back) initState(STATE_FLOW_MAIN_MENU);
				break;
			case STATE_FLOW_EXIT:
				if(move) choice = 1 - choice;
				else if(ok && choice == 0) initState(STATE_FLOW_EXIT_THANKS);
				else if(ok || back) initState(STATE_FLOW_MAIN_MENU);
				break;
		}
		repaint();
	}

	/** Opens the nickname box; OK keeps a name that acceptName passes. */
	void editName()
	{
		res.inputName.setString(res.playerInfo.nickname);
		res.inputName.addCommand(res.okCMD);
		res.inputName.addCommand(res.backCMD);
		res.inputName.setCommandListener(this);
		GameMidlet.setDisplay(res.inputName);
	}

	public synchronized void commandAction(Command c, Displayable d)
	{
		if(c == res.okCMD)
		{
			String name = res.inputName.getString();
			message = GameResource.acceptName(name) ? null : res.iGameText[STRING_MAX_CHAR_WARN];
			if(message == null)
			{
				res.playerInfo.nickname = name;
				res.saveName();
			}
		}
		GameMidlet.setDisplay(this);
		repaint();
	}

	protected void paint(Graphics g)
	{
		int w = getWidth(), h = getHeight();
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		if(res == null || res.iGameText == null) return;
		String[] text = res.iGameText;
		g.setFont(GameResource.font);
		g.setColor(THEME_TEXT_COLOR);
		switch(res.gameState)
		{
			case STATE_FLOW_CLOSE_SOUND:
				question(g, text[STRING_CLOSE_SOUND]);
				break;
			case STATE_FLOW_LOGO:
				Image logo = image(IMAGE_MG_LOGO);
				if(logo != null) g.drawImage(logo, w / 2, h / 2, G_HCENTER | G_VCENTER);
				break;
			case STATE_FLOW_MAIN_MENU:
				for(int i = 0; i < res.menuString.length; i++)
					row(g, res.menuString[i], START_Y + i * LINE_H, i == res.menuIndex);
				break;
			case STATE_GAME:
				String[] names = {res.playerInfo.nickname, res.playerInfos[0].stringName,
					res.playerInfos[1].stringName, res.playerInfos[2].stringName};
				for(int seat = 0; seat < names.length; seat++)
					row(g, text[STRING_DIR_E + seat] + " " + GameResource.trimString(names[seat], GameResource.font, DIALOG_W / 2),
						START_Y + seat * LINE_H, seat == res.mjGame.getCardToken);
				break;
			case STATE_GAME_RESULT_DRAW:
				g.drawString(text[STRING_RANK_DRAW_GAME], w / 2, START_Y, G_HCENTER | G_TOP);
				break;
			case STATE_FLOW_DETAIL_RECORD:
				int[] totals = {res.playerRecord.totalRound, res.playerRecord.totalWin,
					res.playerRecord.totalDraw, res.playerRecord.totalLost};
				for(int i = 0; i < totals.length; i++)
				{
					g.drawString(text[STRING_TOTAL_ROUND + i], START_X, START_Y + i * LINE_H, G_LEFT | G_TOP);
					g.drawString("" + totals[i], DETAIL_DATA_ROW_RX2, START_Y + i * LINE_H, G_RIGHT | G_TOP);
				}
				break;
			case STATE_FLOW_INTRODUCTION:
			case STATE_FLOW_CREDIT:
				for(int i = 0; i < page.length; i++)
					g.drawString(page[i], START_X, START_Y + i * LINE_H, G_LEFT | G_TOP);
				break;
			case STATE_FLOW_SETTING:
				row(g, text[STRING_SOUND_SETTING] + " " + res.soundVol + "/" + SOUND_VOLUMN_MAX, SETTING_SOUND_Y, choice == 0);
				row(g, text[STRING_NICKNAME] + " " + res.playerInfo.nickname, SETTING_NICKNAME_Y, choice == 1);
				if(message != null) g.drawString(message, w / 2, SETTING_ID_Y, G_HCENTER | G_TOP);
				break;
			case STATE_FLOW_EXIT:
				question(g, text[STRING_EXIT_ALERT]);
				break;
			case STATE_FLOW_EXIT_THANKS:
				g.drawString(text[STRING_EXIT_THANKS], w / 2, h / 2, G_HCENTER | G_TOP);
				break;
		}
	}

	/** A question with yes and no, the chosen answer highlighted. */
	void question(Graphics g, String question)
	{
		g.drawString(question, getWidth() / 2, START_Y, G_HCENTER | G_TOP);
		row(g, res.iGameText[STRING_YES], START_Y + 2 * LINE_H, choice == 0);
		row(g, res.iGameText[STRING_NO], START_Y + 3 * LINE_H, choice == 1);
	}

	/** One line of text across the screen, on a highlight when selected. */
	void row(Graphics g, String s, int y, boolean selected)
	{
		g.setColor(selected ? THEME_TEXT_COLOR_2 : 0);
		g.fillRect(0, y, getWidth(), LINE_H);
		g.setColor(THEME_TEXT_COLOR);
		g.drawString(s, getWidth() / 2, y, G_HCENTER | G_TOP);
	}
}
