/*
 * Wraps a single JPanelDescrValores set up for debts: prefix DEU, table DEUDAS/DATO, case label "
 * 24 ", total field DEUDAS, page title shown and no text border, with its row capacity from
 * Constantes.getMaximoDeudas(). Loading, translation, help and the has-content flag are passed
 * through to that inner panel, while this panel adds only its own component list and a stretching
 * anchor label below it. The engine must be set before initComponents, because the inner panel
 * receives it when created.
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

public final class JPanelDeudas extends JPanelPatrimonio implements
		AEATcontenedores {
	private static final long serialVersionUID = 8698759926882624665L;
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read once when the class loads and passed to the inner panel as its row capacity.
	 */
	private static final int MAXIMO = Constantes.getMaximoDeudas();
	private JPanelDescrValores jPanelDeudas;
	private JLabel jLBlabelAncla; // este label indica el fin de la pantalla

	public JPanelDeudas() {
		// Delegates with a null engine, which the inner panel then receives as well.
		this(null);
	}

	public JPanelDeudas(IMotor motor) {

		// The engine is set first because initComponents passes it to the inner panel.
		setMotor(motor);
		initComponents();

		setSize(783, 420);
		establecerAyuda();

		// Requisitos para componentes
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	public void traducirPanel() {
		// Panel Deudas
		jPanelDeudas.traducirPanel();
		jPanelDeudas.establecerAyuda();

		// BOTON AYUDA
		establecerAyuda();
	}

	// BOTON AYUDA
	public void establecerAyuda() {
		// Only initialises help here; the topic itself is set on the inner panel's total field.
		try {
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}
	}


	/*
	 * Inicialitza els components
	 */
	public void initComponents() {

		// JPanel Principal
		this.setName("Deudas deducibles@JPanelDeudas");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");
		this.setLayout(new GridBagLayout());

		// Constraint del panel de deudas
		GridBagConstraints gridBagConstraintspanel;
		gridBagConstraintspanel = new GridBagConstraints();

		// Creacion Objetos Contenidos en el JPanel principal
		jPanelDeudas = new JPanelDescrValores(getMotor(), getMAXIMO(), "DEU",
				"DEUDAS/DATO", " 24 ", "DEUDAS", true, false);
		// With prefix DEU the inner panel's page text is "2", and each record of DEUDAS/DATO
		// becomes one debt row.
		gridBagConstraintspanel.anchor = GridBagConstraints.WEST;
		gridBagConstraintspanel.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintspanel.gridx = 0;
		gridBagConstraintspanel.gridy = 1;
		gridBagConstraintspanel.weightx = 1.0;
		gridBagConstraintspanel.weighty = 0.0;
		gridBagConstraintspanel.insets.bottom = 0;
		gridBagConstraintspanel.insets.left = 25;
		gridBagConstraintspanel.insets.right = 25;
		gridBagConstraintspanel.insets.top = 0;
		this.add(jPanelDeudas, gridBagConstraintspanel);

		// **********************ANCLA FINAL**************************************
		// *************************************************************************

		// Constraint del Label final
		GridBagConstraints gridBagConstraintsAncla;
		gridBagConstraintsAncla = new GridBagConstraints();

		// Anchor label at row 100 with all the vertical weight, keeping the debts panel at the
		// top.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsAncla.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsAncla.fill = GridBagConstraints.NONE;
		gridBagConstraintsAncla.gridheight = 1;
		gridBagConstraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsAncla.gridx = 0;
		gridBagConstraintsAncla.gridy = 100;
		gridBagConstraintsAncla.weightx = 0.0;
		gridBagConstraintsAncla.weighty = 1.0;
		gridBagConstraintsAncla.insets.bottom = 0;
		gridBagConstraintsAncla.insets.left = 0;
		gridBagConstraintsAncla.insets.right = 0;
		gridBagConstraintsAncla.insets.top = 10;
		this.add(jLBlabelAncla, gridBagConstraintsAncla);

	} // fin initComponents

	public boolean cargar() {
		int i = 1;
		// Returns the component list's result; the inner panel's result is ignored, though it
		// still loads its rows and restores the engine's cursor.
		boolean resultado = mlComponentes.cargar();

		// Deudas
		jPanelDeudas.cargar();

		tieneContenido();
		return resultado;
	} // Fin cargar

	public void setInitialFocus() {
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		// The inner panel's flag is recomputed first, from its first row, and then copied to this
		// panel.
		jPanelDeudas.tieneContenido();

		setTieneDatos(jPanelDeudas.isTieneDatos());
		return jPanelDeudas.isTieneDatos();
	}

	public void jBANADIR1ActionPerformed() {
	}

	/**
	 * Static because the capacity is a class constant; initComponents reads it while building the
	 * inner panel.
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}
}
