/*
 * Builds the page for the taxpayer's current habitual home, as set in the panel name: a title row,
 * an empty holder panel, a JPanelDomicilio sub-panel and a blank spacer, all on a GridBagLayout.
 * The constructor runs in a fixed order. initComponents lays out the title and spacer,
 * initResComponents sets four states on the application-wide rules engine and creates the
 * sub-panel, and only then is help set, because that step calls into the sub-panel. The
 * AEATListaConMotor list is bound to the panel last; raiz, getError, tieneContenido and the return
 * value of cargar all come from it, while cargar also reloads the sub-panel.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public final class JPanelDatosVivienda extends JPanelPatrimonio implements AEATcontenedores
{
	private static final long serialVersionUID = -1555810759232757240L;

	/**
	 * Component list bound to this panel at the end of the constructor; until then the delegating
	 * methods below work on an unbound list.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Stays null until initResComponents runs; establecerAyuda and cargar both call into it.
	 */
	private JPanelDomicilio contenedorDomicilio;

	// variables declaration - do not modify//GEN-BEGIN:variables
	private JTituloPag jPTituloPag;
	private javax.swing.JPanel caja;
	private javax.swing.JLabel jLBlabelAncla;

	// end of variables declaration//GEN-END:variables

	/** Create the form */
	public JPanelDatosVivienda() {
		// Passes a null engine to the main constructor, so the sub-panel is built with whatever
		// engine setMotor(null) leaves.
		this(null);
	}

	public JPanelDatosVivienda(IMotor motor) {
		setMotor(motor);

		// The layout is built first, then initResComponents creates contenedorDomicilio;
		// establecerAyuda must follow both or it would hit a null sub-panel, which its catch would
		// only log.
		initComponents();

		initResComponents();

		setSize(783, 420);

		establecerAyuda();

		// Done after every child exists, so these calls and the list binding act on the complete
		// component tree, including the sub-panel.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	/****************************************************************************************************************************************************
	 * Establece la ayuda para este panel
	 ****************************************************************************************************************************************************/
	public void establecerAyuda() {

		try {

			// Throws NullPointerException if called before initResComponents; the catch turns that
			// into a log entry instead of a constructor failure.
			contenedorDomicilio.establecerAyuda();
			// Establecemos la ayuda para esta pantalla.
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}

	public void traducirPanel() {

		establecerAyuda();
	}

	/****************************************************************************************************************************************************
	 * inicializa los componentes
	 ****************************************************************************************************************************************************/
	private void initResComponents() {

		try {
			// Uses the application-wide engine, not the one given to the constructor; if any call
			// fails it is logged and the sub-panel below is still created.
			IMotor motor = Aplicacion.getMotorReglas();

			motor.establecerEstado("CALLE", 255);

			motor.establecerEstado("ZDOM1E", 255);
			motor.establecerEstado("NAC", 255);
			motor.establecerEstado("EXT", 255);

		} catch (Exception e) {

			AEATLogger.getLogger().fatal("Error controlado si estamos generando entradas. " + e);
		}

		// The sub-panel gets the engine stored by setMotor, not the global one used just above.
		contenedorDomicilio = new JPanelDomicilio(getMotor());

		GridBagConstraints gbc = new GridBagConstraints();

		gbc = new java.awt.GridBagConstraints();
		gbc.ipadx = 25;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// Same 25-pixel side margins as the title row, so the sub-panel lines up under it.
		gbc.insets = new java.awt.Insets(5, 25, 5, 25);
		add(contenedorDomicilio, gbc);
	}

	public void initComponents() {
		setName("Domicilio habitual actual del sujeto pasivo@JPanelDatosVivienda");
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "14");

		setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

		jPTituloPag = new JTituloPag("", "Domicilio habitual", "P\u00e1gina 1(II)");
		jPTituloPag.setName("titulopag");
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		// gridwidth 0 is GridBagConstraints.REMAINDER, so the title spans the rest of row 0.
		gridBagConstraints1.gridwidth = 0;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 0;
		gridBagConstraints1.insets.bottom = 5;
		gridBagConstraints1.insets.left = 25;
		gridBagConstraints1.insets.right = 25;
		gridBagConstraints1.insets.top = 5;
		add(jPTituloPag, gridBagConstraints1);

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		caja = new javax.swing.JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setName("caja");
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 25;
		gridBagConstraints2.insets.right = 25;
		gridBagConstraints2.insets.top = 0;
		add(caja, gridBagConstraints2);

		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();

		jLBlabelAncla = new javax.swing.JLabel();

		jLBlabelAncla.setText(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints8.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 0;
		gridBagConstraints8.gridx = 0;
		// A row index of 100 keeps this blank label below every other row; with weighty 1, while
		// the other rows use 0, it takes all spare height and pushes the content to the top.
		gridBagConstraints8.gridy = 100;
		gridBagConstraints8.weightx = 0.0;
		gridBagConstraints8.weighty = 1;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 0;
		gridBagConstraints8.insets.right = 0;
		gridBagConstraints8.insets.top = 10;
		add(jLBlabelAncla, gridBagConstraints8);

	}

	/****************************************************************************************************************************************************
	 * Carga los valores de la pantalla
	 ****************************************************************************************************************************************************/
	public boolean cargar() {
		// Becomes false if an exception occurs while loading; the exception is logged.
		boolean bfalse = true;
		try {
			// Set on the global engine before the list and the sub-panel load their values.
			Aplicacion.getMotorReglas().establecerEstado("CAMBIODOMI", 255);
			bfalse = mlComponentes.cargar();
			// The sub-panel's own result is not kept; the return value comes from mlComponentes
			// unless an exception is thrown.
			contenedorDomicilio.cargar();
			tieneContenido();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error al cargar los datos de la vivienda", e);
			bfalse = false;
		}
		return bfalse;

	}

	public void setInitialFocus() {

	}

	public void restaurarValoresIniciales() {

	}

	public void liberaRecursos() {

	}

	/**
	 * raiz, getError and tieneContenido all hand the question to the bound component list.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return (mlComponentes.getError());
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
