/*
 * Builds the page for group I, which holds one JPanelDescrValores subpanel and a bottom anchor
 * label in a GridBagLayout, with no title row. The constructor stores the engine, builds the
 * layout and sets help. It then registers the panel with AEATmotorCtrlDocument, AEATmotorListener
 * and the component list. Loading, error state and raiz go through that list, and the page's data
 * flag mirrors the subpanel's.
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
 * Pagina Patrimonio.
 * 
 */
public final class JPanelISeguros extends JPanelPatrimonio implements
	AEATcontenedores {

    /** serialVersionUID. */
    private static final long serialVersionUID = 8698759926882624665L;
    /** instancia de mComponentes. */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /** Maximo del grupo, tomado de Constantes. */
    private static final int MAXIMO = Constantes.getMaximoIseguros();

    /** panel de accion. */
    private JPanelDescrValores jPanelI;

    /** ancla. */
    private JLabel jLBlabelAncla;

    /**
     * constructor.
     */
    public JPanelISeguros() {

	// Delegates with a null engine, which reaches the subpanel through getMotor().
	this(null);
    }

    /**
     * constructor.
     * 
     * @param rep
     *            IMotor
     */
    public JPanelISeguros(final IMotor rep) {

	// Stored first, because initComponents passes getMotor() to the subpanel.
	setMotor(rep);
	initComponents();
	setSize(783, 420);
	establecerAyuda();
	// Annadimos las listas listeners y documents a los componentes
	AEATmotorCtrlDocument.annadirDocument(this);
	// Runs after initComponents, so the registration sees the subpanel and the anchor already in
	// place.
	AEATmotorListener.annadirListeners(this);
	mlComponentes.contenedor(this);
    }

    @Override
    public void traducirPanel() {

	// The subpanel is translated and its help reset before this page's help.
	jPanelI.traducirPanel();
	jPanelI.establecerAyuda();

	establecerAyuda();
    }

    /**
     * asignacion del fichero de ayuda.
     */
    public void establecerAyuda() {

	// Errors from initHelp are logged at info level and swallowed, so construction and translation
	// continue.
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
	this.setName("Seguros de vida@JPanelISeguros");
	this.putClientProperty("tamx", "1");
	this.putClientProperty("tamy", "4");
	this.putClientProperty("gestorlistener", "false");
	this.putClientProperty("listalistener", "true");
	this.putClientProperty("titulopagina", "true");
	this.putClientProperty("indLabel", "0");
	this.putClientProperty("indText", "1");

	setLayout(new GridBagLayout());

	// insertar panel I
	GridBagConstraints gridBagConstraints0;
	gridBagConstraints0 = new GridBagConstraints();

	// Unlike the G and H groups, the two trailing flags are true and then false. The subpanel is
	// placed at gridy 1, and row 0 has no component, so it takes no height.
	jPanelI = new JPanelDescrValores(this.getMotor(), getMAXIMO(), "I",
		"ISEGUROS/DATO", " 14 ", "SV", true, false);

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

	add(jPanelI, gridBagConstraints0);

	// insertar raiz ancla
	GridBagConstraints gridBagConstraints3;
	gridBagConstraints3 = new GridBagConstraints();

	jLBlabelAncla = new JLabel();
	jLBlabelAncla.setName("labelAncla");
	// The space text gives the label a line's height, and it is excluded from focus.
	jLBlabelAncla.setText(" ");
	jLBlabelAncla.setFocusCycleRoot(false);
	jLBlabelAncla.setFocusable(false);
	jLBlabelAncla.setRequestFocusEnabled(false);
	jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

	gridBagConstraints3.anchor = GridBagConstraints.CENTER;
	gridBagConstraints3.fill = GridBagConstraints.NONE;
	gridBagConstraints3.gridheight = 1;
	gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
	gridBagConstraints3.gridx = 0;
	// The only component with vertical weight, so it takes all spare height and keeps the subpanel
	// at the top.
	gridBagConstraints3.gridy = 100;
	gridBagConstraints3.weightx = 0.0;
	gridBagConstraints3.weighty = 1.0;
	gridBagConstraints3.insets.bottom = 0;
	gridBagConstraints3.insets.left = 0;
	gridBagConstraints3.insets.right = 0;
	gridBagConstraints3.insets.top = 10;

	add(jLBlabelAncla, gridBagConstraints3);

    }

    /**
     * cargar pagina.
     * 
     * @return resultado de cargar la lista de componentes.
     */
    @Override
    public boolean cargar() {

	boolean resul = true;

	// Only the list's result is returned; the subpanel loads afterwards and its result is not
	// used.
	resul = this.mlComponentes.cargar();

	this.jPanelI.cargar();

	// Refreshes the page flag from the loaded subpanel.
	this.tieneContenido();

	return resul;

    }

    /**
     * This and the next two overrides are empty: the page sets no focus, restores nothing and
     * releases nothing.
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

    public String raiz() {

	return this.mlComponentes.raiz();
    }

    @Override
    public boolean getError() {

	return this.mlComponentes.getError();
    }

    /**
     * Actualiza y devuelve si el subpanel tiene datos.
     * 
     * @return res
     */
    @Override
    public boolean tieneContenido() {

	// The subpanel is refreshed before its flag is read.
	jPanelI.tieneContenido();

	// The page flag equals the subpanel's: true when the subpanel has data, false when it is
	// empty.
	this.setTieneDatos(jPanelI.isTieneDatos());

	return jPanelI.isTieneDatos();
    }

    /**
     * accion boton añadir.
     */
    public void jBANADIR1ActionPerformed()
    {
    }

    /**
     * Returns the maximum read once at class initialisation, which initComponents passes to the
     * subpanel.
     */
    public static int getMAXIMO() {

	return MAXIMO;
    }

}
