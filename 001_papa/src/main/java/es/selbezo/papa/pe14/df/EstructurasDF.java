package es.selbezo.papa.pe14.df;

import java.awt.Font;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Print structures of the fiscal-data summary: the print options the user chose, kept between the
 * prints of one summary window, and the fonts of the printed page.
 */
public class EstructurasDF {

	private final PrintRequestAttributeSet atributos = new HashPrintRequestAttributeSet();
	private final Font fuenteTitulo = new Font(Font.SANS_SERIF, Font.BOLD, 12);
	private final Font fuenteTexto = new Font(Font.SANS_SERIF, Font.PLAIN, 8);

	/** The options of the print dialog; the dialog updates them in place. */
	public PrintRequestAttributeSet getAtributos() {
		return atributos;
	}

	public Font getFuenteTitulo() {
		return fuenteTitulo;
	}

	/** Font of the column headers and cells. */
	public Font getFuenteTexto() {
		return fuenteTexto;
	}
}
