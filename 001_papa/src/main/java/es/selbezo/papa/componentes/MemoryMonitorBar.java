/*
 * Each paint reads the Runtime figures afresh; the timer only asks for repaints, and the hierarchy
 * listener starts it when the bar becomes shown and stops it when it is hidden.
 */
package es.selbezo.papa.componentes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.HierarchyEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Bar of the memory the program uses out of the most it may use, with the figures in megabytes,
 * refreshed every second while it is shown.
 */
public class MemoryMonitorBar extends JComponent {

	private static final long serialVersionUID = 1L;
	private static final int MB = 1024 * 1024;

	private final Timer reloj = new Timer(1000, e -> repaint());

	public MemoryMonitorBar() {
		setOpaque(true);
		addHierarchyListener(e -> {
			if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
				if (isShowing()) {
					reloj.start();
				} else {
					reloj.stop();
				}
			}
		});
	}

	@Override
	protected void paintComponent(Graphics g) {
		Runtime rt = Runtime.getRuntime();
		// Used memory is the heap already taken minus its free part.
		long usada = rt.totalMemory() - rt.freeMemory();
		long maxima = rt.maxMemory();
		int ancho = getWidth();
		int alto = getHeight();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, ancho, alto);
		g.setColor(new Color(120, 160, 220));
		// The product is computed in long before dividing: width 200, 64 MB used of 256 MB gives
		// 50 pixels.
		g.fillRect(0, 0, (int) (ancho * usada / maxima), alto);
		g.setColor(Color.GRAY);
		g.drawRect(0, 0, ancho - 1, alto - 1);
		String texto = usada / MB + " MB / " + maxima / MB + " MB";
		g.setColor(Color.BLACK);
		int x = (ancho - g.getFontMetrics().stringWidth(texto)) / 2;
		// Centres the text's baseline vertically between ascent and descent.
		int y = (alto + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
		g.drawString(texto, x, y);
	}
}
