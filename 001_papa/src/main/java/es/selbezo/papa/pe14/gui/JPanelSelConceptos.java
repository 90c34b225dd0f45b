package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJCheckBox;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JHyperlink;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.pe14.AEAT714j;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.text.StyleConstants;

/**
 * Implements AEATcontenedores so the application can load, reset, release and query this screen
 * through the same calls it uses for other containers.
 */
public final class JPanelSelConceptos extends JPanel implements AEATcontenedores{
    //  ATRIBUTOS //
    static final long serialVersionUID = (long)0;
    
    /**
     * Fixes the length of checkBoton; jcheckBotonActionPerformed indexes into that array by
     * position.
     */
    static final int NUMIMAGENES = 63; 
    static final int NUMPAGINAS = 17;
    /**
     * Starts true and is only read or written through isbPrimeraVez and setbPrimeraVez; nothing
     * else in this class consults it.
     */
    private boolean bPrimeraVez = true;
    /**
     * The constructor binds this list to the panel with contenedor(this) before the first cargar.
     * cargar, raiz, getError and tieneContenido all return its answers. A list installed later
     * through setMlComponentes is not bound by this class.
     */
    private AEATlistaComponentes mlComponentes=new AEATListaConMotor();
    
// ============================== COMPONENTES =====================================//
    private final JCheckBox[] checkBoton = new JCheckBox[NUMIMAGENES];
    /**
     * AEATJCheckBox fields get their label from a separate AEATJTextPane attached with
     * setJcomponent, while the plain JCheckBox fields carry their label through setText.
     */
    private final AEATJCheckBox cbA1 = new AEATJCheckBox();
    private final AEATJCheckBox cbB = new AEATJCheckBox();
    private final JCheckBox cbC = new JCheckBox();
    private final AEATJCheckBox cbD = new AEATJCheckBox();
    private final JCheckBox cbE = new JCheckBox();
    private final JCheckBox cbF1 = new JCheckBox();
    private final AEATJCheckBox cbM = new AEATJCheckBox();
    private final AEATJCheckBox cbN = new AEATJCheckBox();
    private final JCheckBox cbO = new JCheckBox();
    private final JCheckBox cbP = new JCheckBox();
    private final JCheckBox cbH1 = new JCheckBox();
    private final JCheckBox cbI = new JCheckBox();
    private final JCheckBox cbJ = new JCheckBox();
    private final JCheckBox cbK = new JCheckBox();
    private final JCheckBox cbL = new JCheckBox();
    private final JCheckBox cbQ = new JCheckBox();
    private final AEATJCheckBox cbDEU = new AEATJCheckBox();
    private final JCheckBox cbG1 = new JCheckBox();
    /**
     * The second constructor argument matches the number of indexed text segments filled later:
     * one here (index 0), three for tpTitulo2 (indices 0 to 2).
     */
    private final AEATJTextPane tpTitulo3 = new AEATJTextPane("Titulo3",1);
    private final AEATJTextPane tpTitulo2 = new AEATJTextPane("Titulo2",3);
    
    private final JTextPaneRaya tpTitulo = new JTextPaneRaya();
    /**
     * The text is set in both branches of initComponents, but the area is only added to the layout
     * in accessible mode.
     */
    private final JTextArea taTitulo = new JTextArea();
    private final JPanel panelMarcar = new JPanel();
    private final JPanel contenedorTxt = new JPanel();
    /**
     * JHyperlink instances are held as JButton, so only JButton API is used on them here.
     */
    private final JButton bMarcar = new JHyperlink();
    private final JButton bDesmarcar = new JHyperlink();

    /**
     * Not final because initComponents creates it and setjLBlabelAncla can replace it; replacing
     * it does not move the label that is already on screen.
     */
    private JLabel jLBlabelAncla;
    
    // ************************** GETTERS /  SETTERS **************************************
     
    public boolean isbPrimeraVez() {
    	return bPrimeraVez;
    }
    public void setbPrimeraVez(boolean bPrimeraVez) {
    	this.bPrimeraVez = bPrimeraVez;
    }
    // ************************** METODOS **************************************
    
    /**
     * Constructor
     */
    public JPanelSelConceptos(){
        // tamaño fijo del panel
        setSize(993, 1265);
        
        //inicializa componentes
        initComponents();
        
        //cambiar el color del background de la ventana inicial
        AEATHerramientas.ponColorBkGround(this, Constantes.getColorBK(), Constantes.getColorBkOscuro());
        
        // Makes the concept container visible explicitly after layout.
        getContenedorTxt().setVisible(true); 
        
        // The document and listener hooks receive this panel only after initComponents, so they
        // see the finished component tree.
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        
        // Any exception from here on is logged as a warning and the constructor still returns.
        // Later steps are then skipped, for example the engine sync if cargar throws.
        try{
        	// Debug banner that marks in the log where translation of this panel starts.
        	AEATLogger.getLogger().debug("*********************************************");
        	AEATLogger.getLogger().debug("***  ELENA: TRADUZCO JPANELSELCONCEPTOS  ***");
        	AEATLogger.getLogger().debug("***  ELENA: TRADUZCO JPANELSELCONCEPTOS  ***");
        	AEATLogger.getLogger().debug("*********************************************");
			
			// si estamos en entradas
			if(!Aplicacion.isAccesible()){
				// Translation through the application resource bundle runs only in the
				// non-accessible layout, which uses the AEATJTextPane titles instead of taTitulo.
				AEATHerramientas.traducir(this, Aplicacion.getmResource());
			}	
	        
	        // Order matters: the list must be bound to this container before cargar loads values.
	        // The engine sync then runs on loaded panels.
	        mlComponentes.contenedor(this);
	        mlComponentes.cargar();
	        deshabilitaPaneles();
	        compruebaSiPanelesTienenContenido();
	        compruebaSeleccionados();
	        
	        // Re-applies the current look and feel to the main frame's split pane so the newly
	        // built and translated components are repainted consistently.
	        SwingUtilities.updateComponentTreeUI(AEAT714j.getFrame().getSplitPane2());
        }catch(Exception e){
        	AEATLogger.getLogger().warn("JPanelSelConceptos -->Error controlado en si estamos en entradas\n" + e);
        }
       
    }
    
    /** Metodo que calcula si los paneles tienen datos o no y establece
     * el estado de sus casillas de condición
     */
    public void compruebaSiPanelesTienenContenido(){
    	// The engine is fetched once and reused for every panel in the loop.
    	IMotor motorReglas = Aplicacion.getMotorReglas();    	 
    		
    	// A failure on any panel is logged as fatal and ends the loop, so panels after it in the
    	// list keep their previous engine state.
    	try{
        	String st_variableHija="";
        	int i_posicion = -1;
    		
    		Boolean bEncontrado = false;
    		
        	//recorremos la lista de paneles
        	for(int i=0;i<Aplicacion.getmListaPaneles().size();i++){
        		
        		// Reset for every panel, so each decision depends only on that panel's own
        		// isTieneDatos after its own cargar.
        		Boolean bTieneDatos = false;
	            
	            //obtenemos el panel
	            JPanelPatrimonio panel = (JPanelPatrimonio)Aplicacion.getmListaPaneles().get(i);
        		
	            ((AEATcontenedores)panel).cargar();
	            
	            // ORing with the freshly reset false leaves exactly panel.isTieneDatos().
	            bTieneDatos = bTieneDatos | panel.isTieneDatos();

				// getCbVariable holds either "condition" or "condition#child". Example: for "X#Y"
				// indexOf gives 1, the condition is "X" and the child is "Y"; without '#' the
				// whole string is the condition.
				String st_variableCondicion = ""; 
				
				//Se recoge la posición del separador de la casilla hija
				i_posicion = panel.getCbVariable().indexOf("#");
				 
				// Only the part before '#' is the condition; the child part is taken later, only
				// in the branches that need it.
				if (i_posicion!=-1){
					st_variableCondicion = panel.getCbVariable().substring(0, i_posicion);
				}else{
					st_variableCondicion = panel.getCbVariable();
				}
				
				//Si el panel tiene datos, se establece la casilla de condición (y la hija, si la hay)
				if (bTieneDatos && st_variableCondicion.indexOf("SIEMPRE")==-1 ){
					// A panel with data gets state 254 and partida "true" on its condition. Any
					// variable containing "SIEMPRE" is skipped in both branches and left
					// untouched.
					motorReglas.establecerEstado(st_variableCondicion, 254);
					motorReglas.establecerPartida(st_variableCondicion, "true");
					if (i_posicion!=-1){
						// The child after '#' gets the same state and value as its condition.
						st_variableCondicion = panel.getCbVariable().substring(i_posicion+1);
						motorReglas.establecerEstado(st_variableCondicion, 254);
						motorReglas.establecerPartida(st_variableCondicion, "true");
					}
				}else if(st_variableCondicion.indexOf("SIEMPRE")==-1 ){
					// A panel without data only has its condition's state set to 255; its partida
					// value is not changed here.
					motorReglas.establecerEstado(st_variableCondicion, 255);
					if (i_posicion!=-1){
						// Several panels can name the same child after '#', so the child is set to
						// 255 only if no panel sharing it reports data.
						st_variableCondicion = panel.getCbVariable().substring(i_posicion+1);
						//En el caso de que tenga una casilla hija, y esta tenga contenido, se conserva,
						//sino se elimina
						if (!tienenContenidoLosHijos(st_variableCondicion))
							motorReglas.establecerEstado(st_variableCondicion, 255);
					}
				}
        	}
       }catch(Exception e){
    	   AEATLogger.getLogger().fatal(e);
       }
    }
    
    /**
     * Scans the whole panel list for any panel whose child part equals st_nombreHijo ignoring case
     * and whose isTieneDatos is true. Unlike the caller it does not run cargar, so panels later in
     * the list than the current one still report the flag from their previous load.
     */
    private boolean tienenContenidoLosHijos(String st_nombreHijo){
    	// Stays false; a match returns true directly from inside the loop.
    	boolean b_resultado = false;
    	String st_variableHija="";
    	int i_posicion = -1;
    	for(int i=0;i<Aplicacion.getmListaPaneles().size();i++){
    		//obtenemos el panel
    		JPanelPatrimonio panel = (JPanelPatrimonio)Aplicacion.getmListaPaneles().get(i);
    		// Panels whose variable has no '#' have no child and are skipped.
    		i_posicion = panel.getCbVariable().indexOf("#");
    		if (	i_posicion!=-1){
    			//Se obtiene la variable Hija de la casilla
    			String st_variableCondicion = panel.getCbVariable().substring(i_posicion+1);
    			// The comparison ignores case, so "ABC" and "abc" count as the same child.
    			if(st_variableCondicion.equalsIgnoreCase(st_nombreHijo) && panel.isTieneDatos()){
    				return true;
    			}
    		}
    	}
    	return b_resultado;
    }
    
    private void deshabilitaPaneles(){
    }
    
   
    
    /**
     * compruebaSeleccionados failures are logged, not rethrown, so the component list still loads;
     * the result is the list's own cargar result.
     */
    @Override
	public boolean cargar(){
    	try{
    		compruebaSeleccionados();
        }catch(Exception e){
    		AEATLogger.getLogger().fatal("------------Error al Comprobar los Seleccionados----------",e);
    	}
    	
    	return mlComponentes.cargar();
    }
    
    @Override
	public void setInitialFocus()
    {
        final JPanelSelConceptos panelSelConceptos = this;
        
        // invokeLater defers the focus request until pending Swing events have run, by which time
        // the panel is displayable and requestFocusInWindow can succeed.
        SwingUtilities.invokeLater(
        new Runnable()
       {
            public void run(){
            	panelSelConceptos.bMarcar.requestFocusInWindow();
            }
        }
    );  } 
    
    /**
     * Forwards to whatever component is at index 0 of the application scroll viewport, cast to
     * AEATcontenedores, rather than acting on this panel's own fields.
     */
    @Override
    public void restaurarValoresIniciales(){
    	((AEATcontenedores)Aplicacion.getmScroll().getViewport().getComponent(0)).restaurarValoresIniciales();
    }
    
    /**
     * Same forwarding as restaurarValoresIniciales: the view at viewport index 0 releases its
     * resources.
     */
    @Override
    public void liberaRecursos(){
    	((AEATcontenedores)Aplicacion.getmScroll().getViewport().getComponent(0)).liberaRecursos();
    }
    
    /**
     * Delegates to the component list.
     */
    public String raiz(){
    	
    	return mlComponentes.raiz();
    }
    
	/**
	 * Error state comes only from the component list.
	 */
	@Override
	public boolean getError(){
		
		return mlComponentes.getError();
	}

	/**
	 * Content state comes only from the component list; the checkboxes themselves are not
	 * inspected here.
	 */
	@Override
	public boolean tieneContenido(){ 
		return mlComponentes.tieneContenido();
	}
    
    
    /**
     * The outer GridBag stacks the title (row 0), the link bar (row 1) and the concept container
     * (row 2); the anchor label ends at row 100. The concept container has its own GridBag whose
     * columns are fixed by separators in row 60.
     */
    protected void initComponents(){
        // Título del formulario
        setName("Seleccion de Conceptos@JPanelSelConceptos");
        // Sets the background before ponColorBkGround recolours the tree in the constructor.
        setBackground(Constantes.getColorBK());
        setLayout(new GridBagLayout());
        
        GridBagConstraints gridBagConstraints;
        
        // tpTitulo - Titulo
        tpTitulo.setOpaque(false);
        tpTitulo.setText("Selección de Conceptos");
        // Centred paragraph alignment for the title pane.
        tpTitulo.setFormato(StyleConstants.ALIGN_CENTER, true, false);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 0;
        // weightx 1.0 lets the title take the full width left between the 25-pixel side insets.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 5;
        add(tpTitulo, gridBagConstraints);
        
        // panelMarcar
        panelMarcar.setBorder(new LineBorder(Color.black));
        // The link bar uses the darker background colour so it stands apart from the page.
        panelMarcar.setBackground(Constantes.getColorBkOscuro());
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // Row 1, directly under the title, with the same 25-pixel side insets.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 5;
        add(panelMarcar, gridBagConstraints);
        
        // contenedorTxt
        contenedorTxt.setBorder(new LineBorder(Color.black));
        // Own GridBag, so the row and column numbers used below are local to this container.
        contenedorTxt.setLayout(new GridBagLayout());
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // Row 2 with zero vertical insets, so the bordered container sits right under the link
        // bar.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 0;
        add(contenedorTxt, gridBagConstraints);
        
        // compruebo si estamos en entradas
        if(!Aplicacion.isAccesible()){
        	
    	    
    	    // tpTitulo2
            tpTitulo2.setOpaque(false);
            // The sentence is split into three segments so the middle word can be formatted
            // differently from the text around it.
            tpTitulo2.setText(0,"A continuación se muestra una relación de conceptos de la declaración que pueden");
            tpTitulo2.setText(1,"desmarcarse");
            tpTitulo2.setText(2,"si no van a utilizarse las pantallas relativas a ellos.");
            tpTitulo2.setForeground(Color.blue);
            tpTitulo2.setFormato(0,StyleConstants.ALIGN_JUSTIFIED, false,false);
            // Only segment 1 gets true as the third formatting argument; segments 0 and 2 share
            // the same plain settings.
            tpTitulo2.setFormato(1,StyleConstants.ALIGN_JUSTIFIED, true,false);
            tpTitulo2.setFormato(2,StyleConstants.ALIGN_JUSTIFIED, false,false);
            tpTitulo2.setFocusCycleRoot(false);
            // The title panes take no focus, so keyboard traversal moves straight to the links and
            // checkboxes.
            tpTitulo2.setFocusable(false);
            tpTitulo2.setRequestFocusEnabled(false);
            tpTitulo2.setOpaque(false);
            tpTitulo2.setVerifyInputWhenFocusTarget(false);
            
            // The text is set here too, but in this branch taTitulo is never added to the
            // container.
            taTitulo.setText("A continuación se muestra una relación de conceptos de la declaración que pueden desmarcarse si no van a utilizarse las pantallas relativas a ellos.\n" +
            		"Tenga en cuenta que el programa omitirá las pantallas de los conceptos desmarcados, aunque pueden volverse a marcar en cualquier momento. \n" +
			"Los conceptos que no figuran en la relación apararecerán en todo caso.");
            
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            // Spans columns 1 to 6 of the container, the same span the checkboxes use below.
            gridBagConstraints.gridwidth = 6;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridx = 1;
            contenedorTxt.add(tpTitulo2, gridBagConstraints);
            
            
            // tpTitulo3
            tpTitulo3.setOpaque(false);
            // Two sentences in one segment, separated by an embedded line break.
            tpTitulo3.setText(0,"Tenga en cuenta que el programa omitirá las pantallas de los conceptos desmarcados, aunque pueden volverse a marcar en cualquier momento. \n" +
			"Los conceptos que no figuran en la relación apararecerán en todo caso.");
            tpTitulo3.setForeground(Color.blue);
            tpTitulo3.setFormato(0,StyleConstants.ALIGN_JUSTIFIED, false,false);
            tpTitulo3.setFocusCycleRoot(false);
            tpTitulo3.setFocusable(false);
            tpTitulo3.setRequestFocusEnabled(false);
            tpTitulo3.setOpaque(false);
            tpTitulo3.setVerifyInputWhenFocusTarget(false);
            
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridwidth = 6;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.gridx = 1;
            // The negative top inset pulls this pane 5 pixels up against tpTitulo2, closing the
            // gap between the two text blocks.
            gridBagConstraints.insets.top = -5;
            contenedorTxt.add(tpTitulo3, gridBagConstraints);
    	    
        }else{
        	// taTitulo
            taTitulo.setText("A continuación se muestra una relación de conceptos de la declaración que pueden desmarcarse si no van a utilizarse las pantallas relativas a ellos.\n" +
            		"Tenga en cuenta que el programa omitirá las pantallas de los conceptos desmarcados, aunque pueden volverse a marcar en cualquier momento. \n" +
			"Los conceptos que no figuran en la relación apararecerán en todo caso.");
            // Read-only so the accessible-mode text can be read but not edited.
            taTitulo.setEditable(false);
            taTitulo.setForeground(Color.blue);
            taTitulo.setBackground(Constantes.getColorBkClaro());
            
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridwidth = 6;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.gridx = 1;
            gridBagConstraints.insets.top = 0;
            // Occupies row 2, the same row tpTitulo3 uses in the other branch, so both modes keep
            // the checkbox rows below unchanged.
            contenedorTxt.add(taTitulo, gridBagConstraints);
       }
        
        // bMarcar.- Boton Marcar todos
        bMarcar.setOpaque(false);
        bMarcar.setToolTipText("Marcar Todos");
        // Accessible name and description repeat the tooltip for screen readers.
        bMarcar.getAccessibleContext().setAccessibleName("Marcar Todos");
        bMarcar.getAccessibleContext().setAccessibleDescription("Marcar Todos");
        bMarcar.setText("Marcar todos");
        bMarcar.setEnabled(true);
        
        // panelMarcar keeps JPanel's default FlowLayout, so these constraints do not place the
        // link; both links show in the order they are added.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 1;
        bMarcar.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent evt) {
                // Asks the application button panel to mark every concept, then reloads this
                // screen so its checkboxes reflect the new values.
                Aplicacion.getmPanelBotones().selTodos("true");
            	cargar();
            }
        });
        
        panelMarcar.add(bMarcar, gridBagConstraints);
        
     // bDesmarcar.- Boton Desmarcar todos
        bDesmarcar.setOpaque(false);
        bDesmarcar.setToolTipText("Desmarcar Todos");
        bDesmarcar.getAccessibleContext().setAccessibleName("Desmarcar Todos");
        bDesmarcar.getAccessibleContext().setAccessibleDescription("Desmarcar Todos");
        bDesmarcar.setText("Desmarcar todos");
        bDesmarcar.setEnabled(true);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 2;
        bDesmarcar.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent evt) {
                if(bMarcar.isSelected() )
                	bMarcar.setSelected(false);
                // Order matters: everything is cleared, then compruebaSiPanelesTienenContenido
                // sets the condition again for panels that hold data, then cargar refreshes the
                // checkboxes. Without the middle call, concepts with data would stay unmarked.
                Aplicacion.getmPanelBotones().selTodos("false");
                compruebaSiPanelesTienenContenido();
                cargar();
            }
         });
        
        panelMarcar.add(bDesmarcar, gridBagConstraints);
        
        //Separadores que definen las columnas del GridBagLayout
        JLabel separador1 = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        // The four empty labels in row 60 give columns 0, 2 and 4 a 40-pixel minimum width and
        // column 5 a 300-pixel one. This fixes the indentation of the items that start at column
        // 1.
        gridBagConstraints.insets = new Insets(0, 0, 0, 40);
        gridBagConstraints.gridy = 60;
        gridBagConstraints.gridx = 0;
        contenedorTxt.add(separador1, gridBagConstraints);
        
        JLabel separador2 = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 40);
        gridBagConstraints.gridy = 60;
        gridBagConstraints.gridx = 2;
        contenedorTxt.add(separador2, gridBagConstraints);
        
        JLabel separador3 = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 40);
        gridBagConstraints.gridy = 60;
        gridBagConstraints.gridx = 4;
        contenedorTxt.add(separador3, gridBagConstraints);
        
        JLabel separador4 = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        // Column 5 gets the widest reserve, which keeps the six-column span wide enough for long
        // labels.
        gridBagConstraints.insets = new Insets(0, 0, 0, 300);
        gridBagConstraints.gridy = 60;
        gridBagConstraints.gridx = 5;
        contenedorTxt.add(separador4, gridBagConstraints);
        
        // cbA1
        cbA1.setOpaque(false);
        // The component name is what dameTextoToolTip matches against a variable name, so it must
        // stay in step with those variable strings.
        cbA1.setName("CBA1");
        // The label lives in a separate text pane attached to the checkbox, not in the checkbox's
        // own text.
        AEATJTextPane jCbA1 = new AEATJTextPane("CBA1",1);
        jCbA1.setText(0,"A. Bienes inmuebles de naturaleza urbana");
        jCbA1.setFormato(0,StyleConstants.ALIGN_LEFT,false,false);
        cbA1.setJcomponent(jCbA1);
        cbA1.setToolTipText("A. Bienes inmuebles de naturaleza urbana");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        // Rows used are 3, 5, 6, 8, 9, 10, 12, 20, 22 to 25, 27 to 31 and 33. Empty rows take no
        // height in GridBagLayout, so the gaps do not add space.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.left = 25;
        contenedorTxt.add(cbA1, gridBagConstraints);
       
        
        // cbB
        cbB.setOpaque(false);
        cbB.setName("CBB");
        AEATJTextPane jCbB1 = new AEATJTextPane("CBB",1);
        jCbB1.setText(0,"B. Bienes inmuebles de naturaleza rústica");
        jCbB1.setFormato(0,StyleConstants.ALIGN_LEFT,false,false);
        cbB.setJcomponent(jCbB1);
        cbB.setToolTipText("B. Bienes inmuebles de naturaleza rústica");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.gridx = 1;
        contenedorTxt.add(cbB, gridBagConstraints);
        
        // cbC
        cbC.setOpaque(false);
        // The component name "CBC1" differs from the field name; every lookup in this class goes
        // by the component name.
        cbC.setName("CBC1");
        // The tooltip is shorter than the visible label set after the add below.
        cbC.setToolTipText("C. Bienes y derechos no exentos afectos a actividades empresariales");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.gridx = 1;
        contenedorTxt.add(cbC, gridBagConstraints);
        cbC.setText("C. Bienes y derechos no exentos afectos a actividades empresariales y profesionales ");
        
        // cbD
        cbD.setOpaque(false);
        cbD.setName("CBD");
        AEATJTextPane jCbD = new AEATJTextPane ("CBD",1);
        jCbD.setText(0,"D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
        jCbD.setFormato(0,StyleConstants.ALIGN_LEFT,false, false);
        cbD.setJcomponent(jCbD);
        cbD.setToolTipText("D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.left = 25;
        contenedorTxt.add(cbD, gridBagConstraints);

        
        // cbE
        cbE.setOpaque(false);
        cbE.setName("CBE");
        cbE.setToolTipText("E. Depósitos en cuenta corriente o de ahorro, a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridx = 1;
        // A fresh Insets with left 25 has the same effect as setting insets.left to 25 on a new
        // constraints object.
        gridBagConstraints.insets =  new Insets(0, 25, 0, 0);
        cbE.setText("E. Depósitos en cuenta corriente o de ahorro, a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta");
        contenedorTxt.add(cbE, gridBagConstraints);
        
        // cbF1
        cbF1.setOpaque(false);
        cbF1.setName("CBF1");
        cbF1.setToolTipText("F. Valores representativos de la cesión a terceros de capitales propios");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets =  new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbF1, gridBagConstraints);
        cbF1.setText("F. Valores representativos de la cesión a terceros de capitales propios");
        
        // cbG1
        cbG1.setOpaque(false);
        cbG1.setName("CBG1");
        cbG1.setToolTipText("G. Valores no exentos representativos de la participación en los fondos propios de cualquier tipo de entidad");
                
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.top = 0;
        contenedorTxt.add(cbG1, gridBagConstraints);
        cbG1.setText("G. Valores no exentos representativos de la participación en los fondos propios de cualquier tipo de entidad");
        
     // cbH1
        cbH1.setOpaque(false);
        cbH1.setName("CBH1");
        // Tooltip and label text are the same string.
        cbH1.setToolTipText("H. Valores exentos representativos de la participacíon en los fondos propios de entidades jurídicas");
          
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets =  new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbH1, gridBagConstraints);
        cbH1.setText("H. Valores exentos representativos de la participacíon en los fondos propios de entidades jurídicas");
  
        
     // cbI
        cbI.setOpaque(false);
        cbI.setName("CBI");
        cbI.setToolTipText("I. Seguros de vida");
   
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets =  new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbI, gridBagConstraints);
        cbI.setText("I. Seguros de vida");
        
     // cbJ
        cbJ.setOpaque(false);
        cbJ.setName("CBJ");
        cbJ.setToolTipText("J. Rentas temporales y vitalicias");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbJ, gridBagConstraints);
        cbJ.setText("J. Rentas temporales y vitalicias");
        
     // cbK
        cbK.setOpaque(false);
        cbK.setName("CBK");
        cbK.setToolTipText("K. Vehículos, joyas, pieles de carácter suntuario, embarcaciones y aeronaves");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbK, gridBagConstraints);
        cbK.setText("K. Vehículos, joyas, pieles de carácter suntuario, embarcaciones y aeronaves");
        
     // cbL
        cbL.setOpaque(false);
        cbL.setName("CBL");
        cbL.setToolTipText("L. Objetos de arte y antigüedades");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbL, gridBagConstraints);
        cbL.setText("L. Objetos de arte y antigüedades");
        
        // cbM
        cbM.setOpaque(false);
        cbM.setName("CBM");
        AEATJTextPane jCbM = new AEATJTextPane ("CBM",1);
        jCbM.setText(0,"M. Derechos reales de uso y disfrute (excluidos los que recaigan sobre la vivienda habitual)");
        jCbM.setFormato(0,StyleConstants.ALIGN_LEFT,false, false);
        cbM.setJcomponent(jCbM);
        // The tooltip omits the parenthesised exclusion shown in the label.
        cbM.setToolTipText("M. Derechos reales de uso y disfrute");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.left = 25;
        contenedorTxt.add(cbM, gridBagConstraints);
        // Starts unselected explicitly; later loading through the component list can change it.
        cbM.setSelected(false);
        
        // cbN
        cbN.setOpaque(false);
        cbN.setName("CBN");
        AEATJTextPane jCbN = new AEATJTextPane ("CBN",1);
        jCbN.setText(0,"N. Concesiones administrativas");
        jCbN.setFormato(0,StyleConstants.ALIGN_LEFT,false, false);
        cbN.setJcomponent(jCbN);
        cbN.setToolTipText("N. Concesiones administrativas");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbN, gridBagConstraints);
        
        // cbO
        cbO.setOpaque(false);
        cbO.setName("CBO");
        cbO.setToolTipText("O. Derechos derivados de la propiedad intelectual o industrial");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbO, gridBagConstraints);
        cbO.setText("O. Derechos derivados de la propiedad intelectual o industrial");
        
     // cbP
        cbP.setOpaque(false);
        cbP.setName("CBP");
        cbP.setToolTipText("P. Opciones contractuales");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbP, gridBagConstraints);
        cbP.setText("P. Opciones contractuales");
        
     // cbQ
        cbQ.setOpaque(false);
        cbQ.setName("CBQ");
        cbQ.setToolTipText("Q. Demás bienes y derechos de contenido económico");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.left = 25;
        contenedorTxt.add(cbQ, gridBagConstraints);
        cbQ.setText("Q. Demás bienes y derechos de contenido económico");
        
        // cbDEU
        cbDEU.setOpaque(false);
        cbDEU.setName("CBDEU");
        AEATJTextPane jCbDEU = new AEATJTextPane ("CBDEU",1);
        jCbDEU.setText(0,"Deudas deducibles");
        jCbDEU.setFormato(0,StyleConstants.ALIGN_LEFT,false, false);
        cbDEU.setJcomponent(jCbDEU);
        cbDEU.setToolTipText("Deudas deducibles");
  
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        contenedorTxt.add(cbDEU, gridBagConstraints);
        
        // label Ancla
        gridBagConstraints = new GridBagConstraints();
        // A single blank label acts as the vertical filler at the bottom of the layout.
        jLBlabelAncla = new JLabel(" ");
        jLBlabelAncla.setName("labelAncla");
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
        // weighty 1.0 lets this row absorb spare vertical space, pushing the content above it to
        // the top.
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 100;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        // A Swing component has only one parent, so the second add removes the label from
        // contenedorTxt. It ends up in this panel at row 100 with the same constraints.
        contenedorTxt.add(jLBlabelAncla, gridBagConstraints);
        add(jLBlabelAncla, gridBagConstraints);
    }
     
    /**
     * Returns "" for any variable containing "SIEMPRE". Otherwise it keeps the part before '#' and
     * returns the tooltip of the first direct child of contenedorTxt with that exact name, or ""
     * if none matches. Example: "CBA1#Z" becomes "CBA1", which returns the cbA1 tooltip.
     */
    public String dameTextoToolTip(String st_campo){
    	String st_resultado = "";
    	Component componenteHijo;
    	String st_variable = st_campo;
    	if(st_campo.indexOf("SIEMPRE") != -1)
    		return "";
    	if(st_campo.indexOf("#") != -1){
    		st_variable= st_campo.substring(0,st_campo.indexOf("#"));
    	}
    	// Only direct children are searched; components nested inside other containers are not
    	// reached.
    	for(Component iterator:getContenedorTxt().getComponents()){
	    	componenteHijo = iterator;
	    	if(iterator instanceof JCheckBox){
	    		// The null check skips children that have no name, such as the separator labels.
	    		if(componenteHijo.getName() != null && componenteHijo.getName().equals(st_variable)){
	    			return ((JCheckBox)componenteHijo).getToolTipText();
	    		}
	    	}else{
	    		// This branch is tried only for children that are not JCheckBox instances, and it
	    		// matches by the same name rule.
	    		if(iterator instanceof AEATJCheckBox){
		    		if(componenteHijo.getName() != null && componenteHijo.getName().equals(st_variable)){
		    			return ((AEATJCheckBox)componenteHijo).getToolTipText();
		    		}
		    	}
	    	}
    	} 
    	// Still "" here because no child matched.
    	return st_resultado;
    }
    // ----------------- EVENTOS -------------------------//
    /**
     * 
     * @param i_orden posición del check en checkBoton
     */
    public void jcheckBotonActionPerformed(int i_orden){       
    	// Toggles a concept in the rules engine. The variable name comes from the checkbox's
    	// "NOMBRE" client property and is split at '#' into parent and optional child.
    	IMotor motorReglas = Aplicacion.getMotorReglas();
    	String st_campo = checkBoton[i_orden].getClientProperty("NOMBRE").toString();
    	String st_variable = st_campo;
    	String st_variableHija = "";
    	  
        if(st_campo.indexOf("#") != -1){
        	// Example: "P#H" gives parent "P" and child "H"; without '#' the child stays "" and
        	// only the parent is toggled.
        	st_variable = st_campo.substring(0,st_campo.indexOf("#"));
        	st_variableHija = st_campo.substring(st_campo.indexOf("#") + 1);
        }
        // The parent's current value is read as a string and compared ignoring case.
        String st_opcion = motorReglas.obtenerPartidaString(st_variable);
        if(st_opcion.equalsIgnoreCase("true")){
        	// Turning a concept off only clears the parent; the child keeps whatever value it had.
        	motorReglas.establecerPartida(st_variable,false);
        }
        else{
        	// Turning it on sets the child first, then the parent. So for "P#H" starting off, a
        	// click leaves H and P true, and the next click sets only P to false.
        	if(!st_variableHija.equals(""))
    				motorReglas.establecerPartida(st_variableHija, true);
        	motorReglas.establecerPartida(st_variable,true);
        }
    } 
    
    public void compruebaSeleccionados() {
		
    	
    }
    
    // ----------------- SETTERS Y GETTERS -------------------------//
    public AEATlistaComponentes getMlComponentes() {
		return mlComponentes;
	}
	/**
	 * The new list is not bound with contenedor(this); callers must do that before relying on
	 * cargar.
	 */
	public void setMlComponentes(AEATlistaComponentes mlComponentes) {
		this.mlComponentes = mlComponentes;
	}
    
    public JLabel getjLBlabelAncla() {
        return jLBlabelAncla;
    }
    
    public void setjLBlabelAncla(JLabel jLBlabelAncla) {
        this.jLBlabelAncla = jLBlabelAncla;
    }
    
    /**
     * Static accessor for the serialisation id constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    
    public AEATJTextPane getTpTitulo2() {
		return tpTitulo2;
	}

	public JTextPaneRaya getTpTitulo() {
		return tpTitulo;
	}

	public JPanel getPanelMarcar() {
		return panelMarcar;
	}

	public JButton getCbMarcar() {
		return bMarcar;
	}

	public JButton getCbDesmarcar() {
		return bDesmarcar;
	}

	/**
	 * The constructor and dameTextoToolTip both use this to reach the container that holds the
	 * concept checkboxes.
	 */
	public JPanel getContenedorTxt() {
		return contenedorTxt;
	}
}
