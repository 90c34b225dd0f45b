package es.selbezo.papa.pe14.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

import com.aeat.motorreglas.Motor.FactoriaMotor;
import com.aeat.motorreglas.Motor.IMotor;

/**
 * Runs Reglas as the program does: the engine reads the model from the built MotorPatr2014.jar and
 * loads the rules class it names. The model's validator lives in the program, so it is absent here
 * and rules that need it are not exercised.
 */
class ReglasIT {

	private static final String JAR = Paths.get("target", "MotorPatr2014.jar").toAbsolutePath().toString();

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
}
