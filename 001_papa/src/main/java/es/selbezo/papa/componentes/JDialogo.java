package es.selbezo.papa.componentes;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Base of the program's dialogs. A subclass builds its fields in the content pane and then calls
 * constructor(), which adds the standard button bar (Aceptar, Cancelar, Ayuda, Calculadora and a
 * fifth button, each shown as set before), binds the fields to the rules engine, loads them and
 * keeps a copy of the engine's data. Aceptar closes the dialog when accionAceptar allows it;
 * Cancelar and the window's close box run accionCancelar, whose default puts the copy back, and
 * close it. A dialog with a bar of its own registers its Aceptar and Cancelar with setjBBoton1 and
 * setjBBoton2 before calling constructor(), which then adds no bar. In every dialog Escape presses
 * the registered Cancelar.
 */
public class JDialogo extends JDialog implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Aceptar of the dialog built last. */
	private static JButton jBBoton1;

	/** Cancelar of the dialog built last. */
	private static JButton jBBoton2;

	private static Color colorDialogo;

	/** Suffix of the LanzaVentana that opens the next dialog (text after '~'), or "". */
	private static String sSufijo = "";

	/** Label of the fifth button. */
	protected String textoBoton5 = "";

	private boolean visibleAyuda = true;

	private boolean visibleCalculadora = true;

	private boolean visibleCancelar = true;

	private boolean visibleOtroboton;

	private boolean visibleAol;

	/** Whether the title is formatted as a dialog title when the dialog is first shown. */
	private boolean bCambiarTitulo = true;

	private String sHTMAyuda = "";

	private final IMotor miMotor;

	/** Copy of the engine's data taken by constructor(); null once released or put back. */
	private Object docInicial;

	private AEATBotones botones;

	private final AEATListaConMotor lista = new AEATListaConMotor();

	/** A dialog over the main window, on the current engine. */
	public JDialogo() {
		super(Aplicacion.getInstancia());
		miMotor = Aplicacion.getMotorReglas();
	}

	public JDialogo(Frame owner, boolean modal) {
		super(owner, modal);
		miMotor = Aplicacion.getMotorReglas();
	}

	public static JButton getjBBoton1() {
		return jBBoton1;
	}

	public static void setjBBoton1(JButton boton) {
		jBBoton1 = boton;
	}

	public static void setjBBoton2(JButton boton) {
		jBBoton2 = boton;
	}

	/** Background colour of the dialogs built from now on. */
	public static void setColorDialogo(Color color) {
		colorDialogo = color;
	}

	public static String getsSufijo() {
		return sSufijo;
	}

	public static void setsSufijo(String sufijo) {
		sSufijo = sufijo == null ? "" : sufijo;
	}

	public void setVisibleAyuda(boolean visible) {
		visibleAyuda = visible;
		if (botones != null)
			botones.getJbAyuda().setVisible(visible);
	}

	public void setVisibleCalculadora(boolean visible) {
		visibleCalculadora = visible;
		if (botones != null)
			botones.getJbCalculadora().setVisible(visible);
	}

	public void setVisibleCancelar(boolean visible) {
		visibleCancelar = visible;
		if (botones != null)
			botones.getJbCancelar().setVisible(visible);
	}

	public void setVisibleOtroboton(boolean visible) {
		visibleOtroboton = visible;
		if (botones != null)
			botones.getJbResto().setVisible(visible);
	}

	/** Whether the dialog offers online help (a bar of its own shows the button). */
	public boolean isVisibleAol() {
		return visibleAol;
	}

	public void setVisibleAol(boolean visible) {
		visibleAol = visible;
	}

	public void setbCambiarTitulo(boolean cambiar) {
		bCambiarTitulo = cambiar;
	}

	/** The help topic the Ayuda button shows. */
	public String getsHTMAyuda() {
		return sHTMAyuda;
	}

	public void setsHTMAyuda(String topic) {
		sHTMAyuda = topic;
	}

	/** The engine the dialog was opened on. */
	public IMotor getMiMotor() {
		return miMotor;
	}

	/**
	 * Completes the dialog once its fields are built: the Escape key, and, unless the dialog has a
	 * bar of its own, the standard bar, the binding of the fields, their load and the copy of the
	 * engine's data. A second call does nothing.
	 */
	public void constructor() {
		if (botones != null)
			return;
		boolean barraPropia = jBBoton1 != null && SwingUtilities.isDescendingFrom(jBBoton1, this);
		if (!barraPropia) {
			botones = new AEATBotones("botones", true, visibleCancelar, visibleAyuda, visibleCalculadora,
					visibleOtroboton, false, 10);
			botones.getJbResto().setText(textoBoton5);
			traducirBotones();
			botones.getJbAceptar().addActionListener(e -> aceptar());
			botones.getJbCancelar().addActionListener(e -> cancelar());
			botones.getJbAyuda().addActionListener(e -> accionAyuda());
			botones.getJbCalculadora().addActionListener(e -> accionCalculadora());
			botones.getJbResto().addActionListener(e -> accionConsulta());
			Container contenido = getContentPane();
			if (contenido.getLayout() instanceof GridBagLayout) {
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.gridy = 1000;
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbc.insets.top = 10;
				contenido.add(botones, gbc);
			} else
				contenido.add(botones, BorderLayout.SOUTH);
			if (colorDialogo != null) {
				contenido.setBackground(colorDialogo);
				botones.setBackground(colorDialogo);
			}
			setjBBoton1(botones.getJbAceptar());
			setjBBoton2(botones.getJbCancelar());
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					cancelar();
				}
			});
			AEATmotorCtrlDocument.annadirDocument(contenido);
			AEATmotorListener.annadirListeners(contenido);
			lista.contenedor(contenido);
			lista.cargar();
			if (miMotor != null)
				docInicial = miMotor.clona();
		}
		final JButton cancelar = jBBoton2;
		if (cancelar != null)
			getRootPane().registerKeyboardAction(e -> cancelar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** Closes the dialog, keeping what was edited, when accionAceptar allows it. */
	private void aceptar() {
		if (accionAceptar()) {
			docInicial = null;
			dispose();
		}
	}

	/** Runs accionCancelar and closes the dialog. */
	private void cancelar() {
		accionCancelar();
		dispose();
	}

	/** Labels of the standard bar in the current language. */
	private void traducirBotones() {
		try {
			botones.getJbAceptar().setText(Aplicacion.getmResource().getString("boton.aceptar"));
			botones.getJbCancelar().setText(Aplicacion.getmResource().getString("boton.cancelar"));
			botones.getJbAyuda().setText(Aplicacion.getmResource().getString("boton.ayuda"));
			botones.getJbCalculadora().setText(Aplicacion.getmResource().getString("menu.calculadora"));
		} catch (RuntimeException e) {
			AEATLogger.getLogger().info("Botones del di\u00e1logo sin traducir", e);
		}
	}

	/**
	 * The first time a dialog with the standard bar is shown, its title is formatted as a dialog
	 * title, unless setbCambiarTitulo(false) was called.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible && botones != null && bCambiarTitulo) {
			bCambiarTitulo = false;
			setTitle(AEATHerramientas.formateaTituloDlg(getTitle()));
		}
		super.setVisible(visible);
	}

	/** After a change of language: the labels of the standard bar. */
	public void traducirEspecial() {
		if (botones != null)
			traducirBotones();
	}

	/** Aceptar: whether the dialog may close. */
	public boolean accionAceptar() {
		return true;
	}

	/** Cancelar: puts back the values the dialog opened with. */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}

	/**
	 * Ayuda: shows the dialog's help topic or, without one, the topic (HELPTOPIC) of its first field
	 * that has one. A topic the help set does not know is only logged.
	 */
	public void accionAyuda() {
		String topic = sHTMAyuda;
		for (JComponent componente : lista.componentes())
			if ((topic == null || topic.length() == 0) && componente.getClientProperty("HELPTOPIC") != null)
				topic = componente.getClientProperty("HELPTOPIC").toString();
		if (topic == null || topic.length() == 0 || Aplicacion.getmHb() == null)
			return;
		try {
			Aplicacion.getmHb().showID(topic, "javax.help.MainWindow", Aplicacion.dameNombreAyuda());
		} catch (RuntimeException e) {
			AEATLogger.getLogger().info("Tema de ayuda desconocido: " + topic, e);
		}
	}

	/** Calculadora: shows the calculator, without copying its result into a field. */
	public void accionCalculadora() {
		AEATCalc calculadora = new AEATCalc(this);
		calculadora.getcopiar().setEnabled(false);
		calculadora.setVisible(true);
	}

	/** The fifth button; a dialog that shows it says what it does. */
	public void accionConsulta() {
		AEATLogger.getLogger().debug("Quinto bot\u00f3n sin acci\u00f3n en " + getName());
	}

	/** Puts back the engine's data as they were when the dialog was built. */
	public void restaurarValoresIniciales() {
		if (docInicial != null && miMotor != null) {
			miMotor.restauraDocumento(docInicial);
			docInicial = null;
		}
	}

	/** Drops the copy of the engine's data. */
	public void liberaRecursos() {
		docInicial = null;
	}

	/** Loads the dialog's bound fields. */
	public boolean cargar() {
		return lista.cargar();
	}

	/** Gives the focus to the first enabled bound field. */
	public void setInitialFocus() {
		for (JComponent componente : lista.componentes()) {
			if (componente.isEnabled() && componente.isFocusable()) {
				componente.requestFocusInWindow();
				return;
			}
		}
	}

	public boolean getError() {
		return lista.getError();
	}

	public boolean tieneContenido() {
		return lista.tieneContenido();
	}

	public String raiz() {
		return lista.raiz();
	}
}
