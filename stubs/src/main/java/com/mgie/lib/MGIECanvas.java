package com.mgie.lib;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Stand-in for the maker's canvas base, which can't be had: a full-screen Canvas and the small
 * font the games draw with.
 */
public abstract class MGIECanvas extends Canvas {
	public static final Font F_SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public MGIECanvas() {
		setFullScreenMode(true);
	}
}
