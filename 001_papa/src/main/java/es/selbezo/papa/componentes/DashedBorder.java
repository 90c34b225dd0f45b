package es.selbezo.papa.componentes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import javax.swing.border.AbstractBorder;

/** Dashed line around a component, such as the focus mark of a check box. */
public class DashedBorder extends AbstractBorder {

	private static final long serialVersionUID = 1L;

	private final Color color;
	private final int grosor;
	private final int trazo;

	/**
	 * @param color colour of the line
	 * @param grosor thickness of the line in pixels
	 * @param trazo length of each dash and of each gap, in pixels
	 */
	public DashedBorder(Color color, int grosor, int trazo) {
		this.color = color;
		this.grosor = grosor;
		this.trazo = trazo;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int ancho, int alto) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(color);
			g2.setStroke(new BasicStroke(grosor, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
					new float[] { trazo, trazo }, 0f));
			float mitad = grosor / 2f;
			g2.draw(new Rectangle2D.Float(x + mitad, y + mitad, ancho - grosor, alto - grosor));
		} finally {
			g2.dispose();
		}
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(grosor, grosor, grosor, grosor);
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		insets.set(grosor, grosor, grosor, grosor);
		return insets;
	}
}
