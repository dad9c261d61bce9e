package com.mgie.hkmj;

/**
 * The mahjong settings that GameResource takes in; nothing of the mahjong table is here yet.
 */
public interface MJConfig {
}
