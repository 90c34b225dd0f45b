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
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 * Clase que define el panel F.- Valores representativos de la cesion a terceros de capitales propios
 */
public final class JPanelFValores extends JPanelPatrimonio implements AEATcontenedores {
	// Variables generales de la clase
	private static final long                           serialVersionUID  = 8698759926882624665L;
	// Lista de componentes del panel
	private AEATlistaComponentes         mlComponentes = new AEATListaConMotor();
	// Máximo de elementos
	private static final int                  MAXIMOF1      = Constantes.getMaximoF1valores();
	/**
	 * Both maximums are read once, when the class loads, so later changes in Constantes are not
	 * seen.
	 */
	private static final int                  MAXIMOF2      = Constantes.getMaximoF2valores();
	// Components for Java Visual Builder
	private JPanelDescrValores         jPanelF1;
	private JPanelDescrValores         jPanelF2;
	private JTituloPag                 jPTituloPag;
	private JLabel                     jLBlabelAncla;
	
	/**
	 * Constructor vacio requerido por JDK
	 */
	public JPanelFValores() {
		this(null);
	} // JPanelFValores


	/**
	 * Constructor, por defecto.
	 */
	public JPanelFValores(IMotor re) {
		// The engine must be set before initComponents, which passes getMotor() to both
		// sub-panels.
		setMotor(re);
		// initComponents
		initComponents();
		// "size" requerido para JBuilder
		setSize(783, 420);
		// Establecer ayuda.
		establecerAyuda();
		// Crear como observador de eventos de imput del Motor
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	} // Fin JPanelFValores


	/**
	 * Pasar a formato legible todos los elementos que se visualizan.<br>
	 * en el panel
	 */
	@Override
	public void traducirPanel(){
		// Each sub-panel is translated before its help is set, and the panel's own help comes
		// last.
		jPanelF1.traducirPanel();
		jPanelF2.traducirPanel();
		jPanelF1.establecerAyuda();
		jPanelF2.establecerAyuda();
		// Codigo de ayuda para el panel general
		establecerAyuda();
	} // Fin traducirPanel


	/**
	 * Establecer la ayuda
	 */
	public void establecerAyuda(){
		try{
		    // Añadir ayuda a Aplicación
		    AEATHerramientas.initHelp(this);
		}catch(Exception e){
		    // Help setup failures are logged at info level and swallowed.
		    AEATLogger.getLogger().info("error en la ayuda",e);
		}
	} // Fin establecerAyuda


	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	public void initComponents() {

		setName("Valores representativos de la cesión a terceros de capitales propios@JPanelFValores");
		putClientProperty("tamx","1");
		putClientProperty("tamy","4");
		putClientProperty("gestorlistener","false");
		putClientProperty("listalistener","true");
		putClientProperty("titulopagina","true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");

		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;

		jPTituloPag = new JTituloPag("F.", "Valores representativos de la cesión a terceros de capitales propios", "Página 4 (II)");
		jPTituloPag.setName("titulopag");
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		add(jPTituloPag, gridBagConstraints);
		
		// Panel F1 object
		gridBagConstraints = new GridBagConstraints();
		// Each sub-panel gets its own maximum, its own table ("F1DEUDA/DATO" or "F2BONOS/DATO")
		// and its own box label (" 06 " or " 07 ").
		jPanelF1 = new JPanelDescrValores(getMotor(),getMaximof1(),"F1","F1DEUDA/DATO"," 06 ", "DPOBSC",false,true);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		add(jPanelF1, gridBagConstraints);

		// Panel F2 object
		gridBagConstraints = new GridBagConstraints();
		jPanelF2 = new JPanelDescrValores(getMotor(),getMaximof2(),"F2","F2BONOS/DATO"," 07 ", "POBSC",false,true);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		add(jPanelF2, gridBagConstraints);
				
		// Ancla para hacer visual el panel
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
		// Row 100 with weighty 1.0 takes the spare vertical space, keeping the title and both
		// sub-panels at the top.
		gridBagConstraints.gridy = 100;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		add(jLBlabelAncla, gridBagConstraints);

	} // initComponents
	
		
	/**
	 * Llamado cuando se pretenden cargar los datos visualizados en el panel
	 * cargar todos los componentes del panel introduciento el valor de cada
	 * uno de los componentes con el contenido del motor.
	 *
	 * @return boolean true si ha ido bien la carga, en otro caso false.
	 *
	 */
	@Override
	public boolean cargar() {
		boolean errores = true;
		// The returned value comes from mlComponentes.cargar() only. The sub-panels' own load
		// results are not checked.
		errores = mlComponentes.cargar();

        jPanelF1.cargar();
        jPanelF2.cargar();
		// Refreshed after both sub-panels load, so the content flag reflects the new data.
		tieneContenido();
		
		return errores;
	} // fin de cargar

	
	@Override
	public void setInitialFocus() {
		
	} // setInitialFocus

	@Override
	public void restaurarValoresIniciales() {

	} // fin de restaurarValoresIniciales

	@Override
	public void liberaRecursos() {
		
	} // Fin liberaRecursos

	public String raiz() {
		return mlComponentes.raiz();
	} // fin de raiz

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	} // fin de getError

	@Override
	public boolean tieneContenido() {
        // Each sub-panel recomputes its flag first, so the isTieneDatos reads below see current
        // values. The panel has data when either sub-panel has.
        jPanelF1.tieneContenido();
        jPanelF2.tieneContenido();
        
	    setTieneDatos(jPanelF1.isTieneDatos() || jPanelF2.isTieneDatos());
		return (jPanelF1.isTieneDatos() || jPanelF2.isTieneDatos());
	}

	public void jBANADIR1ActionPerformed(){
		
	} // jBANADIR1ActionPerformed
	
	
    public static int getMaximof1() {
        return MAXIMOF1;
    }

    public static int getMaximof2() {
        return MAXIMOF2;
    }


} // JPanelFValores
