/*
 * Builds a titled panel for a representative, with a tax-ID caption and field (ZDNIR) and a name
 * caption and field (ZAPEND) laid out in a two-by-two grid. Captions are on row 0, and each field
 * is on row 1 under its caption. The constructor runs initComponents, registers the panel with
 * mlComponentes, then sets help topics, which need the fields to exist. traducirPanel runs
 * establecerAyuda again. tieneContenido stores the list's answer with setTieneDatos, so calling
 * cargar also updates that flag.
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

/**
 * Parte: Representante
 */
public final class JPanelDPRepresentante extends JPanelPatrimonio implements AEATcontenedores {

	
	/**
	 * Fixed serialization id, which keeps the serialized form compatible as long as it stays
	 * unchanged.
	 */
	private static final long serialVersionUID = -2844871854006557267L;


	// lista de componentes
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * The two read-only caption panes and their two entry fields, created in initComponents.
	 */
	private JTextPaneRaya jTPtextpane0;
	private javax.swing.JTextField jTFZDNIR;
	private JTextPaneRaya jTPtextpane1;
	private javax.swing.JTextField jTFZAPEND;
	
	
	/**
	 * Creates new form JPanelDPRepresentante
	 */
	public JPanelDPRepresentante() {
		
		// Creates the fields that the next two calls depend on.
		initComponents();
		mlComponentes.contenedor(this);
		// Must follow initComponents, because it dereferences jTFZDNIR and jTFZAPEND.
		establecerAyuda();
	}
	
	/**
	 * Gives both fields the same help key, then runs initHelp on the panel. A RuntimeException
	 * from the lookup is logged, not thrown, so the panel is still built, just without the
	 * remaining help settings.
	 */
	public void establecerAyuda() {
		
		try {
			this.jTFZDNIR.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("representante"));
			this.jTFZAPEND.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("representante"));
			AEATHerramientas.initHelp(this);

		} catch (RuntimeException e) {
			
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		
		}
	}
	
	/**
	 * Reapplies the help topics by calling establecerAyuda again, so its error handling applies
	 * here too.
	 */
	@Override
	public void traducirPanel() {
		// se reinicia la ayuda
		establecerAyuda();

	}

	private void initComponents() {
		this.setName("Representante@JPanelDPRepresentante");

		// Se establece los atributos para el gestor de componentes
		this.putClientProperty("tamx", "2");
		this.putClientProperty("tamy", "2");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "2");

		javax.swing.border.TitledBorder border = new javax.swing.border.TitledBorder("");
		this.setBorder(border);
		border.setTitle("Representante");
		this.setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();

		/** NIF */
		this.jTPtextpane0 = new JTextPaneRaya();
		this.jTPtextpane0.setFormato(0, false, false, false, false);
		this.jTPtextpane0.setName("textpane0");
		this.jTPtextpane0.setText("NIF");
		this.jTPtextpane0.setEditable(false);
		this.jTPtextpane0.setFocusCycleRoot(false);
		this.jTPtextpane0.setFocusable(false);
		this.jTPtextpane0.setRequestFocusEnabled(false);
		this.jTPtextpane0.setOpaque(false);
		this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		// Caption in column 0, row 0, with a 20 px left inset. It stretches horizontally but has
		// no weight of its own.
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;
		constraints.insets.bottom = 0;
		constraints.insets.left = 20;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.add(this.jTPtextpane0, constraints);

		/** ZDNIR */
		java.awt.GridBagConstraints constraints1 = new java.awt.GridBagConstraints();
		this.jTFZDNIR = new javax.swing.JTextField("");
		this.jTFZDNIR.setName("ZDNIR");
		// Eight columns, which sizes the box for a short identifier.
		this.jTFZDNIR.setColumns(8);
		this.jTFZDNIR.setToolTipText("Representante NIF");
		this.jTFZDNIR.getAccessibleContext().setAccessibleName("Representante NIF");
		this.jTFZDNIR.getAccessibleContext().setAccessibleDescription("Representante NIF");
		constraints1.anchor = java.awt.GridBagConstraints.WEST;
		constraints1.fill = java.awt.GridBagConstraints.NONE;
		constraints1.gridheight = 1;
		constraints1.gridwidth = 1;
		constraints1.gridx = 0;
		constraints1.gridy = 1;
		constraints1.ipadx = 0;
		constraints1.ipady = 0;
		constraints1.weightx = 0.0D;
		constraints1.weighty = 0.0D;
		constraints1.insets.bottom = 0;
		// A left inset of 10 and a right inset of 30 move the field in from the border and leave a
		// gap before the name field in column 1.
		constraints1.insets.left = 10;
		constraints1.insets.right = 30;
		constraints1.insets.top = 0;
		this.add(this.jTFZDNIR, constraints1);

		/** Apellidos y nombre o razón social */
		java.awt.GridBagConstraints constraints2 = new java.awt.GridBagConstraints();
		this.jTPtextpane1 = new JTextPaneRaya();
		this.jTPtextpane1.setFormato(0, false, false, false, false);
		this.jTPtextpane1.setName("textpane1");
		this.jTPtextpane1.setText("Apellidos y nombre o razón social");
		this.jTPtextpane1.setEditable(false);
		this.jTPtextpane1.setFocusCycleRoot(false);
		this.jTPtextpane1.setFocusable(false);
		this.jTPtextpane1.setRequestFocusEnabled(false);
		this.jTPtextpane1.setOpaque(false);
		this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraints2.anchor = java.awt.GridBagConstraints.WEST;
		constraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints2.gridheight = 1;
		constraints2.gridwidth = 1;
		constraints2.gridx = 1;
		constraints2.gridy = 0;
		constraints2.ipadx = 0;
		constraints2.ipady = 0;
		// Weight 0.7 sends nearly all spare width to column 1, so the NIF column keeps its
		// preferred width.
		constraints2.weightx = 0.7D;
		constraints2.weighty = 0.0D;
		constraints2.insets.bottom = 0;
		constraints2.insets.left = 20;
		constraints2.insets.right = 0;
		constraints2.insets.top = 0;
		this.add(this.jTPtextpane1, constraints2);

		/** ZAPEND */
		java.awt.GridBagConstraints constraints3 = new java.awt.GridBagConstraints();
		this.jTFZAPEND = new javax.swing.JTextField("");
		this.jTFZAPEND.setName("ZAPEND");
		// Sixty columns gives a wide field. Its fill is NONE, so it keeps that width and does not
		// stretch.
		this.jTFZAPEND.setColumns(60);
		this.jTFZAPEND.setToolTipText("Representante Apellidos y nombre o razón social");
		this.jTFZAPEND.getAccessibleContext().setAccessibleName("Representante Apellidos y nombre o razón social");
		this.jTFZAPEND.getAccessibleContext().setAccessibleDescription("Representante Apellidos y nombre o razón social");
		constraints3.anchor = java.awt.GridBagConstraints.WEST;
		constraints3.fill = java.awt.GridBagConstraints.NONE;
		constraints3.gridheight = 1;
		constraints3.gridwidth = 1;
		constraints3.gridx = 1;
		constraints3.gridy = 1;
		constraints3.ipadx = 0;
		constraints3.ipady = 0;
		constraints3.weightx = 0.0D;
		constraints3.weighty = 0.0D;
		constraints3.insets.bottom = 0;
		constraints3.insets.left = 0;
		constraints3.insets.right = 0;
		constraints3.insets.top = 0;
		this.add(this.jTFZAPEND, constraints3);

	}
	
	/**
     * cargar Método "lanzador" de la carga de datos.
     * 
     * @return found boolean
     */
    @Override
    public boolean cargar() {
        boolean found = false;

        // found is only the list's result. The tieneContenido call afterwards refreshes the stored
        // content flag.
        found = this.mlComponentes.cargar();
        tieneContenido();

        return found;
    }

	/**
	 * Empty, so this panel sets no first focus.
	 */
	@Override
	public void setInitialFocus() {

	}
	
	/**
	 * Does nothing, so no values are reset here.
	 */
	@Override
	public void restaurarValoresIniciales() {

	}
	
	
	/**
	 * Nothing is released by this panel.
	 */
	@Override
	public void liberaRecursos() {

	}

	/**
	 * Passes on the component list's root value unchanged.
	 */
	public String raiz() {
		return this.mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		// The error state comes wholly from the component list.
		return this.mlComponentes.getError();
	}
	

	@Override
	public boolean tieneContenido() {
		// Stores the list's answer with setTieneDatos first, then returns it through isTieneDatos,
		// so callers and the stored flag agree.
		this.setTieneDatos(this.mlComponentes.tieneContenido());
		return this.isTieneDatos();
	}
	
	
}
