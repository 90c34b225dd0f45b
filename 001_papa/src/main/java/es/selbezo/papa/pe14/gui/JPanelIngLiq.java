/*
 * Builds a titled "Liquidación" panel with one row: a two-part description of the amount to pay, a
 * bordered box-number label and a 12-column entry field named "CING". The constructor stores the
 * rules engine, lays out the components, hands the panel to its component list and then attaches
 * the help topic. Loading, root, error and content queries are all answered by that component
 * list, so the panel holds no state of its own beyond its widgets.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel de liquidaci&oacute;n: cuota a ingresar (casilla 55).
 */
public final class JPanelIngLiq extends JPanelPatrimonio implements AEATcontenedores {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	/**
	 * Component list bound to this panel in the constructor; cargar, raiz, getError and
	 * tieneContenido all forward to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTextField jTFCING;
	private JLabel jLBlabel2;
	private AEATJTextPane jTPtextpane3;

	/**
	 * Constructor
	 */
	public JPanelIngLiq() {

		// Delegates with a null rules engine, so the panel is built the same way but without an
		// engine of its own.
		this(null);
	}

	/**
	 * Constructor
	 * 
	 * @param pMotor motor de reglas del panel
	 */
	public JPanelIngLiq(final IMotor pMotor) {
		setMotor(pMotor);
		// Components must be created before the list receives the panel and before help is
		// attached, because both steps use the fields built here.
		initComponents();
		mlComponentes.contenedor(this);
		establecerAyuda();
	}

	/**
	 * Establece la ayuda correspondiente con el panel
	 */
	public void establecerAyuda() {

		// Only RuntimeException is caught: a failed help lookup is logged and construction still
		// completes with no help topic.
		try {
			// Uses the same help topic as the "Negativa" panel, so both fields open the same help
			// page.
			jTFCING.putClientProperty("HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}

	}

	/**
	 * Vuelve a establecer la ayuda del panel
	 */
	public void traducirPanel() {

		// Re-running the help setup re-reads the topic from the help resource, which is how a
		// language change reaches this panel.
		establecerAyuda();
	}

	public void initComponents() {

		setName("JPanelIngLiq@JPanelIngLiq");
		// Layout and listener settings are stored as strings in client properties for the
		// surrounding framework to read.
		putClientProperty("tamx", "5");
		putClientProperty("tamy", "3");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "4");
		putClientProperty("indText", "5");

		// The border is created untitled and the title is set afterwards, so one border instance
		// holds the final caption.
		final TitledBorder border = new TitledBorder("");
		setBorder(border);
		border.setTitle("Liquidaci\u00f3n"); //$NON-NLS-1$
		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		jTFCING = new JTextField(""); //$NON-NLS-1$
		jTFCING.setName("CING"); //$NON-NLS-1$
		jTFCING.setColumns(12);
		jTFCING.setToolTipText("Cuota a ingresar (casilla [55] de la p\u00e1gina 10 de la declaraci\u00f3n)"); //$NON-NLS-1$
		jTFCING.getAccessibleContext().setAccessibleName("Cuota a ingresar (casilla [55] de la p\u00e1gina 10 de la declaraci\u00f3n)"); //$NON-NLS-1$
		jTFCING.getAccessibleContext().setAccessibleDescription("Cuota a ingresar (casilla [55] de la p\u00e1gina 10 de la declaraci\u00f3n)"); //$NON-NLS-1$
		// The field spans grid columns 2 to 4 of row 0 and keeps its preferred size, set by the 12
		// columns, anchored to the left of that area.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 3;
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		add(jTFCING, constraints);

		constraints = new GridBagConstraints();
		jLBlabel2 = new JLabel(" 55 "); //$NON-NLS-1$
		jLBlabel2.setName("label2"); //$NON-NLS-1$
		jLBlabel2.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		// The box label sits in column 1, anchored east so it meets the field on its right; the
		// line border frames the number.
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		jLBlabel2.setBorder(new LineBorder(Color.black));
		add(jLBlabel2, constraints);

		constraints = new GridBagConstraints();
		// A two-segment text pane: segment 0 is the caption and segment 1 the parenthetical box
		// reference, each given its own format.
		jTPtextpane3 = new AEATJTextPane("textpane3", 2);
		jTPtextpane3.setText(0, "Cuota a ingresar "); //$NON-NLS-1$
		jTPtextpane3.setFormato(0, 3, false, false);
		jTPtextpane3.setText(1, "(casilla [55] de la p\u00e1gina 10 de la declaraci\u00f3n)"); //$NON-NLS-1$
		jTPtextpane3.setFormato(1, 0, false, true);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		// Column 0 has the only nonzero weightx (0.5) in the row, so it takes the spare width,
		// plus 20 pixels of internal padding.
		constraints.ipadx = 20;
		constraints.ipady = 0;
		constraints.weightx = 0.5;
		constraints.weighty = 0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		add(jTPtextpane3, constraints);

	}

	/**
	 * Returns the list's load result; the content check runs after loading and its result is
	 * discarded.
	 */
	public boolean cargar() {

		boolean indicador = true;
		boolean result = mlComponentes.cargar();
		this.tieneContenido();
		return result;
	}

	/**
	 * Focus, reset and cleanup hooks have no work to do for this panel.
	 */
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

		return mlComponentes.tieneContenido();
	}
}
