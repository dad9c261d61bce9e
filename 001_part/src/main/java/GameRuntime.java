import com.mgie.hkmj.MJGame;

/**
 * The game's runtime loop. Every RUN_STEP_TIME ms, unless the MIDlet is paused or another screen
 * (the buy page, the nickname box) is over the game's, it moves the timed screens on, plays the
 * hand, and repaints. It ends once the game has quit.
 */
public class GameRuntime extends Thread implements GameConfig
{
	/** The steps that the logo and the thanks page stay up. */
	static final int SHOW_STEPS = 10;

	public GameResource res;

	public void run()
	{
		while(!res.isQuit)
		{
			try { Thread.sleep(RUN_STEP_TIME); } catch(InterruptedException e) {}
			if(GameMidlet.isPaused || !res.display.isShown()) continue;
			synchronized(res.display)
			{
				step();
			}
			res.display.repaint();
		}
	}

	void step()
	{
		switch(res.gameState)
		{
			case STATE_FLOW_LOGO:
				if(++res.frameCount > SHOW_STEPS) res.midlet.showMainMenu();
				break;
			case STATE_GAME:
				res.checkTryAndBuy();
				if(res.mjGame.gameState == MJGame.STATE_DRAWN) res.display.initState(STATE_GAME_RESULT_DRAW);
				break;
			case STATE_FLOW_EXIT_THANKS:
				if(++res.frameCount > SHOW_STEPS)
				{
					res.isQuit = true;
					GameMidlet.quitApp();
				}
				break;
		}
	}
}
