package com.mgie.lib;

import lib.core.media.ResourceReader;

/**
 * Stand-in for the maker's sound library, which can't be had. It only reads the sound pack: the
 * games play no sound through it.
 */
public class MGIESoundAdvance {
	/** The sound pack's bytes; null when none could be read. */
	public static byte[] soundBuffer = null;

	public static void initSoundBuffer(String name) {
		soundBuffer = ResourceReader.readBytes(name);
	}
}
