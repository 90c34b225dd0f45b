/*
 * Builds a Swing page for one section of the form: a JPanelDescrValores sub-panel on top and a
 * blank anchor label below it, laid out with GridBagLayout. The constructor sets the rule engine
 * before it builds the components, because initComponents hands getMotor() to the sub-panel. Only
 * then does it bind the page to the engine document, the listeners and the component list.
 * Loading, translation and the has-content check pass through to the sub-panel, while raiz and
 * getError come from the component list bound in the constructor.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 *  <b>Proposito: </b>Esta clase describe el funcionamiento lo texto relativos al apartado de otros derechos
 *<p> 
 *<p>
 */
public final class JPanelODerechos extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;

	/** Instancia Motor para lista de componentes */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read once from Constantes when the class is initialised and handed to the sub-panel's
	 * constructor in initComponents; it is static so the getter works without an instance.
	 */
	private static final int MAXIMO = Constantes.getMaximoOderechos();
	
	private JPanelDescrValores jPanelO;
	private JLabel jLBlabelAncla;
	
	public JPanelODerechos() {
		// Delegates with a null engine, so getMotor() yields null when initComponents builds the
		// sub-panel.
		this(null);
	}

	public JPanelODerechos(IMotor motor) {		
		setMotor(motor);
		initComponents();
		setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
	}

	/**
	 * Translates the sub-panel first, then reapplies help on the sub-panel and then on this page,
	 * in that order.
	 */
	public void traducirPanel() {
		
		jPanelO.traducirPanel();
		jPanelO.establecerAyuda();
		establecerAyuda();
	}
	
/**
 * Añadir la ayuda 
 */
public void establecerAyuda(){
	
	// Any exception from initHelp is logged at info level and swallowed, so building the page goes
	// on without help.
	try{
		AEATHerramientas.initHelp(this);
	} catch (Exception ex){
		AEATLogger.getLogger().info("error en la ayuda", ex);
	}
}
	
    public void initComponents() {

      setName("Derechos derivados de la propiedad intelectual o industrial@JPanelODerechos");
		
    	putClientProperty("tamx", "1");
    	putClientProperty("tamy", "4");
    	putClientProperty("gestorlistener", "false");
    	putClientProperty("listalistener", "true");
    	putClientProperty("titulopagina", "true");
    	putClientProperty("indLabel", "0");
    	putClientProperty("indText", "1");
    	
		setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        GridBagConstraints constraintspanelO = new GridBagConstraints();

        // The sub-panel goes in row 1, fills the width with weightx 1 and keeps 25-pixel margins
        // left and right.
        jPanelO = new JPanelDescrValores(this.getMotor(),JPanelODerechos.getMAXIMO(),"O","ODERECHOS/DATO"," 20 ","DPII",true,false);
        constraintspanelO.anchor = GridBagConstraints.WEST;
        constraintspanelO.fill = GridBagConstraints.HORIZONTAL;
        constraintspanelO.gridx = 0;
        constraintspanelO.gridy = 1;
        constraintspanelO.weightx = 1;
        constraintspanelO.weighty = 0;
        constraintspanelO.insets.bottom = 0;
        constraintspanelO.insets.left =25;
        constraintspanelO.insets.right =25;
        constraintspanelO.insets.top = 0;
        add(jPanelO,constraintspanelO);
    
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
        // Row 100 leaves the rows in between free, and weighty 1 makes this empty label take all
        // spare vertical space, so the sub-panel stays at the top.
        constraintsAncla.gridy = 100;
        constraintsAncla.weightx = 0;
        constraintsAncla.weighty = 1;
        constraintsAncla.insets.bottom = 0;
        constraintsAncla.insets.left =0;
        constraintsAncla.insets.right =0;
        constraintsAncla.insets.top = 10;
        add(jLBlabelAncla,constraintsAncla);
    }
    
    public boolean cargar() {
    	
    	int indice = 1;
    	// The returned value is the component list's load result only; the sub-panel is loaded
    	// afterwards and the content flag is refreshed last.
    	boolean cargar = mlComponentes.cargar();
    	jPanelO.cargar();
    	tieneContenido();
        return cargar;
    }
    
    public void setInitialFocus() {
        
    }
    
    public void restaurarValoresIniciales() {
    	
    }
    
    public void liberaRecursos() {
    	
    }
    
    public String raiz() {
        return mlComponentes.raiz();
    }
    
    public boolean getError() {
        return mlComponentes.getError();
    }
    
    public boolean tieneContenido() {
    	// The sub-panel recomputes first; its isTieneDatos flag is then copied onto this page with
    	// setTieneDatos and returned.
    	jPanelO.tieneContenido();
    	setTieneDatos(jPanelO.isTieneDatos());
        return jPanelO.isTieneDatos();
    }

	public void jBANADIR1ActionPerformed() {
	}

    public static int getMAXIMO() {
		return MAXIMO;
	}
}
