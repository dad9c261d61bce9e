package lib.core.media;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the maker's engine canvas, which can't be had: the game screen's base class. It
 * reads the image pack, keeps the key state for the game loop and offers the draw helpers.
 *
 * A pack (res.dat) is an int count, then per index an int length and that many bytes of PNG; a
 * length of 0 leaves the index empty.
 *
 * lastKey numbers the pressed key: 0 to 9 the digit keys, 10 star, 11 pound, 12 left soft key,
 * 13 right soft key, 14 up, 15 down, 16 left, 17 right, 18 fire, 19 to 22 game keys A to D, 23
 * any other key.
 */
public abstract class ResourceReader extends Canvas {
	public static Image[] images = new Image[0];
	public static Font defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private static byte[][] pack = new byte[0][];
	private static int screenWidth = 240;
	private static int screenHeight = 260;

	public boolean ready = false;
	public boolean needsRedraw = false;
	public boolean upPressed, downPressed, leftPressed, rightPressed, firePressed, selectPressed, backPressed;
	public int lastKey = -1;
	/** The keys pressed since the last poll: bit 0 the left soft key, 15 back, else 1 << game action. */
	private int pending = 0;
	private int pendingKey = -1;

	public ResourceReader(MIDlet midlet) {
		setFullScreenMode(true);
	}

	public abstract void paintScreen(Graphics g);

	public abstract void releaseResources();

	/** Reads the image pack; "data://name" is the jar's "/name". */
	public static void load(String name) {
		if (name.startsWith("data://")) {
			name = "/" + name.substring(7);
		}
		byte[] data = readBytes(name);
		if (data == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data));
			pack = new byte[in.readInt()][];
			for (int i = 0; i < pack.length; i++) {
				pack[i] = new byte[in.readInt()];
				in.readFully(pack[i]);
			}
			images = new Image[pack.length];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Decodes the listed pack entries that are not decoded yet. */
	public void loadImages(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			int index = indexes[i];
			if (index < pack.length && images[index] == null && pack[index].length > 0) {
				images[index] = Image.createImage(pack[index], 0, pack[index].length);
			}
		}
	}

	/** A jar resource's bytes, or null when it is missing. */
	public static byte[] readBytes(String name) {
		InputStream in = ResourceReader.class.getResourceAsStream(name);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * True when a key was pressed since the last update: the keys pressed since the last poll
	 * become this frame's flags and lastKey.
	 */
	public synchronized boolean poll() {
		if (pendingKey < 0) {
			return false;
		}
		upPressed = (pending & (1 << UP)) != 0;
		downPressed = (pending & (1 << DOWN)) != 0;
		leftPressed = (pending & (1 << LEFT)) != 0;
		rightPressed = (pending & (1 << RIGHT)) != 0;
		firePressed = (pending & (1 << FIRE)) != 0;
		selectPressed = (pending & 1) != 0;
		backPressed = (pending & (1 << 15)) != 0;
		lastKey = pendingKey;
		pending = 0;
		pendingKey = -1;
		return true;
	}

	/** Ends a frame: clears the pressed keys and repaints. */
	public void update() {
		upPressed = downPressed = leftPressed = rightPressed = false;
		firePressed = selectPressed = backPressed = false;
		needsRedraw = true;
		repaint();
	}

	protected synchronized void keyPressed(int keyCode) {
		int action = 0;
		try {
			action = getGameAction(keyCode);
		} catch (Exception e) {
		}
		if (action > 0 && action < 15) {
			pending |= 1 << action;
		}
		if (keyCode == -6) {
			pending |= 1;
		} else if (keyCode == -7 || keyCode == -8) {
			pending |= 1 << 15;
		}
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			pendingKey = keyCode - KEY_NUM0;
		} else if (keyCode == KEY_STAR || keyCode == KEY_POUND) {
			pendingKey = keyCode == KEY_STAR ? 10 : 11;
		} else if (keyCode == -6 || keyCode == -7) {
			pendingKey = keyCode == -6 ? 12 : 13;
		} else if (action == UP || action == DOWN || action == LEFT || action == RIGHT || action == FIRE) {
			pendingKey = action == UP ? 14 : action == DOWN ? 15 : action == LEFT ? 16 : action == RIGHT ? 17 : 18;
		} else if (action >= GAME_A && action <= GAME_D) {
			pendingKey = 19 + action - GAME_A;
		} else {
			pendingKey = 23;
		}
	}

	protected void paint(Graphics g) {
		screenWidth = getWidth();
		screenHeight = getHeight();
		paintScreen(g);
		ready = true;
		needsRedraw = false;
	}

	protected void hideNotify() {
		releaseResources();
	}

	public static void drawImage(Graphics g, Image img, int x, int y, int anchor) {
		if (img != null) {
			g.drawImage(img, x, y, anchor);
		}
	}

	/** Copies the w by h area at sx, sy of img to x, y. */
	public static void drawRegion(Graphics g, Image img, int x, int y, int sx, int sy, int w, int h) {
		if (img != null) {
			g.drawRegion(img, sx, sy, w, h, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public static void drawText(Graphics g, String s, int x, int y, int anchor, int color) {
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	/** style is the engine's text style; plain text (0) is the only one used. */
	public static void drawText(Graphics g, String s, int x, int y, int anchor, int style, int color) {
		drawText(g, s, x, y, anchor, color);
	}

	public static void fillRect(Graphics g, int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public static void fillRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	public static void fillRoundRect(Graphics g, int x, int y, int w, int h, int aw, int ah, int color) {
		g.setColor(color);
		g.fillRoundRect(x, y, w, h, aw, ah);
	}

	/** Ends a piece of drawing: the whole screen is the drawing area again. */
	public static void flush(Graphics g) {
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	public static int fontHeight(Font font) {
		return font.getHeight();
	}

	public static int textWidth(String s, Font font) {
		return font.stringWidth(s);
	}

	public static int imageHeight(Image img) {
		return img == null ? 0 : img.getHeight();
	}
}
