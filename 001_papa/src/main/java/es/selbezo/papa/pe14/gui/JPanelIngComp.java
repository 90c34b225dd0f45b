package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.StyleConstants;

/**
 * Complementary declaration panel with a heading and one amount field for box 57. Load, error and
 * content state are delegated to mlComponentes.
 */
public final class JPanelIngComp extends JPanelPatrimonio implements AEATcontenedores
{
	/// /// ///	Serial
	private static final long serialVersionUID = 1L;

	/// /// ///	Atributos
	/** 
	 * Lista de obejtos para el tratamiento uniforme de los componentes los componentes 
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/// /// ///	Componentes graficos
	private es.selbezo.papa.componentes.JTextPaneRaya jTPtextpane0;
	private es.selbezo.papa.componentes.AEATJTextPane jTPtextpane1;
	private JLabel jLBlabel3;
	private JTextField jTFRCOMP;

	/// /// ///	Metodos gestion del panel
	public JPanelIngComp()
	{
		// Builds the panel with a null motor.
		this(null);
	}

	/**
	 * Order matters: establecerAyuda uses jTFRCOMP, which only exists after initComponents. The
	 * motor is set before any component is built.
	 */
	public JPanelIngComp(IMotor pMotor)
	{
		// Establecemos el Motor
		this.setMotor(pMotor);

		// Llamamos al metodo para la inicializacion de todos los componentes graficos
		this.initComponents();
		mlComponentes.contenedor(this);

		// Establecer ayuda contextual
		establecerAyuda();
	}

	/**
	 * Metodo que llama a la ayuda de cada campo del formulario.
	 * Se usa tambien como utilidad para traducir la ventana siendo llamada desde el metodo "traducirPanel"
	 */
	public void establecerAyuda()
	{
		// Any RuntimeException while fetching the help text or registering help is logged and
		// swallowed. A missing help entry therefore never stops the panel from being built or
		// translated.
		try
		{
			jTFRCOMP.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));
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
		// Translation only reapplies the help topic; the fixed texts set in initComponents stay as
		// they are.
		establecerAyuda();
	}

	/// /// ///	Metodos de creacion de componentes graficos
	/**
	 * Inicializa los componentes graficos.
	 */
	public void initComponents()
	{
		this.setName("JPanelIngComp@JPanelIngComp");

		// Asignamos las propiedades
		// Numero de columnas del grid del panel (para el GridBagLayout)
		this.putClientProperty("tamx", "3");
		this.putClientProperty("tamy", "3");

		// Por defecto se considera que los componentes insertados saldran ubicados en el GRIDBAGLAYOUT (== "false")
		this.putClientProperty("gestorlistener", "false");
		// Asignamos que el panel tiene componentes (los valores son validos en tanto el anterior sea igual a "false")
		this.putClientProperty("listalistener", "true");
		// El panel no incluye titulo (por ej. los paneles que incluyan un JDialog)
		this.putClientProperty("titulopagina", "false");
		// El indice de la etiqueta de la pregunta un 1. Es valido para el motor de reglas.
		// Dicho indice usa como base el 1
		this.putClientProperty("indLabel", "2");
		// La lista de objetos JText del panel para meter las respuestas comienza en indice
		// Dicho indice usa como base el 1
		this.putClientProperty("indText", "3");

		TitledBorder lLborderpanel = new TitledBorder("");
		this.setBorder(lLborderpanel);
		lLborderpanel.setTitle("Declaración complementaria");

		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(StyleConstants.ALIGN_LEFT, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Este apartado se cumplimentará exclusivamente en caso de presentación de declaración complementaria del ejercicio 2014");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans all three columns, so the heading covers the row of text, box label and field.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane0, gridBagConstraints);

		jTPtextpane1 = new AEATJTextPane("textpane1", 2);
		jTPtextpane1.setText(0, "Diferencia a ingresar como resultado de la declaración complementaria ");
		jTPtextpane1.setFormato(0, StyleConstants.ALIGN_JUSTIFIED, false, false);
		jTPtextpane1.setText(1, "(casilla [57] de la página 10 de la declaración)");
		jTPtextpane1.setFormato(1, StyleConstants.ALIGN_LEFT, false, true);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Rows 1 and 2 hold no component, so GridBagLayout gives them no height. This row
		// therefore sits right under the heading, separated only by the heading's 10-pixel bottom
		// inset.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		// This is the only column with a positive horizontal weight, so it takes all extra width.
		// With HORIZONTAL fill the text grows, while the box label and the input field keep their
		// preferred size.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.0;
		add(jTPtextpane1, gridBagConstraints);

		// This is the same box 57 cited in the text pane and the field tooltip. The spaces, the
		// 8-pixel ipadx and the black line border frame it as a box.
		jLBlabel3 = new JLabel(" 57 ");
		jLBlabel3.setName("label1");
		jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		jLBlabel3.setBorder(new LineBorder(Color.black));
		add(jLBlabel3, gridBagConstraints);

		jTFRCOMP = new JTextField("");
		jTFRCOMP.setName("RCOMP");
		// Twelve columns only size the field; they don't limit how many characters can be typed.
		jTFRCOMP.setColumns(12);
		jTFRCOMP.setToolTipText("Diferencia a ingresar como resultado de la declaración complementaria (casilla [57] de la página 10 de la declaración)");
		jTFRCOMP.getAccessibleContext().setAccessibleName("Diferencia a ingresar como resultado de la declaración complementaria (casilla [57] de la página 10 de la declaración)");
		jTFRCOMP.getAccessibleContext().setAccessibleDescription("Diferencia a ingresar como resultado de la declaración complementaria (casilla [57] de la página 10 de la declaración)");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		add(jTFRCOMP, gridBagConstraints);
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

	/**
	 * raiz, getError and tieneContenido answer from mlComponentes, not from this panel's fields.
	 */
	public String raiz()
	{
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
