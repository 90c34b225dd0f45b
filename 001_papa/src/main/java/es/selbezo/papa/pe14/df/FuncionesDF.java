package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.datos.AccesoDatVias;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.motor.Declarantes;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonio;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Clase con toda clase de funciones para trabajo con los datos de Datos Fiscales
 */

public final class FuncionesDF {

	static final long serialVersionUID = 0;
	private static final String REG_CABECERA = "0DDFF2014";
	private static final String REG_FIN = "999";
	
	//Constantes total posible UR habituales patrimonio
	public static final int MAX_UR_HAB_PATRI = 4;
	public static final int MAX_UR_A2_PATRI = 56;
	public static final int MAX_UR_B_PATRI = 40;
	
/**
 * Acceso a base de datos local
 */	
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();
	private AccesoDatVias mAccesoVias = new AccesoDatVias();
		
/**
 *Interfaz principal para llamadas al motor, resultados, partidas, etc.
 */
	private IMotor miMotor = null;

/**
* Instancia de clase con funciones especificas 
*/

	private FuncionesPatrimonio fp =  null;

	private String mLineaDI = "";

/**
 * Constructor
 */
	public FuncionesDF(IMotor p) {
		this.miMotor = p;
		// The motor must return a FuncionesPatrimonio here, or the cast throws ClassCastException.
		this.fp = (FuncionesPatrimonio)miMotor.getInterfazParaEjecutarFuncionesDelModelo();
	}

	private IMotor getMotor(){
		return this.miMotor;
	}
	
	public String getLineaDI() {
		return this.mLineaDI;
	}

/*
* Funci&oacute;n que devuelve un array que contiene toda la infomaci&oacute;n 'cacheada' de los posibles registros de campos X del fichero DF
* usando una variable miembro para acceso r&aacute;pido en el futuro
* @return Array[][] con toda la infomaci&oacute;n de los registros X
*/

	private String[][] infoCamposX;

	public String[][] getCamposX() {
		// The array is built only once, on first use. If the database cannot be opened,
		// infoCamposX stays null, null is returned, and the next call tries again.
		if (null == this.infoCamposX) {
			// The array is sized from COUNT(*) and filled by a query with the same WHERE, so both
			// must see the same rows.
			dimensionarRegCamposX();
			obtenerInfoCamposX();
		}
		return this.infoCamposX; 
	}

	private void setInfoCamposX(int e) {
		this.infoCamposX = new String[e][4];
	}	

/*
* Dimensiona el array de campos X seg&uacute;n el n&uacute;mero de registros de DPCAMPOSX que van en fichero
*/


	public void dimensionarRegCamposX() {
		ResultSet rs = null;
		Statement st = null;
		int e = 0;
		
		try {
			String sql = "SELECT COUNT(*) FROM DPCAMPOSX WHERE ENFICHERO=1";
			if (this.mAccesoLocal == null) { 
				this.mAccesoLocal = new AccesoDatLocal();
			}
			if (this.mAccesoLocal.conectar())
			{
				st = this.mAccesoLocal.dameStatement(); 
				rs = st.executeQuery(sql);
				rs.first();
				e = rs.getInt(1);
				this.setInfoCamposX(e);
			}
			// mAccesoLocal is dropped after each use. Every method that queries DPCAMPOSX creates
			// it again when it finds it null.
			this.mAccesoLocal.desconectar();
			this.mAccesoLocal = null;
		}
		catch ( Exception ex )
		{
			AEATLogger.getLogger().fatal("Exception: " , ex);
			ex.printStackTrace();
		}
		finally{
			if (st != null) {
			    try {
				st.close();
				if (rs != null) { rs.close(); }
			    } catch (SQLException sqlEx) {
				AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo obtenerInfoRegDatos() para ResultSet: " + sqlEx);
			    }
			    st = null;
			    rs = null;
			}
			if (this.mAccesoLocal != null) {
				this.mAccesoLocal.desconectar();
				this.mAccesoLocal = null;
			}
		}
	}


	public void obtenerInfoCamposX() {
		ResultSet rs = null;
		Statement st = null;
		try {
			String sql = "SELECT CLAVEDF, LONGITUD, DECIMALES, TIPO FROM DPCAMPOSX WHERE ENFICHERO=1 " +
			"ORDER BY CLAVEDF, ORDEN";

			if (this.mAccesoLocal == null) {
				this.mAccesoLocal = new AccesoDatLocal();
			}
				
			if (this.mAccesoLocal.conectar())
			{
				st = this.mAccesoLocal.dameStatement(); 
				rs = st.executeQuery(sql);
						
				int contDD = 0;
				// Columns are stored as text: 0 CLAVEDF, 1 LONGITUD, 2 DECIMALES, 3 TIPO.
				while( rs.next() )		
				{   
					this.infoCamposX[contDD][0] = rs.getString("CLAVEDF") ;
					this.infoCamposX[contDD][1] = rs.getString("LONGITUD") ;
					this.infoCamposX[contDD][2] = rs.getString("DECIMALES");
					this.infoCamposX[contDD][3] = rs.getString("TIPO");
					contDD++;
				} 
			}	
			this.mAccesoLocal.desconectar();
			this.mAccesoLocal = null;
		}
		catch ( Exception ex )
		{
			AEATLogger.getLogger().fatal("Exception: " , ex);
			
		}
		finally// Cerramos el objeto ResultSet para liberar la BBDD.	
		{
			if (st != null) {
			    try {
				st.close();
				if (rs != null) { rs.close(); }
			    } catch (SQLException sqlEx) {
				AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo obtenerInfoRegDatos() para ResultSet: " + sqlEx);
			    }
			    st = null;
			    rs = null;
			}
			if (this.mAccesoLocal != null) {
				this.mAccesoLocal.desconectar();
				this.mAccesoLocal = null;
			}
		}
	}

/**
* Devuelve un boolean indicando si estamos en los datos fiscales
* @return boolean indicando si estamos en datos fiscales o no
*/	
	public boolean estoyEnDatosFiscales()
	{
		// SABER SI ESTAMOS EN EL TR DE DATOS FISCALES O HEMOS SALIDO YA
		boolean ok = false;
		boolean b_trasladado_declarante = false;
		boolean b_trasladado_conyuge = false;
		boolean b_trasladado_hijo1 = false;
		boolean b_trasladado_hijo2 = false;
		boolean b_fin_declarante = false;
		boolean b_fin_conyuge = false;
		boolean b_fin_hijo1 = false;
		boolean b_fin_hijo2 = false;
		
		boolean trasD = "true".equals((this.getMotor().obtenerPartidaString("DF_TRAS_D")));
		boolean trasC = "true".equals((this.getMotor().obtenerPartidaString("DF_TRAS_C")));
		boolean trasH1 = "true".equals((this.getMotor().obtenerPartidaString("DF_TRAS_H1")));
		boolean trasH2 = "true".equals((this.getMotor().obtenerPartidaString("DF_TRAS_H2")));
		boolean finD = "true".equals((this.getMotor().obtenerPartidaString("DF_FIN_D")));
		boolean finC = "true".equals((this.getMotor().obtenerPartidaString("DF_FIN_C")));
		boolean finH1 = "true".equals((this.getMotor().obtenerPartidaString("DF_FIN_H1")));
		boolean finH2 = "true".equals((this.getMotor().obtenerPartidaString("DF_FIN_H2")));
		
		if(trasD) { b_trasladado_declarante = true; }
		if(trasC) { b_trasladado_conyuge = true; }
		if(trasH1) { b_trasladado_hijo1 = true; }
		if(trasH2) { b_trasladado_hijo2 = true; }
		if(finD) { b_fin_declarante = true; }
		if(finC) { b_fin_conyuge = true; }
		if(finH1) { b_fin_hijo1 = true; }
		if(finH2) { b_fin_hijo2 = true; }
		
		// The check returns true while any of the four taxpayers is marked as moved but not
		// finished. Only the exact text "true" counts as set.
		if( (b_trasladado_declarante && !b_fin_declarante) ||
		    (b_trasladado_conyuge && !b_fin_conyuge) ||
		    (b_trasladado_hijo1 && !b_fin_hijo1) ||
		    (b_trasladado_hijo2 && !b_fin_hijo2)) {
				ok = true;
		}
		return ok;
	}
/**
* Marca todos los contribuyentes como sin trasladar
*/
	public void yaNoEstoyEnDatosFiscales()
	{
		this.getMotor().partidaModificada("DF_TRAS_D", "false");
		this.getMotor().partidaModificada("DF_TRAS_C", "false");
		this.getMotor().partidaModificada("DF_TRAS_H1", "false");
		this.getMotor().partidaModificada("DF_TRAS_H2", "false");
		this.getMotor().partidaModificada("DF_FIN_D", "true");
		this.getMotor().partidaModificada("DF_FIN_C", "true");
		this.getMotor().partidaModificada("DF_FIN_H1", "true");
		this.getMotor().partidaModificada("DF_FIN_H2", "true");
	}

/**
* Devuelve un mapa que contiene la cantidad de columnas de base de datos que recorrer para cada posible registro trasladable X DF
* @param tipolista Argumento que no se usa
* @return HashMap<String,Integer> con la cantidad de columnas de base de datos que recorrer para cada clave de registro X DF.
*/
	public HashMap<String,Integer> calcularContColumnas(TrasnformarFicheroEnTablas.ClavesTrasladables tipolista) {
		HashMap<String,Integer> dev = new HashMap<String,Integer>();
		String cadena = "";
		for( int i=0;i<TrasnformarFicheroEnTablas.ClavesTrasladables.values().length; i++) {
			cadena = TrasnformarFicheroEnTablas.ClavesTrasladables.values()[i].toString();
			dev.put(cadena,this.cuantasColumnas(cadena));	
		}
		
		return dev;
	}

/**
* Devuelve un numero con el numero columnas que hay para un Registro X DF
* @param pmClave Argumento que indica la clave de la que queremos saber las columnas
* @return int con el n&uacute;mero de columnas que hay para procesar para la clave de registro X DF pedida
*/

	public int cuantasColumnas(String pmClave) 
	{ 
		ResultSet rs = null;
		Statement st = null;

		// The result stays -1 when the connection cannot be opened or the query fails.
		int contCol = -1;

		try
		{
			String sql = "SELECT COUNT(*) FROM DPCAMPOSX WHERE CLAVEDF='";
			sql += pmClave + "' ";
			sql += "AND ENFICHERO=1";

			if (this.mAccesoLocal == null) {
				this.mAccesoLocal = new AccesoDatLocal();
			}
				
			if (this.mAccesoLocal.conectar())
			{
				st = this.mAccesoLocal.dameStatement(); 
				rs = st.executeQuery(sql);
						
				rs.first();
				contCol = rs.getInt(1);
			}	
			this.mAccesoLocal.desconectar();
			this.mAccesoLocal = null;
		}
		catch ( Exception ex )
		{
			AEATLogger.getLogger().fatal("Exception: " , ex);
			ex.printStackTrace();
		}
		finally// Cerramos el objeto ResultSet para liberar la BBDD.	
		{
			if (st != null) {
			    try {
				st.close();
				if (rs != null) { rs.close(); }
			    } catch (SQLException sqlEx) {
				AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo cuantasColumnas() para ResultSet: " + sqlEx);
			    }
			    st = null;
			    rs = null;
			}
			if (this.mAccesoLocal != null) {
				this.mAccesoLocal.desconectar();
				this.mAccesoLocal = null;
			}
		}
		
		return contCol;		
	}


/**
 * Comprueba si una cadena con un entero est&aacute; vac&iacute;a, en cuyo caso devuelve "0".
 * @param s cadena con posible datos de tipo Entero.
 * @return devuelve la cadena recibida si no est&aacute; vac&iacute;a u "0" en caso contrario.
 */
	
	public String comprobarVacioNumeroEntero(String s) {
		String dev = s;
		
		if (null == s || s.length() <= 0)  {
			dev = "0";
		}
		return dev;
	}

/**
 * Comprueba si una cadena con un decimal est&aacute; vac&iacute;a, en cuyo caso devuelve "0.0".
 * @param s una cadena con algun posible dato de tipoDouble
 * @return devuelve la cadena si no est&aacute; vac&iacute;a u "0.0" en caso contrario.
 */	
	public String comprobarVacioNumeroDecimal(String s) {
		String dev = s;
		if (null == s || s.length() <= 0)  {
			dev = "0.0";
		}
		return dev;
	}

/**
 * Comprueba si una cadena es v&aacute;lida para ser insertada en base de datos o no, en caso contrario, devuelve "".
 * @param s
 * @return devuelve la cadena si podía ser insertada u "" en caso contrario.
 */
	
	public String comprobarVacioCadena(String s) {
		return comprobarVacioCadenaBlancosOk(s);
	}

/**
 * Comprueba si una cadena es v&aacute;lida para ser insertada en base de datos o no, en caso contrario, devuelve "". No ignora valor con blancos.
 * @param s
 * @return devuelve la cadena si podía ser insertada u "" en caso contrario.
 */

	public String comprobarVacioCadenaBlancosOk(String s) {
		String dev = "";
		if (null != s && s.length() > 0) 
		{
			dev=s;
		}
		return dev;
	}

/**
 * Comprueba si valor interior de una tabla est&aacute; vacio o no para que no haya errores al recogerlo.
 * @param tabla tabla de la que tomaremos la información.
 * @param miFila Número de fila de información.
 * @param miCol Número de columna de información.
 * @return devuelve "" si está vacío o el valor en string en caso contrario.
 */
	public String comprobarVacioCadena(DefaultTableModel tabla, int miFila, int miCol) {
		String cadena=null;
		if(null!=tabla.getValueAt(miFila, miCol) )
		{
			cadena = tabla.getValueAt(miFila, miCol).toString();
		}
		String dev = "";
		if (null != cadena && cadena.length() > 0)
		{
			// Text of only whitespace is returned as "", while other text is kept with its spaces.
			if (cadena.trim().length() <1)
			{
				dev = "";
			}
			else
			{
				dev = cadena;	
			}
		}
		
		return dev;
	}
/**
 * Comprueba si una cadena con un NIF, NIE o CIF est&aacute; vac&iacute;a, en cuyo caso devuelve "".
 * @param s
 * @return devuelve la cadena recibida o "" si est&aacute; vac&iacute;a, en blanco o vale "000000000".
 */
	
	public String comprobarVacioNIF(String s) {
		String dev = s;		
		// "000000000" and blank-only values count as an empty NIF.
		if (null == s || s.length() <= 0 || s.equalsIgnoreCase("000000000") || s.trim().equals("")) {
			dev = "";
		}
		return dev;
	}
/**
 * Comprueba si una fecha est&aacute; vac&iacute;a o incompleta, en cuyo caso devuelve "".
 * @param s
 * @return devuelve la cadena recibida o "" si est&aacute; vac&iacute;a, es un blanco o contiene "  /".
 */

	public String comprobarVacioFecha(String s) {
		String dev = s;		
		// A single space, or any text containing two spaces before a slash, counts as an empty
		// date.
		if (null == s || s.equalsIgnoreCase(" ") || s.length() <= 0 || s.indexOf("  /") != -1 ) {
			dev = "";
		}
		return dev;
	}
	
/**
 * Recupera la clave l&oacute;gica del registro, a partir de la l&iacute;nea recibida por par&aacute;metro.
 * Si la l&iacute;nea comienza con el car&aacute;cter 1 (indicando DI) se fija el campo y se sale, si es 2 o 3
 * (indicando Descendientes) (tambi&eacute;n si no es un registro 2 o 3 DF) busca el n&uacute;mero
 * de contador de que arranca y lo a&ntilde;ade para saber tipo e indice de campo.
 * Tambi&eacute;n controla el caso en que la l&iacute;nea no arranque por 1 2 o 3 (regX patrimonio)
 * puede darse el caso de que comience por numero o letra, en dicho caso, calculamos el numero de datos.
 * @param s l&iacute;nea del fichero de la que se obtiene la clave.
 * @throws Exception a ser manejado por el controlador.
 * @return Devuelve String con la clave del registro correspondiente o vacio.
 */
	
	public String obtenerClave(String s) throws Exception {

		String dev = "";
		
  		// Comment lines, the header, the footer and lines shorter than 3 characters all return "".
  		if (s != null && s.length() >= 3 && !s.startsWith("//") && 
   			!s.equals(REG_CABECERA) && !s.equals(REG_FIN)) {
  			// This local instance hides the field fp. The motor is passed to esNIFFisica inside
  			// the argument array.
  			FuncionesPatrimonio fp = new FuncionesPatrimonio();
				
  			try {
  				if (s.substring(0,1).equalsIgnoreCase("1")) {
  					//DI
  					dev = "DI";
  				} else if (s.substring(0,1).equalsIgnoreCase("2")
  							|| s.substring(0,1).equalsIgnoreCase("3")) {
  					if (s.length() > 3) {
  						// Characters 1 to 3 are taken after the leading digit. If the third of
  						// them is a digit, only two letters form the key: for example "2UR01…"
  						// gives "UR".
  						dev = s.substring(1, 4);
  						Character c2 = dev.toCharArray()[2];
  						if (c2.equals('\t') || Character.isDigit(c2)) {
  							dev = dev.substring(0, 2);
  						}
  					} else {
 						// A line of exactly 3 characters yields the two characters after the type
 						// digit.
 						dev = s.substring(1, 3);
  					}
  				} else {

  					// Puede ser el NIF de una persona f&iacute;sica (DI) o un registro de patrimonio
  					if (Boolean.valueOf(fp.esNIFFisica(new Object[] {s, this.getMotor()}))) {
  						dev = "DI";
  						return dev;
  					}
  					dev = s.substring(0,3);
  					Character c2 = dev.toCharArray()[2];
  					if (c2.compareTo('\t') == 0 || 
  							Character.isDigit(c2)) {
  						dev = dev.substring(0,2);
  					} else {
  						// si el cuarto caracter es una letra no es una clave de registro
  						if (s.length()> 3 && Character.isLetter(Character.valueOf(s.toCharArray()[3]))) {
  							dev = "";
  						}
  					}
  				}				
  			} catch (Exception e) {
  				e.printStackTrace();
  			}


  			// Un DOM con "21" en las posiciones 9 y 10 se trata como DEX
  			if (dev.equalsIgnoreCase("DOM") && s.length() > 10) {
  				if (s.substring(9,11).equals("21")) {
  					dev = "DEX";
  				}
  			}
  		}
  		return dev;
	}

/**
 * Copia los m&oacute;viles recibidos a las partidas de c&oacute;nyuge, hijo 1 e hijo 2.
 * @param moviles Array de Strings con los móviles.
 */

	public void copiaMoviles(String[] moviles) {
		// cada movil se copia solo si viene relleno
		if (moviles[0] != null && moviles[0].trim().length() > 1) {				
			this.getMotor().partidaModificada("MOVIL_C", moviles[0]);
		}
		if (moviles[1] != null && moviles[1].trim().length() > 1) {				
			this.getMotor().partidaModificada("MOVIL_H1", moviles[1]);
		}
		if (moviles[2] != null && moviles[2].trim().length() > 1) {				
			this.getMotor().partidaModificada("MOVIL_H2", moviles[2]);
		}
	}

/**
 * Traduce todos los componentes de un panel con mensajes de dlgDatosFiscales
 * @param cad nombre de la clase actual en la que estamos tratando con el dialogo.
 * @param nuevo panel en el que estamos trabajando en ese momento
 */

	public void traducirDialogoDF(String cad, JPanel nuevo) {
		try {
			// Only the simple class name after the last dot is used as the message prefix. Text
			// with no dot is used whole.
			String clase = cad.substring(cad.lastIndexOf('.')+1);
			// The shared component index is reset to 0 before each translation pass.
			es.selbezo.papa.componentes.AEATHerramientas.setmIndComponente(0);
			es.selbezo.papa.componentes.AEATHerramientas.traducirDlg(nuevo, clase, es.selbezo.papa.aplicacion.Aplicacion.getmResource());
		} catch(Exception e) {
			AEATLogger.getLogger().debug(e);
		}
	}

	
/**
 * Traduce todos los componentes de un panel con mensajes de dlgDatosFiscales 
 * @param cad nombre de la clase actual en la que estamos tratando con el dialogo.
 * @param nuevo panel en el que estamos trabajando en ese momento
 */
	
	public void traducirPanelDF(String cad, JPanel nuevo) {
		try {
			String clase = cad.substring(cad.lastIndexOf('.')+1);
			es.selbezo.papa.componentes.AEATHerramientas.setmIndComponente(0);
			es.selbezo.papa.componentes.AEATHerramientas.traducir(nuevo, clase, es.selbezo.papa.aplicacion.Aplicacion.getmResource());
		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
	}
/**
 * Devuelve la edad a 31 de diciembre del ejercicio a partir de una fecha de nacimiento en formato
 * aaaammdd
 * @param nac cadena de texto que contiene el dato que deseamos calcular la edad. NO realiza ningún tipo de comprobación.
*/

	public int calculaEdad(String nac) {
		// nac en form aaaammdd
		nac = nac.substring(6,8) + nac.substring(4,6) + nac.substring(0,4);
		
		String fin = "3112" + String.valueOf(es.selbezo.papa.aplicacion.Constantes.getEjercicio());
		return fp.diferenciaEnAnios(nac, fin);
		
	}


/**
 * Valida si un hijo debe declarar independientemente o no.
 * @param edad Edad del hijo.
 * @param nif NIF del hijo para comprobar si es NIP o no.
 * @param min Cadena con la minusvalía del hijo.
 * @return un booleano con la validación.
*/

	public boolean validaHR(int edad, String nif, String min) {
		// Si hijo es >17 hay k comprobar nif:2-4 min:3
		// si no es 2 o 4, se debe validar entrada
		// devolvemos bolean de validacion

		// Validar
		boolean dev = true;

		// Above 17, the check fails unless the nif code is "2" or "4" or the disability code is
		// "3".
		if (edad > 17 && !nif.equalsIgnoreCase("2") && !nif.equalsIgnoreCase("4") && 
				!min.equalsIgnoreCase("3")) {
			dev = false;
		}
		
		return dev;
	}


/**
 * Valida si un hijo debe presentar su cuota liquida independientemente o no.
 * @param edad Edad del hijo.
 * @param nif NIF del hijo para comprobar si es NIP o no.
 * @param min Cadena con la minusvalía del hijo.
 * @param can Cantidad a tratar 
 * @param msgA si es true, la validaci&oacute;n falla cuando la cantidad supera 1800.
 * @return un booleano con la validación.
*/
	
	public boolean validaHSR(int edad, String nif, String min, double can, boolean msgA) {
		// Si hijo es >17 hay k comprobar nif:2-4 min:3
		// si no es 2 o 4, se debe validar entrada
		// devolvemos bolean de validacion

		// Validar
		boolean dev = true;
		// From 25 with no disability ("0", blank or empty), the check fails whatever the amount
		// is.
		if( edad >= 25 && (min.equalsIgnoreCase("0") || min.equalsIgnoreCase(" ") || min.equalsIgnoreCase(""))) {
			dev = false;
		}
		// Only amounts above 1800 bring in the msgA and age rules. Below that and under 25, the
		// result is always true.
		if (can > 1800) {
			if (msgA){
				dev = false;
			}

			if (edad > 17 && !nif.equalsIgnoreCase("2") && !nif.equalsIgnoreCase("4") &&
					!min.equalsIgnoreCase("3")) {
				dev = false;
			}
		} 

		return dev;
	}
	
/**
 * Quita al H2 de la pantalla y al drop.
 * Si obtenemos un registro hijo2 de datos fiscales
 * y no va acorde con informaci&oacute;n que tenemos
 * en partidas; nos lo quitamos y ajustamos los n&uacute;meros
 */

	public void quitarH2() {
		// The states 0xfe are written together with the sex flags cleared. The child count then
		// drops by one.
		this.getMotor().establecerEstado("DF_NIF_H2", 0xfe);
		this.getMotor().establecerEstado("DF_TRATA_B4", 0xfe);
		this.getMotor().establecerPartida("DF_MUJER_H2", false);
		this.getMotor().establecerPartida("DF_HOMBRE_H2", false);
		this.getMotor().establecerPartida("HOMBREDLGNOMH_H2", false);
		this.getMotor().establecerPartida("MUJERDLGNOMH_H2", false);
		this.getMotor().establecerPartida("SEXO_STR_H2", "");
			
		this.decrementarHijRen();
	}

	/**
	 * Quita al H1 de la pantalla y al drop.
	 * Si obtenemos un registro hijo1 de datos fiscales
	 * y no va acorde con información que tenemos
	 * en partidas; nos lo quitamos y ajustamos los números
	 */
		public void quitarH1() {
			this.getMotor().establecerEstado("DF_NIF_H1", 0xfe);
			this.getMotor().establecerEstado("DF_TRATA_B3", 0xfe);
			this.getMotor().establecerPartida("DF_MUJER_H1", false);
			this.getMotor().establecerPartida("DF_HOMBRE_H1", false);
			this.getMotor().establecerPartida("HOMBREDLGNOMH_H1", false);
			this.getMotor().establecerPartida("MUJERDLGNOMH_H1", false);
			this.getMotor().establecerPartida("SEXO_STR_H1", "");
				
			this.decrementarHijRen();
		}	
	
/**
 * Decrementa el N&ordm; Hijos a Renta, cuando quitamos un hijo deseado
 * en el dialogo de datos fiscales.
*/
		public void decrementarHijRen( ) {
			// HIJREN is set from HIJREN_DF minus one, so both end equal whatever HIJREN held
			// before. Text that is empty or not numeric throws NumberFormatException.
			int n = Integer.parseInt(this.getMotor().obtenerPartidaString("HIJREN_DF"));
			this.getMotor().partidaModificada("HIJREN_DF", n-1);
			// mantenemos sincronizados para que el dialogo pueda situarse correctamente
			this.getMotor().partidaModificada("HIJREN", n-1);

		}
	
/**
 * Traslada la informaci&oacute;n de H2 a H1, vac&iacute;a H2 y deja un &uacute;nico hijo en renta.
*/
		public void pasarH2aH1() {
			// Se presupone que pulsado boton, informaci&oacute;n ok y hay segundo hijo
			this.getMotor().partidaModificada("DF_NIF_H1", this.getMotor().obtenerPartidaString("DF_NIF_H2"));
			this.getMotor().partidaModificada("DF_MUJER_H1", this.getMotor().obtenerPartidaString("DF_MUJER_H2"));
			this.getMotor().partidaModificada("DF_HOMBRE_H1", this.getMotor().obtenerPartidaString("DF_HOMBRE_H2"));
			this.getMotor().partidaModificada("DF_MUJER_H2", false);
			this.getMotor().partidaModificada("DF_HOMBRE_H2", false);
			this.getMotor().establecerEstado("DF_NIF_H1", 0xfe);
			this.getMotor().partidaModificada("DF_NIF_H2", "");
			this.getMotor().establecerPartida("HOMBREDLGNOMH_H2", false);
			this.getMotor().establecerPartida("MUJERDLGNOMH_H2", false);
			this.getMotor().establecerPartida("SEXO_STR_H2", "");
			
			// The moved flag goes from H2 to H1, and the count is set to a single child in both
			// counters.
			this.getMotor().partidaModificada("DF_TRAS_H2", false);
			this.getMotor().partidaModificada("DF_TRAS_H1", true);
			
			this.getMotor().establecerEstado("DF_TRATA_B3", 0xff);
			this.getMotor().establecerEstado("DF_TRATA_B4", 0xfe);

			this.getMotor().partidaModificada("HIJREN_DF", 1);
			this.getMotor().partidaModificada("HIJREN", 1);		
		}

	/**
	* Indica si la fecha de fallecimiento recibida (aaaammdd) corresponde al ejercicio actual.
	* @param fecF dato con la fecha de fallecimiento.
	* @return un boolean true/false indicando si el declarante ha fallecido o no.
	 */
		public boolean declaranteFallecido(String fecF) {
			boolean dev = false;
			if (fecF != null && !"".equals(fecF) && !"00000000".equals(fecF) && fecF.trim().length() > 1) {
				// comprobamos unicamente el año
				if (fecF.substring(0,4).equals(String.valueOf(es.selbezo.papa.aplicacion.Constantes.getEjercicio()))) {
					dev = true;
				}
			}
		return dev;
	}

	public String obtenerClaveResumen(String s) {
		String dev = "";

		 // There is no length check: text shorter than 3 characters throws. A tab or digit in the
		 // third position gives a two-letter key, as in obtenerClave.
		 dev = s.substring(0,3);
		 Character c2;
		 String c;
		 // si el tercer caracter es tabulador o digito la clave es de dos letras

		 c = dev.substring(2,3);
		 c2 = s.toCharArray()[2];
		 if (c.indexOf("\t") != -1 || Character.isDigit(c2)) {
			 dev = dev.substring(0,2);
		}

		return dev;
	}


// Devuelve el nombre del declarante actual
	public String getNombreDeclaranteActual(Declarantes actual) {
		String valor = "";

		if (actual == Declarantes.Declarante) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.declarante");
		} else if (actual == Declarantes.Conyuge) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.conyuge");
			// The accent is removed before uppercasing, so only the capital forms Ó and Ò are
			// replaced. An unknown value gives "".
			valor = valor.replaceAll("Ó", "O");
			valor = valor.replaceAll("Ò", "O");
		} else if (actual == Declarantes.Hijo1) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.hijo1");
		} else if (actual == Declarantes.Hijo2) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.hijo2");
		}
		
		valor = valor.toUpperCase();

		return valor;
	}	
	
// Devuelve el nombre del declarante actual
	public String getNombreDeclaranteActual(int actual) {
		String valor = "";

		if (actual == 0) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.declarante");
		} else if (actual == 1) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.conyuge");
			valor = valor.replaceAll("Ó", "O");
			valor = valor.replaceAll("Ò", "O");
		} else if (actual == 2) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.hijo1");
		} else if (actual == 3) {
			valor = es.selbezo.papa.aplicacion.Aplicacion.getmResource().getString("menu.hijo2");
		}
		
		valor = valor.toUpperCase();

		return valor;
	}	


// Devuelve el numero que sigue a la primera letra de la clave recibida
	public String dameNumeroContadorAsDe(String claveEnviada) {
		String dev = "";
		if (null != claveEnviada && claveEnviada.length() > 0) {
			// Everything after the first character is parsed as an integer, so leading zeros are
			// dropped: "A03" gives "3". A single character or text that is not numeric gives "".
			String aux = claveEnviada.substring(1);
			
			try {
				dev = String.valueOf(Integer.parseInt(aux));
			} catch (Exception e) {
				AEATLogger.getLogger().debug("Error en DameNumeroDescendiente con argumento: " + claveEnviada);
			}
		}

		return dev;
	}



	public String dameLetraDeclarante(int n) {
		String letra = "D";

		switch(n) {
		case 0: letra = "D"; break;
		case 1: letra = "C"; break;
		case 2: letra = "H1"; break;
		case 3: letra = "H2"; break; 
		// Any number outside 0 to 3 maps to the declarant "D".
		default: letra = "D";
		}

		return letra;
	}

	public String dameLetraDeclarante(Declarantes n) {
		String letra = "D";

		if (n == Declarantes.Declarante) {
			letra = "D";
		} else if (n == Declarantes.Conyuge) {
			letra = "C";
		} else if (n == Declarantes.Hijo1) {
			letra = "H1";
		} else if (n == Declarantes.Hijo2) {
			letra = "H2"; 
		}

		return letra;
	}

	public String formateaFecha(String fec) {
		// Convertimos aaaammdd a dd/mm/aaaa		
		String nuevaFec = "";
		String a, m, d;
		
		// aaaammdd becomes dd/mm/aaaa. All zeros, empty or blank input gives "".
		if (!"00000000".equals(fec) && !"".equals(fec) && !"".equals(fec.trim())) {

			a = fec.substring(0,4);
			m = fec.substring(4,6); 
			d = fec.substring(6,8);		

			nuevaFec = d + "/" + m + "/" + a;
		}
		return nuevaFec;
	}
	
	/**
	 * Commas count as spaces and everything is uppercased. Each particle from esApeEspecial is
	 * joined to the word after it. For example, "GARCIA DE LA FUENTE, JUAN" gives the groups
	 * "GARCIA ", "DE LA FUENTE " and "JUAN ".
	 */
	public String[] troceaNombre(String cad) {
		// ponemos coma y espacios por espacios con mayusculas para trabajar
		cad = cad.replace(",", " ");
		cad = cad.toUpperCase();
		
		String[] dev = new String[3];
		ArrayList<String> arr = new ArrayList<String>();
		ArrayList<String> arrAgregao = new ArrayList<String>();
		int b = 0;
		int cont2 = 0;
		StringTokenizer tk = new StringTokenizer(cad, " "); 
		String nom = "";
		
		// primer paso dividir en porciones individuales
		while(tk.hasMoreTokens()) { 
			arr.add(b, tk.nextToken());
			b++;
		}
				
		// segundo paso, agrupamos las particulas (DE, LA, ...) con la palabra siguiente
		String aux = "";
		for (int a=0; a< arr.size(); a++) {
			aux = aux + arr.get(a);
			
			// probamos con aux concatenando espacios
			aux = aux + " ";
			if (!esApeEspecial(arr.get(a))) {
				arrAgregao.add(cont2,aux);
				cont2++;
				aux = "";
			} 
		}

		// debemos tener los nombres bien separados
		aux = "";	
		// el primer grupo es el primer apellido; con 3 o mas grupos el segundo es el segundo apellido
		// y el resto el nombre
		dev[1] = arrAgregao.get(0);

		if (cont2 < 3) {
			for (int a = 1; a < cont2; a++) {
				// Each group already ends in a space, so this adds a second one. In the example
				// above dev[0] is "JUAN  ".
				aux = aux + arrAgregao.get(a) + " ";
			}
			dev[0] = aux;
		} else {
			dev[2] = arrAgregao.get(1);
			
			for (int a = 2; a < cont2; a++) {
				aux = aux + arrAgregao.get(a) + " ";
			}

			dev[0] = aux;
		}
		
		return dev;
	}

	public boolean esApeEspecial(String dato) {
		String a = dato.trim().toUpperCase();		
		return (a.equals("DEL") || a.equals("LAS") || a.equals("DE") || a.equals("LA") || 
				a.equals("EL") || a.equals("LOS") || a.equals("SA") || a.equals("SAN") ||
				a.equals("CON") || a.equals("Y"));
	}


	public String dameVinculacionASCstring(String s) {
		// descripcion de una vinculacion: 1 o 2 indican el contribuyente

		String dev = s;
		if (null != s && s.length() > 0) {
			// mostramos 1 o 2 si viene
			if (s.equals("1") || s.equals("2")) {
				dev = "Contribuyente " +   s;
			} else {
				dev = s;
			}
		}
		
		return dev;
	}

	public String dameLetraVinculacionDe(String codigo) {
		String dev = "";
		if (null != codigo && codigo.length() > 0) {
			dev = codigo;
			
			// patri:	0,1,2,3,4 	=> 	A,B,C,D,E
			if (codigo.equalsIgnoreCase("0") || codigo.equalsIgnoreCase(" ")) {
				dev = "A";
			} else if (codigo.equalsIgnoreCase("1")) {
				dev = "B"; 
			} else if (codigo.equalsIgnoreCase("2")) {
				dev = "C";
			} else if (codigo.equalsIgnoreCase("3")) {
				dev = "D";
			} else if (codigo.equalsIgnoreCase("4")) {
				dev = "E";
			}

		}

		return dev;
	}
	
	public String dameComunidadAutonomaString(String clave) {
		
		String dev = "--";

		if (clave != null && clave.length() > 0) {
			ResultSet rs = null;
			try {
				String clav = "";
				String auto = "";
				if (this.mAccesoLocal == null) {this.mAccesoLocal = new AccesoDatLocal();}
				if (this.mAccesoLocal.conectar()) {
					// The description is found by a scan of the whole table. "--" means no row had
					// the key, ignoring case.
					rs = this.mAccesoLocal.dameTabla("COMAUTOE", "", "CLAVE ASC");
					while (rs.next()) {
						clav = rs.getString("CLAVE");
						auto = rs.getString("DESCRIPC");
						if (clav.equalsIgnoreCase(clave)) {
							dev = auto;
							break;
						} //fin si clave
					} //fin mientras
				} //fin conectar
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			} finally {
				try {
					if (rs != null) { rs.close(); }
				} catch (SQLException sqlEx) {
					AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo dameComunidadAutonomaString() para ResultSet: " + sqlEx);
				}
				rs = null;
				if (this.mAccesoLocal != null) {
					this.mAccesoLocal.desconectar();
					this.mAccesoLocal = null;
				}
			}	
		} // fin si tiene valor

		return dev;
	}
	
	public String dameNumeroComunidad(String tipo, String comu) {
		
		String dev = "--";
			
		if (comu != null && comu.length() > 0) {
			ResultSet rs = null;
			try {
				String clave = null;
				String descripcion = "";
				if (this.mAccesoLocal == null) {this.mAccesoLocal = new AccesoDatLocal();}
				if (this.mAccesoLocal.conectar()) {
					// The table name ends with tipo, so tipo "E" reads the same table as
					// dameComunidadAutonomaString. This looks up the key from the description, the
					// reverse of that method.
					rs = this.mAccesoLocal.dameTabla("COMAUTO" + tipo, "", "CLAVE ASC");
					
					while (rs.next()) {
						clave = rs.getString("CLAVE");
						descripcion = rs.getString("DESCRIPC");
						
						if (descripcion.equalsIgnoreCase(comu)) {
							dev = clave;
							break;
						} //fin si clave
					} //fin mientras
				} //fin conectar
			} catch (Exception e) {
				e.printStackTrace();
				
			} finally {
				try {
					if (rs != null) { rs.close(); }
				} catch (SQLException sqlEx) {
					sqlEx.printStackTrace();
				}
				rs = null;
				if (this.mAccesoLocal != null) {
					this.mAccesoLocal.desconectar();
					this.mAccesoLocal = null;
				}
			}	
		} // fin si tiene valor
		
		return dev;
	}


	public String dameProvinciaNombreOK(String provincia) {
		
		String dev = provincia;
		
		// normaliza algunos nombres de provincia
		if (provincia.indexOf("CORU") != -1) {
			dev = "CORUÑA, A";
		} else if (provincia.indexOf("PALMAS") != -1) {
			dev = "PALMAS, LAS";			
		} else if (provincia.indexOf("RIOJA") != -1) {
			dev = "RIOJA, LA";
		} else if (provincia.indexOf("TENERIFE") != -1) {
			dev = "S. C. TENERIFE";
		}  else if (provincia.indexOf("BALEAR") != -1) {
			dev = "ILLES BALEARS";
		}

		return dev;
	}	
	
	public String formateaPorcentaje(String pct) {
		// Si es un entero sin % se le añade el simbolo
		String nuevoPct = pct;

		// Only text that is a whole integer gets a '%', and it is written without leading zeros:
		// "07" gives "7%". Decimals such as "7.5" are returned unchanged.
		if (null != pct && pct.length() > 0 && pct.indexOf('%') == -1) {
			nuevoPct = pct;
			int z = -1;
			
			try {
				z = Integer.parseInt(pct);
				nuevoPct = String.valueOf(z);
				nuevoPct = nuevoPct + "%";
			} catch (Exception e) {}
		}
		return nuevoPct;
	}
	
	public String calculaGradoMinusvalia(String cod) {
		String dev = "0";
		if (cod != null && cod.length() > 2) {
			dev = cod.substring(2);
		}
		return dev;
	}
		
	public int dameIndiceCodigo(String codigo) {
		int dev = -1;
				
		// Unknown codes give -1.
		if (codigo.equalsIgnoreCase("DI")) { 
			dev = 0; }
		else if (codigo.equalsIgnoreCase("TI")) { 
			dev = 1; }
		else if (codigo.equalsIgnoreCase("DOM")) { 
			dev = 2; }
		else if (codigo.equalsIgnoreCase("DEX")) { 
			dev = 3; }
		else if (codigo.equalsIgnoreCase("UR")) { 
			dev = 4; }
		
		return dev;			
	}
	

	public Map<String, String> dameResultSet(int sujeto) {
    	ResultSet rs = null;
		PreparedStatement st = null;
		AccesoDec dec = null;
		
		Map<String, String> res = new HashMap<String, String>();
		
			try	{
				dec = new AccesoDec();
				dec.conectar();
				String sql = "SELECT * FROM DATOSFISC WHERE CLAVE=?";
				sql += " AND SUJETO=?";
				st = dec.getmConection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
				// The row is chosen by the trimmed declaration key and the taxpayer index. The map
				// is empty when no row exists or the query fails.
				st.setString(1, Pat2014.getmClaveDec().trim());
				st.setInt(2, sujeto);

				rs = st.executeQuery();
				if(rs.next())
				{
					res.put("DATOS_SI", rs.getString("DATOS_SI"));
					res.put("DATOS_NO", rs.getString("DATOS_NO"));
				}
			}
			
			catch ( Exception e )
			{
				AEATLogger.getLogger().fatal(e);
			}
			finally// Cerramos el objeto ResultSet para liberar la BBDD.	
			{
					try { 
						if (rs != null) {
							rs.close();	
							st.close();
						}
						if (dec != null) {
							dec.desconectar();
						}
					} catch (SQLException sqlEx) {
						AEATLogger.getLogger().fatal(sqlEx);
					}
					st = null;
					rs = null;
			}
		
			
		return res;
	}
	
	/**
	 * A leading 'N' stands for the minus sign. For example, "N0012345" with dec 2 gives -123.45,
	 * shown with es_ES symbols as "-123,45". With dec 2, 123456789 becomes "1.234.567,89". Any dec
	 * other than 2 or 3 is printed with no decimals and no division.
	 */
	public String formateaNumeros(String num, int dec) {
		String dev = num;
		
		try {
			if (num.substring(0,1).equalsIgnoreCase("N") ) {
				dev = "-" + num.substring(1, num.length());
			}

			// si hay decimales, se divide por 100 o 1000
			double a = Double.parseDouble(dev);
			String padron = "";
			Locale currentLocale = new Locale( "es", "ES");
			DecimalFormatSymbols simbolos = new DecimalFormatSymbols( currentLocale );
			DecimalFormat df = null;
			
			if (dec == 2) {
				a = a / 100;
				padron = "#,###,###,##0.00";
			} else if (dec == 3) {
				a = a / 1000;
				padron = "#,###,###,##0.000";
			} else {
				// cero decimles
				padron = "#,###,###,##0";
			}
			
			df = new DecimalFormat(padron, simbolos );
			
			// If the text is not a number, parsing throws and the input is returned, with its 'N'
			// already turned into '-'. Empty text also throws and returns "".
			dev = df.format(a);
		} catch (Exception e) {
			/* excepcion por que no es un numero */
		}

		return dev;
	}	
	
	public String formateaPartidaDouble(String dec) {
		String dev = dec;
		// The value is padded to two decimals and its dot removed before formateaNumeros divides
		// by 100. For example, "12.5" becomes "1250" and then "12,50", and "12.34" becomes "1234"
		// and then "12,34".
		int coma = dec.indexOf('.');
		String aux = dec.substring(coma+1,dec.length());
		
		if (aux.length() < 2) {
			dev = dev + "0";
		}
		
		dev = dev.replaceAll("\\.", "");
		return formateaNumeros(dev, 2);
	}	


	public int dameIndiceSiguienteInmueble() {
		// devuelve el numero de la siguiente z libre (1 a 4) o -1 si estan todas ocupadas
		int dev = 1;
		
		String z1 = this.getMotor().obtenerPartidaString("ZT1DLG");
		String z2 = this.getMotor().obtenerPartidaString("ZT2DLG");
		String z3 = this.getMotor().obtenerPartidaString("ZT3DLG");
		String z4 = this.getMotor().obtenerPartidaString("ZT4DLG");
		
		// Slots are checked in order 1 to 4. The first empty one is returned even if a later slot
		// is filled, and -1 when all four have text.
		if (z1.length() > 0) {
			dev = 2;
			if (z2.length() > 0) {
				dev = 3;
				if (z3.length() > 0) {
					dev = 4;
					if (z4.length() > 0) {
						dev = -1;
					}
				}
			}
		}
		
		return dev;
	}

	public Object[] damePosNifFIE(Object[][] todos, String cad) {
		// nos recorremos la tabla, en busca del termino cad, si lo encuentra return true, si
		// no lo encuentra buscamos el primer sitio libre y retornamos false, para añadir en
		// ese hueco. 
		int paso = -1;
		boolean ocup = false;
		boolean mueve = false;

		Object[] dev = new Object[2];
		
		// The scan stops at whichever comes first: a "libre" row or a row equal to cad, ignoring
		// case. A match placed after a free row is not reached. dev[0] tells whether the row found
		// is a match, and dev[1] is -1 when neither was found.
		for (int a = 0; a < todos.length; a++) {
			if (todos[a][0].toString().equalsIgnoreCase("libre")) {
				// lo coloco
				ocup = false;
				mueve = true;
			} else if (todos[a][0].toString().equalsIgnoreCase(cad)) {
				// ya lo tengo,no lo muevo
				ocup = true;
				mueve = true;
			}	
			
			if (mueve) {
				paso = a;
				break;
			}
		}
		dev[0] = ocup;
		dev[1] = paso;
		return dev;
	}
	
	
	public boolean estaMarcado(DefaultTableModel tabla, int miFila) {
		boolean dev = false;
		
		if (tabla.getValueAt(miFila, 0).toString().indexOf("true") != -1) {
			dev = true;
		}
		return dev;
	}
	
	public boolean hayNifRepetidos() {		
	
		boolean dev = false;
		String cadDN;
		cadDN = getMotor().obtenerPartidaString("DF_NIF_D");
		// los NIF vacios se sustituyen por marcas distintas para que no coincidan entre si
		String cadCN;
		cadCN = getMotor().obtenerPartidaString("DF_NIF_C");
		if (cadCN.equals("")) { cadCN = "NIF_C_VACIO";}
		String cadHN1;
		cadHN1 = getMotor().obtenerPartidaString("DF_NIF_H1");
		if (cadHN1.equals("")) { cadHN1 = "NIF_H1_VACIO";}
		String cadHN2 ;
		cadHN2 = getMotor().obtenerPartidaString("DF_NIF_H2");
		if (cadHN2.equals("")) { cadHN2 = "NIF_H2_VACIO";}
		
		if (cadDN.equalsIgnoreCase(cadCN) || 
			cadDN.equalsIgnoreCase(cadHN1) ||
			cadDN.equalsIgnoreCase(cadHN2) ||
			cadCN.equalsIgnoreCase(cadHN1) ||
			cadCN.equalsIgnoreCase(cadHN2) || cadHN1.equalsIgnoreCase(cadHN2)) {
			dev = true;
		}
		return dev;
	}

	public boolean trasladoPermitido(String codigo, int indCont) {
		boolean dev = true;
		
		boolean dfpOK = Boolean.parseBoolean(getMotor().obtenerPartidaString("DFP_OK"));
		
		// hay codigos que no se trasladan a los hijos
		boolean hijo = false;  
		int decActual = 0;
		
		// Indices 2 and 3 are the two children, as in dameLetraDeclarante.
		if (indCont == 2 || indCont == 3) {
			hijo = true;			
		}
					
		if (hijo && (codigo.equalsIgnoreCase("PP") || codigo.equalsIgnoreCase("DN") || 
				codigo.equalsIgnoreCase("PH") || codigo.equalsIgnoreCase("DM") || 
				codigo.equalsIgnoreCase("CC") || codigo.equalsIgnoreCase("CU"))) { 
			dev = false;
		}
		
		// DFP_OK goes through Boolean.parseBoolean, so any text other than "true", ignoring case,
		// blocks DG, DE and AS.
		if (!dfpOK && (codigo.equalsIgnoreCase("DG") || codigo.equalsIgnoreCase("DE") || 
				codigo.equalsIgnoreCase("AS"))) { 
			dev = false;
		}
			
		// decActual is fixed at 0, so DOM is only moved for indCont 0.
		if (codigo.equalsIgnoreCase("DOM") && decActual == 0 && indCont != 0) { 
				dev = false;
		}
		
		return dev;
	}

	public boolean todasFilasMarcadas(DefaultTableModel tabla) {
		boolean ok = true;
		int filas = tabla.getDataVector().size();
		
		// recorro todas las filas comprobando el estado del checkbox
		for( int a = 0; a < filas; a++) {
			// Column 0 is tested through its text. An empty table counts as all marked, and also
			// as all unmarked in todasFilasDesMarcadas.
			if ((tabla.getValueAt(a, 0).toString().indexOf("false") != -1)) {
				ok = false;
			} 
		}
		return ok;
	}
	
	public boolean todasFilasDesMarcadas(DefaultTableModel tabla) {
		boolean ok = true;
		int filas = tabla.getDataVector().size();

		// recorro todas las filas comprobando el estado del checkbox
		for( int a = 0; a < filas; a++) {
			if ((tabla.getValueAt(a, 0).toString().indexOf("true") != -1)) {
				ok = false;
			} 
		}
		return ok;
	}

	public boolean esTrasladable(String[][] infoCamps, int dato ) {
		boolean ok = false;
		
		// A row is movable only when column 3 is exactly "1".
		if (infoCamps[dato][3].equals("1")) {
			ok = true;
		}
		return ok;
	} 
	
	public boolean esAzul(String[][] infoCamps, int dato ) {
		boolean ok = false;
		
		// Column 2 is compared with the text "null", not with a Java null. esAzul and esNegro
		// never both hold for the same row, and both need esTrasladable.
		if (!infoCamps[dato][2].equals("null") &&  esTrasladable(infoCamps, dato)) {
			ok = true;
		}
		return ok;
	} 
	
	public boolean esNegro(String[][] infoCamps, int dato) {
		boolean ok = false;
		if (infoCamps[dato][2].equals("null") &&  esTrasladable(infoCamps, dato)) {
			ok = true;
		}
		return ok;
	}
	
	public String getPaisByCode(String codigo) {
		String dev = "";
		try {
			if (mAccesoVias != null) { 
				mAccesoVias = null;
			}
			// A new vias connection is opened for each lookup and released in finally. "" is
			// returned when nothing is found or the lookup fails.
			mAccesoVias = new AccesoDatVias();
			mAccesoVias.conectar();
			dev = mAccesoVias.dameCampo("PAISES", codigo, "CODPAIS", "PAIS");
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("Exception: " , ex);
		} finally {
			mAccesoVias.desconectar();
			mAccesoVias = null;
		}
		return dev;
	}

	public Boolean[] dameMarcados(DefaultTableModel tabla) {
		Boolean[] valores = new Boolean[tabla.getDataVector().size()];

		for (int a = 0; a < tabla.getDataVector().size(); a++) {
			if (estaMarcado(tabla, a)) {
				valores[a] = true;
			} else {
				valores[a] = false;
			}
		}
		return valores;
	}
	
	// Devuelve el declarante correspondiente al numero recibido
	public Declarantes dameDeclarante(int num) {
		Declarantes valor =  Declarantes.Declarante;
		
		if (num == 0) {
			valor = Declarantes.Declarante;
		} else if (num == 1) {
			valor = Declarantes.Conyuge;
		} else if (num == 2) {
			valor = Declarantes.Hijo1;
		} else if (num == 3) {
			valor = Declarantes.Hijo2;
		}
	
		return valor;
	}

	public int dameNumeroDeclarante(Declarantes actual) {
		int valor = 0;
		if (actual == Declarantes.Declarante) {
			valor = 0;
		} else if (actual == Declarantes.Conyuge) {
			valor = 1;
		} else if (actual == Declarantes.Hijo1) {
			valor = 2;
		} else if (actual == Declarantes.Hijo2) {
			valor = 3;
		}
		
		return valor;
	}

/**
* Funci&oacute;n que sirve para jugar con el ancho de los botones, dejando todos al mismo tama&ntilde;o del bot&oacute;n m&aacute;s
* ancho de todos para que se vean uniformes.
*/
	
	public void igualaTamanoBotones(Component dlg, JButton... botones) {
		// The component tree is refreshed first so the buttons' preferred sizes are recomputed
		// before dimensionaBotones compares them.
		SwingUtilities.updateComponentTreeUI(dlg);
		List<JButton> buttons = new ArrayList<JButton>();
		for(int i = 0; i< botones.length; i++) {
			buttons.add(botones[i]);
		}
		AEATHerramientas.dimensionaBotones(buttons);
	}

	/**
	 * Función que comprueba errores en el fichero DF o DFP
	 * @param file Argumento que contiene el Nombre del fichero de extensión .df o .dfp que se quiere comprobar
	 * @return Devuelve TRUE si todo es correcto y FALSE si ha encontrado un error.
	 */

	public boolean comprobarFichero(File file) {
		String extension = "";
		LineNumberReader lnr = null;
		
		try {
               
		// Only the text after the last dot is used. A name with no dot is compared whole against
		// "dfp" and "df".
		extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
		
		if (extension.equalsIgnoreCase("dfp") || extension.equalsIgnoreCase("df")) {
			// The file is read as ISO-8859-1 text, line by line.
			lnr = new LineNumberReader(new InputStreamReader(new FileInputStream(file),Charset.forName("ISO-8859-1")));
			String mensaje = "";
			String lineaLeida = "";
			String clave = "";
			boolean correcto = false;
			String ctaLinea = "";

			lineaLeida = lnr.readLine();
			// The first line must equal REG_CABECERA exactly, or the file is rejected without any
			// message.
			if (lineaLeida == null || !lineaLeida.equals(REG_CABECERA)) {
				return false;
			} else {
				lineaLeida = lnr.readLine();
				// ctaLinea drops the type digit and is used only in the log line.
				ctaLinea = lineaLeida.substring(1);
				// Lines are read until one equals REG_FIN, compared without case. If the file ends
				// without that line, readLine returns null and the next substring throws. The
				// catch below then returns false.
				while (!lineaLeida.equalsIgnoreCase(REG_FIN)) {
									
					clave = this.obtenerClave(lineaLeida);
					correcto = this.comprobarLinea(lineaLeida,clave);
					// The first bad line stops the check. The user sees only the DF_ERR1 message.
					if (!correcto) {
						System.out.println("ComprobarLinea devuelve false con clave: " + clave + " y linea: " + ctaLinea);
						mensaje = JMensajesProperties.dameMensaje("DF_ERR1");
						new JMensajesProperties(mensaje,11,true).muestraMensaje();
						return false;
					} else {
						lineaLeida = lnr.readLine();
						
						ctaLinea = lineaLeida.substring(1);
					}
				}
			}
		} else {
			String mensaje = JMensajesProperties.dameMensaje("DF_ERR6") + " .df o .dfp";
			new JMensajesProperties(mensaje,11,true).muestraMensaje();
			return false;
		}
		} catch(Exception e) {
			AEATLogger.getLogger().fatal("Catch en ComprobarFichero. Devuelvo false: ",e);
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (null!=lnr) {
					lnr.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
		return true;
	}
	/**
	 * Funci&oacute;n que comprueba errores en una l&iacute;nea Campos X 
	 * @param linea Cadena que contiene toda la línea a comprobar.
	 * @param clave Cadena que contiene la clave de la línea a comprobar.
	 * @return Devuelve TRUE si todo es correcto y FALSE si ha encontrado un error.
	 */
	
	private boolean comprobarLinea(String linea, String clave) {
		String s = linea;
		String s2 = linea;
		// The first character is the record type digit and is not part of the field layout. All
		// positions and the total length are measured on s2.
		s2 = s2.substring(1);
		int nCam = 0;
		int longitudLinea=0;
		int longitud = 0;
		int decimales = 0;
		int posInicial=0;
		
		if (s.startsWith("//")) {
		    return true;
		}

		if (s2 != null && s2.length() >= 3) {
			// Only these five keys get field-by-field checks. Any other line of 3 or more
			// characters after the first one is accepted as it is.
			if (clave.equalsIgnoreCase("DOM")
					|| clave.equalsIgnoreCase("DEX")
					|| clave.equalsIgnoreCase("UR")
					|| clave.equalsIgnoreCase("DI")
					|| clave.equalsIgnoreCase("TI")) {
				

				
				//Comprobaciones especiales para DI
				if("DI".equals(clave)) {
					
					// The DI line is kept before its NIF is compared, so getLineaDI returns it
					// even when the check fails.
					mLineaDI = s2;
					if (!this.comprobarLineaDI(s2)) {
						return false;
					}
				}
				
				
				//Comprobaci&oacute;n de que todos los caracteres de cada campo son n&uacute;meros
					
				// Buscamos en el array de registros X el 1er registro del
				// tipo pasado para comprobar sus campos obligatorios
				for (nCam = 0; nCam < this.getCamposX().length; nCam++) {
					// Rows of one key are next to each other because obtenerInfoCamposX sorts by
					// CLAVEDF, ORDEN. This finds the first row for the key and the while loop
					// below walks the rest in order. If the key is not in the table, nCam ends at
					// the array length and longitudLinea stays 0. Since s2 has at least 3
					// characters here, the line is then rejected.
					if (this.getCamposX()[nCam][0].equalsIgnoreCase(clave)) {
						break;
					}
				}
					
				while ( nCam < this.getCamposX().length && this.getCamposX()[nCam][0].equalsIgnoreCase(clave)) {

					// LONGITUD and DECIMALES come back as decimal text such as "9.0", so only the
					// part before the dot is used as the width. The sum of all widths must equal
					// the line length, checked after the loop.
					longitud=Integer.valueOf(this.getCamposX()[nCam][1].substring(0, this.getCamposX()[nCam][1].indexOf(".")));
					
					if(this.getCamposX()[nCam][3].equalsIgnoreCase("N")) {
						decimales=Integer.valueOf(this.getCamposX()[nCam][2].substring(0, this.getCamposX()[nCam][2].indexOf(".")));
						// A numeric field takes longitud plus decimales characters with no
						// separator. For example, 11 integer digits and 2 decimals take 13
						// characters and move posInicial by 13.
						longitudLinea+=longitud+decimales;
						//Comprobar N
						if(!comprobarCampoNumerico(s2,posInicial,longitud,decimales)) {
							return false;
						}	
						posInicial+=longitud+decimales;
					}
					else if(this.getCamposX()[nCam][3].equalsIgnoreCase("D")) {
						longitudLinea+=longitud;
						//Comprobar D - campo el cual debe estar formado por numeros-
						if(!comprobarCampoFecha(s2,posInicial,longitud)) {
							return false;
						}
						posInicial+=longitud;
					}
					else if(this.getCamposX()[nCam][3].equalsIgnoreCase("X")) {
						longitudLinea+=longitud;
						//Aqui no se comprueba nada ya que el campo es alfanumerico.
						posInicial+=longitud;
					}
				
					nCam++;
				}
				
				//Comprobaci&oacute;n del tama&ntilde;o de la l&iacute;nea.
				
				if (s2.length() != longitudLinea ) {
						return false;
				}
				return true;
			} else {
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Funci&oacute;n que comprueba errores en una l&iacute;nea de DI de Campos X 
	 * @param linea Cadena que contiene toda la línea a comprobar.
	 * @return Devuelve TRUE si todo es correcto y FALSE si ha encontrado un error.
	 */
	private boolean comprobarLineaDI(String linea) {
		
		//El DI debe ser el mismo que el seleccionado al comienzo
		
		if(!linea.substring(0,9).equals(miMotor.obtenerPartidaString("DF_NIF_D"))) {
			return false;
		}
		
		return true;
	}

	/**
	 * Funci&oacute;n que comprueba errores en un campo fecha de Campos X 
	 * @param linea Cadena que contiene toda la línea a comprobar.
	 * @param inicial Posici&oacute;n inicial del campo.
	 * @param tamano Longitud del campo.
	 * @return Devuelve TRUE si todo es correcto y FALSE si ha encontrado un error.
	 */
	
	private boolean comprobarCampoFecha (String linea, int inicial, int tamano) {
		String campoFecha="";
		String cadena = "";
		Character numero = '0';
		
		try {
		      // A date field beyond the end of the line is reported as an error here instead of
		      // throwing.
		      campoFecha = linea.substring(inicial, tamano+inicial);
		}
		catch(StringIndexOutOfBoundsException soblEx) {
			AEATLogger.getLogger().debug("StringIndexOutOfBoundsException en comprobarCampoFecha()");
			return false;
		}
		char[] campoFinal = campoFecha.toCharArray();
		
		//Primer caracter - no comprobar
		for (int i = 1; i<campoFinal.length; i++) {
			numero = campoFinal[i];
			if(!Character.isDigit(numero) && !(numero.toString().equalsIgnoreCase(" "))) {	
				return false;
			}
		}

		return true;
	}	
	
	/**
	 * Funci&oacute;n que comprueba errores en un campo num&eacute;rico de Campos X 
	 * @param linea Cadena que contiene toda la línea a comprobar.
	 * @param inicial Posici&oacute;n inicial del campo.
	 * @param tamano Longitud de la parte entera del campo.
	 * @param decimales Longitud de la parte decimal del campo.
	 * @return Devuelve TRUE si todo es correcto y FALSE si ha encontrado un error.
	 */
	
	private boolean comprobarCampoNumerico (String linea, int inicial, int tamano, int decimales) {
		String campoFecha="";
		String cadena = "";
		Character numero = '0';
		
		// This substring is outside the try. A field running past the end of the line throws
		// StringIndexOutOfBoundsException. It passes up through comprobarLinea to
		// comprobarFichero, which then returns false.
		campoFecha = linea.substring(inicial, tamano+decimales+inicial);
		
		try {
		//Primer caracter
		char[] campoFinal = campoFecha.toCharArray();
		numero = campoFinal[0];
		
		// The first character may be 'N', a digit or a space. The remaining characters may only be
		// digits or spaces.
		if(!numero.toString().equalsIgnoreCase("N") && !Character.isDigit(numero) && !(campoFecha.substring(0,1).equalsIgnoreCase(" "))) {	
			return false;
		}
		for (int i = 1; i<campoFinal.length; i++) {
			numero = campoFinal[i];
			if(!Character.isDigit(numero) && !(numero.toString().equalsIgnoreCase(" "))) {	
				return false;
			}
		}
		} catch (Exception e) {
			AEATLogger.getLogger().debug("Catch en ComprobarCampoNumerico. Parametros: "+linea+" "+inicial+" "+tamano+" "+decimales);
			return false;
		}
		return true;
	}
	
	
}
