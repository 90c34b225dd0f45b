/*
 * Builds one row of a repeated description-and-value table for the section named by a prefix:
 * optional column headers, an Elemento label, a row number, a description launcher and a euro
 * value field. The constructor stores the prefix and table name, lays the row out, and in line
 * mode attaches a JDlgDescrValor to the launcher; the help topic is then chosen from the prefix.
 * cargar parses the row number shown on screen, moves the rules engine to that row of the table,
 * sets the description state and lets the bound component list load. The owner can renumber a row
 * with ponIndice and collapse its headers with ocultarTitulos.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLVIrpf;
import es.selbezo.papa.componentes.AEATLanzaVentana;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgDescrValor;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelDescrValor extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 4243402797604916363L;

	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Name of the engine table this row belongs to; cargar moves to one of its rows and the line
	 * dialog also receives it.
	 */
	private String mTabla = "";

	/**
	 * Only passed on to the line-mode dialog.
	 */
	private String mNomTotal = "";

	/**
	 * Only modo 0 attaches the edit dialog in the constructor; any other value leaves the launcher
	 * without one from here.
	 */
	private final static int MODOLINEA = 0;

	private JTextPaneRaya jTPtextpane0;

	private JTextPaneRaya jTPtextpane1;

	private JTextPaneRaya jTPtextpane2;

	/**
	 * Holds the row number as text, "1" by default; cargar parses it, so it must always hold an
	 * integer.
	 */
	private JTextPaneRaya jTPtextpane5;

	/**
	 * Named prefix + "DES", the same key whose engine state cargar sets.
	 */
	private AEATLanzaVentana lvDescr;

	/**
	 * Named prefix + "VAL"; with the launcher, it is one of the two fields given a help topic.
	 */
	private JTextField jTFVal;

	/** Creates new form */
	public JPanelDescrValor(IMotor motor, String prefijo, String ptabla, int indice, String nomTotal, int modo) {

		// The prefix must be set before initComponents, which uses it for the panel name, the
		// field names and the header text.
		setMotor(motor);
		setmPrefijo(prefijo);
		mTabla = ptabla;
		mNomTotal = nomTotal;

		initComponents();

		setSize(783, 420);

		try {

			// Example: modo 0, prefix "K", indice 3 builds a dialog from "K", the table name, 3
			// and the total name, and hands it to the launcher as a one-element array.
			if (modo == MODOLINEA) {

				JDlgDescrValor jDl = new JDlgDescrValor(this.getmPrefijo(), mTabla, indice, mNomTotal);
				lvDescr.initDlg(new Object[] { jDl });
			}

			// Kept inside the try so that a failure in dialog setup or help still lets the
			// registration below run.
			establecerAyuda();

		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contructor", e);
		}

		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsRepeticion(true);
	}

	public void traducirPanel() {

		establecerAyuda();
		// Only prefix "I" gets a translated header; for other prefixes the header keeps the text
		// set in initComponents.
		if (getmPrefijo().equals("I"))
			jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgDescrValor.descripcion"));
	}

	public String establecerTopic() {

		// Default topic for any prefix not matched below; F1 and F2 map to one shared topic, and
		// so do H1 and H2.
		String topic = "cuestionesgeneralespatrimonio";
		if (getmPrefijo().equals("F1"))
			topic = "fvaloresrepresentativosdelacesinatercerosdecapitalespropios";
		else if (getmPrefijo().equals("F2"))
			topic = "fvaloresrepresentativosdelacesinatercerosdecapitalespropios";
		else if (getmPrefijo().equals("G1"))
			topic = "apartadog1";
		else if (getmPrefijo().equals("G2"))
			topic = "apartadog2";
		else if (getmPrefijo().equals("G3"))
			topic = "apartadog3";
		else if (getmPrefijo().equals("G4"))
			topic = "apartadog4";
		else if (getmPrefijo().equals("H1"))
			topic = "hvaloresexentosrepresentativosdelaparticipacinenlosfondospropiosdeentidadesjurdicas";
		else if (getmPrefijo().equals("H2"))
			topic = "hvaloresexentosrepresentativosdelaparticipacinenlosfondospropiosdeentidadesjurdicas";
		else if (getmPrefijo().equals("I"))
			topic = "isegurosdevidaart171ley1991";
		else if (getmPrefijo().equals("J"))
			topic = "jrentastemporalesovitaliciasart172ley1991";
		else if (getmPrefijo().equals("K"))
			topic = "kjoyaspielesdecarctersuntuariovehculosembarcacionesyaeronavesart18ley1991";
		else if (getmPrefijo().equals("L"))
			topic = "lobjetosdearteyantigedadesart19ley1991";
		else if (getmPrefijo().equals("M"))
			topic = "mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991";
		else if (getmPrefijo().equals("N"))
			topic = "nconcesionesadministrativasart21ley1991";
		else if (getmPrefijo().equals("O"))
			topic = "oderechosderivadosdelapropiedadintelectualeindustrialart22ley1991";
		else if (getmPrefijo().equals("P"))
			topic = "popcionescontractualesart23ley1991";
		else if (getmPrefijo().equals("Q"))
			topic = "qdemsbienesyderechosdecontenidoeconmicoart24ley1991";
		else if (getmPrefijo().equals("DEU"))
			topic = "deudasarts9dosby25ley1991";

		return topic;
	}

	/****************************************************************************************************************************************************
	 * Establece la ayuda para este panel
	 ****************************************************************************************************************************************************/
	public void establecerAyuda() {

		try {

			String topicPanel = establecerTopic();
			// The topic key is resolved through the help resource and the same topic is set on
			// both input fields before initHelp runs.
			lvDescr.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(topicPanel));
			jTFVal.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(topicPanel));

			// Establecemos la ayuda para esta pantalla.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			// Any exception is only logged at info level, so a help problem never stops the
			// caller.
			AEATLogger.getLogger().info("error en la ayuda", e);
		}
	}

	public void ponIndice(String indice) {

		// Must be an integer string, because cargar reads this text back with Integer.parseInt.
		jTPtextpane5.setText(indice);
		// The width comes from a scratch pane holding "99  ", so one- and two-digit row numbers
		// get the same column width and the rows line up.
		JTextPane text = new JTextPane();
		text.setText("99  ");
		jTPtextpane5.setPreferredSize(text.getPreferredSize());
	}

	public void ocultarTitulos(boolean ocultar) {
		if (ocultar) {
			// Only the two headers in row 0 are collapsed; the Elemento pane in row 1 is left as
			// it is.
			JTextPane[] jTextdos = {jTPtextpane1, jTPtextpane2};
			for (int i = 0; i < jTextdos.length; i++) {
				JTextPane text = new JTextPane();
				text.setText(jTextdos[i].getText());
				// Height 0 hides the header while keeping the width of its text, so the columns
				// stay as wide as in a row that still shows its headers; passing false changes
				// nothing and does not bring a header back.
				jTextdos[i].setPreferredSize(new java.awt.Dimension(text.getPreferredSize().width, 0));
			}
		}
	}

	public String getTITD() {
		// Reads the description through the launcher's text component; setTITD writes through the
		// same component.
		return lvDescr.texto().getText();
	}

	public void setTITD(String descTIT) {
		lvDescr.texto().setText(descTIT);
	}

	public void initComponents() {
		putClientProperty("tamx", "10");
		putClientProperty("tamy", "2");
		putClientProperty("gestorlistener", "false");
		// The prefix is appended so that panels for different sections get distinct names.
		setName("JPanelDescrValor@JPanelDescrValor-" + getmPrefijo());
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "4");
		putClientProperty("indText", "6");

		setLayout(new java.awt.GridBagLayout());

		// Grid plan: row 0 holds the Descripción and Valor headers in columns 2 and 3; row 1 holds
		// Elemento, the row number, the description and the value in columns 0 to 3.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Elemento");

		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0;
		gridBagConstraints1.weighty = 0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		add(jTPtextpane0, gridBagConstraints1);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		// Prefix "I" gets a different header here; traducirPanel later replaces it with the
		// resource text.
		if (getmPrefijo().equals("I"))
			jTPtextpane1.setText("Entidad Aseguradora");
		else
			jTPtextpane1.setText("Descripci\u00f3n");

		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 10;
		gridBagConstraints2.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints2);

		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Valor (euros)");

		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 3;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0.0;
		gridBagConstraints3.weighty = 0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 0;
		gridBagConstraints3.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints3);

		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();

		lvDescr = new AEATLVIrpf(true);
		lvDescr.setName(getmPrefijo() + "DES");
		lvDescr.setColumns(54);
		lvDescr.setToolTipText("Descripci\u00f3n");
		lvDescr.getAccessibleContext().setAccessibleName("Descripci\u00f3n");
		lvDescr.getAccessibleContext().setAccessibleDescription("Descripci\u00f3n");
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 2;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weightx = 0;
		gridBagConstraints6.weighty = 0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 10;
		gridBagConstraints6.insets.top = 0;
		add(lvDescr, gridBagConstraints6);

		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();

		jTFVal = new javax.swing.JTextField();

		jTFVal.setName(getmPrefijo() + "VAL");
		jTFVal.setColumns(13);
		jTFVal.setToolTipText("Valor (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valor (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription("Valor (euros)");
		gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 3;
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.ipadx = 10;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0;
		gridBagConstraints7.weighty = 0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;
		add(jTFVal, gridBagConstraints7);

		java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();

		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(3, false, false);
		jTPtextpane5.setName("textpane5");
		// Default row number until ponIndice sets another one.
		jTPtextpane5.setText("1");

		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.gridheight = 1;
		gridBagConstraints9.gridwidth = 1;
		gridBagConstraints9.gridx = 1;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.ipadx = 0;
		gridBagConstraints9.ipady = 0;
		gridBagConstraints9.weightx = 0.0;
		gridBagConstraints9.weighty = 0;
		gridBagConstraints9.insets.bottom = 0;
		gridBagConstraints9.insets.left = 0;
		gridBagConstraints9.insets.right = 0;
		gridBagConstraints9.insets.top = 0;
		add(jTPtextpane5, gridBagConstraints9);

	}

	/****************************************************************************************************************************************************
	 * Carga los valores de la pantalla
	 ****************************************************************************************************************************************************/
	public boolean cargar() {
		boolean bfalse = true;
		// Throws NumberFormatException if the row pane does not hold an integer; nothing in this
		// method catches it.
		int indice = Integer.parseInt(jTPtextpane5.getText().trim());
		// Positions the engine on row indice of mTabla before any value is loaded.
		Aplicacion.getMotorReglas().move(mTabla, (indice));
		// Example: prefix "K" at row 1 sets "KDES" to 255; at row 3 it sets "KDES" to 254. Only
		// row 1 gets 255.
		if (indice == 1)
			Aplicacion.getMotorReglas().establecerEstado(this.getmPrefijo() + "DES", 255);
		else
			Aplicacion.getMotorReglas().establecerEstado(this.getmPrefijo() + "DES", 254);
		// The list's result is returned directly; unlike the home page panel, no exception is
		// caught here.
		boolean bcargar = mlComponentes.cargar();
		// Called to refresh the panel's tieneDatos flag; its return value is not needed.
		tieneContenido();
		return bcargar;

	}

	public void setInitialFocus() {

	}

	public void restaurarValoresIniciales() {

	}

	public void liberaRecursos() {

	}

	/**
	 * raiz and getError hand the question to the component list bound in the constructor.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return (mlComponentes.getError());
	}

	public boolean tieneContenido() {
		// Stores the list's answer with setTieneDatos and returns it through isTieneDatos, so
		// callers and the stored flag always agree.
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
}
