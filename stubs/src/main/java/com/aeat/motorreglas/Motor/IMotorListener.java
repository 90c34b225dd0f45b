/*
 * Stand-in for the rules engine's change listener: small working replacement written from the
 * project's calls.
 */
package com.aeat.motorreglas.Motor;

/**
 * Receives the engine's changes so that the screen can follow them. Nothing is sent while the
 * engine is frozen (FreezerMotor); when the last freeze ends, recargar() asks for a full reload.
 */
public interface IMotorListener {

	/**
	 * A field was written. The cursor of the field's table is still on the record written, so
	 * the receiver can tell which row changed.
	 */
	void cambioValor(String partida, String valor);

	/** The state of a field changed: 255 enabled, 254 disabled. */
	void cambioEstado(String partida, int estado);

	/** Everything may have changed (a restored snapshot or the end of a freeze). */
	void recargar();
}
