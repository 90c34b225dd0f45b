package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.Configuracion.RegError;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Modal list of the errors and warnings of the open declaration, each shown with the text of its
 * message code. Mode 1 only informs; mode 2 (before printing) and mode 3 (before presenting) ask
 * whether to go on, which sigo() tells afterwards. A declaration with blocking errors (type "E")
 * cannot go on to be presented.
 */
public final class JListaErrores extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final int modo;
	private final boolean hayErroresGraves;
	private boolean sigo = false;
	private final JCheckBox jCopiaAdicional = new JCheckBox("Imprimir una copia adicional");

	/**
	 * Lists errores, or the engine's current errors when errores is null. In mode 1 the declaration
	 * checks (the rules of INFORMACION, which print and presentation run before their list) run
	 * first, so that the list holds their current errors too. The extra-copy box is shown only in
	 * mode 2; the caller may hide it.
	 */
	public JListaErrores(Frame padre, int modo, Collection<? extends RegError> errores) {
		super(padre, true);
		this.modo = modo;
		if (errores == null) {
			if (modo == 1) {
				Aplicacion.getMotorReglas().getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante",
						new Object[] { "INFORMACION" });
			}
			errores = Aplicacion.getMotorReglas().getListaErroresEnReglas();
		}
		Vector<String> lineas = new Vector<String>();
		boolean graves = false;
		for (RegError error : errores) {
			boolean grave = "E".equalsIgnoreCase(error.getTipoError());
			graves |= grave;
			lineas.add((grave ? "Error: " : "Aviso: ") + JMensajesProperties.dameMensaje(error.getCodigo()));
		}
		hayErroresGraves = graves;

		String cabecera;
		if (lineas.isEmpty()) {
			cabecera = "La declaraci\u00f3n no tiene errores ni avisos.";
		} else if (modo == 3 && graves) {
			cabecera = "La declaraci\u00f3n tiene errores que impiden su presentaci\u00f3n:";
		} else {
			cabecera = "La declaraci\u00f3n tiene los siguientes errores y avisos:";
		}
		initComponents(cabecera, lineas);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		setVisibleCancelar(modo != 1 && !(modo == 3 && graves));
		constructor();
		setTitle(Aplicacion.getmResource().getString("menu.informacion"));
		pack();
		AEATHerramientas.centrarVentana(this);
	}

	private void initComponents(String cabecera, Vector<String> lineas) {
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 5, 10);
		getContentPane().add(new JLabel(cabecera), gbc);

		JList<String> lista = new JList<String>(lineas);
		JScrollPane scroll = new JScrollPane(lista);
		scroll.setPreferredSize(new Dimension(600, 250));
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(0, 10, 5, 10);
		getContentPane().add(scroll, gbc);

		jCopiaAdicional.setVisible(modo == 2);
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weighty = 0;
		getContentPane().add(jCopiaAdicional, gbc);
	}

	/** True when the user chose to go on (always false in mode 3 with blocking errors). */
	public boolean sigo() {
		return sigo;
	}

	/** The "extra copy" box of the print run. */
	public JCheckBox getJCopiaAdicional() {
		return jCopiaAdicional;
	}

	/** Accept goes on, unless a presentation has blocking errors; the dialog closes either way. */
	@Override
	public boolean accionAceptar() {
		sigo = !(modo == 3 && hayErroresGraves);
		return true;
	}
}
