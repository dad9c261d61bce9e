/**
 * This interface defines common configs for the game
 */
public interface GameConfig {

	/* Images */
	public static final int IMAGE_ACTIONMASK = 0;	
	/**
	 * Image indices follow the listing order from 0 to 71. The fifth-to-eighth groups jump out of
	 * that order: H5 to H8, HEAD5 to HEAD8 and SELECT_PANE5 to SELECT_PANE8 take 72 to 95, and
	 * IMAGE_SELECT_POINTER takes 96, the highest.
	 */
	public static final int IMAGE_BACKGROUND_PLAY2 = 1;	
	public static final int IMAGE_BUT_BG = 2;	
	public static final int IMAGE_BUT_KONG_ON = 3;	
	public static final int IMAGE_BUT_PONG_ON = 4;	
	public static final int IMAGE_BUT_SHEUNG_ON = 5;	
	public static final int IMAGE_BUT_WU_ON = 6;	
	public static final int IMAGE_CARD_MASK = 7;	
	public static final int IMAGE_DIALOGUE_ARROW1 = 8;	
	public static final int IMAGE_DIALOGUE_ARROW2 = 9;	
	public static final int IMAGE_FLOWER = 10;	
	public static final int IMAGE_GAME_BG = 11;
	public static final int IMAGE_GAMETITLE = 12;	
	public static final int IMAGE_GON = 13;	
	/**
	 * For n from 1 to 4, IMAGE_Hn_k equals 14 + 4(n - 1) + (k - 1). For example, H3_2 = 14 + 8 + 1
	 * = 23 and H4_4 = 14 + 12 + 3 = 29.
	 */
	public static final int IMAGE_H1_1 = 14;	
	public static final int IMAGE_H1_2 = 15;
	public static final int IMAGE_H1_3 = 16;	
	public static final int IMAGE_H1_4 = 17;	
	public static final int IMAGE_H2_1 = 18;	
	public static final int IMAGE_H2_2 = 19;	
	public static final int IMAGE_H2_3 = 20;	
	public static final int IMAGE_H2_4 = 21;	
	public static final int IMAGE_H3_1 = 22;	
	public static final int IMAGE_H3_2 = 23;
	public static final int IMAGE_H3_3 = 24;	
	public static final int IMAGE_H3_4 = 25;
	public static final int IMAGE_H4_1 = 26;	
	public static final int IMAGE_H4_2 = 27;	
	public static final int IMAGE_H4_3 = 28;		
	public static final int IMAGE_H4_4 = 29;		
	/**
	 * H5_1 to H8_4 use the same layout from a base of 72, so IMAGE_Hn_k = 72 + 4(n - 5) + (k - 1).
	 * For example, H8_4 = 72 + 12 + 3 = 87.
	 */
	public static final int IMAGE_H5_1 = 72;	
	public static final int IMAGE_H5_2 = 73;		
	public static final int IMAGE_H5_3 = 74;	
	public static final int IMAGE_H5_4 = 75;	
	public static final int IMAGE_H6_1 = 76;	
	public static final int IMAGE_H6_2 = 77;
	public static final int IMAGE_H6_3 = 78;	
	public static final int IMAGE_H6_4 = 79;
	public static final int IMAGE_H7_1 = 80;	
	public static final int IMAGE_H7_2 = 81;	
	public static final int IMAGE_H7_3 = 82;		
	public static final int IMAGE_H7_4 = 83;		
	public static final int IMAGE_H8_1 = 84;	
	public static final int IMAGE_H8_2 = 85;		
	public static final int IMAGE_H8_3 = 86;	
	public static final int IMAGE_H8_4 = 87;		
	/**
	 * HEAD1 to HEAD4 are 30 to 33, but HEAD5 to HEAD8 are 88 to 91. IMAGE_HEAD1 + 4 gives 34,
	 * which is IMAGE_ICON_BACK, so heads above 4 need the second base.
	 */
	public static final int IMAGE_HEAD1 = 30;
	public static final int IMAGE_HEAD2 = 31;	
	public static final int IMAGE_HEAD3 = 32;	
	public static final int IMAGE_HEAD4 = 33;	
	public static final int IMAGE_HEAD5 = 88;
	public static final int IMAGE_HEAD6 = 89;	
	public static final int IMAGE_HEAD7 = 90;	
	public static final int IMAGE_HEAD8 = 91;
	public static final int IMAGE_ICON_BACK = 34;
	public static final int IMAGE_ICON_CROSS = 35;
	public static final int IMAGE_ICON_TICK = 36;
	public static final int IMAGE_LEFT_BTN = 37;	
	public static final int IMAGE_MENU	= 38;
	public static final int IMAGE_MG_LOGO	= 39;
	public static final int IMAGE_MJ_TILE_MID1	= 40;
	public static final int IMAGE_MJ_TILE_MID2	= 41;
	public static final int IMAGE_MJ_TILE_MID3	= 42;
	public static final int IMAGE_MJ_TILE_MID4	= 43;
	public static final int IMAGE_MJBG_MJ = 44;
	public static final int IMAGE_MJBG_MJ_PANE = 45;
	public static final int IMAGE_NUM = 46;
	public static final int IMAGE_NUM_BG = 47;	
	public static final int IMAGE_NUM_BG2 = 48;
	public static final int IMAGE_PAUSE_MENU_1	= 49;
	public static final int IMAGE_PAUSE_MENU_2	= 50;
	public static final int IMAGE_PAUSE_MENU_3	= 51;
	public static final int IMAGE_PAUSE_MENU_PANE	= 52;
	public static final int IMAGE_POINTER	= 53;
	public static final int IMAGE_POINTER_UP = 54;
	public static final int IMAGE_PON	= 55;
	public static final int IMAGE_RIGHT_BTN = 56;
	public static final int IMAGE_SAY_BG = 57;
	public static final int IMAGE_SAY_BG_LEFT = 58;
	public static final int IMAGE_SAY_BG_RIGHT = 59;
	public static final int IMAGE_SELECT_PANE1 = 60;
	public static final int IMAGE_SELECT_PANE2 = 61;
	public static final int IMAGE_SELECT_PANE3 = 62;
	public static final int IMAGE_SELECT_PANE4 = 63;
	/**
	 * The select panes split in the same way, 60 to 63 and then 92 to 95. IMAGE_SELECT_PANE1 + 4
	 * gives 64, which is IMAGE_SELECT_PLAYER and not pane 5.
	 */
	public static final int IMAGE_SELECT_PANE5 = 92;
	public static final int IMAGE_SELECT_PANE6 = 93;
	public static final int IMAGE_SELECT_PANE7 = 94;
	public static final int IMAGE_SELECT_PANE8 = 95;
	public static final int IMAGE_SELECT_PLAYER = 64;
	public static final int IMAGE_SHEUNG	= 65;
	public static final int IMAGE_TILES_BG = 66;
	public static final int IMAGE_TITLE	= 67;
	public static final int IMAGE_WIND_BG	= 68;
	public static final int IMAGE_WIND_WORD	= 69;
	public static final int IMAGE_WORD_BG	= 70;
	public static final int IMAGE_WU	= 71;
	public static final int IMAGE_SELECT_POINTER = 96;
	
	/**
	 * These constants index only three clips. Eat, kong, pung-up, self and up all share clip 0,
	 * SOUND_OPENNING is 1, and SOUND_LOSE and SOUND_WIN both use 2.
	 */
	public static final int SOUND_EAT = 0;
	public static final int SOUND_KONG = 0;
	public static final int SOUND_LOSE = 2;
	public static final int SOUND_OPENNING = 1;
	public static final int SOUND_PUNGUP = 0;
	public static final int SOUND_SELF = 0;
	public static final int SOUND_UP = 0;
	public static final int SOUND_WIN = 2;
	
	public static final int AUDIO_TYPE_MUSIC = 0;
	public static final int AUDIO_TYPE_EFFECT = 1;
	
	public static final int RUN_STEP_TIME = 200;

	/* Game states */
	public static final int STATE_GAME = 1;
	/**
	 * State codes are not contiguous: 0, 3, 4, 6, 8, 9 and 22 to 30 are not used here. A table
	 * indexed directly by state needs 34 slots, since the highest state is 33.
	 */
	public static final int STATE_GAME_RESULT = 2;
	public static final int STATE_FLOW_LOGO = 5;
	public static final int STATE_FLOW_MAIN_MENU = 7;
	public static final int STATE_FLOW_INTRODUCTION = 10;
	public static final int STATE_FLOW_SETTING = 11;
	public static final int STATE_FLOW_CREDIT = 12;
	public static final int STATE_FLOW_EXIT = 13;
	public static final int STATE_FLOW_EXIT_GAMEPLAY = 14;
	public static final int STATE_FLOW_BALANCE = 15;
	public static final int STATE_FLOW_SELECTPLAYER = 16;
	public static final int STATE_GAME_RESULT_DRAW = 17;
	public static final int STATE_FLOW_GAME_PAUSE = 18;
	public static final int STATE_FLOW_EXIT_THANKS = 19;
	public static final int STATE_FLOW_DETAIL_RECORD = 20;	
	public static final int STATE_FLOW_CLOSE_SOUND = 21;		
	public static final int STATE_FLOW_PRESS_ANY_KEY = 31;	
	public static final int STATE_TC = 32;	
	public static final int STATE_FLOW_PLAY_AGAIN = 33;	
	
	/* GAMEPLAY player */
	public static final int MAIN_PLAYER_ME = 0;
	public static final int MAIN_PLAYER_AI = 1;
	public static final int MAIN_PLAYER_OTHER = 2;
	/**
	 * MAIN_PLAYER_TOTAL counts the three player kinds 0 to 2 and fits as the length of arrays
	 * indexed by them.
	 */
	public static final int MAIN_PLAYER_TOTAL = 3;
	
	/* Softkeys */
	public static final int BUTTON_OK = 0;
	public static final int BUTTON_BACK = 1;
	public static final int BUTTON_CANCEL = 2;
	public static final int BUTTON_ON = 3;
	public static final int BUTTON_OFF = 4;
	public static final int BUTTON_GAME_OK = 5;
	public static final int BUTTON_GAME_CANCEL = 6;
	
	/* menu title */
	public static final int TITLE_INFO = 0;
	public static final int TITLE_RESULT = 1;
	public static final int TITLE_SETTING = 2;	
	public static final int TITLE_CREDIT = 3;	
	public static final int TITLE_SELECT_PLAYER = 4;	
	public static final int TITLE_DATA = 5;	
	public static final int TITLE_RESULT_SMALL = 6;	
	
	public static final int DEFAULT_SCORE = 1000;
	public static final int DEFAULT_REFRESH_TIME = 200;
	public static final int DEFAULT_FRAME_RATE = 5;
	
	/* Sound volume */
	public static final int SOUND_VOLUMN_MAX = 5;
	/**
	 * The two volume maxima differ by a factor of 20, so a linear conversion between the scales
	 * multiplies or divides by 20. For example, step 3 corresponds to 60.
	 */
	public static final int SOUND_VOLUMN_SYSTEM_MAX = 100;
	
	public static final int SETTING_SOUND_INDEX = 0;
	public static final int SETTING_NICKNAME_INDEX = 1;
	public static final int SETTING_LOCATION_INDEX = 2;	
	/**
	 * SETTING_TOTAL equals the number of setting indices above, 0 to 2.
	 */
	public static final int SETTING_TOTAL = 3;
	public static final String PARSE_CHAR = "|";
	
	/* Save store ID */
	public static final int RS_SETTING_ID = 1;
	public static final int RS_STAT_ID = 2;
	public static final int RS_NAME_ID = 3;
	/**
	 * RS_GAME_TOTAL_RECORD and RS_NAME_ID are both 3, the highest of these IDs.
	 */
	public static final int RS_GAME_TOTAL_RECORD = 3;
	
	public static final int TIME_FOR_AUTO_THROW = 100;
	/**
	 * The quick-notify values 65 and 75 bound a window of 10 that ends below TIME_FOR_AUTO_THROW
	 * at 100.
	 */
	public static final int TIME_FOR_QUICK_NOTIFY = 65;
	public static final int TIME_FOR_QUICK_NOTIFY_END = 75;
	
	public static final int SOUND_SETTING_DIF = 1; 
}
