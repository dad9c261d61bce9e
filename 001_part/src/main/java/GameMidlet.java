/*
 * Starts the game as a MIDlet. The first startApp call reads a newline-split message file and
 * creates and seeds a record store if it is absent. It then builds GameResource, GameDisplay and
 * GameRuntime, links them to each other through their fields, starts the runtime and sets up the
 * PASClient and TrialForm. Finally it opens with the close-sound state when the sound buffer
 * loaded, and with the logo state otherwise. Later startApp calls that follow pauseApp only put
 * the display back. The static instance and pasClient let the static helpers forward activation,
 * purchase and key handling to PASClient, while playerCount tracks the remaining trial rounds.
 */
import com.bpi.pas.client.PASClient;
import com.mgie.lib.MGIESoundAdvance;
import com.mgie.tools.StringFunction;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Entry point of the game.
 *
 */
public class GameMidlet extends MIDlet implements GameConfig
{
	private static final boolean DEBUG = true;
	
	/**
	 * Holds the lines of the message file; it stays null if reading fails, because the exception
	 * is swallowed.
	 */
	String[] pkmmMsg = null;
	
	/**
	 * Set in the constructor, which quitApp and setDisplay depend on, so neither may run before
	 * the MIDlet exists.
	 */
	public static GameMidlet instance;
	public GameDisplay display;
	public GameRuntime runtime;
	
	public GameResource res;
	
	/**
	 * This is static, so the flag survives between startApp calls and the setup block runs once
	 * while the class stays loaded.
	 */
	public static boolean isfirststart = true;
	
	//用来记录是否被暂停
	public static boolean isPaused = false;

	public static PASClient  pasClient;//javapaas sdk的实例
	public static TrialForm trialform;//javapaas sdk的试用版本使用
	
	String recordStoreName = "pkmm";
	int recordStoreId = 1;
	String configFileName = "pkmmConfig.dat";
	
	public static final String SAVE_STORE = "MgieRs_pwmj";
	
	public GameMidlet()
	{
		instance = this;		
		pasClient = new PASClient(); //创建一个javapaas client的实例
	}

	public void startApp()
	{
		if(isfirststart)
		{
			try
			{
				pkmmMsg = StringFunction.split(StringFunction.convertToUTF(GameDisplay.readFile("/pkmmMsg.dat")), "\n");
			}
			catch(Exception e)
			{
				
			}
			
			/*config save store creation*/				
			if(!rsIsExist(recordStoreName))
			{
				// Seeds the new store with one record of three semicolon-separated zeros, written
				// from offset 0 at its full length. The existence check above keeps later launches
				// from adding a second seed record.
				rsCreate(recordStoreName);
				byte[][] records = {"0;0;0".getBytes()};
				int[] offsets = new int[records.length];
				int[] lengths = new int[records.length];

				for(int i=0; i<records.length; i++)
				{
			    	offsets[i] = 0;
			    	lengths[i] = records[i].length;
			    }
				rsAdd(recordStoreName, records, offsets, lengths);
			}

			res = new GameResource();
			res.initAll();
			GameDisplay.setImageFile("data://res.dat");
			
			display = new GameDisplay(this);
			
			runtime = new GameRuntime();
			res.display = display;
			res.runtime = runtime;
			res.midlet = this;			
			runtime.res = res;
			display.res = res;				
			isfirststart = false;
			
			// The runtime is started only after res, display and runtime reference each other, so
			// it never sees a null link.
			runtime.start();			

			try
			{
				// A failure here is only printed and the game goes on. In that case trialform may
				// stay null and the key mapping may be skipped.
				pasClient.initPASClient(this, display, null); //初始化javapaas sdk
				trialform = new TrialForm(this, pasClient, Display.getDisplay(this), display);//初始化javapaas sdk
				setMapKey(); //初始化键映射
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			//根据声音是否加载成功，进入不同的状态
			setDisplay(res.display);
					
			MGIESoundAdvance mgsound = res.mgsound;
			if(mgsound.soundBuffer!=null)//加载音乐成功则跳入
			{			
				display.initState(STATE_FLOW_CLOSE_SOUND);				
			}
			else
			{				
				display.initState(STATE_FLOW_LOGO);
			}
		}
		// Runs on each resume after pauseApp. On the very first start isPaused is false, so the
		// first start does not reach this branch.
		if(isPaused)
		{
			setDisplay(display);
			isPaused = false;		
		}
	}

	public void pauseApp()
	{
		isPaused = true;
	}

	public void destroyApp(boolean unconditional)
	{

	}

	public static void quitApp()
	{		
		instance.notifyDestroyed();		
	}

	public static void setDisplay(Displayable displayable)
	{
		Display.getDisplay(instance).setCurrent(displayable);
	}
	
	public void error()
	{
		
	}
	
    /**
     * The store is opened without creating it, so a missing store throws and gives false. Any
     * other opening failure is also reported as false.
     */
    private boolean rsIsExist(String storeName)
    {
        RecordStore rs = null;
        try
        {
            rs = RecordStore.openRecordStore(storeName, false);
            rs.closeRecordStore();
            return true;
        }
        catch (Exception e)
        {
        	if(rs != null) try { rs.closeRecordStore(); } catch (Exception ex) {}
        	return false;
        }
    }
    
    private void rsCreate(String storeName)
    {
    	try
    	{
    		RecordStore.openRecordStore(storeName, true).closeRecordStore();
    	}
    	catch (Exception e)
    	{
    	}
    }
    
    private void rsDelete(String storeName)
    {
        try
        {
            RecordStore.deleteRecordStore(storeName);
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * Adds every record in one open session. If one record fails, the records added before it
     * remain, and the store is still closed.
     */
    private void rsAdd(String storeName, byte[][] records, int[] offsets, int[] lengths)
    {
        RecordStore rs = null;
        try
        {
            rs = RecordStore.openRecordStore(storeName, false);
            for(int i = 0; i < records.length; ++i)
            {
                rs.addRecord(records[i], offsets[i], lengths[i]);
            }
            rs.closeRecordStore();
        }
        catch (Exception e)
        {
        	if(rs != null) try { rs.closeRecordStore(); } catch (Exception ex) {}
        }
    }
    
    
	//下面方法是针对javapaas的，供游戏调用的
	
	/**
	 * 显示javapaas的主菜单。
	 */
	public static void showActivationMainMenu()
	{
		try
		{
			pasClient.showActivationMainMenu();
		}
		catch(Exception e)
		{}
	}
	/**
	 * 测试产品是否在线激活
	 */
	public static boolean productIsActivated()
	{
		return pasClient.productIsActivated();
	}
	
	/**
	 * 平台请求。
	 */
	public static void showPlatformRequest()
	{
		pasClient.showPlatformRequest();
	}
	
	/**
	 * Clamps the count to zero, then shows the buy page only when the product is not activated. It
	 * passes the initial allowance and the remaining count, for example (10, 0) after ten
	 * deductions.
	 */
	public static void showBuyPage() 
	{
		try
		{			
			//计数不能为负
			if(playerCount<0) playerCount=0;
			
			if(!pasClient.productIsActivated())
			{	
				trialform.showBuyPage(PLAYER_COUNT_INIT_MAX,playerCount);
			}
			
		}
		catch(Exception e)
		{}
	}//showBuyPage() end
	
	public static final int PLAYER_COUNT_INIT_MAX=10; //不购买下，初始的局数
	public static int playerCount=PLAYER_COUNT_INIT_MAX;//计数器

	/**
	 * Can drive playerCount below zero; showBuyPage clamps it back to 0 before using it.
	 */
	public static void deductPlayerCount()
	{
		//当若未购买时，减少剩余局数统计
		if (!pasClient.productIsActivated())
		{
			playerCount--;
		}
	}
	
	public static void resetPlayerCount()
	{
		playerCount=PLAYER_COUNT_INIT_MAX;
	}
	
	/**
	 * 显示主菜单
	 */
	public void showMainMenu()
	{
		res.display.initState(STATE_FLOW_MAIN_MENU);
	}
	
	public static void setMapKey()//将每个键码映射到它在数组中的索引
	{
		for (int i = 0; i < pas_Magic_Key_map.length; i++)
		
		{
			pasClient.mapKey(pas_Magic_Key_map[i], i);
		}
	}
	/**
	 * 重映射的键。
	 */
	public static final int[] pas_Magic_Key_map={
		10, 11, 12, 13, 14, 15, 16, 17,
		18, 19, 20, 21, 22, 23, 24, 25
	 };
	
	
	/**
	 * 把按键转发给javapaas
	 */
	public static void keyPressed(int index)
	{
		// index must be between 0 and 15. For example, keyPressed(3) sends 13, the code setMapKey
		// mapped to 3, while any larger index throws ArrayIndexOutOfBoundsException.
		pasClient.keyPressed(pas_Magic_Key_map[index]);
	}
	
	
}
