package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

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
import javax.swing.SwingUtilities;

/**
 * La clase JPanelSujetoPasivo maneja los componentes gráficos necesarios para dar soporte a la
 * vista de las pantallas por donde se introducen los datos de identificación  del sujeto pasivo.
 * 
 */
public final class JPanelSujetoPasivo extends JPanelPatrimonio implements AEATcontenedores{


	private static final long serialVersionUID = 1L;
	private JPanelDPNomApe jPanelDPNomApe;
	private JPanelDPModalidades jPanelDPModalidades;
	private JPanelDPRegimenMat jPanelDPRegimenMat;
	private JPanelDPRepresentante jPanelDPRepresentante;
	private JPanelDPComunidad1 jPanelDPComunidad1;
	private JPanelDPComplementaria jPanelDPComplementaria;
	private AEATlistaComponentes mlComponentes  = new AEATListaConMotor();

	/**
	 * This is the default constructor
	 * <UL>
	 *   <LI>Inicializa los componentes.</LI>
	 *   <LI>Inicializa los componentes propios.</LI>
	 *   <LI>Establece la ayuda de la página.</LI>
	 *   <LI>Establece el tamaño del panel.</LI>
	 *   <LI>Añade los componentes a las respectivas listas.</LI>
	 *   <LI>Llama al método cargar para que cargue los componentes respectivos del panel.</LI>
	 *   <LI>Establece en todo el árbol, el propio panel y todas sus componentes proipias el Look&Feel seleccionado en
	 *   la Aplicación.</LI>
	 * </UL>
	 * 
	 */
	public JPanelSujetoPasivo() {
		// Delegates with a null motor.
		this(null);
	}
	
	/**
	 * This is the JPanelSujetoPasivo constructor
	 * <UL>
	 *   <LI>Inicializa los componentes.</LI>
	 *   <LI>Inicializa los componentes propios.</LI>
	 *   <LI>Establece la ayuda de la página.</LI>
	 *   <LI>Establece el tamaño del panel.</LI>
	 *   <LI>Añade los componentes a las respectivas listas.</LI>
	 *   <LI>Llama al método cargar para que cargue los componentes respectivos del panel.</LI>
	 *   <LI>Establece en todo el árbol, el propio panel y todas sus componentes proipias el Look&Feel seleccionado en
	 *   la Aplicación.</LI>
	 * </UL>		
	 * @param motor el objeto motor de reglas.
	 */
	public JPanelSujetoPasivo(IMotor motor) {
		super();
		// The motor is set before any component is built, so the build steps can read getMotor().
		setMotor(motor);
		// Any exception from building components, creating subpanels or setting help is logged.
		// Construction then continues, and fields not yet assigned stay null for the lines below.
		try {
			initComponents();
			initResComponents();
			establecerAyuda();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		this.setSize(783, 420);
		
		// The page is registered first. jPanelDPNomApe is then registered on its own with the
		// document control, the listeners and this page's list. No other subpanel is registered
		// here.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		

		AEATmotorCtrlDocument.annadirDocument(jPanelDPNomApe);
		AEATmotorListener.annadirListeners(jPanelDPNomApe);
		mlComponentes.contenedor(jPanelDPNomApe);
		try{
			// Loads data as the last step of construction. A failure is logged as fatal and not
			// rethrown, so the panel is still returned.
			cargar();
		}catch(Exception e){
			AEATLogger.getLogger().fatal(e);
		}
		// Applies the current look and feel to the whole tree, after every subpanel has been
		// added.
		SwingUtilities.updateComponentTreeUI(this);
	}

	/**
	 * Help errors are logged and not rethrown.
	 */
	public void establecerAyuda(){
		try {
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}
	
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#traducirPanel()
	 */
	public void traducirPanel(){
		// Only help is refreshed here: on the name and representative subpanels and on this page.
		// Nothing is translated.
		jPanelDPNomApe.establecerAyuda();
		jPanelDPRepresentante.establecerAyuda();
		establecerAyuda();
	}
	
	/**
	 * Crea y coloca los subpaneles de datos del sujeto pasivo.
	 */
	private void initResComponents() {
		// Screen order follows gridy, not creation order. The title is row 0; then NomApe 2,
		// Modalidades 6, RegimenMat 7, Comunidad1 8, Complementaria 9, Representante 12, and the
		// anchor label 100. Unused row numbers take no height.
		GridBagConstraints consAux;
		
		consAux = new GridBagConstraints();		
		jPanelDPNomApe = new JPanelDPNomApe();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		// REMAINDER makes each subpanel the last cell in its row, so each takes a full row.
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 2;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		// Only the name subpanel has a 5-pixel bottom inset; the others use 0.
		consAux.insets.bottom = 5;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPNomApe,consAux);
		
		consAux = new GridBagConstraints();		
		jPanelDPModalidades = new JPanelDPModalidades();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 6;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPModalidades,consAux);
		
		consAux = new GridBagConstraints();		
		jPanelDPRegimenMat = new JPanelDPRegimenMat();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 7;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPRegimenMat,consAux);
		
		consAux = new GridBagConstraints();		
		jPanelDPRepresentante = new JPanelDPRepresentante();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 12;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPRepresentante,consAux);
		
		consAux = new GridBagConstraints();		
		// Created before Comunidad1 but shown below it, because gridy 9 is greater than 8.
		jPanelDPComplementaria =  new JPanelDPComplementaria();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 9;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPComplementaria,consAux);
		
		consAux = new GridBagConstraints();		
		jPanelDPComunidad1= new JPanelDPComunidad1();
		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 8;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPanelDPComunidad1,consAux);

	}

	/**
	 * Este método inicializa el JPanel. Para ello crea un TituloPag y la etiqueta ancla
	 * y los añade al panel.
	 * 
	 */
	public void initComponents() {
		GridBagConstraints consAux;

		this.setName("Datos identificativos, Comunidad Autónoma, representante,régimen económico, declaración complementaria y modalidades especiales@JPanelSujetoPasivo");

		this.putClientProperty("tamx","3");
		this.putClientProperty("tamy","10");

		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina","true");
		this.putClientProperty("indLabel","0");
		this.putClientProperty("indText","0");
		
		this.setLayout(new GridBagLayout());

		consAux = new GridBagConstraints();
		// The title occupies row 0, above every subpanel created in initResComponents.
		jPTituloPag = new JTituloPag("", "Datos del Sujeto Pasivo.", "P\u00e1gina 1 (I)");
		jPTituloPag.setName("titulopag");

		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridheight = 1;
		consAux.gridwidth = GridBagConstraints.REMAINDER;
		consAux.gridx = 0;
		consAux.gridy = 0;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		// The title is the only component here with weightx 1.0; the subpanels use 0.0.
		consAux.weightx = 1.0;
		consAux.weighty = 0.0;
		consAux.insets.bottom = 5;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 5;
		add(jPTituloPag,consAux);
				
		GridBagConstraints consAux2 = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		
		consAux2.anchor = GridBagConstraints.CENTER;
		consAux2.fill = GridBagConstraints.NONE;
		consAux2.gridheight = 1;
		consAux2.gridwidth = GridBagConstraints.REMAINDER;
		consAux2.gridx = 0;
		// At gridy 100 with weighty 1.0, the anchor label absorbs spare height and keeps the
		// subpanels at the top.
		consAux2.gridy = 100;
		
		consAux2.weightx = 0.0;
		consAux2.weighty = 1.0;
		consAux2.insets.bottom = 0;
		consAux2.insets.left = 0;
		consAux2.insets.right = 0;
		consAux2.insets.top = 10;
		
		add(jLBlabelAncla,consAux2);
	}
	
	/**
	 * Este método invoca al cargar de la lista de componentes. De esta forma carga todos los 
	 * componentes que ésta contiene. 
	 *  
	 * @return true si la carga fue correcta y false si hubo algún problema.
	 */
	public boolean cargar(){
		boolean result;
		int indiceByFor=1;
		result = mlComponentes.cargar();
		
		
		tieneContenido();
		
		return (result);
	}
	
	/**
	 * Invoca al método raiz() de la lista de componentes y devuelve ese valor.
	 * 
	 * @return el valor obtenido al invocar el método raiz() de la lista de componentes.
	 */
	public String raiz(){
		return(mlComponentes.raiz());
	}	

	
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#setInitialFocus()
	 */
	public void setInitialFocus() {

	}
	
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	public void restaurarValoresIniciales() {

	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
	 */
	public void liberaRecursos() {

	}

	/**
	 * Este método invoca al getError de la lista de componentes. Devuelve si hay error 
	 * el valor true y si no el valor false.
	 * 
	 * @return si existe error (true) o si no error (false).
	 */
	public boolean getError() {
		return(mlComponentes.getError());
	}
	
	/**
	 * Este método comprueba si la lista de componentes posee contenido.
	 * 
	 * @return si la lista tiene contenido se devuelve el valor true, en caso contrario se retorna false.
	 */
	public boolean tieneContenido(){
		return(mlComponentes.tieneContenido());
	}

	// Variables de clase
	private JTituloPag jPTituloPag;
	private JLabel jLBlabelAncla;
}
