package com.mgie.ui;

import javax.microedition.lcdui.Font;

/** Stand-in for the maker's UI helper, which can't be had. */
public final class UIHelper {

	/** The string cut to fit width, ending in indicator when it was cut. */
	public static String trimString(String s, Font font, int width, String indicator) {
		if (font.stringWidth(s) <= width) {
			return s;
		}
		int end = s.length();
		while (end > 0 && font.stringWidth(s.substring(0, end) + indicator) > width) {
			end--;
		}
		return s.substring(0, end) + indicator;
	}
}
