package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATLogger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * The introduction page shown at start and from "Ver introducción": an HTML page shipped with the
 * program. The bundle key "intro.pagina" names the page of the current language, a resource
 * beside this class. In the page area it takes the area's width, so its text wraps, and at least its height.
 */
public class JPanelIntroduccionHtml extends JPanel implements Scrollable {

	private static final long serialVersionUID = 1L;

	private final JEditorPane pagina = new JEditorPane();

	public JPanelIntroduccionHtml() {
		super(new BorderLayout());
		setName("@JPanelIntroduccionHtml");
		pagina.setContentType("text/html");
		pagina.setEditable(false);
		add(pagina, BorderLayout.CENTER);
		traducirEspecial();
		ponerColores();
	}

	/** Paints the page with the program's current background colour. */
	public void ponerColores() {
		setBackground(Constantes.getColorBK());
		pagina.setBackground(Constantes.getColorBK());
	}

	/**
	 * Loads the page the current language's bundle names; a page that cannot be read is logged and
	 * the previous one stays.
	 */
	public void traducirEspecial() {
		if (Aplicacion.getmResource() == null) {
			return;
		}
		String nombre = Aplicacion.getmResource().getString("intro.pagina");
		try (InputStream in = JPanelIntroduccionHtml.class.getResourceAsStream(nombre)) {
			pagina.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			pagina.setCaretPosition(0);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se pudo cargar la introducci\u00f3n " + nombre, e);
		}
	}

	/** Gives the focus to the page, so it scrolls with the keyboard. */
	public void setInitialFocus() {
		pagina.requestFocusInWindow();
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientacion, int direccion) {
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientacion, int direccion) {
		return orientacion == SwingConstants.VERTICAL ? visible.height : visible.width;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
	}
}
