/*
 * Builds one repeatable Swing row for entering a property under the "C2" prefix. The row holds a
 * fixed "Bien" label, a row index, an epigraph launcher field, and text fields for key, cadastral
 * reference, location and valuation, with a row of titles above them. The constructor lays out the
 * components, attaches the epigraph dialog and sets help topics, then registers the panel with the
 * document control, the listener helper and its component list, in that order. Loading reads the
 * row index, pushes it to the rule engine as C2BIENES/DATO and switches the C2EPI state before the
 * component list loads its own values. Root, error and content queries go to that same component
 * list.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgC2BienInmueble;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Row panel that the constructor marks as a repeated entry with setEsRepeticion(true); ponIndice
 * lets the owner number each copy, and ocultarTitulos lets it collapse the title row.
 */
public final class JPanelC2BienInmueble extends JPanelPatrimonio implements
		AEATcontenedores {
	private static final long serialVersionUID = 4243402797604916363L;
	/**
	 * Component list created with the rule engine. The constructor binds it to this panel with
	 * contenedor(this), and cargar, raiz, getError and tieneContenido all delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Non-editable text panes: 0 is the "Bien" label, 1 to 5 are the column titles in grid row 0,
	 * and 6 holds the row index that cargar parses as an integer.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	/**
	 * Launcher field for the epigraph. A JDlgC2BienInmueble dialog is attached only when the
	 * constructor gets redef 0, and getTITD/setTITD read and write its inner text field.
	 */
	private AEATLanzaVentana lvEpig;
	private JTextField jTFClave;
	private JTextField jTFSitu;
	private JTextField jTFRefCat;
	private JTextField jTFVal;

	/**************************************************************************
	 * Default Constructor
	 *************************************************************************/
	public JPanelC2BienInmueble() {
		// No engine and redef 0, so this path does create the epigraph dialog.
		this(null, 0);
	}

	/**************************************************************************
	 * Constructor con motor; los dialogos solo se crean si redef es 0
	 *************************************************************************/
	public JPanelC2BienInmueble(IMotor motor, int redef) {

		// The engine and the "C2" prefix are set before initComponents. initComponents must run
		// before initDlg and establecerAyuda, because it creates lvEpig and the text fields they
		// use.
		setMotor(motor);
		setmPrefijo("C2");
		initComponents();
		setSize(783, 420);
		// A RuntimeException from dialog creation or help setup is only logged, so the
		// registration steps below still run.
		try {
			if (redef == 0) {
				// Crea los dialogos
				JDlgC2BienInmueble c2epi = new JDlgC2BienInmueble();
				lvEpig.initDlg(new Object[] { c2epi });
			}
			establecerAyuda();
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contructor", e);
		}
		// Registration runs last, once every component exists, so the document control, the
		// listeners and the component list all see the finished panel.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsRepeticion(true);
	}

	/**
	 * Only the help topics are reapplied; the label and title texts are literals set once in
	 * initComponents and are not changed here.
	 */
	public void traducirPanel() {
		establecerAyuda();
	}

	public void establecerAyuda() {
		// All five input components get the same help key. An exception on any lookup skips the
		// remaining assignments and initHelp, and it is logged at info level only.
		try {
			lvEpig
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales"));
			jTFClave
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales"));
			jTFSitu
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales"));
			jTFRefCat
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales"));
			jTFVal
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales"));

			// Reached only after all five help topics have been set.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}

	}

	/**
	 * The index pane is sized from a scratch pane holding "99 ", so it gets the same width for any
	 * one- or two-digit index, whatever text is actually shown.
	 */
	public void ponIndice(String indice) {
		// cargar later trims this text and parses it with Integer.parseInt, so a non-numeric index
		// makes loading throw NumberFormatException.
		jTPtextpane6.setText(indice);
		JTextPane valoTamanno = new JTextPane();
		valoTamanno.setText("99 ");
		jTPtextpane6.setPreferredSize(valoTamanno.getPreferredSize());
	}

	public void ocultarTitulos(boolean ocultar) {
		// With false nothing changes; titles hidden by an earlier call are not restored here.
		if (ocultar) {
			JTextPane[] textPanesTitulos = new JTextPane[] { jTPtextpane1,
					jTPtextpane2, jTPtextpane3, jTPtextpane4, jTPtextpane5 };
			for (int i = 0; i < textPanesTitulos.length; i++) {
				// A scratch pane with the same text gives the title's natural width. Keeping that
				// width with height 0 collapses the title row while the columns below stay
				// aligned.
				JTextPane valoTamanno = new JTextPane();
				valoTamanno.setText(textPanesTitulos[i].getText());
				textPanesTitulos[i].setPreferredSize(new Dimension(valoTamanno
						.getPreferredSize().width, 0));
			}

			// Each title is set again to its current width with height 0, reading the width only
			// after a null check on getPreferredSize.
			if (null != jTPtextpane1.getPreferredSize())
				jTPtextpane1.setPreferredSize(new Dimension(jTPtextpane1
						.getPreferredSize().width, 0));
			if (null != jTPtextpane2.getPreferredSize())
				jTPtextpane2.setPreferredSize(new Dimension(jTPtextpane2
						.getPreferredSize().width, 0));
			if (null != jTPtextpane3.getPreferredSize())
				jTPtextpane3.setPreferredSize(new Dimension(jTPtextpane3
						.getPreferredSize().width, 0));
			if (null != jTPtextpane4.getPreferredSize())
				jTPtextpane4.setPreferredSize(new Dimension(jTPtextpane4
						.getPreferredSize().width, 0));
			if (null != jTPtextpane5.getPreferredSize())
				jTPtextpane5.setPreferredSize(new Dimension(jTPtextpane5
						.getPreferredSize().width, 0));

		}
	}

	/**
	 * Returns the text of the launcher's inner text field, which carries the epigraph value.
	 */
	public String getTITD() {
		return lvEpig.texto().getText();
	}

	public void setTITD(String titd) {
		lvEpig.texto().setText(titd);
	}

	/**************************************************************************
	 * Inicializa Componentes
	 *************************************************************************/
	public void initComponents() {

		// A fresh GridBagConstraints is built for each component, so no setting carries over from
		// the previous one.
		java.awt.GridBagConstraints gridBagConstraints;

		setName("Bien no exento@JPanelC2BienInmueble");

		// Layout and behaviour hints stored as string client properties on the panel itself.
		this.putClientProperty("tamx", "10");
		this.putClientProperty("tamy", "2");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "4");
		this.putClientProperty("indText", "6");
		setLayout(new java.awt.GridBagLayout());

		// Grid plan: row 0 holds the titles at columns 2, 4, 5, 6 and 7. Row 1 holds "Bien" at 0,
		// the index at 1, and the inputs under their titles at 2, 4, 5, 6 and 7. Column 3 stays
		// empty.
		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Bien");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane0, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Epígrafe\n IAE");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Clave\n (*)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Referencia catastral");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4
				.setText("Situación del inmueble \n(vía pública, número, municipio y provincia)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane4, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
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

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane5, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		// The launcher's name C2EPI is the same key that cargar uses to set a state on the rule
		// engine.
		lvEpig = new AEATLVIrpf(true);
		lvEpig.setName("C2EPI");
		lvEpig.setColumns(10);
		lvEpig.setToolTipText("Epígrafe IAE");
		lvEpig.getAccessibleContext().setAccessibleName("Epígrafe IAE");
		lvEpig.getAccessibleContext().setAccessibleDescription("Epígrafe IAE");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(lvEpig, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTFClave = new JTextField("");
		// The input components are named with the C2 prefix set in the constructor: C2CL, C2RC,
		// C2SIT and C2VAL.
		jTFClave.setName("C2CL");
		jTFClave.setColumns(2);
		jTFClave.setToolTipText("Clave(*)");
		jTFClave.getAccessibleContext().setAccessibleName("Clave(*)");
		jTFClave.getAccessibleContext().setAccessibleDescription("Clave(*)");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTFClave, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("C2RC");
		jTFRefCat.setColumns(21);
		jTFRefCat.setToolTipText("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleName(
				"Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleDescription(
				"Referencia catastral");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTFRefCat, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTFSitu = new JTextField("");
		jTFSitu.setName("C2SIT");
		jTFSitu.setColumns(34);
		jTFSitu.setToolTipText("Situación del inmueble (municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleName(
				"Situación del inmueble (municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleDescription(
				"Situación del inmueble (municipio y provincia)");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTFSitu, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTFVal = new JTextField();
		jTFVal.setName("C2VAL");
		jTFVal.setColumns(13);
		jTFVal.setToolTipText("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription(
				"Valoración (euros)");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		// ipadx 10 makes the valuation field 10 pixels wider than its 13-column preferred width.
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 6;
		gridBagConstraints.insets.top = 0;
		add(jTFVal, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(3, false, false);
		jTPtextpane6.setName("textpane6");
		// Default index, shown until ponIndice replaces it.
		jTPtextpane6.setText("2");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane6, gridBagConstraints);
	}

	public boolean cargar() {
		// C2BIENES/DATO
		boolean cargado = true;
		// Example: text "1 " trims to 1, is moved to C2BIENES/DATO, and C2EPI gets state 255. Text
		// "2" gives state 254, as does any value other than 1.
		int valor = Integer.parseInt(jTPtextpane6.getText().trim());
		// The index reaches the engine before the component list loads.
		Aplicacion.getMotorReglas().move("C2BIENES/DATO", valor);
		// Establecer estado del motor de reglas
		if (valor == 1)
			Aplicacion.getMotorReglas().establecerEstado("C2EPI", 255);
		else
			Aplicacion.getMotorReglas().establecerEstado("C2EPI", 254);

		// cargado starts true, so the result is exactly what the component list's load returns.
		cargado &= mlComponentes.cargar();
		// Refreshes the has-data flag after loading; its return value is not used here.
		tieneContenido();
		return cargado;
	}

	/**
	 * Este panel no establece ningun foco inicial.
	 */
	public void setInitialFocus() {
	}

	/**
	 * Este panel no restaura ningun valor inicial.
	 */
	public void restaurarValoresIniciales() {
	}

	/**
	 * Este panel no tiene recursos que liberar.
	 */
	public void liberaRecursos() {

	}

	/**
	 * Invoca al mLComponentes de raiz.
	 * @return el nombre de la raiz de los componentes para este panel
	 */
	public String raiz() {
		// The root name comes entirely from the component list bound in the constructor.
		return mlComponentes.raiz();
	}

	/**
	 * Invoca al mlComponentes de getError.
	 * @return si se ha producido un error en los componentes del panel
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}
	
	/**
	 * Devuelve la indicación de si el modelo del panel tiene información relevante.
	 * 
	 * @return boolean 
	 */
	public boolean tieneContenido(){
		// Stores the component list's answer in the inherited flag and returns the flag read back,
		// so this result and isTieneDatos always agree.
		setTieneDatos(mlComponentes.tieneContenido()); 
		return isTieneDatos();
	}

}
