package com.bpi.pas.client;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the activation SDK, which can't be had. It has nothing to sell: the product is
 * never activated, and the SDK's own screens leave the game where it is.
 */
public class PASClient {

	public void initPASClient(MIDlet midlet, Displayable screen, Object options) {
	}

	/** Always false: nothing is activated through this stand-in. */
	public boolean productIsActivated() {
		return false;
	}

	/** The SDK's activation menu. */
	public void showActivationMainMenu() {
	}

	/** The SDK's request to the platform, such as more games. */
	public void showPlatformRequest() {
	}

	/** Registers the key code that the SDK knows by index. */
	public void mapKey(int code, int index) {
	}

	/** A key that the player pressed, handed to the SDK. */
	public void keyPressed(int code) {
	}
}
