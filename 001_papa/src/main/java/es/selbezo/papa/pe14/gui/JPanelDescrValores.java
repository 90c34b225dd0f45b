/*
 * Builds a Swing panel that lists up to MAXIMO repeated value rows, one JPanelDescrValor per
 * record of the rules-engine table mTabla, followed by a total line and an optional page title.
 * The constructor stores its arguments first, because initComponents reads the prefix, title and
 * border flags and the total names while building the layout. initResComponents then sizes the row
 * array from MAXIMO and fills caja1, which initComponents created. cargar walks the table by
 * moving the engine's cursor record by record, lets each row load itself, puts the cursor back on
 * the previously active key and then shows only the rows that received data. Translation, help
 * topic and the has-content flag are all taken from the rows, mostly from the first row, which
 * initResComponents creates even for an empty table.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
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
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public final class JPanelDescrValores extends JPanelPatrimonio implements
		AEATcontenedores {
	private static final long serialVersionUID = 8698759926882624665L;
	/**
	 * Component list bound to this container in the constructor; cargar, raiz and getError
	 * delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Capacity of the row array; the constructor replaces the default of 15, and the table's
	 * record count must not exceed it, because rows are stored by record index.
	 */
	private int MAXIMO = 15;
	/**
	 * Engine table whose records become rows; it is passed to recordCount, move and
	 * obtenerClaveActiva and handed to every row panel.
	 */
	private String mTabla = "";
	private String mNombreTotal = "";
	private String mCasTotal = "";
	/**
	 * Decides in initComponents whether the page title is added at grid row 0.
	 */
	private boolean mTitYPag;
	private boolean mTextBorder;
	/**
	 * Row panels indexed by record position; initResComponents fills the first record-count slots,
	 * and cargar creates any later slot that is still null.
	 */
	private JPanelDescrValor[] jPanelesElementoDescValor;
	private JTituloPag jPTituloPag;
	private JPanel caja;
	private JPanel caja1;
	private JPanel caja2;
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JLabel jLBlabel1;
	/**
	 * Total field, named after the total name passed to the constructor; establecerAyuda also
	 * attaches the help topic to it.
	 */
	private JTextField jTFDPOBSC;

	private JLabel jLBlabelAncla; // este label indica el fin de la pantalla


	/**
	 * 
	 * @param motor1 IMotor
	 * @param int1	int
	 * @param fitxer1 String
	 * @param tabla1 String
	 * @param cas1 String
	 * @param nomtot1 String
	 * @param titYPag boolean
	 * @param textBorder boolean
	 */
	public JPanelDescrValores(IMotor motor1, int int1, String fitxer1,
			String tabla1, String cas1, String nomtot1, boolean titYPag,
			boolean textBorder) {
		// All fields are assigned before initComponents because it reads the prefix, the title and
		// border flags and the total names while building the layout.
		setMotor(motor1);
		MAXIMO = int1;
		setmPrefijo(fitxer1);
		mTabla = tabla1;
		mNombreTotal = nomtot1;
		mCasTotal = cas1;
		mTitYPag = titYPag;
		mTextBorder = textBorder;
		// initComponents must run before initResComponents, which adds the row panels to caja1 and
		// sizes their array from MAXIMO.
		initComponents();
		initResComponents();
		setSize(783, 420);
		// Failures while translating or setting help are logged rather than rethrown, so
		// construction still completes and the listeners are registered.
		try {
			this.establecerAyuda();
			traducirPanel();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("error al traducir panel o establecer ayuda controlado si estamos en Herramientas", e);
		}

		// Requisitos para componentes
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsContenedorRepeticiones(true);
	}

	/**
	 * Leaves the engine and table unset; if recordCount then throws, initResComponents logs it and
	 * still creates one row.
	 */
	public JPanelDescrValores() {
		initComponents();
		initResComponents();
		this.setSize(783, 420);
		this.establecerAyuda();

		// Requisitos para componentes
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	public void traducirPanel() {
		// A count of zero is raised to one, so the first row, which always exists, is still
		// translated.
		long record = getMotor().recordCount(mTabla);
		if (record == 0) {
			record = 1;
		}
		// Rows after the first hide their headings, so the column titles appear only once, at the
		// top of the list.
		for (int i = 0; i < record; i++) {
			jPanelesElementoDescValor[i].traducirPanel();
			if (i != 0) {
				jPanelesElementoDescValor[i].ocultarTitulos(true);
			}
		}
		// Texto solo para los prefijos G4 y H2
		jTPtextpane1.setText("");
		// The note is cleared first, which also removes the default text set in initComponents;
		// only the G4 and H2 prefixes get a note, read from key JPanelDescrValores.T1.<prefix>,
		// e.g. JPanelDescrValores.T1.G4.
		if ((getmPrefijo().equals("G4")) || (getmPrefijo().equals("H2"))) {
			jTPtextpane1.setText(Aplicacion.getmResource().getString(
					"JPanelDescrValores.T1." + getmPrefijo()));
		}
		// BOTON AYUDA
		this.establecerAyuda();
	}

	// BOTON AYUDA
	public void establecerAyuda() {
		// The help topic is asked from the first row and looked up in the help resources, then
		// attached to the total field; any failure is logged at info level and the panel goes on
		// without help.
		try {
			String topic = jPanelesElementoDescValor[0].establecerTopic();
			jTFDPOBSC.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString(topic));
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}
	}

	/*
	 * Inicia los componentes exclusivos de los resources
	 */
	private void initResComponents() {
		// Creates one row panel per table record inside caja1, so caja1 must already exist from
		// initComponents.
		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;

		// Definicion de matriz de paneles
		jPanelesElementoDescValor = new JPanelDescrValor[getMAXIMO()];

		// Constraint de la caja de inmuebles
		GridBagConstraints gridBagConstraintscaja1;
		gridBagConstraintscaja1 = new GridBagConstraints();
		gridBagConstraintscaja1.anchor = GridBagConstraints.CENTER;
		gridBagConstraintscaja1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintscaja1.gridheight = 1;
		gridBagConstraintscaja1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintscaja1.gridx = 0;
		gridBagConstraintscaja1.gridy = 3;
		gridBagConstraintscaja1.ipadx = 0;
		gridBagConstraintscaja1.ipady = 0;
		gridBagConstraintscaja1.weightx = 0.0;
		gridBagConstraintscaja1.weighty = 0.0;
		gridBagConstraintscaja1.insets.bottom = 0;
		gridBagConstraintscaja1.insets.left = 0;
		gridBagConstraintscaja1.insets.right = 0;
		gridBagConstraintscaja1.insets.top = 0;

		long tabulador = 0;
		
		long record = 0;
		// If the count cannot be read, the error is logged and the panel falls back to a single
		// empty row.
		try {
			record = getMotor().recordCount(mTabla);
		} catch (Exception e1) {
			AEATLogger.getLogger()
					.info(
							"Error al obtener número de registros de la tabla[" + mTabla + "]", e1);
			record=0;
		}
		if (record == 0) {
			record = 1;
		}

		// Recorro numero de inmuebles
		for (int i = 0; i < record; i++) {
			// Rows start at grid row 3 of caja1, one per record: record 0 sits at row 3, record 4
			// at row 7.
			gridBagConstraintscaja1.gridy = 3 + i;
			jPanelesElementoDescValor[i] = new JPanelDescrValor(getMotor(),
					this.getmPrefijo(), mTabla, MAXIMO, this.mNombreTotal, i);
			// Indices below 10 get a leading space so one- and two-digit labels line up: index 0
			// gives " 1  ", index 9 gives "10  ".
			if (i < 9) {
				jPanelesElementoDescValor[i].ponIndice(" " + (i + 1) + "  ");
			} else
				jPanelesElementoDescValor[i].ponIndice("" + (i + 1) + "  ");
			caja1.add(jPanelesElementoDescValor[i], gridBagConstraintscaja1);
		}
	} // fin initResComponents()

	/*
	 * Inicialitza els components
	 */
	public void initComponents() {

		// JPanel Principal
		this.setName(Aplicacion.getmResource().getString(
				"JPanelDescrValores." + getmPrefijo())
				+ "@JPanelDescrValores." + getmPrefijo());
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");
		// The panel's own grid holds the optional title at row 0, the bordered box caja at row 1
		// and the anchor label at row 100.
		this.setLayout(new GridBagLayout());

		// Objetos Contenidos en el JPanel principal
		// - jPTituloPag

		// Constraint de Titulo Pagina
		GridBagConstraints gridBagConstraintsTituloPag;
		gridBagConstraintsTituloPag = new GridBagConstraints();

		// The page text is the prefix plus a dot, e.g. "G4.", except for the DEU prefix in any
		// letter case, which shows "2"; title and page come from keys JPanelDescrValores.<prefix>
		// and JPanelDescrValores.PAG.<prefix>.
		if (mTitYPag == true) {
			String titTabs = "";
			String pagina = "";
			if (!this.getmPrefijo().equalsIgnoreCase("DEU"))
				pagina = this.getmPrefijo() + ".";
			else
				pagina = "2";

			// Creacion Objetos Contenidos en el JPanel principal
			jPTituloPag = new JTituloPag(pagina, Aplicacion.getmResource()
					.getString("JPanelDescrValores." + getmPrefijo()), Aplicacion
					.getmResource().getString("JPanelDescrValores.PAG." + getmPrefijo()));
			jPTituloPag.setName("titulopag");
		
			gridBagConstraintsTituloPag.anchor = GridBagConstraints.WEST;
			gridBagConstraintsTituloPag.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsTituloPag.gridheight = 1;
			gridBagConstraintsTituloPag.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraintsTituloPag.gridx = 0;
			gridBagConstraintsTituloPag.gridy = 0;
			gridBagConstraintsTituloPag.ipadx = 0;
			gridBagConstraintsTituloPag.ipady = 0;
			gridBagConstraintsTituloPag.weightx = 1.0;
			gridBagConstraintsTituloPag.weighty = 0.0;
			gridBagConstraintsTituloPag.insets.bottom = 5;
			gridBagConstraintsTituloPag.insets.top = 5;
			this.add(jPTituloPag, gridBagConstraintsTituloPag);
		}

		// - caja

		// Constraint de caja
		GridBagConstraints gridBagConstraintscaja;
		gridBagConstraintscaja = new GridBagConstraints();

		// Creacion de caja
		caja = new JPanel();
		caja.setLayout(new GridBagLayout());

		// Without textBorder the box gets an empty titled border; with it the border title is the
		// prefix, a dot and the translated name, e.g. "G4." followed by the resource text.
		if (mTextBorder == false) {
			caja.setBorder(new TitledBorder(""));
		} else
			caja.setBorder(new TitledBorder(getmPrefijo()
					+ "."
					+ Aplicacion.getmResource().getString(
							"JPanelDescrValores." + getmPrefijo())));

		caja.setName("caja");
		gridBagConstraintscaja.anchor = GridBagConstraints.WEST;
		gridBagConstraintscaja.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintscaja.gridx = 0;
		gridBagConstraintscaja.gridy = 1;
		gridBagConstraintscaja.weightx = 1.0;
		gridBagConstraintscaja.weighty = 0.0;
		gridBagConstraintscaja.insets.bottom = 0;
		gridBagConstraintscaja.insets.top = 0;
		this.add(caja, gridBagConstraintscaja);

		// Adhiero los componentes a caja

		// - caja1
		GridBagConstraints gridBagConstraintscaja1;
		gridBagConstraintscaja1 = new GridBagConstraints();

		// caja1 receives the row panels later, in initResComponents and cargar; caja2 holds the
		// total line of text, label and field.
		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");

		// - caja2
		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");

		// Constraint de textpane0
		GridBagConstraints gridBagConstraintstextpane0;
		gridBagConstraintstextpane0 = new GridBagConstraints();

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(
				3,
				false,true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Total");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintstextpane0.anchor = GridBagConstraints.EAST;
		gridBagConstraintstextpane0.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintstextpane0.gridheight = 1;
		gridBagConstraintstextpane0.gridwidth = 1;
		gridBagConstraintstextpane0.gridx = 0;
		gridBagConstraintstextpane0.gridy = 0;
		gridBagConstraintstextpane0.ipadx = 50;
		gridBagConstraintstextpane0.ipady = 0;
		gridBagConstraintstextpane0.weightx = 0.0;
		gridBagConstraintstextpane0.weighty = 0.0;
		gridBagConstraintstextpane0.insets.bottom = 0;
		// Para que me centre en 1/3 mirar tamaño graphics
		int resolucion = Toolkit.getDefaultToolkit().getScreenSize().width;
		// The left inset is a third of the screen width, not of the panel: a 1920-pixel-wide
		// screen gives 640 pixels, which pushes "Total" and its field to the right.
		gridBagConstraintstextpane0.insets.left = resolucion / 3;
		gridBagConstraintstextpane0.insets.right = 0;
		gridBagConstraintstextpane0.insets.top = 10;

		caja2.add(jTPtextpane0, gridBagConstraintstextpane0);

		// Constraint de label1
		GridBagConstraints gridBagConstraintslabel1;
		gridBagConstraintslabel1 = new GridBagConstraints();

		// Shows the case label given to the constructor, e.g. " 24 " for debts, boxed between the
		// "Total" text and the field.
		jLBlabel1 = new JLabel(mCasTotal);
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintslabel1.anchor = GridBagConstraints.WEST;
		gridBagConstraintslabel1.fill = GridBagConstraints.NONE;
		gridBagConstraintslabel1.gridheight = 1;
		gridBagConstraintslabel1.gridwidth = 1;
		gridBagConstraintslabel1.gridx = 1;
		gridBagConstraintslabel1.gridy = 0;
		gridBagConstraintslabel1.ipadx = 0;
		gridBagConstraintslabel1.ipady = 0;
		gridBagConstraintslabel1.weightx = 0.0;
		gridBagConstraintslabel1.weighty = 0.0;
		gridBagConstraintslabel1.insets.bottom = 0;
		gridBagConstraintslabel1.insets.left = 0;
		gridBagConstraintslabel1.insets.right = 0;
		gridBagConstraintslabel1.insets.top = 10;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, gridBagConstraintslabel1);

		// Constraint de jTFDPOBS
		GridBagConstraints gridBagConstraintsjTFDPOBS;
		gridBagConstraintsjTFDPOBS = new GridBagConstraints();

		// Named with the total name given to the constructor, e.g. DEUDAS for the debts page.
		jTFDPOBSC = new JTextField();
		jTFDPOBSC.setName(mNombreTotal);
		jTFDPOBSC.setColumns(13);
		jTFDPOBSC.setToolTipText("Total");
		jTFDPOBSC.getAccessibleContext().setAccessibleName("Total");
		jTFDPOBSC.getAccessibleContext().setAccessibleDescription("Total");
		gridBagConstraintsjTFDPOBS.anchor = GridBagConstraints.EAST;
		gridBagConstraintsjTFDPOBS.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFDPOBS.gridheight = 1;
		gridBagConstraintsjTFDPOBS.gridwidth = 1;
		gridBagConstraintsjTFDPOBS.gridx = 2;
		gridBagConstraintsjTFDPOBS.gridy = 0;
		gridBagConstraintsjTFDPOBS.ipadx = 10;
		gridBagConstraintsjTFDPOBS.ipady = 0;
		gridBagConstraintsjTFDPOBS.weightx = 0.0;
		gridBagConstraintsjTFDPOBS.weighty = 0.0;
		gridBagConstraintsjTFDPOBS.insets.bottom = 0;
		gridBagConstraintsjTFDPOBS.insets.left = 0;
		gridBagConstraintsjTFDPOBS.insets.right = 10;
		gridBagConstraintsjTFDPOBS.insets.top = 10;
		caja2.add(jTFDPOBSC, gridBagConstraintsjTFDPOBS);

		// textpane1
		GridBagConstraints gridBagConstraintsTexto;
		gridBagConstraintsTexto = new GridBagConstraints();

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(
				3,
				false,false);
		jTPtextpane1.setName("textpane0");
		// Default note; traducirPanel clears it and sets a note again only for the G4 and H2
		// prefixes.
		jTPtextpane1.setText("(*) Incluidas Cooperativas");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsTexto.anchor = GridBagConstraints.WEST;
		gridBagConstraintsTexto.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsTexto.gridheight = 1;
		gridBagConstraintsTexto.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsTexto.gridx = 0;
		gridBagConstraintsTexto.gridy = 0;
		gridBagConstraintsTexto.ipadx = 50;
		gridBagConstraintsTexto.ipady = 0;
		gridBagConstraintsTexto.weightx = 0.0;
		gridBagConstraintsTexto.weighty = 0.0;
		gridBagConstraintsTexto.insets.bottom = 0;
		// The note takes row 0 of caja, above the rows box at row 1 and the totals box at row 2.
		caja.add(jTPtextpane1, gridBagConstraintsTexto);

		// Adhiero los componentes a caja

		// caja1

		GridBagConstraints gridBagConstraintspanel;
		gridBagConstraintspanel = new GridBagConstraints();
		gridBagConstraintspanel.anchor = GridBagConstraints.EAST;
		gridBagConstraintspanel.fill = GridBagConstraints.NONE;
		gridBagConstraintspanel.gridx = 0;
		gridBagConstraintspanel.gridy = 1;
		gridBagConstraintspanel.insets.bottom = 0;
		gridBagConstraintspanel.insets.right = 25;
		gridBagConstraintspanel.insets.top = 0;

		caja.add(caja1, gridBagConstraintspanel);

		GridBagConstraints gridBagConstraintspanel2;
		gridBagConstraintspanel2 = new GridBagConstraints();
		gridBagConstraintspanel2.anchor = GridBagConstraints.EAST;
		gridBagConstraintspanel2.fill = GridBagConstraints.NONE;
		gridBagConstraintspanel2.gridx = 0;
		gridBagConstraintspanel2.gridy = 2;
		gridBagConstraintspanel2.insets.bottom = 0;
		gridBagConstraintspanel2.insets.right = 15;
		gridBagConstraintspanel2.insets.top = 0;

		caja.add(caja2, gridBagConstraintspanel2);

		// **********************ANCLA FINAL**************************************
		// *************************************************************************

		// Constraint del Label final
		GridBagConstraints gridBagConstraintsAncla;
		gridBagConstraintsAncla = new GridBagConstraints();

		// Placed at grid row 100 with all the vertical weight, this label takes up the spare
		// height so the content stays at the top.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsAncla.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsAncla.fill = GridBagConstraints.NONE;
		gridBagConstraintsAncla.gridheight = 1;
		gridBagConstraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsAncla.gridx = 0;
		gridBagConstraintsAncla.gridy = 100;
		gridBagConstraintsAncla.weightx = 0.0;
		gridBagConstraintsAncla.weighty = 1.0;
		gridBagConstraintsAncla.insets.bottom = 0;
		gridBagConstraintsAncla.insets.left = 0;
		gridBagConstraintsAncla.insets.right = 0;
		gridBagConstraintsAncla.insets.top = 10;
		this.add(jLBlabelAncla, gridBagConstraintsAncla);

	} // fin initComponents

	/**
	 * Loads the component list, then each row from its own record; the returned value is only the
	 * component list's result, and errors while loading rows are logged instead.
	 */
	public boolean cargar() {
		boolean resultado = mlComponentes.cargar();
		/*
		 * Cargo los datos en base al numero de registros
		 */
		long i = 0;
		long tabulador = 0;
		String titd = "";
		long clave = 1;

		try {
			// The active key is saved so the finally block can put the engine's cursor back after
			// the loop has moved it through the records.
			clave = getMotor().obtenerClaveActiva(this.mTabla);
			// Constraint de la caja de inmuebles
			GridBagConstraints gridBagConstraintscaja1;
			gridBagConstraintscaja1 = new GridBagConstraints();
			gridBagConstraintscaja1.anchor = GridBagConstraints.CENTER;
			gridBagConstraintscaja1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintscaja1.gridheight = 1;
			gridBagConstraintscaja1.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraintscaja1.gridx = 0;
			gridBagConstraintscaja1.gridy = 3;
			gridBagConstraintscaja1.ipadx = 0;
			gridBagConstraintscaja1.ipady = 0;
			gridBagConstraintscaja1.weightx = 0.0;
			gridBagConstraintscaja1.weighty = 0.0;
			gridBagConstraintscaja1.insets.bottom = 0;
			gridBagConstraintscaja1.insets.left = 0;
			gridBagConstraintscaja1.insets.right = 0;
			gridBagConstraintscaja1.insets.top = 0;
			
			// Zero records still give one pass, so the first row is created if missing and the
			// cursor is still tried on record 1.
			long record = getMotor().recordCount(mTabla);
			if (record == 0) {
				record = 1;
			}
			// Bucle Para tabulador
			for (int elementos = 0; elementos < record; elementos++) {

				// A slot is null when the table now has more records than at construction; the new
				// row is built as in initResComponents and also coloured and translated here,
				// since the constructor's translation has already run.
				if (jPanelesElementoDescValor[elementos] == null) {
					gridBagConstraintscaja1.gridy = 3 + elementos;
					jPanelesElementoDescValor[elementos] = new JPanelDescrValor(
							getMotor(), this.getmPrefijo(),
							this.mTabla, MAXIMO, this.mNombreTotal, elementos);
					if (elementos < 9) {
						jPanelesElementoDescValor[elementos].ponIndice(" "
								+ (elementos + 1) + "  ");
					} else
						jPanelesElementoDescValor[elementos].ponIndice(""
								+ (elementos + 1) + "  ");
					caja1.add(jPanelesElementoDescValor[elementos],
							gridBagConstraintscaja1);

					// Para traducciones,color y fuentes
					AEATHerramientas.ponColorBkGround(
							jPanelesElementoDescValor[elementos], Constantes
									.getColorBkClaro(), Constantes.getColorBK());
					AEATHerramientas.setmIndComponente(0);

					// traduzco el panel
					String pref = "JPanel" + getmPrefijo();
					AEATHerramientas.traducir(
							jPanelesElementoDescValor[elementos], pref, Aplicacion
									.getmResource());
					if (elementos != 0) {
						jPanelesElementoDescValor[elementos].ocultarTitulos(true);
					}
				}
				// The cursor is moved to record elementos+1 only while the last move returned less
				// than the record count; move's result is taken as the record reached.
				if (tabulador < record) {
					tabulador = getMotor().move(mTabla, elementos + 1);
				}
				// When the move reached exactly that record, the row loads it and i becomes the
				// number of rows loaded so far: three successful moves on a three-record table
				// leave i at 3.
				if (tabulador == elementos + 1) {
					jPanelesElementoDescValor[elementos].cargar();
					titd = jPanelesElementoDescValor[elementos].getTITD();
					i = elementos + 1;
				} else if (i >=0 ){
					if (!titd.equals("")){
						titd = "";
						break;}
				}
			}// Fin bucle for
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("\nError en JPaneldescvalor:cargar(): ",e);
		} finally {
			// Runs even after an exception, so the engine is returned to the key that was active
			// before loading.
			getMotor().move(mTabla, clave);
		}
		// Oculto o habilito paneles de inmuebles en el Array
		habilitarInmuebles(i);
		// Visibility and the has-content flag are updated after the cursor is restored, with i as
		// the number of rows to show.
		tieneContenido();
		return resultado;
	} // Fin cargar

	/*
	 * Condiene toda la implementacion del motor de reglas aplicado a la
	 * habilitacion de inmuebles
	 */
	public void habilitarInmuebles(long numArt) {
		// numArt=num inmuebles en pantalla
		jPanelesElementoDescValor[0].setVisible(true); // Puesto que tiene que
		// estar siempre
		// activo
		long record = getMotor().recordCount(this.mTabla);
		// Rows 1 to record-1 are shown only when their index is below numArt: with 3 records and
		// numArt 2, rows 0 and 1 show and row 2 is hidden.
		for (int i = 1; i < record; i++) {
			if (numArt > i) {
				jPanelesElementoDescValor[i].setVisible(true);
			} else if (jPanelesElementoDescValor[i] != null)
				jPanelesElementoDescValor[i].setVisible(false);
		}
		// Oculto los paneles que sobran respecto al numero de registros
		if (record > 0)
		{
			// Slots from the record count to the end of the array are hidden, so rows left from an
			// earlier, larger table disappear.
			for (int i=(int)record;i<jPanelesElementoDescValor.length;i++)
			{
				if(jPanelesElementoDescValor[i]!=null)
				{
					jPanelesElementoDescValor[i].setVisible(false);
				}
			}
		}// endif
		else{
			// With no records only the first row stays visible.
			for (int i=1;i<jPanelesElementoDescValor.length;i++){
				if(jPanelesElementoDescValor[i]!=null){
					jPanelesElementoDescValor[i].setVisible(false);
				}
			}
		}
	}

	public void setInitialFocus() {
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}

	public String raiz() {
		return this.mlComponentes.raiz();
	}

	public boolean getError() {
		return this.mlComponentes.getError();
	}

	/**
	 * The has-content flag reflects only the first row; later rows are not consulted.
	 */
	public boolean tieneContenido() {
		setTieneDatos(jPanelesElementoDescValor[0].tieneContenido());
		return isTieneDatos();
	}

	public void jBANADIR1ActionPerformed() {
	}

	/**
	 * Read by initResComponents to size the row array, so it returns the capacity given to the
	 * constructor, or 15 with the no-argument constructor.
	 */
	public int getMAXIMO() {
		return MAXIMO;
	}
}
