package com.mgie.netroom;

/** Stand-in for the maker's network room player, which can't be had: network play is off. */
public class GamePlayer {
	public String nickname = "";
	public String playerID;
}
