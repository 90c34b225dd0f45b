package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Color;
import java.awt.Cursor;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;

/**
 * Button drawn as a link: no frame or background, blue text and a hand cursor. Built with an
 * address, a click opens it in the browser.
 */
public class JHyperlink extends JButton {

	private static final long serialVersionUID = 1L;

	/** A link whose action the caller adds. */
	public JHyperlink() {
		super();
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/** A link showing texto that opens url; a url that is not a valid address is refused. */
	public JHyperlink(String texto, final String url) throws URISyntaxException {
		this();
		final URI destino = new URI(url);
		setText(texto);
		setToolTipText(url);
		addActionListener(e -> {
			try {
				AEATBrowserLauncher.show(destino.toString(), Aplicacion.getAeatCFG());
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal("No se puede abrir " + url, ex);
			}
		});
	}
}
