/*
 * Declares a Validaciones subclass whose constructor only hands its IMotor to the superclass.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.motorreglas.Motor.IMotor;

public class ValidacionesLiquidacion extends Validaciones {
	
	public ValidacionesLiquidacion(IMotor im) {
		super(im);
	}
}
