package es.selbezo.papa.componentes;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Container;

/**
 * Moves through the records of one engine table ("A1INMUEBLES/DATO") for a record panel and loads
 * the panel's components from the current record after each move. Positions count from 1. The
 * number of records is limited by setMaximo. A write into the table while it has no record adds
 * one (AEATmotorCtrlDocument), so opening a dialog on an empty table adds nothing by itself.
 */
public class AEATGestorConMotor implements AEATgestorComponentes {

	/** Whether every move of a gestor is written to the log. */
	private static boolean logTrazaCambioMotores;

	private final String tabla;

	private final IMotor motor;

	private final AEATListaConMotor lista = new AEATListaConMotor();

	private int maximo = Integer.MAX_VALUE;

	private boolean saltarNoUsados;

	/**
	 * @param tabla the engine table the records belong to
	 * @param motor the engine; with null, the current one (Aplicacion.getMotorReglas())
	 */
	public AEATGestorConMotor(String tabla, IMotor motor) {
		this.tabla = tabla;
		this.motor = motor;
	}

	/** With true, every move, addition and deletion of records is logged. */
	public static void setLogTrazaCambioMotores(boolean log) {
		logTrazaCambioMotores = log;
	}

	private IMotor motor() {
		return motor != null ? motor : Aplicacion.getMotorReglas();
	}

	public void setMaximo(int maximo) {
		setMaximo(maximo, false);
	}

	public void setMaximo(int maximo, boolean saltarNoUsados) {
		this.maximo = maximo;
		this.saltarNoUsados = saltarNoUsados;
	}

	public void contenedor(Container contenedor) {
		lista.contenedor(contenedor);
	}

	public boolean cargar() {
		return lista.cargar();
	}

	public int posicion() {
		return cuantas() == 0 ? -1 : (int) motor().obtenerClaveActiva(tabla);
	}

	public boolean irA(int posicion) {
		if (posicion < 1 || posicion > cuantas())
			return false;
		mover(posicion);
		return true;
	}

	public int primera() {
		return cuantas() == 0 ? -1 : mover(1);
	}

	public int ultima() {
		return cuantas() == 0 ? -1 : mover(cuantas());
	}

	public int avanzar() {
		int posicion = posicion();
		return posicion == -1 || posicion >= cuantas() ? -1 : mover(posicion + 1);
	}

	public int retroceder() {
		int posicion = posicion();
		return posicion <= 1 ? -1 : mover(posicion - 1);
	}

	/**
	 * Adds a record at the end and goes to it, when the limit allows it. When unused records are
	 * skipped (setMaximo) and the last record holds nothing, it goes to that record instead.
	 */
	public void nueva() {
		int total = cuantas();
		if (saltarNoUsados && total > 0 && !usado(total)) {
			mover(total);
			return;
		}
		if (!hay(1))
			return;
		motor().anniadirRegistro(tabla);
		traza("nuevo registro");
		mover(cuantas());
	}

	/** Deletes the current record; the engine stays on the same position or the new last one. */
	public boolean borrar() {
		if (posicion() == -1)
			return false;
		motor().borrarRegistro(tabla);
		traza("registro borrado");
		lista.cargar();
		return true;
	}

	/** The number of records; 0 without an engine. */
	public int cuantas() {
		IMotor actual = motor();
		return actual == null ? 0 : (int) actual.recordCount(tabla);
	}

	public boolean hay(int n) {
		return cuantas() + n <= maximo;
	}

	public String raiz() {
		return tabla;
	}

	public boolean getError() {
		return lista.getError();
	}

	public boolean tieneContenido() {
		return lista.tieneContenido();
	}

	/** Moves to the record, loads the components and gives the position reached. */
	private int mover(int posicion) {
		int alcanzada = (int) motor().move(tabla, posicion);
		traza("movido");
		lista.cargar();
		return alcanzada;
	}

	/** Whether the record at the position holds any value other than the defaults in the panel's fields. */
	private boolean usado(int posicion) {
		long antes = motor().obtenerClaveActiva(tabla);
		motor().move(tabla, posicion);
		try {
			return lista.tieneContenido();
		} finally {
			motor().move(tabla, antes);
		}
	}

	private void traza(String que) {
		if (logTrazaCambioMotores)
			AEATLogger.getLogger().info("Gestor " + tabla + ": " + que + ", registro " + posicion() + " de " + cuantas());
	}
}
