package es.selbezo.papa.componentes;

/**
 * A window that a launch field opens: it can take arguments and hand a value back.
 */
public interface Lanzable {

	/** Passes an argument to the window before it is shown. */
	void setParametro(String nombre, Object valor);

	/** The value the window hands back to the field that opened it, or null for none. */
	String devolucion();
}
