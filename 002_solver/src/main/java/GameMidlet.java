/*
 * Runs the game's MIDlet lifecycle. On the first startApp it loads resources, creates the
 * GameController, starts its thread and shows its screen. It then restores the saved-game flag,
 * per-stage wins and losses, and lives from the "SAVE_BALANCE_STORE" record store, and sets up the
 * SaveManager, the TrialMenu and the level ids. Later startApp calls only resume play. The static
 * helpers share lives, saveStore and trialMenu with the rest of the game, so checkTrial depends on
 * startApp having built trialMenu.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import lib.core.media.AudioPlayer;
import lib.sdk.billing.store.SaveManager;

public class GameMidlet extends MIDlet {
	
	/**
	 * Cleared at the end of startApp, so later startApp calls take the resume branch.
	 */
	private boolean firstStart = true;
	private GameController game = null;
	private Resources gameData;
	public static MIDlet instance = null;
	private static SaveManager saveStore;
	private static TrialMenu trialMenu;
	private static Display display;
	/**
	 * Remaining trial plays. Only consumeLife lowers it, and only while unregistered; checkTrial
	 * clamps it at 0.
	 */
	public static int lives = 15;
	/**
	 * The index is the game's level number and the value is the id given to SaveManager, so
	 * startLevel accepts only 0 to 15.
	 */
	private static int[] levelIds = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};

	
	public GameMidlet() {
		// saveStore exists from construction, but its init call happens only in startApp.
		saveStore = new SaveManager();
	}
	
	protected void destroyApp(boolean unconditional) {}
	
	protected void pauseApp() {
		if (AudioPlayer.instance != null) {
			AudioPlayer.stop();
		}
		// Set here and cleared by the resume branch of startApp.
		game.paused = true;
	}
	
	protected void startApp() {
		instance = this;
		
		try {
		    
		    if (firstStart || game == null) {
				gameData = new Resources();
				Resources.loadResources();
		    	
				game = new GameController(gameData);
				game.running = true;
				game.gameThread = new Thread(game);
				// The game thread is already running before its screen is made current.
				game.gameThread.start();
				
				if (game.state == 1) {
					game.screen.loadResources();
				}
				
				Display.getDisplay(instance).setCurrent(game.screen);
				
				RecordStore recordStore = null;
				try
				{
					// Passing false means the store is not created; a missing store throws
					// RecordStoreNotFoundException, which is handled below by calling
					// game.saveState().
					recordStore = RecordStore.openRecordStore("SAVE_BALANCE_STORE", false);
					if (recordStore != null && recordStore.getNumRecords() > 0)
					{
						// Record layout: boolean saved-game flag, int count and that many wins,
						// int count and that many losses, then int lives. The reads must keep
						// this order.
						byte[] data = recordStore.getRecord(1);
						ByteArrayInputStream byteInput = null;
						DataInputStream input = null;
						byteInput = new ByteArrayInputStream(data);
						input = new DataInputStream(byteInput);
						// Any read failure, such as a truncated record, is swallowed; fields read
						// before the failure keep their new values, for example a wins array
						// already replaced.
						try {
							game.gameData.hasSavedGame = input.readBoolean();
							int size = input.readInt();
							// The stored count sets the array length, so it can differ from the
							// default of three entries.
							game.gameData.wins = new int[size];
							for (int i=0; i<game.gameData.wins.length;i++) {
								game.gameData.wins[i] = input.readInt();
							}
							size = input.readInt();
							game.gameData.losses = new int[size];
							for (int i=0; i<game.gameData.losses.length;i++) {
								game.gameData.losses[i] = input.readInt();
							}
							lives = input.readInt();
							
						} catch (Exception e) {} finally {
							
							try {
								if (input != null) {
									input.close();
								}
							} catch (IOException io) {
							} finally {
								try {
									if (byteInput != null) {
										byteInput.close();
									}
								} catch (IOException io) {}
							}
						}
					}
				}
				catch (RecordStoreNotFoundException exception)
				{
					game.saveState();
				}
				catch (RecordStoreException exception)
				{
					exception.printStackTrace();
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
				finally
				{
					if (recordStore != null)
					{
						try
						{
							recordStore.closeRecordStore();
						}
						catch (RecordStoreException exception) {}
					}
				}
			
				try {
				    display = Display.getDisplay(this);
				    saveStore.init(this, this.game.screen, null);
					trialMenu = new TrialMenu(this, saveStore, display, this.game.screen);
					lives = 15;
					initLevels();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				
		    } else {
		    	//Resuming after a pause
		    	game.paused = false;
		    	Display.getDisplay(instance).setCurrent(game.screen);
		    	if (AudioPlayer.instance != null && game.state == 4) {
		    		// The last argument scales volume by 20, so volume 3 gives 60.
		    		game.gameData.audio.play(2, 200, game.gameData.volume * 100 / 5);
		    	}
		    }
		    
		    // Reached only if nothing threw above; otherwise firstStart stays true and the next
		    // startApp rebuilds everything.
		    firstStart = false;
		    
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
		
	}
	
	public static void resetState() {
		try
		{
			saveStore.unlock();
		}
		catch (Exception e) {}
	}
	
	public static boolean isRegistered() {
		return saveStore.isRegistered();
	}
	
	public static void saveProgress() {
		saveStore.save();
	}
	
	public static void checkTrial() {
		try
		{
			// Clamping to 0 makes showTrialForm show the finished message with Back instead of
			// Try.
			if (lives < 0) {
				lives = 0;
			}
			if (!saveStore.isRegistered()) {
				trialMenu.showTrialForm(lives);
			}
		}
		catch (Exception e) {}
	}
	
	public static void consumeLife() {
		if (!saveStore.isRegistered()) {
			// Registered players never lose lives.
			lives--;
		}
	}
	
	public static void resetLives(boolean reset) {
		if (reset) {
			lives = 15;
		} else {
			lives = 14;
		}
	}
	
	private static void initLevels() {
		// Each level index i is registered with levelIds[i], so level 0 gets id 10.
		for (int i=0;i<levelIds.length;i++) {
			saveStore.registerLevel(levelIds[i], i);
		}
	}
	
	public static void startLevel(int level) {
		saveStore.openLevel(levelIds[level]);
	}
}
