/*
 * Builds a one-row panel that asks for the 2014 residence region code: a read-only prompt, a
 * bordered label and a combo box filled from the local COMAUTOE table. The constructor lays out
 * the widgets first. establecerAyuda then attaches the help topic, ties the component list to this
 * panel, opens a fresh local data connection and fills the combo. cargar, raiz, getError and
 * tieneContenido all forward to that component list, which is registered with this panel during
 * construction.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.ObjetoCombo;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JPanelDPComunidad1 extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 166136663238520745L;

	/**
	 * Replaced during construction: establecerAyuda sets it to null and then creates and connects
	 * a new instance, so the object made here is not the one used to read the table.
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();

	/**
	 * Component engine that load, error and content queries delegate to; contenedor(this) in
	 * establecerAyuda registers this panel with it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JTextPaneRaya jTPtextpane0;
	private JComboBox<Object> jCBC1;
	private JLabel jLBlabel0;

	public JPanelDPComunidad1() {
		super();
		// Must run before establecerAyuda, which dereferences jCBC1 and would throw a
		// NullPointerException if the combo had not been created yet.
		this.initComponents();
		
		this.establecerAyuda();
	}

	public void establecerAyuda() {
		final String STR_AYUDA = "comunidadociudadautnomaderesidencia";
		// A RuntimeException from the help lookup is logged and swallowed, so a missing help key
		// leaves the combo without a HELPTOPIC but does not stop the panel from building.
		try {
			jCBC1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
					.getString(STR_AYUDA));
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal(
					"Error contralado al establecer la ayuda", e);
		}
		// Forcing null makes the check below true, so a new AccesoDatLocal is always created and
		// connected before the combo is filled.
		mAccesoLocal=null;
		mlComponentes.contenedor(this);

		// If conectar or the fill throws, the error text is logged and the constructor finishes
		// normally; when conectar fails, rellenarCombos is skipped and the combo keeps zero items.
		try {
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}

			this.rellenarCombos();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					(new StringBuilder(
							"Error al rellenar los combos[" + e.toString()))
							.append("]").toString());
		}
	}

	private void initComponents() {
		this.setName("Comunidad1@JPanelDPComunidad1");
		this.putClientProperty("tamx", "2");
		this.putClientProperty("tamy", "1");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");

		TitledBorder titledBorder = new TitledBorder("");
		setBorder(titledBorder);		
		titledBorder.setTitle("Comunidad o Ciudad Autónoma de residencia en 2014");
		
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;

		// -----------jTPtextpane0--------------------------//
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, true, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0
				.setText("Clave de la Comunidad Autónoma o de la Ciudad con Estatuto de Autonomía en la que tuvo su residencia habitual en 2014 (ver Ayuda)");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		// posición layout
		gridBagConstraints = new GridBagConstraints();
		// Column 0 of the single row takes all extra width (weightx 1.0) and stretches
		// horizontally, with a 10-pixel left inset and 20 extra pixels of internal width; the
		// label and combo in columns 1 and 2 keep their preferred size.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 10;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane0, gridBagConstraints);

		// ------jLBlabel0--------------------------//
		gridBagConstraints = new GridBagConstraints();
		jLBlabel0 = new JLabel("8");
		jLBlabel0.setName("label0");
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		 jLBlabel0.setBorder(new LineBorder(Color.black));
		add(jLBlabel0, gridBagConstraints);

		// -----jCBC1------------------------//

		gridBagConstraints = new GridBagConstraints();
		jCBC1 = new JComboBox<>();

		jCBC1.setName("C1");

		// Sizes the combo to the width of two characters whatever the item descriptions are, so
		// only a short key fits in the closed box.
		jCBC1.setPrototypeDisplayValue("XX");
		jCBC1.setToolTipText("Clave de la Comunidad Autónoma o de la Ciudad con Estatuto de Autonomía en la que tuvo su residencia habitual en 2014 (ver Ayuda)");
		jCBC1.getAccessibleContext().setAccessibleName("Clave de la Comunidad Autónoma o de la Ciudad con Estatuto de Autonomía en la que tuvo su residencia habitual en 2014 (ver Ayuda)");
		jCBC1.getAccessibleContext().setAccessibleDescription("Clave de la Comunidad Autónoma o de la Ciudad con Estatuto de Autonomía en la que tuvo su residencia habitual en 2014 (ver Ayuda)");
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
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
		add(jCBC1, gridBagConstraints);
	}
	

	/**
	 * Rellena el combo con una entrada vacía y las claves de la tabla COMAUTOE.
	 */
	public void rellenarCombos() {
		ObjetoCombo objeto;
		// The empty check makes repeated calls harmless: items are added only on the first call,
		// so a second call does not duplicate the list.
		if (jCBC1.getItemCount() == 0) {

			final String strClave = "";
			final String strDescrip = "";

			// The first item carries an empty key and description, giving the user a blank choice
			// ahead of the table rows.
			objeto = new ObjetoCombo(jCBC1);

			objeto.setsClave(strClave);

			objeto.setsDescripcion(strDescrip);

			jCBC1.addItem(objeto);
			try {

				// Adds one ObjetoCombo per COMAUTOE row in ascending CLAVE order, with CLAVE as
				// key and DESCRIPC as description; for example, rows keyed B and A end up as
				// blank, A, B.
				final ResultSet tabla = mAccesoLocal.dameTabla("COMAUTOE",
						"", "CLAVE ASC");
				while (tabla.next()) {

					final String strClave1 = tabla.getString("CLAVE");
					final String strDescrip1 = tabla.getString("DESCRIPC");

					objeto = new ObjetoCombo(jCBC1);

					objeto.setsClave(strClave1);

					objeto.setsDescripcion(strDescrip1);

					jCBC1.addItem(objeto);
				}
				tabla.close();

			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}

		}
		// Applied on every call, even when the list was already filled earlier.
		jCBC1.setMaximumRowCount(19);

	}

	/**
	 * En este caso estamos en un JPanel, luego indicamos que estamos cargados y
	 * dejamos el foco vacío.
	 */
	@Override
	public boolean cargar() {

		// Cargamos a través del motor
		final boolean error = mlComponentes.cargar();

		// The result of tieneContenido is not kept; the method returns only the flag from the
		// engine's cargar.
		this.tieneContenido();
		return error;
	}

	@Override
	public void setInitialFocus() {
		// no implementado
	}

	@Override
	public void restaurarValoresIniciales() {
		// no implementado
	}

	/**
	 * Forwards to the component engine; raiz, getError and tieneContenido add no logic of their
	 * own.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}
	
	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	
	/**
	 * Holds nothing of its own to release here.
	 */
	@Override
	public void liberaRecursos() {
		
	}

}
