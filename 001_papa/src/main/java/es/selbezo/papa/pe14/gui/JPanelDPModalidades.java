/*
 * Builds the Swing panel for the special taxation modalities section of the wealth tax form. It
 * shows a read-only notice, then three rows. Each row has an explanatory text, a boxed number and
 * a small text field in which the user types an "X". The constructor runs in a fixed order:
 * initComponents creates and lays out the widgets, mlComponentes.contenedor(this) then binds the
 * filled panel to the component list, and establecerAyuda attaches help topics last. Loading,
 * error state, content checks and the root value are all delegated to mlComponentes.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Apart from initComponents and establecerAyuda, each method of this panel either forwards to
 * mlComponentes or has an empty body.
 */
public class JPanelDPModalidades extends JPanelPatrimonio  implements AEATcontenedores {


	private static final long serialVersionUID = 166136663238520745L;

	/**
	 * The component list is created when the field is initialised, so it already exists when the
	 * constructor body runs. It only receives the panel through contenedor(this) after all child
	 * widgets have been added.
	 */
	private AEATlistaComponentes 	mlComponentes = new AEATListaConMotor();
	
	/**
	 * Read-only text panes. setName gives them the names "textpane0" to "textpane3"; textpane0 is
	 * the notice and the other three hold the row questions.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	/**
	 * Input fields are named "ZX1", "ZX2" and "ZX4" through setName, and their boxed labels read
	 * "1", "2" and "4" to match those names.
	 */
	private JTextField jTFZX1;
	private JTextField jTFZX2;
	private JTextField jTFZX4;
	private JLabel jLBlabel0;
	private JLabel jLBlabel1;
	private JLabel jLBlabel2;

	/**
	 * initComponents must run before establecerAyuda, because establecerAyuda dereferences jTFZX1,
	 * jTFZX2 and jTFZX4. If the order were reversed, the resulting NullPointerException would be
	 * caught and logged there, and the panel would be left without help.
	 */
	public JPanelDPModalidades() {
		super();
		initComponents();
		mlComponentes.contenedor(this);
		establecerAyuda();
		
	}
	/**
	 * Sets the same "HELPTOPIC" client property on the three fields, using the resource value for
	 * key "datosdelsujetopasivo", and then calls AEATHerramientas.initHelp on the whole panel. A
	 * RuntimeException at any step is logged as fatal and swallowed, so construction still
	 * completes. The steps after the failing one are skipped; for example, a failure on jTFZX1
	 * leaves jTFZX2, jTFZX4 and initHelp unset.
	 */
	public void establecerAyuda(){		
	    try{
	    	jTFZX1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosdelsujetopasivo"));
	    	jTFZX2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosdelsujetopasivo"));
	    	jTFZX4.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosdelsujetopasivo"));
	    	
	    	AEATHerramientas.initHelp(this);
	    	
	    }catch(RuntimeException e){
	    	AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda",e);
	    }
	}

	/**
	 * Este m&eacute;todo es llamado desde el constructor para inicializar la forma.
	 */
	private void initComponents() {

		// The panel name and the string client properties below are stored for other code to read;
		// this class never reads them back.
		setName("Modalidades@JPanelDPModalidades");
		putClientProperty("tamx", "2");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "4");
		// The border is created with an empty title, and the section title is applied to it
		// afterwards.
		TitledBorder cBorde0 = new TitledBorder("");
		this.setBorder(cBorde0);
		cBorde0.setTitle("Modalidades especiales de tributación");
		// The grid has three columns (column 0 text, column 1 boxed number, column 2 field) and
		// four rows: row 0 is the notice, rows 1 to 3 are the questions. Each add call receives
		// its own GridBagConstraints object.
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
	
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(Font.PLAIN, false, false, false,  false);
		jTPtextpane0.setName("textpane0");
	    // The embedded \n characters force line breaks inside the pane instead of relying on
	    // wrapping.
	    jTPtextpane0.setText("Atención: no deberán cumplimentar este apartado los sujetos pasivos residentes en territorio español sometidos al Impuesto sobre el Patrimonio por \nobligación personal ni tampoco los representantes o funcionarios del Estado español en el extranjero a que se refiere el artículo 10 de la Ley 35/2006, \nde 28 de noviembre, del Impuesto sobre la Renta de las Personas Físicas.");
		// The pane is not editable, not focusable and transparent, so keyboard navigation skips it
		// and the panel background shows through.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc.gridheight = 1;
		// gridwidth 3 lets the notice span all three columns above the question rows.
		gbc.gridwidth = 3;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		// The bottom inset of 10 separates the notice from the first question row.
		gbc.insets.bottom = 10;
		gbc.insets.left = 10;
		gbc.insets.right = 0;
		gbc.insets.top = 0;
		this.add(jTPtextpane0, gbc);
		GridBagConstraints gbc1 = new GridBagConstraints();
	
		jTPtextpane1 = new JTextPaneRaya();
		// The question panes call setFormato with the third flag set to true, whereas the notice
		// passes false; the remaining arguments are the same.
		jTPtextpane1.setFormato(Font.PLAIN, false, true, false,  false);
		jTPtextpane1.setName("textpane1");
	    jTPtextpane1.setText("Si en 2014 ha tenido su residencia habitual fuera del territorio español y tributa por obligación real, consigne una \"X\" en esta casilla");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gbc1.anchor = java.awt.GridBagConstraints.WEST;
		gbc1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc1.gridheight = 1;
		gbc1.gridwidth = 1;
		gbc1.gridx = 0;
		gbc1.gridy = 1;
		gbc1.ipadx = 0;
		gbc1.ipady = 0;
		gbc1.weightx = 0.0;
		gbc1.weighty = 0.0;
		gbc1.insets.bottom = 0;
		gbc1.insets.left = 10;
		gbc1.insets.right = 0;
		gbc1.insets.top = 0;
		this.add(jTPtextpane1, gbc1);
		GridBagConstraints gbc2 = new GridBagConstraints();
	
		jLBlabel0 = new JLabel();
		jLBlabel0.setName("label0");
        // Boxed number for the first row, drawn with a black LineBorder.
        jLBlabel0.setText("1");
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		// EAST anchor pushes the number against the field column. ipadx 20 makes the label at
		// least 20 pixels wider than its minimum width, leaving room inside the border.
		gbc2.anchor = java.awt.GridBagConstraints.EAST;
		gbc2.fill = java.awt.GridBagConstraints.NONE;
		gbc2.gridheight = 1;
		gbc2.gridwidth = 1;
		gbc2.gridx = 1;
		gbc2.gridy = 1;
		gbc2.ipadx = 20;
		gbc2.ipady = 0;
		gbc2.weightx = 0.0;
		gbc2.weighty = 0.0;
		gbc2.insets.bottom = 0;
		gbc2.insets.left = 0;
		gbc2.insets.right = 0;
		gbc2.insets.top = 0;
		jLBlabel0.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel0, gbc2);
		GridBagConstraints gbc3 = new GridBagConstraints();
        
		// The field starts empty, and setColumns(2) sizes it for about two characters. The tooltip
		// and the accessible name and description repeat the row question without the \n breaks
		// used in the pane, so assistive technology announces the full question.
		jTFZX1 = new JTextField("");
        jTFZX1.setName("ZX1");
		jTFZX1.setColumns(2);
        jTFZX1.setToolTipText("Si en 2014 ha tenido su residencia habitual fuera del territorio español y tributa por obligación real, consigne una \"X\" en esta casilla");
        jTFZX1.getAccessibleContext().setAccessibleName("Si en 2014 ha tenido su residencia habitual fuera del territorio español y tributa por obligación real, consigne una \"X\" en esta casilla");
        jTFZX1.getAccessibleContext().setAccessibleDescription("Si en 2014 ha tenido su residencia habitual fuera del territorio español y tributa por obligación real, consigne una \"X\" en esta casilla");
		gbc3.anchor = java.awt.GridBagConstraints.WEST;
		gbc3.fill = java.awt.GridBagConstraints.NONE;
		gbc3.gridheight = 1;
		gbc3.gridwidth = 1;
		gbc3.gridx = 2;
		gbc3.gridy = 1;
		gbc3.ipadx = 0;
		gbc3.ipady = 0;
		gbc3.weightx = 0.0;
		gbc3.weighty = 0.0;
		gbc3.insets.bottom = 0;
		gbc3.insets.left = 0;
		// The right inset of 20 keeps the field away from the panel's right border; rows 2 and 3
		// use the same inset.
		gbc3.insets.right = 20;
		gbc3.insets.top = 0;
		this.add(jTFZX1, gbc3);
		GridBagConstraints gbc4 = new GridBagConstraints();
	
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(Font.PLAIN, false, true, false,  false);
		jTPtextpane2.setName("textpane2");
	    jTPtextpane2.setText("Si en 2014 o en un ejercicio anterior dejó de ser residente en territorio español pero sigue tributando por obligación personal en España en virtud de la opción prevista \nen el artículo 5.Uno.a) de la Ley 19/1991, de 6 de junio, del Impuesto sobre el Patrimonio, consigne una \"X\" en esta casilla ");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gbc4.anchor = java.awt.GridBagConstraints.WEST;
		gbc4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc4.gridheight = 1;
		gbc4.gridwidth = 1;
		gbc4.gridx = 0;
		gbc4.gridy = 2;
		gbc4.ipadx = 0;
		gbc4.ipady = 0;
		gbc4.weightx = 0.0;
		gbc4.weighty = 0.0;
		gbc4.insets.bottom = 0;
		gbc4.insets.left = 10;
		gbc4.insets.right = 0;
		gbc4.insets.top = 0;
		this.add(jTPtextpane2, gbc4);
		GridBagConstraints gbc5 = new GridBagConstraints();
	
		jLBlabel1 = new JLabel();
		jLBlabel1.setName("label1");
        jLBlabel1.setText("2");
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gbc5.anchor = java.awt.GridBagConstraints.EAST;
		gbc5.fill = java.awt.GridBagConstraints.NONE;
		gbc5.gridheight = 1;
		gbc5.gridwidth = 1;
		gbc5.gridx = 1;
		gbc5.gridy = 2;
		gbc5.ipadx = 20;
		gbc5.ipady = 0;
		gbc5.weightx = 0.0;
		gbc5.weighty = 0.0;
		gbc5.insets.bottom = 0;
		gbc5.insets.left = 0;
		gbc5.insets.right = 0;
		gbc5.insets.top = 0;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel1, gbc5);
		GridBagConstraints gbc6 = new GridBagConstraints();
        
		// Second-row field, built exactly like jTFZX1 but with the option text for the second
		// question.
		jTFZX2 = new JTextField("");
        jTFZX2.setName("ZX2");
		jTFZX2.setColumns(2);
        jTFZX2.setToolTipText("Si en 2014 o en un ejercicio anterior dejó de ser residente en territorio español pero sigue tributando por obligación personal en España en virtud de la opción prevista en el artículo 5.Uno.a) de la Ley 19/1991, de 6 de junio, del Impuesto sobre el Patrimonio, consigne una \"X\" en esta casilla ");
        jTFZX2.getAccessibleContext().setAccessibleName("Si en 2014 o en un ejercicio anterior dejó de ser residente en territorio español pero sigue tributando por obligación personal en España en virtud de la opción prevista en el artículo 5.Uno.a) de la Ley 19/1991, de 6 de junio, del Impuesto sobre el Patrimonio, consigne una \"X\" en esta casilla ");
        jTFZX2.getAccessibleContext().setAccessibleDescription("Si en 2014 o en un ejercicio anterior dejó de ser residente en territorio español pero sigue tributando por obligación personal en España en virtud de la opción prevista en el artículo 5.Uno.a) de la Ley 19/1991, de 6 de junio, del Impuesto sobre el Patrimonio, consigne una \"X\" en esta casilla ");
		gbc6.anchor = java.awt.GridBagConstraints.WEST;
		gbc6.fill = java.awt.GridBagConstraints.NONE;
		gbc6.gridheight = 1;
		gbc6.gridwidth = 1;
		gbc6.gridx = 2;
		gbc6.gridy = 2;
		gbc6.ipadx = 0;
		gbc6.ipady = 0;
		gbc6.weightx = 0.0;
		gbc6.weighty = 0.0;
		gbc6.insets.bottom = 0;
		gbc6.insets.left = 0;
		gbc6.insets.right = 20;
		gbc6.insets.top = 0;
		this.add(jTFZX2, gbc6);
		GridBagConstraints gbc7 = new GridBagConstraints();
	
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(Font.PLAIN, false, true, false,  false);
		jTPtextpane3.setName("textpane3");
	    jTPtextpane3.setText("Si en 2014 ha tenido su residencia fiscal en España, pero está sujeto por obligación real al Impuesto sobre el Patrimonio por haber optado por \nel régimen especial previsto en el artículo 93 de la Ley 35/2006, de 28 de noviembre, del Impuesto sobre la Renta de las Personas Físicas, \nconsigne una \"X\" en esta casilla");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gbc7.anchor = java.awt.GridBagConstraints.WEST;
		gbc7.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc7.gridheight = 1;
		gbc7.gridwidth = 1;
		gbc7.gridx = 0;
		gbc7.gridy = 3;
		// This is the only text pane with an ipadx of 20.
		gbc7.ipadx = 20;
		gbc7.ipady = 0;
		// This is the only constraint with a non-zero weightx. GridBagLayout gives each column the
		// largest weight of its components, so column 0 gets weight 1.0 and absorbs all extra
		// width for every row. Because the panes use fill HORIZONTAL, they stretch, while the
		// number and field columns stay at their preferred widths.
		gbc7.weightx = 1.0;
		gbc7.weighty = 0.0;
		gbc7.insets.bottom = 0;
		gbc7.insets.left = 10;
		gbc7.insets.right = 0;
		gbc7.insets.top = 0;
		this.add(jTPtextpane3, gbc7);
		GridBagConstraints gbc8 = new GridBagConstraints();
	
		jLBlabel2 = new JLabel();
		jLBlabel2.setName("label2");
        jLBlabel2.setText("4");
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		// The third question wraps over three lines, so this label and its field use SOUTHWEST to
		// align with the last line rather than being centred vertically like rows 1 and 2. The
		// bottom inset of 2 lifts the label 2 pixels.
		gbc8.anchor = java.awt.GridBagConstraints.SOUTHWEST;
		gbc8.fill = java.awt.GridBagConstraints.NONE;
		gbc8.gridheight = 1;
		gbc8.gridwidth = 1;
		gbc8.gridx = 1;
		gbc8.gridy = 3;
		gbc8.ipadx = 20;
		gbc8.ipady = 0;
		gbc8.weightx = 0.0;
		gbc8.weighty = 0.0;
		gbc8.insets.bottom = 2;
		gbc8.insets.left = 0;
		gbc8.insets.right = 0;
		gbc8.insets.top = 0;
		jLBlabel2.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel2, gbc8);
		GridBagConstraints gbc9 = new GridBagConstraints();
        
		// Third-row field. Its anchor is SOUTHWEST to sit on the same baseline as label "4".
		jTFZX4 = new JTextField("");
        jTFZX4.setName("ZX4");
		jTFZX4.setColumns(2);
        jTFZX4.setToolTipText("Si en 2014 ha tenido su residencia fiscal en España, pero está sujeto por obligación real al Impuesto sobre el Patrimonio por haber optado por el régimen especial previsto en el artículo 93 de la Ley 35/2006, de 28 de noviembre, del Impuesto sobre la Renta de las Personas Físicas, consigne una \"X\" en esta casilla");
        jTFZX4.getAccessibleContext().setAccessibleName("Si en 2014 ha tenido su residencia fiscal en España, pero está sujeto por obligación real al Impuesto sobre el Patrimonio por haber optado por el régimen especial previsto en el artículo 93 de la Ley 35/2006, de 28 de noviembre, del Impuesto sobre la Renta de las Personas Físicas, consigne una \"X\" en esta casilla");
        jTFZX4.getAccessibleContext().setAccessibleDescription("Si en 2014 ha tenido su residencia fiscal en España, pero está sujeto por obligación real al Impuesto sobre el Patrimonio por haber optado por el régimen especial previsto en el artículo 93 de la Ley 35/2006, de 28 de noviembre, del Impuesto sobre la Renta de las Personas Físicas, consigne una \"X\" en esta casilla");
		gbc9.anchor = java.awt.GridBagConstraints.SOUTHWEST;
		gbc9.fill = java.awt.GridBagConstraints.NONE;
		gbc9.gridheight = 1;
		gbc9.gridwidth = 1;
		gbc9.gridx = 2;
		gbc9.gridy = 3;
		gbc9.ipadx = 0;
		gbc9.ipady = 0;
		gbc9.weightx = 0.0;
		gbc9.weighty = 0.0;
		gbc9.insets.bottom = 0;
		gbc9.insets.left = 0;
		gbc9.insets.right = 20;
		gbc9.insets.top = 0;
		this.add(jTFZX4, gbc9);

	}
	
	/**
	 * Returns the list's load result. tieneContenido is called after loading, but its boolean is
	 * not used here.
	 */
	@Override
	public boolean cargar() {
		boolean  salida = mlComponentes.cargar();
		this.tieneContenido();
		return salida;
	}

	/**
	 * Empty body: this panel requests focus for none of its components.
	 */
	@Override
	public void setInitialFocus() {
		
	}

	/**
	 * Empty body: calling it leaves the fields' current values unchanged.
	 */
	@Override
	public void restaurarValoresIniciales() {
	
		
	}

	/**
	 * Returns whatever mlComponentes.raiz() yields; the panel adds no logic of its own.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}
	/**
	 * Error state comes only from mlComponentes; the panel keeps no error flag.
	 */
	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}
	/**
	 * Content detection is delegated entirely to mlComponentes.
	 */
	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
		
	}
	/**
	 * Empty body: the panel releases nothing itself when this is called.
	 */
	@Override
	public void liberaRecursos(){
		
	}
	

}
