/*
 * Stand-in for Apple's com.apple.eawt (macOS application events): the program reaches it only on
 * macOS. The handlers are handed on to the JDK's java.awt.Desktop.
 */
package com.apple.eawt;

/** The answer to a quit request, passed on to the JDK's own quit response. */
public class QuitResponse {

	private final java.awt.desktop.QuitResponse respuesta;

	QuitResponse(java.awt.desktop.QuitResponse respuesta) {
		this.respuesta = respuesta;
	}

	/** The application stays open. */
	public void cancelQuit() {
		respuesta.cancelQuit();
	}
}
