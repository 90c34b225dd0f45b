package es.selbezo.papa.componentes;

/**
 * A record panel of a gestor dialog: it moves through the records of an engine table with its
 * AEATgestorComponentes and keeps its table and toolbar in step. JAEATToolBar calls these.
 */
public interface AEATcontgestor extends AEATcontenedores {

	/** Goes to the first record. */
	boolean primera();

	/** Goes to the last record. */
	boolean ultima();

	/** Goes to the next record. */
	boolean avanzar();

	/** Goes to the previous record. */
	boolean retroceder();

	/** Adds a record and goes to it. */
	void nueva();

	/** Deletes the current record. */
	boolean borrar();

	/** Goes to the record at the 1-based position. */
	boolean irA(int posicion);

	/** Refreshes the panel after a move and gives the number of records. */
	int cambiaBotones();
}
