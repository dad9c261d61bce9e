/*
 * Drives a headless MicroEmulator for tests: startMidlet launches it, press and command inject
 * input through its display access, await polls for the result, and get and set reach private
 * fields by reflection.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/** Starts a game's GameMidlet in MicroEmulator, headless and in-process, and plays it through keys and commands. */
public class Host {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, BACK = -7;
	/** The record store the next start uses: memory, or file under user.home. */
	public static String rms = "memory";

	public static void startMidlet() throws Exception {
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--device", "device/device.xml", "GameMidlet"});
	}

	public static void press(int key) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
	}

	/** Presses key and waits for what it should bring. */
	public static void press(int key, String what, Callable<Boolean> done) throws Exception {
		press(key);
		await(what, done);
	}

	public static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	public static boolean ended(MIDlet midlet) {
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	/** Runs the current screen's command with this label, as the host does for a soft key. */
	public static void command(String label) throws Exception {
		Displayable screen = current();
		Vector list = commands(screen);
		for (int i = 0; i < list.size(); i++) {
			Command command = (Command) list.elementAt(i);
			if (command.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, screen);
				return;
			}
		}
		fail("no command " + label + " on " + screen);
	}

	public static String[] labels(Displayable screen) throws Exception {
		Vector list = commands(screen);
		String[] labels = new String[list.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = ((Command) list.elementAt(i)).getLabel();
		}
		return labels;
	}

	private static Vector commands(Displayable screen) throws Exception {
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		return (Vector) commands.invoke(screen);
	}

	public static void await(String what, Callable<Boolean> condition) throws Exception {
		// Checks every 20 ms for up to 30 seconds; a condition that is already true returns at
		// once.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	public static Object get(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public static void set(Class type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
