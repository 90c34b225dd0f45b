package es.selbezo.papa.componentes;

import java.awt.Container;

/**
 * Moves through the records of one engine table and loads the components of its containers from
 * the current record. Positions count from 1; -1 means no record or no move.
 */
public interface AEATgestorComponentes {

	/** Sets the largest number of records the table may hold. */
	void setMaximo(int maximo);

	/**
	 * Sets the largest number of records; with saltarNoUsados, nueva goes to an unused last record
	 * instead of adding another.
	 */
	void setMaximo(int maximo, boolean saltarNoUsados);

	/** Adds a container whose components show the current record. */
	void contenedor(Container contenedor);

	/** Loads the components from the current record. */
	boolean cargar();

	/** The 1-based position of the current record, or -1 when the table is empty. */
	int posicion();

	/** Goes to the record at the 1-based position; false when there is no such record. */
	boolean irA(int posicion);

	/** Goes to the first record and gives its position, or -1. */
	int primera();

	/** Goes to the last record and gives its position, or -1. */
	int ultima();

	/** Goes to the next record and gives its position, or -1 when there is none. */
	int avanzar();

	/** Goes to the previous record and gives its position, or -1 when there is none. */
	int retroceder();

	/** Adds a record at the end and goes to it. */
	void nueva();

	/** Deletes the current record. */
	boolean borrar();

	/** The number of records. */
	int cuantas();

	/** Whether n more records fit under the limit. */
	boolean hay(int n);

	/** The table's name. */
	String raiz();

	/** Whether the last load found a value longer than its field allows. */
	boolean getError();

	/** Whether the current record holds any value other than the defaults. */
	boolean tieneContenido();
}
