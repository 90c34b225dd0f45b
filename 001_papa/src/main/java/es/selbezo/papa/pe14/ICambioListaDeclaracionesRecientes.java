package es.selbezo.papa.pe14;

import java.util.Vector;

/**
 * Told by Declaraciones whenever the list of the declarations used last may have changed.
 */
public interface ICambioListaDeclaracionesRecientes {

	/** Receives the keys of the declarations used last, the most recent first. */
	void actualizarListaDeclaracionesRecientes(Vector<String> recientes);
}
