/*
 * Builds and loads one repeated row of an asset-entry form on a GridBagLayout grid. Row 0 holds
 * the header labels and row 1 holds a fixed "Bien" label, a row index and the five inputs: an
 * epigraph launcher plus key, cadastral reference, description and valuation fields. The
 * constructor needs its steps in order: engine and prefix, then component creation, then dialog
 * and help setup, then document and listener registration and binding of the component list.
 * ponIndice must leave a parseable integer in the index pane before cargar runs. cargar uses that
 * integer to position the rule engine on "DBIENES/DATO", set the state of "DEPI", and then load
 * every field through mlComponentes.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgDBienExento;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Clase que define el panel JPanelDBienExento
 */
public final class JPanelDBienExento extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 4243402797604916363L;

	/**
	 * Lista de componentes
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Indicador de bien */
	private JTextPaneRaya jTPtextpane0;

	/** Indicador de epigrafe */
	private JTextPaneRaya jTPtextpane1;

	/** Indicador de clave */
	private JTextPaneRaya jTPtextpane2;

	/** Indicador de referencia catastral */
	private JTextPaneRaya jTPtextpane3;

	/** Indicador de descripcion de los bienes y derechos y las deudas */
	private JTextPaneRaya jTPtextpane4;

	/** Indicador de valoracion. */
	private JTextPaneRaya jTPtextpane5;

	/** Indicador de indice. */
	private JTextPaneRaya jTPtextpane6;

	/** Epigrafe del impuesto de actividades economicas */
	private AEATLanzaVentana lvEpig;

	/** Clave */
	private JTextField jTFClave;

	/** Descripci&oacute;n de los bienes y derechos y de las deudas */
	private JTextField jTFDesc;

	/** Referencia catastral */
	private JTextField jTFRefCat;

	/** Valoraci&oacute;n */
	private JTextField jTFVal;

	/**
	 * Constructor por defecto de la clase JPanelDBienExento.
	 */
	public JPanelDBienExento() {
		// Passes a null engine and index 0. The two-argument constructor ignores the index, so the
		// two constructors differ only in what reaches setMotor.
		this(null, 0);
	}

	/**
	 * Constructor con argumentos de la clase JPanelDBienExento.
	 * 
	 * @param motor
	 *            Interfaz para acceder al motor de reglas.
	 * @param indiceInicial
	 *            &Iacute;ndice inicial (no se utiliza).
	 */
	public JPanelDBienExento(final IMotor motor, final int indiceInicial) {
		setMotor(motor);
		setmPrefijo("D");
		// Must run before the try block. lvEpig and the text fields are created here, and initDlg
		// and establecerAyuda dereference them, so calling either earlier would throw
		// NullPointerException.
		initComponents();
		// Under a parent with a layout manager, this explicit 783x420 size can be replaced when
		// the parent lays the panel out.
		this.setSize(783, 420);
		// establecerAyuda catches its own exceptions, so only a failure building the dialog or in
		// initDlg reaches this catch. It is logged as fatal and construction carries on, so the
		// registration steps below still run even if lvEpig has no dialog.
		try {
			// The dialog is created here and handed to lvEpig inside a one-element array.
			final JDlgDBienExento dlg = new JDlgDBienExento();
			this.lvEpig.initDlg(new Object[] { dlg });
			establecerAyuda();
		} catch (final RuntimeException ex) {
			AEATLogger.getLogger()
					.fatal("Error contructor", ex);
		}
		// Runs after initComponents, once every field has been added to the panel passed in here
		// and on the next two lines.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		// Flags the panel as a repetition, consistent with the per-row index written by ponIndice
		// and read by cargar.
		this.setEsRepeticion(true);
	}

	/**
	 * Vuelve a establecer la ayuda del panel.
	 */
	@Override
	public void traducirPanel() {
		// Only the help topics are refreshed on translation. Labels, tooltips and accessible names
		// fixed in initComponents are not set again.
		establecerAyuda();
	}

	/**
	 * Establece los campos y botones que tienen ayuda.
	 */
	public void establecerAyuda() {
		try {
			// Only lvEpig gets a topic resolved through the help resource object. The four text
			// fields store the raw key string itself, so a change in that resource affects lvEpig
			// alone. If this lookup throws, the remaining fields and initHelp are all skipped,
			// because they follow it inside the same try.
			lvEpig.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda()
					.getString(
							"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499"));
			jTFClave.putClientProperty("HELPTOPIC",
					"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFDesc.putClientProperty("HELPTOPIC",
					"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFRefCat.putClientProperty("HELPTOPIC",
					"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFVal.putClientProperty("HELPTOPIC",
					"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			// Called last, after every HELPTOPIC property has been set.
			AEATHerramientas.initHelp(this);
		} catch (final Exception ex) {
			// Help failures are logged at info level and swallowed, so a missing topic never stops
			// the panel from being built or translated.
			AEATLogger.getLogger()
					.info("error en la ayuda", ex);
		}
	}

	/**
	 * Asigna el indice del panel.
	 * 
	 * @param indice
	 *            N&uacute;mero con el &iacute;ndice.
	 */
	public void ponIndice(final String indice) {
		// The text is set as given and is not checked to be numeric. cargar later parses it, so a
		// non-numeric value fails there.
		jTPtextpane6.setText(indice);
		// The width is measured from a fresh plain JTextPane holding "99  ", not from the index
		// itself. Indices "7" and "42" therefore get the same preferred size, which keeps the
		// index column the same width across repeated rows.
		final JTextPane medida = new JTextPane();
		medida.setText("99  ");
		jTPtextpane6.setPreferredSize(medida.getPreferredSize());
	}

	/**
	 * Oculta o muestra los t&iacute;tulos de los campos.
	 * 
	 * @param bocultar
	 *            Indica si los t&iacute;tulos deben ocultarse o no.
	 */
	public void ocultarTitulos(final boolean bocultar) {
		// Only hiding is implemented. Passing false does nothing, so titles hidden by an earlier
		// call are not restored here.
		if (bocultar) {
			// These five panes are exactly the row 0 headers. jTPtextpane0 and jTPtextpane6 sit in
			// row 1 and are left untouched.
			final JTextPane texto[] = { jTPtextpane1, jTPtextpane2,
					jTPtextpane3, jTPtextpane4, jTPtextpane5 };
			for (int i = 0; i < texto.length; i++) {
				final JTextPane textPane = new JTextPane();
				textPane.setText(texto[i].getText());
				// The height becomes 0 but the width stays the preferred width of each header's
				// text. The hidden header columns therefore keep the width their text would need,
				// so fields in row 1 keep their horizontal positions.
				texto[i].setPreferredSize(new Dimension(textPane
						.getPreferredSize().width, 0));
			}
		}
	}

	/**
	 * Obtiene el Titulo del Bloque D
	 * 
	 * @return Titulo del Bloque D
	 */
	public String getTITD() {
		// Returns the text currently held in the text component of lvEpig, the same component
		// named "DEPI".
		return lvEpig.texto().getText();
	}

	/**
	 * Establece el Titulo del Bloque D
	 * 
	 * @param valor
	 *            Titulo del Bloque D
	 */
	public void setTITD(final String valor) {
		// Writes straight into lvEpig's text component, the same text getTITD reads back.
		lvEpig.texto().setText(valor);
	}

	/**
	 * Este m&eacute;todo es llamado desde el constructor para inicializar el
	 * panel.
	 */
	public void initComponents() {
		this.setName("Bien exento@JPanelDBienExento");

		// Every client property here is stored as a String, numeric values included.
		this.putClientProperty("tamx", "10");

		this.putClientProperty("tamy", "2");

		this.putClientProperty("gestorlistener", "false");

		this.putClientProperty("listalistener", "true");

		this.putClientProperty("titulopagina", "false");

		this.putClientProperty("indLabel", "4");

		this.putClientProperty("indText", "6");

		// Columns used are 0 and 1 for the row 1 label and index, then 2, 4, 5, 6 and 7 for each
		// header above its field. No component occupies column 3, and GridBagLayout gives an empty
		// column zero width. All weights are 0, so extra space is not shared out and GridBagLayout
		// centres the whole grid in the panel.
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints1;

		gridBagConstraints1 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		// Row 1 labels (this one and the index pane) use format 3. The row 0 headers use format 0.
		jTPtextpane0.setFormato(3, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Bien");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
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
		GridBagConstraints gridBagConstraints2;

		gridBagConstraints2 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		// Header for the epigraph column. It shares column 2 with lvEpig in row 1, and both are
		// CENTER-anchored.
		jTPtextpane1.setText("Epígrafe IAE");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints2.anchor = GridBagConstraints.CENTER;
		gridBagConstraints2.fill = GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0;
		gridBagConstraints2.weighty = 0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 6;
		gridBagConstraints2.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints2);
		GridBagConstraints gridBagConstraints3;

		gridBagConstraints3 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		// The embedded line break makes this header two lines tall. The tallest header sets the
		// height of row 0 until ocultarTitulos collapses them.
		jTPtextpane2.setText("Clave\n (*)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.NONE;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 4;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0;
		gridBagConstraints3.weighty = 0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 6;
		gridBagConstraints3.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints3);
		GridBagConstraints gridBagConstraints4;

		gridBagConstraints4 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Referencia catastral\n(en caso de inmuebles)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 5;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0;
		gridBagConstraints4.weighty = 0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 6;
		gridBagConstraints4.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints4);
		GridBagConstraints gridBagConstraints5;

		gridBagConstraints5 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4
				.setText("Descripción de los bienes y derechos y de las deudas \nderivadas de la actividad");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 6;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0;
		gridBagConstraints5.weighty = 0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 5;
		gridBagConstraints5.insets.top = 0;
		add(jTPtextpane4, gridBagConstraints5);
		GridBagConstraints gridBagConstraints6;

		gridBagConstraints6 = new GridBagConstraints();
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Valoración (euros)");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 7;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weightx = 0;
		gridBagConstraints6.weighty = 0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 6;
		gridBagConstraints6.insets.top = 0;
		add(jTPtextpane5, gridBagConstraints6);
		GridBagConstraints gridBagConstraints7;

		gridBagConstraints7 = new GridBagConstraints();
		// lvEpig is declared as AEATLanzaVentana but holds an AEATLVIrpf. Its name "DEPI" is the
		// same key cargar passes to establecerEstado.
		lvEpig = new AEATLVIrpf(true);
		lvEpig.setName("DEPI");
		lvEpig.setColumns(10);
		lvEpig.setToolTipText("Epígrafe IAE");
		lvEpig.getAccessibleContext().setAccessibleName("Epígrafe IAE");
		lvEpig.getAccessibleContext().setAccessibleDescription("Epígrafe IAE");
		gridBagConstraints7.anchor = GridBagConstraints.CENTER;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0;
		gridBagConstraints7.weighty = 0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 6;
		gridBagConstraints7.insets.top = 0;
		add(lvEpig, gridBagConstraints7);
		GridBagConstraints gridBagConstraints8;

		gridBagConstraints8 = new GridBagConstraints();
		jTFClave = new JTextField("");
		// The input field names all begin with the same "D" passed to setmPrefijo in the
		// constructor.
		jTFClave.setName("DCL");
		jTFClave.setColumns(2);
		jTFClave.setToolTipText("Clave(*)");
		jTFClave.getAccessibleContext().setAccessibleName("Clave(*)");
		jTFClave.getAccessibleContext().setAccessibleDescription("Clave(*)");
		gridBagConstraints8.anchor = GridBagConstraints.WEST;
		gridBagConstraints8.fill = GridBagConstraints.NONE;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 1;
		gridBagConstraints8.gridx = 4;
		gridBagConstraints8.gridy = 1;
		gridBagConstraints8.ipadx = 0;
		gridBagConstraints8.ipady = 0;
		gridBagConstraints8.weightx = 0;
		gridBagConstraints8.weighty = 0;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 0;
		gridBagConstraints8.insets.right = 6;
		gridBagConstraints8.insets.top = 0;
		add(jTFClave, gridBagConstraints8);
		GridBagConstraints gridBagConstraints9;

		gridBagConstraints9 = new GridBagConstraints();
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("DRC");
		// setColumns only sets the preferred width. It does not limit how many characters the user
		// can type.
		jTFRefCat.setColumns(21);
		jTFRefCat
				.setToolTipText("Referencia catastral (en caso de inmuebles)");
		jTFRefCat.getAccessibleContext().setAccessibleName(
				"Referencia catastral (en caso de inmuebles)");
		jTFRefCat.getAccessibleContext().setAccessibleDescription(
				"Referencia catastral (en caso de inmuebles)");
		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.fill = GridBagConstraints.NONE;
		gridBagConstraints9.gridheight = 1;
		gridBagConstraints9.gridwidth = 1;
		gridBagConstraints9.gridx = 5;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.ipadx = 0;
		gridBagConstraints9.ipady = 0;
		gridBagConstraints9.weightx = 0;
		gridBagConstraints9.weighty = 0;
		gridBagConstraints9.insets.bottom = 0;
		gridBagConstraints9.insets.left = 0;
		gridBagConstraints9.insets.right = 6;
		gridBagConstraints9.insets.top = 0;
		add(jTFRefCat, gridBagConstraints9);
		GridBagConstraints gridBagConstraints10;

		gridBagConstraints10 = new GridBagConstraints();
		jTFDesc = new JTextField("");
		jTFDesc.setName("DDES");
		jTFDesc.setColumns(34);
		jTFDesc
				.setToolTipText("Descripción de los bienes y derechos y de las deudas derivadas de la actividad");
		jTFDesc
				.getAccessibleContext()
				.setAccessibleName(
						"Descripción de los bienes y derechos y de las deudas derivadas de la actividad");
		jTFDesc
				.getAccessibleContext()
				.setAccessibleDescription(
						"Descripción de los bienes y derechos y de las deudas derivadas de la actividad");
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.fill = GridBagConstraints.NONE;
		gridBagConstraints10.gridheight = 1;
		gridBagConstraints10.gridwidth = 1;
		gridBagConstraints10.gridx = 6;
		gridBagConstraints10.gridy = 1;
		gridBagConstraints10.ipadx = 0;
		gridBagConstraints10.ipady = 0;
		gridBagConstraints10.weightx = 0;
		gridBagConstraints10.weighty = 0;
		gridBagConstraints10.insets.bottom = 0;
		gridBagConstraints10.insets.left = 0;
		gridBagConstraints10.insets.right = 6;
		gridBagConstraints10.insets.top = 0;
		add(jTFDesc, gridBagConstraints10);
		GridBagConstraints gridBagConstraints11;

		gridBagConstraints11 = new GridBagConstraints();
		// Built without an initial string, unlike the other fields. An empty field results either
		// way.
		jTFVal = new JTextField();
		jTFVal.setName("DVAL");
		jTFVal.setColumns(12);
		jTFVal.setToolTipText("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription(
				"Valoración (euros)");
		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		gridBagConstraints11.fill = GridBagConstraints.NONE;
		gridBagConstraints11.gridheight = 1;
		gridBagConstraints11.gridwidth = 1;
		gridBagConstraints11.gridx = 7;
		gridBagConstraints11.gridy = 1;
		// The only component with internal padding. GridBagLayout adds these 10 pixels to the
		// width it takes from the field's 12-column size.
		gridBagConstraints11.ipadx = 10;
		gridBagConstraints11.ipady = 0;
		gridBagConstraints11.weightx = 0;
		gridBagConstraints11.weighty = 0;
		gridBagConstraints11.insets.bottom = 0;
		gridBagConstraints11.insets.left = 0;
		gridBagConstraints11.insets.right = 6;
		gridBagConstraints11.insets.top = 0;
		add(jTFVal, gridBagConstraints11);
		GridBagConstraints gridBagConstraints12;

		gridBagConstraints12 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(3, false, false);
		jTPtextpane6.setName("textpane6");
		// Default index. If ponIndice is never called, cargar parses 2 and takes the else branch.
		jTPtextpane6.setText("2");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridheight = 1;
		gridBagConstraints12.gridwidth = 1;
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.gridy = 1;
		gridBagConstraints12.ipadx = 0;
		gridBagConstraints12.ipady = 0;
		gridBagConstraints12.weightx = 0;
		gridBagConstraints12.weighty = 0;
		gridBagConstraints12.insets.bottom = 0;
		gridBagConstraints12.insets.left = 0;
		gridBagConstraints12.insets.right = 0;
		gridBagConstraints12.insets.top = 0;
		add(jTPtextpane6, gridBagConstraints12);

	}

	/**
	 * Carga en los componentes los valores de las variables obtenidos del motor
	 * de reglas.
	 */
	@Override
	public boolean cargar() {
		// Surrounding blanks are trimmed before parsing. An empty or non-numeric index throws
		// NumberFormatException, which this method does not catch. For example, " 1 " gives 1,
		// moving to element 1 and setting DEPI's state to 255, while "3" sets 254.
		final int indice = Integer.parseInt(this.jTPtextpane6.getText().trim());
		// The engine is positioned and DEPI's state set before mlComponentes.cargar runs, so the
		// load follows both steps. Reordering these calls changes what state the load sees.
		Aplicacion.getMotorReglas().move("DBIENES/DATO", indice);
		if (indice == 1) {
			Aplicacion.getMotorReglas().establecerEstado("DEPI", 255);
		} else {
			Aplicacion.getMotorReglas().establecerEstado("DEPI", 254);
		}
		// The load result is kept before tieneContenido is called, so the returned value is the
		// result of loading, not whether the row has data.
		final boolean cargado = mlComponentes.cargar();
		// Only refreshes the inherited has-data flag. Its return value is not used here.
		this.tieneContenido();
		return cargado;
	}

	/**
	 * No-op: no component receives focus when the panel opens.
	 */
	@Override
	public void setInitialFocus() {

	}

	/**
	 * No-op: nothing is reset to initial values here.
	 */
	@Override
	public void restaurarValoresIniciales() {

	}

	/**
	 * No-op: the panel releases nothing itself.
	 */
	@Override
	public void liberaRecursos() {

	}

	/**
	 * Devuelve la ra&iacute;z de la lista de componentes.
	 */
	public String raiz() {
		// Delegates to the component list bound to this panel in the constructor.
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		// The panel's error state is exactly the component list's. The panel adds no checks of its
		// own.
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		// The list's answer is stored in the inherited flag and then read back, so later
		// isTieneDatos calls agree with this return value until the next refresh.
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}

}
