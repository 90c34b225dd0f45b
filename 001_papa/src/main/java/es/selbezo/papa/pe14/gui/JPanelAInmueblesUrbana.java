/*
 * Builds and runs one form page for urban property: a title row, two nested property panels (A1
 * and A2), a footnote box with a total field, and a bottom filler label. The constructor stores
 * the rule engine, builds the components, attaches help and then registers the panel with the
 * document, listener and component-list helpers. Loading, content checks and translation are each
 * passed to the two nested panels. The page reports it has data when either nested panel does.
 * Load results and errors come from this page's own component list.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Form page that implements AEATcontenedores and extends JPanelPatrimonio, so the shared helpers
 * can treat it as a container of fields. Component fields stay null until initComponents runs.
 */
public final class JPanelAInmueblesUrbana extends JPanelPatrimonio implements AEATcontenedores {

	// *******************************************************************************************************************
	// VARIABLES
	// *******************************************************************************************************************

	private static final long serialVersionUID = 8698759926882624665L;

	/**
	 * Created when the field is initialised, before the constructor body runs, so it already
	 * exists when contenedor(this) is called at the end of the constructor.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JPanelA1Inmuebles jPanelA1;
	private JPanelA2Inmuebles jPanelA2;
	private JTituloPag jPTituloPag;
	private JPanel caja2;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane0;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane1;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane2;
	private javax.swing.JLabel jLBlabel1;
	private javax.swing.JTextField jTFBNU;
	private JLabel jLBlabelAncla;

	// *******************************************************************************************************************
	// CONSTRUCTORES
	// *******************************************************************************************************************

	/**
	 * <p>
	 * Constructor estándar
	 * 
	 */
	public JPanelAInmueblesUrbana() {
		// Passes a null engine to the full constructor, so the nested panels get whatever
		// getMotor() returns after setMotor(null).
		this(null);

	}

	/*
	 * Añade al constructor estandar la inderfaz IMotor
	 */
	public JPanelAInmueblesUrbana(final IMotor motor) {

		// Must come before initComponents, because initComponents passes getMotor() to both nested
		// panels as it creates them.
		setMotor(motor);
		// Components must exist before establecerAyuda. If jTFBNU were still null, the help call
		// would throw, and the catch there would only log it.
		initComponents();
		establecerAyuda();

		// Fixed preferred working size of 783 x 420 pixels, set before the helpers below inspect
		// the panel.
		setSize(783, 420);

		// The three registrations run last so they see the complete component tree built by
		// initComponents.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);

	}

	// *******************************************************************************************************************
	// FUNCIONES SOBREESCRITAS/ESPECIALIZADAS
	// *******************************************************************************************************************
	public void traducirPanel() {
		// Each nested panel is translated first, then help is reapplied to both nested panels and
		// finally to this page. This also calls AEATHerramientas.initHelp again on the whole page.
		jPanelA1.traducirPanel(); // Renombrar campos

		jPanelA2.traducirPanel(); // Renombrar campos

		jPanelA1.establecerAyuda();
		jPanelA2.establecerAyuda();
		establecerAyuda();
	}

	/**
	 * Añade la ayuda del programa
	 * 
	 */
	public void establecerAyuda() {
		try {
			// Attaches a help topic to the total field under the client property key "HELPTOPIC".
			// The topic text is looked up by key in the application's help resource.
			jTFBNU.putClientProperty("HELPTOPIC", es.selbezo.papa.aplicacion.Aplicacion.getmResourceAyuda().getString(
					"abienesinmueblesdenaturalezaurbanaart10ley1991"));
			// Runs after the topic is stored, so the help setup sees the field's property.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			// Any failure, including a missing resource or a null field, is logged at info level
			// and swallowed, so construction and translation carry on without help.
			AEATLogger.getLogger().info("error en la ayuda", e);
		}

	}

	/**
	 * Crea los componentes del panel y los coloca en su rejilla.
	 * 
	 */
	public void initComponents() {

		// Component name string used as given.
		setName("Bienes inmuebles de naturaleza urbana@JPanelAInmueblesUrbana");

		// Key/value pairs stored on the panel for other code to read. This class never reads them
		// back.
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");

		// Outer grid layout: title at row 0, A1 at row 1, A2 at row 3, footnote box at row 4,
		// filler at row 100. GridBagLayout skips empty rows, so the gaps at rows 2 and 5 to 99
		// take no space.
		setLayout(new java.awt.GridBagLayout());

		// A new constraints object is created for each component, so any field not set returns to
		// its default. For example, insets are 0 on every side and gridwidth is 1.
		java.awt.GridBagConstraints gridBagConstraints;

		// Panel-nivel 0

		gridBagConstraints = new java.awt.GridBagConstraints();

		jPTituloPag = new JTituloPag("A.", "Bienes inmuebles de naturaleza urbana", "Página 2 (I)");
		jPTituloPag.setName("titulopag");
		
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			// REMAINDER makes the title the last cell of row 0, so it spans the full width.
			gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 5;
			// Left and right insets of 25 are repeated for the title, A1, A2 and the footnote box
			// so their edges line up.
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 5;
		}
		add(jPTituloPag, gridBagConstraints);

		// Panel-nivel 1
		gridBagConstraints = new java.awt.GridBagConstraints();
		// Each nested panel receives the same engine held by this page.
		jPanelA1 = new JPanelA1Inmuebles(getMotor());
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 0;
		}
		add(jPanelA1, gridBagConstraints);

		// Panel-nivel 2
		gridBagConstraints = new java.awt.GridBagConstraints();
		jPanelA2 = new JPanelA2Inmuebles(getMotor());
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 0;
		}
		add(jPanelA2, gridBagConstraints);

		// PANEL
		caja2 = new javax.swing.JPanel();
		// Inner grid: footnote 1 at row 0 and footnote 2 at row 1, each spanning 3 columns. Row 2
		// holds the total caption at column 0, the box label at column 1 and the total field at
		// column 2.
		caja2.setLayout(new java.awt.GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");

		// JTextPaneRaya(Etiqueta)-nivel 3

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane1 = new es.selbezo.papa.componentes.JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		// The embedded newline splits the footnote onto two lines inside the read-only pane.
		jTPtextpane1.setText("(*) Se utilizarán las siguientes claves: P:Pleno dominio; N:Nuda propiedad; M:Multipropiedad, propiedad a tiempo parcial o fórmulas similares, \ncon titularidad parcial del bien");
		// This and the following focus settings make the pane a display-only caption that Tab
		// navigation skips.
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			// insets.left is left at its default of 0 here, unlike the caption at row 2, which
			// sets 20.
			gridBagConstraints.insets.bottom = 0;

			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
		}
		caja2.add(jTPtextpane1, gridBagConstraints);

		// JTextPaneRaya(Etiqueta)-nivel 3

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane2 = new es.selbezo.papa.componentes.JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("(**) Para indicar el tipo de inmueble se utilizarán las siguientes letras: V:Viviendas; L:Locales; O:Otros inmuebles urbanos");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 10;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
		}
		caja2.add(jTPtextpane2, gridBagConstraints);

		// jTPtextpane0(Etiqueta)-nivel 3

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane0 = new es.selbezo.papa.componentes.JTextPaneRaya();
		// Formatted differently from the two footnotes, which both use setFormato(0, false,
		// false).
		jTPtextpane0.setFormato(3, false, true);
		jTPtextpane0.setName("textpane0");
		// The caption refers to boxes [62] and [63]. Nothing in this class adds them up.
		jTPtextpane0.setText("Total bienes inmuebles de naturaleza urbana ([62] + [63])");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			// ipadx adds 50 pixels to the caption's minimum width, so GridBagLayout does not
			// squeeze it narrower than that.
			gridBagConstraints.ipadx = 50; // Para forzar el tamaño
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 20;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
		}
		caja2.add(jTPtextpane0, gridBagConstraints);

		// label1-nivel 4

		gridBagConstraints = new java.awt.GridBagConstraints();

		// The spaces around the box number widen the label. The black LineBorder set below draws a
		// box around it.
		jLBlabel1 = new javax.swing.JLabel(" 01 ");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			// fill NONE keeps the label and the total field at their own preferred sizes, with no
			// stretching across the cell.
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
		}
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, gridBagConstraints);

		// BNU-nivel 4

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTFBNU = new javax.swing.JTextField();
		jTFBNU.setName("BNU");
		// 13 columns plus ipadx 10 sets the field's width, since it does not grow with the row.
		jTFBNU.setColumns(13);
		// The tooltip and accessible name and description share one text, so screen readers
		// announce the same label users see.
		jTFBNU.setToolTipText("Total bienes inmuebles de naturaleza urbana 62 + 63");
		jTFBNU.getAccessibleContext().setAccessibleName("Total bienes inmuebles de naturaleza urbana 62 + 63");
		jTFBNU.getAccessibleContext().setAccessibleDescription("Total bienes inmuebles de naturaleza urbana 62 + 63");
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.ipadx = 10; // Para forzar el tamaño
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
		}
		caja2.add(jTFBNU, gridBagConstraints);

		// Panel-nivel 4
		gridBagConstraints = new java.awt.GridBagConstraints();

		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridx = 0;
			// Placed at row 4 of the outer grid, below A2 at row 3.
			gridBagConstraints.gridy = 4;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 0;
		}
		add(caja2, gridBagConstraints);

		// labelancla-nivel 5

		gridBagConstraints = new java.awt.GridBagConstraints();

		jLBlabelAncla = new javax.swing.JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		{
			gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			gridBagConstraints.gridx = 0;
			// A far-off row with weighty 1.0 takes all spare vertical space, keeping the rows
			// above packed at the top.
			gridBagConstraints.gridy = 100;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
		}
		add(jLBlabelAncla, gridBagConstraints);

	}

	/**
	 * Order: this page's own list loads first, then A1 and A2, then tieneContenido refreshes the
	 * has-data flag. The return value is only the list's result; the nested panels' load results
	 * are not combined into it.
	 */
	public boolean cargar() {
		int indice = 1;
		boolean cargar = mlComponentes.cargar();

		jPanelA1.cargar();

		jPanelA2.cargar();

		tieneContenido();

		return cargar;
	}

	public void setInitialFocus() {
	};

	public void restaurarValoresIniciales() {
	};

	public void liberaRecursos() {
	};

	/**
	 * Delegates to the component list, which was given this page through contenedor(this) in the
	 * constructor.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * Reports only the component list's error state; errors in the nested panels are not checked
	 * here.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		// The nested panels' own checks run first so that isTieneDatos reads fresh flags. For
		// example, if A1 has no data and A2 has data, this page's flag becomes true and true is
		// returned.
		jPanelA1.tieneContenido();
		jPanelA2.tieneContenido();
		setTieneDatos(jPanelA1.isTieneDatos() || jPanelA2.isTieneDatos());

		// Returns the same OR of the nested flags, not this page's stored flag.
		return (jPanelA1.isTieneDatos() || jPanelA2.isTieneDatos());
	}

	/**
	 * Empty body: calling it changes nothing on this page or its nested panels.
	 */
	public void jBANADIR1ActionPerformed() {

	}

}
