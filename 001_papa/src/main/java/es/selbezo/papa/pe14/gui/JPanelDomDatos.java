package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonioComun;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * A domicile panel of JPanelDomicilio: captions over fields, row by row, bound to the domicile's
 * edit copies (the …DLG fields), which the rules check as they are typed.
 * FuncionesPatrimonioComun.copiarDomicilio copies them to the final fields.
 */
abstract class JPanelDomDatos extends JPanel implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private final List<JTextField> campos = new ArrayList<JTextField>();

	/** Caption, engine field and columns of each field, row by row. */
	private final String[][][] filas;

	/**
	 * The fields are built first; the help, the documents, the listeners and the component list
	 * then find them all.
	 */
	JPanelDomDatos(String titulo, String[][][] filas, String tamx, String tamy, String indText) {
		this.filas = filas;
		initComponents(titulo, tamx, tamy, indText);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	/** Every field gets the help topic of the taxpayer's data. A failure is only logged. */
	public void establecerAyuda() {
		try {
			for (JTextField campo : campos)
				campo.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosdelsujetopasivo"));
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}

	/** One line of caption-over-field pairs per row of the fields. */
	private void initComponents(String titulo, String tamx, String tamy, String indText) {
		putClientProperty("tamx", tamx);
		putClientProperty("tamy", tamy);
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", indText);
		setBorder(new TitledBorder(titulo));
		setLayout(new GridBagLayout());
		for (int fila = 0; fila < filas.length; fila++) {
			JPanel linea = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 2));
			linea.setOpaque(false);
			for (String[] campo : filas[fila])
				linea.add(par(campo[0], campo[1], Integer.parseInt(campo[2])));
			GridBagConstraints restricciones = new GridBagConstraints();
			restricciones.gridx = 0;
			restricciones.gridy = fila;
			restricciones.anchor = GridBagConstraints.WEST;
			restricciones.fill = GridBagConstraints.HORIZONTAL;
			restricciones.weightx = 1.0;
			add(linea, restricciones);
		}
	}

	/** A caption over its field; the field is named as the engine field. */
	private JPanel par(String texto, String partida, int columnas) {
		JTextPaneRaya titulo = new JTextPaneRaya();
		titulo.setFormato(0, false, false, false, false);
		titulo.setName("textpane" + campos.size());
		titulo.setText(texto);
		titulo.setEditable(false);
		titulo.setFocusCycleRoot(false);
		titulo.setFocusable(false);
		titulo.setRequestFocusEnabled(false);
		titulo.setOpaque(false);
		titulo.setVerifyInputWhenFocusTarget(false);
		JTextField campo = new JTextField();
		campo.setName(partida);
		campo.setColumns(columnas);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
		campo.getAccessibleContext().setAccessibleDescription(texto);
		campos.add(campo);
		JPanel par = new JPanel(new BorderLayout());
		par.setOpaque(false);
		par.add(titulo, BorderLayout.NORTH);
		par.add(campo, BorderLayout.CENTER);
		return par;
	}

	/**
	 * Loads the fields, and copies the edit copies to the final domicile fields, which the checks
	 * of the declaration and its record read. The binding loads the panel again after every value
	 * typed, so the final fields follow the typing.
	 */
	public boolean cargar() {
		boolean resultado = mlComponentes.cargar();
		((FuncionesPatrimonioComun) Aplicacion.getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).copiarDomicilio();
		tieneContenido();
		return resultado;
	}

	public void setInitialFocus() {
		campos.get(0).requestFocusInWindow();
	}

	/** The fields hold engine values only; reloading them shows those values again. */
	public void restaurarValoresIniciales() {
		cargar();
	}

	/** The panel keeps no reference to the engine, so there is nothing to release. */
	public void liberaRecursos() {
		// The data live in the engine; the panel holds nothing to release.
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
