/*
 * Builds and serves a Swing panel where the taxpayer's NIF, first surname, second surname and name
 * are entered, plus a two-column field for a recognised disability percentage. The constructor
 * lays out every component in initComponents on a GridBagLayout. It then hands the finished panel
 * to an AEATListaConMotor engine and finally attaches help topics to the five text fields. The
 * container methods cargar, raiz, getError and tieneContenido forward to that engine.
 * setInitialFocus, restaurarValoresIniciales and liberaRecursos do nothing here.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;

import java.awt.Color;
import java.awt.GridBagLayout;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel de Nombre y apellidos Sujeto pasivo PE14
 * 
 */
public final class JPanelDPNomApe extends javax.swing.JPanel implements
        AEATcontenedores {

	/**
	 * JPanel is Serializable, so a fixed version id keeps serialized forms of this panel stable
	 * across builds.
	 */
	private static final long serialVersionUID = 1L;

	// motor del fichero
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Creates new form jpanelDPNomApe
     */
	public JPanelDPNomApe() {
        // Must come first because the fields referenced below are assigned only inside
        // initComponents. Without it, establecerAyuda would hit a NullPointerException, which its
        // catch would only log.
        initComponents();
        // Registers the fully built panel with the engine. Every later call to cargar, raiz,
        // getError or tieneContenido is answered by this engine, so this registration must happen
        // before any of them.
        mlComponentes.contenedor(this);
        // Runs last, once the five text fields exist, so each can receive its help topic.
        establecerAyuda();
    }

	/**
	 * Llama al gestor de ayuda del proyecto
	 */
	public void establecerAyuda() {
        // Every field gets the same help string, looked up under the key "datosdelsujetopasivo" in
        // the application's help resource and stored as the HELPTOPIC client property.
        try {
            jTFNIF1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().
    				getString("datosdelsujetopasivo"));
            jTFAPELL1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().
    				getString("datosdelsujetopasivo"));
            jTFAPELL2.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().
    				getString("datosdelsujetopasivo"));
            jTFNOMBRE1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().
    				getString("datosdelsujetopasivo"));
            jTFMIN.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().
    				getString("datosdelsujetopasivo"));
    		// Called only after all five HELPTOPIC properties are set, so the panel is handed to
    		// initHelp with its topics already in place.
    		AEATHerramientas.initHelp(this);
        } 
        catch (RuntimeException e) {
        		// Any runtime failure while looking up or assigning help is logged, not rethrown,
        		// so construction still finishes. Properties set before the failure stay, and the
        		// rest of the fields are left without a topic.
        		AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
        }
    }

    /**
	 * Vuelve a establecer la ayuda del panel
	 * 
	 */
	public void traducirPanel() {
	    // Only the help topics are redone, by re-reading the resource. The caption texts, tooltips
	    // and accessible names set in initComponents are fixed strings and are not touched.
	    establecerAyuda();

	}


    /**
     * Lays out a grid in four rows. Row 0 holds captions and row 1 holds the matching fields: NIF
     * in column 0, first surname spanning columns 1–2, second surname in column 3, name in column
     * 4. Row 2 holds a section heading, and row 3 holds an explanation across columns 0–4 with a
     * boxed label in column 5 and the percentage field in column 6.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setName("Nombre y Apellidos Sujeto Pasivo@JPanelDPNomApe");

// These client properties are stored as strings, even the numeric and boolean-looking ones. Any
// code reading them gets String values, not Integer or Boolean.
putClientProperty("tamx","5");
putClientProperty("tamy","3");
putClientProperty("gestorlistener","false");
putClientProperty("listalistener", "true");
putClientProperty("titulopagina","false");
putClientProperty("indLabel","0");
putClientProperty("indText","11");
        // The border starts with an empty title, and its title is set after it is installed. The
        // visible result is the same as building the border with the title directly.
        TitledBorder border = new TitledBorder("");
        setBorder(border);
		border.setTitle("Sujeto Pasivo");

        this.setLayout(new GridBagLayout());

// Inicializacion de los elementos
        java.awt.GridBagConstraints gridBagConstraints;

        // A caption pane is made non-editable, non-focusable and transparent. It therefore behaves
        // like a label: it shows text over the panel background and is skipped by keyboard focus
        // traversal.
        jTPtextpane1 = new es.selbezo.papa.componentes.JTextPaneRaya();
        jTPtextpane1.setFormato(0,false,false,false,false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Primer apellido");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // SOUTHWEST anchoring puts each caption at the bottom-left of its row-0 cell, directly
        // above the left edge of the field below it. The 5-pixel top inset gives the caption row
        // some space under the border title.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        // Spans columns 1–2 to match the first-surname field in row 1, which has the same gridx
        // and gridwidth, so caption and field stay aligned.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 5;
        this.add(jTPtextpane1, gridBagConstraints);

        jTPtextpane2 = new es.selbezo.papa.componentes.JTextPaneRaya();
        jTPtextpane2.setFormato(0,false,false,false,false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Segundo apellido");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        // Column 3, like the second-surname field below, with a single-column span.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 5;
        this.add(jTPtextpane2, gridBagConstraints);

        jTPtextpane3 = new es.selbezo.papa.componentes.JTextPaneRaya();
        jTPtextpane3.setFormato(0,false,false,false,false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Nombre");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        // Column 4, matching the name field in row 1.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 5;
        this.add(jTPtextpane3, gridBagConstraints);

        jTFNIF1 = new javax.swing.JTextField("");
        jTFNIF1.setName("NIF1");
        // A column count sets only the field's preferred width, about 8 average characters. It
        // does not limit how much text can be typed.
        jTFNIF1.setColumns(8);
        jTFNIF1.setToolTipText("NIF");

        jTFNIF1.getAccessibleContext().setAccessibleName("NIF");
        jTFNIF1.getAccessibleContext().setAccessibleDescription("NIF");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        // Left inset 40 equals the left inset of the NIF caption in column 0, so caption and field
        // start at the same x position. The right inset of 20 separates the NIF field from the
        // first-surname field.
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 20;
        gridBagConstraints.insets.top = 0;
        this.add(jTFNIF1, gridBagConstraints);

        jTFAPELL1 = new javax.swing.JTextField("");
        jTFAPELL1.setName("APELL1");
        jTFAPELL1.setColumns(20);
        jTFAPELL1.setToolTipText("Primer apellido");

        jTFAPELL1.getAccessibleContext().setAccessibleName("Primer apellido");
        jTFAPELL1.getAccessibleContext().setAccessibleDescription("Primer apellido");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        // Two-column span, columns 1–2, the same as the "Primer apellido" caption above.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        // The 20-pixel right insets on the NIF, first-surname and second-surname fields space out
        // the row 1 inputs. The name field, being last, has none.
        gridBagConstraints.insets.right = 20;
        gridBagConstraints.insets.top = 0;
        this.add(jTFAPELL1, gridBagConstraints);

        jTFAPELL2 = new javax.swing.JTextField("");
        jTFAPELL2.setName("APELL2");
        jTFAPELL2.setColumns(20);
        jTFAPELL2.setToolTipText("Segundo apellido");

        jTFAPELL2.getAccessibleContext().setAccessibleName("Segundo apellido");
        jTFAPELL2.getAccessibleContext().setAccessibleDescription("Segundo apellido");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 20;
        gridBagConstraints.insets.top = 0;
        this.add(jTFAPELL2, gridBagConstraints);

        jTFNOMBRE1 = new javax.swing.JTextField("");
        jTFNOMBRE1.setName("NOMBRE1");
        jTFNOMBRE1.setColumns(20);
        jTFNOMBRE1.setToolTipText("Nombre");

        jTFNOMBRE1.getAccessibleContext().setAccessibleName("Nombre");
        jTFNOMBRE1.getAccessibleContext().setAccessibleDescription("Nombre");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTFNOMBRE1, gridBagConstraints);

        // Added after the row-1 fields, but GridBagLayout places it by gridx 0 and gridy 0, so it
        // still appears above the NIF field. Add order does not decide grid position.
        jTPtextpane4 = new es.selbezo.papa.componentes.JTextPaneRaya();
        jTPtextpane4.setFormato(0,false,false,false,false);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText("NIF");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane4, gridBagConstraints);

        jTPtextpane5 = new es.selbezo.papa.componentes.JTextPaneRaya();
        // Uses format code 3 where the row-0 captions use 0, so this heading is formatted
        // differently from them.
        jTPtextpane5.setFormato(3,false,false,false,false);
        jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("Sujetos pasivos con discapacidad:");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Spans all five input columns and fills horizontally, so the heading runs across the full
        // width of the name block. The 30-pixel top inset separates it from the field row.
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 30;
        this.add(jTPtextpane5, gridBagConstraints);

        jTPtextpane6 = new es.selbezo.papa.componentes.JTextPaneRaya();
        // Unlike the other caption panes, this one passes true as the third setFormato flag.
        jTPtextpane6.setFormato(0,false,true,false,false);
        jTPtextpane6.setName("textpane6");
        jTPtextpane6.setText("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        // This is the only non-zero horizontal weight in the panel. Extra width given to the panel
        // goes to the columns this explanation spans (0–4), which pushes the boxed label and
        // percentage field in columns 5–6 to the right edge.
        gridBagConstraints.weightx = 0.400000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane6, gridBagConstraints);

        // A fixed, non-focusable label shown inside a black line border. It sits in column 5, just
        // left of the percentage field.
        jLBlabel1 = new javax.swing.JLabel("9");
        jLBlabel1.setName("label1");
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // EAST anchoring pushes the box against the right side of column 5, next to the field in
        // column 6. An ipadx of 20 widens the box beyond its text.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        this.add(jLBlabel1, gridBagConstraints);

        jTFMIN = new javax.swing.JTextField("");
        jTFMIN.setName("MIN");
        // Two columns sets only the preferred width. It does not restrict the percentage to two
        // characters, so longer input is still accepted.
        jTFMIN.setColumns(2);
        jTFMIN.setToolTipText("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");

        jTFMIN.getAccessibleContext().setAccessibleName("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
        jTFMIN.getAccessibleContext().setAccessibleDescription("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        // Columns 5 and 6 are used only in row 3, so this field and the boxed label sit to the
        // right of the explanation and outside the NIF-to-name columns.
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.000000;
        gridBagConstraints.weighty = 0.000000;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 20;
        gridBagConstraints.insets.top = 0;
        this.add(jTFMIN, gridBagConstraints);

	}//GEN-END:initComponents

    /* (non-Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#cargar()
     */
    public boolean cargar(){
		int i = 1;
		// The load result comes entirely from the engine registered in the constructor; this panel
		// adds no checks of its own.
		return mlComponentes.cargar();
	}

    /* (non-Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#setInitialFocus()
     */
    public void setInitialFocus(){
		
	}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	public void restaurarValoresIniciales() {

	}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
	 */
	public void liberaRecursos() {

	}

	public String raiz(){
		// Returns whatever root value the engine reports for this panel.
		return mlComponentes.raiz();
	}

    /* (non-Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#getError()
     */
	public boolean getError() {
		// The error state is kept by the engine, not by the panel.
		return mlComponentes.getError();
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#tieneContenido()
	 */
	public boolean tieneContenido() {
		// Whether the panel has content is decided by the engine, not by inspecting the fields
		// here.
		return mlComponentes.tieneContenido();
	}

	/**
	 * Of all the fields, only the first-surname field is exposed to other classes. It returns null
	 * only if called before initComponents has run, which the constructor prevents.
	 */
	public javax.swing.JTextField getjTFAPELL1() {
		return jTFAPELL1;
	}
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane1;
	/**
	 * All component fields stay null until initComponents assigns them during construction.
	 */
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane2;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane3;
	/**
	 * The five text fields — both surnames, the name, the NIF and the percentage — are the ones
	 * that get HELPTOPIC properties in establecerAyuda.
	 */
	private javax.swing.JTextField jTFAPELL1;
	private javax.swing.JTextField jTFAPELL2;
	private javax.swing.JTextField jTFNOMBRE1;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane4;
	private javax.swing.JTextField jTFNIF1;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane5;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane6;
	private javax.swing.JTextField jTFMIN;
	private javax.swing.JLabel jLBlabel1;
	// End of variables declaration//GEN-END:variables

}
