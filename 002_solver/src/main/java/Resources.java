/*
 * Holds mutable game state shared with the GameController: flags, cursor and selection, board,
 * captured pieces and per-stage stats. It also provides a static loader for packed resources.
 * loadResources loads the resource pack and sound data, then reads text.dat and decodes it as
 * UTF-8 by hand into textLines, one entry per line. GameMidlet constructs an instance and then
 * calls loadResources before it builds the controller.
 */
import javax.microedition.lcdui.Font;

import lib.core.media.AudioPlayer;
import lib.core.media.ResourceReader;
import app.game.solver.Game;
import app.game.solver.Stone;
import lib.core.text.ResourceLoader;

public final class Resources {
	/**
	 * Stays empty until loadResources runs; afterwards it is indexed by line position in text.dat.
	 */
	public static String[] textLines = new String[0];
	public boolean hasSavedGame = false;
	public boolean saving = false;
	public boolean loading = false;
	public boolean playerFirst = true;
	public boolean won = false;
	public boolean resetChosen = false;
	public int player = 0;
	public byte[] captured = null;
	
	public int cursorRow = 0;
	public int cursorColumn = 0;
	public int selectedRow = 0;
	public int selectedColumn = 0;
	byte[] board = null;

	Game game = null;
	public Stone lastStone = null;
	
	public int stage = 0;
	/**
	 * One counter per stage; startApp replaces these arrays with the lengths stored in the record
	 * store.
	 */
	public int[] wins = {0, 0, 0};
	public int[] losses = {0, 0, 0};
	
	public static final Font defaultFont = ResourceReader.defaultFont;

	
	public AudioPlayer audio;
	
	/**
	 * Multiplied by 20 when music is replayed on resume.
	 */
	public int volume = 0;
	
	public Resources() {
		audio = new AudioPlayer();
		// Loads no data; only loadResources reads files.
		game = new Game();
	}
	
	public static void loadResources() {
		ResourceReader.load("data://res.dat");
		AudioPlayer.load("/sound.dat");
		byte[] data = GameScreen.readBytes("/text.dat");
		
		//Load strings from datafile, decoding UTF-8 by hand; broken sequences become "?"
		String txt = null;
		// A missing text file is treated as empty text.
		if (data == null) {
			txt = "";
		} else {
			StringBuffer out = new StringBuffer();
			for (int i = 0; i < data.length; i++) {
				// Top bit clear means a one-byte ASCII character, for example 0x41 gives 'A'.
				if ((data[i] & ~0x7f) == 0) {
					out.append((char) data[i]);
				} else if ((data[i] & ~0x1f) == -64) {
					// Each continuation byte must be 10xxxxxx (-128 is 0x80). On failure only the
					// lead byte is skipped, and the stray continuation bytes then fall to the
					// final branch and also become "?".
					if (data.length > i + 1 && (data[i + 1] & ~0x3f) == -128) {
						out.append((char) ((data[i] & 0x1f) << 6 | (data[i + 1] & 0x3f)));
						i++;
					} else {
						out.append("?");
					}
				} else if ((data[i] & ~0xf) == -32) {
					if (data.length > i + 2 && (data[i + 1] & ~0x3f) == -128 && (data[i + 2] & ~0x3f) == -128) {
						out.append((char) ((data[i] & 0xf) << 12 | (data[i + 1] & 0x3f) << 6
								| (data[i + 2] & 0x3f)));
						i += 2;
					} else {
						out.append("?");
					}
				} else if ((data[i] & ~7) == -16) {
					if (data.length > i + 3 && (data[i + 1] & ~0x3f) == -128 && (data[i + 2] & ~0x3f) == -128
							&& (data[i + 3] & ~0x3f) == -128) {
						out.append((char) ((data[i] & 7) << 18 | (data[i + 1] & 0x3f) << 12
								| (data[i + 2] & 0x3f) << 6 | (data[i + 3] & 0x3f)));
						i += 3;
					} else {
						out.append("?");
					}
				} else if ((data[i] & ~3) == -8) {
					if (data.length > i + 4 && (data[i + 1] & ~0x3f) == -128 && (data[i + 2] & ~0x3f) == -128
							&& (data[i + 3] & ~0x3f) == -128 && (data[i + 4] & ~0x3f) == -128) {
						out.append((char) ((data[i] & 3) << 24 | (data[i + 1] & 0x3f) << 18
								| (data[i + 2] & 0x3f) << 12 | (data[i + 3] & 0x3f) << 6
								| (data[i + 4] & 0x3f)));
						i += 4;
					} else {
						out.append("?");
					}
				} else if ((data[i] & ~1) == -4) {
					if (data.length > i + 5 && (data[i + 1] & ~0x3f) == -128 && (data[i + 2] & ~0x3f) == -128
							&& (data[i + 3] & ~0x3f) == -128 && (data[i + 4] & ~0x3f) == -128
							&& (data[i + 5] & ~0x3f) == -128) {
						out.append((char) ((data[i] & 3) << 30 | (data[i + 1] & 0x3f) << 24
								| (data[i + 2] & 0x3f) << 18 | (data[i + 3] & 0x3f) << 12
								| (data[i + 4] & 0x3f) << 6 | (data[i + 5] & 0x3f)));
						i += 5;
					} else {
						out.append("?");
					}
				} else {
					out.append("?");
				}
			}
			txt = out.toString();
		}
		
		data = null;
		// Splits on "\n" only.
		textLines = ResourceLoader.split(txt, "\n");
		
		txt = null;
	}
}
