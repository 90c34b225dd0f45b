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
 * <DD>
 * Esta clase ofrece elementos de la interfaz para el manejo de la página de 
 * "Demás bienes y derechos de contenido económico".
 * 
 */
public final class JPanelQDemas extends JPanelPatrimonio implements AEATcontenedores{

	
	
	private static final long serialVersionUID = 8698759926882624665L;
	private JPanelDescrValores jPanelQ;
	private AEATlistaComponentes mlComponentes  = new AEATListaConMotor();

	/**
	 * This is the default constructor
	 */
	public JPanelQDemas() {
		// Delegates with a null motor, so the panel is built with whatever getMotor() returns
		// after setMotor(null).
		this(null);
	}
	
	/**
	 * Crea el JPanel con el motor de Reglas que se le pasa por parámetro.
	 * Inicializa el panel, los componentes y establece la ayuda.
	 * Añade el panel al lisener, al Control de documento y a la lista de componentes.
	 * 
	 * @param motor el objeto motor de reglas.
	 */
	public JPanelQDemas(IMotor motor) {
		super();
		// The motor must be set before initComponents, because jPanelQ is created there with
		// getMotor().
		setMotor(motor);
		initComponents();
		setSize(783, 420);
		establecerAyuda();
		// Registration runs only after initComponents, so these calls receive the panel with
		// jPanelQ and the anchor label already added.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#traducirPanel()
	 */
	@Override
	public void traducirPanel(){
		// The child is translated first, then help is refreshed on the child and on this panel.
		jPanelQ.traducirPanel();
		jPanelQ.establecerAyuda();
		establecerAyuda();
	}
	
	/**	
	 * Establece la ayuda sobre el panel.
	 * 
	 */
	public void establecerAyuda(){
		try {		
			// Help failures are logged at info level and never stop construction or translation.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda",e);
		}
	}

	/**
	 * Inicializa todos los componentes visuales. 
	 * 
	 */
	public void initComponents() {
		GridBagConstraints consAux;
		setName("Demás bienes y derechos de contenido económico@JPanelQDemas");
		
		// These settings are stored as String client properties, not numbers or booleans; keep
		// them as strings.
		putClientProperty("tamx","1");
		putClientProperty("tamy","4");

		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		
		putClientProperty("titulopagina","true");
		putClientProperty("indLabel","0");
		putClientProperty("indText","1");
		
		this.setLayout(new GridBagLayout());

		consAux = new GridBagConstraints();		
		// The row limit comes from MAXIMO, a static final set during class initialization, so it
		// is already set when any constructor runs.
		jPanelQ = new JPanelDescrValores(getMotor(),getMAXIMO(),"Q", "QDEMAS/DATO"," 22 ","DBD",true,false);

		consAux.anchor = GridBagConstraints.WEST;
		consAux.fill = GridBagConstraints.HORIZONTAL;
		consAux.gridx = 0;
		consAux.gridy = 1;
		consAux.weightx = 1.0;
		consAux.weighty = 0.0;
		
		consAux.insets.bottom = 0;
		consAux.insets.left = 25;
		consAux.insets.right = 25;
		consAux.insets.top = 0;
		add(jPanelQ,consAux);
		
		GridBagConstraints consAux2 = new GridBagConstraints();
		// The blank label sits at gridy 100 with weighty 1.0, so it takes all spare vertical space
		// and keeps the rows above it pinned to the top.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		
		consAux2.anchor = GridBagConstraints.CENTER;
		consAux2.fill = GridBagConstraints.NONE;
		consAux2.gridheight = 1;
		// gridwidth 0 equals GridBagConstraints.REMAINDER, so the label spans the rest of its row.
		consAux2.gridwidth = 0;
		consAux2.gridx = 0;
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
	@Override
	public boolean cargar(){
		boolean result;
		int indiceByFor=1;
		// Only the list's result is returned; jPanelQ.cargar() is called but its result is
		// ignored. tieneContenido runs after both loads to refresh the data flag.
		result = mlComponentes.cargar();
		
		jPanelQ.cargar();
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
	@Override
	public void setInitialFocus() {

	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	@Override
	public void restaurarValoresIniciales() {

	}


	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
	 */
	@Override
	public void liberaRecursos() {

	}
	
	/**
	 * Este método invoca al getError de la lista de componentes. Devuelve si hay error 
	 * el valor true y si no el valor false.
	 * 
	 * @return si existe error (true) o si no error (false).
	 */
	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Este método comprueba si el panel jPanelQ tiene datos y lo refleja en este panel.
	 * 
	 * @return si el panel tiene datos se devuelve el valor true, en caso contrario se retorna false.
	 */
	@Override
	public boolean tieneContenido(){
		// jPanelQ recomputes its own state first, so isTieneDatos reflects the current data before
		// it is copied to this panel.
		jPanelQ.tieneContenido();
		this.setTieneDatos(jPanelQ.isTieneDatos());
		return jPanelQ.isTieneDatos();
	}
	
	public void jBANADIR1ActionPerformed() {		
	}

	public static int getMAXIMO() {
		return MAXIMO;
	}
	
	// Variables de clase
	private JLabel jLBlabelAncla;
	/**
	 * Read once, at class initialization; later changes in Constantes are not seen by this class.
	 */
	private static final int MAXIMO = Constantes.getMaximoQdemas();

}
