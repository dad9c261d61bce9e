package lib.sdk.billing.store;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the billing and activation SDK, which can't be had. It has nothing to sell: the
 * game is never registered, and the SDK's purchase and menu screens leave the game where it is.
 */
public class SaveManager {

	public void init(MIDlet midlet, Displayable screen, Object options) {
	}

	/** Always false: nothing is bought through this stand-in. */
	public boolean isRegistered() {
		return false;
	}

	/** The SDK's purchase screen. */
	public void unlock() {
	}

	/** The SDK's own menu. */
	public void save() {
	}

	/** Registers the key code that the SDK knows by index. */
	public void registerLevel(int code, int index) {
	}

	/** A key that the player pressed, handed to the SDK. */
	public void openLevel(int code) {
	}
}
