package es.selbezo.papa.pe14;

import java.util.Vector;

/**
 * Told by Declaraciones whenever it writes the stored declarations (a declaration added,
 * updated or deleted).
 */
public interface ICambioListaDeclaraciones {

	/** Receives the whole list again, ordered by key. */
	void actualizarListaDeclaraciones(Vector<Declaraciones.TablaFila> declaraciones);
}
