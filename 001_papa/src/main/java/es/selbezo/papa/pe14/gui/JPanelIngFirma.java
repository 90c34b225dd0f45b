package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.StyleConstants;

/**
 * Declaration date panel with place, day, month and year on one line. The month combo is filled
 * from the local MESESE table when the panel is built. Load, error and content state are delegated
 * to mlComponentes.
 */
public final class JPanelIngFirma extends JPanelPatrimonio implements AEATcontenedores
{
	/// /// ///	Serial
	private static final long serialVersionUID = -8836983392567809828L;

	/// /// ///	Atributos
	/**
	 * Acceso a datos locales
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();
	/** 
	 * Lista de obejtos para el tratamiento uniforme de los componentes los componentes 
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/// /// ///	Componentes graficos
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane0;
	private JTextField jTFLUGARDECLA;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane1;
	private JTextField jTFDDDECLAR;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane2;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane3;
	private JTextField jTFADECLAR;
	private JComboBox jCBMMDECLAR;

	/// /// ///	Metodos gestion del panel
	public JPanelIngFirma()
	{
		// Builds with a null motor, so the month lookup falls back to "01".
		this(null);
	}

	/**
	 * initComponents must run first because initResComponents fills jCBMMDECLAR. Both steps below
	 * share one try, so an exception in the data load also skips establecerAyuda; it is logged and
	 * the panel is still built.
	 */
	public JPanelIngFirma(IMotor pMotor)
	{
		// Establecemos el Motor
		this.setMotor(pMotor);

		// Llamamos al metodo para la inicializacion de todos los componentes graficos
		this.initComponents();

		try
		{
			// Inicializacion de componentes especiales
			initResComponents();
			// Establecer ayuda contextual
			establecerAyuda();
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}
	}

	/**
	 * Metodo que llama a la ayuda de cada campo del formulario.
	 * Se usa tambien como utilidad para traducir la ventana siendo llamada desde el metodo "traducirPanel"
	 */
	public void establecerAyuda()
	{
		try
		{
			// All four date fields open the same help topic.
			jTFLUGARDECLA.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("plazodepresentacin"));
			jTFDDDECLAR.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("plazodepresentacin"));
			jCBMMDECLAR.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("plazodepresentacin"));
			jTFADECLAR.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("plazodepresentacin"));
			AEATHerramientas.initHelp(this);
		}
		catch (RuntimeException e)
		{
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}

	/// /// ///	Metodos especificos del panel
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#traducirPanel()
	 */
	@Override
	public void traducirPanel()
	{
		// Translation only reapplies the help topics; the fixed texts set in initComponents are
		// not reset.
		establecerAyuda();
	}

	/**
	 * Inicializa los componentes propios de cada formulario
	 */
	private void initResComponents()
	{
		// Instanciamos el acceso a datos locales
		if (mAccesoLocal == null)
		{
			// The field is set to null after a successful read, so a later call needs a new
			// instance.
			mAccesoLocal = new AccesoDatLocal();
		}

		// Si se pudo conectar leemos los datos de la tabla MESESE para rellenar el combo
		if (mAccesoLocal.conectar())
		{
			// The combo is only filled when the connection succeeds. Otherwise it keeps no items
			// at all, not even the blank one, and mAccesoLocal is not released.
			rellenaCombos();

			// Cerramos la conexion 
			mAccesoLocal.desconectar();

			// Liberamos el acceso
			mAccesoLocal = null;
		}
	}

	/**
	 * Rellena los combos del formulario
	 */
	private void rellenaCombos()
	{
		String sql = "", clave = "";

		// The prototype value sets the combo width from this string instead of from the month
		// descriptions.
		jCBMMDECLAR.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXX");

		// Leemos el mes del motor y lo pasamos a su numero de mes
		Aplicacion.getMotorReglas();
		// The current month comes from the application-wide rules engine under the partida
		// MMDECLAR, while the conversion below goes through this panel's own motor.
		String mesActualMotor = Aplicacion.getMotorReglas().obtenerPartidaString("MMDECLAR");
		String mesActualEntero = "";
		try
		{
			// getNumMes turns the engine's month into the string compared with CLAVE below. Any
			// failure, including a null motor from the no-argument constructor, falls back to
			// "01".
			mesActualEntero = ((FuncionesPatrimonio) this.getMotor().getInterfazParaEjecutarFuncionesDelModelo()).getNumMes(mesActualMotor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// En caso de error establecemos enero por defecto
			mesActualEntero = "01";
		}

		// Stays 0, the blank item, when no key matches or when the combo already had items and the
		// loop was skipped.
		int iItem = 0;
		try
		{
			// Solo si no tiene items
			if (jCBMMDECLAR.getItemCount() == 0)
			{
				// Lo primero un item vacio
				jCBMMDECLAR.addItem("");

				// Rows come ordered by CLAVE ascending, so combo positions follow key order.
				sql = "CLAVE ASC";
				// Leemos la tabla de meses
				ResultSet resultadoMeses = mAccesoLocal.dameTabla("MESESE", "", sql);
				// Each row is added after the blank item, so the n-th row lands at index n.
				while (resultadoMeses.next())
				{
					// Leemos
					clave = resultadoMeses.getString("CLAVE");
					String descripc = resultadoMeses.getString("DESCRIPC");

					// Si coincide apuntamos en que posicion vamos
					if (clave.equals(mesActualEntero))
					{
						// The numeric key is used directly as the combo index, which holds only
						// while the keys run 01, 02, ... in order after the blank item at 0.
						// Example: month "03" matches key "03", so iItem becomes 3 and the third
						// month row is selected. A matching key that is not numeric, or an index
						// past the last item, throws and ends in the catch below with no selection
						// made.
						iItem = Integer.parseInt(clave);
					}

					// Aniadimos al JCombo
					jCBMMDECLAR.addItem(descripc);
				}
			}

			// Seleccionamos el mes leido (el 0, vacio, si no hubo coincidencia)
			jCBMMDECLAR.setSelectedIndex(iItem);
		}
		catch (Exception e)
		{
			// Items already added stay in the combo, and the selection is not changed.
			AEATLogger.getLogger().fatal(e);
		}
	}

	/// /// ///	Metodos de creacion de componentes graficos
	/**
	 * Inicializa los componentes graficos.
	 */
	public void initComponents()
	{
		this.setName("firma@JPanelIngDevFirma");

		// Asignamos las propiedades
		// Numero de columnas del grid del panel (para el GridBagLayout)
		this.putClientProperty("tamx", "8");
		this.putClientProperty("tamy", "1");

		// Por defecto se considera que los componentes insertados saldran ubicados en el GRIDBAGLAYOUT (== "false")
		this.putClientProperty("gestorlistener", "false");
		// Asignamos que el panel tiene componentes (los valores son validos en tanto el anterior sea igual a "false")
		this.putClientProperty("listalistener", "true");
		// El panel no incluye titulo (por ej. los paneles que incluyan un JDialog)
		this.putClientProperty("titulopagina", "false");
		// El indice de la etiqueta de la pregunta un 1. Es valido para el motor de reglas.
		// Dicho indice usa como base el 1
		this.putClientProperty("indLabel", "0");
		// La lista de objetos JText del panel para meter las respuestas comienza en indice
		// Dicho indice usa como base el 1
		this.putClientProperty("indText", "5");

		TitledBorder lLborderpanel = new TitledBorder("");
		this.setBorder(lLborderpanel);
		lLborderpanel.setTitle("Fecha de la declaración");

		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(StyleConstants.ALIGN_LEFT, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("En");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane0, gridBagConstraints);

		jTFLUGARDECLA = new JTextField("");
		jTFLUGARDECLA.setName("LUGARDECLA");
		// Columns (24 here, 2 for the day, 4 for the year) only size the fields; they don't limit
		// input length.
		jTFLUGARDECLA.setColumns(24);
		jTFLUGARDECLA.setToolTipText("Fecha de la declaración: Lugar");
		jTFLUGARDECLA.getAccessibleContext().setAccessibleName("Fecha de la declaración: Lugar");
		jTFLUGARDECLA.getAccessibleContext().setAccessibleDescription("Fecha de la declaración: Lugar");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTFLUGARDECLA, gridBagConstraints);

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(StyleConstants.ALIGN_LEFT, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("a");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Ten-pixel side insets keep the connecting words apart from the fields beside them.
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane1, gridBagConstraints);

		jTFDDDECLAR = new JTextField("");
		jTFDDDECLAR.setName("DDDECLAR");
		jTFDDDECLAR.setColumns(2);
		jTFDDDECLAR.setToolTipText("Fecha de la declaración: Día");
		jTFDDDECLAR.getAccessibleContext().setAccessibleName("Fecha de la declaración: Día");
		jTFDDDECLAR.getAccessibleContext().setAccessibleDescription("Fecha de la declaración: Día");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTFDDDECLAR, gridBagConstraints);

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(StyleConstants.ALIGN_LEFT, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("de");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane2, gridBagConstraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(StyleConstants.ALIGN_LEFT, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("de");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane3, gridBagConstraints);

		jTFADECLAR = new JTextField("");
		jTFADECLAR.setName("ADECLAR");
		jTFADECLAR.setColumns(4);
		jTFADECLAR.setToolTipText("Fecha de la declaración: Año");
		jTFADECLAR.getAccessibleContext().setAccessibleName("Fecha de la declaración: Año");
		jTFADECLAR.getAccessibleContext().setAccessibleDescription("Fecha de la declaración: Año");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTFADECLAR, gridBagConstraints);

		jCBMMDECLAR = new JComboBox();
		jCBMMDECLAR.setName("MMDECLAR");
		jCBMMDECLAR.setToolTipText("Fecha de la declaración: Mes");
		jCBMMDECLAR.getAccessibleContext().setAccessibleName("Fecha de la declaración: Mes");
		jCBMMDECLAR.getAccessibleContext().setAccessibleDescription("Fecha de la declaración: Mes");

		gridBagConstraints = new GridBagConstraints();
		// Created last but placed at gridx 5, between the two "de" panes. GridBagLayout positions
		// by gridx, not by add order, so the line reads En, place, a, day, de, month, de, year.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		// The extra 10 pixels widen the combo beyond the prototype width.
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jCBMMDECLAR, gridBagConstraints);
	}

	/// /// ///	Metodos de la interfaz AEATcontenedores
	/******************************************
	 * Metodos de la interfaz AEATcontenedores *
	 ******************************************/
	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#cargar()
	 */
	@Override
	public boolean cargar()
	{
		int indice = 1;
		// The caller gets the load result. The return of tieneContenido is discarded; the call
		// stays after the load to update the content state, as the comment below says.
		boolean result = mlComponentes.cargar();

		// Ahora actualizamos el valor de esto
		tieneContenido();

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#setInitialFocus()
	 */
	@Override
	public void setInitialFocus()
	{}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	@Override
	public void restaurarValoresIniciales()
	{}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
	 */
	@Override
	public void liberaRecursos()
	{}

	public String raiz()
	{
		// raiz, getError and tieneContenido answer from mlComponentes, not from this panel's
		// fields.
		return mlComponentes.raiz();
	}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#getError()
	 */
	@Override
	public boolean getError()
	{
		return mlComponentes.getError();
	}

	/*
	 * (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#tieneContenido()
	 */
	@Override
	public boolean tieneContenido()
	{
		return mlComponentes.tieneContenido();
	}
}
