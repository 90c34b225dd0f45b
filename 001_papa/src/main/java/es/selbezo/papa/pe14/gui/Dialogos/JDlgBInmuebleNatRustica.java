/*
 * Swing panel that edits the list of rural property records the rules engine holds under
 * "BINMUEBLES/DATO". It shows a form row with two combos and three text fields, above a JTable
 * that lists the records, plus a navigation toolbar. An AEATGestorConMotor moves between records
 * and an AEATtabla keeps the table on the same row. Every navigation method first runs
 * ValidacionesComun.validaB() and leaves the position unchanged when it fails. The combos are
 * filled from the local tables CLAVSITE and PROPIEDE, and cargar() and cambiaBotones() call each
 * other, guarded by bVienedeCargar so that each reload runs once.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Dialogo para B. Datos de los inmuebles de naturaleza RUSTICA
 */
public final class JDlgBInmuebleNatRustica extends JPanel implements
		AEATcontgestor, Lanzable, iPanelGestor {

	static final long serialVersionUID = 0L;

	/**
	 * Record manager bound to the "BINMUEBLES/DATO" node; all moves, inserts, deletes, counts and
	 * the current position go through it, and mTComponentes is then moved to match.
	 */
	private AEATgestorComponentes mgComponentes;

	/**
	 * Table wrapper that shows the records of mgComponentes in table; it is built in the
	 * constructor only after initialize() has created the JTable, and is moved with irA to the
	 * manager's position.
	 */
	private AEATtabla mTComponentes;

	/**
	 * Viene de cargar
	 */
	private boolean bVienedeCargar = false;

	/**
	 * Toolbar para desplazarse
	 */
	private JAEATToolBar toolBar;

	/**
	 * Access to database
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();

	/**
	 * Número máximo de inmuebles
	 */
	private final static int MAXIMO = Constantes.getMaximoBinmuebles();

	private JTable table;
	private JScrollPane scrollPane;

	private es.selbezo.papa.componentes.AEATJTextPane jTPtextpaneComun;

	private javax.swing.JComboBox jCBClave;

	private javax.swing.JComboBox jCBCLSIT;

	private javax.swing.JTextField jTFRefCat;

	private javax.swing.JTextField jTFSitu;

	private javax.swing.JTextField jTFVal;

	private JTextPaneRaya jTPtextpane1;

	private JTextPaneRaya jTPtextpane2;

	private JTextPaneRaya jTPtextpane3;

	private JTextPaneRaya jTPtextpane4;

	private JTextPaneRaya jTPtextpane6;

	public JDlgBInmuebleNatRustica() {
		mAccesoLocal = null;
		// The manager must exist before initialize(), because initResComponents() hands it to the
		// toolbar; creating it later would give the toolbar a null manager.
		mgComponentes = new AEATGestorConMotor("BINMUEBLES/DATO", Aplicacion
				.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO, true);
		initialize();

		try {

			// Listeners go on the table only after initialize() has built it through
			// getScrollPane()/getTable(). Both mouse and key releases are handled, so a row change
			// made with the mouse or with the arrow keys passes through validaCambioRegistro().
			table.addMouseListener(new java.awt.event.MouseAdapter() {
				@Override
				public void mouseReleased(java.awt.event.MouseEvent e) {
					validaCambioRegistro();
				}
			});
			table.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					validaCambioRegistro();
				}
			});
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		try {
			// Engine field names shown as table columns, in column order; they match the names
			// given to the form controls in initialize().
			String[] arrCamposTabla = { "BCLDLG", "BRCDLG", "BSITDLG",
					"BVALDLG" };
			mTComponentes = new AEATtabla(table, arrCamposTabla,
					getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		// A connection is opened here because rellenarCombos() reads CLAVSITE and PROPIEDE through
		// mAccesoLocal; if connecting throws, the combos are left empty and the error is only
		// logged.
		mAccesoLocal = null;
		try {
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}
			rellenarCombos();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					"Error al rellenar los combos[" + e.toString() + "]");
		}

		// La clase se añade a los gestores
		AEATmotorCtrlDocument.annadirDocument(this);
		// Se añade a los listeners
		AEATmotorListener.annadirListeners(this);
		// Registration, the container link and translation run last, after every control exists,
		// so that all the named components are present when they are walked.
		mgComponentes.contenedor(this);
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this, "JDlgBInmuebleNatRustica", Aplicacion
				.getmResource());
	}

	/**
	 * Se utiliza cuando se produce cambios de registro desde la tabla
	 * 
	 */
	protected void validaCambioRegistro() {
		// The manager's position is 1-based while getSelectedRow() is 0-based, hence the +1. For
		// example, position 3 with row 2 selected means the selection did not move, so nothing is
		// validated; with no selection getSelectedRow() is -1 and the sum is 0.
		int posicion = mgComponentes.posicion();
		if (posicion == table.getSelectedRow() + 1) {
			return;
		}
		ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		// When the record being left fails validation, both the manager and the table are sent
		// back to the old position, so the user stays on the invalid record.
		if (!validaciones.validaB()) {
			mgComponentes.irA(posicion);
			mTComponentes.irA(posicion);
		}

	}

	@Override
	public void traducirEspecial() {
		// Called after a language change: the toolbar title, the column headers and the combos are
		// set again from the current resource bundle.
		toolBar.titRegistro = Aplicacion.getmResource().getString(
				"toolbar.inmueble");
		mTComponentes.setMCabecera(this.getCabeceraTraducida());
		rellenarCombosIdiomas();
	}

	public void rellenarCombos() {
		// The count of jCBClave is taken before anything is added; each combo is filled only while
		// it is empty, so later calls add nothing and no entries are duplicated.
		int ncombo = jCBClave.getItemCount();
		if (jCBCLSIT.getItemCount() == 0) {
			String sClave = "";
			String sDescripcion = "";
			// A blank entry with empty key and description always comes first, so a record with no
			// situation key can still be shown.
			ObjetoCombo objetoCombo1 = new ObjetoCombo(jCBCLSIT);
			objetoCombo1.setsClave(sClave);
			objetoCombo1.setsDescripcion(sDescripcion);
			jCBCLSIT.addItem(objetoCombo1);

			try {
				// Rows come ordered by SITUACION ascending, and each item keeps CLAVE as its key
				// and SITUACION as its text. If the query or a read fails, the combo keeps the
				// blank entry plus whatever rows were added before the failure.
				ResultSet tabla = mAccesoLocal.dameTabla("CLAVSITE", "",
						"SITUACION ASC");
				while (tabla.next()) {
					sClave = tabla.getString("CLAVE");
					sDescripcion = tabla.getString("SITUACION");
					ObjetoCombo objetoCombo = new ObjetoCombo(jCBCLSIT);
					objetoCombo.setsClave(sClave);
					objetoCombo.setsDescripcion(sDescripcion);
					jCBCLSIT.addItem(objetoCombo);
				}
				tabla.close();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
		}

		if (ncombo == 0) {

			String sClave = "";
			String sDescripcion = "";
			ObjetoCombo objetoCombo1 = new ObjetoCombo(jCBClave);
			objetoCombo1.setsClave(sClave);
			objetoCombo1.setsDescripcion(sDescripcion);
			jCBClave.addItem(objetoCombo1);

			try {
				// PROPIEDE is read with no ordering, so the entries follow whatever order the
				// query returns; CLAVE becomes the key and DESCRIPC the text.
				ResultSet tabla = mAccesoLocal
						.dameTabla("PROPIEDE", "", "");
				while (tabla.next()) {
					sClave = tabla.getString("CLAVE");
					sDescripcion = tabla.getString("DESCRIPC");
					ObjetoCombo objetoCombo = new ObjetoCombo(jCBClave);
					objetoCombo.setsClave(sClave);
					objetoCombo.setsDescripcion(sDescripcion);
					jCBClave.addItem(objetoCombo);
				}
				tabla.close();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
		}
	}

	public void rellenarCombosIdiomas() {
		// Recarga los combos conservando la posición del registro actual
		IMotor motor = Aplicacion.getMotorReglas();
		// The engine position on "BINMUEBLES/DATO" is saved before the refill and restored after
		// it, so the refill leaves the engine on the same record it started on.
		long contador = motor.getPosicion("BINMUEBLES/DATO");
		rellenarCombos();
		motor.move("BINMUEBLES/DATO", contador);
	}

	/**
	 * Devuelve la cabecera de la tabla traducida
	 * 
	 * @return String[]
	 */
	private String[] getCabeceraTraducida() {
		// Builds the column headers from the five keys col1 to col5 in the current bundle; it is
		// called both when the table is built and again from traducirEspecial().
		return new String[] {
				Aplicacion.getmResource().getString(
						"JDlgBInmuebleNatRustica.col1"),
				Aplicacion.getmResource().getString(
						"JDlgBInmuebleNatRustica.col2"),
				Aplicacion.getmResource().getString(
						"JDlgBInmuebleNatRustica.col3"),
				Aplicacion.getmResource().getString(
						"JDlgBInmuebleNatRustica.col4"),
				Aplicacion.getmResource().getString(
						"JDlgBInmuebleNatRustica.col5") };

	}

	private void initResComponents() {
		try {
			// The toolbar is given this panel and the manager so its buttons can drive navigation;
			// it takes the whole of grid row 1. A failure here is only logged, and toolBar then
			// stays null.
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
					"toolbar.inmueble"), this, mgComponentes);
			java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			constraints.insets = new java.awt.Insets(10, 10, 10, 10);
			add(toolBar.getToolBar(), constraints);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

	}

	/**
	 * This method initializes this
	 * 
	 * 
	 */
	private void initialize() {
		String sNombreClase = Aplicacion.getmResource().getString(
				"JDlgBInmuebleNatRustica.titu");
		// The component name joins the translated title and the simple class name with "@", for
		// example "Title@JDlgBInmuebleNatRustica".
		this.setName(sNombreClase + "@" + this.getClass().getSimpleName());
		this.setLayout(new java.awt.GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		this.setLayout(new java.awt.GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		// Layout grid: row 2 holds the captions at columns 2 to 6, row 3 holds the matching inputs
		// at the same columns, column 0 of row 3 holds the common text pane, and row 7 holds the
		// table across the full width.
		java.awt.GridBagConstraints gridBagConstraintstextpane1 = new java.awt.GridBagConstraints();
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
		gridBagConstraintstextpane1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraintstextpane1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintstextpane1.gridheight = 1;
		gridBagConstraintstextpane1.gridwidth = 1;
		gridBagConstraintstextpane1.gridx = 2;
		gridBagConstraintstextpane1.gridy = 2;
		gridBagConstraintstextpane1.ipadx = 0;
		gridBagConstraintstextpane1.ipady = 0;
		gridBagConstraintstextpane1.weightx = 0.0D;
		gridBagConstraintstextpane1.weighty = 0.0D;
		gridBagConstraintstextpane1.insets.bottom = 0;
		gridBagConstraintstextpane1.insets.left = 0;
		gridBagConstraintstextpane1.insets.right = 10;
		gridBagConstraintstextpane1.insets.top = 0;
		add(jTPtextpane1, gridBagConstraintstextpane1);

		java.awt.GridBagConstraints gridBagConstraintstextpane2 = new java.awt.GridBagConstraints();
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
		gridBagConstraintstextpane2.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintstextpane2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraintstextpane2.gridheight = 1;
		gridBagConstraintstextpane2.gridwidth = 1;
		gridBagConstraintstextpane2.gridx = 4;
		gridBagConstraintstextpane2.gridy = 2;
		gridBagConstraintstextpane2.ipadx = 0;
		gridBagConstraintstextpane2.ipady = 0;
		gridBagConstraintstextpane2.weightx = 0.0D;
		gridBagConstraintstextpane2.weighty = 0.0D;
		gridBagConstraintstextpane2.insets.bottom = 0;
		gridBagConstraintstextpane2.insets.left = 0;
		gridBagConstraintstextpane2.insets.right = 10;
		gridBagConstraintstextpane2.insets.top = 0;
		add(jTPtextpane2, gridBagConstraintstextpane2);

		java.awt.GridBagConstraints gridBagConstraintstextpane3 = new java.awt.GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3
				.setText("Situación del inmueble (municipio y provincia)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);

		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintstextpane3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintstextpane3.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintstextpane3.gridheight = 1;
		gridBagConstraintstextpane3.gridwidth = 1;
		gridBagConstraintstextpane3.gridx = 5;
		gridBagConstraintstextpane3.gridy = 2;
		gridBagConstraintstextpane3.ipadx = 0;
		gridBagConstraintstextpane3.ipady = 0;
		gridBagConstraintstextpane3.weightx = 0.0D;
		gridBagConstraintstextpane3.weighty = 0.0D;
		gridBagConstraintstextpane3.insets.bottom = 0;
		gridBagConstraintstextpane3.insets.left = 0;
		gridBagConstraintstextpane3.insets.right = 10;
		gridBagConstraintstextpane3.insets.top = 0;
		add(jTPtextpane3, gridBagConstraintstextpane3);

		java.awt.GridBagConstraints gridBagConstraintstextpane4 = new java.awt.GridBagConstraints();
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
		gridBagConstraintstextpane4.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintstextpane4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraintstextpane4.gridheight = 1;
		gridBagConstraintstextpane4.gridwidth = 1;
		gridBagConstraintstextpane4.gridx = 6;
		gridBagConstraintstextpane4.gridy = 2;
		gridBagConstraintstextpane4.ipadx = 0;
		gridBagConstraintstextpane4.ipady = 0;
		gridBagConstraintstextpane4.weighty = 0.0D;
		gridBagConstraintstextpane4.insets.bottom = 0;
		gridBagConstraintstextpane4.insets.left = 0;
		gridBagConstraintstextpane4.insets.right = 10;
		gridBagConstraintstextpane4.insets.top = 0;
		add(jTPtextpane4, gridBagConstraintstextpane4);

		java.awt.GridBagConstraints gridBagConstraintsClave = new java.awt.GridBagConstraints();
		jCBClave = new javax.swing.JComboBox();
		// The names given to the input controls ("BCLDLG", "BCLSITDLG", "BRCDLG", "BSITDLG",
		// "BVALDLG") are the same strings borrar() passes to establecerPartida and the table uses
		// as columns; keep them in step when renaming.
		jCBClave.setName("BCLDLG");
		// The prototype value sizes the combo to three characters, whatever the length of the
		// descriptions loaded later.
		jCBClave.setPrototypeDisplayValue("XXX");
		jCBClave.setToolTipText("Clave");
		jCBClave.getAccessibleContext().setAccessibleName("Clave");
		jCBClave.getAccessibleContext().setAccessibleDescription("Clave");
		gridBagConstraintsClave.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraintsClave.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsClave.gridheight = 1;
		gridBagConstraintsClave.gridwidth = 1;
		gridBagConstraintsClave.gridx = 2;
		gridBagConstraintsClave.gridy = 3;
		gridBagConstraintsClave.ipadx = 0;
		gridBagConstraintsClave.ipady = 0;
		gridBagConstraintsClave.weightx = 0.0D;
		gridBagConstraintsClave.weighty = 0.0D;
		gridBagConstraintsClave.insets.bottom = 0;
		gridBagConstraintsClave.insets.left = 0;
		gridBagConstraintsClave.insets.right = 10;
		gridBagConstraintsClave.insets.top = 0;
		add(jCBClave, gridBagConstraintsClave);
		java.awt.GridBagConstraints gridBagConstraintsRefCat = new java.awt.GridBagConstraints();
		jTFRefCat = new javax.swing.JTextField("");
		jTFRefCat.setName("BRCDLG");
		jTFRefCat.setColumns(21);
		jTFRefCat.setToolTipText("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleName(
				"Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleDescription(
				"Referencia catastral");
		gridBagConstraintsRefCat.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsRefCat.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsRefCat.gridheight = 1;
		gridBagConstraintsRefCat.gridwidth = 1;
		gridBagConstraintsRefCat.gridx = 4;
		gridBagConstraintsRefCat.gridy = 3;
		gridBagConstraintsRefCat.ipadx = 0;
		gridBagConstraintsRefCat.ipady = 0;
		gridBagConstraintsRefCat.weightx = 0.0D;
		gridBagConstraintsRefCat.weighty = 0.0D;
		gridBagConstraintsRefCat.insets.bottom = 0;
		gridBagConstraintsRefCat.insets.left = 0;
		gridBagConstraintsRefCat.insets.right = 2;
		gridBagConstraintsRefCat.insets.top = 0;
		add(jTFRefCat, gridBagConstraintsRefCat);
		java.awt.GridBagConstraints gridBagConstraintsSitu = new java.awt.GridBagConstraints();
		jTFSitu = new javax.swing.JTextField();
		jTFSitu.setName("BSITDLG");
		jTFSitu.setColumns(34);
		jTFSitu
				.setToolTipText("Situación del inmueble (municipio y provincia)");
		jTFSitu
				.getAccessibleContext()
				.setAccessibleName(
						"Situación del inmueble (municipio y provincia)");
		jTFSitu
				.getAccessibleContext()
				.setAccessibleDescription(
						"Situación del inmueble (municipio y provincia)");
		gridBagConstraintsSitu.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsSitu.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsSitu.gridheight = 1;
		gridBagConstraintsSitu.gridwidth = 1;
		gridBagConstraintsSitu.gridx = 5;
		gridBagConstraintsSitu.gridy = 3;
		gridBagConstraintsSitu.ipadx = 10;
		gridBagConstraintsSitu.ipady = 0;
		gridBagConstraintsSitu.weightx = 0.0D;
		gridBagConstraintsSitu.weighty = 0.0D;
		gridBagConstraintsSitu.insets.bottom = 0;
		gridBagConstraintsSitu.insets.left = 0;
		gridBagConstraintsSitu.insets.right = 2;
		gridBagConstraintsSitu.insets.top = 0;
		add(jTFSitu, gridBagConstraintsSitu);
		java.awt.GridBagConstraints gridBagConstraintsVal = new java.awt.GridBagConstraints();
		jTFVal = new javax.swing.JTextField();
		jTFVal.setName("BVALDLG");
		jTFVal.setColumns(11);
		jTFVal.setToolTipText("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription(
				"Valoración (euros)");
		gridBagConstraintsVal.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsVal.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsVal.gridheight = 1;
		gridBagConstraintsVal.gridwidth = 1;
		gridBagConstraintsVal.gridx = 6;
		gridBagConstraintsVal.gridy = 3;
		gridBagConstraintsVal.ipadx = 10;
		gridBagConstraintsVal.ipady = 0;
		gridBagConstraintsVal.weightx = 0.0D;
		gridBagConstraintsVal.weighty = 0.0D;
		gridBagConstraintsVal.insets.bottom = 0;
		gridBagConstraintsVal.insets.left = 0;
		gridBagConstraintsVal.insets.right = 2;
		gridBagConstraintsVal.insets.top = 0;
		add(jTFVal, gridBagConstraintsVal);

		GridBagConstraints gridBagConstraintsScroll = new GridBagConstraints();

		// The 30-pixel top inset separates the table from the form rows; the scroll pane is
		// stretched horizontally across every column.
		gridBagConstraintsScroll.insets = new Insets(30, 0, 0, 0);

		gridBagConstraintsScroll.gridy = 7;
		gridBagConstraintsScroll.gridx = 0;
		gridBagConstraintsScroll.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsScroll.fill = GridBagConstraints.HORIZONTAL;
		add(getScrollPane(), gridBagConstraintsScroll);

		// The toolbar is added after the form controls but sits in grid row 1, above them, because
		// GridBagLayout places components by gridy, not by the order in which they are added.
		this.initResComponents();
		java.awt.GridBagConstraints gridBagConstraintsComun = new java.awt.GridBagConstraints();
		// Common text pane created with one text part, set to empty; it is placed at column 0 of
		// row 3, left of the inputs.
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);

		jTPtextpaneComun.setText(0, "");

		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		jTPtextpaneComun.setFormato(0, 3, false, false);
		gridBagConstraintsComun.insets = new java.awt.Insets(0, 20, 0, 0);

		gridBagConstraintsComun.gridy = 3;
		gridBagConstraintsComun.gridx = 0;
		gridBagConstraintsComun.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsComun.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTPtextpaneComun, gridBagConstraintsComun);
		java.awt.GridBagConstraints gridBagConstraintstextpane6 = new java.awt.GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Situación\n (clave)");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintstextpane6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintstextpane6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraintstextpane6.gridheight = 1;
		gridBagConstraintstextpane6.gridwidth = 1;
		gridBagConstraintstextpane6.gridx = 3;
		gridBagConstraintstextpane6.gridy = 2;
		gridBagConstraintstextpane6.ipadx = 0;
		gridBagConstraintstextpane6.ipady = 0;
		gridBagConstraintstextpane6.weightx = 0.0D;
		gridBagConstraintstextpane6.weighty = 0.0D;
		gridBagConstraintstextpane6.insets.bottom = 0;
		gridBagConstraintstextpane6.insets.left = 0;
		gridBagConstraintstextpane6.insets.right = 0;
		gridBagConstraintstextpane6.insets.top = 0;
		add(jTPtextpane6, gridBagConstraintstextpane6);
		java.awt.GridBagConstraints gridBagConstraintsCLSIT = new java.awt.GridBagConstraints();
		// Situation-key combo in column 3; its items are added later by rellenarCombos().
		jCBCLSIT = new javax.swing.JComboBox();
		jCBCLSIT.setName("BCLSITDLG");
		jCBCLSIT.setToolTipText("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleName("Situación (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleDescription(
				"Situación (clave)");
		gridBagConstraintsCLSIT.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraintsCLSIT.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraintsCLSIT.gridheight = 1;
		gridBagConstraintsCLSIT.gridwidth = 1;
		gridBagConstraintsCLSIT.gridx = 3;
		gridBagConstraintsCLSIT.gridy = 3;
		gridBagConstraintsCLSIT.ipadx = 10;
		gridBagConstraintsCLSIT.ipady = 0;
		gridBagConstraintsCLSIT.weightx = 0.0D;
		gridBagConstraintsCLSIT.weighty = 0.0D;
		gridBagConstraintsCLSIT.insets.bottom = 0;
		gridBagConstraintsCLSIT.insets.left = 0;
		gridBagConstraintsCLSIT.insets.right = 15;
		gridBagConstraintsCLSIT.insets.top = 0;
		add(jCBCLSIT, gridBagConstraintsCLSIT);
	}

	/**
	 * Funcion creadora del ScrollPane
	 * 
	 * @return JScrollPane
	 */
	protected JScrollPane getScrollPane() {
		// Created lazily, so initialize() and any later caller share one scroll pane that wraps
		// the single table from getTable().
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * Funcion creadora de la tabla
	 * 
	 * @return JTable
	 */
	protected JTable getTable() {
		if (table == null) {
			table = new JTable();
			// The preferred viewport of 500 by 200 pixels fixes the visible size of the list; rows
			// beyond it scroll.
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}

	/**
	 * 
	 * @param sNombreVariable
	 *            nombre de la variable como se leen las WDC's dentro de las
	 *            propias WDC's
	 * @param objeto
	 *            objeto a acceder
	 */
	@Override
	public void setParametro(String sNombreVariable, Object objeto) {

	}

	/**
	 * Carga los registros en la tabla y se posiciona en el registro actual
	 * 
	 * @return boolean
	 */
	@Override
	public boolean cargar() {

		// The table is reloaded before the manager and is then moved to the manager's position,
		// unless that position is -1.
		mTComponentes.cargar();
		boolean result = mgComponentes.cargar();
		int indice = mgComponentes.posicion();
		if (indice != -1) {
			mTComponentes.irA(indice);
		}
		// The flag makes the cambiaBotones() call below clear it and return instead of calling
		// cargar() again. Trace: cargar sets true, cambiaBotones sees true and sets false, so
		// there is one load.
		this.bVienedeCargar = true;
		this.cambiaBotones();
		// The record counter text is refreshed after the load, so it reflects the reloaded records
		// and position.
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());

		return result;
	}

	@Override
	public void setInitialFocus() {
		// Since bVienedeCargar is normally false here, this leads to a full cargar(), which loads
		// the records when the panel takes focus.
		this.cambiaBotones();
	}

	public String raiz() {

		return mgComponentes.raiz();
	}

	/**
	 * retroceder
	 * 
	 * @return boolean
	 */
	@Override
	public boolean retroceder() {

		int iReturn = 0;
		boolean bRet = false;
		ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		// When the current record fails validation, nothing moves and false is returned.
		if (validaciones.validaB()) {
			iReturn = mgComponentes.retroceder();
			// -1 from the manager means no move was made, for example at the first record; the
			// table is then left as it is.
			if (iReturn != -1) {
				mTComponentes.irA(iReturn);
				cambiaBotones();
				bRet = true;
			} else {
				bRet = false;
			}
		}
		return bRet;
	}

	/**
	 * avanzar
	 * 
	 * @return boolean
	 */
	@Override
	public boolean avanzar() {
		int iReturn = 0;
		boolean bRet = false;
		ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		// Same pattern as retroceder(): validate, move the manager, and follow with the table only
		// when the returned position is not -1.
		if (validaciones.validaB()) {

			iReturn = mgComponentes.avanzar();
			if (iReturn != -1) {
				mTComponentes.irA(iReturn);
				cambiaBotones();
				bRet = true;
			} else {
				bRet = false;
			}
		}
		return bRet;

	}

	/**
	 * Resetea los valores
	 * 
	 * @return boolean
	 */
	@Override
	public boolean borrar() {
		boolean bRet = false;
		IMotor motor = Aplicacion.getMotorReglas();

		// The engine fields are blanked only after the user confirms message DEC001; on any other
		// answer the method returns false before anything is changed.
		JMensajesProperties msg = new JMensajesProperties("DEC001");
		if (msg.muestraMensaje() == JOptionPane.YES_OPTION) {
			
			motor.establecerPartida("BCLDLG","");
			motor.establecerPartida("BCLSITDLG","");
			motor.establecerPartida("BRCDLG","");
			motor.establecerPartida("BSITDLG","");
			// The valuation field is reset to the number 0, while the four text fields get an
			// empty string.
			motor.establecerPartida("BVALDLG",0);
		}
		else
		{
			bRet = false;
			return bRet;
		}

		int indice = 1;
		// The table is reloaded and repositioned only when the manager still reports a position
		// above 0 after the delete; cambiaBotones() then triggers a full cargar() in every case.
		bRet = mgComponentes.borrar();
		int iSelected = mgComponentes.posicion();
		if (iSelected > 0) {
			mTComponentes.cargar();
			mTComponentes.irA(iSelected);
		}

		cambiaBotones();

		return bRet;
	}

	/**
	 * nueva
	 * 
	 * 
	 */
	@Override
	public void nueva() {

		// The shared dialog button's border is painted and then unpainted, so it ends with no
		// border.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// A new record is added only when mgComponentes.hay(1) is true and the current record
		// passes validation; the table is then reloaded and moved to the manager's new position.
		if (mgComponentes.hay(1)) {
			ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
					.getMotorReglas());
			if (validaciones.validaB()) {
				mgComponentes.nueva();
				int iSelected = mgComponentes.posicion();
				mTComponentes.cargar();
				mTComponentes.irA(iSelected);
			}
		}

		cambiaBotones();
	}

	/**
	 * Comprueba los botones que estan activos segun hay() en el contenedor
	 * invocando todos los metodos hay () de los diferentes WDC
	 * 
	 * @return int
	 */
	@Override
	public int cambiaBotones() {

		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// The count is taken before any reload, so the value returned is the number of records as
		// it was on entry.
		int iCuantos = mgComponentes.cuantas();
		// A call from outside cargar() finds the flag false and reloads once; a call from inside
		// cargar() finds it true and only clears it.
		if (!bVienedeCargar) {
			this.cargar();
		} else {
			bVienedeCargar = false;
		}
		return iCuantos;
	}

	/**
	 * irA
	 * 
	 * @param nNumReg
	 *            nNumReg
	 * 
	 * @return boolean
	 */
	@Override
	public boolean irA(int nNumReg) {
		boolean bRet = false;
		// Only the manager moves, with no validation; the table selection is not moved here.
		bRet = mgComponentes.irA(nNumReg);

		return bRet;
	}

	/**
	 * primera
	 * 
	 * @return boolean
	 */
	@Override
	public boolean primera() {

		int iReturn = -1;
		ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (validaciones.validaB()) {
			// After moving to the first record, cargar() reloads the table and places it on the
			// manager's position. True is returned only when validation passed and the manager did
			// not return -1.
			iReturn = mgComponentes.primera();
			this.cargar();
		}

		return iReturn != -1;
	}

	/**
	 * ultima
	 * 
	 * @return boolean
	 */
	@Override
	public boolean ultima() {
		int iReturn = -1;
		ValidacionesComun validaciones = new ValidacionesComun(Aplicacion
				.getMotorReglas());
		if (validaciones.validaB()) {
			// Same as primera() but for the last record; with a failed validation iReturn stays at
			// -1, so the result is false.
			iReturn = mgComponentes.ultima();
			this.cargar();
		}
		if (iReturn != -1)
			return true;
		else
			return false;
	}

	/**
	 * devolver datos
	 * 
	 * @return String
	 */
	@Override
	public String devolucion() {
		// Returns null; this panel builds no return string.
		return null;
	}

	/**
	 * Restaura los valores por defecto de los componentes
	 * 
	 */
	@Override
	public void restaurarValoresIniciales() {

	}

	@Override
	public void liberaRecursos() {

	}

	@Override
	public boolean getError()
	{
		// The error state comes from the record manager.
		return mgComponentes.getError();
	}
	
	/**
	 * @return boolean true si el objeto tiene contenido, false si no lo tiene
	 */
	@Override
	public boolean tieneContenido() {

		// Whether there is content is decided by the record manager.
		return mgComponentes.tieneContenido();
	}
}
