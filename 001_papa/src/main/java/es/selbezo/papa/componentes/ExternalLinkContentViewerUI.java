package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.net.URL;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Content viewer of the help window that opens links to web pages (http and https) in the
 * browser the settings choose, and every other link inside the help window.
 */
public class ExternalLinkContentViewerUI extends BasicContentViewerUI {

	private static final long serialVersionUID = 1L;

	public ExternalLinkContentViewerUI(JHelpContentViewer visor) {
		super(visor);
	}

	/** Called by JavaHelp for each content viewer. */
	public static ComponentUI createUI(JComponent c) {
		return new ExternalLinkContentViewerUI((JHelpContentViewer) c);
	}

	@Override
	protected void linkActivated(URL url) {
		String protocolo = url.getProtocol();
		if ("http".equalsIgnoreCase(protocolo) || "https".equalsIgnoreCase(protocolo)) {
			try {
				AEATBrowserLauncher.show(url.toExternalForm(), Aplicacion.getAeatCFG());
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se puede abrir " + url, e);
			}
		} else {
			super.linkActivated(url);
		}
	}
}
