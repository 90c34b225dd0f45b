/*
 * Swing panel for editing a list of property records (key, cadastral reference, location,
 * valuation) that live in the rules engine under the node "A1INMUEBLES/DATO". An
 * AEATGestorConMotor moves between records and loads and stores them in the engine. An AEATtabla
 * mirrors the same records in a JTable. Before the cursor leaves a record, either through the
 * toolbar methods or by clicking or typing in the table, ValidacionesComun.validaA1 must pass. The
 * two combos are filled from the local database tables CLAVSITE and VIVHABE. cargar and
 * cambiaBotones call each other, and the bVienedeCargar flag stops that from looping.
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
import javax.swing.JTextPane;

public final class JDlgA1Inmueble extends JPanel implements
  AEATcontgestor, Lanzable, iPanelGestor {
	static final long serialVersionUID = 0L;
	/**
	 * Tengo un gestor y cojo una transaccion de l motor de reglas.
	 * */
	private AEATgestorComponentes mgComponentes;

	/**
	 * Table view over the same gestor. Its column names match the component names set in
	 * initialize(), for example "A1CLDLG" on jCBClave.
	 */
	private AEATtabla mTComponentes;

	/**
	 * Set by cargar() just before it calls cambiaBotones(), so that cambiaBotones skips calling
	 * cargar() again. A plain cambiaBotones() call with the flag false reloads once. The nested
	 * call then clears the flag.
	 */
	private boolean bVienedeCargar = false;

	private JAEATToolBar toolBar;

	/**
	 * hay una conexion abierta a traves de esta transaccion.
	 * */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();

	/**
	 * Upper limit on the number of records. It is passed to the gestor with setMaximo before
	 * anything else is built.
	 */
	private static final int MAXIMO = Constantes.getMaximoA1inmuebles();

	private JTable table;

	private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	private JTextPane jTPtextpane0;
	private JComboBox jCBClave;

	private JTextField jTFRefCat;

	private JTextField jTFSitu;

	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane6;
	private JComboBox jCBCLSIT;
	private JTextPaneRaya jTPtextpane1;

	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane31;
	private JTextPaneRaya jTPtextpane4;
	/**
	 * El gestor desa /carga contenido en el motor de reglas, con ayuda del
	 * Interfaz IMotor.
	 */
	public JDlgA1Inmueble() {
		// The steps below run in a set order. initialize() creates the table, so the listeners can
		// only be attached after it. The AEATtabla needs both the table and the gestor. The combos
		// need the database connection. contenedor(this) and the translation run last, once every
		// component exists.
		mAccesoLocal = null;
		mgComponentes = new AEATGestorConMotor("A1INMUEBLES/DATO", Aplicacion
		  .getMotorReglas());
		// establecer el maximo.
		mgComponentes.setMaximo(MAXIMO, true);
		initialize();
		try {
			// Mouse release and key release on the table both pass through validaCambioRegistro. A
			// row change that skips the toolbar is then still checked against the rules.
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
		// creo el contenedor
		try {
			// These names match the setName values of the combo and the three text fields. They
			// tie each table column to the edit component that holds the same engine entry.
			String[] sNombres = { "A1CLDLG", "A1RCDLG", "A1SITDLG", "A1VALDLG" };
			mTComponentes = new AEATtabla(table, sNombres,
			  getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);

		}

		mAccesoLocal = null;
		try {
			// Conectar con la bd
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}
			rellenarCombos();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
			  "Error al rellenar los combos[" + e.toString() + "]");
		}
		// Registers the document controller and the listeners on this panel's components. This
		// happens after the combos are filled, so the initial items go in before any listener is
		// attached.
		AEATmotorCtrlDocument.annadirDocument(this);
		// seter tambien el document listener
		AEATmotorListener.annadirListeners(this);
		// necesario para el gestor
		mgComponentes.contenedor(this);
		// establecer el tipo de gestor a 0
		AEATHerramientas.setmIndComponente(0);
		// traducir
		AEATHerramientas.traducir(this, "JDlgA1Inmueble", Aplicacion
		  .getmResource());
	}// Constructor de JDlgA1inmueble

	/**
	 * Valida el registro actual antes de cambiar de fila en la tabla; si no es
	 * valido vuelve a la posicion anterior.
	 */
	protected void validaCambioRegistro() {
		// The gestor position is compared with the table row plus one. Example: gestor at 3 and
		// selected row index 2 gives 3 == 3, so the row has not changed and the method returns. If
		// row index 0 is selected, 1 differs from 3 and validaA1 runs. When it fails, the gestor
		// and the table are both sent back to 3. When it passes, nothing is moved in this method.
		int i = mgComponentes.posicion();
		if (i == table.getSelectedRow() + 1)
			return;
		ValidacionesComun vc = new ValidacionesComun(Aplicacion.getMotorReglas());
		if (!vc.validaA1()) {
			mgComponentes.irA(i);
			mTComponentes.irA(i);
		}
	}

	/**
	 * Retraducir despues de haber cambiado el idioma.
	 */
	public void traducirEspecial() {
		// Rereads the toolbar title and the table headers from the current resource bundle. Only
		// the texts of the Clave combo items are refreshed; the situation combo is not touched.
		toolBar.titRegistro = Aplicacion.getmResource().getString(
		  "toolbar.inmueble");
		mTComponentes.setMCabecera(getCabeceraTraducida());

		try {

			// A failure here is printed and not thrown, so the rest of the language change is not
			// interrupted.
			rellenarCombosIdiomas();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void rellenarCombos() {
		// Each combo is filled only while it is still empty, so calling this again after
		// construction does not add duplicate items. The count of jCBClave is read before the
		// situation combo is touched.
		int iClave = 0;

		// Comprobar si ya se recargaron los combos y hay que seguir
		iClave = jCBClave.getItemCount();

		// The situation combo gets a first item with empty key and empty description as the "no
		// selection" entry. After it come the CLAVSITE rows in SITUACION order, with CLAVE as key
		// and SITUACION as text.
		if (jCBCLSIT.getItemCount() == 0) {
			String sClave = "";
			String sDescripcion = "";
			ObjetoCombo oc = new ObjetoCombo(jCBCLSIT);
			oc.setsClave(sClave);
			oc.setsDescripcion(sDescripcion);
			// Adiciona datos al combo situaciones
			jCBCLSIT.addItem(oc);
			try {
				ResultSet rset1 = mAccesoLocal.dameTabla("CLAVSITE", "",
				  "SITUACION ASC");
				while (rset1.next()) {
					// Elemento
					String str1 = rset1.getString("CLAVE");
					String str2 = rset1.getString("SITUACION");
					oc = new ObjetoCombo(jCBCLSIT);
					oc.setsClave(str1);
					oc.setsDescripcion(str2);
					// Adiciona datos al combo situaciones
					jCBCLSIT.addItem(oc);
				}
				// When the query or a read fails, the error is logged, and the items added so far,
				// at least the empty one, stay in the combo.
				rset1.close();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
		}
		// Same pattern for the key combo: an empty first item, then the VIVHABE rows ordered by
		// CODIGO, with CLAVE as key and DESCRIPC as text.
		if (iClave == 0) {
			String sClave = "";
			String sDescripcion = "";
			ObjetoCombo oc = new ObjetoCombo(jCBClave);
			oc.setsClave(sClave);
			oc.setsDescripcion(sDescripcion);
			// Adiciona datos al combo Clave
			jCBClave.addItem(oc);
			try {
				ResultSet rset = mAccesoLocal.dameTabla("VIVHABE", "",
				  "CODIGO ASC");
				// Rellena el combo con el resultado de la consulta
				while (rset.next()) {
					String str3 = rset.getString("CLAVE");
					String str4 = rset.getString("DESCRIPC");
					oc = new ObjetoCombo(jCBClave);
					oc.setsClave(str3);
					oc.setsDescripcion(str4);
					// Adiciona datos al combo Clave
					jCBClave.addItem(oc);
				}
				rset.close();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
		}

	}

	/**
	 * Rellena los combos con las descripciones de los idiomas
	 */
	public void rellenarCombosIdiomas() {
		// Colocar la referencia al motor de reglas
		IMotor cMotor = Aplicacion.getMotorReglas();
		// Saves the engine position of the records node. The method then queries the database, and
		// the position is put back with move() at the end, so the current record is unchanged
		// after the retranslation.
		long lPos = cMotor.getPosicion("A1INMUEBLES/DATO");
		// Comprobar que hay elementos
		int iClave = jCBClave.getItemCount();
		// Each existing item is updated in place with setsDescripcion. No items are removed or
		// added, so the selection and the indexes stay valid.
		ObjetoCombo[] oc = new ObjetoCombo[iClave];
		// Recorrer los combos y cambiar los nombres
		for (int i = 0; i < iClave; i++) {
			String sClave = "";
			String sDescripcion = "";
			// Coger el elemento i, de su clave y comparar con el
			// parametro de entrada
			oc[i] = (ObjetoCombo) jCBClave.getItemAt(i);
			String sClaveCombo = oc[i].getsClave();
			// The empty first item is skipped and keeps an empty description. Every other item
			// runs its own VIVHABE query and stops at the first CLAVE that matches
			// case-insensitively. Example: 5 items give 4 queries. If no row matches, the item
			// keeps its old text.
			if (!sClaveCombo.equals(sClave)) {
				try {

					ResultSet rset = mAccesoLocal.dameTabla("VIVHABE", "",
					  "CODIGO ASC");
					// Rellena el combo con el resultado de la consulta
					while (rset.next()) {

						// rellenamos con los datos de la bd
						String str3 = rset.getString("CLAVE");
						// Si coincide la contraparte en la bd adjuntar la
						// traduccion
						if (sClaveCombo.equalsIgnoreCase(str3)) {
							String str4 = rset.getString("DESCRIPC");
							oc[i].setsDescripcion(str4);
							break;
						}
					}
					rset.close();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e);
				}
			}// if
			else
				oc[i].setsDescripcion(sDescripcion);
		}
		cMotor.move("A1INMUEBLES/DATO", lPos);
	}

	/**
	 * Built on each call from the current resource bundle. The constructor uses it for the initial
	 * headers, and traducirEspecial uses it again after a language change.
	 */
	private String[] getCabeceraTraducida() {
		return new String[] {
		  Aplicacion.getmResource().getString("JDlgA2Inmueble.col1"),
		  Aplicacion.getmResource().getString("JDlgA2Inmueble.col2"),
		  Aplicacion.getmResource().getString("JDlgA2Inmueble.col4"),
		  Aplicacion.getmResource().getString("JDlgA2Inmueble.col5"),
		  Aplicacion.getmResource().getString("JDlgA2Inmueble.col6") };
	}

	/**
	 * Toolbar estandar
	 * 
	 */
	private void initResComponents() {
		// Places the toolbar in grid row 1 across the whole width, above the labels in row 2 and
		// the inputs in row 3. Errors are logged, and the panel is built without it.
		try {
			// tool bar
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
			  "toolbar.inmueble"), this, mgComponentes);
			// a\u00f1adir posicionando
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints.insets = new Insets(10, 10, 10, 10);
			add(toolBar.getToolBar(), gridBagConstraints);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

	}

	/**
	 * Construye los componentes del panel.
	 */
	private void initialize() {
		// guardar el nombre con un alias.

		String str = Aplicacion.getmResource().getString("JDlgA1Inmueble.titu");
		// The component name is the translated title, "@", and the simple class name. Example: a
		// title "Inmuebles" gives "Inmuebles@JDlgA1Inmueble".
		setName(str + "@" + this.getClass().getSimpleName());

		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints_contenedor = new GridBagConstraints();
		gridBagConstraints_contenedor.gridy = 0;
		gridBagConstraints_contenedor.gridx = 0;
		gridBagConstraints_contenedor.weightx = 1;
		gridBagConstraints_contenedor.weighty = 1;
		gridBagConstraints_contenedor.gridwidth = 2;
		gridBagConstraints_contenedor.fill = GridBagConstraints.BOTH;
		gridBagConstraints_contenedor.insets.top = 15;
		gridBagConstraints_contenedor.anchor = GridBagConstraints.CENTER;

		this.setLayout(new GridBagLayout());

		this.setBackground(Constantes.getColorDlgBk());

		// The layout uses label row 2 and input row 3, on grid columns 2 (key), 3 (situation key),
		// 5 (cadastral reference), 6 (location) and 7 (valuation). Each label sits directly above
		// its input.
		GridBagConstraints gridBagConstraintsJTPtextpane6 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false); // tipo aumento pointsize
																							// almohadillado
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Clave ");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsJTPtextpane6.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsJTPtextpane6.fill = GridBagConstraints.NONE;
		gridBagConstraintsJTPtextpane6.gridheight = 1;
		gridBagConstraintsJTPtextpane6.gridwidth = 1;
		gridBagConstraintsJTPtextpane6.gridx = 2;
		gridBagConstraintsJTPtextpane6.gridy = 2;
		gridBagConstraintsJTPtextpane6.ipadx = 0;
		gridBagConstraintsJTPtextpane6.ipady = 0;
		gridBagConstraintsJTPtextpane6.weightx = 0.0;
		gridBagConstraintsJTPtextpane6.weighty = 0.0;
		gridBagConstraintsJTPtextpane6.insets.bottom = 0;
		gridBagConstraintsJTPtextpane6.insets.left = 0;
		gridBagConstraintsJTPtextpane6.insets.right = 10;
		gridBagConstraintsJTPtextpane6.insets.top = 0;
		this.add(jTPtextpane1, gridBagConstraintsJTPtextpane6);

		GridBagConstraints gridBagConstraintsJTPtextpane8 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false); // tipo aumento pointsize
																							// almohadillado
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Referencia catastral");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsJTPtextpane8.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsJTPtextpane8.fill = GridBagConstraints.NONE;
		gridBagConstraintsJTPtextpane8.gridheight = 1;
		gridBagConstraintsJTPtextpane8.gridwidth = 1;
		gridBagConstraintsJTPtextpane8.gridx = 5;
		gridBagConstraintsJTPtextpane8.gridy = 2;
		gridBagConstraintsJTPtextpane8.ipadx = 0;
		gridBagConstraintsJTPtextpane8.ipady = 0;
		gridBagConstraintsJTPtextpane8.weightx = 0.0;
		gridBagConstraintsJTPtextpane8.weighty = 0.0;
		gridBagConstraintsJTPtextpane8.insets.bottom = 0;
		gridBagConstraintsJTPtextpane8.insets.left = 0;
		gridBagConstraintsJTPtextpane8.insets.right = 10;
		gridBagConstraintsJTPtextpane8.insets.top = 0;
		this.add(jTPtextpane4, gridBagConstraintsJTPtextpane8);

		GridBagConstraints gridBagConstraintsjTPtextpane3 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false); // tipo aumento pointsize
																							// almohadillado
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Situaci\u00f3n del inmueble \n(v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsjTPtextpane3.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjTPtextpane3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsjTPtextpane3.gridheight = 1;
		gridBagConstraintsjTPtextpane3.gridwidth = 1;
		gridBagConstraintsjTPtextpane3.gridx = 6;
		gridBagConstraintsjTPtextpane3.gridy = 2;
		gridBagConstraintsjTPtextpane3.ipadx = 0;
		gridBagConstraintsjTPtextpane3.ipady = 0;
		gridBagConstraintsjTPtextpane3.weighty = 0.0;
		gridBagConstraintsjTPtextpane3.insets.bottom = 0;
		gridBagConstraintsjTPtextpane3.insets.left = 0;
		gridBagConstraintsjTPtextpane3.insets.right = 10;
		gridBagConstraintsjTPtextpane3.insets.top = 0;
		this.add(jTPtextpane3, gridBagConstraintsjTPtextpane3);

		GridBagConstraints gridBagConstraintsjtextpane31 = new GridBagConstraints();
		jTPtextpane31 = new JTextPaneRaya();
		jTPtextpane31.setFormato(0, false, false); // tipo aumento pointsize
																							 // almohadillado
		jTPtextpane31.setName("textpane3");
		jTPtextpane31.setText("Valoraci\u00f3n (euros)");
		jTPtextpane31.setEditable(false);
		jTPtextpane31.setFocusCycleRoot(false);
		jTPtextpane31.setFocusable(false);
		jTPtextpane31.setRequestFocusEnabled(false);
		jTPtextpane31.setOpaque(false);
		jTPtextpane31.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsjtextpane31.anchor = GridBagConstraints.WEST;
		gridBagConstraintsjtextpane31.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsjtextpane31.gridheight = 1;
		gridBagConstraintsjtextpane31.gridwidth = 1;
		gridBagConstraintsjtextpane31.gridx = 7;
		gridBagConstraintsjtextpane31.gridy = 2;
		gridBagConstraintsjtextpane31.ipadx = 0;
		gridBagConstraintsjtextpane31.ipady = 0;
		gridBagConstraintsjtextpane31.weightx = 0.0;
		gridBagConstraintsjtextpane31.weighty = 0.0;
		gridBagConstraintsjtextpane31.insets.bottom = 0;
		gridBagConstraintsjtextpane31.insets.left = 0;
		gridBagConstraintsjtextpane31.insets.right = 0;
		gridBagConstraintsjtextpane31.insets.top = 0;
		this.add(jTPtextpane31, gridBagConstraintsjtextpane31);

		GridBagConstraints gridBagConstraintsJTPtextpane13 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false); // tipo aumento pointsize
																							// almohadillado
		jTPtextpane6.setName("textpane1");
		jTPtextpane6.setText("Situaci\u00f3n\n (clave)");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraintsJTPtextpane13.anchor = GridBagConstraints.WEST;
		gridBagConstraintsJTPtextpane13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsJTPtextpane13.gridheight = 1;
		gridBagConstraintsJTPtextpane13.gridwidth = 1;
		gridBagConstraintsJTPtextpane13.gridx = 3;
		gridBagConstraintsJTPtextpane13.gridy = 2;
		gridBagConstraintsJTPtextpane13.ipadx = 0;
		gridBagConstraintsJTPtextpane13.ipady = 0;
		gridBagConstraintsJTPtextpane13.weightx = 0.0;
		gridBagConstraintsJTPtextpane13.weighty = 0.0;
		gridBagConstraintsJTPtextpane13.insets.bottom = 0;
		gridBagConstraintsJTPtextpane13.insets.left = 0;
		gridBagConstraintsJTPtextpane13.insets.right = 0;
		gridBagConstraintsJTPtextpane13.insets.top = 0;
		this.add(jTPtextpane6, gridBagConstraintsJTPtextpane13);

		GridBagConstraints gridBagConstraintsJCBCLSIT = new GridBagConstraints();
		jCBCLSIT = new JComboBox();
		// The component name identifies this combo as the situation key field for the engine
		// listeners. It has no column among the four names given to the table.
		jCBCLSIT.setName("A1CLSITDLG");
		jCBCLSIT.setToolTipText("Situaci\u00f3n (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleName("Situaci\u00f3n (clave)");

		jCBCLSIT.getAccessibleContext().setAccessibleDescription(
		  "Situaci\u00f3n (clave)");
		gridBagConstraintsJCBCLSIT.anchor = GridBagConstraints.WEST;
		gridBagConstraintsJCBCLSIT.fill = GridBagConstraints.NONE;
		gridBagConstraintsJCBCLSIT.gridheight = 1;
		gridBagConstraintsJCBCLSIT.gridwidth = 1;
		gridBagConstraintsJCBCLSIT.gridx = 3;
		gridBagConstraintsJCBCLSIT.gridy = 3;
		gridBagConstraintsJCBCLSIT.ipadx = 10;
		gridBagConstraintsJCBCLSIT.ipady = 0;
		gridBagConstraintsJCBCLSIT.weightx = 0.0;
		gridBagConstraintsJCBCLSIT.weighty = 0.0;
		gridBagConstraintsJCBCLSIT.insets.bottom = 0;
		gridBagConstraintsJCBCLSIT.insets.left = 0;
		gridBagConstraintsJCBCLSIT.insets.right = 2;
		gridBagConstraintsJCBCLSIT.insets.top = 0;
		add(jCBCLSIT, gridBagConstraintsJCBCLSIT);

		GridBagConstraints gridBagConstraintsJCBX = new GridBagConstraints();
		// "A1CLDLG" is also the first column name given to AEATtabla and the engine entry that
		// borrar clears. The three text fields below follow the same link through their names.
		jCBClave = new JComboBox();
		jCBClave.setName("A1CLDLG");
		jCBClave.setToolTipText("Clave");
		jCBClave.getAccessibleContext().setAccessibleName("Clave");

		jCBClave.getAccessibleContext().setAccessibleDescription("Clave");

		gridBagConstraintsJCBX.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsJCBX.fill = GridBagConstraints.NONE;
		gridBagConstraintsJCBX.gridheight = 1;
		gridBagConstraintsJCBX.gridwidth = 1;
		gridBagConstraintsJCBX.gridx = 2;
		gridBagConstraintsJCBX.gridy = 3;
		gridBagConstraintsJCBX.ipadx = 0;
		gridBagConstraintsJCBX.ipady = 0;
		gridBagConstraintsJCBX.weightx = 0.0;
		gridBagConstraintsJCBX.weighty = 0.0;
		gridBagConstraintsJCBX.insets.bottom = 0;
		gridBagConstraintsJCBX.insets.left = 0;
		gridBagConstraintsJCBX.insets.right = 2;
		gridBagConstraintsJCBX.insets.top = 0;
		add(jCBClave, gridBagConstraintsJCBX);

		GridBagConstraints gridBagConstraintsJTFTLF = new GridBagConstraints();
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("A1RCDLG");
		jTFRefCat.setColumns(21);
		jTFRefCat.setToolTipText("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleName(
		  "Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleDescription(
		  "Referencia catastral");
		gridBagConstraintsJTFTLF.anchor = GridBagConstraints.WEST;
		gridBagConstraintsJTFTLF.fill = GridBagConstraints.NONE;
		gridBagConstraintsJTFTLF.gridheight = 1;
		gridBagConstraintsJTFTLF.gridwidth = 1;
		gridBagConstraintsJTFTLF.gridx = 5;
		gridBagConstraintsJTFTLF.gridy = 3;
		gridBagConstraintsJTFTLF.ipadx = 0;
		gridBagConstraintsJTFTLF.ipady = 0;
		gridBagConstraintsJTFTLF.weightx = 0.0;
		gridBagConstraintsJTFTLF.weighty = 0.0;
		gridBagConstraintsJTFTLF.insets.bottom = 0;
		gridBagConstraintsJTFTLF.insets.left = 0;
		gridBagConstraintsJTFTLF.insets.right = 2;
		gridBagConstraintsJTFTLF.insets.top = 0;
		add(jTFRefCat, gridBagConstraintsJTFTLF);

		GridBagConstraints gridBagConstraintsJTFSitu = new GridBagConstraints();
		jTFSitu = new JTextField();
		jTFSitu.setName("A1SITDLG");
		jTFSitu.setColumns(33);
		jTFSitu.setToolTipText("Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleName(
		  "Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");

		jTFSitu.getAccessibleContext().setAccessibleDescription(
		  "Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");

		gridBagConstraintsJTFSitu.anchor = GridBagConstraints.WEST;
		gridBagConstraintsJTFSitu.fill = GridBagConstraints.NONE;
		gridBagConstraintsJTFSitu.gridheight = 1;
		gridBagConstraintsJTFSitu.gridwidth = 1;
		gridBagConstraintsJTFSitu.gridx = 6;
		gridBagConstraintsJTFSitu.gridy = 3;
		gridBagConstraintsJTFSitu.ipadx = 10;
		gridBagConstraintsJTFSitu.ipady = 0;
		gridBagConstraintsJTFSitu.weightx = 0.0;
		gridBagConstraintsJTFSitu.weighty = 0.0;

		gridBagConstraintsJTFSitu.insets.bottom = 0;
		gridBagConstraintsJTFSitu.insets.left = 0;
		gridBagConstraintsJTFSitu.insets.right = 2;
		gridBagConstraintsJTFSitu.insets.top = 0;
		add(jTFSitu, gridBagConstraintsJTFSitu);

		GridBagConstraints gridBagConstraintsJFTTEXT2 = new GridBagConstraints();
		jTFVal = new JTextField();
		jTFVal.setName("A1VALDLG");
		jTFVal.setColumns(11);
		jTFVal.setToolTipText("Valoraci\u00f3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00f3n (euros)");

		jTFVal.getAccessibleContext().setAccessibleDescription(
		  "Valoraci\u00f3n (euros)");

		gridBagConstraintsJFTTEXT2.anchor = GridBagConstraints.WEST;
		gridBagConstraintsJFTTEXT2.fill = GridBagConstraints.NONE;
		gridBagConstraintsJFTTEXT2.gridheight = 1;
		gridBagConstraintsJFTTEXT2.gridwidth = 1;
		gridBagConstraintsJFTTEXT2.gridx = 7;
		gridBagConstraintsJFTTEXT2.gridy = 3;
		gridBagConstraintsJFTTEXT2.ipadx = 10;
		gridBagConstraintsJFTTEXT2.ipady = 0;
		gridBagConstraintsJFTTEXT2.weightx = 0.0;
		gridBagConstraintsJFTTEXT2.weighty = 0.0;

		gridBagConstraintsJFTTEXT2.insets.bottom = 0;
		gridBagConstraintsJFTTEXT2.insets.left = 0;
		gridBagConstraintsJFTTEXT2.insets.right = 0;
		gridBagConstraintsJFTTEXT2.insets.top = 0;
		this.add(jTFVal, gridBagConstraintsJFTTEXT2);

		GridBagConstraints gridBagConstraintsScroll = new GridBagConstraints();
		// echar un pirulo arriba
		gridBagConstraintsScroll.insets = new Insets(30, 0, 0, 0);
		gridBagConstraintsScroll.gridy = 7;
		gridBagConstraintsScroll.gridx = 0;
		gridBagConstraintsScroll.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsScroll.fill = GridBagConstraints.HORIZONTAL;
		// Calling getScrollPane here creates the table through getTable. The constructor relies on
		// this when it attaches listeners to table right after initialize().
		add(getScrollPane(), gridBagConstraintsScroll);
		initResComponents();

		GridBagConstraints gridBagConstraints_textoC = new GridBagConstraints();
		// Read-only common text pane placed at column 0 of input row 3, to the left of the inputs.
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1); // solo
																																 // como
																																 // escritura
		jTPtextpaneComun.setText(0, "");
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		jTPtextpaneComun.setFormato(0, 3, false, false); // tipo aumento
																											// pointsize
																											// almohadillado
		gridBagConstraints_textoC.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints_textoC.gridy = 3;
		gridBagConstraints_textoC.gridx = 0;
		gridBagConstraints_textoC.anchor = GridBagConstraints.WEST;
		gridBagConstraints_textoC.fill = GridBagConstraints.HORIZONTAL;
		add(jTPtextpaneComun, gridBagConstraints_textoC);

		// siguente
		GridBagConstraints gridBagConstraints_textoCXX = new GridBagConstraints();
		// Fixed heading in row 4 across all columns. Only the table, in row 7, sits below it.
		jTPtextpane0 = new JTextPane();

		jTPtextpane0.setText("Vivienda habitual");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setBackground(Constantes.getColorDlgBk());
		gridBagConstraints_textoCXX.insets = new Insets(10, 20, 0, 0);
		gridBagConstraints_textoCXX.gridy = 4;
		gridBagConstraints_textoCXX.gridx = 0;
		gridBagConstraints_textoCXX.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints_textoCXX.anchor = GridBagConstraints.WEST;
		gridBagConstraints_textoCXX.fill = GridBagConstraints.HORIZONTAL;
		add(jTPtextpane0, gridBagConstraints_textoCXX);

	}

	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getScrollPane() {
		// Built lazily on the first call only. Later calls return the same scroll pane holding the
		// same table.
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
		// The preferred viewport of 500 by 200 pixels sets the visible size of the list. The
		// scroll pane fills the width, because its constraints use HORIZONTAL.
		if (table == null) {
			table = new JTable();
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}

	/**
	 * Implementacion inicial.
	 * 
	 * @see es.selbezo.papa.componentes.AEATcontgestor#cargar()
	 */
	public boolean cargar() {
		// Reloads the table first, then the gestor. The table is then moved to the gestor's
		// position, unless that position is -1. The flag set next makes the cambiaBotones call
		// below return without calling cargar again. The returned value is the gestor's cargar
		// result.
		mTComponentes.cargar();
		boolean bx = mgComponentes.cargar();
		int i = mgComponentes.posicion();
		if (i != -1)
			mTComponentes.irA(i);
		// var para que no haga un cargar doble.
		bVienedeCargar = true;
		cambiaBotones();
		// Refreshes the record counter text on the toolbar after the reload.
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return bx;
	}

	/**
	 * La primera vez que entro
	 */
	public void setInitialFocus() {
		// Runs cambiaBotones with the flag normally clear, so it ends in a full cargar() when the
		// panel is first shown.
		cambiaBotones();
	} // setInitialFocus.

	/**
	 * Pasa la raiz del nodo
	 * 
	 * @return
	 */
	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * El metodo de retroceder-registro Validar el objeto y retroceder en el
	 * gestor, Retomar los datos del gestor
	 * 
	 * @see es.selbezo.papa.componentes.AEATcontgestor#retroceder()
	 */
	public boolean retroceder() {
		int iRes = 0;
		boolean bRes = false;
		// la validacion se hace a traves de un interfaz punteando al motor..
		// Implementa la validacion sobre la lista
		ValidacionesComun val = new ValidacionesComun(Aplicacion.getMotorReglas());
		// The current record must pass validaA1 before the cursor moves. When it fails, the method
		// returns false and the position stays the same. A result of -1 from the gestor also means
		// no move took place.
		if (val.validaA1()) {
			// moverse en el arbol.
			iRes = mgComponentes.retroceder();
			if (iRes != -1) {
				// Moves the table to the gestor's new position, then cambiaBotones reloads through
				// cargar.
				mTComponentes.irA(iRes);
				cambiaBotones();
				bRes = true;
			} else // no lo hago.
				bRes = false;

		}
		return bRes;
	} // retroceder.

	/*
	 * (non-Javadoc)
	 * 
	 * @see es.selbezo.papa.componentes.AEATcontgestor#avanzar()
	 */
	public boolean avanzar() {
		int iRes = 0;
		boolean bRes = false;
		// la validacion se hace a traves de un interfaz punteando al motor..
		// Implementa la validacion sobre la lista
		ValidacionesComun val = new ValidacionesComun(Aplicacion.getMotorReglas());
		// Same order as retroceder: validate, move the gestor, and only on a result other than -1
		// move the table and refresh.
		if (val.validaA1()) {
			// moverse en el arbol.
			iRes = mgComponentes.avanzar();
			if (iRes != -1) {
				mTComponentes.irA(iRes);
				cambiaBotones();
				bRes = true;
			} else // no lo hago.
				bRes = false;

		}
		return bRes;
	} // avanzar.

	/**
	 * Borrar este registro.
	 * 
	 * @see es.selbezo.papa.componentes.AEATcontgestor#borrar()
	 */
	public boolean borrar() {
		boolean bRes;
		JMensajesProperties m = new JMensajesProperties("DEC001");
		// A result of 0 from the confirmation dialog means accept. Any other answer returns false
		// and changes nothing.
		if (m.muestraMensaje() == 0 /* aceptar */) {

			// cambiar la partida para que este limpio...
			IMotor Motor = Aplicacion.getMotorReglas();
			// The engine entries of the current record are set to empty strings, and the valuation
			// to 0, before the gestor deletes the record.
			Motor.establecerPartida("A1CLDLG", "");
			Motor.establecerPartida("A1SITDLG", "");
			Motor.establecerPartida("A1RCDLG", "");
			Motor.establecerPartida("A1SITDLG", "");
			Motor.establecerPartida("A1VALDLG", 0);

			// borrar este registro
			bRes = mgComponentes.borrar();
			// cargar la tabla otra vez
			// pongo el cursor en la ultima posicion( si hay).
			int iPosicion = mgComponentes.posicion();
			// The table is reloaded and positioned only for a position above 0. cambiaBotones,
			// called next with the flag clear, runs cargar() in every case. Example: deleting the
			// only record gives position 0 or -1; the table is then skipped here but still
			// reloaded by cargar.
			if (iPosicion > 0) {
				mTComponentes.cargar();
				mTComponentes.irA(iPosicion);
			}
			cambiaBotones();
		} else
			bRes = false;
		return bRes;
	} // borrar.

	/**
	 * Crear nuevo registro.
	 * 
	 * @see es.selbezo.papa.componentes.AEATcontgestor#nueva()
	 */

	public void nueva() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// debo ver si se puede crear uno nuevo o no..
		if (mgComponentes.hay(1)) {
			ValidacionesComun val = new ValidacionesComun(Aplicacion
			  .getMotorReglas());
			if (val.validaA1()) {
				// genera un registro nuevo.
				mgComponentes.nueva();
				// The position is read right after nueva(). The table is then reloaded and moved
				// to that position, so the new row is selected.
				int iPosicion = mgComponentes.posicion();
				// refresca la tabla..
				mTComponentes.cargar();
				// va a la posicion del registro nuevo.
				mTComponentes.irA(iPosicion);
			}
		}
		cambiaBotones();
	} // nueva.

	/**
	 * Poner el texto del contador actualizado
	 */
	public int cambiaBotones() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// The count is read before any reload, so it returns the number of records as it was on
		// entry. See bVienedeCargar for the single reload this call causes.
		int i = mgComponentes.cuantas();
		// si no venimos de cargar, cargar; si no, solo limpiar la marca
		if (!bVienedeCargar)
			cargar();
		else
			bVienedeCargar = false;
		return i;
	}

	/**
	 * Ve a esta posicion.
	 * 
	 * @param i -
	 *          posicion.
	 * @return true: todo ok.
	 */
	public boolean irA(int i) {
		// Only the gestor is moved. The table selection is not changed here.
		return mgComponentes.irA(i);
	}

	/**
	 * Ir al primero.
	 */
	public boolean primera() {
		int i = -1;
		ValidacionesComun vl = new ValidacionesComun(Aplicacion.getMotorReglas());
		// When validation fails, i stays -1 and the method returns false without moving. On
		// success, cargar() reloads the table and puts it on the first record.
		if (vl.validaA1()) {
			i = mgComponentes.primera();
			cargar();
		} // validar
		return (i == -1) ? false : true;
	}

	/**
	 * Ir al ultimo.
	 */
	public boolean ultima() {
		int i = -1;
		ValidacionesComun vl = new ValidacionesComun(Aplicacion.getMotorReglas());
		// Same as primera, but for the last record. The result is false when validation fails or
		// the gestor returns -1.
		if (vl.validaA1()) {
			i = mgComponentes.ultima();
			cargar();
		}
		if (i != -1)
			return true;

		else
			return false;
	}

	/**
	 * Restaura los valores que llegaron con la macro
	 */
	public void restaurarValoresIniciales() {
		// No Implementado aun.
	}

	/**
	 * No implementado aun.
	 */
	public void liberaRecursos() {

	}

	public boolean getError() {
		// Passes on the gestor's error state.
		return mgComponentes.getError();
	}

	public boolean tieneContenido() {
		// Passes on the gestor's content check.
		return mgComponentes.tieneContenido();
	}

	public String devolucion() {
		// This panel returns no value to its caller.
		return null;
	}

	public void setParametro(String pNombre, Object pValor) {
	}
	

	public void ocultarTitulos(boolean ocultar) {
		// Keeps the width of the cadastral reference label and sets its preferred height to 0. The
		// width is measured from a plain JTextPane with the same text, so column 5 keeps its width
		// while the title disappears. A false argument does nothing.
		if (ocultar) {
			JTextPane jTemp = new JTextPane();
			jTemp.setText(jTPtextpane4.getText());
			jTPtextpane4.setPreferredSize(new Dimension(jTemp.getPreferredSize().width,
			  0));
		}
	}

}
