/*
 * Reads a fixed-width text file twice and splits its records into one string table per
 * transferable record type (DI, TI, DOM, DEX, UR), taking each field's width from the
 * field-description rows held by FuncionesDF. The constructor runs the steps in a fixed order:
 * load the field descriptions if missing, clear the tables, count records per type in a first
 * pass, get the column counts, size the tables, then fill them in a second pass. Both passes stop
 * at end of file or at a line reading 999. Callers then read a table through seleccionaTabla and
 * may write computed values into its spare columns with aniadirCamposTabla.
 */
package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class TrasnformarFicheroEnTablas {

	/**
	 * Each line's upper-cased key is compared with these names; a line whose key is not among them
	 * is ignored in both passes.
	 */
	public enum ClavesTrasladables {
		DI, TI, DOM, DEX, UR
	}

	/**
	 * Compared ignoring case, so a line of exactly 999 ends reading even if more lines follow it.
	 */
	private static final String MARCA_FIN_F = "999"; 
	
	private File file = null;
	/**
	 * Filled by calcularContRegistros; a type with no records has no entry here, and its table
	 * stays null.
	 */
	private Map<String, Integer> tablaContRegistros = null;
	/**
	 * Holds the number of parsed fields per type, which is also the index of the first spare
	 * column used by aniadirCamposTabla.
	 */
	private Map<String, Integer> tablaContColumnas = null;
	private FuncionesDF fDF = null;
	private String[][] tablaDatosDI =null;	
	private String[][] tablaDatosTI = null;	
	private String[][] tablaDatosDOM = null;	
	private String[][] tablaDatosDEX = null;	
	private String[][] tablaDatosUR = null;	

	public Map<String, Integer> getTablaContRegistros() {
		return tablaContRegistros;
	}

	public File getFile() {
		return file;
	}
	public void setFile(File file) {
		this.file = file;		
	}
		
	
	public TrasnformarFicheroEnTablas(File file2, IMotor motor2, FuncionesDF fDF2) throws Exception {
		
		setFile ( file2);
		fDF = fDF2;
		// The field descriptions live in the shared fDF object and are loaded only when absent, so
		// later instances built with the same fDF reuse them.
		if (null==fDF.getCamposX() ){
			fDF.dimensionarRegCamposX();
			fDF.obtenerInfoCamposX();			
		}
		vaciaTablas();
		calcularContRegistros(file2);
		if (null==tablaContColumnas){
			tablaContColumnas = fDF.calcularContColumnas(this.clavesTrasladables);
		}
		dimensionarTablasDatos();
		rellenaTablas(file2);
	}

	/**
	 * The comparison is exact and case-sensitive, so callers pass keys that are already
	 * upper-cased.
	 */
	private boolean esClaveTrasladable(String clave) {
		boolean res = false;
		for (int i=0; i < ClavesTrasladables.values().length; i++){
			if (clave.equals(ClavesTrasladables.values()[i].toString())){
				res = true;
				break;
			}
		} 
		return res;
	}

	private void calcularContRegistros(File file) throws  Exception {

		tablaContRegistros = new HashMap<String, Integer>();
		LineNumberReader l = null;
		int val_int = 0;	
		String s = "";	
		String clave = "";	
		String claveAnterior = "";	
		try {
			l = new LineNumberReader (new InputStreamReader(new FileInputStream(file), Charset.forName("ISO-8859-1")));
			s = l.readLine();  		
			// Seeding with the first line's key makes a first transferable record take the
			// increment branch, which moves the count from 0 to 1.
			claveAnterior = fDF.obtenerClave(s).toUpperCase();    	
			while (s != null && !s.equalsIgnoreCase(MARCA_FIN_F)) {
				if(!s.startsWith("//")){
					clave = fDF.obtenerClave(s).toUpperCase();   
					if(esClaveTrasladable(clave)){
						// The stored value is the length of the current run of one key: DI, DI, TI
						// gives DI=2 and TI=1. Other keys and comment lines never change
						// claveAnterior, so DI, X, DI still counts DI=2.
						if (!clave.equals(claveAnterior)){
							claveAnterior = clave;
							val_int = 1;
						}else{
							val_int++;
						}
						tablaContRegistros.put(clave, val_int);				
					}
				}
				s = l.readLine();  				
			}
		}finally{
			try {
				if (l != null) {
					l.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}



	private void rellenaTablas(File file2) {
		LineNumberReader l = null;
		String linea = "";
		String clave = "";
		try {
			l = new LineNumberReader (new InputStreamReader(new FileInputStream(file2), Charset.forName("ISO-8859-1")));

			String[] registros = null;			
			linea = l.readLine();  			
			int contador = 0;				
			while (linea != null && !linea.equalsIgnoreCase(MARCA_FIN_F)) {
				clave = fDF.obtenerClave(linea).toUpperCase();
				if(esClaveTrasladable(clave)){
					contador=0;
					// The block size comes from the first pass, so the current line plus the next
					// non-comment lines, that many in all, form one block. Comment lines inside
					// the block are read past but not stored.
					registros = new String[tablaContRegistros.get(clave)];
					while(contador<registros.length){
						if(!linea.startsWith("//")){
							registros[contador] = linea;
							contador++;
						}
						// When the block ends, linea already holds the next unread line, so the
						// outer loop tests it without another read.
						linea = l.readLine(); 
						
					}
					rellenaDatosTabla(registros,clave);					
				}else{
					linea = l.readLine();  				
				}
			}
		} catch (Exception e) {			
			throw new RuntimeException(e);
		}
		finally{
			try {
				if (l != null) {
					l.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}
	

	private void rellenaDatosTabla(String[] registros, String tipoRegistroX) {

		int i_aux_Reg = 0;
		int cantidad = 0;
		int posIni = 1;
		double longitud = 0;
		String tipo  = "";
		String valorCampo = "";		
		
		String[][] datosTabla = seleccionaTabla(tipoRegistroX);
		
		// primera fila de camposX que describe el tipo de registro
		int posPorRegistroX;
		// This finds the first description row for this type; the next columns are described by
		// the rows that follow it, in order.
		for (posPorRegistroX = 0; posPorRegistroX < fDF.getCamposX().length
				&& !fDF.getCamposX()[posPorRegistroX][0].equalsIgnoreCase(tipoRegistroX); posPorRegistroX++) {
		}
		int i_aux_indexCamposX;
		for (i_aux_Reg=0; i_aux_Reg < registros.length; i_aux_Reg++){
			String reg = registros[i_aux_Reg];
			posIni = 0;
			i_aux_indexCamposX=posPorRegistroX;
			for(int i_aux_indexColumnas=0; i_aux_indexColumnas < tablaContColumnas.get(tipoRegistroX); i_aux_indexColumnas++){
				// The width is the sum of description columns 1 and 2, truncated to int; for
				// example, "5" and "2" give 7.
				longitud = Double.valueOf(fDF.getCamposX()[i_aux_indexCamposX][1])+Double.valueOf(fDF.getCamposX()[i_aux_indexCamposX][2]);
				tipo = fDF.getCamposX()[i_aux_indexCamposX][3];		
				if(i_aux_indexColumnas==0){
					// The first field starts at character 1, so character 0 is skipped. With
					// widths 3 and 4, "XN12ABCD" yields "N12" and "ABCD".
					posIni=1;
				}
				try{
					valorCampo = reg.substring(posIni, posIni+(int)longitud);	
					// A numeric field marks a minus sign with a leading N, so "N0012" becomes
					// "-0012".
					if ( tipo.equalsIgnoreCase("N") &&  valorCampo.startsWith("N")){
						valorCampo = "-" + valorCampo.substring(1);
					}
					datosTabla[i_aux_Reg][i_aux_indexColumnas] = valorCampo;	
				} catch(Exception e){
					e.printStackTrace();
				}
				posIni += (int) longitud;
				i_aux_indexCamposX++;			
			}			
		}		
	}

	/**
	 * The name is matched ignoring case; an unknown name, or a type with no records, gives null.
	 */
	public String[][] seleccionaTabla(String strTabla) {
		
		String[][] cualTabla = null;		

		if(strTabla.equalsIgnoreCase("DI")) { cualTabla = tablaDatosDI ;}
		else if(strTabla.equalsIgnoreCase("TI")) { cualTabla = tablaDatosTI ;}
		else if(strTabla.equalsIgnoreCase("DOM")) { cualTabla = tablaDatosDOM ;}
		else if(strTabla.equalsIgnoreCase("DEX")) { cualTabla = tablaDatosDEX ;}
		else if(strTabla.equalsIgnoreCase("UR")) { cualTabla = tablaDatosUR ;}
				
		return cualTabla;
	}

	/**
	 * DI and TI get 3 extra columns and UR gets 5, which aniadirCamposTabla fills; DOM and DEX get
	 * none.
	 */
	private void dimensionarTablasDatos() {
		
		if(null != tablaContRegistros.get(ClavesTrasladables.DI.toString())) {
			tablaDatosDI = new String[tablaContRegistros.get(ClavesTrasladables.DI.toString())]
											[tablaContColumnas.get(ClavesTrasladables.DI.toString())+3];
		}
		if(null != tablaContRegistros.get(ClavesTrasladables.TI.toString())) {
			tablaDatosTI = new String[tablaContRegistros.get(ClavesTrasladables.TI.toString())]
											[tablaContColumnas.get(ClavesTrasladables.TI.toString())+3];
		}
		if(null != tablaContRegistros.get(ClavesTrasladables.DOM.toString())) {
			tablaDatosDOM = new String[tablaContRegistros.get(ClavesTrasladables.DOM.toString())]
											[tablaContColumnas.get(ClavesTrasladables.DOM.toString())];
		}
		if(null != tablaContRegistros.get(ClavesTrasladables.DEX.toString())) {
			tablaDatosDEX = new String[tablaContRegistros.get(ClavesTrasladables.DEX.toString())]
											[tablaContColumnas.get(ClavesTrasladables.DEX.toString())];
		}
		if(null != tablaContRegistros.get(ClavesTrasladables.UR.toString())) {
			tablaDatosUR = new String[tablaContRegistros.get(ClavesTrasladables.UR.toString())]
											[tablaContColumnas.get(ClavesTrasladables.UR.toString())+5];
		}
		
	}	
	
	public void vaciaTablas() {
			tablaDatosDI = null;	
			tablaDatosTI = null;	
			tablaDatosDOM = null;	
			tablaDatosDEX = null;	
			tablaDatosUR = null;
				
	}
	
	
	/**
	 * Writes the values into row nTam, starting just after the parsed fields. For DI with 10
	 * parsed columns, three values land in columns 10 to 12, and a fourth would exceed the array.
	 */
	public void aniadirCamposTabla(String nomTabla, String[] stcamposCalculados, int nTam){

		String[][] datosTabla = null;	

		datosTabla = seleccionaTabla(nomTabla); 

		if(null != datosTabla){
			int f = tablaContColumnas.get(nomTabla);
			for (int i = 0; i < stcamposCalculados.length; i++) {
				datosTabla[nTam][f] = stcamposCalculados[i];
				f++;
			}
		}
	}
	/**
	 * Passed to fDF.calcularContColumnas when the constructor works out the column counts.
	 */
	public ClavesTrasladables clavesTrasladables;

}
