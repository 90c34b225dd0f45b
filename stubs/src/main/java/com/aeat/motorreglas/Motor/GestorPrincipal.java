/*
 * Stand-in for the rules engine's main manager: small working replacement written from the
 * project's calls.
 */
package com.aeat.motorreglas.Motor;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the jar the engine was built from and the helper objects registered under a key when the
 * engine was built ("ClaseGestorConfiguracion" gives the model's GestorConfiguracionXML).
 */
public class GestorPrincipal {

	private final String rutaJar;
	private final Map<String, Object> clases = new HashMap<>();

	public GestorPrincipal(String rutaJar) {
		this.rutaJar = rutaJar;
	}

	/** Full path of the jar that holds the rules and the model. */
	public String getRutaCompletaFicheroJar() {
		return rutaJar;
	}

	/** The object registered under clave, or null when there is none. */
	public Object getClass(String clave) {
		return clases.get(clave);
	}

	/** Registers objeto under clave; FactoriaMotor does it while it builds the engine. */
	public void registrarClase(String clave, Object objeto) {
		clases.put(clave, objeto);
	}
}
