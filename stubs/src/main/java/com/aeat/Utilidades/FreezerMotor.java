/*
 * Stand-in for the rules engine's freezer: small working replacement written from the project's
 * calls.
 */
package com.aeat.Utilidades;

import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.Motor;

/**
 * Freezes an engine: while any freezer holds it, the engine tells its listeners nothing, so the
 * screen does not follow changes in real time; a complete freeze also keeps partidaModificada from
 * running rules. Freezes of several freezers nest, and when the last one ends the listeners are
 * asked to reload. Each freezer holds at most one freeze.
 */
public class FreezerMotor {

	private final Motor motor;
	private boolean congelado;
	private boolean completo;

	public FreezerMotor(IMotor motor) {
		this.motor = (Motor) motor;
	}

	public void freeze() {
		congelar(false);
	}

	public void freezeCompleto() {
		congelar(true);
	}

	/** Ends this freezer's freeze; the engine keeps its current values. */
	public void unfreeze() {
		descongelar();
	}

	/** Ends this freezer's freeze, as unfreeze does. */
	public void cancelfreeze() {
		descongelar();
	}

	public boolean isFreezed() {
		return congelado;
	}

	private void congelar(boolean completo) {
		if (congelado)
			return;
		motor.congelar(completo);
		congelado = true;
		this.completo = completo;
	}

	private void descongelar() {
		if (!congelado)
			return;
		congelado = false;
		motor.descongelar(completo);
	}
}
