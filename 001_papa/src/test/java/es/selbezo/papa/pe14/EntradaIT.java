package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.escribir;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.mostrado;
import static es.selbezo.papa.pe14.Programa.pulsar;
import static es.selbezo.papa.pe14.Programa.responder;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATCalc;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.ObjetoCombo;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgBonAutCat;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgGestor;
import es.selbezo.papa.pe14.gui.JPanelA2Inmueble;
import es.selbezo.papa.pe14.gui.JPanelAInmueblesUrbana;
import es.selbezo.papa.pe14.gui.JPanelDPRepresentante;
import es.selbezo.papa.pe14.gui.JPanelDatosVivienda;
import es.selbezo.papa.pe14.gui.JPanelDeudas;
import es.selbezo.papa.pe14.gui.JPanelEDepositos;
import es.selbezo.papa.pe14.gui.JPanelGAcciones;
import es.selbezo.papa.pe14.gui.JPanelLiquidacion2;
import es.selbezo.papa.pe14.gui.JPanelSujetoPasivo;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Data entry on the pages and record dialogs, the rules, totals and liquidation, and the
 * errors list; the binding of those pages and dialogs, and where these jobs reach
 * them (a message of ValidacionesComun.dialogo, the CLAVSITE combo).
 */
class EntradaIT {

	/** A value typed into a row of JPanelDeudas reaches the engine, its total and the liquidation; the row's dialog starts from it. */
	@Test
	void unValorTecleadoEnUnaFilaLlegaAlMotorASuTotalYALaLiquidacion() throws Exception {
		nueva("Fila");
		escribir(pagina(JPanelEDepositos.class), "EVAL", "1360000");
		JPanelDeudas deudas = pagina(JPanelDeudas.class);
		escribir(deudas, "DEUVAL", "30000");
		assertEquals("30000.0", motor().obtenerPartidaString("DEUVAL"));
		assertEquals("30000.0", motor().obtenerPartidaString("DEUDAS"));
		// General scale (no community): BL 1330000 - 700000 = 630000; 835.63 + 295747.12 x 0.5 % = 2314.37.
		assertEquals(1330000, valor("BI"));
		assertEquals(2314.37, valor("CING"), 0.005);

		JDlgGestor dialogo = abrir(deudas, "DEUDES", JDlgGestor.class);
		assertEquals("30000,00", enEdt(() -> buscar(dialogo, JTextField.class, "DEUVALDLG").getText()));
		escribir(dialogo, "DEUDESDLG", "Pr\u00e9stamo");
		pulsar(dialogo, "Aceptar");
		esperar(() -> !dialogo.isShowing());
		assertEquals("PR\u00c9STAMO", enEdt(() -> buscar(deudas, JTextField.class, "DEUDES").getText()));
		assertEquals("PR\u00c9STAMO", motor().obtenerPartidaString("DEUDES"));
	}

	/**
	 * A record added in JDlgA1Inmueble and accepted lands in its table, its total and the page; an
	 * incomplete record is refused with ValidacionesComun's message, and Cancelar puts the engine back.
	 */
	@Test
	void unRegistroAceptadoEnSuDialogoLlegaASuTablaYCancelarLoDeshace() throws Exception {
		nueva("Registro");
		JPanelAInmueblesUrbana pagina = pagina(JPanelAInmueblesUrbana.class);
		JDlgGestor dialogo = abrir(pagina, "A1CL", JDlgGestor.class);
		List<String> situaciones = enEdt(() -> claves(buscar(dialogo, JComboBox.class, "A1CLSITDLG")));
		assertEquals(List.of("", "1", "2", "3", "4"), situaciones, "the situations of CLAVSITE");
		elegir(dialogo, "A1CLDLG", "P");
		elegir(dialogo, "A1CLSITDLG", "3");
		escribir(dialogo, "A1SITDLG", "Calle Mayor 5");
		escribir(dialogo, "A1VALDLG", "350000");
		assertEquals("Clave", enEdt(() -> buscar(dialogo, JTable.class, null).getColumnName(1)));
		pulsar(dialogo, "Aceptar");
		esperar(() -> !dialogo.isShowing());
		assertEquals(1, motor().recordCount("A1INMUEBLES/DATO"));
		assertEquals("P", motor().obtenerPartidaString("A1CL"));
		assertEquals("350000.0", motor().obtenerPartidaString("A1VAL"));
		assertEquals(300000, valor("TA1EX"), "exempt up to 300000");
		assertEquals(50000, valor("BNU"));
		assertEquals("350000,00", enEdt(() -> buscar(pagina, JTextField.class, "A1VAL").getText()));

		JDlgGestor otro = abrir(pagina, "A1CL", JDlgGestor.class);
		escribir(otro, "A1VALDLG", "100000");
		enEdt(() -> boton(otro, "Nuevo").doClick());
		escribir(otro, "A1VALDLG", "5000");
		Future<String> rechazo = responder("Aceptar");
		pulsar(otro, "Aceptar");
		assertEquals(JMensajesProperties.dameMensaje("100R435"), rechazo.get(30, SECONDS));
		assertTrue(enEdt(otro::isShowing));
		pulsar(otro, "Cancelar");
		esperar(() -> !otro.isShowing());
		assertEquals(1, motor().recordCount("A1INMUEBLES/DATO"));
		assertEquals("350000.0", motor().obtenerPartidaString("A1VALDLG"));
		assertEquals(350000, valor("TA1"));
	}

	/**
	 * The record dialog of page A2 takes three records and loses the last; after Aceptar
	 * the page shows the two left at once, laid out in its table.
	 */
	@Test
	void laTablaDeLaPaginaMuestraSusRegistrosAlAceptar() throws Exception {
		nueva("Tabla");
		JPanelAInmueblesUrbana pagina = pagina(JPanelAInmueblesUrbana.class);
		JDlgGestor dialogo = abrir(pagina, "A2CL", JDlgGestor.class);
		for (String valor : new String[] { "300000", "400000", "200000" }) {
			if (!valor.equals("300000")) {
				enEdt(() -> boton(dialogo, "Nuevo").doClick());
			}
			elegir(dialogo, "A2CLDLG", "P");
			elegir(dialogo, "A2TIPDLG", "V");
			elegir(dialogo, "A2CLSITDLG", "3");
			escribir(dialogo, "A2SITDLG", "Calle " + valor);
			escribir(dialogo, "A2VALDLG", valor);
		}
		Future<String> borrar = responder("Aceptar");
		EventQueue.invokeLater(() -> boton(dialogo, "Borrar").doClick());
		borrar.get(30, SECONDS);
		pulsar(dialogo, "Aceptar");
		esperar(() -> !dialogo.isShowing());
		assertEquals(700000, valor("TA2"));
		enEdt(() -> null);
		assertEquals(List.of("300000,00", "400000,00"), enEdt(() -> filas(pagina)));
	}

	/**
	 * The calculator's result copied into the whole-number field of the disability [9]
	 * lands there as a whole number and reaches the engine.
	 */
	@Test
	void elResultadoDeLaCalculadoraEntraEnUnCampoEntero() throws Exception {
		nueva("Calculadora");
		JPanelSujetoPasivo sujeto = pagina(JPanelSujetoPasivo.class);
		JTextField minusvalia = enEdt(() -> buscar(sujeto, JTextField.class, "MIN"));
		enEdt(() -> minusvalia.requestFocus());
		esperar(minusvalia::isFocusOwner);
		Programa.menu("accionCalculadora");
		AEATCalc calculadora = mostrado(AEATCalc.class);
		for (String tecla : new String[] { "2", "5", "*", "2" }) {
			pulsar(calculadora, tecla);
		}
		pulsar(calculadora, Programa.texto("menu.copiar"));
		// The result goes into the field when it gets the focus back.
		esperar(() -> !calculadora.isShowing());
		enEdt(() -> minusvalia.requestFocus());
		esperar(minusvalia::isFocusOwner);
		assertEquals("50", enEdt(() -> minusvalia.getText()));
		enEdt(() -> minusvalia.postActionEvent());
		assertEquals("50", motor().obtenerPartidaString("MIN"));
	}

	/**
	 * The liquidation of a case worked by hand, in Catalonia (09) with its regional bonus: two
	 * properties (the dwelling, 250000, exempt), a deposit, shares and a debt typed into the pages.
	 * TBD 900000 + 60000 + 400000 = 1360000; BI 1330000; BL 1330000 - 500000 = 830000; CI29 on the
	 * Catalan scale 2632.21 + 161500.25 x 0.945 % = 4158.39; bonus 100000 / 1330000 x 4158.39 = 312.66,
	 * of which 99 % = 309.53; to pay 4158.39 - 309.53 = 3848.86.
	 */
	@Test
	void laLiquidacionDeUnCasoConocidoConBonificacionAutonomica() throws Exception {
		nueva("Liquidacion");
		elegir(pagina(JPanelSujetoPasivo.class), "C1", "09");
		JPanelAInmueblesUrbana inmuebles = pagina(JPanelAInmueblesUrbana.class);
		escribir(inmuebles, "A1VAL", "250000");
		escribir(inmuebles, "A2VAL", "900000");
		escribir(pagina(JPanelEDepositos.class), "EVAL", "60000");
		escribir(pagina(JPanelGAcciones.class), "G1VAL", "400000");
		escribir(pagina(JPanelDeudas.class), "DEUVAL", "30000");
		JDlgBonAutCat bonificacion = abrir(pagina(JPanelLiquidacion2.class), "BONAUT", JDlgBonAutCat.class);
		escribir(bonificacion, "CBABD", "100000");
		pulsar(bonificacion, "Aceptar");
		esperar(() -> !bonificacion.isShowing());
		assertEquals(1360000, valor("TBD"));
		assertEquals(1330000, valor("BI"));
		assertEquals(830000, valor("BL"));
		assertEquals(4158.39, valor("CI29"), 0.005);
		assertEquals(309.53, valor("BONAUT"), 0.005);
		assertEquals(3848.86, valor("CING"), 0.005);
		assertEquals(3848.86, valor("IDIMPORTE"), 0.005);
	}

	/**
	 * The rules of the identification and domicile pages: exclusive flags clear each other, a part
	 * of the page reports the content typed into it, the
	 * chosen domicile type stays chosen when clicked again, "S/N" empties and disables the number,
	 * and a number type enables it again.
	 */
	@Test
	void lasReglasDeLasPaginasDeDatosPersonales() throws Exception {
		nueva("Reglas");
		JPanelSujetoPasivo sujeto = pagina(JPanelSujetoPasivo.class);
		escribir(sujeto, "ZX1", "X");
		escribir(sujeto, "ZX2", "X");
		assertEquals("false", motor().obtenerPartidaString("ZX1"));
		assertEquals("", enEdt(() -> buscar(sujeto, JTextField.class, "ZX1").getText()));
		escribir(sujeto, "ZDNIR", "12345678Z");
		assertTrue(enEdt(() -> buscar(sujeto, JPanelDPRepresentante.class, null).tieneContenido()), "the representative part sees its NIF");
		JPanelDatosVivienda domicilio = pagina(JPanelDatosVivienda.class);
		enEdt(() -> buscar(domicilio, AbstractButton.class, "NAC").doClick());
		enEdt(() -> buscar(domicilio, AbstractButton.class, "NAC").doClick());
		assertTrue(enEdt(() -> buscar(domicilio, AbstractButton.class, "NAC").isSelected()), "a second click keeps the choice");
		assertEquals("true", motor().obtenerPartidaString("NAC"));
		escribir(domicilio, "ZNUMDLG", "5");
		escribir(domicilio, "ZTIPNUMDLG", "S/N");
		assertEquals("", motor().obtenerPartidaString("ZNUMDLG"));
		assertFalse(enEdt(() -> buscar(domicilio, JTextField.class, "ZNUMDLG").isEnabled()));
		escribir(domicilio, "ZTIPNUMDLG", "NUM");
		assertTrue(enEdt(() -> buscar(domicilio, JTextField.class, "ZNUMDLG").isEnabled()));
	}

	/**
	 * Herramientas - Errores lists the declaration's current errors: a bad NIF with its message and,
	 * from the declaration checks, the missing name (714R007); each is gone once its value is
	 * corrected.
	 */
	@Test
	void unErrorSeListaYSeBorraAlCorregirlo() throws Exception {
		nueva("Errores");
		JPanelSujetoPasivo sujeto = pagina(JPanelSujetoPasivo.class);
		escribir(sujeto, "NIF1", "12345678A");
		escribir(sujeto, "APELL1", "GARCIA");
		String nif = "Error: " + JMensajesProperties.dameMensaje("WIN004");
		String nombre = "Error: " + JMensajesProperties.dameMensaje("714R007");
		List<String> lista = errores();
		assertTrue(lista.contains(nif) && lista.contains(nombre), lista.toString());
		escribir(sujeto, "NIF1", "12345678Z");
		escribir(sujeto, "NOMBRE1", "ANA");
		lista = errores();
		assertFalse(lista.contains(nif) || lista.contains(nombre), lista.toString());
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}

	private static IMotor motor() {
		return Aplicacion.getMotorReglas();
	}

	private static double valor(String partida) {
		return Double.parseDouble(motor().obtenerPartidaString(partida));
	}

	/** A new declaration with the concepts A, E, G and Deudas chosen; ends on the first page. */
	private static void nueva(String nombre) throws Exception {
		Programa.nueva(nombre + " " + System.nanoTime(), "CBA1", "CBE", "CBG1", "CBDEU");
	}

	/** Shows the page of that class, as a node of the sections tree does, and gives it. */
	private static <T extends JPanel> T pagina(Class<T> clase) throws Exception {
		return enEdt(() -> {
			List<JPanel> paginas = Aplicacion.getmListaPanelesVisualizacion();
			for (int i = 0; i < paginas.size(); i++) {
				if (clase.isInstance(paginas.get(i))) {
					Aplicacion.getmPanelBotones().cambiarDialogo(i);
					return clase.cast(paginas.get(i));
				}
			}
			throw new AssertionError(clase.getSimpleName() + " is not shown");
		});
	}

	/** Chooses the item with that key in the combo of that name. */
	private static void elegir(Container raiz, String combo, String clave) throws Exception {
		enEdt(() -> {
			JComboBox<?> c = buscar(raiz, JComboBox.class, combo);
			c.setSelectedIndex(claves(c).indexOf(clave));
		});
		enEdt(() -> { });
	}

	private static List<String> claves(JComboBox<?> combo) {
		List<String> claves = new ArrayList<>();
		for (int i = 0; i < combo.getItemCount(); i++) {
			claves.add(((ObjetoCombo) combo.getItemAt(i)).getsClave());
		}
		return claves;
	}

	/** Presses a key in the launch field of that name and gives the dialog it opens. */
	private static <T extends Window> T abrir(Container raiz, String campo, Class<T> tipo) throws Exception {
		JTextField f = enEdt(() -> buscar(raiz, JTextField.class, campo));
		EventQueue.invokeLater(() -> f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				KeyEvent.VK_A, 'a')));
		return mostrado(tipo);
	}

	/** The button under raiz with that tip, such as a toolbar button of a record dialog; null when none. */
	private static JButton boton(Container raiz, String tip) {
		for (Component c : raiz.getComponents()) {
			JButton b = c instanceof JButton && tip.equals(((JButton) c).getToolTipText()) ? (JButton) c
					: c instanceof Container ? boton((Container) c, tip) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** The texts of the A2VAL fields of the rows laid out on the page, in order. */
	private static List<String> filas(Container raiz) {
		List<String> filas = new ArrayList<>();
		for (Component c : raiz.getComponents()) {
			JTextField valor = c instanceof JPanelA2Inmueble && c.isVisible() ? buscar((Container) c, JTextField.class, "A2VAL") : null;
			if (valor != null && valor.getHeight() > 0) {
				filas.add(valor.getText());
			} else if (c instanceof Container && !(c instanceof JPanelA2Inmueble)) {
				filas.addAll(filas((Container) c));
			}
		}
		return filas;
	}

	/** Opens Herramientas - Errores, gives the lines it lists and closes it. */
	private static List<String> errores() throws Exception {
		Programa.menu("accionErrores");
		List<String> lineas = Programa.listaDeErrores();
		return lineas.subList(1, lineas.size());
	}
}
