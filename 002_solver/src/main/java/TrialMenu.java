/*
 * Shows an LCDUI form for the trial prompt, with its text chosen by device locale: "zh" or
 * English. When plays remain, the form offers Buy and Try; otherwise it offers Buy and Back.
 * commandAction sends Buy to store.unlock, Try back to the game screen, and Back to ending the
 * MIDlet. The label and message strings are static and are overwritten in each constructor, so
 * every instance uses the last locale chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import lib.sdk.billing.store.SaveManager;

public final class TrialMenu implements CommandListener {
	/**
	 * These defaults are replaced in the constructor for either locale.
	 */
	private static String trialTitle = "Trial Version";
	private static String trialMessage = "Thank you for playing this ZENTRO game.\nYou can enjoy free trial now.";
	private static String separator = " ";
	private static String finishedMessage = "Trial Version is finished\nPlease press buy to continue";
	private static String buyLabel = "Buy";
	private static String tryLabel = "Try";
	private static String backLabel = "Back";
	
	private String locale = "en";
	private SaveManager store = null;
	private Display display;
	private Form form;
	private Command buyCommand;
	private Command tryCommand;
	private Command backCommand;
	private Displayable returnScreen;
	private GameMidlet midlet;
	
	
	public TrialMenu(GameMidlet midlet, SaveManager store, Display display, Displayable crntDisplay) {
		this.display = display;
		this.store = store;
		this.midlet = midlet;
		
		// The property may be null; toLowerCase then throws, and the catch falls back to "en".
		locale = System.getProperty("microedition.locale");
		try
		{
			locale = locale.toLowerCase();
			// Any locale containing "zh" matches, for example "zh-TW" lower-cased to "zh-tw".
			if (locale.indexOf("zh") >= 0) {
				locale = "zh";
			} else {
				locale = "en";
			}
		}
		catch (Exception e) 
		{
			locale = "en";
		}
		
		if (locale.equals("zh")) {
			trialTitle = "\u8a66\u7528\u7248";
			trialMessage = "\u5e0c\u671b\u60a8\u559c\u6b61\u9019\u500b\u7531ZENTRO\u5e36\u7d66\u60a8\u7684\u624b\u6a5f\u904a\u6232\u3002\n\u60a8\u53ef\u4ee5\u4f5c\u6709\u9650\u5ea6\u8a66\u73a9\u3002 ";
			separator = " ";
			finishedMessage = "\u8a66\u7528\u5b8c\u7562\n\u5982\u679c\u60f3\u64c1\u6709\u5b8c\u6574\u7248\u672c,\u8acb\u6309\u8cfc\u8cb7\u7e7c\u7e8c";
			buyLabel = "\u8cfc\u8cb7";
			tryLabel = "\u8a66\u73a9";
			backLabel = "\u96e2\u958b";
		} else {
			trialTitle = "Trial Version";
			trialMessage = "Thank you for playing this ZENTRO game.\nYou can enjoy free trial now.";
			separator = " ";
			finishedMessage = "Trial Version is finished\nPlease press buy to continue";
			buyLabel = "Buy";
			tryLabel = "Try";
			backLabel = "Back";
		}
		// Buy is an OK command with priority 1, ahead of Try and Back at priority 2.
		buyCommand = new Command(buyLabel, Command.OK, 1);
		tryCommand = new Command(tryLabel, Command.ITEM, 2);
		backCommand = new Command(backLabel, Command.ITEM, 2);
		// Try returns to this screen.
		this.returnScreen = crntDisplay;
	}
		
	
	public final void showTrialForm(int remains) {
		// A new form is built on each call, so commands from earlier calls do not pile up.
		form = null;
		String msg = null;
		form = new Form(trialTitle);

		// Any remains of 0 or less selects the finished text and the Back command.
		if (remains > 0) {
			msg = trialMessage;
			msg = msg + separator;
		}
		else {
			msg = finishedMessage;
		}
		form.append(msg);
		
		form.addCommand(buyCommand);
		if (remains > 0) {
			form.addCommand(tryCommand);
		} else {
			form.addCommand(backCommand);
		}
		form.setCommandListener(this);
		switchScreen(form);
	}
	
	public final void commandAction(Command cmd, Displayable d) {
		if (cmd == buyCommand) {
			// Buy only calls unlock; this method does not switch screens for it.
			store.unlock();
			return;
		} else if (cmd == tryCommand) {
			switchScreen(returnScreen);
			return;
		} else if (cmd == backCommand) {
			// notifyDestroyed ends the MIDlet without calling destroyApp.
			midlet.notifyDestroyed();
		}
	}
	
	private void switchScreen(Displayable d) {
		display.setCurrent(d);
		try
		{
			// Blocks the calling thread for one second after every screen change, including calls
			// from commandAction.
			Thread.sleep(1000L);
		}
		catch (Exception e) {}
	}
}
