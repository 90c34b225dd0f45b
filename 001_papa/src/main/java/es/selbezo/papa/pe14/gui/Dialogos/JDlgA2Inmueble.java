/*
 * Swing panel for editing a list of property records kept by the rules engine under the group
 * "A2INMUEBLES/DATO". An AEATGestorConMotor manager owns the current record position and binds the
 * named input widgets to engine entries. An AEATtabla adapter mirrors the records in a JTable.
 * Every navigation step first checks the current record with ValidacionesComun.validaA2 and
 * refuses to move if it fails. The flag bVienedeCargar is shared by cargar and cambiaBotones so
 * that each full reload runs once. The three combos are filled from local data tables through
 * AccesoDatLocal.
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

/**
 * The panel is its own manager container and toolbar target. Each input widget's name is the
 * engine entry key that this file also uses in the table mapping and in borrar.
 */
public final class JDlgA2Inmueble extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor
{
	static final long serialVersionUID = 0;

	/**
	 * Manager bound to the engine group. The toolbar and the table adapter are given this same
	 * instance, so all of them see one record position.
	 */
	private AEATgestorComponentes mgComponentes;
	/**
	 * Keeps the JTable rows and selection in step with the manager; built in the constructor once
	 * the table exists.
	 */
	private AEATtabla mTComponentes;

	/**
	 * Set by cargar just before it calls cambiaBotones. It tells that call to skip reloading;
	 * without it, cargar and cambiaBotones would call each other without end.
	 */
	private boolean bVienedeCargar = false;

	private JAEATToolBar toolBar;

	/**
	 * The constructor discards this instance and opens a new connected one before the combos are
	 * filled.
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();

	/**
	 * Upper limit on the number of records, passed to the manager through setMaximo.
	 */
	private static final int MAXIMO = Constantes.getMaximoA2inmuebles();
	private JTable table;
	private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	private JTextPane jTPtextpane0;
	private JComboBox jCBCLSIT;
	private JComboBox jCBClave;
	private JComboBox jCBTipo;
	private JTextField jTFRefCat;
	private JTextField jTFSitu;
	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane31;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane6;

	/**
	 * The order matters here. The manager is created before initialize because initResComponents
	 * hands it to the toolbar. The table is created inside initialize, and the listeners and
	 * AEATtabla below need it. Each step is in its own try block, so a failure is logged and the
	 * remaining setup still runs.
	 */
	public JDlgA2Inmueble()
	{

		mAccesoLocal = null;
		mgComponentes = new AEATGestorConMotor("A2INMUEBLES/DATO", Aplicacion.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO, true);
		initialize();

		try
		{
			// Releasing the mouse over the table may have changed the selected row, so the current
			// record is checked before the change is accepted.
			table.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent me)
				{
					validaCambioRegistro();
				}
			});

			// Same check after keyboard row moves, such as the arrow keys.
			table.addKeyListener(new KeyAdapter()
			{
				public void keyReleased(KeyEvent ke)
				{
					validaCambioRegistro();
				}
			});
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

		try
		{
			// Engine entry names used as the table's data columns; they match the names given to
			// the edit widgets in initialize.
			String[] sEquivalencias = { "A2CLDLG", "A2TIPDLG", "A2RCDLG", "A2SITDLG", "A2VALDLG" };
			mTComponentes = new AEATtabla(table, sEquivalencias, getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

		// The field is reset, so the null test below always passes and a fresh connection is
		// opened for every new panel.
		mAccesoLocal = null;

		try
		{
			if (mAccesoLocal == null)
			{
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}
			rellenarCombos();
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal("Error al rellenar los combos[" + e.toString() + "]");
		}

		// Registers document control and listeners on the named child widgets, then gives the
		// panel to the manager as its container.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mgComponentes.contenedor(this);
		AEATHerramientas.setmIndComponente(0);

		// Replaces texts in this panel using the "JDlgA2Inmueble" resource prefix.
		AEATHerramientas.traducir(this, "JDlgA2Inmueble", Aplicacion.getmResource());

	}

	/**
	 * The manager position is one higher than the table's zero-based row. Example: the manager is
	 * on 3 and the user clicks row index 2, so 3 == 2 + 1 and nothing happens. If the user clicks
	 * row index 4, the record is validated. On failure both the manager and the table go back to
	 * 3. On success no move is made here.
	 */
	protected void validaCambioRegistro()
	{
		int posicionAtras = mgComponentes.posicion();
		if (posicionAtras == table.getSelectedRow() + 1)
			return;

		if (new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == false)
		{
			mgComponentes.irA(posicionAtras);
			mTComponentes.irA(posicionAtras);
		}
	}

	/**
	 * Called after a language change: updates the toolbar record title and the column headers,
	 * then runs the combo refill that keeps the engine position.
	 */
	public void traducirEspecial()
	{
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.inmueble");
		mTComponentes.setMCabecera(getCabeceraTraducida());
		rellenarCombosIdiomas();
	}

	/**
	 * Metodo para rellenar los combos
	 */
	public void rellenarCombos()
	{
		// Rellena el combo con los datos de clave
		int itemsJCBClave = jCBClave.getItemCount();

		// Rellena el combo con los datos de situacion
		if (jCBCLSIT.getItemCount() == 0)
		{
			String sClave = "";
			String sDescri = "";
			ObjetoCombo objeto = new ObjetoCombo(jCBCLSIT);
			objeto.setsClave(sClave);
			objeto.setsDescripcion(sDescri);
			jCBCLSIT.addItem(objeto);

			try
			{
				// Situation combo: the key comes from CLAVE and the shown text from SITUACION,
				// sorted by SITUACION. A query error is logged and the other combos are still
				// filled.
				ResultSet rsClave = mAccesoLocal.dameTabla("CLAVSITE", "", "SITUACION ASC");

				while (rsClave.next())
				{
					String sDBClave = rsClave.getString("CLAVE");
					String sDBDescri = rsClave.getString("SITUACION");

					ObjetoCombo ocSituaciones = new ObjetoCombo(jCBCLSIT);
					ocSituaciones.setsClave(sDBClave);
					ocSituaciones.setsDescripcion(sDBDescri);
					jCBCLSIT.addItem(ocSituaciones);
				}
				rsClave.close();
			}
			catch (Exception e)
			{
				AEATLogger.getLogger().fatal(e);
			}

		}

		if (itemsJCBClave == 0)
		{
			String sClave = "";
			String sDescri = "";
			ObjetoCombo objeto = new ObjetoCombo(jCBClave);
			objeto.setsClave(sClave);
			objeto.setsDescripcion(sDescri);
			jCBClave.addItem(objeto);
			try
			{
				// Key combo: sorted by CODIGO, but the key stored is CLAVE and the text is
				// DESCRIPC.
				ResultSet rsClave = mAccesoLocal.dameTabla("PROPIEDE", "", "CODIGO ASC");
				while (rsClave.next())
				{
					String sDBClave = rsClave.getString("CLAVE");
					String sDBDescri = rsClave.getString("DESCRIPC");

					ObjetoCombo ocTemas = new ObjetoCombo(jCBClave);
					ocTemas.setsClave(sDBClave);
					ocTemas.setsDescripcion(sDBDescri);
					jCBClave.addItem(ocTemas);
				}
				rsClave.close();
			}
			catch (Exception e)
			{
				AEATLogger.getLogger().fatal(e);
			}

		}

		// Rellena combo tipo

		if (jCBTipo.getItemCount() == 0)
		{
			String sClave = "";
			String sDescri = "";
			ObjetoCombo objeto = new ObjetoCombo(jCBTipo);
			objeto.setsClave(sClave);
			objeto.setsDescripcion(sDescri);
			jCBTipo.addItem(objeto);
			try
			{
				// Type combo: same pattern as the key combo, read from a different table.
				ResultSet rsClave = mAccesoLocal.dameTabla("TIPOINME", "", "CODIGO ASC");
				while (rsClave.next())
				{
					String sDBClave = rsClave.getString("CLAVE");
					String sDBDescri = rsClave.getString("DESCRIPC");

					ObjetoCombo ocTemas = new ObjetoCombo(jCBTipo);
					ocTemas.setsClave(sDBClave);
					ocTemas.setsDescripcion(sDBDescri);
					jCBTipo.addItem(ocTemas);
				}
				rsClave.close();

			}
			catch (Exception e)
			{
				AEATLogger.getLogger().fatal(e);
			}

		}
	}

	/**
	 * Metodo para volver a cargar los comboBox al cambiar el idioma
	 */
	public void rellenarCombosIdiomas()
	{
		// Obtenemos el motor
		IMotor motor = Aplicacion.getMotorReglas();
		// Guardamos la posicion del motor
		long lPosicionMotor = motor.getPosicion("A2INMUEBLES/DATO");

		rellenarCombos();

		//restauramos la posicion
		motor.move("A2INMUEBLES/DATO", lPosicionMotor);
	}

	/**
	 * Reads six translated header texts, col1 to col6 in order. It is used both at construction
	 * and on every translation.
	 */
	private String[] getCabeceraTraducida()
	{
		String[] sCabecera = { Aplicacion.getmResource().getString("JDlgA2Inmueble.col1"),
				Aplicacion.getmResource().getString("JDlgA2Inmueble.col2"),
				Aplicacion.getmResource().getString("JDlgA2Inmueble.col3"),
				Aplicacion.getmResource().getString("JDlgA2Inmueble.col4"),
				Aplicacion.getmResource().getString("JDlgA2Inmueble.col5"),
				Aplicacion.getmResource().getString("JDlgA2Inmueble.col6") };

		return sCabecera;
	}

	/**
	 * Puts the toolbar in grid row 1 across all remaining columns. It needs mgComponentes to be
	 * set already, which the constructor ensures.
	 */
	private void initResComponents()
	{
		try
		{
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.inmueble"), this, mgComponentes);
	
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.insets = new Insets(10,10,10,10);
			add(toolBar.getToolBar(),constraints);
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		String titulo = Aplicacion.getmResource().getString("JDlgA2Inmueble.titu");
		// The component name joins the translated title and the class name, for example
		// "Title@JDlgA2Inmueble".
		setName(titulo + "@" + this.getClass().getSimpleName());
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints2 = null;

		// Cabeceras
		gridBagConstraints2 = new GridBagConstraints();
		// Column headings go in grid row 2, columns 2 to 7, directly above their inputs in row 3.
		// They are read-only and cannot take focus, so tabbing moves only between the inputs.
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Clave ");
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
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 6;
		gridBagConstraints2.insets.top = 0;
		this.add(jTPtextpane1, gridBagConstraints2);

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Tipo ");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 3;
		gridBagConstraints3.gridy = 2;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0.0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 6;
		gridBagConstraints3.insets.top = 0;
		this.add(jTPtextpane2, gridBagConstraints3);

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Situaci\u00F3n\n (clave)");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 4;
		gridBagConstraints4.gridy = 2;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 0;
		gridBagConstraints4.insets.top = 0;
		this.add(jTPtextpane6, gridBagConstraints4);

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Referencia catastral");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints5.anchor = GridBagConstraints.CENTER;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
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
		gridBagConstraints5.insets.right = 6;
		gridBagConstraints5.insets.top = 0;
		this.add(jTPtextpane4, gridBagConstraints5);

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Situaci\u00F3n del inmueble \n(v\u00EDa p\u00FAblica, n\u00FAmero, municipio y provincia)");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 6;
		gridBagConstraints6.gridy = 2;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weighty = 0.0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 6;
		gridBagConstraints6.insets.top = 0;
		this.add(jTPtextpane3, gridBagConstraints6);

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		jTPtextpane31 = new JTextPaneRaya();
		jTPtextpane31.setFormato(0, false, false);
		 jTPtextpane31.setName("textpane3");
		jTPtextpane31.setText("Valoraci\u00F3n (euros)");
		jTPtextpane31.setEditable(false);
		jTPtextpane31.setFocusCycleRoot(false);
		jTPtextpane31.setFocusable(false);
		jTPtextpane31.setRequestFocusEnabled(false);
		jTPtextpane31.setOpaque(false);
		jTPtextpane31.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 7;
		gridBagConstraints7.gridy = 2;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;
		this.add(jTPtextpane31, gridBagConstraints7);

		// Campos
		
		
		GridBagConstraints gridBagCC = new GridBagConstraints();
		
		// Inputs go in row 3. Each setName value is the engine entry key the widget is tied to;
		// borrar clears these same keys.
		jCBClave = new JComboBox<ObjetoCombo>();
		jCBClave.setName("A2CLDLG");
		jCBClave.setToolTipText("Clave");
		jCBClave.getAccessibleContext().setAccessibleName("Clave");
		jCBClave.getAccessibleContext().setAccessibleDescription("Clave");
		
		gridBagCC.anchor = GridBagConstraints.CENTER;
		gridBagCC.fill = GridBagConstraints.NONE;
		gridBagCC.gridheight = 1;
		gridBagCC.gridwidth = 1;
		gridBagCC.gridx = 2;
		gridBagCC.gridy = 3;
		gridBagCC.ipadx = 0;
		gridBagCC.ipady = 0;
		gridBagCC.weightx = 0.0;
		gridBagCC.weighty = 0.0;
		gridBagCC.insets.bottom = 0;
		gridBagCC.insets.left = 0;
		gridBagCC.insets.right = 2;
		gridBagCC.insets.top = 0;
		this.add(jCBClave, gridBagCC);
		
		GridBagConstraints gridBagCC1 = new GridBagConstraints();	
		jCBTipo = new JComboBox<ObjetoCombo>();
		jCBTipo.setName("A2TIPDLG");
		jCBTipo.setToolTipText("Tipo ");
		jCBTipo.getAccessibleContext().setAccessibleName("Tipo ");
		jCBTipo.getAccessibleContext().setAccessibleDescription("Tipo ");

		gridBagCC1.anchor = GridBagConstraints.WEST;
		gridBagCC1.fill = GridBagConstraints.NONE;
		gridBagCC1.gridheight = 1;
		gridBagCC1.gridwidth = 1;
		gridBagCC1.gridx = 3;
		gridBagCC1.gridy = 3;
		gridBagCC1.ipadx = 0;
		gridBagCC1.ipady = 0;
		gridBagCC1.weightx = 0.0;
		gridBagCC1.weighty = 0.0;
		gridBagCC1.insets.bottom = 0;
		gridBagCC1.insets.left = 0;
		gridBagCC1.insets.right = 0;
		gridBagCC1.insets.top = 0;
		this.add(jCBTipo, gridBagCC1);
		
		GridBagConstraints gridBagCl = new GridBagConstraints();	
		// Situation key combo in column 4. Its key "A2CLSITDLG" is cleared by borrar but is not
		// among the table's data columns.
		jCBCLSIT = new JComboBox<ObjetoCombo>();
		jCBCLSIT.setName("A2CLSITDLG");
		jCBCLSIT.setToolTipText("Situaci\u00F3n (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleName("Situaci\u00F3n (clave)");
		jCBCLSIT.getAccessibleContext().setAccessibleDescription("Situaci\u00F3n (clave)");

		gridBagCl.anchor = GridBagConstraints.WEST;
		gridBagCl.fill = GridBagConstraints.NONE;
		gridBagCl.gridheight = 1;
		gridBagCl.gridwidth = 1;
		gridBagCl.gridx = 4;
		gridBagCl.gridy = 3;
		gridBagCl.ipadx = 10;
		gridBagCl.ipady = 0;
		gridBagCl.weightx = 0.0;
		gridBagCl.weighty = 0.0;
		gridBagCl.insets.bottom = 0;
		gridBagCl.insets.left = 2;
		gridBagCl.insets.right = 2;
		gridBagCl.insets.top = 0;
		this.add(jCBCLSIT, gridBagCl);

		
		GridBagConstraints gridBagTR = new GridBagConstraints();	
		// The width of 21 columns only sets the preferred display size; it does not limit the
		// input length.
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("A2RCDLG");
		jTFRefCat.setColumns(21);
		jTFRefCat.setToolTipText("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleName("Referencia catastral");
		jTFRefCat.getAccessibleContext().setAccessibleDescription("Referencia catastral");
		
		gridBagTR.anchor = GridBagConstraints.WEST;
		gridBagTR.fill = GridBagConstraints.NONE;
		gridBagTR.gridheight = 1;
		gridBagTR.gridwidth = 1;
		gridBagTR.gridx = 5;
		gridBagTR.gridy = 3;
		gridBagTR.ipadx = 0;
		gridBagTR.ipady = 0;
		gridBagTR.weightx = 0.0;
		gridBagTR.weighty = 0.0;
		gridBagTR.insets.bottom = 0;
		gridBagTR.insets.left = 0;
		gridBagTR.insets.right = 2;
		gridBagTR.insets.top = 0;
		
		this.add(jTFRefCat, gridBagTR);
		
		
		GridBagConstraints gridBagSit = new GridBagConstraints();
		jTFSitu = new JTextField();
		jTFSitu.setName("A2SITDLG");
		jTFSitu.setColumns(33);
		jTFSitu.setToolTipText("Situaci\u00F3n del inmueble (v\u00EDa p\u00FAblica, n\u00FAmero, municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleName("Situaci\u00F3n del inmueble (v\u00EDa p\u00FAblica, n\u00FAmero, municipio y provincia)");
		jTFSitu.getAccessibleContext().setAccessibleDescription("Situaci\u00F3n del inmueble (v\u00EDa p\u00FAblica, n\u00FAmero, municipio y provincia)");

		gridBagSit.anchor = GridBagConstraints.WEST;
		gridBagSit.fill = GridBagConstraints.NONE;
		gridBagSit.gridheight = 1;
		gridBagSit.gridwidth = 1;
		gridBagSit.gridx = 6;
		gridBagSit.gridy = 3;
		gridBagSit.ipadx = 10;
		gridBagSit.ipady = 0;
		gridBagSit.weightx = 0.0;
		gridBagSit.weighty = 0.0;
		gridBagSit.insets.bottom = 0;
		gridBagSit.insets.left = 0;
		gridBagSit.insets.right = 2;
		gridBagSit.insets.top = 0;
		
		this.add(jTFSitu , gridBagSit);
	
		GridBagConstraints gridBagValo = new GridBagConstraints();
		jTFVal = new JTextField();
		jTFVal.setName("A2VALDLG");
		jTFVal.setColumns(11);
		jTFVal.setToolTipText("Valoraci\u00F3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00F3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription("Valoraci\u00F3n (euros)");
		
		gridBagValo.anchor = GridBagConstraints.WEST;
		gridBagValo.fill = GridBagConstraints.NONE;
		gridBagValo.gridheight = 1;
		gridBagValo.gridwidth = 1;
		gridBagValo.gridx = 7;
		gridBagValo.gridy = 3;
		gridBagValo.ipadx = 10;
		gridBagValo.ipady = 0;
		gridBagValo.weightx = 0.0;
		gridBagValo.weighty = 0.0;
		gridBagValo.insets.bottom = 0;
		gridBagValo.insets.left = 0;
		gridBagValo.insets.right = 0;
		gridBagValo.insets.top = 0;
		
		this.add(jTFVal , gridBagValo);
		
		

		// The record table goes in row 7 and spans the full width below the inputs.
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		gridBagConstraints20.insets = new Insets(30, 0, 0, 0);
		gridBagConstraints20.gridy = 7;
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBagConstraints20);

		// The toolbar is created here, after the inputs, but placed in row 1 by its own
		// constraints.
		initResComponents();
		GridBagConstraints gridBagComunQueda = new GridBagConstraints();
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", WIDTH);
		jTPtextpaneComun.setText(0,"");
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);		
		jTPtextpaneComun.setFormato(0, 3, false, false);		
		gridBagComunQueda.insets = new java.awt.Insets(0, 20, 0, 0);
		// Shared text pane at column 0 of the input row, to the left of the fields.
		gridBagComunQueda.gridy = 3;
		gridBagComunQueda.gridx = 0;
		gridBagComunQueda.anchor = GridBagConstraints.WEST;
		gridBagComunQueda.fill = GridBagConstraints.HORIZONTAL;
		add(jTPtextpaneComun ,gridBagComunQueda);

		GridBagConstraints gridBagPanel = new GridBagConstraints();
		jTPtextpane0 = new JTextPane();
		jTPtextpane0.setText("Otros inmuebles urbanos");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setBackground(Constantes.getColorDlgBk());

		gridBagPanel.insets = new java.awt.Insets(0, 20, 0, 0);
		// Fixed caption in row 4, across all columns, between the inputs and the table.
		gridBagPanel.gridy = 4;
		gridBagPanel.gridx = 0;
		gridBagPanel.gridwidth = GridBagConstraints.REMAINDER;
		gridBagPanel.anchor = GridBagConstraints.WEST;
		gridBagPanel.fill = GridBagConstraints.HORIZONTAL;
		add(jTPtextpane0, gridBagPanel);

	}

	/**
	 * Created on first use. Because it calls getTable, calling it from initialize also creates the
	 * table before the constructor adds listeners to it.
	 */
	protected JScrollPane getScrollPane()
	{
		if (scrollPane == null)
		{
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	protected JTable getTable()
	{
		if (table == null)
		{
			table = new JTable();
			// Preferred visible area of 500 by 200 pixels; the scroll pane shows the rest.
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}
	
	/**
	 * Reloads the table rows, then the manager. If the manager has a position other than -1, the
	 * table is moved to it. The flag is raised so that the cambiaBotones call below returns
	 * without a second reload. Finally the toolbar record counter is refreshed. The result is the
	 * manager's load result.
	 */
	public boolean cargar()
	{
		mTComponentes.cargar();
		boolean bCargado = mgComponentes.cargar();
		int iPos = mgComponentes.posicion();
		if (iPos != -1)
			mTComponentes.irA(iPos);

		bVienedeCargar = true;
		cambiaBotones();
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return bCargado;
	}
	
	/**
	 * The flag is normally false here, so this triggers a full cargar.
	 */
	public void setInitialFocus()
	{
		cambiaBotones();
	}
	
	public String raiz()
	{
		return mgComponentes.raiz();
	}
	
	/**
	 * Returns false without moving if the current record fails validation. The manager returns -1
	 * when it cannot step back, and false is returned. Otherwise the table follows and
	 * cambiaBotones reloads everything. Despite its name, bError holds true on a successful move.
	 */
	public boolean retroceder()
	{
		boolean bError = false;
		if ( new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == false )
			return false;

		int iPos = mgComponentes.retroceder();
		if (iPos != -1)
		{
			mTComponentes.irA(iPos);
			cambiaBotones();
			bError = true;
		}
		return bError;
	}
	
	/**
	 * Mirror of retroceder, moving one record forward.
	 */
	public boolean avanzar()
	{
		boolean bError = false;
		if ( new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == false )
			return false;
		
		int iPos = mgComponentes.avanzar();
		if (iPos != -1)
		{
			mTComponentes.irA(iPos);
			cambiaBotones();
			bError = true;
		}
		return bError;
	}

	/**
	 * Any answer other than 0 to the DEC001 confirmation cancels and returns false. The six bound
	 * entries are blanked before the manager deletes the record; the value gets 0 instead of an
	 * empty text. The table is repositioned only when the new position is above 0, and the
	 * cambiaBotones call that follows reloads it anyway.
	 */
	public boolean borrar()
	{
		boolean bError = true;
		JMensajesProperties msg = new JMensajesProperties("DEC001");
		if ( msg.muestraMensaje() != 0 )
			return false;
			
		IMotor motor = Aplicacion.getMotorReglas();	
		motor.establecerPartida ("A2CLDLG"   , "");
		motor.establecerPartida ("A2TIPDLG"  , "");
		motor.establecerPartida ("A2RCDLG", "");
		motor.establecerPartida ("A2CLSITDLG", "");
		motor.establecerPartida ("A2SITDLG"  , "");
		motor.establecerPartida ("A2VALDLG"  , 0);		
				
		bError = mgComponentes.borrar();
		int iPos = mgComponentes.posicion();
		if (iPos > 0)
		{
			mTComponentes.cargar();
			mTComponentes.irA(iPos);
		}
		cambiaBotones();

		return bError;
	}
	
	public void nueva()
	{
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// A new record is added only when the manager's hay(1) check passes and the current record
		// validates. Otherwise only the reload below happens.
		if (mgComponentes.hay(1) == true && new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == true)
		{
			mgComponentes.nueva();
			int iPos = mgComponentes.posicion();
			mTComponentes.cargar();
			mTComponentes.irA(iPos);
		}

		cambiaBotones();
		
	}
	
	/**
	 * The count returned is read before any reload. Example: avanzar calls this with the flag
	 * false, so cargar runs. cargar raises the flag and calls this again, which lowers the flag
	 * and returns, so the recursion goes only one level deep.
	 */
	public int cambiaBotones()
	{
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		int iPos = mgComponentes.cuantas();
		if (bVienedeCargar == false)
		{
			cargar();
		}
		else
		{
			bVienedeCargar = false;
		}
		return iPos;
	}
	
	/**
	 * Moves only the manager. There is no validation and no table repositioning, unlike the
	 * navigation buttons.
	 */
	public boolean irA(int iPos)
	{
		return mgComponentes.irA(iPos);
	}
	
	/**
	 * Validation failure blocks the jump. cargar runs even when the manager returns -1, so the
	 * table is resynced in either case.
	 */
	public boolean primera()
	{
		int iPos = 0;
		if ( new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == false )
			return false;
		
		iPos = mgComponentes.primera();
		cargar();
		
		return (iPos != -1);
	}
	
	/**
	 * Same as primera, but moves to the last record.
	 */
	public boolean ultima()
	{
		int iPos = 0;
		if ( new ValidacionesComun(Aplicacion.getMotorReglas()).validaA2() == false )
			return false;
		
		iPos = mgComponentes.ultima();
		cargar();
		if (iPos != -1)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Nothing to restore or release here; these methods do no work.
	 */
	public void restaurarValoresIniciales()
	{		
	}
	
	public void liberaRecursos()
	{		
	}
	
	public boolean getError()
	{		
		return  mgComponentes.getError();
	}
	
	public boolean tieneContenido()
	{		
		return  mgComponentes.tieneContenido();		
	}
	
	/**
	 * No return value is produced; this always gives null.
	 */
	public String devolucion()
	{
		return null;	
	}
	
	public void setParametro(String sNombre, Object oValor)
	{		
	}

	/**
	 * Only hiding is handled. The Tipo and Referencia catastral headings keep their preferred
	 * width but get a height of 0. Passing false does not restore them.
	 */
	public void ocultarTitulos(boolean ocultar)
	{
		if (ocultar)
		{
			if (null != jTPtextpane2.getPreferredSize())
			{
				jTPtextpane2.setPreferredSize(new Dimension(jTPtextpane2.getPreferredSize().width, 0));
			}
			if (null != jTPtextpane4.getPreferredSize())
			{
				jTPtextpane4.setPreferredSize(new Dimension(jTPtextpane4.getPreferredSize().width, 0));
			}
		}
	}
}
