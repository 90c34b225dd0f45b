/*
 * Builds a titled "Negativa" panel with one row: a two-part description of the negative-return box
 * and a 2-column entry field named "NEGATIVA". The constructor stores the rules engine, lays out
 * the components, passes the panel to its component list and then attaches the help topic.
 * Loading, root, error and content queries are all forwarded to that list.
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

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel de declaraci&oacute;n negativa.
 */
public final class JPanelIngNeg extends JPanelPatrimonio implements AEATcontenedores {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	/**
	 * Component list bound to this panel in the constructor; cargar, raiz, getError and
	 * tieneContenido forward to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTextField jTFNEGATIVA;
	private AEATJTextPane jTPtextpane3;

	/**
	 * Constructor
	 */
	public JPanelIngNeg() {

		// Delegates with a null rules engine; construction otherwise follows the same steps.
		this(null);
	}

	/**
	 * Constructor
	 * 
	 * @param pMotor motor de reglas del panel
	 */
	public JPanelIngNeg(final IMotor pMotor) {
		setMotor(pMotor);
		// Building the components first matters because both the list registration and the help
		// setup act on the fields created here.
		initComponents();
		mlComponentes.contenedor(this);
		establecerAyuda();
	}

	/**
	 * Establece la ayuda correspondiente con el panel
	 */
	public void establecerAyuda() {

		// A RuntimeException while fetching the help topic is logged, not thrown, so the panel is
		// still usable without help.
		try {
			jTFNEGATIVA.putClientProperty("HELPTOPIC",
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

		// Rerunning the help setup picks up the help text again, for example after a language
		// change.
		establecerAyuda();
	}

	public void initComponents() {

		// Panel name and client properties are string settings read by the surrounding framework;
		// the values are kept as strings.
		setName("JPanelIngDevLiq@JPanelIngDevLiq");
		putClientProperty("tamx", "5");
		putClientProperty("tamy", "3");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "4");
		putClientProperty("indText", "5");

		final TitledBorder border = new TitledBorder("");
		setBorder(border);
		border.setTitle("Negativa"); //$NON-NLS-1$
		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		jTFNEGATIVA = new JTextField(""); //$NON-NLS-1$
		jTFNEGATIVA.setName("NEGATIVA"); //$NON-NLS-1$
		// Two columns is enough for the single mark the caption asks for, and the field is placed
		// in column 1 with a 15-pixel right inset.
		jTFNEGATIVA.setColumns(2);
		jTFNEGATIVA.setToolTipText("Declaraci\u00f3n negativa"); //$NON-NLS-1$
		jTFNEGATIVA.getAccessibleContext().setAccessibleName("Declaraci\u00f3n negativa"); //$NON-NLS-1$
		jTFNEGATIVA.getAccessibleContext().setAccessibleDescription("Declaraci\u00f3n negativa"); //$NON-NLS-1$
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 15;
		constraints.insets.top = 0;
		add(jTFNEGATIVA, constraints);

		constraints = new GridBagConstraints();
		// Segment 0 holds the caption and segment 1 the condition for marking the box, each with
		// its own format.
		jTPtextpane3 = new AEATJTextPane("textpane3", 2);
		jTPtextpane3.setText(0, "Declaraci\u00f3n negativa "); //$NON-NLS-1$
		jTPtextpane3.setFormato(0, 3, false, false);
		jTPtextpane3.setText(1, "(se consignar\u00e1 una X si la casilla [55] es igual a cero) "); //$NON-NLS-1$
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
		constraints.ipadx = 0;
		constraints.ipady = 0;
		// Column 0 has the only nonzero weightx, so the description takes any extra width and the
		// field keeps its preferred size.
		constraints.weightx = 0.5;
		constraints.weighty = 0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		add(jTPtextpane3, constraints);

	}

	/**
	 * Returns the component list's load result; the content check runs after the load and its
	 * value is not used.
	 */
	public boolean cargar() {

		boolean indicador = true;
		boolean result = mlComponentes.cargar();
		this.tieneContenido();
		return result;
	}

	/**
	 * These lifecycle hooks are empty because the panel has nothing to focus, reset or release
	 * itself.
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
