package es.selbezo.papa.componentes;

/** Error of the program's own checks, such as a missing setting or an unknown code. */
public class Excepcion extends Exception {

	private static final long serialVersionUID = 1L;

	public Excepcion() {
		super();
	}

	public Excepcion(String mensaje) {
		super(mensaje);
	}
}
