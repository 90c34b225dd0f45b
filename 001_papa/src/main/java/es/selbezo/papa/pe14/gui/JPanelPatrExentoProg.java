/*
 * Builds the page for exempt assets with progressivity. It holds a page title, then a titled box
 * with an explanatory text, a caption, a bordered label and the single input field PEXP, and a
 * blank anchor label at the bottom. The constructor builds the components, then sets help, then
 * binds the page to the engine document, the listeners and the component list. establecerAyuda
 * must run after initComponents because it uses the field. Unlike pages built around a sub-panel,
 * loading, error state, root and content all come straight from the component list.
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
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * <b>Proposito: </b>Esta clase es la pagina correspondiente a patrimonio
 * exento con progresividad: pagina 9 (III)
 * <p>
 */
public class JPanelPatrExentoProg extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Instancia Motor para lista de componentes */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Title block placed in row 0 of the page across the full width.
	 */
	private JTituloPag jPTituloPag;

	/**
	 * Inner panel with its own GridBagLayout; the text, caption, label and field use the
	 * coordinates of this grid, not the page's.
	 */
	private JPanel caja;

	private JLabel jLBlabelAncla;

	private JTextPaneRaya jTPtextpane6;

	private JTextPaneRaya jTPtextpane7;

	private JLabel jLBlabel10;

	/**
	 * The only editable component on the page; it is named PEXP and gets a help topic in
	 * establecerAyuda.
	 */
	private JTextField jTFPEXP;

	public JPanelPatrExentoProg() {
		// Passes a null engine to the main constructor.
		this(null);
	}

	public JPanelPatrExentoProg(IMotor motor) {
		setMotor(motor);
		initComponents();
		// Must follow initComponents because it calls putClientProperty on jTFPEXP, which is null
		// before then; the exception would be caught and logged, and no help would be set.
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	/**
	 * Añadir la ayuda
	 */
	public void establecerAyuda() {

		try {
			// The help topic is stored on the field before initHelp runs, so if the bundle lookup
			// throws, initHelp is skipped as well.
			jTFPEXP.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"cuotantegraart30ley1991"));
			AEATHerramientas.initHelp(this);
		} catch (Exception ex) {
			// The log message is fixed, and the caught exception is not passed to the logger.
			AEATLogger.getLogger()
					.info(
							"----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
	}

	/**
	 * Private and called only from the constructor; the page grid uses row 0 for the title, row 1
	 * for the box and row 100 for the anchor.
	 */
	private void initComponents() {

		setName("Patrimonio exento con progresividad@JPanelPatrExentoProg");

		// Client properties are stored as plain strings and take effect only where other code
		// reads these keys.
		putClientProperty("tamx", "4");
		putClientProperty("tamy", "2");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "11");
		putClientProperty("indText", "8");

		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();

		// Placed in row 0 with gridwidth REMAINDER so the title spans the whole row; 5-pixel top
		// and bottom insets separate it from the box.
		jPTituloPag = new JTituloPag("5", "Patrimonio exento con progresividad\n" +
						"(solamente sujetos pasivos por obligación personal de contribuir)" 
						                                    ,"Página 9 (III)");
		jPTituloPag.setName("titulopag");
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.insets.bottom = 5;
		constraints.insets.left = 25;
		constraints.insets.right = 25;
		constraints.insets.top = 5;
		add(jPTituloPag, constraints);
		
	    GridBagConstraints constraintsCaja = new GridBagConstraints();
	    // The TitledBorder repeats the page heading as the caption of the box.
	    caja = new JPanel();
	    caja.setLayout(new GridBagLayout());
	    caja.setBorder(new TitledBorder("Patrimonio exento con progresividad" +
	    		" (solamente sujetos pasivos por obligación personal de contribuir)"));
	    caja.setName("caja");
	    // The box sits in row 1 of the page, fills horizontally with weightx 1 and keeps 25-pixel
	    // side insets like the title.
	    constraintsCaja.anchor = GridBagConstraints.WEST;
	    constraintsCaja.fill = GridBagConstraints.HORIZONTAL;
	    constraintsCaja.gridx = 0;
	    constraintsCaja.gridy = 1;
	    constraintsCaja.weightx = 1;
	    constraintsCaja.weighty = 0;
	    constraintsCaja.insets.bottom = 0;
	    constraintsCaja.insets.left =25;
	    constraintsCaja.insets.right =25;
	    constraintsCaja.insets.top = 0;
	    add(caja,constraintsCaja); 
	    
        GridBagConstraints constraintsAncla = new GridBagConstraints();
        jLBlabelAncla = new JLabel(" ");
        jLBlabelAncla.setName("labelAncla");
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
        constraintsAncla.anchor = GridBagConstraints.CENTER;
        constraintsAncla.fill = GridBagConstraints.NONE;
        constraintsAncla.gridheight = 1;
        constraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
        constraintsAncla.gridx = 0;
        // The anchor at row 100 with weighty 1 absorbs the spare height, so the title and the box
        // stay at the top.
        constraintsAncla.gridy = 100;
        constraintsAncla.weightx = 0;
        constraintsAncla.weighty = 1;
        constraintsAncla.insets.bottom = 0;
        constraintsAncla.insets.left =0;
        constraintsAncla.insets.right =0;
        constraintsAncla.insets.top = 10;
        add(jLBlabelAncla,constraintsAncla);
        
        GridBagConstraints constraintsTexto6 = new GridBagConstraints();
        jTPtextpane6 = new JTextPaneRaya();
        jTPtextpane6.setFormato(0,false,false,false,false);
        jTPtextpane6.setName("textpane6");
        // The explicit \n breaks fix where the long text wraps; the pane is read-only, not
        // focusable and transparent, so it shows as plain text on the box.
        jTPtextpane6.setText("En su caso, se consignará en esta casilla la valoración de los bienes y derechos situados o que deban cumplirse o ejercitarse en un Estado con el que \n" +
            		"España tenga suscrito un Convenio bilateral para evitar la doble imposición en materia de impuestos sobre el patrimonio, en virtud del cual dichos bienes \n" +
            		"y derechos estén exentos del Impuesto sobre el Patrimonio español, pero deban ser tenidos en cuenta para calcular el impuesto correspondiente a los \n" +
            		"restantes elementos patrimoniales del sujeto pasivo.");
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        constraintsTexto6.anchor = GridBagConstraints.WEST;
        constraintsTexto6.fill = GridBagConstraints.HORIZONTAL;
        constraintsTexto6.gridheight = 1;
        // gridwidth 4 makes the text span columns 0 to 3 of the box, above the caption, label and
        // field of row 1; the 25-pixel top inset spaces it from the border.
        constraintsTexto6.gridwidth = 4;
        constraintsTexto6.gridx = 0;
        constraintsTexto6.gridy = 0;
        constraintsTexto6.ipadx = 0;
        constraintsTexto6.ipady = 0;
        constraintsTexto6.weightx = 0;
        constraintsTexto6.weighty = 0;
        constraintsTexto6.insets.bottom = 0;
        constraintsTexto6.insets.left =0;
        constraintsTexto6.insets.right =0;
        constraintsTexto6.insets.top = 25;
        caja.add(jTPtextpane6,constraintsTexto6);
        
        GridBagConstraints constraintsTexto7 = new GridBagConstraints();
        jTPtextpane7 = new JTextPaneRaya();
        jTPtextpane7.setFormato(3,false,true,false,false);
        jTPtextpane7.setName("textpane7");
        jTPtextpane7.setText("Bienes y derechos exentos, excepto para determinar el tipo de gravamen aplicable al resto del patrimonio");
        jTPtextpane7.setEditable(false);
        jTPtextpane7.setFocusCycleRoot(false);
        jTPtextpane7.setFocusable(false);
        jTPtextpane7.setRequestFocusEnabled(false);
        jTPtextpane7.setOpaque(false);
        jTPtextpane7.setVerifyInputWhenFocusTarget(false);
        constraintsTexto7.anchor = GridBagConstraints.WEST;
        constraintsTexto7.fill = GridBagConstraints.HORIZONTAL;
        constraintsTexto7.gridheight = 1;
        // The caption takes columns 0 and 1 of row 1. It is the only component in the box with
        // non-zero weightx, so extra width goes to its columns, and ipadx 50 adds 50 pixels to its
        // minimum width.
        constraintsTexto7.gridwidth = 2;
        constraintsTexto7.gridx = 0;
        constraintsTexto7.gridy = 1;
        constraintsTexto7.ipadx = 50;
        constraintsTexto7.ipady = 0;
        constraintsTexto7.weightx = 0.5;
        constraintsTexto7.weighty = 0;
        constraintsTexto7.insets.bottom = 0;
        constraintsTexto7.insets.left =0;
        constraintsTexto7.insets.right =0;
        constraintsTexto7.insets.top = 0;
        caja.add(jTPtextpane7,constraintsTexto7); 
        
        GridBagConstraints constraintsLabel10 = new GridBagConstraints();
        // Fixed text inside a black line border, in column 2 and anchored east so it sits against
        // the field in column 3; ipadx 5 widens it by 5 pixels.
        jLBlabel10 = new JLabel("28");
        jLBlabel10.setName("label10");
        jLBlabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLBlabel10.setFocusCycleRoot(false);
        jLBlabel10.setFocusable(false);
        jLBlabel10.setRequestFocusEnabled(false);
        jLBlabel10.setVerifyInputWhenFocusTarget(false);
        constraintsLabel10.anchor = GridBagConstraints.EAST;
        constraintsLabel10.fill = GridBagConstraints.NONE;
        constraintsLabel10.gridheight = 1;
        constraintsLabel10.gridwidth = 1;
        constraintsLabel10.gridx = 2;
        constraintsLabel10.gridy = 1;
        constraintsLabel10.ipadx = 5;
        constraintsLabel10.ipady = 0;
        constraintsLabel10.weightx = 0;
        constraintsLabel10.weighty = 0;
        constraintsLabel10.insets.bottom = 0;
        constraintsLabel10.insets.left =0;
        constraintsLabel10.insets.right =0;
        constraintsLabel10.insets.top = 0;
        jLBlabel10.setBorder(new LineBorder(Color.black));
        caja.add(jLBlabel10,constraintsLabel10);
        
        GridBagConstraints constraintsPEXP = new GridBagConstraints();
        jTFPEXP = new JTextField(""); 
	    jTFPEXP.setName("PEXP");
	    // Twelve columns set the preferred width; with fill NONE and weightx 0, the field keeps
	    // that width however wide the box grows.
	    jTFPEXP.setColumns(12);
	    // The tooltip, accessible name and accessible description all carry the caption's wording,
	    // so hover text and assistive technology match what the caption shows.
	    jTFPEXP.setToolTipText("Bienes y derechos exentos, excepto para determinar el tipo de gravamen aplicable al resto del patrimonio");
	    jTFPEXP.getAccessibleContext().setAccessibleName("Bienes y derechos exentos, excepto" +
	    		" para determinar el tipo de gravamen aplicable al resto del patrimonio");
	    jTFPEXP.getAccessibleContext().setAccessibleDescription("Bienes y derechos exentos," +
	    		" excepto para determinar el tipo de gravamen aplicable al resto del patrimonio");
	    constraintsPEXP.anchor = GridBagConstraints.WEST;
	    constraintsPEXP.fill = GridBagConstraints.NONE;
	    constraintsPEXP.gridheight = 1;
	    constraintsPEXP.gridwidth = 1;
	    constraintsPEXP.gridx = 3;
	    constraintsPEXP.gridy = 1;
	    constraintsPEXP.ipadx = 0;
	    constraintsPEXP.ipady = 0;
	    constraintsPEXP.weightx = 0;
	    constraintsPEXP.weighty = 0;
	    constraintsPEXP.insets.bottom = 0;
	    constraintsPEXP.insets.left =0;
	    constraintsPEXP.insets.right =0;
	    constraintsPEXP.insets.top = 0;
	    caja.add(jTFPEXP,constraintsPEXP); 
        
	}

	public boolean cargar() {
		
		int indice = 1;
		// Returns the component list's load result; the return value of tieneContenido is not used
		// here.
		boolean cargar = mlComponentes.cargar();
		tieneContenido();
		return cargar;
	}

	public void setInitialFocus() {

	}

	public void restaurarValoresIniciales() {

	}

	public String raiz() {
		// raiz and getError answer from the component list bound to this page in the constructor.
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		// The answer comes from the component list directly; no flag is copied onto the page here.
		return mlComponentes.tieneContenido();
	}

	public void liberaRecursos() {

	}
}
