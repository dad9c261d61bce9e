package lib.core.text;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Stand-in for the maker's engine text helper, which can't be had: splits text and wraps it to a
 * width.
 */
public final class ResourceLoader {

	/** The pieces of s between each occurrence of separator, empty pieces included. */
	public static String[] split(String s, String separator) {
		Vector parts = new Vector();
		int start = 0;
		for (int at; (at = s.indexOf(separator, start)) >= 0; start = at + separator.length()) {
			parts.addElement(s.substring(start, at));
		}
		parts.addElement(s.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	/** The text wrapped at spaces into lines no wider than width; a longer word is cut. */
	public static String[] load(Font font, String text, int width) {
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			String joined = line.length() == 0 ? word : line + " " + word;
			if (font.stringWidth(joined) <= width) {
				line = joined;
				continue;
			}
			if (line.length() > 0) {
				lines.addElement(line);
			}
			while (font.stringWidth(word) > width && word.length() > 1) {
				int cut = word.length() - 1;
				while (cut > 1 && font.stringWidth(word.substring(0, cut)) > width) {
					cut--;
				}
				lines.addElement(word.substring(0, cut));
				word = word.substring(cut);
			}
			line = word;
		}
		if (line.length() > 0) {
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
