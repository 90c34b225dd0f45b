/*
 * Builds a titled Swing panel where the user marks the marriage's economic regime by typing into
 * one of three small fields named Z1, Z2 and Z3, each preceded by a caption and a bordered number
 * label (5, 6, 7). The constructor runs initComponents first, then registers the panel with the
 * mlComponentes list, then sets help topics. establecerAyuda reads the three fields, so it only
 * works after initComponents has created them. Loading, the error flag, the content check and raiz
 * all come straight from mlComponentes. The panel keeps no state of its own beyond the Swing
 * components.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Parte: R&eacute;gimen econ&oacute;mico del matrimonio
 */
public class JPanelDPRegimenMat extends JPanelPatrimonio implements AEATcontenedores {
	
	/**
	 * Fixed serialization id, so serialized instances stay compatible across recompiles as long as
	 * this value is unchanged.
	 */
	private static final long serialVersionUID = -206964031560738281L;
	
	// lista de componentes
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * jTPtextpane0 holds the instruction text on row 0, and panes 1 to 3 hold the captions in
	 * front of each field.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	/**
	 * The three entry fields, given the component names Z1, Z2 and Z3 in initComponents.
	 */
	private JTextField jTFZ1;
	private JTextField jTFZ2;
	private JTextField jTFZ3;
	/**
	 * Non-focusable labels with a black line border that show the box numbers 5, 6 and 7 next to
	 * each field.
	 */
	private JLabel jLBlabel0;
	private JLabel jLBlabel1;
	private JLabel jLBlabel2;

	/** Creates new form JPanelDPRegimenMat */
	public JPanelDPRegimenMat() {
		// Must run first, because every later step in the constructor uses the fields it creates.
		initComponents();
		// Hands the finished panel to the component list, after all fields have been added to it.
		mlComponentes.contenedor(this);
		// Runs last, because it dereferences jTFZ1 to jTFZ3; called before initComponents they
		// would still be null.
		establecerAyuda();
	}
	
	/**
	 * Gives the same help key to all three fields, then calls initHelp on the whole panel once the
	 * properties are set. Any RuntimeException, such as a failed lookup, is logged and swallowed
	 * so construction still finishes. Fields set before the failure keep their topic, and initHelp
	 * is skipped.
	 */
	public void establecerAyuda() {
		
		try {
			this.jTFZ1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimeneconmicodelmatrimonio"));
			this.jTFZ2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimeneconmicodelmatrimonio"));
			this.jTFZ3.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimeneconmicodelmatrimonio"));
			AEATHerramientas.initHelp(this);

		} catch (RuntimeException e) {
			
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		
		}
	}
	

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// The component name puts the visible title and the class name together, separated by '@'.
		this.setName("R\u00e9gimen econ\u00f3mico del matrimonio@JPanelDPRegimenMat");

		//Se establece los atributos para el gestor de componentes 
		this.putClientProperty("tamx","6");
		this.putClientProperty("tamy","2");
		this.putClientProperty("gestorlistener","false");
		this.putClientProperty("listalistener","true");
		this.putClientProperty("titulopagina","false");
		this.putClientProperty("indLabel","0");
		this.putClientProperty("indText","4");

		// The border is created with an empty title and titled just after, so the panel ends up
		// with the regime heading drawn in its frame.
		javax.swing.border.TitledBorder border = new javax.swing.border.TitledBorder("");
		this.setBorder(border);
   	    border.setTitle("R\u00e9gimen econ\u00f3mico del matrimonio");
		// Each component gets its own GridBagConstraints object, so no setting leaks from one cell
		// to the next.
		this.setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();

		this.jTPtextpane0 = new JTextPaneRaya();
		this.jTPtextpane0.setFormato(0, false, false, false, false);
		this.jTPtextpane0.setName("textpane0");
		this.jTPtextpane0.setText("En caso de matrimonio, marque con una \"X\" la casilla que corresponda al régimen econ\u00F3mico del mismo.");
		this.jTPtextpane0.setEditable(false);
		this.jTPtextpane0.setFocusCycleRoot(false);
		this.jTPtextpane0.setFocusable(false);
		this.jTPtextpane0.setRequestFocusEnabled(false);
		this.jTPtextpane0.setOpaque(false);
		this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		// Spans nine columns, the full width of row 1's nine cells (gridx 0 to 8), so the
		// instruction sits above all three options.
		constraints.gridwidth = 9;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		// Weight 1.0 lets the instruction row take up extra horizontal space when the panel is
		// wider than its preferred size.
		constraints.weightx = 1.0D;
		constraints.weighty = 0.0D;        
		constraints.insets.bottom = 0;
		constraints.insets.left = 10;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.add(this.jTPtextpane0, constraints);
		
		//Gananciales
		java.awt.GridBagConstraints constraints1 = new java.awt.GridBagConstraints();
		this.jTPtextpane1 = new JTextPaneRaya();
		// Differs from the instruction pane only in the third setFormato flag. The same flags are
		// used for all three captions.
		this.jTPtextpane1.setFormato(0, false, true, false, false);
		this.jTPtextpane1.setName("textpane1");
		this.jTPtextpane1.setText("Gananciales");	
		this.jTPtextpane1.setEditable(false);
		this.jTPtextpane1.setFocusCycleRoot(false);
		this.jTPtextpane1.setFocusable(false);
		this.jTPtextpane1.setRequestFocusEnabled(false);
		this.jTPtextpane1.setOpaque(false);
		this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraints1.anchor = java.awt.GridBagConstraints.WEST;
		constraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints1.gridheight = 1;
		constraints1.gridwidth = 1;
		constraints1.gridx = 0;
		constraints1.gridy = 1;
		// The 40 px of internal padding widens the caption's minimum width. Together with weightx
		// 0.2, which the other two captions share, the extra width goes to the caption columns 0,
		// 3 and 6, not to the labels or fields.
		constraints1.ipadx = 40;
		constraints1.ipady = 0;
		constraints1.weightx = 0.2D;
		constraints1.weighty = 0.0D;
		constraints1.insets.bottom = 0;
		constraints1.insets.left = 10;
		constraints1.insets.right = 0;
		constraints1.insets.top = 0;
		this.add(this.jTPtextpane1, constraints1);

		java.awt.GridBagConstraints constraints2 = new java.awt.GridBagConstraints();
		this.jLBlabel0 = new JLabel("5");
		this.jLBlabel0.setName("label0");
		this.jLBlabel0.setFocusCycleRoot(false);
		this.jLBlabel0.setFocusable(false);
		this.jLBlabel0.setRequestFocusEnabled(false);
		this.jLBlabel0.setVerifyInputWhenFocusTarget(false);
		// Anchored EAST, so the boxed number sits against the field in the next column rather than
		// against the caption.
		constraints2.anchor = java.awt.GridBagConstraints.EAST;
		constraints2.fill = java.awt.GridBagConstraints.NONE;
		constraints2.gridheight = 1;
		constraints2.gridwidth = 1;
		constraints2.gridx = 1;
		constraints2.gridy = 1;
		// The 20 px of padding makes the bordered box wider than the single digit it shows.
		constraints2.ipadx = 20;
		constraints2.ipady = 0;
		constraints2.weightx = 0.0D;
		constraints2.weighty = 0.0D;
		constraints2.insets.bottom = 0;
		constraints2.insets.left = 0;
		constraints2.insets.right = 0;
		constraints2.insets.top = 0;
		
		// The border goes on before the label is added, so it is part of the label from its first
		// layout.
		this.jLBlabel0.setBorder(new LineBorder(Color.black));
		this.add(this.jLBlabel0, constraints2);

		//Se instancia Z1
		java.awt.GridBagConstraints constraints3 = new java.awt.GridBagConstraints();
		this.jTFZ1 = new JTextField("");
		this.jTFZ1.setName("Z1");
		// Two columns give a narrow box sized for a single mark, not for free text.
		this.jTFZ1.setColumns(2);
		// The tooltip, accessible name and accessible description all repeat the caption, so
		// tooltips and screen readers announce the option, not the field name.
		this.jTFZ1.setToolTipText("Gananciales");
		this.jTFZ1.getAccessibleContext().setAccessibleName("Gananciales");
		this.jTFZ1.getAccessibleContext().setAccessibleDescription("Gananciales");
		constraints3.anchor = java.awt.GridBagConstraints.WEST;
		constraints3.fill = java.awt.GridBagConstraints.NONE;
		constraints3.gridheight = 1;
		constraints3.gridwidth = 1;
		constraints3.gridx = 2;
		constraints3.gridy = 1;
		constraints3.ipadx = 0;
		constraints3.ipady = 0;
		constraints3.weightx = 0.0D;
		constraints3.weighty = 0.0D;
		constraints3.insets.bottom = 0;
		constraints3.insets.left = 0;
		constraints3.insets.right = 0;
		constraints3.insets.top = 0;
		this.add(this.jTFZ1, constraints3);



		//Separaci\u00F3n de bienes
		java.awt.GridBagConstraints constraints4 = new java.awt.GridBagConstraints();
		this.jTPtextpane2 = new JTextPaneRaya();
		this.jTPtextpane2.setFormato(0, false, true, false, false);
		this.jTPtextpane2.setName("textpane2");
		this.jTPtextpane2.setText("Separaci\u00F3n de bienes");
		this.jTPtextpane2.setEditable(false);
		this.jTPtextpane2.setFocusCycleRoot(false);
		this.jTPtextpane2.setFocusable(false);
		this.jTPtextpane2.setRequestFocusEnabled(false);
		this.jTPtextpane2.setOpaque(false);
		this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraints4.anchor = java.awt.GridBagConstraints.WEST;
		constraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints4.gridheight = 1;
		constraints4.gridwidth = 1;
		// Second option: same caption, label and field pattern as the first, moved to columns 3 to
		// 5.
		constraints4.gridx = 3;
		constraints4.gridy = 1;
		constraints4.ipadx = 40;
		constraints4.ipady = 0;
		constraints4.weightx = 0.2D;
		constraints4.weighty = 0.0D;
		constraints4.insets.bottom = 0;
		constraints4.insets.left = 10;
		constraints4.insets.right = 0;
		constraints4.insets.top = 0;
		this.add(this.jTPtextpane2, constraints4);

		java.awt.GridBagConstraints constraints5 = new java.awt.GridBagConstraints();
		this.jLBlabel1 = new JLabel("6");
		this.jLBlabel1.setName("label1");
		this.jLBlabel1.setFocusCycleRoot(false);
		this.jLBlabel1.setFocusable(false);
		this.jLBlabel1.setRequestFocusEnabled(false);
		this.jLBlabel1.setVerifyInputWhenFocusTarget(false);
		constraints5.anchor = java.awt.GridBagConstraints.EAST;
		constraints5.fill = java.awt.GridBagConstraints.NONE;
		constraints5.gridheight = 1;
		constraints5.gridwidth = 1;
		constraints5.gridx = 4;
		constraints5.gridy = 1;
		constraints5.ipadx = 20;
		constraints5.ipady = 0;
		constraints5.weightx = 0.0D;
		constraints5.weighty = 0.0D;
		constraints5.insets.bottom = 0;
		constraints5.insets.left = 0;
		constraints5.insets.right = 0;
		constraints5.insets.top = 0;
		
		this.jLBlabel1.setBorder(new LineBorder(Color.black));
		this.add(this.jLBlabel1, constraints5);


		//Se instancia Z2
		java.awt.GridBagConstraints constraints6 = new java.awt.GridBagConstraints();
		this.jTFZ2 = new JTextField("");
		this.jTFZ2.setName("Z2");
		this.jTFZ2.setColumns(2);
		this.jTFZ2.setToolTipText("Separaci\u00F3n de bienes");
		this.jTFZ2.getAccessibleContext().setAccessibleName("Separaci\u00F3n de bienes");
		this.jTFZ2.getAccessibleContext().setAccessibleDescription("Separaci\u00F3n de bienes");
		constraints6.anchor = java.awt.GridBagConstraints.WEST;
		constraints6.fill = java.awt.GridBagConstraints.NONE;
		constraints6.gridheight = 1;
		constraints6.gridwidth = 1;
		constraints6.gridx = 5;
		constraints6.gridy = 1;
		constraints6.ipadx = 0;
		constraints6.ipady = 0;
		constraints6.weightx = 0.0D;
		constraints6.weighty = 0.0D;
		constraints6.insets.bottom = 0;
		constraints6.insets.left = 0;
		constraints6.insets.right = 0;
		constraints6.insets.top = 0;
		this.add(this.jTFZ2, constraints6);



		//Otro régimen econ\u00F3mico
		java.awt.GridBagConstraints constraints7 = new java.awt.GridBagConstraints();
		this.jTPtextpane3 = new JTextPaneRaya();
		this.jTPtextpane3.setFormato(0, false, true, false, false);
		this.jTPtextpane3.setName("textpane3");
		this.jTPtextpane3.setText("Otro régimen econ\u00F3mico");
		this.jTPtextpane3.setEditable(false);
		this.jTPtextpane3.setFocusCycleRoot(false);
		this.jTPtextpane3.setFocusable(false);
		this.jTPtextpane3.setRequestFocusEnabled(false);
		this.jTPtextpane3.setOpaque(false);
		this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraints7.anchor = java.awt.GridBagConstraints.WEST;
		constraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints7.gridheight = 1;
		constraints7.gridwidth = 1;
		// Third option takes columns 6 to 8, the last of the nine cells spanned by the
		// instruction.
		constraints7.gridx = 6;
		constraints7.gridy = 1;
		constraints7.ipadx = 40;
		constraints7.ipady = 0;
		constraints7.weightx = 0.2D;
		constraints7.weighty = 0.0D;
		constraints7.insets.bottom = 0;
		constraints7.insets.left = 10;
		constraints7.insets.right = 0;
		constraints7.insets.top = 0;
		this.add(this.jTPtextpane3, constraints7);

		java.awt.GridBagConstraints constraints8 = new java.awt.GridBagConstraints();
		this.jLBlabel2 = new JLabel("7");
		this.jLBlabel2.setName("label2");
		this.jLBlabel2.setFocusCycleRoot(false);
		this.jLBlabel2.setFocusable(false);
		this.jLBlabel2.setRequestFocusEnabled(false);
		this.jLBlabel2.setVerifyInputWhenFocusTarget(false);
		constraints8.anchor = java.awt.GridBagConstraints.EAST;
		constraints8.fill = java.awt.GridBagConstraints.NONE;
		constraints8.gridheight = 1;
		constraints8.gridwidth = 1;
		constraints8.gridx = 7;
		constraints8.gridy = 1;
		constraints8.ipadx = 20;
		constraints8.ipady = 0;
		constraints8.weightx = 0.0D;
		constraints8.weighty = 0.0D;
		constraints8.insets.bottom = 0;
		constraints8.insets.left = 0;
		constraints8.insets.right = 0;
		constraints8.insets.top = 0;
		
		this.jLBlabel2.setBorder(new LineBorder(Color.black));
		this.add(this.jLBlabel2, constraints8);

		//Se instancia Z3
		java.awt.GridBagConstraints constraints9 = new java.awt.GridBagConstraints();
		this.jTFZ3 = new JTextField("");
		this.jTFZ3.setName("Z3");
		this.jTFZ3.setColumns(2);
		this.jTFZ3.setToolTipText("Otro régimen econ\u00F3mico");
		this.jTFZ3.getAccessibleContext().setAccessibleName("Otro régimen econ\u00F3mico");
		this.jTFZ3.getAccessibleContext().setAccessibleDescription("Otro régimen econ\u00F3mico");
		constraints9.anchor = java.awt.GridBagConstraints.WEST;
		constraints9.fill = java.awt.GridBagConstraints.NONE;
		constraints9.gridheight = 1;
		constraints9.gridwidth = 1;
		constraints9.gridx = 8;
		constraints9.gridy = 1;
		constraints9.ipadx = 0;
		constraints9.ipady = 0;
		constraints9.weightx = 0.0D;
		constraints9.weighty = 0.0D;
		constraints9.insets.bottom = 0;
		constraints9.insets.left = 0;
		// Only the last field has a right inset, which leaves a 20 px gap between the row and the
		// panel's border.
		constraints9.insets.right = 20;
		constraints9.insets.top = 0;
		this.add(this.jTFZ3, constraints9);
	

	
	}
	
	
	  /** cargar
     * Método "lanzador" de la carga de datos.
     * @return found boolean
     */
    @Override
    public boolean cargar() {       
        // found comes only from mlComponentes.cargar(). The tieneContenido call afterwards has its
        // return value ignored.
        boolean	found = false;
		
        found = mlComponentes.cargar();
        tieneContenido();

        return found;
    }

	/**
	 * Left empty, so this panel does not choose which component gets focus first.
	 */
	@Override
	public void setInitialFocus() {
		
	}

	/**
	 * Does nothing here, so no field values are reset by this panel itself.
	 */
	@Override
	public void restaurarValoresIniciales() {
		
	}

	/**
	 * Returns whatever the component list reports as its root.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}
	
	
	/**
	 * The error state belongs entirely to the component list, so this panel has no error flag of
	 * its own.
	 */
	@Override
	public boolean getError(){
		return mlComponentes.getError();
	}
	

	/**
	 * Unlike the representative panel, this does not store the answer with setTieneDatos. It only
	 * passes along the list's result.
	 */
	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	
	/**
	 * Empty, so the panel frees nothing here.
	 */
	@Override
	public void liberaRecursos() {
		
	}
	
}
