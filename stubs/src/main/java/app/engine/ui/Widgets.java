package app.engine.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the maker's engine widgets, which can't be had: a scrolling text list and its bar,
 * each drawn inside the area that the last drawPanel set.
 */
public final class Widgets {
	private static int panelX, panelY, panelWidth, panelHeight;

	/** Sets the area that the next list or bar is drawn in. */
	public static void drawPanel(int x, int y, int w, int h) {
		panelX = x;
		panelY = y;
		panelWidth = w;
		panelHeight = h;
	}

	/** Draws lines from first on, one each lineHeight, as many as fit the panel; null keeps the font. */
	public static void drawScrollList(Graphics g, String[] lines, int first, int lineHeight, int x, Font font) {
		if (font != null) {
			g.setFont(font);
		}
		int count = panelHeight / lineHeight;
		for (int i = 0; i < count && first + i < lines.length; i++) {
			g.drawString(lines[first + i], x, panelY + i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Draws a vertical bar over the panel whose thumb, thumbHeight tall, shows which of the scroll
	 * positions of total lines (lineHeight each in the panel) selected is; margin insets the track.
	 * horizontal bars are not drawn: every caller passes false.
	 */
	public static void drawScrollBar(Graphics g, int total, int selected, int lineHeight, int margin, int barColor,
			int borderColor, int trackColor, boolean horizontal, int thumbHeight) {
		int x = panelX + margin;
		int y = panelY + margin;
		int w = panelWidth - 2 * margin;
		int h = panelHeight - 2 * margin;
		g.setColor(trackColor);
		g.fillRect(x, y, w, h);
		g.setColor(borderColor);
		g.drawRect(x, y, w - 1, h - 1);
		int positions = Math.max(1, total - panelHeight / lineHeight + 1);
		int thumbY = positions > 1 ? y + selected * (h - thumbHeight) / (positions - 1) : y;
		g.setColor(barColor);
		g.fillRect(x + 1, thumbY, w - 2, thumbHeight);
	}
}
