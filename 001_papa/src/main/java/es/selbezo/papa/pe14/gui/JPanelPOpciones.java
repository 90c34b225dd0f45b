/*
 * Lays out the page for another form section as a single JPanelDescrValores sub-panel over an
 * empty anchor label in a GridBagLayout. setMotor runs before initComponents because the sub-panel
 * is created with getMotor(). Registration with the engine document, the listeners and the
 * component list follows once the components exist. cargar, traducirPanel and tieneContenido go
 * through the sub-panel, and raiz and getError are answered by the component list that the
 * constructor binds to this page.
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
 *  <b>Proposito: </b>Esta clase describe el funcionamiento lo texto relativos al apartado de opciones contractuales
 *<p> 
 *<p>
 */
public final class JPanelPOpciones extends JPanelPatrimonio implements AEATcontenedores {


	private static final long serialVersionUID = 8698759926882624665L;

	/** Instancia Motor para lista de componentes */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Taken from Constantes once at class initialisation and passed to the sub-panel constructor
	 * through the static getter getMAXIMO.
	 */
	private static final int MAXIMO = Constantes.getMaximoPopciones();
	
	private JPanelDescrValores jPanelP;
	private JLabel jLBlabelAncla;
	
	public JPanelPOpciones() {
		// A null engine is passed on, so the sub-panel is also built with a null motor.
		this(null);
	}

	public JPanelPOpciones(IMotor motor) {		
		setMotor(motor);
		initComponents();
		setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
	}

	/**
	 * Runs in this order: sub-panel texts, then sub-panel help, then this page's help.
	 */
	public void traducirPanel() {
		
		jPanelP.traducirPanel();
		jPanelP.establecerAyuda();
		establecerAyuda();
	}
	
/**
 * Añadir la ayuda 
 */
public void establecerAyuda(){
	
	// Errors from initHelp are only logged at info level, so the constructor still finishes and
	// the page is registered.
	try{
		AEATHerramientas.initHelp(this);
	} catch (Exception ex){
		AEATLogger.getLogger().info("error en la ayuda", ex);
	}
}
	
   public void initComponents() {

      setName("Opciones contractuales@JPanelPOpciones");
		
	  putClientProperty("tamx", "1");
      putClientProperty("tamy", "4");
      putClientProperty("gestorlistener", "false");
      putClientProperty("listalistener", "true");
      putClientProperty("titulopagina", "true");
      putClientProperty("indLabel", "0");
      putClientProperty("indText", "1");

      	
      	setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

         
        GridBagConstraints constraintspanelP = new GridBagConstraints();

        // Placed in row 1 of the page, stretched horizontally with weightx 1 and 25-pixel side
        // insets.
        jPanelP = new JPanelDescrValores(this.getMotor(),JPanelPOpciones.getMAXIMO(),"P","POPCIONES/DATO"," 21 ","OC",true,false);
        constraintspanelP.anchor = GridBagConstraints.WEST;
        constraintspanelP.fill = GridBagConstraints.HORIZONTAL;
        constraintspanelP.gridx = 0;
        constraintspanelP.gridy = 1;
        constraintspanelP.weightx = 1;
        constraintspanelP.weighty = 0;
        constraintspanelP.insets.bottom = 0;
        constraintspanelP.insets.left =25;
        constraintspanelP.insets.right =25;
        constraintspanelP.insets.top = 0;
        add(jPanelP,constraintspanelP);
    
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
        // The anchor sits far below at row 100 with weighty 1 and takes up the leftover height, so
        // the sub-panel is not centred vertically.
        constraintsAncla.gridy = 100;
        constraintsAncla.weightx = 0;
        constraintsAncla.weighty = 1;
        constraintsAncla.insets.bottom = 0;
        constraintsAncla.insets.left =0;
        constraintsAncla.insets.right =0;
        constraintsAncla.insets.top = 10;
        add(jLBlabelAncla,constraintsAncla);
        
	}

	public boolean cargar(){
		
		int        indice            = 1;
		// Only mlComponentes.cargar() decides the returned value; the sub-panel load and the
		// content refresh follow it.
		boolean    cargar            = mlComponentes.cargar();
    	jPanelP.cargar();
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
    	// Recompute on the sub-panel before reading isTieneDatos, then mirror that value into this
    	// page with setTieneDatos.
    	jPanelP.tieneContenido();
    	setTieneDatos(jPanelP.isTieneDatos());
        return jPanelP.isTieneDatos();
    }
	
	public void jBANADIR1ActionPerformed() {
	}
	
    public static int getMAXIMO() {
		return MAXIMO;
	}
}
