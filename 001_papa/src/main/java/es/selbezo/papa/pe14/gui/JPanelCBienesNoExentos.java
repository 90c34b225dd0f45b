/*
 * Builds a Swing page whose GridBagLayout stacks a title, two sub-panels
 * (JPanelC1BienesNoInmuebles and JPanelC2BienesInmuebles), a total row with the field "BDNE", and
 * a filler label. The constructor stores the engine, builds the components, sets help, registers
 * documents and listeners, and only then hands itself to mlComponentes, once every child exists.
 * cargar loads this panel's own fields through the list, then loads each sub-panel, then
 * recomputes whether either sub-panel holds data. Translation and help run down to both sub-panels
 * before this panel sets its own help.
 */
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
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 *	<B>JPanelCBienesNoExentos</B>
 *
 *	Panel de PAGINA
 *
 *	Derivado de JPanelPatrimonio
 *
 */
public final class JPanelCBienesNoExentos extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;

	/**
	 * Backs cargar, raiz and getError for this panel's own fields; the constructor passes it this
	 * panel as its container.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Built in initComponents with this panel's engine; its data flag is one of the two inputs to
	 * tieneContenido.
	 */
	private JPanelC1BienesNoInmuebles jPanelC1;

	private JPanelC2BienesInmuebles jPanelC2;

	private JTituloPag            jPTituloPag;
	private JPanel            caja2;
	private JTextPaneRaya            jTPtextpane0;
	private JLabel            jLBlabel1;
	/**
	 * Total field named "BDNE" shown beside box " 03 "; the only component given a help topic in
	 * establecerAyuda.
	 */
	private JTextField            jTFBDNE;
	private JLabel            jLBlabelAncla;

	/**
	 * This is the default constructor
	 */
	public JPanelCBienesNoExentos() {
		// Delegates with a null engine, so both sub-panels are built with whatever getMotor
		// returns after setMotor(null).
		this(null);
	}

	/**
	 * Builds the panel bound to the given rules engine
	 */
	public JPanelCBienesNoExentos(IMotor motor) {
		super();
		// Must come before initComponents, which passes getMotor() to both sub-panel constructors.
		setMotor(motor);
		initComponents();
		this.setSize(783,420);
		// Runs after initComponents because it dereferences jTFBDNE; called earlier, the field
		// would still be null and the failure would end in the logged catch branch.
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	

	/**
	 * Order matters: each sub-panel is translated before its help is reset, and this panel's help
	 * comes last so it is set again after any change made below it.
	 */
	public void traducirPanel() {
		jPanelC1.traducirPanel();
		jPanelC2.traducirPanel();

		jPanelC1.establecerAyuda();
		jPanelC2.establecerAyuda();

		this.establecerAyuda();
	}

	public void establecerAyuda() {
//		 Seteamos ayudas
		try {
			// Any exception here is caught and logged at info level, so a help failure never stops
			// construction or translation.
			jTFBDNE.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			AEATHerramientas.initHelp(this);
		} catch (Exception excepcion) {
			AEATLogger.getLogger().info("error en la ayuda", excepcion);
		}
	}
	
	/**
	 * Initializes this
	 */
	public void initComponents() {
		
		// The name joins the page title and the class name with '@'; the client properties below
		// are plain string values.
		this.setName("Bienes y derechos no exentos afectos a actividades empresariales y profesionales@JPanelCBienesNoExentos");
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
		// Title row at gridy 0 spans every column (REMAINDER), with 25-pixel side insets that the
		// rows below repeat so their edges line up.
		this.jPTituloPag = new JTituloPag("C.", "Bienes y derechos no exentos afectos a \nactividades empresariales y profesionales", "Página 3 (I)");
		this.jPTituloPag.setName("titulopag");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		this.add(this.jPTituloPag, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Sub-panels take rows 1 and 2 and stretch horizontally (weightx 1.0) with no vertical
		// inset, so they read as one continuous block.
		this.jPanelC1=new JPanelC1BienesNoInmuebles(this.getMotor());
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 00;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 00;
		this.add(this.jPanelC1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		this.jPanelC2=new JPanelC2BienesInmuebles(this.getMotor());
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 00;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 00;
		this.add(this.jPanelC2, gridBagConstraints);

		//////////////////Caja2 - BASE
		this.caja2 = new JPanel();
		this.caja2.setLayout(new GridBagLayout());
		this.caja2.setBorder(null);
		this.caja2.setName("caja2");

		gridBagConstraints = new GridBagConstraints();
		this.jTPtextpane0 = new JTextPaneRaya();
		this.jTPtextpane0.setFormato(3, false, true);
		this.jTPtextpane0.setName("textpane0"); //$NON-NLS-1$
		this.jTPtextpane0.setText("Total bienes y derechos no exentos afectos a actividades empresariales y profesionales (a + b)"); //$NON-NLS-1$
		this.jTPtextpane0.setEditable(false);
		this.jTPtextpane0.setFocusCycleRoot(false);
		this.jTPtextpane0.setFocusable(false);
		this.jTPtextpane0.setRequestFocusEnabled(false);
		this.jTPtextpane0.setOpaque(false);
		this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Extra internal width for the description cell; its weightx of 0 means it does not grow
		// when the page widens.
		gridBagConstraints.ipadx = 50;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this.caja2.add(this.jTPtextpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		this.jLBlabel1 = new JLabel(" 03 "); //$NON-NLS-1$
		this.jLBlabel1.setName("label1"); //$NON-NLS-1$
		this.jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		this.jLBlabel1.setFocusCycleRoot(false);
		this.jLBlabel1.setFocusable(false);
		this.jLBlabel1.setRequestFocusEnabled(false);
		this.jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top =10;
		// A black line border draws the box around the " 03 " code.
		this.jLBlabel1.setBorder(new LineBorder(Color.black));
		this.caja2.add(this.jLBlabel1, gridBagConstraints);


		gridBagConstraints= new GridBagConstraints();
		this.jTFBDNE=new JTextField();
			this.jTFBDNE.setName("BDNE");
			this.jTFBDNE.setColumns(13);
			this.jTFBDNE.setToolTipText("Total bienes y derechos no exentos afectos a actividades empresariales y profesionales (a + b)");
			this.jTFBDNE.getAccessibleContext().setAccessibleName("Total bienes y derechos no exentos afectos a actividades empresariales y profesionales (a + b)");
			this.jTFBDNE.getAccessibleContext().setAccessibleDescription("Total bienes y derechos no exentos afectos a actividades empresariales y profesionales (a + b)");
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
			this.caja2.add(this.jTFBDNE, gridBagConstraints);


		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 00;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		this.add(this.caja2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		this.jLBlabelAncla = new JLabel(" "); //$NON-NLS-1$
		this.jLBlabelAncla.setName("labelAncla"); //$NON-NLS-1$
		this.jLBlabelAncla.setFocusCycleRoot(false);
		this.jLBlabelAncla.setFocusable(false);
		this.jLBlabelAncla.setRequestFocusEnabled(false);
		this.jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		// Row 100 puts this label below every other row, and its weighty of 1.0 is the only
		// nonzero vertical weight, so it takes all spare height and keeps the other rows packed at
		// the top.
		gridBagConstraints.gridy = 100;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this.add(this.jLBlabelAncla, gridBagConstraints);
	}


	public boolean cargar() {
		// The result comes only from mlComponentes.cargar(); the sub-panels' results are ignored,
		// and tieneContenido is called only to refresh the data flag.
		boolean resultado=false;
		resultado=mlComponentes.cargar();
		jPanelC1.cargar();
		jPanelC2.cargar();
		tieneContenido();
		return resultado;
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

	/**
	 * Each sub-panel recomputes its own flag first so that isTieneDatos is current, then this
	 * panel's flag is their OR: C1 with data and C2 empty gives true, both empty gives false. This
	 * panel's own BDNE field is not consulted.
	 */
	public boolean tieneContenido() {
		jPanelC1.tieneContenido();
		jPanelC2.tieneContenido();
		this.setTieneDatos(jPanelC1.isTieneDatos() || jPanelC2.isTieneDatos());

		return jPanelC1.isTieneDatos() || jPanelC2.isTieneDatos();
	}


	public void jBANADIR1ActionPerformed() {}
}
