/*
 * Table model for the list of declarations. It keeps its own Vector of Declaraciones.TablaFila
 * rows, copied from Declaraciones at construction, and registers itself so Declaraciones can push
 * a new list through actualizarListaDeclaraciones. The add methods append rows and fire the
 * matching insert event. Headers come from the application's resource bundle, with literal
 * fallbacks, and no cell is editable.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.Declaraciones;
import es.selbezo.papa.pe14.ICambioListaDeclaraciones;

import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * <DD>
 * Modelo de la tabla de declaraciones
 * 
 */
public final class TableModelIndiceDeclaraciones extends DefaultTableModel implements ICambioListaDeclaraciones{
	

	public void add(List<Declaraciones.TablaFila> l_tablaFilas) {
		int kk = getDeclaraciones().size();
		// This is the last index of the new block, taken before addAll changes the size. For
		// example, 3 existing rows plus 2 new ones gives rows 3 to 4.
		int jj = kk + l_tablaFilas.size() -1;
		getDeclaraciones().addAll(l_tablaFilas);
		fireTableRowsInserted(kk,jj);
	}
	
	public void add(Declaraciones.TablaFila tablaFila) {
		int kk = getDeclaraciones().size();
		getDeclaraciones().add(tablaFila);
		fireTableRowsInserted(kk, kk);
	}
	
	/** Constructor */
	public TableModelIndiceDeclaraciones(){		
		setDeclaraciones(Declaraciones.getDeclaraciones());
		Declaraciones.addListener(this);
	}

	// Update the list when something changes it.
	public void actualizarListaDeclaraciones(Vector<Declaraciones.TablaFila> vector){
		// The contents are copied rather than the vector kept, and a full data-changed event then
		// redraws every row.
		setDeclaraciones(vector);
		fireTableDataChanged();
	}
	
	public int getColumnCount() {
		// The column count follows the length of the header array that getNomRow builds.
		return (getNomRow() != null) ? getNomRow().length: 0; 
	} 

	public String getColumnName(final int column) {
		return (getNomRow()[column] != null)?getNomRow()[column]:"noName";
	}
	
	public void setColumnIdentifiers(final Object[] identifiers) {
		super.setColumnIdentifiers(identifiers);
	}
	
	public int getRowCount() {
		// The field gets its value from its initializer only after the DefaultTableModel
		// constructor returns. An overridden call made during that constructor sees null, and this
		// check returns 0 then.
		return (getDeclaraciones()!=null)?getDeclaraciones().size(): 0; 
	}
	
	public boolean isCellEditable(final int row, final int col) {
		return false;
	}
	
	public Object getValueAt(final int row, final int column) {
		Object result = null;
		if (getDeclaraciones().size()>=row){
			Declaraciones.TablaFila tablaFila = ((Declaraciones.TablaFila)
					getDeclaraciones().get(row));
			if (tablaFila != null) {
				switch (column) {
				case ORDEN_COLUMN:
					// The first column is a 1-based ordinal, so row 0 shows 1. Columns with no
					// case, such as the fifth, return null.
					result = Integer.valueOf(row + 1);
					break;
				case CLAVE_COLUMN:
					result = tablaFila.getClave();
					break;
				case MODELO_COLUMN:
					result = tablaFila.getModelo();
					break;
				case DESCRIPCION_COLUMN:
					result = tablaFila.getDescripcion();
					break;
					
				default:
					break;
				}
			}
		}
		return result;
	}

	/**
	 * @return the declaraciones
	 */
	public Vector<Declaraciones.TablaFila> getDeclaraciones() {
		return declaraciones;
	}

	/**
	 * @param vector the declaraciones to set
	 */
	public void setDeclaraciones(Vector<Declaraciones.TablaFila> vector) {
		declaraciones.removeAllElements();
		declaraciones.addAll(vector);
	}

	public String[] getNomRow() {
		// The headers are rebuilt on every call, so they follow the current resource bundle. Each
		// falls back to a fixed text when no bundle is loaded.
		nomRow = new String[] {" ",
				Aplicacion.getmResource() != null? Aplicacion.getmResource().getString("dec.tabla.dec"): "Declaración",
				Aplicacion.getmResource() != null? Aplicacion.getmResource().getString("dec.tabla.modelo"): "modelo",
				Aplicacion.getmResource() != null? Aplicacion.getmResource().getString("menu.descripcion"): "Descripici\u00f3n",
				Aplicacion.getmResource() != null? Aplicacion.getmResource().getString("dec.tabla.captura"): "captura"
		};
		return nomRow;
	}
	
	public static final int ORDEN_COLUMN = 0;
	public static final int CLAVE_COLUMN = 1;
	public static final int MODELO_COLUMN = 2;
	public static final int DESCRIPCION_COLUMN = 3;
	public static final int COLUMN_COUNT = 3;
	
	private Vector<Declaraciones.TablaFila> declaraciones = new Vector<Declaraciones.TablaFila>();
	
	private String[] nomRow;	

	private static final long serialVersionUID = 1L;

}
