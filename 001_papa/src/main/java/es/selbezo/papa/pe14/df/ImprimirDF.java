package es.selbezo.papa.pe14.df;

import es.selbezo.papa.componentes.AEATLogger;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JTable;

/**
 * Prints the fiscal-data summary table with java.awt.print. Creating it asks for the printer in
 * the print dialog and, unless cancelled, prints: every page carries the title and the column
 * headers, then as many rows as fit; the columns keep the proportions they have on screen and
 * text that does not fit its column is cut.
 */
public class ImprimirDF implements Printable {

	private final JTable tabla;
	private final String titulo;
	private final EstructurasDF edf;

	public ImprimirDF(JTable tabla, String titulo, EstructurasDF edf) {
		this.tabla = tabla;
		this.titulo = titulo;
		this.edf = edf;
		PrinterJob trabajo = PrinterJob.getPrinterJob();
		trabajo.setPrintable(this);
		trabajo.setJobName(titulo);
		try {
			if (trabajo.printDialog(edf.getAtributos())) {
				trabajo.print(edf.getAtributos());
			}
		} catch (PrinterException e) {
			AEATLogger.getLogger().fatal("Error al imprimir los datos fiscales", e);
		}
	}

	/** Draws page pagina, or answers NO_SUCH_PAGE past the last row. */
	public int print(Graphics graphics, PageFormat formato, int pagina) {
		Graphics2D g = (Graphics2D) graphics;
		g.translate(formato.getImageableX(), formato.getImageableY());
		int ancho = (int) formato.getImageableWidth();
		int alto = (int) formato.getImageableHeight();

		g.setFont(edf.getFuenteTexto());
		FontMetrics fm = g.getFontMetrics();
		int linea = fm.getHeight() + 2;
		int altoTitulo = g.getFontMetrics(edf.getFuenteTitulo()).getHeight() + linea;
		int filasPorPagina = Math.max(1, (alto - altoTitulo - linea) / linea);
		int primera = pagina * filasPorPagina;
		if (primera >= tabla.getRowCount() && pagina > 0) {
			return NO_SUCH_PAGE;
		}

		int columnas = tabla.getColumnCount();
		int anchoTabla = Math.max(1, tabla.getColumnModel().getTotalColumnWidth());
		int[] x = new int[columnas + 1];
		for (int c = 0; c < columnas; c++) {
			x[c + 1] = x[c] + tabla.getColumnModel().getColumn(c).getWidth() * ancho / anchoTabla;
		}

		g.setColor(Color.BLACK);
		g.setFont(edf.getFuenteTitulo());
		g.drawString(titulo == null ? "" : titulo, 0, g.getFontMetrics().getAscent());
		g.setFont(edf.getFuenteTexto());
		int y = altoTitulo;
		for (int c = 0; c < columnas; c++) {
			celda(g, tabla.getColumnName(c), x[c], y, x[c + 1] - x[c], fm);
		}
		y += linea;
		g.drawLine(0, y - 1, ancho, y - 1);
		for (int f = primera; f < Math.min(tabla.getRowCount(), primera + filasPorPagina); f++) {
			for (int c = 0; c < columnas; c++) {
				Object valor = tabla.getValueAt(f, c);
				celda(g, valor == null ? "" : valor.toString(), x[c], y, x[c + 1] - x[c], fm);
			}
			y += linea;
		}
		return PAGE_EXISTS;
	}

	/** Writes texto in the cell at (x, y), cut to the cell's width. */
	private void celda(Graphics2D g, String texto, int x, int y, int ancho, FontMetrics fm) {
		Graphics recorte = g.create(x, y, Math.max(1, ancho - 2), fm.getHeight() + 2);
		recorte.drawString(texto, 1, fm.getAscent());
		recorte.dispose();
	}
}
