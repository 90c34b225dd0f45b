/*
 * Builds the form page for group G: a title row, four JPanelDescrValores subpanels G1 to G4 and a
 * bottom anchor label, laid out in a GridBagLayout. Each subpanel gets the engine from getMotor()
 * and its own maximum, read from Constantes. The constructor stores the engine, builds the
 * components and sets help. It then hands the finished panel to AEATmotorCtrlDocument,
 * AEATmotorListener and the component list. Loading, error state and raiz go through that list,
 * while cargar, traducirPanel and tieneContenido also walk the four subpanels in order G1 to G4.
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
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 * Pagina Patrimonio.
 * 
 */
public final class JPanelGAcciones extends JPanelPatrimonio implements
		AEATcontenedores {

	/** serialVersionUID. */
	private static final long serialVersionUID = 8698759926882624665L;
	/** instancia de mComponentes. */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Maximos de cada grupo, tomados de Constantes. */
	private static final int MAXIMOG1 = Constantes.getMaximoG1acciones();
	/**
	 * Like MAXIMOG1, each of these is read once when the class is initialised, and the static
	 * getters below return that stored value.
	 */
	private static final int MAXIMOG2 = Constantes.getMaximoG2acciones();
	private static final int MAXIMOG3 = Constantes.getMaximoG3acciones();
	private static final int MAXIMOG4 = Constantes.getMaximoG4acciones();

	/** panel de accion. */
	private JPanelDescrValores jPanelG1;
	/**
	 * Each subpanel is created in initComponents, so it stays null until the constructor has
	 * called it.
	 */
	private JPanelDescrValores jPanelG2;
	private JPanelDescrValores jPanelG3;
	private JPanelDescrValores jPanelG4;

	/** titulo. */
	private JTituloPag jPTituloPag;
	/** ancla. */
	private JLabel jLBlabelAncla;

	/**
	 * constructor.
	 */
	public JPanelGAcciones() {

		// Delegates with a null engine, so the subpanels receive whatever getMotor() returns after
		// setMotor(null).
		this(null);
	}

	/**
	 * constructor.
	 * 
	 * @param rep
	 *            IMotor
	 */
	public JPanelGAcciones(final IMotor rep) {

		// The engine must be stored before initComponents, because every subpanel is built with
		// this.getMotor().
		setMotor(rep);
		initComponents();
		// Fixed starting size; a parent layout manager may still resize the panel.
		setSize(783, 420);
		establecerAyuda();
		// Annadimos las listas listeners y documents a los componentes
		AEATmotorCtrlDocument.annadirDocument(this);
		// Registration comes after initComponents, so these helpers and the contenedor call
		// receive the panel with its title, subpanels and anchor already added.
		AEATmotorListener.annadirListeners(this);
		// Binds the component list to this panel; cargar, raiz and getError all delegate to this
		// list.
		mlComponentes.contenedor(this);
	}

	@Override
	public void traducirPanel() {

		// Each subpanel is translated before its help is reset, and this page's own help is reset
		// last.
		jPanelG1.traducirPanel();
		jPanelG2.traducirPanel();
		jPanelG3.traducirPanel();
		jPanelG4.traducirPanel();
		jPanelG1.establecerAyuda();
		jPanelG2.establecerAyuda();
		jPanelG3.establecerAyuda();
		jPanelG4.establecerAyuda();

		establecerAyuda();
	}

	/**
	 * asignacion del fichero de ayuda.
	 */
	public void establecerAyuda() {

		// Any exception from initHelp is logged at info level and swallowed, so a help failure
		// does not stop the constructor or traducirPanel.
		try {
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}
	}

	/**
	 * inicializacion de componentes.
	 */
	public void initComponents()
	{
		// The name joins the page heading text and the class name with '@'.
		this
				.setName("Valores no exentos representativos de la participación en los fondos propios de cualquier tipo de entidad@JPanelGAcciones");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");

		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints1;

		// insertar Titulo página
		gridBagConstraints1 = new GridBagConstraints();
		// The title row sits at gridy 0 and spans the full width (REMAINDER), with 5-pixel top and
		// bottom insets and 25-pixel side insets.
		jPTituloPag = new JTituloPag(
				"G.",
				"Valores no exentos representativos de la participación en los fondos propios \n"
						+ "de cualquier tipo de entidad", "Página 5 ");
		jPTituloPag.setName("titulopag");
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 0.0;
		gridBagConstraints1.insets.bottom = 5;
		gridBagConstraints1.insets.left = 25;
		gridBagConstraints1.insets.right = 25;
		gridBagConstraints1.insets.top = 5;

		add(jPTituloPag, gridBagConstraints1);

		// insertar panel G1
		GridBagConstraints gridBagConstraints0;
		gridBagConstraints0 = new GridBagConstraints();

		// All four groups share one layout: column 0, one row each (gridy 1 to 4), stretched
		// horizontally with weightx 1.0 and 25-pixel side insets, and weighty 0 so they keep their
		// preferred height. Only the maximum, the labels, the path, the code and the two flags
		// differ, and G1 to G4 all pass false and then true.
		jPanelG1 = new JPanelDescrValores(this.getMotor(), getMaximog1(), "G1",
				"G1ACCIONES/DATO", " 08 ", "VSFICC", false, true);

		gridBagConstraints0.anchor = GridBagConstraints.WEST;
		gridBagConstraints0.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridy = 1;
		gridBagConstraints0.weightx = 1.0;
		gridBagConstraints0.weighty = 0.0;
		gridBagConstraints0.insets.bottom = 0;
		gridBagConstraints0.insets.left = 25;
		gridBagConstraints0.insets.right = 25;
		gridBagConstraints0.insets.top = 0;

		add(jPanelG1, gridBagConstraints0);

		// insertar panel G2
		GridBagConstraints gridBagConstraints2;
		gridBagConstraints2 = new GridBagConstraints();

		jPanelG2 = new JPanelDescrValores(this.getMotor(), getMaximog2(), "G2",
				"G2ACCIONES/DATO", " 09 ", "VOECC", false, true);

		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 25;
		gridBagConstraints2.insets.right = 25;
		gridBagConstraints2.insets.top = 0;

		add(jPanelG2, gridBagConstraints2);

		// insertar panel G3
		GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new GridBagConstraints();

		jPanelG3 = new JPanelDescrValores(this.getMotor(), getMaximog3(), "G3",
				"G3ACCIONES/DATO", " 10 ", "VSFISC", false, true);

		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 3;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 25;
		gridBagConstraints3.insets.right = 25;
		gridBagConstraints3.insets.top = 0;

		add(jPanelG3, gridBagConstraints3);

		// insertar panel G4
		GridBagConstraints gridBagConstraints4;
		gridBagConstraints4 = new GridBagConstraints();

		jPanelG4 = new JPanelDescrValores(this.getMotor(), getMaximog4(), "G4",
				"G4ACCIONES/DATO", " 11 ", "APE", false, true);

		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 4;
		gridBagConstraints4.weightx = 1.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 25;
		gridBagConstraints4.insets.right = 25;
		gridBagConstraints4.insets.top = 0;

		add(jPanelG4, gridBagConstraints4);

		// insertar raiz ancla
		GridBagConstraints gridBagConstraints5;
		gridBagConstraints5 = new GridBagConstraints();

		// A single space instead of empty text gives the label a line's height, and the settings
		// below keep it out of focus traversal.
		jLBlabelAncla = new JLabel();
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setText(" ");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints5.anchor = GridBagConstraints.CENTER;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints5.gridx = 0;
		// Row 100 puts the anchor below every other row; GridBagLayout gives empty rows no height,
		// so rows 5 to 99 take no space. It is the only component with weighty 1.0, so it takes
		// all spare height. If the page is 420 pixels tall and the rows need 300, the 120 left
		// over go to this row, which keeps the title and groups packed at the top.
		gridBagConstraints5.gridy = 100;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 1.0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 0;
		gridBagConstraints5.insets.top = 10;

		add(jLBlabelAncla, gridBagConstraints5);

	}

	/**
	 * cargar pagina.
	 * 
	 * @return resultado de cargar la lista de componentes.
	 */
	@Override
	public boolean cargar() {

		// The initial true is always overwritten; only the component list's result is returned.
		boolean resul = true;

		resul = this.mlComponentes.cargar();

		// Subpanels load after the list, in order G1 to G4, and whatever they return does not
		// affect the result.
		this.jPanelG1.cargar();
		this.jPanelG2.cargar();
		this.jPanelG3.cargar();
		this.jPanelG4.cargar();

		// Refreshes this page's data flag from the freshly loaded subpanels.
		this.tieneContenido();

		return resul;

	}

	/**
	 * This and the next two overrides are empty: the page sets no initial focus, restores no
	 * values and releases nothing.
	 */
	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	@Override
	public void liberaRecursos() {
	}

	/**
	 * Delegates to the component list bound in the constructor.
	 */
	public String raiz() {

		return this.mlComponentes.raiz();
	}

	@Override
	public boolean getError() {

		return this.mlComponentes.getError();
	}

	/**
	 * Actualiza y devuelve si algun subpanel tiene datos.
	 * 
	 * @return res
	 */
	@Override
	public boolean tieneContenido() {

		// Each subpanel's tieneContenido runs before its isTieneDatos is read below.
		jPanelG1.tieneContenido();
		jPanelG2.tieneContenido();
		jPanelG3.tieneContenido();
		jPanelG4.tieneContenido();

		// The page has data when at least one group has it. With rows only in G3 the flag is true;
		// with all four empty it is false. The same OR is stored here and returned.
		super.setTieneDatos((jPanelG1.isTieneDatos()) || jPanelG2
				.isTieneDatos()
				|| jPanelG3.isTieneDatos() || jPanelG4.isTieneDatos());

		return jPanelG1.isTieneDatos() || jPanelG2.isTieneDatos()
				|| jPanelG3.isTieneDatos() || jPanelG4.isTieneDatos();

	}

	/**
	 * accion boton añadir.
	 */
	public void jBANADIR1ActionPerformed()
	{
	}

	/**
	 * Static, so it is available without an instance; initComponents uses it for G1.
	 */
	public static int getMaximog1() {

		return MAXIMOG1;
	}

	public static int getMaximog2() {

		return MAXIMOG2;
	}

	public static int getMaximog3() {

		return MAXIMOG3;
	}

	public static int getMaximog4() {

		return MAXIMOG4;
	}

}
