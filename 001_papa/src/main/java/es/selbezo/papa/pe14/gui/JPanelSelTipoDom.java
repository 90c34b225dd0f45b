/*
 * Shows a titled panel with two radio buttons, NAC and EXT, for whether the domicile is in Spain
 * or abroad, and links them to the rules engine. The constructor builds the buttons, groups them
 * in an AEATGrupoDeBotones tied to the application's engine, and applies the shared static suffix.
 * It then registers the panel with the document control, the listeners and its component list.
 * After that, cargar, raiz, getError and tieneContenido all delegate to that list.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATGrupoDeBotones;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * <DD>
 * Esta clase ofrece elementos de la interfaz para el manejo del panel de selección de tipo de domicilio.
 * 
 */
public final class JPanelSelTipoDom extends JPanel implements AEATcontenedores{
	
	private static final long serialVersionUID = 1L;
	private JRadioButton jRBNAC = null;
	private JRadioButton jRBEXT = null;
	
	/**
	 * Static, so one value is shared by every instance. The constructor reads it, so setSSufijo
	 * must run before a panel is built for the suffix to apply to it.
	 */
	private static String sSufijo = ""; 

	/**
	 * Component list that receives this panel through contenedor(this). Every query method below
	 * delegates to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private IMotor miMotor;
	private ButtonGroup buttonGroup;

	/**
	 * This is the default constructor
	 */
	public JPanelSelTipoDom() {
		super();
		initComponents();
		// Must follow initComponents: the radio buttons are null until that method creates them,
		// and the group would otherwise receive nulls.
		initRestoComponentes();
		AEATHerramientas.annadirSufijo(this, getSSufijo());
		this.setSize(783, 420);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// Hands the panel to the component list that cargar, raiz, getError and tieneContenido
		// consult.
		mlComponentes.contenedor(this);
	}
	
	private void initRestoComponentes(){
		// The engine comes from Aplicacion, not from a constructor argument, so the panel uses
		// whatever engine Aplicacion holds when it is built.
		miMotor = Aplicacion.getMotorReglas();
		// Putting both buttons in one group makes selecting one deselect the other.
		buttonGroup = new AEATGrupoDeBotones(miMotor);
		buttonGroup.add(jRBEXT);
		buttonGroup.add(jRBNAC);
	}

	/**
	 * This method initializes this
	 * 
	 */
	public void initComponents() {
		this.setName("Seleccion Domicilio@JPanelSelTipoDom");
		this.putClientProperty("tamx","2");
		this.putClientProperty("tamy","1");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("indLabel","0");
		this.putClientProperty("indText","0");

		// The title is set after the border is installed. This works because TitledBorder reads
		// its title when it paints.
		javax.swing.border.TitledBorder tBorder = new javax.swing.border.TitledBorder("");
		
		this.setBorder(tBorder);
		tBorder.setTitle("Indique la ubicación de su domicilio");
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints consAux;
		consAux = new GridBagConstraints();
		
		jRBNAC = new JRadioButton("Territorio Español");
		jRBNAC.setName("NAC");
		jRBNAC.setToolTipText("Seleccione esta opción si su domicilio esta ubicado en territorio Español.");
		jRBNAC.getAccessibleContext().setAccessibleName(	
			"Seleccione esta opción si su domicilio esta ubicado en territorio Español.");			
		jRBNAC.getAccessibleContext().setAccessibleDescription(	
			"Seleccione esta opción si su domicilio esta ubicado en territorio Español.");
		consAux.anchor = GridBagConstraints.CENTER;
		consAux.fill = GridBagConstraints.NONE;
		consAux.gridheight = 1;
		consAux.gridwidth = 1;
		// The buttons sit side by side on row 0, NAC in column 0 and EXT in column 1. With zero
		// weights they keep their preferred size and stay centred as a pair.
		consAux.gridx = 0;
		consAux.gridy = 0;
		consAux.ipadx = 0;
		consAux.ipady = 0;
		consAux.weightx = 0.0;
		consAux.weighty = 0.0;
		add(jRBNAC, consAux);
		

		GridBagConstraints consAux1;
		consAux1 = new GridBagConstraints();
		
		jRBEXT = new JRadioButton("Territorio Extranjero");
		jRBEXT.setName("EXT");
		jRBEXT.setToolTipText("Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");
		jRBEXT.getAccessibleContext().setAccessibleName(	
			"Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");			
		jRBEXT.getAccessibleContext().setAccessibleDescription(	
			"Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");
		
		consAux1.anchor = GridBagConstraints.CENTER;
		consAux1.fill = GridBagConstraints.NONE;
		consAux1.gridheight = 1;
		consAux1.gridwidth = 1;
		consAux1.gridx = 1;
		consAux1.gridy = 0;
		consAux1.ipadx = 0;
		consAux1.ipady = 0;
		consAux1.weightx = 0.0;
		consAux1.weighty = 0.0;
		add(jRBEXT, consAux1);
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#cargar()
	 */
	public boolean cargar(){
		boolean result;
		int indiceByFor=1;
		// The returned value is the component list's load result. The tieneContenido call that
		// follows runs only for its effects, and its value is discarded.
		result = mlComponentes.cargar();
		
		tieneContenido();
		
		return (result);
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#raiz()
	 */
	public String raiz() {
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

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#getError()
	 */
	public boolean getError() {
		return(mlComponentes.getError());
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#tieneContenido()
	 */
	public boolean tieneContenido(){
		return(mlComponentes.tieneContenido());
	}
	
	public static void setSSufijo(String sSufijo) {
		JPanelSelTipoDom.sSufijo = sSufijo;
	}
	public static String getSSufijo() {
		return sSufijo;
	}

}
