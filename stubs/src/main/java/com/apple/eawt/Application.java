/*
 * Stand-in for Apple's com.apple.eawt (macOS application events): the program reaches it only on
 * macOS. The handlers are handed on to the JDK's java.awt.Desktop.
 */
package com.apple.eawt;

import java.awt.Desktop;

/** The running application: installs the handlers of the macOS application menu. */
public class Application {

	private static final Application INSTANCIA = new Application();

	public static Application getApplication() {
		return INSTANCIA;
	}

	/** Installs the "About" handler where the desktop supports one; elsewhere nothing happens. */
	public void setAboutHandler(AboutHandler manejador) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_ABOUT)) {
			Desktop.getDesktop().setAboutHandler(e -> manejador.handleAbout(new AppEvent.AboutEvent()));
		}
	}

	/** Installs the "Quit" handler where the desktop supports one; elsewhere nothing happens. */
	public void setQuitHandler(QuitHandler manejador) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			Desktop.getDesktop().setQuitHandler(
					(e, respuesta) -> manejador.handleQuitRequestWith(new AppEvent.QuitEvent(), new QuitResponse(respuesta)));
		}
	}
}
