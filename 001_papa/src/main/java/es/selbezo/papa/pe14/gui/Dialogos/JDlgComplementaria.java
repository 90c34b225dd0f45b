/*
 * Shows a small dialog that asks whether the declaration is complementary and for the amount
 * already due from earlier returns, then commits both into the rule engine. Two read-only text
 * panes explain two text fields: the mark field Z4DLG and the amount field INGRESODLG. Loading,
 * error state and content checks go through an engine-backed component list. On accept, the values
 * are checked with ValidacionesComun. Only if that check passes are the dialog items read back
 * from the engine and written to the main items Z4, INGRESO and, when needed, RCOMP.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class JDlgComplementaria extends JDialogo implements AEATcontenedores, 
		 Lanzable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Engine-backed component list that holds the dialog's load, error and content state; cargar,
	 * getError and tieneContenido all delegate to it.
	 */
	private AEATlistaComponentes mlComponentes	= new AEATListaConMotor();

    static final int RECHAZO = 10;
	
	public JDlgComplementaria() {
		
		// The components are built first so that jTFINGRESO and jTFZ4DLG already exist when
		// constructor() runs and when the help-topic properties below are set on them.
		initComponents();
		 constructor();
		 // jTFZ4DLG gets its help topic from the application's help resource bundle, while
		 // jTFINGRESO gets the key text itself. Any exception here, such as a failed bundle
		 // lookup, is caught and logged at info level, so the dialog still opens.
		 try {
			jTFINGRESO.putClientProperty("HELPTOPIC", "sujetospasivosdelimpuestoart5ley1991");
			jTFZ4DLG.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("sujetospasivosdelimpuestoart5ley1991"));	
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
	}


	private void initComponents() {
		
		
		// The component name joins the visible title and the class name with '@'.
		setName("Regularizaci\u00f3n mediante declaraci\u00f3n complementaria@JDlgComplementaria"); //$NON-NLS-1$
		setTitle("Regularizaci\u00f3n mediante declaraci\u00f3n complementaria"); //$NON-NLS-1$

		((JPanel)getContentPane()).putClientProperty("tamx", "3"); //$NON-NLS-1$ //$NON-NLS-2$
		((JPanel)getContentPane()).putClientProperty("tamy", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		((JPanel)getContentPane()).putClientProperty("gestorlistener", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		((JPanel)getContentPane()).putClientProperty("listalistener", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		((JPanel)getContentPane()).putClientProperty("titulopagina", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		
		((JPanel)getContentPane()).putClientProperty("indLabel", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		((JPanel)getContentPane()).putClientProperty("indText", "3"); //$NON-NLS-1$ //$NON-NLS-2$
		// Two-by-two GridBag: column 0 holds the read-only explanatory text panes and column 1 the
		// matching input fields. Row 0 is for the complementary mark and row 1 for the earlier
		// amount.
		getContentPane().setLayout(new GridBagLayout());
	    GridBagConstraints gridBagConstraints;

		
	    
	    // jTPtextpane1
	    jTPtextpane1 = new JTextPaneRaya();
	    jTPtextpane1.setFormato(0, false, true, false, 
	    		false);
	 	jTPtextpane1.setName("textpane1"); //$NON-NLS-1$
	 	jTPtextpane1.setText("Si esta declaraci\u00f3n es complementaria de otra declaraci\u00f3n anterior del mismo ejercicio 2014, marque \"X\""); //$NON-NLS-1$
		// Read-only and not focusable, so keyboard navigation goes straight to the input fields.
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
	    jTPtextpane1.setFocusable(false);
	 	jTPtextpane1.setRequestFocusEnabled(false);
	 	jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		
		
		
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.ipadx = 20;
	    gridBagConstraints.ipady = 0;
	    gridBagConstraints.weightx = 0.;
	    gridBagConstraints.weighty = 0.;
	    gridBagConstraints.insets.bottom = 0;
	    gridBagConstraints.insets.left = 10;
	    gridBagConstraints.insets.right = 0;
	    gridBagConstraints.insets.top = 0;
	    
	    // JDialog.add forwards to the content pane, so this lands in the same GridBag as the later
	    // getContentPane().add calls.
	    add(jTPtextpane1, gridBagConstraints);
	    
	    // jTFZ4DLG

	    gridBagConstraints = new GridBagConstraints();
	    jTFZ4DLG = new JTextField("");
        // The name Z4DLG is the same as the engine item read back in accionAceptar.
        jTFZ4DLG.setName("Z4DLG"); //$NON-NLS-1$
        // Two columns keep the field narrow, since it holds a single mark.
        jTFZ4DLG.setColumns(2);
        jTFZ4DLG.setToolTipText("Si esta declaraci\u00f3n es complementaria de otra declaraci\u00f3n anterior del mismo ejercicio 2014, marque \"X\""); //$NON-NLS-1$
	    jTFZ4DLG.getAccessibleContext().setAccessibleName("Si esta declaraci\u00f3n es complementaria de otra declaraci\u00f3n anterior del mismo ejercicio 2014, marque \"X\""); //$NON-NLS-1$
	    jTFZ4DLG.getAccessibleContext().setAccessibleDescription("Si esta declaraci\u00f3n es complementaria de otra declaraci\u00f3n anterior del mismo ejercicio 2014, marque \"X\""); //$NON-NLS-1$
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.ipadx = 0;
	    gridBagConstraints.ipady = 0;
	    gridBagConstraints.weightx = 0.;
	    gridBagConstraints.weighty = 0.;
	    gridBagConstraints.insets.bottom = 0;
	    gridBagConstraints.insets.left = 0;
	    gridBagConstraints.insets.right = 20;
	    gridBagConstraints.insets.top = 0;
		add(jTFZ4DLG, gridBagConstraints);

	    GridBagConstraints gridBagConstraints1;
	    
	    // jTPtextpane0
	    jTPtextpane0 = new JTextPaneRaya();
	    jTPtextpane0.setFormato(0, false, true, false, 
	    		false);
	 	jTPtextpane0.setName("textpane0"); //$NON-NLS-1$
	 	jTPtextpane0.setText("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas \n"+
	 	"correspondientes al ejercicio 2014"); //$NON-NLS-1$ //$NON-NLS-2$
	 	jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
	    jTPtextpane0.setFocusable(false);
	 	jTPtextpane0.setRequestFocusEnabled(false);
	 	jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		
	    gridBagConstraints1 = new GridBagConstraints();
	    gridBagConstraints1.anchor = GridBagConstraints.WEST;
	    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints1.gridheight = 1;
	    gridBagConstraints1.gridwidth = 1;
	    gridBagConstraints1.gridx = 0;
	    gridBagConstraints1.gridy = 1;
	    gridBagConstraints1.ipadx = 0;
	    gridBagConstraints1.ipady = 0;
	    gridBagConstraints1.weightx = 0.;
	    gridBagConstraints1.weighty = 0.;
	    gridBagConstraints1.insets.bottom = 0;
	    gridBagConstraints1.insets.left = 10;
	    gridBagConstraints1.insets.right = 0;
	    gridBagConstraints1.insets.top = 0;

	    getContentPane().add(jTPtextpane0, gridBagConstraints1);
	    
	    // jTFINGRESO
	    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
	    
	    jTFINGRESO = new JTextField("");
	    // INGRESODLG is the same as the engine item that accionAceptar parses as a double.
	    jTFINGRESO.setName("INGRESODLG"); //$NON-NLS-1$
	    jTFINGRESO.setColumns(12);
	    jTFINGRESO.setToolTipText("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014"); //$NON-NLS-1$
	    jTFINGRESO.getAccessibleContext().setAccessibleName("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014"); //$NON-NLS-1$
	    jTFINGRESO.getAccessibleContext().setAccessibleDescription("Cuotas a ingresar de anteriores autoliquidaciones o liquidaciones administrativas correspondientes al ejercicio 2014");
	    gridBagConstraints2.anchor = GridBagConstraints.WEST;
	    gridBagConstraints2.fill = GridBagConstraints.NONE;
	    gridBagConstraints2.gridheight = 1;
	    gridBagConstraints2.gridwidth = 1;
	    gridBagConstraints2.gridx = 1;
	    gridBagConstraints2.gridy = 1;
	    gridBagConstraints2.ipadx = 0;
	    gridBagConstraints2.ipady = 0;
	    gridBagConstraints2.weightx = 0.;
	    gridBagConstraints2.weighty = 0.;
	    gridBagConstraints2.insets.bottom = 0;
	    gridBagConstraints2.insets.left = 0;
	    gridBagConstraints2.insets.right = 10;
	    // A top inset of 20 moves the amount field down beside its two-line label in column 0.
	    gridBagConstraints2.insets.top = 20;
		getContentPane().add(jTFINGRESO, gridBagConstraints2);
		
			}
	
	private javax.swing.JTextField jTFINGRESO;
    private JTextPaneRaya jTPtextpane1;
    private javax.swing.JTextField jTFZ4DLG;
    private JTextPaneRaya jTPtextpane0;


	/**
	 * Returns only the component list's load result.
	 */
	public boolean cargar() {
		int tope = 1;
		boolean resultado = mlComponentes.cargar();
		boolean tContenido = tieneContenido();
		return resultado;
	}


	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}


	/**
	 * Parameters passed to this dialog are ignored, and no initial focus is set.
	 */
	@Override
	public void setParametro(String ident, Object obj) {
		
	}

    public void setInitialFocus() {

    }


	@Override
	public boolean tieneContenido() {
		
		return mlComponentes.tieneContenido();
	}


	@Override
	public String devolucion() {
		// Always null: this dialog hands no value back through devolucion.
		return null;
	}
	
	  /**
     * Valida los datos de la declaración complementaria.
     * @return true si puede salir, falso en otro caso.
     */
    public boolean puedoSalir(){
    	// Builds a new ValidacionesComun on the application's rule engine on each call. Its
    	// validarComplementaria result alone decides whether accionAceptar may commit.
    	return new ValidacionesComun(Aplicacion.getMotorReglas()).validarComplementaria();

    }
    
    
    public boolean accionAceptar() {
    	
    	// When validation fails, the method returns false before touching the engine, so no item
    	// is changed.
    	if(puedoSalir()){
    		
    		IMotor motor = getMiMotor();
    		// Double.parseDouble throws NumberFormatException for non-numeric text and
    		// NullPointerException for null. For example, "150.5" becomes 150.5 and is written to
    		// INGRESO.
    		double mIngreso = Double.parseDouble(motor.obtenerPartidaString("INGRESODLG"));
            // Boolean.parseBoolean gives true only for the text "true" in any letter case; null or
            // any other string gives false.
            boolean z4 = Boolean.parseBoolean(motor.obtenerPartidaString("Z4DLG"));

            //actualizar motor
            motor.partidaModificada("Z4", z4);
            motor.partidaModificada("INGRESO", mIngreso);
            // When the mark is false, RCOMP is reset to 0, so a declaration not marked
            // complementary carries no RCOMP amount.
            if (!z4) {
                motor.partidaModificada("RCOMP", 0.);
            }
           
        }else{
            return false;
        }
        return true;
    }
  

    /**
     * Restaura los valores iniciales de la ventana.
     */
    public void accionCancelar(){

    	restaurarValoresIniciales();
    }


	@Override
	public void liberaRecursos() {
		
	}



}
