package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.responder;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import javax.help.JHelp;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Help topics and the update check (its web links: PreferenciasIT, with the browser chosen). */
class AyudaIT {

	/** F1 on a field of a page opens the help window at the topic the field names. */
	@Test
	void f1EnUnaCasillaAbreSuTema() throws Exception {
		Pat2014 ventana = Programa.ventana();
		Programa.nueva("ayuda");
		Point nif = enEdt(() -> {
			JTextField campo = buscar(ventana, JTextField.class, "NIF1");
			Point p = campo.getLocationOnScreen();
			p.translate(campo.getWidth() / 2, campo.getHeight() / 2);
			return p;
		});
		Robot robot = new Robot();
		robot.mouseMove(nif.x, nif.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		esperar(() -> buscar(ventana, JTextField.class, "NIF1").isFocusOwner());
		robot.keyPress(KeyEvent.VK_F1);
		robot.keyRelease(KeyEvent.VK_F1);
		String tema = Aplicacion.getmResourceAyuda().getString("datosdelsujetopasivo");
		esperar(() -> {
			for (Window w : Window.getWindows()) {
				JHelp ayuda = w.isShowing() ? buscar(w, JHelp.class, null) : null;
				if (ayuda != null && ayuda.getModel().getCurrentID() != null
						&& tema.equals(ayuda.getModel().getCurrentID().id)) {
					w.dispose();
					return true;
				}
			}
			return false;
		});
	}

	/** Buscar actualizaciones tells of the version the setting publishes when it is newer, and of none when equal. */
	@Test
	void laActualizacionDiceSiHayUnaVersionMasReciente() throws Exception {
		assertEquals("Existe una versi\u00f3n m\u00e1s reciente (1.11); la que usa es la 1.10.", comprobarVersion("1.11"));
		assertEquals("Dispone de la \u00faltima versi\u00f3n publicada (1.10).", comprobarVersion("1.10"));
	}

	/** A failed check at start offers the proxy settings once: the next failure says nothing. */
	@Test
	void unFalloDeLaComprobacionSeAvisaUnaVez() throws Exception {
		Pat2014 ventana = Programa.ventana();
		Aplicacion.getAeatCFG().escribeEntrada("proxyerror", "0");
		System.setProperty("versprog.version", "1.x");
		try {
			Future<String> aviso = responder("Cancelar");
			EventQueue.invokeLater(() -> ventana.actualizaVer(false));
			assertTrue(aviso.get(30, SECONDS).contains("No se ha podido comprobar"));
			Future<String> otro = responder("Cancelar");
			enEdt(() -> ventana.actualizaVer(false));
			assertThrows(TimeoutException.class, () -> otro.get(1, SECONDS));
			otro.cancel(true);
		} finally {
			System.clearProperty("versprog.version");
		}
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}

	/** Runs Ayuda > Buscar actualizaciones with that published version and gives the text of its answer. */
	private static String comprobarVersion(String publicada) throws Exception {
		System.setProperty("versprog.version", publicada);
		try {
			Future<String> conectar = responder(Programa.texto("dlgActualizar.boton1"));
			Future<String> respuesta = responder("Aceptar");
			Programa.menu("accionActualizaVer");
			conectar.get(30, SECONDS);
			return respuesta.get(30, SECONDS);
		} finally {
			System.clearProperty("versprog.version");
		}
	}
}
