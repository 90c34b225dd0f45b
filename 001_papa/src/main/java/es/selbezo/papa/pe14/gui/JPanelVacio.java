/*
 * Empty placeholder page: a JPanelPatrimonio with a fixed 629x404 size, an empty GridBagLayout and
 * the name " @JPanelVacio", all set once in the constructor.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.GridBagLayout;

/**
 * Panel vacío.
 * 
 *
 */
public class JPanelVacio extends JPanelPatrimonio {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public JPanelVacio() {
		super();
		initialize();
	}
	
	/**
	 * Inicializa los componentes.
	 */
	private void initialize() {
		this.setSize(629, 404);
		this.setLayout(new GridBagLayout());
		this.setName(" @JPanelVacio");
	}

}
