/*
 * Builds and drives a Swing panel for editing the list of records that the rules engine holds
 * under the path MDERECHOS/DATO. A row of editable fields and two combo boxes shows the current
 * record, and a table below lists all records. An AEATGestorConMotor keeps the current position in
 * the engine, and an AEATtabla mirrors that position in the JTable, so the navigation methods move
 * the gestor first and then point the table at the position it reports. Before leaving a record,
 * avanzar, retroceder, primera, ultima, nueva (when hay(1) holds) and table clicks run
 * ValidacionesComun.validaM, and they stay put if it fails. The combos are filled from the local
 * database tables CLAVSITE and DERECHOE, and cargar and cambiaBotones call each other, with the
 * bVienedeCargar flag stopping the loop after one round.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATGestorConMotor;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontgestor;
import es.selbezo.papa.componentes.AEATgestorComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.AEATtabla;
import es.selbezo.papa.componentes.JAEATToolBar;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.componentes.ObjetoCombo;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * 
 * Panel gestion datos para MDERECHOS/DATO
 *         
 */
public final class JDlgMDerechoReal extends JPanel implements AEATcontgestor,
		Lanzable, iPanelGestor {
	static final long serialVersionUID =0;

	/**
	 * Holds the current position in the MDERECHOS/DATO records. The table, the toolbar and every
	 * navigation method in this class read or move it.
	 */
	private AEATgestorComponentes mgComponentes; // gestor de componentes

	/**
	 * Binds the JTable to five field names and keeps its selected row in step with mgComponentes.
	 * It is only built after initialize has run, so it is still null while the layout is being
	 * made.
	 */
	private AEATtabla mTComponentes; // gestor de la tabla

	/**
	 * Set by cargar just before it calls cambiaBotones, so that cambiaBotones clears the flag
	 * instead of calling cargar again. Without it the two methods would call each other without
	 * end.
	 */
	private boolean bVienedeCargar = false;

	private JAEATToolBar toolBar; // barra de pulsadores

	/**
	 * Local database connection read by rellenarCombos. The constructor replaces it with a fresh
	 * instance that it connects itself before the combos are filled.
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal(); // conexion con
																// la base de
																// datos local
																// par acargar
																// algunos
																// combos

	private static final int MAXIMO = Constantes.getMaximoMderechos(); // maximo
																		// de
																		// registros
																		// para
																		// MDERECHOS

	private JTable table;

	private JScrollPane scrollPane;

	private AEATJTextPane jTPtextpaneComun;

	/**
	 * Combo named MCLDLG, filled from DERECHOE, with a blank entry first.
	 */
	private javax.swing.JComboBox jCBMCLDLG;

	private JTextField jTFXDLG;

	private JTextField jTFMRCDLG;

	private JTextField jTFMDESDLG;

	private JTextField jTFMVALBDLG;

	private JTextField jTFMVALDLG;

	private JTextPaneRaya jTPtextpane6;

	/**
	 * Combo named MCLSITDLG, filled from CLAVSITE sorted by SITUACION, also with a blank entry
	 * first.
	 */
	private javax.swing.JComboBox jCBCLSIT;

	private JTextPaneRaya jTPtextpane0;

	private JTextPaneRaya jTPtextpane00;

	private JTextPaneRaya jTPtextpane1;

	private JTextPaneRaya jTPtextpane2;

	private JTextPaneRaya jTPtextpane3;

	private JTextPaneRaya jTPtextpane4;

	public JDlgMDerechoReal() {
		super();
		mAccesoLocal = null;
		// The gestor is bound to the shared engine and capped at MAXIMO before initialize runs,
		// because initResComponents passes mgComponentes to the toolbar; if the gestor were
		// created later, the toolbar would receive null.
		mgComponentes = new AEATGestorConMotor("MDERECHOS/DATO", Aplicacion
				.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO, true);
		// Must come before the listeners below: initialize creates table through getScrollPane and
		// getTable, and until then table is null.
		initialize();
		try {
			// A mouse release or a key release can both change the selected row, so each one
			// rechecks whether the selection has left the current record.
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					validaCambioRegistro();
				}
			});
			table.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					validaCambioRegistro();
				}
			});
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		try {
			// In order, these names give the data field behind each table column.
			String nombres[] = { "MCLDLG", "MRCDLG", "MDESDLG", "MVALBDLG",
					"MVALDLG" };
			mTComponentes = new AEATtabla(table, nombres,
					getCabeceraTraducida());
			// Connects the table to the same gestor that the navigation methods move.
			mTComponentes.gestor(mgComponentes);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		mAccesoLocal = null;
		try {
			// The combos need an open local connection. If connecting fails, the exception is
			// logged, rellenarCombos is skipped and both combos stay empty.
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}
			rellenarCombos();

		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(
					"Error al rellenar los combos[" + ex.toString() + "]");
		}
		// These calls run after initialize and after the combos are filled, so every field and
		// combo is already on the panel when the panel is passed in.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mgComponentes.contenedor(this);
		AEATHerramientas.setmIndComponente(0);
		// Translation runs last, once all components exist, under the same JDlgMDerechoReal prefix
		// as the resource keys read in this class.
		AEATHerramientas.traducir(this, "JDlgMDerechoReal", Aplicacion
				.getmResource());
	}

	/**
	 * The comparison treats the gestor's position as one-based and JTable rows as zero-based, so
	 * row r matches position r+1. For example, at position 3 a click on row 2 gives 3 == 3 and
	 * returns at once. A click on row 4 gives 3 != 5, so the current record is validated. On
	 * failure, both gestor and table are sent back to position 3, which undoes the new selection.
	 */
	protected void validaCambioRegistro() {

		int p = mgComponentes.posicion();
		if (p == (table.getSelectedRow() + 1)) {
			return;
		}
		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (!v.validaM()) {
			mgComponentes.irA(p);
			mTComponentes.irA(p);
		}

	}

	/**
	 * Reloads the toolbar title and the table headers from the current resource bundle, then
	 * handles the combos through rellenarCombosIdiomas.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString(
				"toolbar.derechoreal");
		mTComponentes.setMCabecera(getCabeceraTraducida());
		rellenarCombosIdiomas();
	}

	/**
	 * Fills each combo only while it is empty, so a repeat call adds no duplicates. Each combo
	 * first gets a blank ObjetoCombo, then one per row, pairing the CLAVE column with a
	 * description column. If a query fails, the exception is logged and the combo keeps the blank
	 * entry plus any rows already added.
	 */
	public void rellenarCombos() {
		ObjetoCombo objetocombo;
		String sClave;
		String sDescripcion;

		// The MCLDLG count is taken here. Only jCBCLSIT changes before this count is tested, so it
		// is still current at the test.
		int sw = jCBMCLDLG.getItemCount();
		if (jCBCLSIT.getItemCount() == 0) {
			sClave = "";
			sDescripcion = "";
			objetocombo = new ObjetoCombo(jCBCLSIT);
			objetocombo.setsClave(sClave);
			objetocombo.setsDescripcion(sDescripcion);
			jCBCLSIT.addItem(objetocombo);

			try {

				// Rows come sorted by SITUACION ascending, and that same column is used as the
				// description.
				ResultSet rs = mAccesoLocal.dameTabla("CLAVSITE", "",
						"SITUACION ASC");
				while (rs.next()) {
					sClave = rs.getString("CLAVE");
					sDescripcion = rs.getString("SITUACION");
					objetocombo = new ObjetoCombo(jCBCLSIT);
					objetocombo.setsClave(sClave);
					objetocombo.setsDescripcion(sDescripcion);
					jCBCLSIT.addItem(objetocombo);
				}
				rs.close();

			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			}
		}

		if (sw == 0) {
			sClave = "";
			sDescripcion = "";
			objetocombo = new ObjetoCombo(jCBMCLDLG);
			objetocombo.setsClave(sClave);
			objetocombo.setsDescripcion(sDescripcion);
			jCBMCLDLG.addItem(objetocombo);

			try {

				// No filter and no order are given, so items follow the order the database returns
				// them in. The description comes from DESCRIPC.
				ResultSet rs = mAccesoLocal.dameTabla("DERECHOE", "", "");
				while (rs.next()) {
					sClave = rs.getString("CLAVE");
					sDescripcion = rs.getString("DESCRIPC");
					objetocombo = new ObjetoCombo(jCBMCLDLG);
					objetocombo.setsClave(sClave);
					objetocombo.setsDescripcion(sDescripcion);
					jCBMCLDLG.addItem(objetocombo);
				}
				rs.close();

			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			}
		}

	}

	/**
	 * Saves the engine's position in MDERECHOS/DATO before refilling the combos and moves back to
	 * it afterwards. Whatever rellenarCombos does, the engine ends on the record it started on.
	 */
	public void rellenarCombosIdiomas() {
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long pos = motorReglas.getPosicion("MDERECHOS/DATO");
		rellenarCombos();
		motorReglas.move("MDERECHOS/DATO", pos);
	}

	/**
	 * The six header texts come from the keys JDlgMDerechoReal.col1 to col6. They are read on each
	 * call, so they follow the current bundle.
	 */
	private String[] getCabeceraTraducida() {
		return new String[] {
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col1"),
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col2"),
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col3"),
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col4"),
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col5"),
				Aplicacion.getmResource().getString(
						"JDlgMDerechoReal.col6") };
	}

	/**
	 * Builds the toolbar from the translated title, this panel and the gestor, and places it on
	 * grid row 1 across all columns with a 10-pixel margin on every side. A failure is logged and
	 * leaves toolBar unset.
	 */
	private void initResComponents() {
		try {
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
					"toolbar.derechoreal"), this, mgComponentes);
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.insets = new Insets(10, 10, 10, 10);
			add(toolBar.getToolBar(), c);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
	}

	/**
	 * Lays the panel out on a GridBagLayout. The toolbar sits on row 1. A heading and the MXDLG
	 * field sit on row 2. Column labels sit on row 3, with the shared text pane at column 0. The
	 * inputs sit on row 4 in columns 1, 2, 3, 5, 6 and 7, each under its label. The table's scroll
	 * pane sits on row 7.
	 */
	private void initialize() {
		String titulo = Aplicacion.getmResource().getString(
				"JDlgMDerechoReal.titu");
		setName(titulo + "@" + getClass().getSimpleName());
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());
		GridBagConstraints gridBagConstraintsA0;
		gridBagConstraintsA0 = new GridBagConstraints();
		jTPtextpane00 = new JTextPaneRaya();
		jTPtextpane00.setFormato(0, false, false);
		jTPtextpane00.setName("textpane00");
		jTPtextpane00.setText("Marque X en caso de derechos reales sobre inmuebles");
		jTPtextpane00.setEditable(false);
		jTPtextpane00.setFocusCycleRoot(false);
		jTPtextpane00.setFocusable(false);
		jTPtextpane00.setRequestFocusEnabled(false);
		jTPtextpane00.setOpaque(false);
		jTPtextpane00.setVerifyInputWhenFocusTarget(false);

		gridBagConstraintsA0.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraintsA0.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsA0.gridheight = 1;
		gridBagConstraintsA0.gridwidth = 3;
		gridBagConstraintsA0.gridx = 1;
		gridBagConstraintsA0.gridy = 2;
		gridBagConstraintsA0.ipadx = 0;
		gridBagConstraintsA0.ipady = 0;
		gridBagConstraintsA0.weightx = 0.0;
		gridBagConstraintsA0.weighty = 0.0;
		gridBagConstraintsA0.insets.bottom = 0;
		gridBagConstraintsA0.insets.left = 0;
		gridBagConstraintsA0.insets.right = 10;
		gridBagConstraintsA0.insets.top = 0;

		add(jTPtextpane00, gridBagConstraintsA0);

		GridBagConstraints gridBagConstraintsB1;
		gridBagConstraintsB1 = new GridBagConstraints();
		jTFXDLG = new JTextField("");
		// Component names tie the inputs to data. MCLDLG, MRCDLG, MDESDLG, MVALBDLG and MVALDLG
		// reappear as the table's field list and as the partidas cleared in borrar. MXDLG and
		// MCLSITDLG appear in neither.
		jTFXDLG.setName("MXDLG");
		jTFXDLG.setColumns(2);
		jTFXDLG.setToolTipText("Marque X en caso de derechos reales sobre inmuebles");
		jTFXDLG.getAccessibleContext().setAccessibleName("Marque X en caso de derechos reales sobre inmuebles");
		jTFXDLG.getAccessibleContext().setAccessibleDescription("Marque X en caso de derechos reales sobre inmuebles");
		gridBagConstraintsB1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsB1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsB1.gridheight = 1;
		gridBagConstraintsB1.gridwidth = 2;
		gridBagConstraintsB1.gridx = 4;
		gridBagConstraintsB1.gridy = 2;
		gridBagConstraintsB1.ipadx = 0;
		gridBagConstraintsB1.ipady = 0;
		gridBagConstraintsB1.weightx = 0.0;
		gridBagConstraintsB1.weighty = 0.0;
		gridBagConstraintsB1.insets.bottom = 0;
		gridBagConstraintsB1.insets.left = 0;
		gridBagConstraintsB1.insets.right = 10;
		gridBagConstraintsB1.insets.top = 0;

		add(jTFXDLG, gridBagConstraintsB1);

		GridBagConstraints gridBagConstraints0;
		gridBagConstraints0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Clave");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints0.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints0.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints0.gridheight = 1;
		gridBagConstraints0.gridwidth = 1;
		gridBagConstraints0.gridx = 1;
		gridBagConstraints0.gridy = 3;
		gridBagConstraints0.ipadx = 0;
		gridBagConstraints0.ipady = 0;
		gridBagConstraints0.weightx = 0.0;
		gridBagConstraints0.weighty = 0.0;
		gridBagConstraints0.insets.bottom = 0;
		gridBagConstraints0.insets.left = 0;
		gridBagConstraints0.insets.right = 10;
		gridBagConstraints0.insets.top = 0;

		add(jTPtextpane0, gridBagConstraints0);

		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Referencia catastral");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0;
		gridBagConstraints1.weighty = 0.0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 10;
		gridBagConstraints1.insets.top = 0;

		add(jTPtextpane1, gridBagConstraints1);

		GridBagConstraints gridBagConstraints2;
		gridBagConstraints2 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Descripción / Situación del bien");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 5;
		gridBagConstraints2.gridy = 3;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 10;
		gridBagConstraints2.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints2);

		GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Valor del bien (euros)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 6;
		gridBagConstraints3.gridy = 3;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0.0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 10;
		gridBagConstraints3.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints3);

		GridBagConstraints gridBagConstraints4;
		gridBagConstraints4 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Valor del derecho (euros)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 7;
		gridBagConstraints4.gridy = 3;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 10;
		gridBagConstraints4.insets.top = 0;
		add(jTPtextpane4, gridBagConstraints4);

		GridBagConstraints gridBagConstraintsC1;
		gridBagConstraintsC1 = new GridBagConstraints();
		jCBMCLDLG = new JComboBox();
		jCBMCLDLG.setName("MCLDLG");
		// With a prototype value, Swing sizes the combo to the width of three characters instead
		// of measuring its longest item.
		jCBMCLDLG.setPrototypeDisplayValue("XXX");
		jCBMCLDLG.setToolTipText("Clave");
		jCBMCLDLG.getAccessibleContext().setAccessibleName("Clave");
		jCBMCLDLG.getAccessibleContext().setAccessibleDescription("Clave");
		gridBagConstraintsC1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraintsC1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsC1.gridheight = 1;
		gridBagConstraintsC1.gridwidth = 1;
		gridBagConstraintsC1.gridx = 1;
		gridBagConstraintsC1.gridy = 4;
		gridBagConstraintsC1.ipadx = 0;
		gridBagConstraintsC1.ipady = 0;
		gridBagConstraintsC1.weightx = 0.0;
		gridBagConstraintsC1.weighty = 0.0;
		gridBagConstraintsC1.insets.bottom = 0;
		gridBagConstraintsC1.insets.left = 0;
		gridBagConstraintsC1.insets.right = 10;
		gridBagConstraintsC1.insets.top = 0;

		add(jCBMCLDLG, gridBagConstraintsC1);

		GridBagConstraints gridBagConstraintsD1;
		gridBagConstraintsD1 = new GridBagConstraints();
		jTFMRCDLG = new JTextField("");
		jTFMRCDLG.setName("MRCDLG");
		jTFMRCDLG.setColumns(20);
		jTFMRCDLG.setToolTipText("Referencia catastral (en caso de derechos reales sobre inmuebles)");
		jTFMRCDLG.getAccessibleContext().setAccessibleName("Referencia catastral (en caso de derechos reales sobre inmuebles)");
		jTFMRCDLG.getAccessibleContext().setAccessibleDescription("Referencia catastral (en caso de derechos reales sobre inmuebles)");
		gridBagConstraintsD1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsD1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsD1.gridheight = 1;
		gridBagConstraintsD1.gridwidth = 1;
		gridBagConstraintsD1.gridx = 3;
		gridBagConstraintsD1.gridy = 4;
		gridBagConstraintsD1.ipadx = 0;
		gridBagConstraintsD1.ipady = 0;
		gridBagConstraintsD1.weightx = 0.0;
		gridBagConstraintsD1.weighty = 0.0;
		gridBagConstraintsD1.insets.bottom = 0;
		gridBagConstraintsD1.insets.left = 0;
		gridBagConstraintsD1.insets.right = 10;
		gridBagConstraintsD1.insets.top = 0;
		add(jTFMRCDLG, gridBagConstraintsD1);

		GridBagConstraints gridBagConstraintsE1;
		gridBagConstraintsE1 = new GridBagConstraints();
		jTFMDESDLG = new JTextField();
		jTFMDESDLG.setName("MDESDLG");
		jTFMDESDLG.setColumns(21);
		jTFMDESDLG.setToolTipText("Descripción / Situación del bien");
		jTFMDESDLG.getAccessibleContext().setAccessibleName("Descripción / Situación del bien");
		jTFMDESDLG.getAccessibleContext().setAccessibleDescription("Descripción / Situación del bien");
		gridBagConstraintsE1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsE1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsE1.gridheight = 1;
		gridBagConstraintsE1.gridwidth = 1;
		gridBagConstraintsE1.gridx = 5;
		gridBagConstraintsE1.gridy = 4;
		gridBagConstraintsE1.ipadx = 10;
		gridBagConstraintsE1.ipady = 0;
		gridBagConstraintsE1.weightx = 0.0;
		gridBagConstraintsE1.weighty = 0.0;
		gridBagConstraintsE1.insets.bottom = 0;
		gridBagConstraintsE1.insets.left = 0;
		gridBagConstraintsE1.insets.right = 10;
		gridBagConstraintsE1.insets.top = 0;
		add(jTFMDESDLG, gridBagConstraintsE1);

		GridBagConstraints gridBagConstraintsF1;
		gridBagConstraintsF1 = new GridBagConstraints();
		jTFMVALBDLG = new JTextField("");
		jTFMVALBDLG.setName("MVALBDLG");
		jTFMVALBDLG.setColumns(13);
		jTFMVALBDLG.setToolTipText("Valor del bien (euros)");
		jTFMVALBDLG.getAccessibleContext().setAccessibleName("Valor del bien (euros)");
		jTFMVALBDLG.getAccessibleContext().setAccessibleDescription("Valor del bien (euros)");
		gridBagConstraintsF1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsF1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsF1.gridheight = 1;
		gridBagConstraintsF1.gridwidth = 1;
		gridBagConstraintsF1.gridx = 6;
		gridBagConstraintsF1.gridy = 4;
		gridBagConstraintsF1.ipadx = 0;
		gridBagConstraintsF1.ipady = 0;
		gridBagConstraintsF1.weightx = 0.0;
		gridBagConstraintsF1.weighty = 0.0;
		gridBagConstraintsF1.insets.bottom = 0;
		gridBagConstraintsF1.insets.left = 0;
		gridBagConstraintsF1.insets.right = 10;
		gridBagConstraintsF1.insets.top = 0;
		add(jTFMVALBDLG, gridBagConstraintsF1);

		GridBagConstraints gridBagConstraintsG1;
		gridBagConstraintsG1 = new GridBagConstraints();
		jTFMVALDLG = new JTextField();
		jTFMVALDLG.setName("MVALDLG");
		jTFMVALDLG.setColumns(13);
		jTFMVALDLG.setToolTipText("Valor del derecho (euros)");
		jTFMVALDLG.getAccessibleContext().setAccessibleName("Valor del derecho (euros)");
		jTFMVALDLG.getAccessibleContext().setAccessibleDescription("Valor del derecho (euros)");
		gridBagConstraintsG1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsG1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsG1.gridheight = 1;
		gridBagConstraintsG1.gridwidth = 1;
		gridBagConstraintsG1.gridx = 7;
		gridBagConstraintsG1.gridy = 4;
		gridBagConstraintsG1.ipadx = 10;
		gridBagConstraintsG1.ipady = 0;
		gridBagConstraintsG1.weightx = 0.0;
		gridBagConstraintsG1.weighty = 0.0;
		gridBagConstraintsG1.insets.bottom = 0;
		gridBagConstraintsG1.insets.left = 0;
		gridBagConstraintsG1.insets.right = 10;
		gridBagConstraintsG1.insets.top = 0;
		add(jTFMVALDLG, gridBagConstraintsG1);

		GridBagConstraints gridBagConstraintsC0;
		gridBagConstraintsC0 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false);
		jTPtextpane6.setName("textpane1");
		jTPtextpane6.setText("Situación\n (clave)");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);

		gridBagConstraintsC0.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsC0.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraintsC0.gridheight = 1;
		gridBagConstraintsC0.gridwidth = 1;
		gridBagConstraintsC0.gridx = 2;
		gridBagConstraintsC0.gridy = 3;
		gridBagConstraintsC0.ipadx = 0;
		gridBagConstraintsC0.ipady = 0;
		gridBagConstraintsC0.weightx = 0.0;
		gridBagConstraintsC0.weighty = 0.0;
		gridBagConstraintsC0.insets.bottom = 0;
		gridBagConstraintsC0.insets.left = 0;
		gridBagConstraintsC0.insets.right = 0;
		gridBagConstraintsC0.insets.top = 0;

		add(jTPtextpane6, gridBagConstraintsC0);

		GridBagConstraints gridBagConstraintsE0;
		gridBagConstraintsE0 = new GridBagConstraints();
		jCBCLSIT = new JComboBox();
		jCBCLSIT.setName("MCLSITDLG");
		jCBCLSIT.setToolTipText("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleName("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleDescription("Situación (clave)");
		gridBagConstraintsE0.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsE0.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsE0.gridheight = 1;
		gridBagConstraintsE0.gridwidth = 1;
		gridBagConstraintsE0.gridx = 2;
		gridBagConstraintsE0.gridy = 4;
		gridBagConstraintsE0.ipadx = 10;
		gridBagConstraintsE0.ipady = 0;
		gridBagConstraintsE0.weightx = 0.0;
		gridBagConstraintsE0.weighty = 0.0;
		gridBagConstraintsE0.insets.bottom = 0;
		gridBagConstraintsE0.insets.left = 0;
		gridBagConstraintsE0.insets.right = 15;
		gridBagConstraintsE0.insets.top = 0;
		add(jCBCLSIT, gridBagConstraintsE0);

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(30,0,0,0);
        gridBagConstraints5.gridy = 7;
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;

        // The scroll pane spans every column from x 0, with 30 pixels of space above it. Calling
        // getScrollPane here also creates table.
        add(getScrollPane(),gridBagConstraints5);
		// Runs after the fields are placed. It needs mgComponentes, which the constructor has
		// already set.
		initResComponents();
		GridBagConstraints gridBagConstraintsX0 = new GridBagConstraints();
        jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);
    	jTPtextpaneComun.setText(0, "");
    	jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
    	jTPtextpaneComun.setFocusCycleRoot(false);
    	jTPtextpaneComun.setFocusable(false);
    	jTPtextpaneComun.setFormato(0,3,false,false);
        gridBagConstraintsX0.insets = new Insets(0,20,0,0);
        gridBagConstraintsX0.gridy = 3;
        gridBagConstraintsX0.gridx = 0;
        gridBagConstraintsX0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsX0.fill = java.awt.GridBagConstraints.HORIZONTAL;

        add(jTPtextpaneComun,gridBagConstraintsX0);
	}

	/**
	 * Creates the scroll pane once around getTable, so the table exists once this returns. Later
	 * calls return the same instance.
	 */
	protected JScrollPane getScrollPane() {
		if(scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * Creates the JTable once, with a preferred viewport of 500 by 200 pixels.
	 */
	protected JTable getTable() {
		if(table == null) {
			table = new JTable();
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}

	/**
	 * Reloads the table, then the gestor, and selects the gestor's position in the table unless
	 * that position is -1. It sets bVienedeCargar before calling cambiaBotones so that call does
	 * not re-enter cargar, then refreshes the toolbar's record counter. Returns the result of the
	 * gestor's cargar.
	 */
	public boolean cargar() {
		mTComponentes.cargar();
		boolean ret = mgComponentes.cargar();
		int pos = mgComponentes.posicion();
		if (pos != -1) {
			mTComponentes.irA(pos);
		}
		bVienedeCargar = true;
		cambiaBotones();
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());

		return ret;

	}

	/**
	 * Sets no focus itself. It only calls cambiaBotones, which runs cargar when the flag is clear.
	 */
	public void setInitialFocus() {
		
		cambiaBotones();
	}

	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * Steps back only if the current record passes validaM. A -1 from the gestor means no move and
	 * returns false. Any other result is selected in the table, after which cambiaBotones reloads
	 * through cargar. A failed validation also returns false.
	 */
	public boolean retroceder() {
		int ret = 0;
		boolean bRet = false;
		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (v.validaM()) {
			ret = mgComponentes.retroceder();
			if (ret != -1) {
				mTComponentes.irA(ret);
				cambiaBotones();
				bRet = true;
			} else
				bRet = false;
		}
		return bRet;

	}

	/**
	 * Works like retroceder, stepping forward instead. It returns false both when validation fails
	 * and when the gestor answers -1.
	 */
	public boolean avanzar() {
		int ret = 0;
		boolean bRet = false;

		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());

		if (v.validaM()) {
			ret = mgComponentes.avanzar();
			if (ret != -1) {
				mTComponentes.irA(ret);
				cambiaBotones();
				bRet = true;
			} else
				bRet = false;
		}
		return bRet;
	}

	/**
	 * Goes ahead only when confirmation message DEC008 returns 0. It blanks the five partidas in
	 * the engine, setting the three texts to empty and the two values to 0, before the gestor
	 * deletes the record. If the position afterwards is above 0, the table is reloaded and that
	 * row selected. Returns the gestor's result, or false when the message does not return 0.
	 */
	public boolean borrar() {
		IMotor motor = Aplicacion.getMotorReglas();
		int ret;
		boolean bRet;
		JMensajesProperties m = new JMensajesProperties("DEC008");
		if (m.muestraMensaje() == 0) {
			motor.establecerPartida("MCLDLG", "");
			motor.establecerPartida("MRCDLG", "");
			motor.establecerPartida("MDESDLG", "");
			motor.establecerPartida("MVALBDLG", 0);
			motor.establecerPartida("MVALDLG", 0);

			ret = 1;
			bRet = mgComponentes.borrar();

			int numeracion = mgComponentes.posicion();
			if (numeracion > 0) {
				mTComponentes.cargar();
				mTComponentes.irA(numeracion);
			}
			cambiaBotones();
		} else {
			bRet = false;
		}
		return bRet;
	}

	public void nueva() {
		// Turns the border of the dialog's first button on and off again, leaving it unpainted.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// A new record is added only when hay(1) is true and the current record passes validaM.
		// The new position is then selected in the reloaded table. cambiaBotones runs in every
		// case.
		if (mgComponentes.hay(1)) {
			ValidacionesComun v = new ValidacionesComun(Aplicacion
					.getMotorReglas());
			if (v.validaM()) {
				mgComponentes.nueva();
				int numeracion = mgComponentes.posicion();
				mTComponentes.cargar();
				mTComponentes.irA(numeracion);
			}
		}
		cambiaBotones();
	}

	/**
	 * Returns the gestor's record count. Called from outside with the flag clear, it runs cargar,
	 * which calls back here with the flag set; that inner call only clears the flag, so one
	 * outside call runs cargar exactly once.
	 */
	public int cambiaBotones() {
		/**
		 * cambia el estado de los botones
		 */
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// Read before cargar runs, so the count reflects the gestor before the reload.
		int i = mgComponentes.cuantas();
		if (!bVienedeCargar) {
			cargar();
		} else {
			bVienedeCargar = false;
		}
		return i;
	}

	/**
	 * Moves only the gestor, with no validation and without selecting the table row.
	 */
	public boolean irA(int pos) {
		return mgComponentes.irA(pos);
	}

	/**
	 * Validates, then moves the gestor to its first record and reloads through cargar, which
	 * selects that record in the table.
	 */
	public boolean primera() {
		int ret = -1;
		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (v.validaM()) {
			ret = mgComponentes.primera();
			cargar();
		}
		// If validaM() fails, ret stays -1 and false is returned, as for a -1 from the gestor.
		return (ret == -1 ? false : true);
	}

	/**
	 * Works like primera, but moves to the last record.
	 */
	public boolean ultima() {
		int ret = -1;
		ValidacionesComun v = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (v.validaM()) {
			ret = mgComponentes.ultima();
			cargar();
		}
		// As in primera(): a failed validation leaves ret at -1, so false is returned.
		return (ret == -1 ? false : true);
	}

	public void restaurarValoresIniciales() {

	}

	public void liberaRecursos() {

	}

	/**
	 * Passes on the gestor's error state unchanged.
	 */
	public boolean getError() {

		return mgComponentes.getError();
	}

	/**
	 * Passes on the gestor's answer unchanged.
	 */
	public boolean tieneContenido() {

		return mgComponentes.tieneContenido();
	}

	/**
	 * Returns null on every call.
	 */
	@Override
	public String devolucion() {

		return null;
	}

	/**
	 * Ignores every parameter and value passed in.
	 */
	@Override
	public void setParametro(String parametro, Object valor) {

		
	}

}
