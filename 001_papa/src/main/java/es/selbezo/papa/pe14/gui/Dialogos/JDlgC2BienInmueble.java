/*
 * Shows and edits a list of property records held by the rule engine under "C2BIENES/DATO":
 * epígrafe IAE, clave, situación (clave), referencia catastral, situación and valoración, with the
 * rows also listed in a table. The constructor builds the form, then ties the table, a gestor
 * bound to that engine path and two lookup combos together. The gestor owns the current record
 * position, and every navigation step copies that position to the table through irA. Moves between
 * records run ValidacionesComun.validaC2 first and stay on the current record when it fails.
 * cargar and cambiaBotones call each other, and the bVienedeCargar flag stops that recursion after
 * one round.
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

public final class JDlgC2BienInmueble extends JPanel implements AEATcontgestor,
		Lanzable, iPanelGestor {

	static final long serialVersionUID = 0;

	/**
	 * Gestor bound to "C2BIENES/DATO"; its position is one more than the table's row index
	 * (position 1 is row 0), and -1 means it has no position.
	 */
	private AEATgestorComponentes mgComponentes;

	/**
	 * Keeps the JTable in step with the gestor; it is built in the constructor after initialize
	 * has created the table.
	 */
	private AEATtabla mTComponentes = null;

	/**
	 * Set by cargar just before it calls cambiaBotones, so that cambiaBotones clears it instead of
	 * calling cargar again; it is false between calls.
	 */
	private boolean bVienedeCargar = false;

	private JScrollPane scrollPane;

	private JTable table;

	private JAEATToolBar toolBar;

	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();

	/**
	 * Record limit passed to the gestor in the constructor.
	 */
	private static final int MAXIMO = Constantes.getMaximoC2bienes();

	private JTextPaneRaya jTPtextpane0;

	private JTextPaneRaya jTPtextpane1;

	private JTextPaneRaya jTPtextpane2;

	private JTextPaneRaya jTPtextpane3;

	private JTextPaneRaya jTPtextpane4;

	private JTextField jTFEpig;

	private JComboBox jCBClave;

	private JTextField jTFRefCat;

	private JTextField jTFSitu;

	private JTextField jTFVal;

	private JTextPaneRaya jTPtextpane6;

	private JComboBox jCBCLSIT;

	private AEATJTextPane jTPtextpaneComun;

	public JDlgC2BienInmueble() {
		mAccesoLocal = null;

		// The gestor must exist before initialize, because initResComponents hands it to the
		// toolbar.
		mgComponentes = new AEATGestorConMotor("C2BIENES/DATO", Aplicacion
				.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO, true);

		// Creates every component, including the table through getScrollPane, so the listeners
		// below have a non-null table to attach to.
		initialize();

		try {
			// Clicking or using the keys in the table can change the selected row, so both events
			// check the move against the validation rules.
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

		} catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}

		try {
			// These are the names given to the five entry fields in initialize (epígrafe, clave,
			// referencia, situación, valoración); the same names are the engine entries that
			// borrar clears.
			String[] nombresVentana = { "C2EPIDLG", "C2CLDLG", "C2RCDLG",
					"C2SITDLG", "C2VALDLG" };

			mTComponentes = new AEATtabla(table, nombresVentana,
					getCabeceraTraducida());

			mTComponentes.gestor(mgComponentes);


		} catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}

		mAccesoLocal = null;
		// rellenarCombos reads both lookup tables through mAccesoLocal, so it has to be connected
		// first; if this fails, the error is logged and the combos stay empty.
		try {
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}
			rellenarCombos();
		} catch (Exception excComb) {
			AEATLogger.getLogger().fatal(
					"Error al rellenar los combos[" + excComb.toString() + "]");
		}

		// These registrations receive the panel itself, so they come after all its fields exist;
		// the translation runs last and looks up texts under the "JDlgC2BienInmueble" key.
		AEATmotorCtrlDocument.annadirDocument(this);

		AEATmotorListener.annadirListeners(this);

		mgComponentes.contenedor(this);

		AEATHerramientas.setmIndComponente(0);

		AEATHerramientas.traducir(this, "JDlgC2BienInmueble", Aplicacion
				.getmResource());
	}

	/**
	 * Stops the user from leaving an invalid record through the table. Example: the gestor is at 2
	 * and the user selects row 1, so 2 == 1 + 1 and nothing happens; if they select row 0,
	 * validaC2 runs, and when it fails both the gestor and the table go back to record 2.
	 */
	protected void validaCambioRegistro() {
		int posicion = mgComponentes.posicion();
		if (posicion == table.getSelectedRow() + 1)
			return;

		ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
					.getMotorReglas());
		if (!objValidacionesComun.validaC2()) {
			mgComponentes.irA(posicion);
			mTComponentes.irA(posicion);
		}
	}

	/**
	 * Rereads the toolbar title, the column headers and the combo texts from the current resources
	 * after a language change; it needs the toolbar and mTComponentes from the constructor.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString(
				"toolbar.bieninmueble");

		mTComponentes.setMCabecera(getCabeceraTraducida());

		rellenarCombosIdiomas();
	}

	/**
	 * Fills each combo only while it is still empty, so repeat calls add no duplicates. Both
	 * combos start with an item whose key and description are empty strings, so nothing is picked
	 * at first. If a query throws, the error is logged and the items added before it stay.
	 */
	public void rellenarCombos() {
		// The clave combo's count is read before the situación combo is filled; filling one combo
		// does not change the other's count.
		int lim = jCBClave.getItemCount();
		if (jCBCLSIT.getItemCount() == 0) {
			String sClave = "";
			String sData = "";

			ObjetoCombo objTemp = new ObjetoCombo(jCBCLSIT);
			objTemp.setsClave(sClave);
			objTemp.setsDescripcion(sData);
			jCBCLSIT.addItem(objTemp);

			try {

				// Situation keys come from table CLAVSITE, sorted by the SITUACION column, with
				// CLAVE as the item key and SITUACION as its text.
				ResultSet rs = mAccesoLocal.dameTabla(
						"CLAVSITE", "", "SITUACION ASC");
				while (rs.next()) {
					sClave = rs.getString("CLAVE");
					sData = rs.getString("SITUACION");

					objTemp = new ObjetoCombo(jCBCLSIT);
					objTemp.setsClave(sClave);
					objTemp.setsDescripcion(sData);
					jCBCLSIT.addItem(objTemp);
				}
				rs.close();

			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);

			}
		}

		if (lim == 0) {
			String sClave = "";
			String sData = "";

			ObjetoCombo objTemp = new ObjetoCombo(jCBClave);
			objTemp.setsClave(sClave);
			objTemp.setsDescripcion(sData);
			jCBClave.addItem(objTemp);

			try {

				// Clave items come from table INMUEBLE with no filter or sort, using the CLAVE and
				// DESCRIPC columns.
				ResultSet rs = mAccesoLocal.dameTabla("INMUEBLE", "", "");
				while (rs.next()) {
					sClave = rs.getString("CLAVE");
					sData = rs.getString("DESCRIPC");

					objTemp = new ObjetoCombo(jCBClave);
					objTemp.setsClave(sClave);
					objTemp.setsDescripcion(sData);
					jCBClave.addItem(objTemp);
				}
				rs.close();

			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);

			}
		}

	}

	/**
	 * Saves the engine's position on "C2BIENES/DATO", refills the combos and moves back, so the
	 * current record is the same before and after the call. Because rellenarCombos skips combos
	 * that already have items, this only adds items to a combo that is still empty.
	 */
	public void rellenarCombosIdiomas() {
		long posicion;

		IMotor conProgra = Aplicacion.getMotorReglas();

		posicion = conProgra.getPosicion("C2BIENES/DATO");
		rellenarCombos();
		conProgra.move("C2BIENES/DATO", posicion);
	}

	/**
	 * Builds the six table headers from keys col1 to col6 at call time, so each call returns the
	 * texts of the current language.
	 */
	private String[] getCabeceraTraducida() {

		String[] cabecera = new String[6];

		cabecera[0] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col1");
		cabecera[1] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col2");
		cabecera[2] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col3");
		cabecera[3] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col4");
		cabecera[4] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col5");
		cabecera[5] = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.col6");

		return cabecera;
	}

	/**
	 * Puts the toolbar in grid row 1 across the whole width, between the top and the field labels.
	 * If it cannot be created, the error is logged and the panel is built without it.
	 */
	private void initResComponents() {
		try {
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
					"toolbar.bieninmueble"), this, mgComponentes);
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.insets = new Insets(10, 10, 10, 10);
			add(toolBar.getToolBar(), c);

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);

		}
	}

	private void initialize() {

		String strTitle = Aplicacion.getmResource().getString(
				"JDlgC2BienInmueble.titu");
		// The component name joins the translated title and the class name, for example
		// "T@JDlgC2BienInmueble" when the title is "T".
		this.setName(strTitle + "@" + this.getClass().getSimpleName());

		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		GridBagConstraints gridBagContraintsjDlg = new GridBagConstraints();
		gridBagContraintsjDlg.gridy = 0;
		gridBagContraintsjDlg.gridx = 0;
		gridBagContraintsjDlg.weightx = 1.0;
		gridBagContraintsjDlg.weighty = 1.0;
		gridBagContraintsjDlg.gridwidth = 2;
		gridBagContraintsjDlg.fill = GridBagConstraints.BOTH;
		gridBagContraintsjDlg.insets.top = 15;
		gridBagContraintsjDlg.anchor = GridBagConstraints.CENTER;

		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		GridBagConstraints gridBagContraintsjBCHangjump = new GridBagConstraints();
		// Labels go in grid row 2 and their inputs in row 3, in columns 2 to 7: epígrafe, clave,
		// situación (clave), referencia catastral, situación and valoración. Labels cannot take
		// focus, so Tab moves only between the inputs.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane1");
		jTPtextpane0.setText("Epígrafe\n IAE");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagContraintsjBCHangjump.anchor = GridBagConstraints.CENTER;
		gridBagContraintsjBCHangjump.fill = GridBagConstraints.NONE;
		gridBagContraintsjBCHangjump.gridheight = 1;
		gridBagContraintsjBCHangjump.gridwidth = 1;
		gridBagContraintsjBCHangjump.gridx = 2;
		gridBagContraintsjBCHangjump.gridy = 2;
		gridBagContraintsjBCHangjump.ipadx = 0;
		gridBagContraintsjBCHangjump.ipady = 0;
		gridBagContraintsjBCHangjump.weightx = 0.0;
		gridBagContraintsjBCHangjump.weighty = 0.0;
		gridBagContraintsjBCHangjump.insets.bottom = 0;
		gridBagContraintsjBCHangjump.insets.left = 0;
		gridBagContraintsjBCHangjump.insets.right = 6;
		gridBagContraintsjBCHangjump.insets.top = 0;
		this.add(jTPtextpane0, gridBagContraintsjBCHangjump);

		GridBagConstraints gridBagContraintsjBCHangjump1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Clave");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagContraintsjBCHangjump1.anchor = GridBagConstraints.CENTER;
		gridBagContraintsjBCHangjump1.fill = GridBagConstraints.NONE;
		gridBagContraintsjBCHangjump1.gridheight = 1;
		gridBagContraintsjBCHangjump1.gridwidth = 1;
		gridBagContraintsjBCHangjump1.gridx = 3;
		gridBagContraintsjBCHangjump1.gridy = 2;
		gridBagContraintsjBCHangjump1.ipadx = 0;
		gridBagContraintsjBCHangjump1.ipady = 0;
		gridBagContraintsjBCHangjump1.weightx = 0.0;
		gridBagContraintsjBCHangjump1.weighty = 0.0;
		gridBagContraintsjBCHangjump1.insets.bottom = 0;
		gridBagContraintsjBCHangjump1.insets.left = 0;
		gridBagContraintsjBCHangjump1.insets.right = 6;
		gridBagContraintsjBCHangjump1.insets.top = 0;
		this.add(jTPtextpane1, gridBagContraintsjBCHangjump1);

		GridBagConstraints gridBagContraintsjBConHangjump = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Referencia catastral");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagContraintsjBConHangjump.anchor = GridBagConstraints.WEST;
		gridBagContraintsjBConHangjump.fill = GridBagConstraints.HORIZONTAL;
		gridBagContraintsjBConHangjump.gridheight = 1;
		gridBagContraintsjBConHangjump.gridwidth = 1;
		gridBagContraintsjBConHangjump.gridx = 5;
		gridBagContraintsjBConHangjump.gridy = 2;
		gridBagContraintsjBConHangjump.ipadx = 0;
		gridBagContraintsjBConHangjump.ipady = 0;
		gridBagContraintsjBConHangjump.weightx = 0.0;
		gridBagContraintsjBConHangjump.weighty = 0.0;
		gridBagContraintsjBConHangjump.insets.bottom = 0;
		gridBagContraintsjBConHangjump.insets.left = 0;
		gridBagContraintsjBConHangjump.insets.right = 6;
		gridBagContraintsjBConHangjump.insets.top = 0;
		this.add(jTPtextpane2, gridBagContraintsjBConHangjump);

		GridBagConstraints gridBagContraintsjBAEbHangjump = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3
				.setText("Situación del inmueble (vía pública, número, municipio y provincia)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagContraintsjBAEbHangjump.anchor = GridBagConstraints.WEST;
		gridBagContraintsjBAEbHangjump.fill = GridBagConstraints.NONE;
		gridBagContraintsjBAEbHangjump.gridheight = 1;
		gridBagContraintsjBAEbHangjump.gridwidth = 1;
		gridBagContraintsjBAEbHangjump.gridx = 6;
		gridBagContraintsjBAEbHangjump.gridy = 2;
		gridBagContraintsjBAEbHangjump.ipadx = 0;
		gridBagContraintsjBAEbHangjump.ipady = 0;
		gridBagContraintsjBAEbHangjump.weightx = 0.0;
		gridBagContraintsjBAEbHangjump.weighty = 0.0;
		gridBagContraintsjBAEbHangjump.insets.bottom = 0;
		gridBagContraintsjBAEbHangjump.insets.left = 0;
		gridBagContraintsjBAEbHangjump.insets.right = 6;
		gridBagContraintsjBAEbHangjump.insets.top = 0;
		this.add(jTPtextpane3, gridBagContraintsjBAEbHangjump);

		GridBagConstraints gridBagContraintsjTFPtDer = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Valoración (euros)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagContraintsjTFPtDer.anchor = GridBagConstraints.WEST;
		gridBagContraintsjTFPtDer.fill = GridBagConstraints.HORIZONTAL;
		gridBagContraintsjTFPtDer.gridheight = 1;
		gridBagContraintsjTFPtDer.gridwidth = 1;
		gridBagContraintsjTFPtDer.gridx = 7;
		gridBagContraintsjTFPtDer.gridy = 2;
		gridBagContraintsjTFPtDer.ipadx = 0;
		gridBagContraintsjTFPtDer.ipady = 0;
		gridBagContraintsjTFPtDer.weighty = 0.0;
		gridBagContraintsjTFPtDer.insets.bottom = 0;
		gridBagContraintsjTFPtDer.insets.left = 0;
		gridBagContraintsjTFPtDer.insets.right = 6;
		gridBagContraintsjTFPtDer.insets.top = 0;
		this.add(jTPtextpane4, gridBagContraintsjTFPtDer);

		GridBagConstraints gridBagConstraintsjTFEpig = new GridBagConstraints();
		jTFEpig = new JTextField("");
		// The component name is also the engine entry name used in borrar and in the table setup;
		// if it is renamed here, those places must change too.
		jTFEpig.setName("C2EPIDLG");
		jTFEpig.setColumns(10);
		jTFEpig.setToolTipText("Epígrafe IAE");
		jTFEpig.getAccessibleContext().setAccessibleName("Epígrafe IAE");
		jTFEpig.getAccessibleContext().setAccessibleDescription("Epígrafe IAE");
		gridBagConstraintsjTFEpig.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjTFEpig.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFEpig.gridheight = 1;
		gridBagConstraintsjTFEpig.gridwidth = 1;
		gridBagConstraintsjTFEpig.gridx = 2;
		gridBagConstraintsjTFEpig.gridy = 3;
		gridBagConstraintsjTFEpig.ipadx = 0;
		gridBagConstraintsjTFEpig.ipady = 0;
		gridBagConstraintsjTFEpig.weightx = 0.0;
		gridBagConstraintsjTFEpig.weighty = 0.0;
		gridBagConstraintsjTFEpig.insets.bottom = 0;
		gridBagConstraintsjTFEpig.insets.left = 0;
		gridBagConstraintsjTFEpig.insets.right = 6;
		gridBagConstraintsjTFEpig.insets.top = 0;
		this.add(jTFEpig, gridBagConstraintsjTFEpig);

		GridBagConstraints gridBagConstraintsjTFClave = new GridBagConstraints();
		jCBClave = new JComboBox();
		jCBClave.setName("C2CLDLG");
		// Sizes the combo from the text "XXX" rather than from its items.
		jCBClave.setPrototypeDisplayValue("XXX");
		jCBClave.setToolTipText("Clave");
		jCBClave.getAccessibleContext().setAccessibleName("Clave");
		jCBClave.getAccessibleContext().setAccessibleDescription("Clave");
		gridBagConstraintsjTFClave.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsjTFClave.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFClave.gridheight = 1;
		gridBagConstraintsjTFClave.gridwidth = 1;
		gridBagConstraintsjTFClave.gridx = 3;
		gridBagConstraintsjTFClave.gridy = 3;
		gridBagConstraintsjTFClave.ipadx = 0;
		gridBagConstraintsjTFClave.ipady = 0;
		gridBagConstraintsjTFClave.weightx = 0.0f;
		gridBagConstraintsjTFClave.weighty = 0.0;
		gridBagConstraintsjTFClave.insets.bottom = 0;
		gridBagConstraintsjTFClave.insets.left = 0;
		gridBagConstraintsjTFClave.insets.right = 6;
		gridBagConstraintsjTFClave.insets.top = 0;
		this.add(jCBClave, gridBagConstraintsjTFClave);

		GridBagConstraints gridBagConstraintsjTFConcepto = new GridBagConstraints();
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("C2RCDLG");
		jTFRefCat.setColumns(22);
		jTFRefCat.setToolTipText("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleName(
				"Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleDescription(
				"Referencia catastral");
		gridBagConstraintsjTFConcepto.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjTFConcepto.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFConcepto.gridheight = 1;
		gridBagConstraintsjTFConcepto.gridwidth = 1;
		gridBagConstraintsjTFConcepto.gridx = 5;
		gridBagConstraintsjTFConcepto.gridy = 3;
		gridBagConstraintsjTFConcepto.ipadx = 0;
		gridBagConstraintsjTFConcepto.ipady = 0;
		gridBagConstraintsjTFConcepto.weightx = 0.0;
		gridBagConstraintsjTFConcepto.weighty = 0.0;
		gridBagConstraintsjTFConcepto.insets.bottom = 0;
		gridBagConstraintsjTFConcepto.insets.left = 0;
		gridBagConstraintsjTFConcepto.insets.right = 6;
		gridBagConstraintsjTFConcepto.insets.top = 0;
		this.add(jTFRefCat, gridBagConstraintsjTFConcepto);

		GridBagConstraints gridBagConstraintsjTFAEnaturaleza = new GridBagConstraints();
		jTFSitu = new JTextField();
		jTFSitu.setName("C2SITDLG");
		jTFSitu.setColumns(37);
		jTFSitu.setToolTipText("Situación del inmueble (vía pública, número, municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleName("Situación del inmueble (vía pública, número, municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleDescription("Situación del inmueble (vía pública, número, municipio y provincia)");
		gridBagConstraintsjTFAEnaturaleza.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjTFAEnaturaleza.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFAEnaturaleza.gridheight = 1;
		gridBagConstraintsjTFAEnaturaleza.gridwidth = 1;
		gridBagConstraintsjTFAEnaturaleza.gridx = 6;
		gridBagConstraintsjTFAEnaturaleza.gridy = 3;
		gridBagConstraintsjTFAEnaturaleza.ipadx = 10;
		gridBagConstraintsjTFAEnaturaleza.ipady = 0;
		gridBagConstraintsjTFAEnaturaleza.weightx = 0.0;
		gridBagConstraintsjTFAEnaturaleza.weighty = 0.0;
		gridBagConstraintsjTFAEnaturaleza.insets.bottom = 0;
		gridBagConstraintsjTFAEnaturaleza.insets.left = 0;
		gridBagConstraintsjTFAEnaturaleza.insets.right = 6;
		gridBagConstraintsjTFAEnaturaleza.insets.top = 0;
		this.add(jTFSitu, gridBagConstraintsjTFAEnaturaleza);

		GridBagConstraints gridBagConstraintsjTFjBCHangjump = new GridBagConstraints();
		jTFVal = new JTextField();
		jTFVal.setName("C2VALDLG");
		jTFVal.setColumns(12);
		jTFVal.setToolTipText("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription(
				"Valoración (euros)");
		gridBagConstraintsjTFjBCHangjump.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjTFjBCHangjump.fill = GridBagConstraints.NONE;
		gridBagConstraintsjTFjBCHangjump.gridheight = 1;
		gridBagConstraintsjTFjBCHangjump.gridwidth = 1;
		gridBagConstraintsjTFjBCHangjump.gridx = 7;
		gridBagConstraintsjTFjBCHangjump.gridy = 3;
		gridBagConstraintsjTFjBCHangjump.ipadx = 10;
		gridBagConstraintsjTFjBCHangjump.ipady = 0;
		gridBagConstraintsjTFjBCHangjump.weightx = 0.0;
		gridBagConstraintsjTFjBCHangjump.weighty = 0.0;
		gridBagConstraintsjTFjBCHangjump.insets.bottom = 0;
		gridBagConstraintsjTFjBCHangjump.insets.left = 0;
		gridBagConstraintsjTFjBCHangjump.insets.right = 6;
		gridBagConstraintsjTFjBCHangjump.insets.top = 0;
		this.add(jTFVal, gridBagConstraintsjTFjBCHangjump);

		GridBagConstraints gridBagContraintsjBCHangjump2 = new GridBagConstraints();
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
		gridBagContraintsjBCHangjump2.anchor = GridBagConstraints.WEST;
		gridBagContraintsjBCHangjump2.fill = GridBagConstraints.HORIZONTAL;
		gridBagContraintsjBCHangjump2.gridheight = 1;
		gridBagContraintsjBCHangjump2.gridwidth = 1;
		gridBagContraintsjBCHangjump2.gridx = 4;
		gridBagContraintsjBCHangjump2.gridy = 2;
		gridBagContraintsjBCHangjump2.ipadx = 0;
		gridBagContraintsjBCHangjump2.ipady = 0;
		gridBagContraintsjBCHangjump2.weightx = 0.0;
		gridBagContraintsjBCHangjump2.weighty = 0.0;
		gridBagContraintsjBCHangjump2.insets.bottom = 0;
		gridBagContraintsjBCHangjump2.insets.left = 0;
		gridBagContraintsjBCHangjump2.insets.right = 0;
		gridBagContraintsjBCHangjump2.insets.top = 0;
		this.add(jTPtextpane6, gridBagContraintsjBCHangjump2);

		GridBagConstraints gridBagContraintsjBRContgroup = new GridBagConstraints();
		jCBCLSIT = new JComboBox();
		// This name matches the entry that borrar clears as "C2CLSITDLG".
		jCBCLSIT.setName("C2CLSITDLG");
		jCBCLSIT.setToolTipText("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleName("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleDescription(
				"Situación (clave)");
		gridBagContraintsjBRContgroup.anchor = GridBagConstraints.WEST;
		gridBagContraintsjBRContgroup.fill = GridBagConstraints.NONE;
		gridBagContraintsjBRContgroup.gridheight = 1;
		gridBagContraintsjBRContgroup.gridwidth = 1;
		gridBagContraintsjBRContgroup.gridx = 4;
		gridBagContraintsjBRContgroup.gridy = 3;
		gridBagContraintsjBRContgroup.ipadx = 10;
		gridBagContraintsjBRContgroup.ipady = 0;
		gridBagContraintsjBRContgroup.weightx = 0.0;
		gridBagContraintsjBRContgroup.weighty = 0.0;
		gridBagContraintsjBRContgroup.insets.bottom = 0;
		gridBagContraintsjBRContgroup.insets.left = 0;
		gridBagContraintsjBRContgroup.insets.right = 15;
		gridBagContraintsjBRContgroup.insets.top = 0;
		this.add(jCBCLSIT, gridBagContraintsjBRContgroup);

		// The table sits in row 7 and spans every column, so it lies below the input row.
		GridBagConstraints gridBagConstraintsV = new GridBagConstraints();
		gridBagConstraintsV.insets = new Insets(30, 0, 0, 0);
		gridBagConstraintsV.gridy = 7;
		gridBagConstraintsV.gridx = 0;
		gridBagConstraintsV.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsV.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBagConstraintsV);

		initResComponents();

		GridBagConstraints gridBagContraintsjTPtextpane = new GridBagConstraints();
		// A one-part text pane placed in column 0 of the input row, with its text set to empty.
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);

		jTPtextpaneComun.setText(0, "");

		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		jTPtextpaneComun
				.setFormato(0, 3, false, false);
		gridBagContraintsjTPtextpane.insets = new Insets(0, 20, 0, 0);
		gridBagContraintsjTPtextpane.gridy = 3;
		gridBagContraintsjTPtextpane.gridx = 0;
		gridBagContraintsjTPtextpane.anchor = GridBagConstraints.WEST;
		gridBagContraintsjTPtextpane.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtextpaneComun, gridBagContraintsjTPtextpane);
	}

	/**
	 * Created on first call; it also creates the table through getTable, so after initialize the
	 * table field is no longer null.
	 */
	protected JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	protected JTable getTable() {
		if (table == null) {
			table = new JTable();
			table.setPreferredScrollableViewportSize(new java.awt.Dimension(500,
					200));
		}
		return table;
	}

	/**
	 * Reloads the table and then the gestor, and selects the gestor's current row when it has one
	 * (not -1). It sets bVienedeCargar before cambiaBotones, so that call only clears the flag,
	 * and then refreshes the toolbar record counter. Returns the gestor's load result.
	 */
	@Override
	public boolean cargar() {
		mTComponentes.cargar();
		boolean res = mgComponentes.cargar();
		int posicion = mgComponentes.posicion();
		if (posicion != -1) {
			mTComponentes.irA(posicion);
		}
		bVienedeCargar = true;

		cambiaBotones();
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());

		return res;
	}

	@Override
	public void setInitialFocus() {

		cambiaBotones();
	}

	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * Returns false both when validaC2 fails, in which case the record stays as it is, and when
	 * the gestor reports -1 for no previous record; only a real move updates the table row.
	 */
	@Override
	public boolean retroceder() {
		boolean res = false;

		int nNumErrorWarning = 0;
		ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (objValidacionesComun.validaC2()) {

			int posicion = mgComponentes.retroceder();

			if (posicion != -1) {
				mTComponentes.irA(posicion);

				cambiaBotones();
				res = true;
			} else {
				res = false;
			}
		}
		return res;
	}

	/**
	 * Works like retroceder in the other direction: validate, ask the gestor for the next
	 * position, and move the table only when it is not -1.
	 */
	@Override
	public boolean avanzar() {
		boolean res = false;

		int nNumErrorWarning = 0;

		ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (objValidacionesComun.validaC2()) {
			int posicion = mgComponentes.avanzar();

			if (posicion != -1) {
				mTComponentes.irA(posicion);
				cambiaBotones();
				res = true;
			} else
				res = false;
		}

		return res;
	}

	/**
	 * Runs only when message "DEC001" returns 0. It first blanks the record's six engine entries
	 * (valoración is set to the number 0) and then deletes the record through the gestor. The
	 * table is reloaded here only when a record at position 1 or later remains, but the closing
	 * cambiaBotones reloads the view in any case.
	 */
	@Override
	public boolean borrar() {
		IMotor conProgra = Aplicacion.getMotorReglas();

		boolean resultado = false;
		JMensajesProperties msj = new JMensajesProperties("DEC001");
		int respuesta = msj.muestraMensaje();
		if (respuesta == 0) {
			conProgra.establecerPartida("C2EPIDLG", "");
			conProgra.establecerPartida("C2CLDLG", "");
			conProgra.establecerPartida("C2CLSITDLG", "");
			conProgra.establecerPartida("C2RCDLG", "");
			conProgra.establecerPartida("C2SITDLG", "");
			conProgra.establecerPartida("C2VALDLG", 0);

			resultado = mgComponentes.borrar();

			int posicion = mgComponentes.posicion();
			if (posicion > 0) {
				mTComponentes.cargar();
				mTComponentes.irA(posicion);
			}
			cambiaBotones();

		}
		return resultado;
	}

	/**
	 * Adds a record only when mgComponentes.hay(1) is true and the current record passes validaC2;
	 * the table is then reloaded and moved to the new position. The buttons are refreshed in every
	 * case.
	 */
	@Override
	public void nueva() {

		// The border of the dialog's first button is switched on and then off, so it ends up
		// unpainted.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		if (mgComponentes.hay(1)) {

			ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
					.getMotorReglas());
			if (objValidacionesComun.validaC2()) {
				mgComponentes.nueva();
				int posicion = mgComponentes.posicion();
				mTComponentes.cargar();
				mTComponentes.irA(posicion);

			}
		}

		cambiaBotones();
	}

	/**
	 * Returns the gestor's record count. Trace: when called from outside, the flag is false, so
	 * cargar runs; cargar sets the flag and calls back in here, and that inner call only clears
	 * it. This way each outside call reloads the view exactly once.
	 */
	@Override
	public int cambiaBotones() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		int rc = mgComponentes.cuantas();
		if (!bVienedeCargar)
			cargar();
		else
			bVienedeCargar = false;
		return rc;
	}

	/**
	 * Moves only the gestor; there is no validation and no table update here, unlike the other
	 * navigation methods.
	 */
	@Override
	public boolean irA(int posicion) {
		return mgComponentes.irA(posicion);
	}

	/**
	 * Returns false without moving or reloading when validaC2 fails; otherwise it jumps to the
	 * first record and reloads, and returns true unless the gestor gives -1.
	 */
	@Override
	public boolean primera() {
		int nPos = -1;
		ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (objValidacionesComun.validaC2()) {
			nPos = mgComponentes.primera();
			cargar();
		}
		return nPos != -1;
	}

	/**
	 * Same as primera, but jumps to the last record.
	 */
	@Override
	public boolean ultima() {
		int nPos = -1;
		ValidacionesComun objValidacionesComun = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (objValidacionesComun.validaC2()) {
			nPos = mgComponentes.ultima();
			cargar();
		}
		return nPos != -1;
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	@Override
	public void liberaRecursos() {
	}

	@Override
	public boolean getError() {

		return mgComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {

		return mgComponentes.tieneContenido();
	}

	/**
	 * Always returns null; the panel returns no value to its caller.
	 */
	public String devolucion() {
		return null;
	}

	public void setParametro(String sClave, final Object objeto) {
	}

}
