/*
 * Holds the mahjong game's shared state and loads its data: initAll reads the sound, character,
 * dialogue, score, text and hand-pattern files into instance arrays and static MJGame tables, then
 * loadAllRecordStore restores or creates the record store named by GAME_TYPE. The store holds
 * three string records: settings at 1, the player record at 2 and the nickname at 3, and
 * saveSetting, saveStat and saveName each rewrite one of them. The constructor publishes the
 * instance in the static res, which getPlayername and trimString read; both also need iGameText,
 * so initAll must run first. Rooms and players are cached in hashtables keyed by ID, and
 * getGamePlayer adds player entries on demand.
 */
import com.mgie.hkmj.MJConfig;
import com.mgie.hkmj.MJGame;
import com.mgie.hkmj.MJPlayerRecord;
import com.mgie.hkmj.PlayerInfo;
import com.mgie.lib.MGIECanvas;
import com.mgie.lib.MGIESoundAdvance;
import com.mgie.netroom.GamePlayer;
import com.mgie.netroom.GameRoom;
import com.mgie.tools.StringFunction;
import com.mgie.ui.UIHelper;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Implements the constant interfaces only to reach their constants by simple name.
 */
public class GameResource implements GameConfig, MJConfig, DisplayString, DisplayConfig { 

	public int game_credit = 0;
	public final static int MAX_ROUND = 2;
	public int round_count = 0;
	public int accumulatedMark = 0;
	public boolean isScoreUpload = false;
	public boolean isFirstOpenGame = false;
	
	public static final boolean DEBUG = false;
	public final static boolean isNetworkPlay = false;
	public static final int MAX_NUM = 999999999;
	public final static int MAX_CONNECT_RANK = 100;
	
	public static boolean showNetworkFlow = false;
	/**
	 * Caps both the TextBox inputs below and the weighted length that acceptName allows.
	 */
	public final static int MAX_TEXT_LEN = 8;
	public final static String GAME_TYPE = "1002";
	
	//---------------------------------------------		
	public final static char TYPE_MOBILE_PLAYER_EXIST = '0';
	public final static char TYPE_PC_PLAYER_EXIST = '1'; 
	public final static char TYPE_PLAYER_WAITING = '7';
	public final static char TYPE_DISCONNECTED = '8';
	public final static char TYPE_AI = '9';
	//---------------------------------------------	
	
	public final static String NON_INIT_ID = "-1";
	/**
	 * Both IDs start as the NON_INIT_ID sentinel, so getPlayername finds no room until roomID is
	 * set to a key present in htGameRoom.
	 */
	public String playerID = NON_INIT_ID;
	public String        roomID = NON_INIT_ID;
	public String[] locationConstant = new String[0];
	public Vector vStringStep = new Vector();
	public boolean isGotToken = false;
	public String gameSeed = "";	
	
	//----------------------- for login view --------------------------
	public boolean showPlayName = false;
	public int    showPlayNameCount;	
	
	//----------------------- for Player -----------------------------
	public Hashtable htGameRoom = new Hashtable();
	public Hashtable htGamePlayer = new Hashtable();
	public GamePlayer playerInfo = new GamePlayer();
	public final static int TOTAL_PLAYER_SELECT = 4;
	public int currentPlayerPos = 0; 

    public static String[] detailRecordList = new String[0];
    public static int defaultImage = 0;

	/**
    Text Box for input form
	 */
	public List locationList = new List("location", List.EXCLUSIVE);
	/**
	 * Each TextBox is limited to MAX_TEXT_LEN characters by the platform, which counts characters,
	 * not the double weight that acceptName gives wide characters.
	 */
	public TextBox inputPassword = new TextBox("GameRoom Password", "", MAX_TEXT_LEN, TextField.PASSWORD);
	public TextBox inputName = new TextBox("Nick Name", "", MAX_TEXT_LEN, TextField.ANY);
	public TextBox inputScreen = new TextBox("GameRoom Name", "", MAX_TEXT_LEN, TextField.ANY);
	public Command okCMD = new Command("OK", Command.OK, 1);
	public Command backCMD = new Command("Back", Command.ITEM, 2);
	public Form cannotCreateForm = new Form("Cannot Create", new Item[] {new StringItem("Cannot Create Game Room", "")});

	public MGIESoundAdvance mgsound;

	public static final Font font = MGIECanvas.F_SMALL;
  public int selectedPlayer;
	public int winScore;
    public String[] iGameText ;//define name when initialise it.
	public GameDisplay display;
	public GameRuntime runtime;
	public GameMidlet midlet;
	public int soundVol;
	public int[] playerStat;
	public int iVolumn;
	public boolean isReady,isDraw,isQuit,isNewGame;
	public int frameCount, frameCountDown;	
	public MJGame mjGame;
	public MJPlayerRecord playerRecord;
	public int   backState, backErrorState;

  public int gameState, gameStateOld; 
	public int maxPlayerScore, minPlayerScore;
	public int[] players, playersScore;
	public int[] lastOffsetScore;
	public short[] winPattern;
	public int[] keyPressed, keyHolding;
	public PlayerInfo[] playerInfos;
	public String[] displayTexts;
	public String[] menuString;
	public int[] menuStringIdx;
	public int currentIndex;
	public int pageSize;
	public int displayScorePerPage;
	public int menuIndex;
	public int playerHoldTime;
	public int playerIndex;
	public int messageIndex;
	/**
	 * Seeded from the clock, so the random and genGameSeed results differ from run to run.
	 */
	public static Random      randomObj = new Random(System.currentTimeMillis());	
	/**
	 * Set by the constructor; static helpers such as trimString reach instance data through it, so
	 * they fail with a null reference before any GameResource is built.
	 */
	public static GameResource res;
	
	/**
	 * Resource paths read through GameDisplay.readFile; all except SOUND_DAT are parsed as text
	 * with one entry per line.
	 */
	static final String SOUND_DAT = "/sound.dat";
  static final String CS_DAT = "/cs.dat";
  static final String SCORE_DAT = "/score.dat";
  static final String TEXT_DAT = "/text.dat";
  static final String MJ_DAT = "/mj.dat";
  static final String DIALOG_DAT = "/dialog.dat";		
	
	public int THEME_DIALOGUE_SECTION_BORDER_COLOR = 0xffffff;
  
	public int THEME_DIALOGUE_SECTION_COLOR = 0x000000;
	public int[] startXForPlayerDialogue = {101, 140, 130, 60};
	public int[] startYForPlayerDialogue = {215, 130, 20, 63};
	
	public String[][] GameDialogString;
	public String[] playerDialogString = new String[8];
	public int currentPlayer = 0;
	public int lastTalkPlayer = 0;
	public long currentPlayerStartTime = 0;
	public int winPlayer = 0;
	public final static int TALK_UPDATE_TIME = 2000;

	
	
	/**
	 * Eight entries, each holding three groups of int values; the two coordinate tables below have
	 * the same eight-by-three shape.
	 */
	public final static int [][][]PLAYER_HEAD_IMAGE={{{16,15},{14},{17}},
		{{20,19},{18},{21}},
		{{24,23},{22},{25}},
		{{28,27},{26},{29}},
		{{74,73},{72},{75}},
		{{78,77},{76},{79}},
		{{82,81},{80},{83}},
		
		{{86,85},{84},{87}},
		};
	
	public final static int [][][]PLAYER_HEAD_X={
		  {{195   ,               139  ,     184},	         {83  ,      48 ,         85},				    {0, -36 ,-1}},
		  {{192    ,              166   ,    184},	         {91   ,     83  ,        85},				    {0, -15, -1}},
		  {{178    ,              175   ,    184},		       {81   ,     79  ,        85},					  {0, -15, -1}},
		  {{193   ,               163   ,    184},		       {81    ,    72   ,       85},					  {0, -15, -1}},
		  {{190    ,              165    ,   184},	         {81    ,    81   ,       85},					  {0, -16, -1}},
		  {{195    ,              156   ,    184},		       {77    ,    58   ,       85},					  {0, -20, -1}},
		  {{190    ,              152   ,    184},		       {80    ,    69   ,       85},					  {0, -20, -1}},
	    {{183   ,               157   ,    184},		       {88     ,   69  ,        85},					  {0, -25, -1}},
			};
	
	public final static int [][][]PLAYER_HEAD_Y ={
		{	{56      ,              56       ,           60},      	   {17    ,              8       , 	   21},      	{58      ,             53       ,           46}},
		{{71      ,              63        ,           60},	   {6    ,              4       , 	    21},  										   {70      ,             66       ,           46}},
		{{58      ,              59        ,           60},	   {12    ,             12      , 	    21},				                {59      ,             58       ,           46}},
		{{66      ,              47        ,           60},     {17    ,              0      , 	    21},  			                  {66      ,             47       ,           46}},
		{{61      ,              47        ,           60},     {13    ,              2      , 	    21},  			                  {60      ,             47       ,           46}},
		{{59      ,              60        ,           60},     {19    ,              15     ,      21},  			                  {59      ,             60       ,           46}},
		{{62      ,              61        ,           60},     {14    ,              4      , 	    21},  						              {62      ,             61       ,           46}},
		{{65      ,              56        ,           60},     {15    ,              0      , 	    21},				                  {69      ,             51       ,           46}},
			};
	
	public String ai4Buffer[];

  /**
   * Advances the game by one tick before checking its state, so the check sees the state after
   * this frame.
   */
  public void checkTryAndBuy() {
    mjGame.gameTick();
    // The play-count check runs only on frames where the game state is 1 and getCardToken is 0.
    if(mjGame.gameState == 1
        && mjGame.getCardToken == 0) {

      // unactivated copies use up a play count, or go to the buy page when none are left
      if(!GameMidlet.productIsActivated()) {
        if(GameMidlet.playerCount < 0)
          GameMidlet.showBuyPage();
        else
          GameMidlet.deductPlayerCount();

      }

    }
  }
  
  
	//------------------------------------------------------------------------------	
	public GameResource() { 
		// Publishes this instance as the shared res; a later construction replaces it.
		res = this;
	}
	
	//------------------------------------------------------------------------------	
	public void initAll() {
		
		try {
			
			// The sound buffer is initialised before anything else, so a failure here skips all
			// the loading below.
			MGIESoundAdvance.initSoundBuffer(SOUND_DAT);
			players = new int[TOTAL_PLAYER_SELECT];
			playersScore = new int[TOTAL_PLAYER_SELECT];
			lastOffsetScore = new int[TOTAL_PLAYER_SELECT];
      
      // Each cs.dat line becomes one PlayerInfo and must hold at least three "|"-separated fields
      // (name and two messages), or indexing throws and aborts the rest of initAll.
      String[] temp = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile(CS_DAT)), "\n");
      String[][] playerList = new String[temp.length][];
      playerInfos = new PlayerInfo[playerList.length];
      for (int i = 0; i < playerList.length; i++) {
      	playerList[i] = StringFunction.split(temp[i], "|");
        System.out.println("GameResource.initAll()" + temp[i]);
        playerInfos[i] = new PlayerInfo();	
        // The face image index is simply the line's position in the file.
        playerInfos[i].imageFaceIndex = i;
      	playerInfos[i].stringName = playerList[i][0];
      	playerInfos[i].stringMessage1 = playerList[i][1];
      	playerInfos[i].stringMessage2 = playerList[i][2];
      }
	  
      
      // Dialogue lines are kept as split "|" fields, one array per line, with no fixed field
      // count.
      String[] temp1 = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile(DIALOG_DAT)), "\n");
      String[][] GameDialogList = new String[temp1.length][];
      GameDialogString = new String[GameDialogList.length][];
      for (int i = 0; i < GameDialogList.length; i++) {
    	  GameDialogList[i] = StringFunction.split(temp1[i], "|");
    	  GameDialogString[i] = GameDialogList[i];
      }
            
            // Every score.dat line must parse as an integer; a non-numeric line throws and leaves
            // the remaining tables unloaded.
            String[] temp2 = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile(SCORE_DAT)), "\n");
            MJGame.SCORE_MONEY = new int[temp2.length];
            for (int i = 0; i < MJGame.SCORE_MONEY.length; i++) {
            	MJGame.SCORE_MONEY[i] = Integer.parseInt(temp2[i]);
            }         
            
			// Created before loadAllRecordStore, which imports the saved record into it or exports
			// its defaults.
			playerRecord = new MJPlayerRecord();
			iGameText = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile(TEXT_DAT)), "\n");
			// mj.dat lines have the form name:score; e.g. "X:8" yields name "X" and score 8.
			String[] temp3 = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile(MJ_DAT)), "\n");
			MJGame.WO_INFO_NAME = new String[temp3.length];
			MJGame.WO_INFO_SCORE = new int[temp3.length];
			String[] temp4;
      for (int i = 0; i < MJGame.WO_INFO_NAME.length; i++) {
        temp4 = StringFunction.split(temp3[i], ":");
        // A line without exactly one colon is skipped, leaving null at that name index and 0 at
        // that score index.
        if(temp4.length == 2) {
        	MJGame.WO_INFO_NAME[i]  = temp4[0];
        	MJGame.WO_INFO_SCORE[i] = Integer.parseInt(temp4[1]);
        }
      }
			
			menuStringIdx = new int[] {0, 2, 1, 3, 4, 6}; 
			menuString = new String[menuStringIdx.length];
			for (int i = 0; i < menuStringIdx.length; i++) {
				menuString[i] = iGameText[menuStringIdx[i]];
			}

			mgsound = new MGIESoundAdvance();
      res.playerInfo.nickname = iGameText[104];
			loadAllRecordStore();
		} catch (Exception e) { 
          e.printStackTrace();
			}
	}
	
  void loadAllRecordStore() {

    // When the store exists, all three records are read together and the method returns early; it
    // falls through to a fresh store only when the store is absent or reading fails.
    if(StringFunction.isRSExist(GAME_TYPE)) {
          try {
            String[] gameData = StringFunction.readStrRecs(GAME_TYPE, new int[] {1, 2, 3});
            importSetting(gameData[0]);
            playerRecord.importRecord(gameData[1]);
            // A null third record keeps the default nickname already set by initAll.
            if(gameData[2] != null)
              res.playerInfo.nickname = gameData[2];
            return;
          } catch (Exception e) {
            // A store that cannot be read or parsed is deleted so the defaults below can recreate
            // it.
            e.printStackTrace();
            StringFunction.deleteRS(GAME_TYPE);
          }
    }

      // First run or recovery: volume defaults to 5 and the three records are written in the order
      // settings, player record, nickname, so they become records 1, 2 and 3.
      isFirstOpenGame = true;
      soundVol = 5;
      StringFunction.createRS(GAME_TYPE);
      StringFunction.addStrRecs(GAME_TYPE,
                                new String[] {
                                   exportSetting(),
                                   playerRecord.exportRecord(), res.playerInfo.nickname});

  }

	//-------------------------------------------------------------------------	
	void loadStat() {
		try {
      if(StringFunction.isRSExist(GAME_TYPE)) {
        // Record 2 holds the exported player record; if the store is missing, nothing is imported
        // and any error is ignored.
        String records = new String(loadBuffer(GAME_TYPE, 2));
        playerRecord.importRecord(records);

      }
		} 
		catch (Exception e) {}
	}
	
	//-------------------------------------------------------------------------	
    public static byte[] loadBuffer(String name, int recordId) {
    	try {
    		if (StringFunction.isRSExist(name)) {
    			// Reads one record and returns its bytes.
    			return StringFunction.readRecs(name, new int[] {recordId})[0];
    		}
    	} catch (Exception e) { 
    	}
    	// Returned when the store is absent or the read throws, so callers get an empty array
    	// rather than null.
    	return new byte[0];
    }	
		
  //-------------------------------------------------------------------------	
  void saveStat() {
    try {
      // Overwrites only record 2 with the current player record; failures are ignored.
      StringFunction.setStrRecs(
          GAME_TYPE,
          new String[] {
          playerRecord.exportRecord()},
          new int[] {
          2});
    } catch (Exception e) {}
  }

	/**
	 * Overwrites only record 1 with the exportSetting string.
	 */
	void saveSetting() {
    try {
      StringFunction.setStrRecs(
          GAME_TYPE,
          new String[] {
          exportSetting()},
          new int[] {
          1});
    } catch (Exception e) {}
	}
  /**
   * Overwrites only record 3 with the nickname.
   */
  public void saveName() {
    try {
      StringFunction.setStrRecs(
          GAME_TYPE,
          new String[] {
          res.playerInfo.nickname},
          new int[] {
          3});
    } catch (Exception e) {}
  }
	//-------------------------------------------------------------------------
	public void	importSetting(String s) {
		// Only the first field (volume) is read; a non-numeric value throws to the caller, which
		// in loadAllRecordStore triggers store recreation.
		String [] setting = StringFunction.split(s, "|");	
		soundVol = Integer.parseInt(setting[0]);
	}
	
	public String exportSetting() {
		// Writes volume then a constant 0, e.g. volume 5 gives "5|0".
		return new StringBuffer().append(soundVol).append("|").append(0).toString();
	}
	
	//-------------------------------------------------------------------------						
	public static int random(int min, int max) {
		int num = -1;
		num = randomObj.nextInt();
		if(num < 0)
			num = -num;
		// E.g. random(1000000, 2000000) with a non-negative draw of 2345678 gives 345678 + 1000000
		// = 1345678.
		return num % (max - min) + min;
	}
	
	//-------------------------------------------------------------------------						
	public void customSleep(int millis) {
		try { Thread.sleep(millis); } catch (Exception e) {}
	}
	
	//-------------------------------------------------------------------------						
	public static void genGameSeed() {						
		// The seed falls between 11000000 and 11999999, the 10000000 offset added to the range of
		// random(1000000, 2000000).
		MJGame.gameSeed = 10000000 + random(1000000, 2000000);
	}

	//-------------------------------------------------------------------------		
	public static boolean acceptName(String s) {
		// Measures display width rather than character count, so fewer wide characters fit.
		char[] arr = s.toCharArray();
		int len = 0;
		// characters beyond Latin-1 count double
		for(int i = 0; i < arr.length; i++)
			len += (((int)arr[i]) > 255) ? 2 : 1;
		
		// E.g. "ab" plus one character above 255 counts 1 + 1 + 2 = 4 and passes; nine Latin-1
		// letters count 9 and fail.
		return len <= MAX_TEXT_LEN;
	}
	
	public String getPlayername(int pos) {
		GamePlayer gamePlayer;
		// The room comes from res.roomID, not a parameter; with no such room the name is empty.
		GameRoom gameRoom = (GameRoom)res.htGameRoom.get(res.roomID);
		if (gameRoom == null) return "";
		String playername = "";
    switch(TYPE_MOBILE_PLAYER_EXIST) {
			case TYPE_MOBILE_PLAYER_EXIST:
			case TYPE_PC_PLAYER_EXIST:
			 // A player found in the cache shows text 104 when the nickname is empty, otherwise
			 // the nickname; a missing player shows text 97.
			 gamePlayer =(GamePlayer)res.htGamePlayer.get(gameRoom.player[pos]);
			 if(gamePlayer != null)
				playername = gamePlayer.nickname.length() == 0 ? res.iGameText[104] : gamePlayer.nickname;
			else
				playername = res.iGameText[97];	
			 break;

			// Waiting and disconnected seats share text 98.
			case TYPE_PLAYER_WAITING:
			case TYPE_DISCONNECTED:			
				playername = res.iGameText[98];
				break;
			case TYPE_AI:
				// AI names are built once, as text 91 plus a space and seats 1 to 4, and reused;
				// pos must be 0 to 3.
				if (ai4Buffer == null) {
					ai4Buffer = new String[4];
					for (int i = 0; i < 4; i++) {
						ai4Buffer[i] = new StringBuffer().append(res.iGameText[91]).append(" ").append(i + 1).toString();
					}
				}
				playername = ai4Buffer[pos];
                break;	
			default:
				playername = res.iGameText[97]; 
			break;	
		}
		return playername;
	}
		
	public static String trimString(String string, Font font, int width) {
		String trimIndicator = res.iGameText[138];
		return UIHelper.trimString(string, font, width, trimIndicator);
	}
	
	public GamePlayer getGamePlayer(String playerID    ) {
		// Get-or-create: repeated calls with the same ID return the same cached GamePlayer, and a
		// new one is stored before it is returned.
		GamePlayer existedPlayer =(GamePlayer)htGamePlayer.get(playerID);
		if(existedPlayer == null) {
			existedPlayer = new GamePlayer();
			existedPlayer.playerID = playerID;
			htGamePlayer.put(playerID, existedPlayer);
		}
		return existedPlayer;
	}
}
