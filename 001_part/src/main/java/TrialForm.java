/*
 * Builds the buy page that shows the plays left and offers purchase, more games and exit, then
 * routes each choice to a static GameMidlet call. The labels are read from GameResource.res, so
 * the text must be loaded before the form is built.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import com.bpi.pas.client.PASClient;

/**
 * The trial's buy page: the plays left, purchase and more games through the activation SDK, and,
 * as the trial is over when it shows, exit.
 */
public class TrialForm implements CommandListener, DisplayString
{
	private Display display;
	private Command purchaseCommand;
	private Command moreGamesCommand;
	private Command exitCommand;

	/**
	 * The three commands are made once and shared by every page that is shown later; their
	 * priorities 1 to 3 set their order.
	 */
	public TrialForm(GameMidlet midlet, PASClient client, Display display, Displayable gameScreen)
	{
		this.display = display;
		String[] text = GameResource.res.iGameText;
		purchaseCommand = new Command(text[STRING_PURCHASE], Command.OK, 1);
		moreGamesCommand = new Command(text[STRING_MORE_GAMES], Command.SCREEN, 2);
		exitCommand = new Command(text[STRING_MENU_EXIT], Command.EXIT, 3);
	}

	/**
	 * A new Form is built on each call. The label shows count before max, so count 0 and max 10
	 * read as "0/10".
	 */
	public void showBuyPage(int max, int count)
	{
		String[] text = GameResource.res.iGameText;
		Form form = new Form(text[STRING_PURCHASE]);
		form.append(text[STRING_REMAIN_PLAY_TIME] + " " + count + "/" + max);
		form.addCommand(purchaseCommand);
		form.addCommand(moreGamesCommand);
		form.addCommand(exitCommand);
		form.setCommandListener(this);
		display.setCurrent(form);
	}

	public void commandAction(Command c, Displayable d)
	{
		// Commands are matched by identity, so any command that is not one of the three does
		// nothing.
		if(c == purchaseCommand) GameMidlet.showActivationMainMenu();
		else if(c == moreGamesCommand) GameMidlet.showPlatformRequest();
		else if(c == exitCommand) GameMidlet.quitApp();
	}
}
