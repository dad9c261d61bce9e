package com.mgie.netroom;

/** Stand-in for the maker's network game room, which can't be had: network play is off. */
public class GameRoom {
	/** The players' ids by seat. */
	public String[] player;
}
