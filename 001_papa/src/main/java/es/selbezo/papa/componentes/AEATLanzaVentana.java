package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgGestor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A field that opens a dialog: a text field, named as the engine field, whose key presses go to
 * cuerpoFuncionkeyPressed; the subclass decides there whether to call ejecutaDialogo, which builds
 * the dialog with creaDlg from the arguments given to initDlg and shows it. After a record (gestor)
 * dialog the page around the field is loaded again and laid out, so that added or deleted records
 * show; after any other Lanzable dialog the value it hands back, if any, is put in the field and
 * written.
 */
public abstract class AEATLanzaVentana extends JPanel {

	private static final long serialVersionUID = 1L;

	/** The field; its name is the engine field's. */
	protected JTextField texto = new JTextField();

	/** The arguments for the dialog's constructor (initDlg). */
	protected Object[] mParametrosContructor;

	/** Set by creaDlg when the dialog built is a record (gestor) dialog. */
	protected boolean esGestor;

	/** The field's binding, for the error and content checks of the subclass. */
	protected AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Whether the key press that opens a dialog is kept out of the field. */
	private final boolean cancelaTecla;

	/** Set by ejecutaDialogo, so that the key handler knows a dialog was shown. */
	private boolean dialogoMostrado;

	/** Whether the character of the key that opened a dialog is still to be kept out of the field. */
	private boolean descartarCaracter;

	/** A field whose key presses reach the field even when they open the dialog. */
	public AEATLanzaVentana() {
		this(false);
	}

	/**
	 * @param sabCanc with true, the key press that opens the dialog does not reach the field.
	 */
	public AEATLanzaVentana(boolean sabCanc) {
		super(new BorderLayout());
		setOpaque(false);
		cancelaTecla = sabCanc;
		add(texto, BorderLayout.CENTER);
		mlComponentes.contenedor(this);
		texto.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				dialogoMostrado = false;
				descartarCaracter = false;
				cuerpoFuncionkeyPressed(e);
				if (dialogoMostrado && cancelaTecla) {
					e.consume();
					descartarCaracter = e.getKeyChar() != KeyEvent.CHAR_UNDEFINED;
				}
			}

			@Override
			public void keyTyped(KeyEvent e) {
				if (descartarCaracter) {
					e.consume();
					descartarCaracter = false;
				}
			}
		});
	}

	/**
	 * @param sabCanc as in the one-argument constructor
	 * @param sabImpFisc taken for the subclass's constructor; the launcher itself makes no use of it
	 */
	public AEATLanzaVentana(boolean sabCanc, boolean sabImpFisc) {
		this(sabCanc);
	}

	/** Builds the dialog the field opens, or gives null when none may be shown. */
	public abstract JDialogo creaDlg();

	/** What a key pressed in the field does; the event's component is the text field. */
	public abstract void cuerpoFuncionkeyPressed(KeyEvent e);

	/** Whether the field's last load found a value that does not fit. */
	public abstract boolean getError();

	/** Whether the field holds a value other than its default. */
	public abstract boolean tieneContenido();

	/** Keeps the arguments the dialog's constructor is called with. */
	public void initDlg(Object[] parametros) {
		mParametrosContructor = parametros;
	}

	/**
	 * Builds the dialog with creaDlg and shows it modally. Afterwards a record dialog has the page
	 * around the field loaded again; another Lanzable dialog's returned value, if not null, is put in
	 * the field and written to the engine. The focus goes back to the field.
	 */
	public void ejecutaDialogo() {
		JDialogo.setsSufijo("");
		esGestor = false;
		JDialogo dialogo = creaDlg();
		if (dialogo == null)
			return;
		dialogoMostrado = true;
		dialogo.setModal(true);
		// The dialog's help is the launching field's topic; a record dialog ties it to its help button.
		Object tema = getClientProperty("HELPTOPIC");
		if (tema == null) {
			AEATHerramientas.visualizarDialogo(dialogo);
		} else {
			if (dialogo instanceof JDlgGestor)
				((JDlgGestor) dialogo).ponTopic(tema.toString());
			AEATHerramientas.visualizarDialogo(dialogo, tema.toString(), true);
		}
		if (esGestor) {
			Container pagina = null;
			for (Container padre = getParent(); padre != null; padre = padre.getParent())
				if (padre instanceof AEATcontenedores)
					pagina = padre;
			if (pagina != null) {
				((AEATcontenedores) pagina).cargar();
				// The rows the load added or hid are laid out at once, as when the page is shown.
				pagina.revalidate();
				pagina.repaint();
			}
		} else if (dialogo instanceof Lanzable) {
			String devuelto = ((Lanzable) dialogo).devolucion();
			if (devuelto != null) {
				boolean antes = AEATmotorCtrlDocument.setCargando(true);
				try {
					texto.setText(devuelto);
				} finally {
					AEATmotorCtrlDocument.setCargando(antes);
				}
				AEATmotorCtrlDocument.escribir(Aplicacion.getMotorReglas(), texto, devuelto);
			}
		}
		texto.requestFocusInWindow();
	}

	/** The text field. */
	public JTextField texto() {
		return texto;
	}

	/** Names the launcher and its field, which is the name the engine knows. */
	@Override
	public void setName(String nombre) {
		super.setName(nombre);
		texto.setName(nombre);
	}

	public void setColumns(int columnas) {
		texto.setColumns(columnas);
	}

	@Override
	public void setToolTipText(String texto) {
		super.setToolTipText(texto);
		this.texto.setToolTipText(texto);
	}
}
