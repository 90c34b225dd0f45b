package es.selbezo.papa.pe14.motor;

import com.aeat.motorreglas.Motor.IMotor;

/**
 * Base of the validations of the engine's data that the rules and the gestor dialogs ask for. It
 * keeps the engine and shows its messages the way ValidacionesComun does.
 */
public class Validaciones {

	/** Dialog type of a rejection. */
	static final int RECHAZO = ValidacionesComun.RECHAZO;

	/** The engine whose data are checked. */
	IMotor im;

	public Validaciones(IMotor im) {
		this.im = im;
	}

	/**
	 * Shows a message (a code of the messages bundle, or a text) in a dialog of the given type, on
	 * the Swing event thread, and gives the button pressed.
	 */
	static int dialogo(String mensaje, int tipo) {
		return ValidacionesComun.dialogo(mensaje, tipo);
	}
}
