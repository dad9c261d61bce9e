import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/** Starts GameMidlet in MicroEmulator, headless and in-process, and plays it through keys and commands. */
public class Emulator {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SELECT = -6, BACK = -7;
	public static GameMidlet midlet;
	public static GameController game;

	public static void launch(String rms) throws Exception {
		GameMidlet.instance = null;
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--device", "device/device.xml", "GameMidlet"});
		await("the MIDlet starts", () -> GameMidlet.instance != null && get(GameMidlet.instance, "game") != null
				&& Display.getDisplay(GameMidlet.instance).getCurrent() != null);
		midlet = (GameMidlet) GameMidlet.instance;
		game = (GameController) get(midlet, "game");
	}

	/** Launches and plays through logo, title, trial form and sound question to the main menu. */
	public static void toMainMenu() throws Exception {
		launch("memory");
		await("the title", () -> game.state == 2);
		press(FIRE);
		await("the trial form", () -> current() instanceof Form);
		command("Try");
		await("the sound question", () -> game.state == 3 && current() == game.input);
		press(FIRE);
		await("the main menu", () -> game.state == 4);
	}

	public static void press(int key) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
	}

	/** Presses key and waits for what it should bring. */
	public static void press(int key, String what, Callable<Boolean> done) throws Exception {
		press(key);
		await(what, done);
	}

	/** Moves the menu cursor down to item and fires it. */
	public static void choose(int item) throws Exception {
		while (game.menuItems[game.cursor] != item) {
			int at = game.cursor;
			press(DOWN, "the cursor moves", () -> game.cursor != at);
		}
		press(FIRE);
	}

	public static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Runs the current form's command with this label, as the host does for a soft key. */
	public static void command(String label) throws Exception {
		Displayable form = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector list = (Vector) commands.invoke(form);
		for (int i = 0; i < list.size(); i++) {
			Command command = (Command) list.elementAt(i);
			if (command.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, form);
				return;
			}
		}
		fail("no command " + label + " on " + form);
	}

	public static String[] labels(Displayable form) throws Exception {
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector list = (Vector) commands.invoke(form);
		String[] labels = new String[list.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = ((Command) list.elementAt(i)).getLabel();
		}
		return labels;
	}

	public static void await(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what + " (state " + game.state + ", selection " + game.selection + ")");
			}
			Thread.sleep(20);
		}
	}

	public static Object get(Object owner, String name) throws Exception {
		Class type = owner instanceof Class ? (Class) owner : owner.getClass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner instanceof Class ? null : owner);
	}
}
