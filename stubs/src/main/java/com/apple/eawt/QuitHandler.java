/*
 * Stand-in for Apple's com.apple.eawt (macOS application events): the program reaches it only on
 * macOS. The handlers are handed on to the JDK's java.awt.Desktop.
 */
package com.apple.eawt;

/** Answers the "Quit" item of the macOS application menu. */
public interface QuitHandler {

	void handleQuitRequestWith(AppEvent.QuitEvent evento, QuitResponse respuesta);
}
