/*
 * Stand-in for Apple's com.apple.eawt (macOS application events): the program reaches it only on
 * macOS. The handlers are handed on to the JDK's java.awt.Desktop.
 */
package com.apple.eawt;

/** The application events handed to the handlers. */
public abstract class AppEvent {

	/** The user chose "About". */
	public static class AboutEvent extends AppEvent {
	}

	/** The user asked to quit. */
	public static class QuitEvent extends AppEvent {
	}
}
