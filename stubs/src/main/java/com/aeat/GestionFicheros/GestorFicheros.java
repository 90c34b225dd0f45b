/*
 * Stand-in for the engine's file set of the BOE export: small working replacement written from
 * the project's calls.
 */
package com.aeat.GestionFicheros;

import java.util.ArrayList;
import java.util.List;

import com.aeat.motorreglas.Motor.GestorPrincipal;

/** The translation files of an export, inside the engine's jar unless another jar is set. */
public class GestorFicheros implements IGestorFicheros {

	private String rutaJar;
	private final List<String> ficherosTraducciones = new ArrayList<>();

	/** Starts with the jar the engine was built from. */
	public GestorFicheros(GestorPrincipal gestorPrincipal) {
		rutaJar = gestorPrincipal.getRutaCompletaFicheroJar();
	}

	@Override
	public void setRutaJar(String rutaJar) {
		this.rutaJar = rutaJar;
	}

	@Override
	public String getRutaJar() {
		return rutaJar;
	}

	@Override
	public void addnombreFicheroTraducciones(String nombre) {
		ficherosTraducciones.add(nombre);
	}

	@Override
	public List<String> getNombresFicherosTraducciones() {
		return ficherosTraducciones;
	}
}
