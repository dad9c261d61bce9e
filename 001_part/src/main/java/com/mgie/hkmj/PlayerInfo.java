package com.mgie.hkmj;

/**
 * One opponent from cs.dat: its face image and its name and two messages.
 */
public class PlayerInfo {
	public int imageFaceIndex;
	public String stringName;
	public String stringMessage1;
	public String stringMessage2;
}
