/**
 * Holds fixed pixel positions, sizes, colours and small numeric codes for screen layout code to
 * read, as interface fields that are implicitly public, static and final. Many values are built
 * from START_X and START_Y, so moving that origin shifts the dialog, alert, detail table, setting
 * box, arrow and title positions together. Each initializer is a constant expression, so the
 * compiler copies the value into every class that reads it, and those classes must be recompiled
 * after a change here. No state is held and no call order is needed.
 */
public interface DisplayConfig{ 
	/**
	 * As a compile-time constant false, any condition built on it is itself a constant expression.
	 */
	public static final boolean doubleScale=false; 
	/**
	 * The six flags are distinct powers of two (1, 2, 4, 8, 16, 32), so one horizontal and one
	 * vertical flag can be OR'd into one value, e.g. G_HCENTER|G_TOP = 17.
	 */
	public static final int
	G_LEFT=4,
	G_RIGHT=8,
	G_HCENTER=1,
	G_TOP=16,
	G_BOTTOM=32,
	G_VCENTER=2;
			
	int TAILER_H = 29;
	int HEADER_H = 20;
	int START_X = 9;
	int START_Y = 41;
	
	/**
	 * Worked: DIALOG_W = 226-9 = 217 and DIALOG_H = 223-41 = 182.
	 */
	int DIALOG_W 	= 226-START_X;
	int DIALOG_H 	= 223-START_Y;
	
	/**
	 * Worked: the alert box is 227 by 187.
	 */
	int ALERT_BOX_W = 236-START_X;
	int ALERT_BOX_H = 228-START_Y;
	
	/**
	 * The alert box starts five pixels left of and above the content origin, at (4, 36).
	 */
	int ALERT_BOX_X = START_X -5;
	int ALERT_BOX_Y = START_Y -5;
	
	/**
	 * Worked: 4 + 227 + 1 = 232, one pixel past the alert box's right edge.
	 */
	int SCROLL_BAR_X =  ALERT_BOX_X+ALERT_BOX_W + 1;
	int SCROLL_BAR_Y_SPACE = 5;
	int SCROLL_BALL_H = 18;
			
	//////////////////////////////////////////////////////////////DETAIL//////////////////////////////////////////////////////////
	int DETAIL_DATA_ROW_W1 = 110;
	int DETAIL_DATA_ROW_W2 = 100;
	int DETAIL_DATA_ROW_H = 21;

	/**
	 * Worked: 110 + 9 = 119.
	 */
	int DETAIL_DATA_LINE_X = DETAIL_DATA_ROW_W1+9;
	int DETAIL_DATA_TEXT_Y_OFFSET = 0;
	
	/**
	 * Worked: CX1 = 110/2 + 9 = 64, the centre of the first column, and RX2 = 119 + 100 - 2 = 217,
	 * the right edge of the second.
	 */
	int DETAIL_DATA_ROW_CX1	= DETAIL_DATA_ROW_W1/2+START_X;
	int DETAIL_DATA_ROW_RX2	= DETAIL_DATA_LINE_X+DETAIL_DATA_ROW_W2-2;
	int DETAIL_DATA_ROW_Y1	= START_Y; 	
	/**
	 * Rows step by 22, which is the row height 21 plus one pixel, giving tops 41, 63, 85, 107,
	 * 129, 151 and 173.
	 */
	int DETAIL_DATA_ROW_Y2	= START_Y +DETAIL_DATA_ROW_H*1+1;
	int DETAIL_DATA_ROW_Y3	= START_Y +DETAIL_DATA_ROW_H*2+2;
	int DETAIL_DATA_ROW_Y4	= START_Y +DETAIL_DATA_ROW_H*3+3;
	int DETAIL_DATA_ROW_Y5	= START_Y +DETAIL_DATA_ROW_H*4+4;
	int DETAIL_DATA_ROW_Y6	= START_Y +DETAIL_DATA_ROW_H*5+5;
	int DETAIL_DATA_ROW_Y7	= START_Y +DETAIL_DATA_ROW_H*6+6;
	
	/**
	 * Each separator sits one pixel above the next row's top, e.g. LINE1 = 62 and ROW_Y2 = 63, so
	 * lines fill the one-pixel gaps between rows.
	 */
	int DETAIL_DATA_LINE1	= START_Y +DETAIL_DATA_ROW_H*1;
	int DETAIL_DATA_LINE2	= START_Y +DETAIL_DATA_ROW_H*2+1;
	int DETAIL_DATA_LINE3	= START_Y +DETAIL_DATA_ROW_H*3+2;
	int DETAIL_DATA_LINE4	= START_Y +DETAIL_DATA_ROW_H*4+3;
	int DETAIL_DATA_LINE5	= START_Y +DETAIL_DATA_ROW_H*5+4;
	int DETAIL_DATA_LINE6	= START_Y +DETAIL_DATA_ROW_H*6+5;
	int DISPLAY_LINE_PER_PAGE = 8;
	/**
	 * Tied to the lines-per-page value, so changing DISPLAY_LINE_PER_PAGE changes both.
	 */
	int DISPLAY_DETAIL_PER_PAGE = DISPLAY_LINE_PER_PAGE;

	int DETAIL_DATA_CENTER_LINE_X = START_X;
	
	/**
	 * Worked: the setting box is 230 by 187 at (5, 36), one pixel right of the alert box's origin.
	 */
	int SETTING_BOX_W = 239-START_X;
	int SETTING_BOX_H = 228-START_Y;
	
	int SETTING_BOX_X = START_X -4;
	int SETTING_BOX_Y = START_Y -5;
	
	/**
	 * Worked: ARROW_X = 9 + 18 + 130 = 157, and the three Y values are 40, 170 and 80.
	 */
	int ARROW_X = START_X+18+130;
	int ARROW_Y1 = START_Y -1;	
	int ARROW_Y2 = START_Y -1 +130;
	int ARROW_Y3 = START_Y -1 +40;
	
	int TITLE_W = 110;
	int TITLE_H = 24;
	int TITLE_X = START_X+56;
	int TITLE_Y = 2;
	
	int START_GAME_Y_OFFSET = START_Y +2;
	int NUM_BG_START_X = START_X -4;
	int NUM_BG_START_Y = 0;
	
	int TABLE_Y = 122;
	
	int IMAGE_WIND_WORD_WH = 13;
	
	int COL_LENGTH_1 = 8;
	int COL_LENGTH_2 = 10;
	int COL_LENGTH_3 = 12;
	int COL_LENGTH_4 = 14;
	
	int MAX_THROWED_CARD	= 44;		
	int CARD_P1_HOLD_X	= 0;
	/**
	 * The throw X equals the hold X plus the hold width: 0 + 16 = 16.
	 */
	int CARD_P1_THROW_X	= 16;
	int CARD_P1_HOLD_Y	= 0;
	int CARD_P1_HOLD_W	= 16;
	int CARD_P1_HOLD_H	= 26;	
		
	int CARD_P3_HOLD_X	= 96;
	/**
	 * Same pattern as player one: 96 + 10 = 106.
	 */
	int CARD_P3_THROW_X	= 106;
	int CARD_P3_HOLD_Y	= 9;
	int CARD_P3_HOLD_W	= 10;
	int CARD_P3_HOLD_H	= 17;	
	
	int CARD_P2_HOLD_X	= 64;
	int CARD_P4_HOLD_X	= 32;
	int CARD_P2_HOLD_Y	= 1;
	int CARD_P2_HOLD_W	= 12;
	int CARD_P2_HOLD_H	= 25;
	/**
	 * Worked: 44 = CARD_P4_HOLD_X 32 + CARD_P2_HOLD_W 12.
	 */
	int CARD_P2_THROW_X	= 44;
	int CARD_P2_THROW_Y	= 11;
	/**
	 * Worked: 76 = CARD_P2_HOLD_X 64 + CARD_P2_HOLD_W 12.
	 */
	int CARD_P4_THROW_X	= 76;
	int CARD_P4_THROW_Y	= 12;
	int CARD_P2_THROW_W	= 20;
	int CARD_P2_THROW_H	= 15;
	int CARD_P2_CENTER_HOLD_H = 6;
	int CARD_P2_CENTER_THROW_H = 7;
	int CARD_P2_CENTER_HOLD_W = 3;
	int CARD_TILE_W 	= 13;
	int CARD_TILE_H 	= 17;
	
	int CARD_TILE_W3 	= 10;
	int CARD_TILE_H3 	= 13;
	
	int CARD_TILE_W2	= 6;
	int CARD_TILE_H2	= 19;

	int MJBG_MJ_PANE_W = 12;
	int MJBG_MJ_PANE_H = 16;
	
	int startThrowCard_W = 10;
	int startThrowCard_H = 13;
	int startThrowCard_X = 72;
	int startThrowCard_Y = 156;
	
	/**
	 * The face codes are distinct, consecutive values 0 to 2.
	 */
	int FACE_NORMAL = 0;
	int FACE_SMILE = 1;
	int FACE_UNHAPPY = 2;
	
////////////////////////////////////////////EVENT//////////////////////////////////	
	int EVENT_PATTERN_X = 59;
	int EVENT_PATTERN_Y = 85;
	int EVENT_PATTERN_W = 60;
	int EVENT_PATTERN_H = 60;
	
	int EVENT_PATTERN_COLOR1 	= 0x00C2E9BA;
	int EVENT_PATTERN_W1 		= 6;
	int EVENT_PATTERN_H1  	= 6;
	
	int EVENT_PATTERN_COLOR2 	= 0x0070A067;
	int EVENT_PATTERN_W2 		= 6;
	int EVENT_PATTERN_H2 		= 6;

	int EVENT_PATTERN_COLOR3    = 0x003E7333;

	 
	int CHAR_W 	= 50;     //chars
	int CHAR_H  = 50;
	
	int CHAR_X  = 93;
	int CHAR_Y  = 78;
	
	/**
	 * The four selection slots step by 50, the same as CHAR_W.
	 */
	int CHAR_SEL_X1  = 4;
	int CHAR_SEL_X2  = 54;
	int CHAR_SEL_X3  = 104;
	int CHAR_SEL_X4  = 154;
	int CHAR_SEL_Y  = 188;
	
	int CHAR_SEL_MASK_OX  = -1;
	int CHAR_SEL_MASK_OY  = -6;
	
	int BIG_CHAR_TAB_X = 5;
	int BIG_CHAR_TAB_Y = 35;
	
	int BIG_CHAR_OX = 6;
	int BIG_CHAR_OY = 26;
	
	int CHAR_X1 = 71;
	int CHAR_Y1 = 138;
	
	int CHAR_X2 = 119;
	/**
	 * Worked: CHAR_Y2 = 138 - 44 = 94, CHAR_Y3 = 138 - 84 = 54, and CHAR_Y4 reuses 94, so slots
	 * two and four share one row.
	 */
	int CHAR_Y2 = CHAR_Y1 -44;
	
	int CHAR_X3 = 71;
	int CHAR_Y3 = CHAR_Y1 -84;
	
	int CHAR_X4 = 20;
	int CHAR_Y4 = CHAR_Y2;


	int EVENT_WORD_W = 45;
	int EVENT_WORD_H = 37;
	
	int EVENT_WORD_X = 50+47;
	int EVENT_WORD_Y = 106;

	int TABLE_WORD_X = 37;
	int TABLE_WORD_Y = 46-2;	
	
	int P1_SELECTED_HOLD_Y = -4;
	/**
	 * Worked: the remaining-time text sits at (30 + 37, 44 + 3) = (67, 47).
	 */
	int TABLE_WORD_REMAIN_TIME_X = 30+TABLE_WORD_X;	
	int TABLE_WORD_REMAIN_TIME_Y = TABLE_WORD_Y+3;
	
	int DIGI_W = 8;
	int DIGI_H = 11;
	
	int BG_X = 23, BG_Y = 105, BG_W = 130, BG_H = 79;
	
	int JONG_TEXT_OFFSET = 2;
	int FLOWER_W = 13;	
	int FLOWER_H = 18;
	
	int FLOWER_PLAYER_X1	= 41;
	int FLOWER_PLAYER_Y1	= 234;
	
	int P1_HOLD_OFFSET_Y = 7;
	int P1_HOLD_OFFSET_X = 1;
	int P1_HOLD_OFFSET_SY = 2;

	int RESULT_INNER_W = 120;
	int RESULT_INNER_H = 150;
	/**
	 * The pattern is 24 pixels larger than the inner area in each dimension: 144 against 120 and
	 * 174 against 150.
	 */
	int RESULT_PATTERN_W = 144;
	int RESULT_PATTERN_H = 174;
	
	int RESULT_PATTERN_X = 48;
	int RESULT_PATTERN_Y = 43;
	
	//game menu
	int WORD_OFFSET_H = 21;
	int MENU_TEXT_WIDTH = 94;
	int MENU_TEXT_HEIGHT = 22;
	
	int MENU_TEXT_X = 120;
	int MENU_TEXT_BOX_Y = 163;
	int MENU_TEXT_BOX_H = 20;
	
	/**
	 * Follows the box top, so the text Y is 163 and moves with MENU_TEXT_BOX_Y.
	 */
	int MENU_TEXT_Y = MENU_TEXT_BOX_Y;
	
	int ICON_BACK_W  = 11;
	int ICON_CROSS_W  = 14;
	int ICON_TICK_W  = 15;
	int ICON_H  = 12;
			
		int ACTION_DISPLAY_PONG = 0;
		int ACTION_DISPLAY_SHEUNG = 1;
		int ACTION_DISPLAY_KONG = 2;
		int ACTION_DISPLAY_WIN = 3;
		/**
		 * TOTAL_ACTION counts the four codes 0 to 3, so an array sized by it can be indexed
		 * directly by any ACTION_DISPLAY value.
		 */
		int TOTAL_ACTION = 4;

		int CARD_P1_HOLD_SX	= 0;
		int CARD_P1_HOLD_SY	= 0;
		int CARD_P1_HOLD_SW = 9;
		int CARD_P1_HOLD_SH	= 15;
		
		int CARD_TILE_SW 	= 7;
		int CARD_TILE_SH	= 11;
		
		int RESULT_X1 = 6;
		int RESULT_X2 = 123;
		int RESULT_Y1 = 89;
		int RESULT_Y2 = 123;
		
		
		int RESULT_Y3 = 157;
		
		int BIG_DIGIT_W 	= 7;
		int BIG_DIGIT_H		= 9;
		int BIG_DIGIT_P		= 10;
		
		
		int EXIT_DIALOG_X = 0;
		int EXIT_DIALOG_Y = 54;
		int EXIT_DIALOG_W = 240;
		int EXIT_DIALOG_H = 152;
		int GAME_PAUSE_PLAYER_H = 55;
		int GAME_PAUSE_PLAYER_DIF = 2;
		int GAME_PAUSE_PLAYER_X = 0;
		int GAME_PAUSE_PLAYER_Y1 = 0;
		/**
		 * Player rows step by 57, the row height 55 plus GAME_PAUSE_PLAYER_DIF 2.
		 */
		int GAME_PAUSE_PLAYER_Y2 = 57;
		int GAME_PAUSE_PLAYER_Y3 = 114;
		int GAME_PAUSE_PLAYER_Y4 = 171;
		int GAME_PAUSE_TAB_Y = 245;
		/**
		 * The three tab X values step by 56.
		 */
		int GAME_CONTINUSE_TAB_X = 4;
		int GAME_BACK_MENU_TAB_X = 60;
		int GAME_EXIT_TAB_X = 116;
		int GAME_SMALE_TAB_W = 55;
		int GAME_SMALE_TAB_H = 20;
		int GAME_SMALE_TAB_X_DIF = 2;
		int GAME_SMALE_TAB_Y_DIF = 2;
		int GAME_SMALE_TAB_COLOR_W = 51;
		int GAME_SMALE_TAB_COLOR_H = 16;
		int EXIT_THANKS_DIALOG_X = 0;
		int EXIT_THANKS_DIALOG_Y = 74;
		int EXIT_THANKS_DIALOG_W = 240;
		int EXIT_THANKS_DIALOG_H = 112;
		int PAUSE_PLAYER_NAME_X_DIF = 47;
		int PAUSE_PLAYER_NAME_Y_DIF = 5;
		int PAUSE_PLAYER_SCORE_RX_DIF = 166;
		int PAUSE_PLAYER_FLOWER_X_DIF = 40;
		int PAUSE_PLAYER_FLOWER_Y_DIF = 24;
		int SELECT_PLAYER_BOX_X = 0;
		int SELECT_PLAYER_BOX_Y = 140;
		int SELECT_PLAYER_BOX_W = 240;
		int SELECT_PLAYER_BOX_H = 52;
		int SELECT_PLAYER_ICON_Y = 127;
		int SETTING_TAB_X = 11;
		int SETTING_YES_X = 129;
		int SETTING_NO_X = 144;
		int SETTING_SPACE = 27;
		/**
		 * The four setting rows step by SETTING_SPACE 27: 90, 117, 144 and 171.
		 */
		int SETTING_SOUND_Y = 90;
		int SETTING_NICKNAME_Y = 117;
		int SETTING_LOCATION_Y = 144;
		int SETTING_ID_Y = 171;
		int SETTING_TAB_H = 25;
		int SETTING_TAB_TEXT_Y_DIF = 2;
		int SETTING_SOUND_BAR_W = 12;
		int SETTING_SOUND_BAR_X_DIF = 13;
		/**
		 * The five bar X values step by SETTING_SOUND_BAR_X_DIF 13, from 129 to 181.
		 */
		int SETTING_SOUND_BAR_X1 = 129;
		int SETTING_SOUND_BAR_X2 = 142;
		int SETTING_SOUND_BAR_X3 = 155;
		int SETTING_SOUND_BAR_X4 = 168;
		int SETTING_SOUND_BAR_X5 = 181;
		int SETTING_SOUND_BAR_Y_DIF = 3;
		/**
		 * Each Y drops by 3 while each height grows by 3, so Y plus height is 103 for all five
		 * bars, e.g. 90 + 13 and 78 + 25: the bars share one bottom edge and grow upward.
		 */
		int SETTING_SOUND_BAR_Y1 = 90;
		int SETTING_SOUND_BAR_Y2 = 87;
		int SETTING_SOUND_BAR_Y3 = 84;
		int SETTING_SOUND_BAR_Y4 = 81;
		int SETTING_SOUND_BAR_Y5 = 78;
		int SETTING_SOUND_BAR_H1 = 13;
		int SETTING_SOUND_BAR_H2 = 16;
		int SETTING_SOUND_BAR_H3 = 19;
		int SETTING_SOUND_BAR_H4 = 22;
		int SETTING_SOUND_BAR_H5 = 25;
		int RANK_PANE_DX = 10;
		int RANK_PANE_DY = 3;
		int RANK_PANE_DW = 38;
		int SOUND_VOLUMN_COLOR1 = 0x00FFC280;
		int SOUND_VOLUMN_COLOR2 = 0x00FFA748;
		int SOUND_VOLUMN_COLOR3 = 0x00FF890A;
		int SOUND_VOLUMN_COLOR4 = 0x00F66E00;
		int SOUND_VOLUMN_COLOR5 = 0x00D25400;
		int ShowPlayer = 4;
		int THEME_TEXT_TITLE = 0xFFFFFF;
		int THEME_TEXT_COLOR = 0xFCFFCC;
		int THEME_TEXT_COLOR_2 = 0x13762A;
		int THEME_TEXT_COLOR_DIM = 0xFFFFFF;
		int THEME_BG_COLOR = 0xFFFFFF;
		int SELECT_BG_X = 0;
		int SELECT_BG_Y = 260;
		int BIG_4_X = 95;
		int BIG_4_Y = 37;
		int BIG_4_TEXT_X = 15;
		int BIG_4_TEXT_Y = 140;
		int SELECT_PANE_X = 0;
		int SELECT_PANE_Y = 185;
		int SELECT_FLOW_X = 120;
		int SELECT_FLOW_Y = 45;
		int SELECTING_WORD_H = 40;
		int SELECTING_CARD_X = 100;
		int SELECTING_CARD_Y = 93;
		int SELECTING_CARD_X2 = 91;
		int wordX1 = 80;
		int wordX2 = 153;
		int actionX = 95;
		int actionY = 130;
		int actionYDiff = 23;
		/**
		 * Worked: 23 - 22 = 1.
		 */
		int heightDIff = 23-22;
		int MJ_DIA_X = 23;
		int MJ_DIA_Y = 30;
		int MJ_DIA_W = 111;
		int MJ_DIA_H = 135;
		int MJ_DIA_MJ_X = 80;
		int MJ_DIA_MJ_Y = 91;
		int MJ_DIA_MJ_W = 84;
		int MJ_DIA_MJ_H = 30;
		int KONG_OFFSET_X_P1 = -31;
		int KONG_OFFSET_Y_P1 = -5;
		int START_X_P1 = 7;
		int START_Y_P1 = 233;
		int GET_OFFSET_X_P1 = 1;
		int START_SHOW_X_P2 = 214;
		int START_Y_P2 = 133;
		int START_HOLD_X_P2 = 188;
		int KONG_OFFSET_X_P2 = 5;
		int KONG_OFFSET_Y_P2 = 22;
		int HOLD_OFFSET_Y_P2 = 7;
		int START_X_P3 = 179;
		int START_Y_P3 = 126;
		int KONG_OFFSET_X_P3 = 31;
		int KONG_OFFSET_Y_P3 = -4;
		int GET_OFFSET_X_P3 = -2;
		int START_SHOW_X_P4 = 4;
		int START_Y_P4 = 133;
		int START_HOLD_X_P4 = 40;
		int HOLD_OFFSET_Y_P4 = 7;
		int THROW_CARD_DIF_Y2 = 6;
		int THROW_CARD_DIF_Y4 = 6;
		int KONG_OFFSET_Y_P4 = -22;
		int KONG_OFFSET_X_P4 = 5;
		int WO_START_X = 1;
		int WO_START_RX = 238;
		int WO_START_Y = 52;
		int RESULT_TEXT_OFFSET_Y = 4;
		int RESULT_SCORE_Y = 170;
		int AP_THROW_OFFX = 1;
		int AP_THROW_OFFY = 2;
		int P1_THROW_OFFY = 1;
		int P1_THROW_OFFX = 1;
		int P2_THROW_OFFY = 1;
		int P2_THROW_OFFX = 1;
		int P3_THROW_OFFY = 0;
		int P3_THROW_OFFX = 1;
		int P4_THROW_OFFY = 1;
		int P4_THROW_OFFX = 0;
		int result_endY = 180;
		int MY_DIR_X = 176;
		int MY_DIR_Y = 205;
		int MESSAGE_BOX_W = 113;
		int MESSAGE_BOX_H = 29;
		/**
		 * Each line size is two pixels smaller than its box in both dimensions, e.g. 113 and 111,
		 * 29 and 27; the photo and name boxes below keep the same two-pixel difference.
		 */
		int MESSAGE_BOX_LINE_W = 111;
		int MESSAGE_BOX_LINE_H = 27;
		int PHOTO_BOX_W = 42;
		int PHOTO_BOX_H = 46;
		int PHOTO_BOX_LINE_W = 40;
		int PHOTO_BOX_LINE_H = 44;
		int NAME_BOX_W = 80;
		int NAME_BOX_H = 27;
		int NAME_BOX_LINE_W = 78;
		int NAME_BOX_LINE_H = 25;
		int COLOR_WORD = 0x00FCFFCC;
		int COLOR_BG = 0xFFFFFF;
		int COLOR_LINE = 0xFFFFFF;
		int INDICATOR_DIFF = 4;
		/**
		 * The four centre points, pairing each CX with the CY of the same number, are (120, 248),
		 * (228, 190), (120, 12) and (12, 190).
		 */
		int INDICATOR_CX1 = 120;
		int INDICATOR_CX2 = 228;
		int INDICATOR_CX3 = 120;
		int INDICATOR_CX4 = 12;
		int INDICATOR_CY1 = 248;
		int INDICATOR_CY2 = 190;
		int INDICATOR_CY3 = 12;
		int INDICATOR_CY4 = 190;
		int THEME_TEXT_COLOR_BORDER = 0xFFFFFF;
		int START_Y_FOR_MAIN_MENU = 208;
		int START_Y_FOR_MAIN_MENU_OFFSET = -3;
		int START_X_FOR_MAIN_MENU_LEFT_ARROW = 60;
		int IMAGE_MENU_W = 90;
		int IMAGE_MENU_H = 26;
}
