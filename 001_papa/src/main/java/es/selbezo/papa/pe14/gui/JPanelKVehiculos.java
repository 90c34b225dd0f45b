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
 * Panel del apartado K: vehículos, joyas, pieles de carácter suntuario,
 * embarcaciones y aeronaves.
 */
public final class JPanelKVehiculos extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Upper bound on vehicle rows. It is handed to jPanelK, which builds and keeps the rows
	 * itself.
	 */
	private static final int MAXIMO=Constantes.getMaximoKvehiculos();    
	private JPanelDescrValores jPanelK;
	private JLabel jLBlabelAncla;

  

	public JPanelKVehiculos() {
        this( (IMotor)null);
    }
    /**
     * The motor must be set before initComponents because jPanelK is built with getMotor(). Help
     * is set up only once jPanelK exists.
     */
    public JPanelKVehiculos( IMotor motor ) {
        this.setMotor(motor);
        initComponents();
        setSize(783, 420);
        establecerAyuda();
		// Listener del documento.
		AEATmotorCtrlDocument.annadirDocument(this);
		// annadimos listener de formularios sobre todos los
		// jTextComponent.
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
    }
    
    /**
     * Actualiza las ayudas de este panel.
     */
    public void traducirPanel(){
    	
    	// jPanelK is translated and given its help before this panel's own help is set.
    	jPanelK.traducirPanel();
    	jPanelK.establecerAyuda();
    	establecerAyuda();
    	
    }
    
 	/** Establece el texto de ayuda para los componentes del panel. */
	public void establecerAyuda() {
		// Failures are only logged, so help problems never stop construction.
		try {
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda",e);
		}
		
	}

    public void initComponents() {
		this.setName("Vehículos, joyas, pieles de carácter suntuario, embarcaciones y aeronaves @JPanelKVehiculos");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");

		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;

		gridBagConstraints = new GridBagConstraints();
		// Panel con los diferentes datos del tipo de bien a reflejar
		jPanelK = new JPanelDescrValores(getMotor(),getMAXIMO(),"K","KVEHICULOS/DATO", " 16 ", "JPV",true,false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		this.add(jPanelK, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		// The high row with all the vertical weight keeps spare height below jPanelK.
		gridBagConstraints.gridy = 100;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this.add(jLBlabelAncla, gridBagConstraints);
	}
 
	/**
	 * Pone los campos de la base de datos en sus componentes. Este metodo lo
	 * llama el motor de reglas una vez ha calculado los campos de la base de
	 * datos necesarios, y tras haberse ejecutado las reglas necesarias.
	 * 
	 * @return true si se han cargado todos los datos, false si error.
	 */
	
	public boolean cargar() {
		// The returned value comes only from this call. Whatever jPanelK.cargar() reports is not
		// part of it.
		boolean res= mlComponentes.cargar();
        // Cargamos los datos del panel jPanelK
		jPanelK.cargar();
		
        // Indicamos si tiene información
		tieneContenido();
        
        return res;
    }

	
    
	public void setInitialFocus() {
		return;
	}

	public void restaurarValoresIniciales() {
	   return;
    }

    public void liberaRecursos() {
    }

	public String raiz(){
		return mlComponentes.raiz();
	}    
    
    public boolean getError() {
	   return mlComponentes.getError();
    }
    
	/** 
	 * tieneContenido
	 * Comprueba si tiene algún contenido el panel en el apartado correspondiente de la base de datos. 
	 * @return boolean	Indica si el panel tiene informacion en el apartado de la BD 
	 */
    
	public boolean tieneContenido(){
	    // jPanelK recomputes its flag first. This panel then copies that flag and returns it.
	    jPanelK.tieneContenido();
		setTieneDatos(jPanelK.isTieneDatos());
		return jPanelK.isTieneDatos();
	}

    
    public void jBANADIR1ActionPerformed() {
    	return;
    }

	/**
	 * @return el número máximo de vehículos.
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}

}
