/*
 * Builds the form page for group H: a title row, two JPanelDescrValores subpanels H1 and H2 and a
 * bottom anchor label, laid out in a GridBagLayout. Both subpanels share the one maximum read from
 * Constantes. The constructor stores the engine, builds the layout and sets help. It then
 * registers the finished panel with AEATmotorCtrlDocument, AEATmotorListener and the component
 * list. cargar, raiz and getError go through that list, and tieneContenido reports whether either
 * subpanel holds data.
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
public final class JPanelHValores extends JPanelPatrimonio implements
	AEATcontenedores {

    /** serialVersionUID. */
    private static final long serialVersionUID = 8698759926882624665L;
    /** instancia de mComponentes. */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /** Maximo de cada grupo, tomado de Constantes. */
    private static final int MAXIMO = Constantes.getMaximoHvalores();

    /** panel de accion. */
    private JPanelDescrValores jPanelH1;
    /**
     * Created in initComponents, so it is null until the constructor has run it.
     */
    private JPanelDescrValores jPanelH2;

    /** titulo. */
    private JTituloPag jPTituloPag;
    /** ancla. */
    private JLabel jLBlabelAncla;

    /**
     * constructor.
     */
    public JPanelHValores() {

	// Delegates with a null engine, which the subpanels then receive through getMotor().
	this(null);
    }

    /**
     * constructor.
     * 
     * @param rep
     *            IMotor
     */
    public JPanelHValores(final IMotor rep) {

	// Must come before initComponents, which passes getMotor() to both subpanels.
	setMotor(rep);
	initComponents();
	setSize(783, 420);
	establecerAyuda();
	// Annadimos las listas listeners y documents a los componentes
	AEATmotorCtrlDocument.annadirDocument(this);
	// Registration follows initComponents, so these calls see the title, both subpanels and the
	// anchor already added.
	AEATmotorListener.annadirListeners(this);
	// After this, cargar, raiz and getError delegate to the list bound to this panel.
	mlComponentes.contenedor(this);
    }

    @Override
    public void traducirPanel() {

	// Translates each subpanel and resets its help, then resets this page's help.
	jPanelH1.traducirPanel();
	jPanelH2.traducirPanel();
	jPanelH1.establecerAyuda();
	jPanelH2.establecerAyuda();

	establecerAyuda();
    }

    /**
     * asignacion del fichero de ayuda.
     */
    public void establecerAyuda() {

	// Help failures are logged at info level and swallowed, so construction and translation carry
	// on.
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
	this
		.setName("Valores exentos representativos de la participación en los fondos propios de entidades jurídicas@JPanelHValores");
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
	// The title sits at gridy 0 across the full width, and its heading text has an explicit line
	// break.
	jPTituloPag = new JTituloPag(
		"H.",
		"Valores exentos representativos de la participación en los fondos propios de \n"
			+ "entidades jurídicas", "Página 6 (I)");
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

	// insertar panel H1
	GridBagConstraints gridBagConstraints0;
	gridBagConstraints0 = new GridBagConstraints();

	// H1 and H2 both take getMAXIMO(), so the two groups share one limit. They sit in rows 1 and 2
	// with horizontal fill, weightx 1.0, weighty 0 and 25-pixel side insets.
	jPanelH1 = new JPanelDescrValores(this.getMotor(), getMAXIMO(), "H1",
		"H1ACCIONES/DATO", " 12 ", "APNE", false, true);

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

	add(jPanelH1, gridBagConstraints0);

	// insertar panel H2
	GridBagConstraints gridBagConstraints2;
	gridBagConstraints2 = new GridBagConstraints();

	jPanelH2 = new JPanelDescrValores(this.getMotor(), getMAXIMO(), "H2",
		"H2ACCIONES/DATO", " 13 ", "APNO", false, true);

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

	add(jPanelH2, gridBagConstraints2);

	// insertar raiz ancla
	GridBagConstraints gridBagConstraints3;
	gridBagConstraints3 = new GridBagConstraints();

	jLBlabelAncla = new JLabel();
	jLBlabelAncla.setName("labelAncla");
	// A single space gives the label a line's height, and it never takes focus.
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
	// Row 100 lies below rows 0 to 2, and the empty rows in between take no height. With weighty
	// 1.0 as the only vertical weight, this row absorbs all spare height, so the title and
	// subpanels stay at the top.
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

	// The return value comes only from the component list; the subpanels load afterwards and their
	// results are not used.
	resul = this.mlComponentes.cargar();

	this.jPanelH1.cargar();
	this.jPanelH2.cargar();

	// Updates the page's data flag after loading.
	this.tieneContenido();

	return resul;

    }

    /**
     * This and the next two overrides are empty: no focus, restore or release work happens on this
     * page.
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
     * Actualiza y devuelve si algun subpanel tiene datos.
     * 
     * @return res
     */
    @Override
    public boolean tieneContenido() {

	// Each subpanel is refreshed before its isTieneDatos is read.
	jPanelH1.tieneContenido();
	jPanelH2.tieneContenido();

	// The page flag is set when either group has data: H1 empty and H2 filled gives true, while
	// both empty gives false.
	this.setTieneDatos(jPanelH1.isTieneDatos()
		|| jPanelH2.isTieneDatos());

	return jPanelH1.isTieneDatos() || jPanelH2.isTieneDatos();

    }

    /**
     * accion boton añadir.
     */
    public void jBANADIR1ActionPerformed()
    {
    }

    /**
     * Returns the single maximum read at class initialisation, shared by H1 and H2.
     */
    public static int getMAXIMO() {

	return MAXIMO;
    }

}
