package es.selbezo.papa.componentes;

/**
 * A container whose named components are bound to fields of the rules engine: pages, row panels,
 * record panels and dialogs. Most implementers hand each call to their AEATlistaComponentes.
 */
public interface AEATcontenedores {

	/**
	 * Loads the container's components from the rules engine.
	 *
	 * @return false when the load failed; getError then tells whether a value did not fit.
	 */
	boolean cargar();

	/** Gives the focus to the container's first field, where the container has one. */
	void setInitialFocus();

	/** Whether the last load found a value that does not fit its field. */
	boolean getError();

	/** Whether any bound field holds a value other than its default. */
	boolean tieneContenido();

	/** Releases what the container holds on the engine. */
	void liberaRecursos();

	/** Puts back the values the fields held when the container was opened. */
	void restaurarValoresIniciales();

	/** The engine table whose records the container's fields live in ("" for the main record). */
	String raiz();
}
