package es.selbezo.papa.componentes;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Read-only view, in a JTable, of all the records of a gestor's table: the first column numbers
 * the records from 1, the others show the given fields. Picking a row with the mouse or the keys
 * moves the gestor to that record and loads the record panel around the table again. Moves made
 * elsewhere are shown with irA.
 */
public class AEATtabla {

	private final JTable tabla;

	private final String[] partidas;

	private String[] cabecera;

	private AEATgestorComponentes gestor;

	private final DefaultTableModel modelo = new DefaultTableModel() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int fila, int columna) {
			return false;
		}
	};

	/**
	 * @param tabla the table that shows the records
	 * @param partidas the fields shown, one column each after the number
	 * @param cabecera the column titles, the number's first
	 */
	public AEATtabla(JTable tabla, String[] partidas, String[] cabecera) {
		this.tabla = tabla;
		this.partidas = partidas.clone();
		this.cabecera = cabecera.clone();
		modelo.setColumnIdentifiers(this.cabecera);
		tabla.setModel(modelo);
		tabla.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/** Binds the view to the gestor whose records it shows and moves. */
	public void gestor(AEATgestorComponentes gestorComponentes) {
		this.gestor = gestorComponentes;
		tabla.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				seleccionUsuario();
			}
		});
		tabla.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				seleccionUsuario();
			}
		});
	}

	/** Moves the gestor to the row the user picked, if it is another record, and reloads the panel. */
	private void seleccionUsuario() {
		int fila = tabla.getSelectedRow();
		if (gestor == null || fila < 0 || fila + 1 == gestor.posicion())
			return;
		if (gestor.irA(fila + 1)) {
			for (Container padre = tabla.getParent(); padre != null; padre = padre.getParent()) {
				if (padre instanceof AEATcontgestor) {
					((AEATcontgestor) padre).cargar();
					break;
				}
			}
		}
	}

	/** Reads all the records of the gestor's table again; the engine stays on its record. */
	public void cargar() {
		IMotor motor = Aplicacion.getMotorReglas();
		if (motor == null || gestor == null)
			return;
		String nombreTabla = gestor.raiz();
		long antes = motor.obtenerClaveActiva(nombreTabla);
		int total = (int) motor.recordCount(nombreTabla);
		Object[][] datos = new Object[total][partidas.length + 1];
		try {
			for (int i = 0; i < total; i++) {
				motor.move(nombreTabla, i + 1);
				datos[i][0] = Integer.valueOf(i + 1);
				for (int j = 0; j < partidas.length; j++) {
					String valor = motor.obtenerPartidaString(partidas[j]);
					RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(partidas[j]);
					datos[i][j + 1] = reg == null ? valor : AEATmotorCtrlDocument.aTexto(reg, valor);
				}
			}
		} finally {
			if (antes > 0)
				motor.move(nombreTabla, antes);
		}
		modelo.setDataVector(datos, cabecera);
	}

	/** Selects and shows the row of the record at the 1-based position. */
	public void irA(int posicion) {
		if (posicion >= 1 && posicion <= tabla.getRowCount()) {
			tabla.setRowSelectionInterval(posicion - 1, posicion - 1);
			tabla.scrollRectToVisible(tabla.getCellRect(posicion - 1, 0, true));
		}
	}

	/** Changes the column titles, the number's first. */
	public void setMCabecera(String[] nuevaCabecera) {
		cabecera = nuevaCabecera.clone();
		modelo.setColumnIdentifiers(cabecera);
	}
}
