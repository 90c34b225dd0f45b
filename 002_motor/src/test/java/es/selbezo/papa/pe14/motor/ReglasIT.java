package es.selbezo.papa.pe14.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import com.aeat.Configuracion.RegError;
import com.aeat.Utilidades.FreezerMotor;
import com.aeat.motorreglas.Motor.FactoriaMotor;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.IMotorListener;

/**
 * Runs Reglas as the program does: the engine reads the model from the built MotorPatr2014.jar and
 * loads the rules class it names. The model's validator lives in the program, so it is absent here
 * and rules that need it are not exercised.
 */
class ReglasIT {

	private static final String JAR = Paths.get("target", "MotorPatr2014.jar").toAbsolutePath().toString();
	private static final String A1 = "A1INMUEBLES/DATO";

	/** A new declaration as the program opens it: an empty document and one PATR2014 record. */
	private static IMotor nuevaDeclaracion() throws Exception {
		IMotor motor = FactoriaMotor.crearMotor(JAR, DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
		motor.anniadirRegistro("PATR2014");
		return motor;
	}

	@Test
	void marcarZ1DesmarcaZ2yZ3() throws Exception {
		IMotor motor = nuevaDeclaracion();
		motor.establecerPartida("Z2", true);
		motor.establecerPartida("Z3", true);

		assertTrue(motor.partidaModificada("Z1", true));
		assertEquals("false", motor.obtenerPartidaString("Z2"));
		assertEquals("false", motor.obtenerPartidaString("Z3"));
	}

	@Test
	void sinNumeroDesactivaYVaciaElNumero() throws Exception {
		IMotor motor = nuevaDeclaracion();
		motor.establecerPartida("ZNUMDLG", "12");

		motor.partidaModificada("ZTIPNUMDLG", "S/N");
		assertEquals(254, motor.obtenerEstado("ZNUMDLG"));
		assertEquals("", motor.obtenerPartidaString("ZNUMDLG"));

		motor.establecerPartida("ZNUMDLG", "7");
		motor.partidaModificada("ZTIPNUMDLG", "NUM");
		assertEquals(255, motor.obtenerEstado("ZNUMDLG"));
		assertEquals("7", motor.obtenerPartidaString("ZNUMDLG"));
	}

	/** The total arrives as text the way CalculosPatrimonio writes it: ""+double. */
	@Test
	void exentoDeLaViviendaHasta300000() throws Exception {
		IMotor motor = nuevaDeclaracion();

		motor.partidaModificada("TA1", "" + 1.0E7);
		assertEquals("10000000.0", motor.obtenerPartidaString("TA1"));
		assertEquals("300000.0", motor.obtenerPartidaString("TA1EX"));
		assertEquals("9700000.0", motor.obtenerPartidaString("TA1NOEX"));

		motor.partidaModificada("TA1", "250000");
		assertEquals("250000.0", motor.obtenerPartidaString("TA1EX"));
		assertEquals("0.0", motor.obtenerPartidaString("TA1NOEX"));
		assertEquals("0.0", motor.obtenerPartidaString("BNU"));
	}

	/** A debt typed into a row updates the table's total, and the total's rules give the base (regla150). */
	@Test
	void deudaDeUnaFilaActualizaTotalYBase() throws Exception {
		IMotor motor = nuevaDeclaracion();
		motor.partidaModificada("TA2", "5000");
		motor.anniadirRegistro("DEUDAS/DATO");
		motor.partidaModificada("DEUVAL", "1000");
		motor.anniadirRegistro("DEUDAS/DATO");
		motor.partidaModificada("DEUVAL", "500.5");

		assertEquals("1500.5", motor.obtenerPartidaString("DEUDAS"));
		assertEquals("3499.5", motor.obtenerPartidaString("BI"));
		assertEquals(2, motor.getPosicion("DEUDAS/DATO"));
	}

	@Test
	void tablaDeInmueblesRecorridaConElCursor() throws Exception {
		IMotor motor = nuevaDeclaracion();
		for (String valor : new String[] { "100", "200", "300" }) {
			motor.anniadirRegistro(A1);
			motor.establecerPartida("A1VAL", valor);
			motor.establecerPartida("A1RCDLG", "RC" + valor);
		}

		double suma = 0;
		for (long pos = motor.moveFirst(A1), anterior = 0; pos != anterior; anterior = pos, pos = motor.moveNext(A1))
			suma += Double.parseDouble(motor.obtenerPartidaString("A1VAL"));
		assertEquals(600.0, suma);
		assertEquals(3, motor.getPosicion(A1));
		assertEquals(3, motor.move(A1, 7));

		motor.move(A1, 2);
		motor.partidaModificada("A1CLSITDLG", "3");
		assertEquals(254, motor.obtenerEstado("A1RCDLG"));
		assertEquals("", motor.obtenerPartidaString("A1RCDLG"));
		motor.move(A1, 1);
		assertEquals(255, motor.obtenerEstado("A1RCDLG"));
		assertEquals("RC100", motor.obtenerPartidaString("A1RCDLG"));

		motor.move(A1, 2);
		motor.borrarRegistro(A1);
		assertEquals(2, motor.recordCount(A1));
		assertEquals("300.0", motor.obtenerPartidaString("A1VAL"));
	}

	@Test
	void valorCorregidoQuitaSuError() throws Exception {
		IMotor motor = nuevaDeclaracion();
		motor.establecerPartida("VCATASTRAL_AUX", 80000.0);

		assertFalse(motor.partidaModificada("DF_UR_PORC", 150));
		RegError error = motor.getListaErroresEnReglas().get(0);
		assertEquals("DF_UR12", error.getCodigo());
		assertEquals("E", error.getTipoError());
		assertEquals("DF_UR_PORC", error.getPartida());

		assertTrue(motor.partidaModificada("DF_UR_PORC", 25));
		assertTrue(motor.getListaErroresEnReglas().isEmpty());
		assertEquals("20000.0", motor.obtenerPartidaString("DF_UR_VALOR"));
	}

	@Test
	void comprobacionDeLaDeclaracionAlCambiarInformacion() throws Exception {
		IMotor motor = nuevaDeclaracion();

		motor.partidaModificada("INFORMACION", 2);
		assertTrue(codigos(motor).contains("714R007"));

		motor.establecerPartida("NIF1", "12345678Z");
		motor.establecerPartida("NOMBRE1", "ANA");
		motor.establecerPartida("APELL1", "GARCIA");
		motor.getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante", new Object[] { "INFORMACION" });
		assertFalse(codigos(motor).contains("714R007"));
	}

	private static List<String> codigos(IMotor motor) {
		List<String> lista = new ArrayList<>();
		for (RegError e : motor.getListaErroresEnReglas())
			lista.add(e.getCodigo());
		return lista;
	}

	/** The field DEUDAS and the table DEUDAS/DATO share an element name inside the record. */
	@Test
	void elDocumentoDevuelveLosMismosDatos() throws Exception {
		IMotor motor = nuevaDeclaracion();
		motor.establecerPartida("NIF1", "12345678Z");
		motor.establecerPartida("DEUDAS", 500.0);
		motor.anniadirRegistro("DEUDAS/DATO");
		motor.establecerPartida("DEUDES", "PRESTAMO");
		motor.anniadirRegistro(A1);
		motor.anniadirRegistro(A1);
		motor.establecerPartida("A1VAL", 90000.0);

		Document datos = motor.getDatos();
		assertEquals("1.10", datos.getElementsByTagName("VER").item(0).getTextContent());
		IMotor copia = FactoriaMotor.crearMotor(JAR, datos);

		assertEquals("12345678Z", copia.obtenerPartidaString("NIF1"));
		assertEquals("500.0", copia.obtenerPartidaString("DEUDAS"));
		assertEquals(1, copia.recordCount("DEUDAS/DATO"));
		assertEquals("PRESTAMO", copia.obtenerPartidaString("DEUDES"));
		assertEquals(2, copia.recordCount(A1));
		copia.move(A1, 2);
		assertEquals("90000.0", copia.obtenerPartidaString("A1VAL"));
	}

	@Test
	void congeladoNoAvisaYAlDescongelarRecarga() throws Exception {
		IMotor motor = nuevaDeclaracion();
		List<String> avisos = new ArrayList<>();
		motor.addListener(new IMotorListener() {
			public void cambioValor(String partida, String valor) {
				avisos.add(partida + "=" + valor);
			}

			public void cambioEstado(String partida, int estado) {
				avisos.add(partida + ":" + estado);
			}

			public void recargar() {
				avisos.add("recargar");
			}
		});
		FreezerMotor congelador = new FreezerMotor(motor);
		congelador.freeze();
		motor.partidaModificada("Z1", true);
		assertTrue(avisos.isEmpty());

		congelador.unfreeze();
		motor.partidaModificada("ZTIPNUMDLG", "S/N");
		assertEquals(List.of("recargar", "ZTIPNUMDLG=S/N", "ZNUMDLG:254", "ZNUMDLG="), avisos);
	}
}
