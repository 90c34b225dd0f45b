/*
 * Edits a list of records kept by the rules engine under C1BIENES/DATO. Each record has four
 * values, shown in a row of labelled text fields above a table of all records, with a toolbar for
 * moving between them. A gestor built in the constructor owns the record list and the current
 * position. An AEATtabla wraps the JTable and mirrors that gestor, and after each move both are
 * sent to the same position with irA. Moving to another record or creating one first runs
 * ValidacionesComun.validaC1 and does nothing when it fails. cargar and cambiaBotones call each
 * other and share the bVienedeCargar flag so the reload happens once.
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

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The panel is itself the container handed to the toolbar, to the gestor through contenedor, and
 * to the document and listener registries, so all of them work on this component tree.
 */
public final class JDlgC1BienNoInmueble extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor {

	static final long serialVersionUID = 0L;
	/**
	 * Holds the records and the current position. Its positions are one more than the table's
	 * zero-based row index, as validaCambioRegistro compares them, and the callers here treat -1
	 * as no move made.
	 */
	private AEATgestorComponentes mgComponentes;
	/**
	 * Table adapter bound to mgComponentes. Its columns are named by the same engine entries as
	 * the text fields.
	 */
	private AEATtabla mTComponentes;
	/**
	 * Set by cargar just before it calls cambiaBotones, which clears it instead of calling cargar
	 * again. That is what stops the two methods from recursing into each other.
	 */
	private boolean bVienedeCargar = false;
	private JAEATToolBar toolBar;
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();
	/**
	 * Record limit passed to the gestor. nueva asks hay(1) before adding, so this is the ceiling
	 * on new records.
	 */
	private final static int MAXIMO = Constantes.getMaximoC1bienes();

	public JDlgC1BienNoInmueble() {

		mAccesoLocal = null;

		// Built before initialize because initResComponents passes this gestor to the toolbar
		// constructor.
		mgComponentes = new AEATGestorConMotor("C1BIENES/DATO", Aplicacion.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO, true);

		// Must run before the listener wiring below, since the table only comes into existence
		// inside initialize through getScrollPane and getTable. If the order were reversed, table
		// would be null and the exception would only be logged.
		initialize();

		/*
		 * aqui abajo se supone que se ha inicializado la tabla(table)
		 */
		// añadir tantos listener como de tipo KeyEvent se necesite
		try {
			// Both a mouse release and a key release on the table re-check the record the user is
			// leaving.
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
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		try {
			// Engine entry names in column order. They are the same strings given to the four text
			// fields and cleared by borrar.
			String nombres[] = { "C1EPIDLG", "C1DOMDLG", "C1DESDLG", "C1VALDLG" };

			mTComponentes = new AEATtabla(table, nombres, getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		//abre conexion con la bbdd
		mAccesoLocal = null;
		// Opens the local data connection. If creating or connecting throws, the error is logged
		// and construction carries on.
		try {
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error al rellenar los combos[" + e.toString() + "]");
		}

		// Registration happens after initialize and after the table adapter exists, so the whole
		// component tree is already in place when the panel is handed over.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// señalar el control principal (forzoso)
		mgComponentes.contenedor(this);
		AEATHerramientas.setmIndComponente(0);

		//traducir
		AEATHerramientas.traducir(this, "JDlgC1BienNoInmueble", Aplicacion.getmResource());
	}

	/**
	 * Compares the gestor position with the selected row plus one. For example, position 3 with
	 * row index 2 is the same record and nothing happens. Row index 4 means a different record, so
	 * validaC1 runs. On failure, both the gestor and the table are sent back to position 3. On
	 * success this method moves nothing itself.
	 */
	protected void validaCambioRegistro() {
		//es posible q no tenga q validarse cuando se acabe de cargar la ventana
		int iResponsable = mgComponentes.posicion();
		if (iResponsable == table.getSelectedRow() + 1) {
			return;
		}
		ValidacionesComun vlComun = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (!vlComun.validaC1()) {
			mgComponentes.irA(iResponsable);
			mTComponentes.irA(iResponsable);
		}

	}

	/**
	 * Re-applies the resource strings that the generic traducir call does not reach: the toolbar's
	 * record title and the table header.
	 */
	public void traducirEspecial() {
		// Titulo del toolbars
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.bienoderecho");
		//traducir luego tambien la cabecera del title
		mTComponentes.setMCabecera(getCabeceraTraducida());
	}

	@SuppressWarnings("boxing")
	private String[] getCabeceraTraducida() {
		// Reads five header keys, col1 to col5, from the application resource bundle at call time,
		// so a later language change is picked up by traducirEspecial.
		return new String[] { Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.col1"), Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.col2"), Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.col3"), Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.col4"), Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.col5") };
	}

	private void initResComponents() {

		try {
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.bienoderecho"), this, mgComponentes);
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.gridy = 1;
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the toolbar spans the rest of
			// row 1.
			gridBagConstraints5.gridwidth = 0;
			gridBagConstraints5.insets = new Insets(10, 10, 10, 10);
			add(toolBar.getToolBar(), gridBagConstraints5);

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	/**
	 * Lays out the grid. Row 1 holds the toolbar and row 2 holds four captions in columns 2, 4, 5
	 * and 6. Row 3 holds the four text fields in those same columns, so each caption sits above
	 * its field, plus the shared text pane in column 0. Row 7 holds the table.
	 */
	private void initialize() {
		String nombre = Aplicacion.getmResource().getString("JDlgC1BienNoInmueble.titu");
		// The component name joins the translated title and the simple class name with "@".
		setName(nombre + "@" + this.getClass().getSimpleName()); //$NON-NLS-1$

		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.weightx = 1.0;
		gridBagConstraints6.weighty = 1.0;
		gridBagConstraints6.gridwidth = 2;
		gridBagConstraints6.fill = GridBagConstraints.BOTH;
		gridBagConstraints6.insets.top = 15;
		gridBagConstraints6.anchor = GridBagConstraints.CENTER;

		this.setLayout(new java.awt.GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		java.awt.GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Ep\u00edgrafe IAE");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		java.awt.GridBagConstraints gridBagConstraints2;
		gridBagConstraints2 = new GridBagConstraints();

		gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0;
		gridBagConstraints1.weighty = 0.0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 10;
		gridBagConstraints1.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints1);

		gridBagConstraints2 = new GridBagConstraints();

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Domicilio de la actividad");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		java.awt.GridBagConstraints gridBagConstraints5;
		gridBagConstraints5 = new GridBagConstraints();

		gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 4;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 10;
		gridBagConstraints2.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints2);

		gridBagConstraints5 = new GridBagConstraints();

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Descripci\u00f3n del bien o derecho");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		java.awt.GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new GridBagConstraints();

		gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 5;
		gridBagConstraints5.gridy = 2;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 0.0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 10;
		gridBagConstraints5.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints5);

		gridBagConstraints3 = new GridBagConstraints();

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Valoraci\u00f3n (euros)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);

		java.awt.GridBagConstraints gridBagConstraints4;
		gridBagConstraints4 = new GridBagConstraints();

		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 6;
		gridBagConstraints3.gridy = 2;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 10;
		gridBagConstraints3.insets.top = 0;
		add(jTPtextpane4, gridBagConstraints3);

		gridBagConstraints4 = new GridBagConstraints();

		gridBagConstraints6 = new GridBagConstraints();

		jTFEpig = new JTextField("");
		// This name is the same string used as the table column name and as the engine entry that
		// borrar clears, so all three must stay in step.
		jTFEpig.setName("C1EPIDLG");
		jTFEpig.setColumns(10);
		jTFEpig.setToolTipText("Ep\u00edgrafe IAE");
		jTFEpig.getAccessibleContext().setAccessibleName("Ep\u00edgrafe IAE");
		jTFEpig.getAccessibleContext().setAccessibleDescription("Ep\u00edgrafe IAE");

		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 2;
		gridBagConstraints6.gridy = 3;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weightx = 0.0;
		gridBagConstraints6.weighty = 0.0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 10;
		gridBagConstraints6.insets.top = 0;
		add(jTFEpig, gridBagConstraints6);

		gridBagConstraints4 = new GridBagConstraints();

		jTFDomic = new JTextField("");
		jTFDomic.setName("C1DOMDLG");
		jTFDomic.setColumns(28);
		jTFDomic.setToolTipText("Domicilio de la actividad");
		jTFDomic.getAccessibleContext().setAccessibleName("Domicilio de la actividad");
		jTFDomic.getAccessibleContext().setAccessibleDescription("Domicilio de la actividad");

		java.awt.GridBagConstraints gridBagConstraints7;
		gridBagConstraints7 = new GridBagConstraints();

		gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 4;
		gridBagConstraints4.gridy = 3;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 10;
		gridBagConstraints4.insets.top = 0;
		add(jTFDomic, gridBagConstraints4);

		gridBagConstraints7 = new GridBagConstraints();

		jTFDesc = new JTextField();
		jTFDesc.setName("C1DESDLG");
		jTFDesc.setColumns(26);
		jTFDesc.setToolTipText("Descripci\u00f3n del bien o derecho");
		jTFDesc.getAccessibleContext().setAccessibleName("Descripci\u00f3n del bien o derecho");
		jTFDesc.getAccessibleContext().setAccessibleDescription("Descripci\u00f3n del bien o derecho");

		java.awt.GridBagConstraints gridBagConstraints8;
		gridBagConstraints8 = new GridBagConstraints();

		gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 5;
		gridBagConstraints7.gridy = 3;
		// Internal padding of 10 pixels widens the description field beyond its 26 columns.
		gridBagConstraints7.ipadx = 10;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 10;
		gridBagConstraints7.insets.top = 0;
		add(jTFDesc, gridBagConstraints7);

		jTFVal = new JTextField();
		jTFVal.setName("C1VALDLG");
		jTFVal.setColumns(13);
		jTFVal.setToolTipText("Valoraci\u00f3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00f3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription("Valoraci\u00f3n (euros)");

		// Same settings as the description field, placing the valuation field in column 6 under
		// its caption.
		gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 1;
		gridBagConstraints8.gridx = 6;
		gridBagConstraints8.gridy = 3;
		gridBagConstraints8.ipadx = 10;
		gridBagConstraints8.ipady = 0;
		gridBagConstraints8.weightx = 0.0;
		gridBagConstraints8.weighty = 0.0;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 0;
		gridBagConstraints8.insets.right = 10;
		gridBagConstraints8.insets.top = 0;
		add(jTFVal, gridBagConstraints8);

		java.awt.GridBagConstraints gridBagConstraints20;
		gridBagConstraints20 = new GridBagConstraints();
		// The 30-pixel top inset separates the table from the form row. A gridwidth of 0
		// (REMAINDER) lets it span the full width.
		gridBagConstraints20.insets = new java.awt.Insets(30, 0, 0, 0);
		gridBagConstraints20.gridy = 7;
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridwidth = 0;
		gridBagConstraints20.fill = java.awt.GridBagConstraints.HORIZONTAL;

		this.add(getScrollPane(), gridBagConstraints20);

		// The toolbar is added after the table, but its position comes from its own gridy of 1,
		// not from the order of add calls.
		initResComponents();

		// The shared text pane starts empty and goes in column 0 of row 3, to the left of the
		// input fields.
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);
		jTPtextpaneComun.setText(0, "");
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		jTPtextpaneComun.setFormato(0, 3, false, false);

		java.awt.GridBagConstraints gridBagConstraints15;
		gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.insets = new java.awt.Insets(0, 20, 0, 0);

		gridBagConstraints15.gridy = 3;
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTPtextpaneComun, gridBagConstraints15);

	}

	/**
	 * This method initializes scrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	protected JScrollPane getScrollPane() {
		// Created lazily once. It wraps getTable, so the first call also creates the table.
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * This method initializes table	
	 * 	
	 * @return javax.swing.JTable	
	 */
	protected JTable getTable() {
		if (table == null) {
			table = new JTable();
			// Preferred visible area of 500 by 200 pixels before scrolling.
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}

	// LLAMADAS DE INTERFACE

	public boolean cargar() {
		// Reloads the table model first and the gestor data second. The table is then moved to the
		// gestor's position unless that position is -1.
		mTComponentes.cargar();
		boolean bRetorno = mgComponentes.cargar();
		int iResponsable = mgComponentes.posicion();
		if (iResponsable != -1)
			mTComponentes.irA(iResponsable);

		// Raised before cambiaBotones so that it returns without calling cargar again.
		bVienedeCargar = true;
		cambiaBotones();
		// The record counter is refreshed last, after the reload.
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());

		return bRetorno;
	}

	/**
	 * Because the flag is normally clear here, cambiaBotones ends up calling cargar, which fully
	 * reloads the view.
	 */
	public void setInitialFocus() {
		cambiaBotones();
	}

	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * Validates the current record first. A failure returns false without moving. So does a gestor
	 * result of -1, with no previous record. Otherwise the table follows the gestor, cambiaBotones
	 * reloads the view, and the result is true.
	 */
	public boolean retroceder() {
		boolean bRetorno = false, bCogeFocus = false;
		ValidacionesComun vlComun = new ValidacionesComun(Aplicacion.getMotorReglas());
		bCogeFocus = vlComun.validaC1();

		if (bCogeFocus) {
			int iResponsable = mgComponentes.retroceder();
			if (iResponsable != -1) {
				mTComponentes.irA(iResponsable);
				cambiaBotones();
				bRetorno = true;
			} else {
				bRetorno = false;
			}
		}

		return bRetorno;
	}

	/**
	 * Same steps as retroceder, moving forward.
	 */
	public boolean avanzar() {
		boolean bRetorno = false, bCogeFocus = false;
		ValidacionesComun vlComun = new ValidacionesComun(Aplicacion.getMotorReglas());
		bCogeFocus = vlComun.validaC1();

		if (bCogeFocus) {
			int iResponsable = mgComponentes.avanzar();
			if (iResponsable != -1) {
				mTComponentes.irA(iResponsable);
				cambiaBotones();
				bRetorno = true;
			} else {
				bRetorno = false;
			}
		}

		return bRetorno;
	}

	public boolean borrar() {
		boolean bRetorno = false;
		IMotor motor = Aplicacion.getMotorReglas();

		JMensajesProperties msgIncorrecto = new JMensajesProperties("DEC008");

		// The deletion goes ahead only when the DEC008 message returns 0. Any other answer leaves
		// the data untouched and returns false.
		if (msgIncorrecto.muestraMensaje() == 0) { //ok
			motor.establecerPartida("C1EPIDLG", "");
			motor.establecerPartida("C1DOMDLG", "");
			motor.establecerPartida("C1DESDLG", "");
			// The valuation entry is reset with the number 0, while the three text entries are
			// reset with empty strings.
			motor.establecerPartida("C1VALDLG", 0);

			boolean borradoCorrecto = true;
			bRetorno = mgComponentes.borrar();
			int iResponsable = mgComponentes.posicion();
			// si hay mas de un registro
			if (iResponsable > 0) {
				mTComponentes.cargar();
				mTComponentes.irA(iResponsable);
			}
			cambiaBotones();
		}
		return bRetorno;
	}

	/**
	 * The toolbar button border is painted and then unpainted, which leaves it off.
	 */
	public void nueva() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// solo se valida si aun se pueden crear registros
		if (mgComponentes.hay(1) && new ValidacionesComun(Aplicacion.getMotorReglas()).validaC1()) {
			// The && operator means validaC1 runs only when the gestor still has room for one more
			// record. When it is full, nothing is added and only the view is refreshed.
			mgComponentes.nueva();
			int iValor = mgComponentes.posicion();
			mTComponentes.cargar();
			mTComponentes.irA(iValor);
		}
		cambiaBotones();
	}

	/**
	 * Returns the record count read before the reload. When not reached from cargar, it triggers a
	 * full cargar. When reached from cargar, it only clears the flag.
	 */
	public int cambiaBotones() {

		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// Read before the possible cargar call, so the returned count is taken before any reload.
		int iValor = mgComponentes.cuantas();
		if (!bVienedeCargar) {
			cargar();
		} else {
			bVienedeCargar = false;
		}
		return iValor;
	}

	/**
	 * Moves only the gestor. The table selection is left as it is.
	 */
	public boolean irA(int iValor) {
		return mgComponentes.irA(iValor);
	}

	/**
	 * Validates, jumps to the first record and reloads the view through cargar. It returns false
	 * both when validation fails and when the gestor returns -1.
	 */
	public boolean primera() {
		int result = -1;

		ValidacionesComun vlComun = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (vlComun.validaC1()) {
			result = mgComponentes.primera();
			cargar();
		}
		// A result still at -1 covers both the refused validation and a failed move.
		return (result != -1) ? true : false;
	}

	public boolean ultima() {
		int result = -1;

		// Like primera(), validation happens before the move to the last record. The view is
		// reloaded only if validation passes.
		ValidacionesComun vlComun = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (vlComun.validaC1()) {
			result = mgComponentes.ultima();
			cargar();
		}

		return (result != -1) ? true : false;
	}

	/**
	 * Empty hook: there are no initial values to restore.
	 */
	public void restaurarValoresIniciales() {
	}

	/**
	 * Empty hook: no resources are released here, not even the connection opened in the
	 * constructor.
	 */
	public void liberaRecursos() {

	}

	public boolean getError() {

		return mgComponentes.getError();
	}

	public boolean tieneContenido() {

		return mgComponentes.tieneContenido();
	}

	/**
	 * Always returns null. The panel hands nothing back to its launcher.
	 */
	public String devolucion() {
		return null;
	}

	/**
	 * Parameters passed by the launcher are ignored.
	 */
	public void setParametro(String var, Object valor) {

	}

	/**
	 * Created by getTable. It is shared by the constructor's listeners, the AEATtabla adapter and
	 * validaCambioRegistro.
	 */
	private javax.swing.JTable table;
	private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	/**
	 * Each of these four fields carries the engine entry name given in initialize.
	 */
	private JTextField jTFEpig;
	private JTextField jTFDomic;
	private JTextField jTFDesc;
	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;

}
