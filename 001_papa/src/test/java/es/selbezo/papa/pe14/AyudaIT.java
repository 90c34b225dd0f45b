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
import es.selbezo.papa.componentes.JMensajesProperties;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import javax.help.JHelp;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 17: help topics, web links and the update check. */
class AyudaIT {

	/** F1 on a field of a page opens the help window at the topic the field names. */
	@Test
	void f1EnUnaCasillaAbreSuTema() throws Exception {
		Pat2014 ventana = Programa.ventana();
		enEdt(() -> buscar(ventana, JButton.class, "accionNuevaDec").doClick());
		Future<String> sinDatos = responder(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
		enEdt(() -> {
			JTextField nombre = buscar(Aplicacion.getmScroll(), JTextField.class, null);
			nombre.setText("ayuda");
			nombre.postActionEvent();
		});
		sinDatos.get(30, SECONDS);
		Programa.esperarLanzar();
		enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionSiguiente").doClick());
		esperar(() -> buscar(ventana, JTextField.class, "NIF1").isShowing());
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
		// Leaves the program as the start left it: the new declaration dropped, the introduction shown.
		Future<String> noGuardar = responder(JMensajesProperties.dameMensaje("BOTON_NO"));
		Future<String> novedades = responder("Aceptar");
		EventQueue.invokeLater(() -> {
			ventana.cerrarDeclaracion();
			ventana.verIntro();
			ventana.cambiarEstadosDeAcciones(0);
		});
		noGuardar.get(30, SECONDS);
		novedades.get(30, SECONDS);
	}

	/** Normativa hands the address built from menu.urlGenerica to the browser program the settings name. */
	@Test
	void unEnlaceWebLlevaSuDireccionAlNavegador(@TempDir Path carpeta) throws Exception {
		Pat2014 ventana = Programa.ventana();
		Path direccion = carpeta.resolve("direccion.txt");
		Path navegador = Files.writeString(carpeta.resolve("navegador.sh"), "#!/bin/sh\necho \"$1\" > " + direccion + "\n");
		assertTrue(navegador.toFile().setExecutable(true));
		Aplicacion.getAeatCFG().escribeEntrada("navegador", "1");
		Aplicacion.getAeatCFG().escribeEntrada("programa navegador", navegador.toString());
		try {
			enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionNormativa").doClick());
			esperar(() -> Files.exists(direccion) && Files.size(direccion) > 0);
			assertEquals("https://www.agenciatributaria.es/AEAT.internet/INTERNET/714/2014/E/NOR.html",
					Files.readString(direccion).trim());
		} finally {
			Aplicacion.getAeatCFG().escribeEntrada("navegador", "0");
		}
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

	/** Runs Ayuda > Buscar actualizaciones with that published version and gives the text of its answer. */
	private static String comprobarVersion(String publicada) throws Exception {
		Pat2014 ventana = Programa.ventana();
		System.setProperty("versprog.version", publicada);
		try {
			Future<String> conectar = responder(Aplicacion.getmResource().getString("dlgActualizar.boton1"));
			Future<String> respuesta = responder("Aceptar");
			JMenuItem buscarVersion = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionActualizaVer"));
			EventQueue.invokeLater(buscarVersion::doClick);
			conectar.get(30, SECONDS);
			return respuesta.get(30, SECONDS);
		} finally {
			System.clearProperty("versprog.version");
		}
	}
}
