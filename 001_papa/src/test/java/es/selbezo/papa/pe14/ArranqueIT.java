package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;

import java.io.File;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/** The start of the program, its version option and its single instance. */
class ArranqueIT {

	@Test
	void abreLaVentanaPrincipalConLaIntroduccion() throws Exception {
		Pat2014 ventana = Programa.ventana();
		assertEquals(Programa.texto("JDlgAcercade.comp_1"), enEdt(ventana::getTitle));
		assertTrue(enEdt(() -> ventana.getJMenuBar().getMenuCount() > 0 && buscar(ventana, JButton.class, "accionNuevaDec").isShowing()));
		assertInstanceOf(JPanelIntroduccionHtml.class, enEdt(Programa::vista));
		assertFalse(enEdt(() -> Aplicacion.getmScroll().getHorizontalScrollBar().isShowing()), "the page wraps to the area's width");
	}

	/** -v stops before the log and the lock are touched, whether or not the program runs. */
	@Test
	void conMenosVMuestraLaVersionYTermina() throws Exception {
		File log = Programa.INSTALACION.resolve("log/714.log").toFile();
		long antes = log.length();
		assertEquals("version :   1.10", Programa.ejecutar("-v").trim());
		assertEquals(antes, log.length());
	}

	/**
	 * The lock outlives a garbage collection, such as the one that opening a declaration runs; an
	 * empty argument is no option and reaches the lock too.
	 */
	@Test
	void unSegundoArranqueTerminaEnSeguida() throws Exception {
		Programa.ventana();
		System.gc();
		assertEquals("", Programa.ejecutar());
		assertEquals("", Programa.ejecutar(""));
	}
}
