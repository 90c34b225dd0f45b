package es.selbezo.papa.componentes;

import java.awt.Container;

/**
 * The list of the engine-bound components of one or more containers.
 */
public interface AEATlistaComponentes {

	/**
	 * Adds a container whose named components the list loads. A container can be added more than
	 * once and several containers can be added.
	 */
	void contenedor(Container contenedor);

	/** Loads every bound component of the containers from the rules engine. */
	boolean cargar();

	/** Whether the last load found a value longer than its field allows. */
	boolean getError();

	/** The engine table the bound fields belong to ("" for the main record). */
	String raiz();

	/** Whether any bound field holds a value other than its default. */
	boolean tieneContenido();
}
