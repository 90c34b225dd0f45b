package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.JPanelBotones;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.Declaraciones;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.datos.AccesoDec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.TableModel;

/**
 * The declarations index: the stored declarations in a table and the action of the mode the main
 * window sets (Pat2014.NUEVA, RENOMBRAR, DUPLICAR, ABRIR, BAJA). The action runs on the button,
 * on Enter or on a double click. New, renamed and duplicated declarations take their name from
 * the name field, which only those modes show. Cancelar leaves the index for the start state.
 */
public class JPanelIndiceDeclaraciones extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Number of text lines of the comment of the expanded row, which sets that row's height. */
	private static int numeroFilas = 0;

	private int modoApertura = Pat2014.ABRIR;
	private final JLabel jLTitulo = new JLabel();
	private final TableModelIndiceDeclaraciones modelo = new TableModelIndiceDeclaraciones();
	private final JTableExtension jTabla = new JTableExtension(modelo);
	private final JLabel jLNombre = new JLabel();
	private final JTextField jTFNombre = new JTextField(30);
	private final JButton jBAceptar = new JButton();
	private final JButton jBCancelar = new JButton();

	/**
	 * Builds the index over the current list of declarations; the table model follows later
	 * changes of the list by itself.
	 */
	public JPanelIndiceDeclaraciones() {
		setName("@JPanelIndiceDeclaraciones");
		setLayout(new GridBagLayout());

		jLTitulo.setFont(jLTitulo.getFont().deriveFont(Font.BOLD, jLTitulo.getFont().getSize2D() + 4));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 10, 10);
		add(jLTitulo, gbc);

		Color[] colores = { UIManager.getColor("Table.background"), Constantes.getColorBkClaro() };
		jTabla.getTableHeader().setDefaultRenderer(new IndiceCellRenderers.HeaderRenderer());
		jTabla.setDefaultRenderer(Object.class, new IndiceCellRenderers.RowRenderer(colores));
		IndiceCellRenderers.ComentariosRenderer comentarios = new IndiceCellRenderers.ComentariosRenderer(colores);
		jTabla.getColumnModel().getColumn(TableModelIndiceDeclaraciones.DESCRIPCION_COLUMN).setCellRenderer(comentarios);
		jTabla.getColumnModel().getColumn(TableModelIndiceDeclaraciones.DESCRIPCION_COLUMN + 1).setCellRenderer(comentarios);
		jTabla.getColumnModel().getColumn(TableModelIndiceDeclaraciones.ORDEN_COLUMN).setMaxWidth(40);
		jTabla.getColumnModel().getColumn(TableModelIndiceDeclaraciones.MODELO_COLUMN).setMaxWidth(80);
		jTabla.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTabla.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				filaSeleccionada();
			}
		});
		jTabla.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && jTabla.rowAtPoint(e.getPoint()) >= 0) {
					ejecutar();
				}
			}
		});
		jTabla.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ejecutar");
		jTabla.getActionMap().put("ejecutar", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				ejecutar();
			}
		});
		JPanel tabla = new JPanel(new BorderLayout());
		tabla.add(jTabla.getTableHeader(), BorderLayout.NORTH);
		tabla.add(jTabla, BorderLayout.CENTER);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 4;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.insets = new Insets(0, 10, 10, 10);
		add(tabla, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 10, 10, 5);
		add(jLNombre, gbc);
		jTFNombre.addActionListener(e -> ejecutar());
		gbc.gridx = 1;
		gbc.insets = new Insets(0, 0, 10, 10);
		add(jTFNombre, gbc);
		jBAceptar.addActionListener(e -> ejecutar());
		gbc.gridx = 2;
		add(jBAceptar, gbc);
		jBCancelar.addActionListener(e -> cancelar());
		gbc.gridx = 3;
		add(jBCancelar, gbc);

		// Pushes the content to the top of the scroll area.
		gbc = new GridBagConstraints();
		gbc.gridy = 3;
		gbc.weighty = 1;
		add(new JPanel(), gbc);

		traducir();
	}

	/**
	 * Sets the action the index carries out (Pat2014.NUEVA to BAJA); the name field is shown, and
	 * emptied, only for a new, renamed or duplicated declaration.
	 */
	public void setModoApertura(int modo) {
		modoApertura = modo;
		boolean conNombre = modo == Pat2014.NUEVA || modo == Pat2014.RENOMBRAR || modo == Pat2014.DUPLICAR;
		jLNombre.setVisible(conNombre);
		jTFNombre.setVisible(conNombre);
		jTFNombre.setText("");
		traducir();
		revalidate();
		repaint();
	}

	/** Puts the focus on the name field when it is shown, else on the table's first row. */
	public void setInitialFocus() {
		if (jTFNombre.isVisible()) {
			jTFNombre.requestFocusInWindow();
		} else {
			if (jTabla.getSelectedRow() < 0 && jTabla.getRowCount() > 0) {
				jTabla.setRowSelectionInterval(0, 0);
			}
			jTabla.requestFocusInWindow();
		}
	}

	/** Takes the texts of the current language: the mode's title, the headers and the labels. */
	public void traducir() {
		if (Aplicacion.getmResource() == null) {
			return;
		}
		String[] claves = { "menu.nueva", "menu.renombrar", "menu.duplicar", "menu.abrir", "menu.eliminar" };
		jLTitulo.setText(Aplicacion.getmResource().getString(claves[modoApertura - Pat2014.NUEVA]));
		jLNombre.setText(Aplicacion.getmResource().getString("dec.tabla.dec"));
		jBAceptar.setText(Aplicacion.getmResource().getString("boton.aceptar"));
		jBCancelar.setText(Aplicacion.getmResource().getString("boton.cancelar"));
		String[] cabeceras = modelo.getNomRow();
		for (int i = 0; i < jTabla.getColumnModel().getColumnCount(); i++) {
			jTabla.getColumnModel().getColumn(i).setHeaderValue(cabeceras[i]);
		}
		jTabla.getTableHeader().repaint();
	}

	/** Records the number of text lines the expanded comment shows. */
	public static void setnumeroFilas(int filas) {
		numeroFilas = filas;
	}

	/** Expands the selected row's comment and, when renaming, offers its name for editing. */
	private void filaSeleccionada() {
		int fila = jTabla.getSelectedRow();
		jTabla.setExpandRow(fila);
		if (fila >= 0 && modoApertura == Pat2014.RENOMBRAR) {
			jTFNombre.setText(modelo.getDeclaraciones().get(fila).getClave().trim());
		}
	}

	/**
	 * Leaves the index without acting: the loader thread is woken with salida 2, which puts the
	 * program back in its start state, and the introduction is shown.
	 */
	private void cancelar() {
		AEAT714j.setSalida(2);
		synchronized (AEAT714j.getLockhilo1()) {
			AEAT714j.getLockhilo1().notify();
		}
		AEAT714j.getFrame().verIntro();
	}

	/** Carries out the action of the current mode. */
	private void ejecutar() {
		int fila = jTabla.getSelectedRow();
		Declaraciones.TablaFila seleccionada = fila >= 0 ? modelo.getDeclaraciones().get(fila) : null;
		// The declaration the action works on, named if it turns out not to exist.
		String clave = seleccionada != null && modoApertura != Pat2014.NUEVA ? seleccionada.getClave().trim() : jTFNombre.getText().trim();
		try {
			switch (modoApertura) {
			case Pat2014.NUEVA:
				String nueva = nombreValido(true);
				if (nueva != null) {
					Declaraciones.altaDeclaracion(nueva, true);
					abrir(nueva);
				}
				break;
			case Pat2014.RENOMBRAR:
				String renombrada = seleccionada == null ? null : nombreValido(false);
				if (renombrada != null) {
					copiar(seleccionada, renombrada);
					Declaraciones.borrarDeclaracion(seleccionada.getClave());
					jTFNombre.setText("");
				}
				break;
			case Pat2014.DUPLICAR:
				String copia = seleccionada == null ? null : nombreValido(true);
				if (copia != null) {
					copiar(seleccionada, copia);
					jTFNombre.setText("");
				}
				break;
			case Pat2014.ABRIR:
				if (seleccionada != null) {
					abrir(seleccionada.getClave());
				}
				break;
			case Pat2014.BAJA:
				if (seleccionada != null) {
					String pregunta = JMensajesProperties.dameMensaje("DECBAJA") + " \"" + clave + "\"?";
					if (new JMensajesProperties(21, pregunta, 8, 13).muestraMensaje() == 0) {
						Declaraciones.borrarDeclaracion(seleccionada.getClave());
					}
				}
				break;
			default:
				break;
			}
		} catch (Declaraciones.NoExisteDeclaracionException e) {
			// Another window of the program may have removed it: the list is read again.
			new JMensajesProperties(JMensajesProperties.dameMensaje("DECLNEX") + " '" + clave + "'").muestraMensaje();
			Declaraciones.actualizarLista();
		}
	}

	/**
	 * The name typed for a new, renamed or copied declaration, trimmed, or null after telling the
	 * user why it cannot be used: the store is full (only when a declaration is added), the name
	 * is empty, longer than 50 characters or already taken.
	 */
	private String nombreValido(boolean annade) {
		String nombre = jTFNombre.getText().trim();
		String mensaje = null;
		if (annade && Declaraciones.getDeclaraciones().size() >= Constantes.getNumeroMaximoDeclaraciones()) {
			new JMensajesProperties("MAS50", 11).muestraMensaje();
			return null;
		} else if (nombre.length() == 0) {
			mensaje = "DECVAC";
		} else if (nombre.length() > 50) {
			mensaje = "NMAS50B";
		} else if (Declaraciones.existeDeclaracion(nombre)) {
			mensaje = "DECEXI";
		}
		if (mensaje != null) {
			new JMensajesProperties(mensaje).muestraMensaje();
			jTFNombre.requestFocusInWindow();
			return null;
		}
		return nombre;
	}

	/**
	 * Stores a copy of the declaration under the new name: its document, description and state,
	 * and its fiscal-data rows (DATOSFISC) as the import does.
	 */
	private void copiar(Declaraciones.TablaFila origen, String nombre) {
		Declaraciones.altaDeclaracion(nombre, origen.esAlta());
		Declaraciones.actualizarDeclaracion(nombre, origen.getDocumento(), origen.getDescripcion());
		AccesoDec db = new AccesoDec();
		try {
			db.conectar();
			ResultSet rs = db.dameDeclaracionDF(origen.getClave());
			while (rs.next()) {
				db.actualizarDF(nombre, Integer.parseInt(rs.getString("SUJETO").trim()), rs.getString("DATOS_SI"), rs.getString("DATOS_NO"));
			}
			rs.close();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error al copiar los datos fiscales de " + origen.getClave(), e);
			throw new IllegalStateException(e);
		} finally {
			db.desconectar();
		}
	}

	/**
	 * Opens the declaration the way the recent-declarations menu does: the empty page area and the
	 * navigation buttons are put back, and Declaraciones.abrirDeclaracion makes it the open one and
	 * wakes the loader thread (AEAT714j.lanzar) to build its engine.
	 */
	private void abrir(String clave) throws Declaraciones.NoExisteDeclaracionException {
		AEAT714j.getFrame().cerrarArchivo();
		Aplicacion.getmPanelBotones().activarBotones();
		JPanelBotones.setPrimera(true);
		Declaraciones.abrirDeclaracion(clave);
	}

	/**
	 * The index table: the selected row is the expanded one, whose comment tree is shown open
	 * and given the height of its lines.
	 */
	public static class JTableExtension extends JTable {

		private static final long serialVersionUID = 1L;

		private int expandRow = -1;

		public JTableExtension(TableModel modelo) {
			super(modelo);
		}

		/** The row whose comment is shown expanded, or -1. */
		public int getExpandRow() {
			return expandRow;
		}

		/**
		 * Expands the comment of fila (-1 for none): the previous row gets back the normal height
		 * and fila the height of its comment's lines plus the tree's title line.
		 */
		void setExpandRow(int fila) {
			if (expandRow >= 0 && expandRow < getRowCount()) {
				setRowHeight(expandRow, getRowHeight());
			}
			expandRow = fila;
			if (fila >= 0) {
				Object comentario = getModel().getValueAt(fila, TableModelIndiceDeclaraciones.DESCRIPCION_COLUMN);
				int lineas = 0;
				if (comentario != null) {
					for (String linea : comentario.toString().split("[\\n\\r]")) {
						if (linea.trim().length() > 0) {
							lineas += (linea.length() + 49) / 50;
						}
					}
				}
				setnumeroFilas(lineas);
				setRowHeight(fila, getRowHeight() * (numeroFilas + 1));
			}
			repaint();
		}
	}
}
