/*
 * Builds and shows one form page as a Swing panel: a page title, then a bordered inner box with
 * two labelled rows, the first for the amount boxed as 56 and the second for the amount boxed as
 * 57, described by the formula "( [55] - [56] )". The constructor lays out every component first,
 * then attaches help topics, then hands the finished panel to AEATmotorCtrlDocument,
 * AEATmotorListener and the component list. That order matters because each later step reads
 * fields that initComponents creates. After construction, cargar, tieneContenido, raiz and
 * getError pass straight through to the shared mlComponentes list. The page's content flag is
 * refreshed from that list on each load.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Page panel whose data work is all delegated to mlComponentes, while the class itself only builds
 * the layout and sets the content flag inherited from JPanelPatrimonio.
 */
public final class JPanelComplementaria extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = -3297008557704133153L;

	// Lista de componentes de esta página (sean o no necesarios)
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Editable field in row 0 of caja, next to the label "56"; its component name is "INGRESO".
	 */
	private JTextField jTFINGRESO;

	/**
	 * Inner panel with an empty-titled border and its own GridBagLayout; it holds both data rows
	 * and sits in row 1 of the page, under the title.
	 */
	private JPanel caja;

	/**
	 * Editable field in row 1 of caja, next to the label "57"; its component name is "RCOMP".
	 */
	private JTextField jTFRCOMP;

	/**
	 * Blank, non-focusable label placed far down the page grid so that it takes up the leftover
	 * height.
	 */
	private javax.swing.JLabel jLBlabelAncla;

	private JTextPaneRaya jTPtextpane2;

	private JLabel jLBlabel0;

	private AEATJTextPane jTPtextpane3;

	private JLabel jLBlabel1;

	private JTituloPag jPTituloPag; 

	/**
	 * Crea un nuevo componente. Carga el formulario de la página con las
	 * opciones por defecto.
	 */
	public JPanelComplementaria() {
	
		// inicaliza los componentes de la página
		this.initComponents();
		// Fixed size set after the components exist, at 783 by 420 pixels.
		this.setSize(783, 420);
		// Must follow initComponents, since establecerAyuda dereferences jTFINGRESO and jTFRCOMP,
		// which are null before it.
		this.establecerAyuda();

		// Registration is done only once the layout is complete, so every field created in
		// initComponents already exists when the panel is handed over.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		
		//  Se avisa lista de componentes que este contenedor manejará 
		//  Esto es necesario desde el mismo contenedor ya que desde un 
		//  field nos puede dar un contenedor superior...
		mlComponentes.contenedor(this);
	}

	/**
	 * Gives both entry fields a "HELPTOPIC" client property, then calls AEATHerramientas.initHelp
	 * on the whole panel. It is public and has no guard, so calling it again simply sets the same
	 * properties and calls initHelp a second time.
	 */
	public void establecerAyuda() {

		// Any RuntimeException from the help setup is logged as fatal and swallowed, so a help
		// failure never stops the constructor from registering the panel.
		try {
			this.jTFINGRESO.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			this.jTFRCOMP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			
			// Runs after both properties are set, so it sees the topics on both fields.
			AEATHerramientas.initHelp(this);
		}
		catch(RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}

	/**
	 * Inicializa y dispone los componentes del formulario.
	 */
	private void initComponents()
	{
		// The panel name joins the page heading and the class name with an "@".
		this.setName("Regularizaci\u00f3n mediante declaraci\u00f3n complementaria (resultado)@JPanelComplementaria"); //$NON-NLS-1$
		/*
		 * BEAN-PROPERTIES JPanelPatrimonio:begin
		 */
		this.putClientProperty("tamx", "4");  //$NON-NLS-1$//$NON-NLS-2$
		this.putClientProperty("tamy", "2");  //$NON-NLS-1$//$NON-NLS-2$
		this.putClientProperty("gestorlistener", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		this.putClientProperty("listalistener", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		this.putClientProperty("titulopagina", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		this.putClientProperty("indLabel", "3");  //$NON-NLS-1$//$NON-NLS-2$
		this.putClientProperty("indText", "6");  //$NON-NLS-1$//$NON-NLS-2$
		/*
		 * BEAN-PROPERTIES JPanelPatrimonio:end
		 */
		//<editor-fold defaultstate="collapsed" desc="Generated Code">
		this.setLayout(new java.awt.GridBagLayout());
		
		// One variable is reused, but a fresh GridBagConstraints is created before each add, so
		// each component starts from default values. GridBagLayout copies the constraints on add,
		// so later changes do not alter components already placed.
		java.awt.GridBagConstraints gridBagConstraints;
		
		// Three strings: a section number, a two-line heading split by the "\n" inside the second
		// argument, and a page reference.
		jPTituloPag = new es.selbezo.papa.componentes.JTituloPag("7.", "Regularizaci\u00f3n mediante declaraci\u00f3n complementaria"+"\n" + 
															"(s\u00f3lo en caso de declaraci\u00f3n complementaria del ejercicio 2014)", 
															"P\u00e1gina 10 (III)");
		jPTituloPag.setName("titulopag"); 
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
																																	gridBagConstraints.gridheight = 1;
		// REMAINDER makes the title the last cell of row 0, so it spans every column of the page
		// grid.
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// The title is the only cell in its row with horizontal weight, so it takes all extra
		// width, and fill HORIZONTAL stretches it to match.
		gridBagConstraints.weightx = 1.0;
																																	gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		this.add(jPTituloPag, gridBagConstraints);
		/*
		 * TITULO-PAGINA 
		 */
																																	               

     
      caja = new javax.swing.JPanel();
      // Own GridBagLayout, so the grid coordinates used for the components added to caja are
      // counted inside caja, not on the page.
      caja.setLayout(new java.awt.GridBagLayout());
      
      caja.setBorder(new javax.swing.border.TitledBorder(""));
      caja.setName("caja"); //$NON-NLS-1$
      
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridx = 0;
      // Row 1 of the page, directly under the title in row 0.
      gridBagConstraints.gridy = 1;
                                                                                                            // With a weight of 1.0 and fill HORIZONTAL, the box
                                                                                                            // widens along with the page, minus 25 pixels of
                                                                                                            // inset on each side.
                                                                                                            gridBagConstraints.weightx = 1.0;
                                                                                                                                gridBagConstraints.weighty = 0.0;
                                                        gridBagConstraints.insets.bottom = 0;
                                                        gridBagConstraints.insets.left = 25;
                                                        gridBagConstraints.insets.right = 25;
                                                        gridBagConstraints.insets.top = 0;
                                                
      this.add(caja, gridBagConstraints);


/**
 *  Etiqueta ÁNCLA para manejar las restricciones de los 
 * contenedores
 */ 
      jLBlabelAncla = new javax.swing.JLabel(" ");
      // Only a spacer: it shows a single space and takes no part in focus or input checks.
      jLBlabelAncla.setName("labelAncla"); //$NON-NLS-1$
      jLBlabelAncla.setFocusCycleRoot(false);
			jLBlabelAncla.setFocusable(false);
			jLBlabelAncla.setRequestFocusEnabled(false);
			jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
			

      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
      gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
      gridBagConstraints.gridx = 0;
      // Row 100 is far below the rows in use (0 and 1). Any row added later between them still
      // sits above the anchor.
      gridBagConstraints.gridy = 100;
      gridBagConstraints.weightx = 0.0;
      // The only page cell with vertical weight, so all spare height goes to this row. This keeps
      // the title and caja packed at the top instead of spread out.
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 10;
      this.add(jLBlabelAncla, gridBagConstraints);
      
      jTPtextpane2 = new es.selbezo.papa.componentes.JTextPaneRaya();
			// The formatting flags are interpreted by JTextPaneRaya; this call only passes them
			// through.
			jTPtextpane2.setFormato(0, false, true, false, false);
			jTPtextpane2.setName("textpane2"); //$NON-NLS-1$
			jTPtextpane2.setText("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014");
      // Read-only and unfocusable, so keyboard traversal goes past this description to the entry
      // fields.
      jTPtextpane2.setEditable(false);
      jTPtextpane2.setFocusCycleRoot(false);
			jTPtextpane2.setFocusable(false);
			jTPtextpane2.setRequestFocusEnabled(false);
			jTPtextpane2.setOpaque(false);
			jTPtextpane2.setVerifyInputWhenFocusTarget(false);
			


      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      // Adds 20 pixels to the description's width in column 0 of caja.
      gridBagConstraints.ipadx = 20;
                                                      gridBagConstraints.ipady = 0;
                                                                         // Column 0 is the only column of caja with
                                                                         // horizontal weight, so it absorbs spare width, and
                                                                         // the labels and fields stay at their preferred
                                                                         // sizes on the right.
                                                                         gridBagConstraints.weightx = 1.0;
                                                                                             gridBagConstraints.weighty = 0.0;
                                                     gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      caja.add(jTPtextpane2, gridBagConstraints);


/** 
 * Etiqueta 0
 *
 */ 

      jLBlabel0 = new javax.swing.JLabel("56");
      jLBlabel0.setName("label0"); //$NON-NLS-1$
      jLBlabel0.setHorizontalAlignment(javax.swing.JLabel.CENTER);
			jLBlabel0.setFocusCycleRoot(false);
			jLBlabel0.setFocusable(false);
			jLBlabel0.setRequestFocusEnabled(false);
			jLBlabel0.setVerifyInputWhenFocusTarget(false);
			

      gridBagConstraints = new java.awt.GridBagConstraints();
      // EAST keeps the label against the field to its right when the cell is wider than the label.
      gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 0;
      // Adds 10 pixels to the label's width, so the short number has room inside its border.
      gridBagConstraints.ipadx = 10;
                                                      gridBagConstraints.ipady = 0;
                                                                                          gridBagConstraints.weightx = 0.0;
                                                                                                                        gridBagConstraints.weighty = 0.0;
                                                     gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      jLBlabel0.setBorder (new LineBorder (Color.black)); 
      caja.add(jLBlabel0, gridBagConstraints);


      /**
       * Texto 0
       */
      
      jTFINGRESO = new javax.swing.JTextField("");
      jTFINGRESO.setName("INGRESO"); //$NON-NLS-1$
      
      // Twelve columns set the preferred width. With fill NONE and zero weight, the field keeps
      // that width however wide caja becomes.
      jTFINGRESO.setColumns(12);
      
      // The same description is used for the tooltip, the accessible name and the accessible
      // description, so a change to the wording needs all three lines updated.
      jTFINGRESO.setToolTipText("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014");
      jTFINGRESO.getAccessibleContext().setAccessibleName("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014");
      jTFINGRESO.getAccessibleContext().setAccessibleDescription("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014");


      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
      gridBagConstraints.gridheight = 1;
      // Spans columns 2 and 3 of caja. In row 1 those columns hold label "57" and field RCOMP, so
      // this field starts where that label starts.
      gridBagConstraints.gridwidth = 2;/* Ancho de la caja de texto */
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.ipadx = 0;
                                                   gridBagConstraints.ipady = 0;
                                                                                       gridBagConstraints.weightx = 0.0;
                                                                                                                     gridBagConstraints.weighty = 0.0;
                                                  gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      caja.add(jTFINGRESO, gridBagConstraints);


      /**
       * Texto explicativo en dos trozos: descripción y fórmula "( [55] - [56] )".
       */  
      jTPtextpane3 = new es.selbezo.papa.componentes.AEATJTextPane("textpane3", 2); 

      jTPtextpane3.setText(0,"Diferencia a ingresar como resultado de la declaraci\u00f3n complementaria");
      jTPtextpane3.setFormato(0,3,false,false,false,false);
      // The formula names box 56 from row 0 of this panel. The panel itself computes nothing from
      // it.
      jTPtextpane3.setText(1,"( [55] - [56] )");
      jTPtextpane3.setFormato(1,0,false,true,false,false);
      jTPtextpane3.setFocusCycleRoot(false);
			jTPtextpane3.setFocusable(false);
			jTPtextpane3.setRequestFocusEnabled(false);
			jTPtextpane3.setOpaque(false);
			jTPtextpane3.setVerifyInputWhenFocusTarget(false);
			
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridheight = 1;
      // Spans columns 0 and 1, so the description covers the description and label columns of row
      // 0, and label "57" moves to column 2.
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.ipadx = 0;
                                                      gridBagConstraints.ipady = 0;
                                                      gridBagConstraints.weightx = 0.0;
                                                      gridBagConstraints.weighty = 0.0;
                                                      gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      caja.add(jTPtextpane3, gridBagConstraints);
     
      /** 
       * Etiqueta 1
       *
       */ 

      jLBlabel1 = new javax.swing.JLabel("57");
      jLBlabel1.setName("label1"); //$NON-NLS-1$
      jLBlabel1.setHorizontalAlignment(javax.swing.JLabel.CENTER);
			jLBlabel1.setFocusCycleRoot(false);
			jLBlabel1.setFocusable(false);
			jLBlabel1.setRequestFocusEnabled(false);
			jLBlabel1.setVerifyInputWhenFocusTarget(false);
			

      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.gridwidth = 1;
      // Column 2, the same column where field INGRESO starts in row 0.
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.ipadx = 10;
                                                      gridBagConstraints.ipady = 0;
                                                                                          gridBagConstraints.weightx = 0.0;
                                                                                                                        gridBagConstraints.weighty = 0.0;
                                                     gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      jLBlabel1.setBorder (new LineBorder (Color.black)); 
      caja.add(jLBlabel1, gridBagConstraints);


      /**
       * TEXTO 1
       */
      jTFRCOMP = new javax.swing.JTextField("");
      jTFRCOMP.setName("RCOMP"); //$NON-NLS-1$
      
      jTFRCOMP.setColumns(12); 
      
      // As with INGRESO, the tooltip and both accessible strings repeat one text and must be
      // edited together.
      jTFRCOMP.setToolTipText("Diferencia a ingresar como resultado de la declaraci\u00f3n complementaria ([55] - [56])");
      jTFRCOMP.getAccessibleContext().setAccessibleName("Diferencia a ingresar como resultado de la declaraci\u00f3n complementaria ([55] - [56])");
      jTFRCOMP.getAccessibleContext().setAccessibleDescription("Diferencia a ingresar como resultado de la declaraci\u00f3n complementaria ([55] - [56])");
      
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridx = 3;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.ipadx = 0;
                                                   gridBagConstraints.ipady = 0;
                                                                                       gridBagConstraints.weightx = 0.0;
                                                                                                                     gridBagConstraints.weighty = 0.0;
                                                  gridBagConstraints.insets.bottom = 0;
      gridBagConstraints.insets.left = 0;
      gridBagConstraints.insets.right = 0;
      gridBagConstraints.insets.top = 0;
      caja.add(jTFRCOMP, gridBagConstraints);

  //</editor-fold>
	}

	/**
	 * Carga todos los valores que están almacenados en el modelo en sus
	 * correspondientes componentes.
	 * 
	 * @return boolean El valor devuelto por el método.
	 */
	@Override
	public boolean cargar() {
		
		boolean cargar = false;
	
		//  Se cargan los datos de todos los componentes
		cargar = mlComponentes.cargar();
	
		// Called only for its side effect of setting the content flag; its return value is
		// discarded.
		tieneContenido(); 
	
		return cargar;
	}
	
	/**
	 * No hace nada en esta página.
	 */
	@Override
	public void setInitialFocus() {

	}

	/**
	 * Establece si este JPanel (la página) contiene datos o no (campos con
	 * contenido diferente de blanco; 0 o null)
	 */
	@Override
	public boolean tieneContenido() {
	
	
		//  Se toma el estado de contenido de la lista de componentes
		this.setTieneDatos(mlComponentes.tieneContenido());
	
		return isTieneDatos();
	}

	/**
	 * No hace nada en esta página.
	 */
	@Override
	public void restaurarValoresIniciales() {

	}

	/**
	 * No hace nada en esta página.
	 */
	@Override
	public void liberaRecursos() {

	}

	/**
	 * Returns whatever mlComponentes reports, with no processing by the panel.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * The panel's error state is exactly that of mlComponentes; the panel adds no checks of its
	 * own.
	 */
	@Override
	public boolean getError() {
		return mlComponentes.getError(); 
	}

}
