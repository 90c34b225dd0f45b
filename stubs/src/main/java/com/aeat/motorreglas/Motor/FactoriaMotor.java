/*
 * Stand-in for the rules engine's factory: small working replacement written from the project's
 * calls.
 */
package com.aeat.motorreglas.Motor;

import org.w3c.dom.Document;

import com.aeat.Configuracion.GestorConfiguracionXML;
import com.aeat.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.aeat.Utilidades.ExceptionMotor;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.Utilidades.GeneradorDinamicoClases;

/** Builds the engine of a declaration from the model's jar. */
public class FactoriaMotor {

	/**
	 * Reads the model from the jar at rutaJar and builds the engine over datos (see
	 * Motor(GestorPrincipal, GestorConfiguracionXML, Document)). Then the model's validator class is
	 * created, made the engine's model validator and bound with its constructor(engine); when it
	 * cannot be created the engine runs without one and a warning is reported. Last, the model's
	 * rules class is loaded from the jar and bound with its constructor(engine). Null, with the
	 * error reported, when the model cannot be read.
	 */
	public static IMotor crearMotor(String rutaJar, Document datos) {
		GestorConfiguracionXML modelo;
		try {
			modelo = new GestorConfiguracionXML(rutaJar);
		} catch (Exception e) {
			FuncionesUtiles.muestraError(e);
			return null;
		}
		GestorPrincipal gestor = new GestorPrincipal(rutaJar);
		gestor.registrarClase("ClaseGestorConfiguracion", modelo);
		Motor motor = new Motor(gestor, modelo, datos);

		Object validador = GeneradorDinamicoClases.loadClassFromJarFile(rutaJar, modelo.getClaseValidador());
		if (validador instanceof IValidador) {
			motor.setValidadorModelo((IValidador) validador);
			try {
				((IValidador) validador).constructor(motor);
			} catch (RuntimeException e) {
				FuncionesUtiles.muestraError(e);
			}
		} else
			FuncionesUtiles.muestraAviso(new ExceptionMotor("Sin validador del modelo: no se puede crear " + modelo.getClaseValidador()));

		Object reglas = GeneradorDinamicoClases.loadClassFromJarFile(rutaJar, modelo.getClaseReglas());
		if (reglas instanceof IReglas) {
			((IReglas) reglas).constructor(motor);
			motor.getProcesadorReglas().setReglas((IReglas) reglas);
		} else
			FuncionesUtiles.muestraError("No se puede crear la clase de reglas " + modelo.getClaseReglas() + " desde " + rutaJar);
		return motor;
	}
}
