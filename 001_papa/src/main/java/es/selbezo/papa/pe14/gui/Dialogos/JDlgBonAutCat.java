/*
 * Builds a form dialog for Catalan regional bonuses in two sections: A for protected assets of
 * persons with disability, and B for forest properties. Each section has three text fields: the
 * net value of the qualifying assets, the proportional share of the reduced quota, and the bonus
 * amount. The constructor lays these out on a two-column GridBagLayout and then attaches
 * help-topic properties to the section A fields. Loading, error state and content checks are
 * delegated to the AEATListaConMotor held in mlComponentes. Accepting runs the validarBonAutCat
 * rule against the application's rules engine and, only if it passes, recalculates the liquidation
 * with CalculosPatrimonio.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialogo para bonificacion autonomica catalana
 */

public class JDlgBonAutCat extends JDialogo implements AEATcontenedores, Lanzable{

	private static final long serialVersionUID = 1L;

	/**
	 * Lista de componentes
	 */
	private AEATlistaComponentes mlComponentes;
	
	static final int RECHAZO = 10;

	
	{
		// Instance initializers run before the constructor body, so the component list exists
		// before initComponents and before any of the delegating methods below can be reached.
		mlComponentes = new AEATListaConMotor();
	}

	
	/**
	 * Order matters here: initComponents creates the text fields that the help-property calls
	 * dereference. If those calls ran first they would throw NullPointerException, which the catch
	 * below would swallow, leaving every field without help. The inherited constructor() call runs
	 * once all components are in place.
	 */
	public JDlgBonAutCat() {
		super();
		initComponents();
		constructor();
		
		//Sección para añadir la ayuda para campos o grupos
		try {
			
			//TODO: Incluir página html de ayuda
			jTFCBABD.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			// All three calls share one try block, so an exception on an earlier call skips the
			// later ones. Only the section A fields receive a HELPTOPIC, and the section B fields
			// get none.
			jTFCBAGBD.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFCBABO.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			
			
		}catch(Exception e) {
			// Any exception is logged at info level and swallowed, so construction of the dialog
			// still completes.
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
		//Fin sección ayuda a campos o grupos

	}
	
	
	
	/**
	 * Fills eight grid rows. Rows 0 and 4 are section headings spanning both columns, while rows
	 * 1–3 and 5–7 each pair a label in column 0 with a text field in column 1.
	 */
	private void initComponents(){
		
		// The component name joins the visible title and the class name with an '@' separator.
		setName("Bonificaciones autonómicas de Cataluña@JDlgBonAutCat");
		//Título al diálogo
		setTitle("Bonificaciones autonómicas de Cataluña");

		//Características del panel.
		((JPanel)getContentPane()).putClientProperty("tamx","4");
		((JPanel)getContentPane()).putClientProperty("tamy","4");
		((JPanel)getContentPane()).putClientProperty("gestorlistener","false");
		((JPanel)getContentPane()).putClientProperty("listalistener","true");
		((JPanel)getContentPane()).putClientProperty("titulopagina","false");
		((JPanel)getContentPane()).putClientProperty("indLabel","0");
		((JPanel)getContentPane()).putClientProperty("indText","3");
		// The layout must be installed before the add calls below, because each call passes a
		// GridBagConstraints object that other layout managers would ignore or reject. The string
		// client properties set just above are never read back by this class.
		getContentPane().setLayout(new GridBagLayout());
	
		// Section A heading, in row 0.
		GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		// Headings pass false as the third setFormato argument, while every row label passes true.
		// This is the only formatting difference between them in this class.
		jTPtextpane3.setFormato(0,false,false,false,false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("A) Bonificación de los patrimonios especialmente protegidos de las personas con discapacidad.");
		// The text panes are read-only and non-focusable, so keyboard traversal moves from text
		// field to text field and skips the descriptive text.
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane3.anchor = GridBagConstraints.WEST;
		constraintsTextpane3.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane3.gridheight = 1;
		// A gridwidth of 2 lets the heading stretch across both the label column and the field
		// column.
		constraintsTextpane3.gridwidth = 2;
		constraintsTextpane3.gridx = 0;
		constraintsTextpane3.gridy = 0;
		constraintsTextpane3.ipadx = 0;
		constraintsTextpane3.ipady = 0;
		constraintsTextpane3.weightx = 0.0;
		constraintsTextpane3.weighty = 0.0;
		// Ten pixels above and below set the heading apart from the surrounding rows.
		constraintsTextpane3.insets.bottom = 10;
		constraintsTextpane3.insets.left = 0;
		constraintsTextpane3.insets.right = 0;
		constraintsTextpane3.insets.top = 10;		
		getContentPane().add(jTPtextpane3, constraintsTextpane3);

		// Label for row 1 of section A. Its left inset of 20 indents it under the heading.
		GridBagConstraints constraintsTextpane0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0,false,true,false,false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Valor neto de los bienes y derechos con derecho a bonificación ");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane0.anchor = GridBagConstraints.WEST;
		constraintsTextpane0.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane0.gridheight = 1;
		constraintsTextpane0.gridwidth = 1;
		constraintsTextpane0.gridx = 0;
		constraintsTextpane0.gridy = 1;
		constraintsTextpane0.ipadx = 0;
		constraintsTextpane0.ipady = 0;
		// Every cell in this dialog has zero weightx and weighty. When the window is larger than
		// the grid, GridBagLayout therefore keeps the grid at its preferred size and centers it
		// instead of stretching any column.
		constraintsTextpane0.weightx = 0.0;
		constraintsTextpane0.weighty = 0.0;
		constraintsTextpane0.insets.bottom = 0;
		constraintsTextpane0.insets.left = 20;
		constraintsTextpane0.insets.right = 0;
		constraintsTextpane0.insets.top = 0;		
		getContentPane().add(jTPtextpane0, constraintsTextpane0);

		// Net value input for section A, placed in column 1 of row 1 beside its label.
		GridBagConstraints constraintsCBABD = new GridBagConstraints();
		// Starts empty, so the field shows no value until data is loaded into it.
		jTFCBABD = new javax.swing.JTextField("");
		jTFCBABD.setName("CBABD");	
		// Twelve columns set the preferred width. Because fill is NONE, the field keeps that width
		// even when column 1 is wider.
		jTFCBABD.setColumns(12);
		jTFCBABD.setToolTipText("Valor neto de los bienes y derechos con derecho a bonificación");
		// The accessible name and description repeat the label text, so assistive technology
		// announces the same wording a sighted user reads in column 0.
		jTFCBABD.getAccessibleContext().setAccessibleName("Valor neto de los bienes y derechos con derecho a bonificación");
		jTFCBABD.getAccessibleContext().setAccessibleDescription("Valor neto de los bienes y derechos con derecho a bonificación");
		constraintsCBABD.anchor = GridBagConstraints.WEST;
		constraintsCBABD.fill = GridBagConstraints.NONE;
		constraintsCBABD.gridheight = 1;
		constraintsCBABD.gridwidth = 1;
		constraintsCBABD.gridx = 1;
		constraintsCBABD.gridy = 1;
		constraintsCBABD.ipadx = 0;
		constraintsCBABD.ipady = 0;
		constraintsCBABD.weightx = 0.0;
		constraintsCBABD.weighty = 0.0;
		constraintsCBABD.insets.bottom = 0;
		constraintsCBABD.insets.left = 0;
		constraintsCBABD.insets.right = 0;
		constraintsCBABD.insets.top = 0;		
		getContentPane().add(jTFCBABD, constraintsCBABD);
		
		// Label for row 2 of section A, the proportional share of the reduced quota.
		GridBagConstraints constraintsTextpane1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,true,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane1.anchor = GridBagConstraints.WEST;
		constraintsTextpane1.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane1.gridheight = 1;
		constraintsTextpane1.gridwidth = 1;
		constraintsTextpane1.gridx = 0;
		constraintsTextpane1.gridy = 2;
		constraintsTextpane1.ipadx = 0;
		constraintsTextpane1.ipady = 0;
		constraintsTextpane1.weightx = 0.0;
		constraintsTextpane1.weighty = 0.0;
		constraintsTextpane1.insets.bottom = 0;
		constraintsTextpane1.insets.left = 20;
		constraintsTextpane1.insets.right = 0;
		constraintsTextpane1.insets.top = 0;		
		getContentPane().add(jTPtextpane1, constraintsTextpane1);	
		
		// Input for that proportional quota share in section A, in row 2.
		GridBagConstraints constraintsCBAGBD = new GridBagConstraints();
		jTFCBAGBD = new javax.swing.JTextField("");
		jTFCBAGBD.setName("CBAGBD");
		jTFCBAGBD.setColumns(12);		
		jTFCBAGBD.setToolTipText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBD.getAccessibleContext().setAccessibleName("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBD.getAccessibleContext().setAccessibleDescription("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		constraintsCBAGBD.anchor = GridBagConstraints.WEST;
		constraintsCBAGBD.fill = GridBagConstraints.NONE;
		constraintsCBAGBD.gridheight = 1;
		constraintsCBAGBD.gridwidth = 1;
		constraintsCBAGBD.gridx = 1;
		constraintsCBAGBD.gridy = 2;
		constraintsCBAGBD.ipadx = 0;
		constraintsCBAGBD.ipady = 0;
		constraintsCBAGBD.weightx = 0.0;
		constraintsCBAGBD.weighty = 0.0;
		constraintsCBAGBD.insets.bottom = 0;
		constraintsCBAGBD.insets.left = 0;
		constraintsCBAGBD.insets.right = 0;
		constraintsCBAGBD.insets.top = 0;		
		getContentPane().add(jTFCBAGBD, constraintsCBAGBD);		

		// Label for row 3 of section A, the bonus amount.
		GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0,false,true,false,false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Importe de la bonificación");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane2.anchor = GridBagConstraints.WEST;
		constraintsTextpane2.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane2.gridheight = 1;
		constraintsTextpane2.gridwidth = 1;
		constraintsTextpane2.gridx = 0;
		constraintsTextpane2.gridy = 3;
		constraintsTextpane2.ipadx = 0;
		constraintsTextpane2.ipady = 0;
		constraintsTextpane2.weightx = 0.0;
		constraintsTextpane2.weighty = 0.0;
		constraintsTextpane2.insets.bottom = 0;
		constraintsTextpane2.insets.left = 20;
		constraintsTextpane2.insets.right = 0;
		constraintsTextpane2.insets.top = 0;		
		getContentPane().add(jTPtextpane2, constraintsTextpane2);	
				
		// Bonus amount input for section A, in row 3. It is the last row before section B begins.
		GridBagConstraints constraintsCBABO = new GridBagConstraints();
		jTFCBABO = new javax.swing.JTextField("");
		jTFCBABO.setName("CBABO");
		jTFCBABO.setColumns(12);				
		jTFCBABO.setToolTipText("Importe de la bonificación");
		jTFCBABO.getAccessibleContext().setAccessibleName("Importe de la bonificación");	
		jTFCBABO.getAccessibleContext().setAccessibleDescription("Importe de la bonificación");
		constraintsCBABO.anchor = GridBagConstraints.WEST;
		constraintsCBABO.fill = GridBagConstraints.NONE;
		constraintsCBABO.gridheight = 1;
		constraintsCBABO.gridwidth = 1;
		constraintsCBABO.gridx = 1;
		constraintsCBABO.gridy = 3;
		constraintsCBABO.ipadx = 0;
		constraintsCBABO.ipady = 0;
		constraintsCBABO.weightx = 0.0;
		constraintsCBABO.weighty = 0.0;
		constraintsCBABO.insets.bottom = 0;
		constraintsCBABO.insets.left = 0;
		constraintsCBABO.insets.right = 0;
		constraintsCBABO.insets.top = 0;		
		getContentPane().add(jTFCBABO, constraintsCBABO);			

		// Section B heading, in row 4. Its top inset of 20, against 10 for the section A heading,
		// adds extra space between the two sections.
		GridBagConstraints constraintsTextpane32 = new GridBagConstraints();
		jTPtextpane32 = new JTextPaneRaya();
		jTPtextpane32.setFormato(0,false,false,false,false);
		jTPtextpane32.setName("textpane32");
		jTPtextpane32.setText("B) Bonificación de las propiedades forestales.");
		jTPtextpane32.setEditable(false);
		jTPtextpane32.setFocusCycleRoot(false);
		jTPtextpane32.setFocusable(false);
		jTPtextpane32.setRequestFocusEnabled(false);
		jTPtextpane32.setOpaque(false);
		jTPtextpane32.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane32.anchor = GridBagConstraints.WEST;
		constraintsTextpane32.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane32.gridheight = 1;
		// Spans both columns, like the section A heading.
		constraintsTextpane32.gridwidth = 2;
		constraintsTextpane32.gridx = 0;
		constraintsTextpane32.gridy = 4;
		constraintsTextpane32.ipadx = 0;
		constraintsTextpane32.ipady = 0;
		constraintsTextpane32.weightx = 0.0;
		constraintsTextpane32.weighty = 0.0;
		constraintsTextpane32.insets.bottom = 10;
		constraintsTextpane32.insets.left = 0;
		constraintsTextpane32.insets.right = 0;
		constraintsTextpane32.insets.top = 20;		
		getContentPane().add(jTPtextpane32, constraintsTextpane32);		
		
		
		// Label for row 5, the first row of section B. It uses the same text and indentation as
		// its section A counterpart.
		GridBagConstraints constraintsTextpane02 = new GridBagConstraints();
		jTPtextpane02 = new JTextPaneRaya();
		jTPtextpane02.setFormato(0,false,true,false,false);
		jTPtextpane02.setName("textpane02");
		jTPtextpane02.setText("Valor neto de los bienes y derechos con derecho a bonificación ");
		jTPtextpane02.setEditable(false);
		jTPtextpane02.setFocusCycleRoot(false);
		jTPtextpane02.setFocusable(false);
		jTPtextpane02.setRequestFocusEnabled(false);
		jTPtextpane02.setOpaque(false);
		jTPtextpane02.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane02.anchor = GridBagConstraints.WEST;
		constraintsTextpane02.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane02.gridheight = 1;
		constraintsTextpane02.gridwidth = 1;
		constraintsTextpane02.gridx = 0;
		constraintsTextpane02.gridy = 5;
		constraintsTextpane02.ipadx = 0;
		constraintsTextpane02.ipady = 0;
		constraintsTextpane02.weightx = 0.0;
		constraintsTextpane02.weighty = 0.0;
		constraintsTextpane02.insets.bottom = 0;
		constraintsTextpane02.insets.left = 20;
		constraintsTextpane02.insets.right = 0;
		constraintsTextpane02.insets.top = 0;		
		getContentPane().add(jTPtextpane02, constraintsTextpane02);

		// Net value input for section B, in row 5. Its component name carries a "2" suffix to keep
		// it distinct from the section A field.
		GridBagConstraints constraintsCBABD2 = new GridBagConstraints();
		jTFCBABD2 = new javax.swing.JTextField("");
		jTFCBABD2.setName("CBABD2");	
		jTFCBABD2.setColumns(12);
		jTFCBABD2.setToolTipText("Valor neto de los bienes y derechos con derecho a bonificación");
		jTFCBABD2.getAccessibleContext().setAccessibleName("Valor neto de los bienes y derechos con derecho a bonificación");
		jTFCBABD2.getAccessibleContext().setAccessibleDescription("Valor neto de los bienes y derechos con derecho a bonificación");
		constraintsCBABD2.anchor = GridBagConstraints.WEST;
		constraintsCBABD2.fill = GridBagConstraints.NONE;
		constraintsCBABD2.gridheight = 1;
		constraintsCBABD2.gridwidth = 1;
		constraintsCBABD2.gridx = 1;
		constraintsCBABD2.gridy = 5;
		constraintsCBABD2.ipadx = 0;
		constraintsCBABD2.ipady = 0;
		constraintsCBABD2.weightx = 0.0;
		constraintsCBABD2.weighty = 0.0;
		constraintsCBABD2.insets.bottom = 0;
		constraintsCBABD2.insets.left = 0;
		constraintsCBABD2.insets.right = 0;
		constraintsCBABD2.insets.top = 0;		
		getContentPane().add(jTFCBABD2, constraintsCBABD2);
		
		// Label for row 6 of section B.
		GridBagConstraints constraintsTextpane12 = new GridBagConstraints();
		jTPtextpane12 = new JTextPaneRaya();
		jTPtextpane12.setFormato(0,false,true,false,false);
		jTPtextpane12.setName("textpane12");
		jTPtextpane12.setText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTPtextpane12.setEditable(false);
		jTPtextpane12.setFocusCycleRoot(false);
		jTPtextpane12.setFocusable(false);
		jTPtextpane12.setRequestFocusEnabled(false);
		jTPtextpane12.setOpaque(false);
		jTPtextpane12.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane12.anchor = GridBagConstraints.WEST;
		constraintsTextpane12.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane12.gridheight = 1;
		constraintsTextpane12.gridwidth = 1;
		constraintsTextpane12.gridx = 0;
		constraintsTextpane12.gridy = 6;				
		// This is the only cell with internal padding. The label's width becomes at least its
		// minimum width plus 30 pixels. Because a grid column takes the width of its widest cell,
		// this can widen column 0 for every row in both sections.
		constraintsTextpane12.ipadx = 30;
		constraintsTextpane12.ipady = 0;
		constraintsTextpane12.weightx = 0.0;
		constraintsTextpane12.weighty = 0.0;
		constraintsTextpane12.insets.bottom = 0;
		constraintsTextpane12.insets.left = 20;
		constraintsTextpane12.insets.right = 0;
		constraintsTextpane12.insets.top = 0;		
		getContentPane().add(jTPtextpane12, constraintsTextpane12);	
		
		
		// Input for the proportional quota share in section B, in row 6.
		GridBagConstraints constraintsCBAGBD2 = new GridBagConstraints();
		jTFCBAGBD2 = new javax.swing.JTextField("");
		jTFCBAGBD2.setName("CBAGBD2");
		jTFCBAGBD2.setColumns(12);		
		jTFCBAGBD2.setToolTipText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBD2.getAccessibleContext().setAccessibleName("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBD2.getAccessibleContext().setAccessibleDescription("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		constraintsCBAGBD2.anchor = GridBagConstraints.WEST;
		constraintsCBAGBD2.fill = GridBagConstraints.NONE;
		constraintsCBAGBD2.gridheight = 1;
		constraintsCBAGBD2.gridwidth = 1;
		constraintsCBAGBD2.gridx = 1;
		constraintsCBAGBD2.gridy = 6;
		constraintsCBAGBD2.ipadx = 0;
		constraintsCBAGBD2.ipady = 0;
		constraintsCBAGBD2.weightx = 0.0;
		constraintsCBAGBD2.weighty = 0.0;
		constraintsCBAGBD2.insets.bottom = 0;
		constraintsCBAGBD2.insets.left = 0;
		constraintsCBAGBD2.insets.right = 0;
		constraintsCBAGBD2.insets.top = 0;		
		getContentPane().add(jTFCBAGBD2, constraintsCBAGBD2);		

		// Label for row 7 of section B, the bonus amount.
		GridBagConstraints constraintsTextpane22 = new GridBagConstraints();
		jTPtextpane22 = new JTextPaneRaya();
		jTPtextpane22.setFormato(0,false,true,false,false);
		jTPtextpane22.setName("textpane22");
		jTPtextpane22.setText("Importe de la bonificación");
		jTPtextpane22.setEditable(false);
		jTPtextpane22.setFocusCycleRoot(false);
		jTPtextpane22.setFocusable(false);
		jTPtextpane22.setRequestFocusEnabled(false);
		jTPtextpane22.setOpaque(false);
		jTPtextpane22.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane22.anchor = GridBagConstraints.WEST;
		constraintsTextpane22.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane22.gridheight = 1;
		constraintsTextpane22.gridwidth = 1;
		constraintsTextpane22.gridx = 0;
		constraintsTextpane22.gridy = 7;
		constraintsTextpane22.ipadx = 0;
		constraintsTextpane22.ipady = 0;
		constraintsTextpane22.weightx = 0.0;
		constraintsTextpane22.weighty = 0.0;
		constraintsTextpane22.insets.bottom = 0;
		constraintsTextpane22.insets.left = 20;
		constraintsTextpane22.insets.right = 0;
		constraintsTextpane22.insets.top = 0;		
		getContentPane().add(jTPtextpane22, constraintsTextpane22);	
				
		// Bonus amount input for section B, in row 7, which is the bottom row of the grid.
		GridBagConstraints constraintsCBABO2 = new GridBagConstraints();
		jTFCBABO2 = new javax.swing.JTextField("");
		jTFCBABO2.setName("CBABO2");
		jTFCBABO2.setColumns(12);				
		jTFCBABO2.setToolTipText("Importe de la bonificación");
		jTFCBABO2.getAccessibleContext().setAccessibleName("Importe de la bonificación");	
		jTFCBABO2.getAccessibleContext().setAccessibleDescription("Importe de la bonificación");
		constraintsCBABO2.anchor = GridBagConstraints.WEST;
		constraintsCBABO2.fill = GridBagConstraints.NONE;
		constraintsCBABO2.gridheight = 1;
		constraintsCBABO2.gridwidth = 1;
		constraintsCBABO2.gridx = 1;
		constraintsCBABO2.gridy = 7;
		constraintsCBABO2.ipadx = 0;
		constraintsCBABO2.ipady = 0;
		constraintsCBABO2.weightx = 0.0;
		constraintsCBABO2.weighty = 0.0;
		constraintsCBABO2.insets.bottom = 0;
		constraintsCBABO2.insets.left = 0;
		constraintsCBABO2.insets.right = 0;
		constraintsCBABO2.insets.top = 0;		
		getContentPane().add(jTFCBABO2, constraintsCBABO2);			
	}		
	

	/**
	 * Rellena los campos del panel
	 */
	public boolean cargar(){
		int indice = 1;
		// The returned value is the component list's own load result. The content check that
		// follows does not change it.
		boolean cargar = mlComponentes.cargar();
		tieneContenido();
		return cargar;
	}
	
	/**
	 * Left empty, so the dialog does not move focus to any particular field when it opens.
	 */
	public void setInitialFocus(){
	}
		
	/**
	 * Validación de negocio del diálogo
	 */
	public boolean puedoSalir()
	{
		// Starts as false and is overwritten on both branches, so the result simply mirrors
		// validarBonAutCat.
		boolean validado = false;
		// A new ValidacionesComun is built on each call, bound to the application-wide rules
		// engine. A false result from validarBonAutCat makes this method return false, which stops
		// accionAceptar from recalculating.
		if (!(new ValidacionesComun(Aplicacion.getMotorReglas())).validarBonAutCat()){
			validado =  false;
		}else{
			validado =  true;
		} 
		return validado;
	}
	
	/**
	 * Salida cuando se pulsa aceptar desde otra clase llamadora (gestor)
	 */
	public boolean accionAceptar(){
		
		// Stays false when validation fails, so the caller learns that the accept did not go
		// through.
		boolean aceptado = false;
		//Si los datos del diálogo se validan correctamente se recalcula la liquidación.
		if (puedoSalir()) {
			// The liquidation is recalculated only after validation passes, so data that failed
			// validarBonAutCat never reaches calculaLiquidacion. A new calculator bound to the
			// shared rules engine is created on each accept.
			CalculosPatrimonio calcs = new CalculosPatrimonio(Aplicacion.getMotorReglas());
			calcs.calculaLiquidacion();
			aceptado = true;
		}
		return aceptado;
	}
	
	/**
	 * Salida cuando se pulsa cancelar desde otra clase llamadora (gestor)
	 */
	public void accionCancelar(){
		// Cancel skips validation entirely and hands straight off to the inherited
		// restaurarValoresIniciales.
		restaurarValoresIniciales();
	}
	
	public String raiz(){
		// Delegates to the component list and returns its value unchanged.
		return mlComponentes.raiz();
	}	
	
	public boolean getError(){
		// Reports the error flag kept by the component list, not any state held in this dialog.
		return mlComponentes.getError();
	}
	
	/**
	 * Indica si el panel tiene o no algun dato.
	 */
	public boolean tieneContenido(){
		// Whether the dialog counts as holding data is decided entirely by the component list.
		return mlComponentes.tieneContenido();
	}
		
	/**
	 * Establece parametros adicionales para los paneles.
	 */
	public void setParametro(String uid, Object valor){
	}
		
	/**
	 * Obtiene una accion (ej.: "guardar, el fichero" o "imprimir" )
	 * que se ejecuta al volver de ejecutar la retaguardia del panel.
	 */
	public String devolucion(){
		// Returns null, so this dialog names no action for the caller to run afterwards.
		return null;
	}
		
	/**
	 * Libera los recursos que tenga asignados el panel al salir de él.
	 */
	public void liberaRecursos(){
	}
		
	//Variables declaration - do not modify//GEN-BEGIN:variables
	private JTextPaneRaya jTPtextpane0;
	/**
	 * Section A net value field, in row 1 of column 1.
	 */
	private javax.swing.JTextField jTFCBABD;
	private JTextPaneRaya jTPtextpane1;
	/**
	 * Section A proportional quota share field, in row 2.
	 */
	private javax.swing.JTextField jTFCBAGBD;
	private JTextPaneRaya jTPtextpane2;
	/**
	 * Section A bonus amount field, in row 3. This field and the two above are the only ones given
	 * help topics in the constructor.
	 */
	private javax.swing.JTextField jTFCBABO;
	/**
	 * Section A heading, in row 0, spanning both columns.
	 */
	private JTextPaneRaya jTPtextpane3;
	
	/**
	 * Section B net value label, in row 5.
	 */
	private JTextPaneRaya jTPtextpane02;
	/**
	 * Section B net value field, in row 5.
	 */
	private javax.swing.JTextField jTFCBABD2;
	/**
	 * Section B quota share label. It carries the extra horizontal padding that can widen column
	 * 0.
	 */
	private JTextPaneRaya jTPtextpane12;
	/**
	 * Section B proportional quota share field, in row 6.
	 */
	private javax.swing.JTextField jTFCBAGBD2;
	/**
	 * Section B bonus amount label, in row 7.
	 */
	private JTextPaneRaya jTPtextpane22;
	/**
	 * Section B bonus amount field, in row 7.
	 */
	private javax.swing.JTextField jTFCBABO2;
	/**
	 * Section B heading, in row 4, spanning both columns.
	 */
	private JTextPaneRaya jTPtextpane32;	
	
	//End of variables declaration//GEN-END:variables	
}
