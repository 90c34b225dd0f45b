package es.selbezo.papa.componentes;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Text pane used as a caption. Its format gives the font (estilo 0 normal, 1 first-level title, 2
 * second-level title, 3 bold, 4 small; any other value is normal), a line drawn under it (rayado),
 * whether its text can be selected, and struck-through or underlined text.
 */
public class JTextPaneRaya extends JTextPane {

	private static final long serialVersionUID = 1L;

	private int estilo;

	private boolean rayado;

	public JTextPaneRaya() {
		super();
	}

	/** Sets the font style, the line under the pane and whether the text can be selected. */
	public void setFormato(int estilo, boolean rayado, boolean seleccion) {
		setFormato(estilo, rayado, seleccion, false, false);
	}

	/**
	 * Sets the format; textoRayado strikes the text through and textoSeleccion underlines it.
	 */
	public void setFormato(int estilo, boolean rayado, boolean seleccion, boolean textoRayado,
			boolean textoSeleccion) {
		this.estilo = estilo;
		this.rayado = rayado;
		Font base = UIManager.getFont("TextPane.font");
		if (base == null)
			base = getFont();
		float tamanno = base.getSize2D();
		switch (estilo) {
		case AEATJTextPane.TIT_1:
			setFont(base.deriveFont(Font.BOLD, tamanno + 4));
			break;
		case AEATJTextPane.TIT_2:
			setFont(base.deriveFont(Font.BOLD, tamanno + 2));
			break;
		case AEATJTextPane.NEGRITA:
			setFont(base.deriveFont(Font.BOLD));
			break;
		case AEATJTextPane.PEQUENYA:
			setFont(base.deriveFont(Font.PLAIN, tamanno - 2));
			break;
		default:
			setFont(base.deriveFont(Font.PLAIN));
		}
		if (!seleccion)
			setHighlighter(null);
		Style defecto = getStyledDocument().getStyle(StyleContext.DEFAULT_STYLE);
		StyleConstants.setStrikeThrough(defecto, textoRayado);
		StyleConstants.setUnderline(defecto, textoSeleccion);
		repaint();
	}

	public int getEstilo() {
		return estilo;
	}

	public boolean isRayado() {
		return rayado;
	}

	/** Paints the text and, when rayado, a line along the bottom edge. */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (rayado) {
			g.setColor(getForeground());
			g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
		}
	}
}
