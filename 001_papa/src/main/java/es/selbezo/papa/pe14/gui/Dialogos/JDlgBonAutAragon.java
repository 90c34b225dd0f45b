/*
 * Builds a dialog for the Aragon regional bonus on specially protected assets of people with
 * disabilities. It lays out a heading and three labelled text fields in a two-column grid. The
 * dialog is tied to a rule-engine-backed component list, mlComponentes, which also answers the
 * container queries. On accept, the entries are validated against the global rule engine and, only
 * if they pass, the liquidation is recalculated. On cancel, the initial values are restored. The
 * constructor must build the widgets in initComponents before anything else touches them.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;

/**
 * Implements AEATcontenedores by forwarding each query to mlComponentes. The Lanzable methods
 * either do nothing or return null.
 */
public class JDlgBonAutAragon extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;
	/**
	 * Gestor de Componentes
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	static final int RECHAZO = 10;
  	

    /**
     * The order matters: the text fields are null until initComponents runs, so the help-topic
     * properties can only be attached after both setup calls.
     */
    public JDlgBonAutAragon() {
        super();


        // initComponents runs before the inherited constructor() hook, so every field already
        // exists when that hook runs.
        initComponents();
		constructor();
		// The casts and property calls sit inside a try. A failure here is logged and does not
		// abort construction.
		try{
			((JTextField)jTFCBABDAR).putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			((JTextField)jTFCBAGBDAR).putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			((JTextField)jTFCBABOAR).putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		}
		catch(Exception e){				
				// The failure is logged at info level only, so the dialog still opens, just
				// without help topics on its fields.
				AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");	
		}

    }

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {


		// The component name is the visible title followed by '@' and the class name. The title
		// itself is set on the next line without the suffix.
		setName("Bonificaci\u00f3n auton\u00f3mica de la Comunidad Aut\u00f3noma de Arag\u00f3n@JDlgBonAutAragon");
		setTitle("Bonificaci\u00f3n auton\u00f3mica de la Comunidad Aut\u00f3noma de Arag\u00f3n");
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamx","4");
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamy","4");
		((javax.swing.JPanel)getContentPane()).putClientProperty("gestorlistener","false");
		((javax.swing.JPanel)getContentPane()).putClientProperty("listalistener","true");
		((javax.swing.JPanel)getContentPane()).putClientProperty("titulopagina","false");
		((javax.swing.JPanel)getContentPane()).putClientProperty("indLabel","0");
		((javax.swing.JPanel)getContentPane()).putClientProperty("indText","3");
		
		// Grid plan: row 0 holds the heading across both columns. Rows 1 to 3 each hold a
		// description pane at gridx 0 and its text field at gridx 1.
		getContentPane().setLayout(new GridBagLayout());
					GridBagConstraints gridBagConstraints;
					// A fresh GridBagConstraints is created before each component, so every
					// setting starts from its default rather than from the previous component's
					// values.
					gridBagConstraints = new GridBagConstraints();
			// The heading pane is formatted differently from the three row descriptions: only its
			// setFormato call passes false as the third flag.
			jTPtextpane3 = new es.selbezo.papa.componentes.JTextPaneRaya();
			((es.selbezo.papa.componentes.JTextPaneRaya)jTPtextpane3).setFormato(0,false,false,false, false);
			jTPtextpane3.setName("textpane3");
			jTPtextpane3.setText("Bonificación de los patrimonios especialmente protegidos de las personas con discapacidad.");
			// All description panes are read-only and unfocusable, so keyboard traversal moves
			// only between the three text fields.
			jTPtextpane3.setEditable(false);
			jTPtextpane3.setFocusCycleRoot(false);
			jTPtextpane3.setFocusable(false);
			jTPtextpane3.setRequestFocusEnabled(false);
			jTPtextpane3.setOpaque(false);
			jTPtextpane3.setVerifyInputWhenFocusTarget(false);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.gridheight = 1;
				// A gridwidth of 2 lets the heading span both the label column and the field
				// column.
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				// The 10-pixel top and bottom insets separate the heading from the rows below it.
				gridBagConstraints.insets.bottom = 10;
				gridBagConstraints.insets.left = 0;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 10;
			getContentPane().add(jTPtextpane3, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// This is the description for row 1, which pairs with the CBABDAR field.
			jTPtextpane0 = new es.selbezo.papa.componentes.JTextPaneRaya();
			((es.selbezo.papa.componentes.JTextPaneRaya)jTPtextpane0).setFormato(0,false,true,false, false);
			jTPtextpane0.setName("textpane0");
			jTPtextpane0.setText("Valor neto de los bienes y derechos con derecho a bonificación ");
			jTPtextpane0.setEditable(false);
			jTPtextpane0.setFocusCycleRoot(false);
			jTPtextpane0.setFocusable(false);
			jTPtextpane0.setRequestFocusEnabled(false);
			jTPtextpane0.setOpaque(false);
			jTPtextpane0.setVerifyInputWhenFocusTarget(false);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.gridheight = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 1;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				// The 20-pixel left inset indents each description under the heading. The fields
				// in column 1 keep a zero inset.
				gridBagConstraints.insets.left = 20;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane0, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// This is the input for the net value of assets and rights eligible for the bonus. The
			// tooltip and accessible name repeat the label text so screen readers get the same
			// wording.
			jTFCBABDAR = new javax.swing.JTextField("");
			jTFCBABDAR.setName("CBABDAR");
			((javax.swing.JTextField)jTFCBABDAR).setColumns(12);			jTFCBABDAR.setToolTipText("Valor neto de los bienes y derechos con derecho a bonificación");
			jTFCBABDAR.getAccessibleContext().setAccessibleName("Valor neto de los bienes y derechos con derecho a bonificación");
			jTFCBABDAR.getAccessibleContext().setAccessibleDescription("Valor neto de los bienes y derechos con derecho a bonificación");
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				// Fill NONE keeps the field at its 12-column preferred width instead of stretching
				// across the cell.
				gridBagConstraints.fill = GridBagConstraints.NONE;
				gridBagConstraints.gridheight = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 1;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 0;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFCBABDAR, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// Description for row 2, paired with CBAGBDAR.
			jTPtextpane1 = new es.selbezo.papa.componentes.JTextPaneRaya();
			((es.selbezo.papa.componentes.JTextPaneRaya)jTPtextpane1).setFormato(0,false,true,false, false);
			jTPtextpane1.setName("textpane1");
			jTPtextpane1.setText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
			jTPtextpane1.setEditable(false);
			jTPtextpane1.setFocusCycleRoot(false);
			jTPtextpane1.setFocusable(false);
			jTPtextpane1.setRequestFocusEnabled(false);
			jTPtextpane1.setOpaque(false);
			jTPtextpane1.setVerifyInputWhenFocusTarget(false);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.gridheight = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 2;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 20;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane1, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// This is the input for the share of the reduced quota that corresponds proportionally
			// to those assets, placed at gridx 1, gridy 2.
			jTFCBAGBDAR = new javax.swing.JTextField("");
			jTFCBAGBDAR.setName("CBAGBDAR");
			((javax.swing.JTextField)jTFCBAGBDAR).setColumns(12);			jTFCBAGBDAR.setToolTipText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
			jTFCBAGBDAR.getAccessibleContext().setAccessibleName("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
			jTFCBAGBDAR.getAccessibleContext().setAccessibleDescription("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.NONE;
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
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFCBAGBDAR, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// Description for row 3, paired with CBABOAR.
			jTPtextpane2 = new es.selbezo.papa.componentes.JTextPaneRaya();
			((es.selbezo.papa.componentes.JTextPaneRaya)jTPtextpane2).setFormato(0,false,true,false, false);
			jTPtextpane2.setName("textpane2");
			jTPtextpane2.setText("Importe de la bonificación");
			jTPtextpane2.setEditable(false);
			jTPtextpane2.setFocusCycleRoot(false);
			jTPtextpane2.setFocusable(false);
			jTPtextpane2.setRequestFocusEnabled(false);
			jTPtextpane2.setOpaque(false);
			jTPtextpane2.setVerifyInputWhenFocusTarget(false);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.gridheight = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 3;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 20;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane2, gridBagConstraints);
  					gridBagConstraints = new GridBagConstraints();
			// This is the field for the bonus amount, at gridx 1, gridy 3. Like the other two
			// fields, it starts empty.
			jTFCBABOAR = new javax.swing.JTextField("");
			jTFCBABOAR.setName("CBABOAR");
			((javax.swing.JTextField)jTFCBABOAR).setColumns(12);			jTFCBABOAR.setToolTipText("Importe de la bonificación");
			jTFCBABOAR.getAccessibleContext().setAccessibleName("Importe de la bonificación");
			jTFCBABOAR.getAccessibleContext().setAccessibleDescription("Importe de la bonificación");
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.NONE;
				gridBagConstraints.gridheight = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 3;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 0;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFCBABOAR, gridBagConstraints);
	}
//		Variables de declaración
		private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane0;
		/**
		 * The three text fields are the only editable components. The JTextPaneRaya fields are
		 * static descriptions.
		 */
		private javax.swing.JTextField jTFCBABDAR;
		private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane1;
		private javax.swing.JTextField jTFCBAGBDAR;
		private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane2;
		private javax.swing.JTextField jTFCBABOAR;
		private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane3;

    /**
     * Metodos llamados desde el motor de reglas
     */

	/**
	 * Carga los componentes en el motor de reglas
	 */
    
   	public boolean cargar(){
		// The result comes only from mlComponentes.cargar(). The tieneContenido() call that
		// follows does not change it, because its return value is discarded.
		boolean b=true;
	  		b=mlComponentes.cargar();
		tieneContenido();
		return b;
	}
	/**
	 * No component is given initial focus.
	 */
	public void setInitialFocus(){
 	}
	/**
	 * Metodos de acci\u00f3n de los botones aceptar y cancelar del dialogo
	 */
	public boolean puedoSalir(){
		// A new ValidacionesComun is built on the application's shared rule engine each time, and
		// validarBonAutAra() decides whether the dialog may close.
		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());			
		return v.validarBonAutAra();
	}
	/**
	 * accionAceptar returns the validation result: true only when puedoSalir() passes. In that
	 * case the liquidation has already been recalculated by the time it returns.
	 */
	public boolean accionAceptar(){
		boolean salir;
		salir = puedoSalir();
		if(salir){
			// The calculation runs only after validation succeeds, so rejected entries never reach
			// calculaLiquidacion().
			CalculosPatrimonio c = new CalculosPatrimonio(Aplicacion.getMotorReglas());
			c.calculaLiquidacion();
			salir = true;
		}
		return salir;
	}
	public void accionCancelar(){
		// Cancel discards the user's edits by restoring the values the dialog held initially, via
		// the inherited restaurarValoresIniciales().
		restaurarValoresIniciales();
	}
  /**
   * Metodos de AEATcontenedores
   */
	public String raiz(){
		// The root name comes from the component list rather than from the dialog itself.
		return mlComponentes.raiz();
	}
	public boolean getError(){
		// The error state is held by mlComponentes, so it reflects the components loaded in
		// cargar().
		return mlComponentes.getError();		
	}
	public boolean tieneContenido(){
		// This result is also computed inside cargar(), where it is ignored.
		return mlComponentes.tieneContenido();
	}
	/**
	 * This dialog holds no resources of its own to release.
	 */
	public void liberaRecursos(){
	}
  /**
   * Metodos de Lanzable 
   */
	public String devolucion(){
		// Nothing is handed back to the caller that launched the dialog; the result is always
		// null.
		return null;
	}
	/**
	 * Launch parameters are accepted but ignored, because the dialog takes no configuration from
	 * its caller.
	 */
	public void setParametro(String tipo,Object parametro){
	}
}
