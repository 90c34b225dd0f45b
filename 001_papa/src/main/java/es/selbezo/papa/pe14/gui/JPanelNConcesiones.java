/*
 * Builds the Swing page for administrative concessions as a thin wrapper around one
 * JPanelDescrValores. That child is bound to the engine table NCONCESIONES/DATO with prefix "N",
 * box label " 19 " and capacity MAXIMO. Loading, translation and the content flag are passed
 * straight to the child, while generic loading and error state go through mlComponentes.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 * Panel referente a las concesiones administrativas.
 */
public final class JPanelNConcesiones extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;

	/**
	 * Component list pointed at this panel by the constructor; cargar, getError and raiz delegate
	 * to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Row capacity handed to the child panel, read once when the class loads.
	 */
	private static final int MAXIMO = Constantes.getMaximoNconcesiones();
			
	private JPanelDescrValores jPanelN;
	private javax.swing.JLabel jLBlabelAncla;

	public JPanelNConcesiones() {
		this(null);
	}

	/**
	 * The motor has to be set before initComponents, since the child panel is constructed there
	 * with getMotor(). Document and listener registration comes after, so it covers the child's
	 * components.
	 */
	public JPanelNConcesiones(IMotor motor) {
		setMotor(motor);
		initComponents();
		this.setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}
	/** actualiza los componentes al idioma correspondiente*/
	@Override
	public void traducirPanel(){
		// The child is translated before its help is refreshed, and this panel's own help is
		// initialised last.
		jPanelN.traducirPanel();
		jPanelN.establecerAyuda();
		establecerAyuda();
	}

	public void establecerAyuda() {
		// Only initialises help for the component tree; any exception is logged at info level and
		// not rethrown.
		try {			
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e); //$NON-NLS-1$
		}

	}

	public void initComponents() {
		java.awt.GridBagConstraints gridBagConstraints;
		setName("Concesiones administrativas@JPanelNConcesiones");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");
		setLayout(new java.awt.GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		// The child receives the table path, prefix, box label and capacity and places its own
		// rows, so this panel only positions it at grid row 1.
		jPanelN = new JPanelDescrValores(getMotor(), this.getMAXIMO(), "N",
				"NCONCESIONES/DATO", " 19 ", "CA", true, false);
		// ******************************************************************
		// LAYOUT CONSTRAINS
		gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		this.add(jPanelN, gridBagConstraints);

		// ******************************************************************
		// LAYOUT CONSTRAINS
		gridBagConstraints = new java.awt.GridBagConstraints();

		jLBlabelAncla = new javax.swing.JLabel(" ");

		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

		// The blank anchor at grid row 100 with weighty 1.0 absorbs spare vertical space and keeps
		// the child at the top.
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 100;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		add(jLBlabelAncla, gridBagConstraints);

	}

	@Override
	public boolean cargar() {
		// The generic list loads first and its result is the one returned; the child's own load
		// result is not used.
		boolean error = mlComponentes.cargar();
		jPanelN.cargar();
		tieneContenido();
		return error;
	}


	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	@Override
	public void liberaRecursos() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		// The child recomputes its flag first; this panel then copies that flag as its own and
		// returns it.
		jPanelN.tieneContenido();
		setTieneDatos(this.jPanelN.isTieneDatos());
		return this.jPanelN.isTieneDatos();
	}

	public void jBANADIR1ActionPerformed() {
	}

	/**
	 * @return the mAXIMO
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}
}
