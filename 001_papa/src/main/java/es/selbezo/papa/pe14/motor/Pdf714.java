package es.selbezo.papa.pe14.motor;

import com.aeat.Configuracion.IGestorConfiguracion;
import com.aeat.GestionFicheros.Exportacion.BOE.ExportacionBOE;
import com.aeat.GestionFicheros.GestorFicheros;
import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.GestionFicheros.IGestorFicheros;
import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.Utilidades.FreezerMotor;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.Utilidades.LectorFicherosPlanos;
import com.aeat.formateador.FormateadorNumerico;
import com.aeat.formateador.FormateadorRellenarCadenaConCaracterDefinido;
import com.aeat.formateador.IFormateadorHaciaMotor;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosAExportar;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosFicherosResultado;
import com.aeat.tipos.TipoDatosTabla;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.Excepcion;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.MotorImp.JMotorImpresion;
import es.selbezo.papa.pe14.MotorImp.aeat;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * <p> Title: Pdf714.java.
 *
 *
 */
public class Pdf714 {

    /** VERSION Logica de Negocio **/
    private static String versionLogicaDeNegocio = "0.00";

    /** Anagrama CY si se debe generar */
    private static boolean generaAnagramaCY = false;

    /** Vector de paginas y numero de registros.  **/
    private static List<tipoRegistroNumeroPaginas> numeroRegistrosVector = null;

    /** Constante que define el practico numero maximo de paginas.  **/
    private static final int cTExNUMEROxDExPAGINAS = 11;

    /** Constante que hace referencia al numero de paginas.  **/
    public static int getCTE_NUMERO_DE_PAGINAS() {
        return cTExNUMEROxDExPAGINAS;
    }

    /**
     * listadoPaginasObligatorias. Es una constante cogida de la tabla de traducciones
     * que indica que paginas son obligatorias. Todas las que tengan la clausula OBLIGATORIA
     * son las que se marcan para que se pongan siempre.
     */
    private static List<String> listadoPaginasObligatorias = new ArrayList<String> ();

    /**
     * listadoPaginasConComplementarias. Indica las paginas que son opcionales pero que tienen paginas
     * complementarias.
     * Se completa con las tablas de traducciones que tengan la clausula HLPNUMPAGINAS.
     */
    private static List<String> listadoPaginasConComplementarias = new ArrayList<String> ();

    /** Vector de AUX y Etiquetas.  **/
    private static String vector = "";

    /** sDiscriminante. **/
    private static String sDiscriminante = "A";

    /** Indica si el usuario quiere cancelar la impresion.  **/
    private boolean canceloImpresion = false;

    /** Motor usado para la impresion. **/
    private IMotor motorParaImpresion = null;

    /** Gestor de errores del pdf. **/
    private PdfErrores gestorErroresPdf = new PdfErrores();

    /** Idica si se debe imprimir igualmente si tiene errores. **/
    private static boolean imprimirPeseAQueTengaErrores = false;

    /** si deseo sacar todos los registros aunque esten vacios. **/
    private boolean debugSacarTodosLosRegistros = false;

    /** Fichero asociado. **/
    private File file = null;

    /** Motor de impresion. **/
    private JMotorImpresion mi = null;

    /** Gestor de Traducciones de la plantilla a cumplimentar. **/
    private GestorTraduccionesBOE gBoe = null;

    /** Hojas que no vienen en el fichero. **/
    private List<String> listaDeHojasQueNoVienenEnElFichero = new ArrayList<String>();

    /**
     * Constructor.
     *
     */
    public Pdf714() {
        setMotorParaImpresion(null);

    }// fin del constructor

    /**
	 * Inicia el Pdf714.
   	 **/
    public void init() {
        /* Anyadimos que paginas son obligatorias sacarlas siempre */
        Pdf714.listadoPaginasObligatorias.add("<T71401>");
        Pdf714.listadoPaginasObligatorias.add("<T71409>");
        Pdf714.listadoPaginasObligatorias.add("<T71410>");
        Pdf714.listadoPaginasObligatorias.add("<T71411>");

        /* paginas con complementarias */
        Pdf714.listadoPaginasConComplementarias.add("<T71403>");
        Pdf714.listadoPaginasConComplementarias.add("<T71404>");
        Pdf714.listadoPaginasConComplementarias.add("<T71405>");
        Pdf714.listadoPaginasConComplementarias.add("<T71406>");
        Pdf714.listadoPaginasConComplementarias.add("<T71407>");
        Pdf714.listadoPaginasConComplementarias.add("<T71408>");
    }
    /**
     * Inicializa el pdf714.
     */
    public boolean inicializaClase(IMotor motor,String gCodigosNegativa){
        // The order matters here. The anagram is generated before dameAUX reads ANAGRAMA, and the
        // page vector is rebuilt before indicarRegistrosSacar writes into it.
        String aux = "";
        try{

            init();

            /** Genera el *anagrama* y el *num_justificante* **/
            generaNumeroJustificanteyEtc(motor);


            aux = dameAUX(motor,gCodigosNegativa);

            /**
             * Cabecera de Vector - Aux
             */
            aux = "<AUX>" + aux + "</AUX>";

            // numero de registros para cada pagina(hoja)
            Pdf714.setNumeroRegistrosVector(new ArrayList<tipoRegistroNumeroPaginas>());

            // The vector holds pages "01" to "11", each starting with occurrences "00".
            for (int i = 1; i <= Pdf714.getCTE_NUMERO_DE_PAGINAS(); i++) {
                String tmpi = String.valueOf(i);
                tmpi = rellena(tmpi, '0', 2);
                Pdf714.getNumeroRegistrosVector().add(new tipoRegistroNumeroPaginas(tmpi));
            }

            indicarRegistrosSacar(motor);

            rellenarPartidasFicticiasNecesariasParaExportacion(motor);

        } catch (Exception e) {
            AEATLogger.getLogger().fatal("Error en 'Pdf714.inicializaClase' al generar la cabecera del pdf y el vector " + e.toString());

            // On failure the shared static vector is reset to "", so nothing from a previous run
            // survives. On success it holds "<AUX>...</AUX>".
            Pdf714.setVector("");

            return false;
        }
        Pdf714.setVector(aux);
        return true;

    } // fin de inicializarClase

    /**
     * Rellena con blancos por delante hasta la longitud indicada.
     *
     * @param cadena cadena a rellenar
     * @param longitud longitud minima deseada
     *
     * @return la cadena rellena
     */
    protected String blancosDelante(String cadena, int longitud) {
        while (cadena.length() < longitud) {
            cadena = " " + cadena;
        }

        return cadena;
    }

    /**
     * ceros por delante.
     *
     * @param cadena cadena a rellenar
     * @param longitud longitud minima deseada
     *
     * @return la cadena rellena
     */
    protected String cerosDelante(String cadena, int longitud) {
        while (cadena.length() < longitud) {
            cadena = "0" + cadena;
        }

        return cadena;
    }

    /**
     * dameAUX.
     *
     * @param motor Motor de la aplicacion.
     * @param gCodigosNegativa Variable dependiente del modelo.
     * @return dame String AUX para el xml.
     */
    protected String dameAUX(IMotor motor, String gCodigosNegativa) {
        try{
            // The fixed pieces of AUX add up to 298 characters. The total also includes the
            // lengths of gCodigosNegativa and of the language code, and assumes each amount takes
            // exactly 17 characters.
            String AUX = "" + cerosDelante("0", 13);
            AUX = AUX + (gCodigosNegativa);
            AUX = AUX + "         ";
            AUX = AUX + "   ";
            AUX = AUX + " ";
            AUX = AUX + " ";
            // indicador de fin de declaracion
            String cFIN = "0";
            // Only "true", ignoring case, sets the end-of-declaration flag to '1'.
            if(motor.obtenerPartidaString("DF_FIN_D").equalsIgnoreCase("true"))
            {
                cFIN = "1";
            }
            AUX = AUX + cFIN;
            AUX = AUX + " ";
            // IDIOMA
            AUX = AUX + AEAT714j.getcIdioma();
            String cTipoDeclarante = " ";
            AUX = AUX + cTipoDeclarante;
            AUX = AUX + "        ";
            AUX = AUX + " ";
            // ANAGRAMA
            String miAnagramaFinal = dameLetrasAnagrama(motor.obtenerPartidaString("ANAGRAMA"));
            // dameLetrasAnagrama always yields 4 characters, so this padding only matters if that
            // changes.
            AUX = AUX + blancosDelante(miAnagramaFinal, 4);

            AUX = AUX + " ";
            if (cTipoDeclarante.equalsIgnoreCase("T")) {
                AUX = AUX + "         ";
                AUX = AUX + "           ";
            } else  {
                AUX = AUX + "         ";
                AUX = AUX + "           ";
            } // if-else
            AUX = AUX + "    ";
            // VERSION
            AUX = AUX + formateaVersion(Constantes.getVersion().trim());
            AUX = AUX +  "   ";
            AUX = AUX + " ";
            AUX = AUX + "Q2826000H";
            AUX = AUX + "        ";
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido('0', 17).formatearHaciaMotor("").toString();
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido(' ', 34).formatearHaciaMotor("").toString();
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido('0', 17).formatearHaciaMotor("").toString();
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido(' ', 34).formatearHaciaMotor("").toString();
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido('0', 17).formatearHaciaMotor("").toString();
            AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido(' ', 51).formatearHaciaMotor("").toString();

            // importes de domiciliacion y de adeudo
            boolean domiciliado = Boolean.parseBoolean(motor.obtenerPartidaString("DOMICILIACION"));
            boolean adeudo = Boolean.parseBoolean(motor.obtenerPartidaString("ADEUDO"));
            if (domiciliado) {
                AUX = AUX + formateaNumero(motor.obtenerPartidaString("IDIMPORTE"),17,2);
            }else{
                AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido('0', 17).formatearHaciaMotor("").toString();
            }

            if (adeudo) {
                AUX = AUX + formateaNumero(motor.obtenerPartidaString("IDIMPORTE"),17,2);
            }else{
                AUX = AUX + new FormateadorRellenarCadenaConCaracterDefinido('0', 17).formatearHaciaMotor("").toString();
            }

            AUX = AUX + dameTipoDeclaracion (motor,domiciliado,adeudo);

            return AUX;

        } catch(Exception e) {
            AEATLogger.getLogger().fatal("",e);
            // Any failure replaces the whole block with 311 blanks, so callers always get a
            // string.
            return new FormateadorRellenarCadenaConCaracterDefinido(' ',311).formatearHaciaMotor("").toString();
        } // try-catch
    }  // fin de dameAUX.

    /**
         * Define el tipo de declaracion:
         * N- Negativa.
         * U- Domiciliada.
         * I- Resto.
         * @return el tipo de declaracion
         */
        private String dameTipoDeclaracion (IMotor motor, boolean domiciliado, boolean adeudo ){
                String sTipoDeclaracion = null;

                // NEGATIVA takes priority over DOMICILIACION. The adeudo flag does not change the
                // letter, so a declaration with adeudo that is not domiciliada gets "I".
                if (Boolean.parseBoolean(motor.obtenerPartidaString("NEGATIVA"))) {
                    sTipoDeclaracion = "N";
                } else {
                    if (domiciliado) {
                        sTipoDeclaracion = "U";
                    } else {
                        sTipoDeclaracion = "I";
                    }
                }

                return sTipoDeclaracion;
            }


    /**
     * formateaVersion. Ajusta la version a 4 caracteres rellenando con ceros por delante.
     *
     * @param version version a formatear
     *
     * @return la version con 4 caracteres
     */
    protected String formateaVersion(String version) {
        // The version must not be null, because cadena would stay null and length() would throw.
        // Example: "12" gives "0012".
        String cadena = null;

        if (version != null) {
            cadena = version.substring(0);
        }

        while (cadena.length() < 4) {
            cadena = "0" + cadena;
        }

        // Longer versions are cut to their first 4 characters.
        if (cadena.length() > 4) {
            cadena = cadena.substring(0, 4);
        }

        return cadena;
    }

    /**
     * dameLetrasAnagrama. Devuelve las tres primeras letras y la quinta del anagrama.
     *
     * @param anagrama anagrama completo
     *
     * @return las letras del anagrama o cuatro blancos si no se pueden obtener
     */
    protected String dameLetrasAnagrama(String anagrama) {
        try {
        // The character at index 3 is skipped. Example: "ABCDE" gives "ABCE". Null or shorter
        // input gives four blanks.
        return anagrama.substring(0, 3) + anagrama.substring(4, 5);
        }
        catch (Exception e)
        {
            return "    ";
        }
    }

    /**
     * Devuelve el numero de hojas a sacar de la pagina indicada.
     *
     * @return dameNumeroHojasRegistro las ocurrencias de la pagina o 0 si no se encuentra.
     */
    public int dameNumeroHojasRegistro(String numeroPagina) {
        try {
            for (int i = 0; i < Pdf714.getNumeroRegistrosVector().size(); i++) {
                if (Pdf714.getNumeroRegistrosVector().get(i).
                            getNumeroPagina().equalsIgnoreCase(numeroPagina)) {
                    // Occurrences that are not numeric are logged, and 0 is returned.
                    return Integer.parseInt(Pdf714.getNumeroRegistrosVector().get(i).
                                                getOcurrencias());
                } // if
            } // for

            return 0;
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("", e);

            return 0;
        }
    }

    /**
	 * Inserta guiones en la cuenta pasada separando grupos de 4, 4, 2 y el resto.
	 *
	 * @param cuenta
	 *            Cuenta con numeros
	 * @return Cuenta con Guiones
	 **/
    protected String colocarGuionEnCta(String cuenta) {
        // At least 10 characters are required, or substring throws. Example: "12345678901234"
        // gives "1234-5678-90-1234".
        String numero1 = cuenta.substring(0, 4);
        String numero2 = cuenta.substring(4, 8);
        String numero3 = cuenta.substring(8, 10);
        String numero4 = cuenta.substring(10);

        return numero1 + "-" + numero2 + "-" + numero3 + "-" + numero4;
    }

    /**
     * @param motor para comprobar que paginas van o no.
     *
     * @return dameEtiquetasVector  El array que realmente se enviara.
     */
    public List<String> dameEtiquetasVector(IMotor motor) {
        List<String> VectorEtiquetas;

        VectorEtiquetas = new ArrayList<String> ();
        // The motor argument is not read. The tags depend only on the discriminante (default "A")
        // and the exercise year.
        VectorEtiquetas.add("<T100" + getsDiscriminante() + Constantes.getEjercicio() + "0A0000>");
        VectorEtiquetas.add("</T100" + getsDiscriminante() + Constantes.getEjercicio() + "0A0000>");

        return VectorEtiquetas;
    } // fin de dameEtiquetasVector.

    public String getVersion() {

        // Unlike formateaVersion, this method pads with blanks on the right. Example: "12" gives
        // "12  ".
        String version = Constantes.getVersion();

        if (version.length() > 4) {
            return version.substring(0, 4);
        } else {
            while (version.length() < 4) {
                version += " ";
            }
        }

        return version;
    }

    /**
     * actualizarNumeroRegistrosVector. Actualiza el numero de ocurrencias de numero paginas en el
     * vector de
     * registros.
     *
     * @param numeroPagina numero de la pagina
     * @param ocurrencias nuevo numero de ocurrencias
     */
    public void actualizarNumeroRegistrosVector(String numeroPagina, int ocurrencias) {
        String miNumeroPagina = null;

        if (numeroPagina != null) {
            miNumeroPagina = numeroPagina.substring(0);
        }

        // Padding to 2 lets "7" match "07". Pages not in the vector are ignored without any error.
        miNumeroPagina = rellena(miNumeroPagina, '0', 2);

        int i = 0;

        for (i = 0; i < Pdf714.getNumeroRegistrosVector().size(); i++) {
            if (Pdf714.getNumeroRegistrosVector().get(i).
                        getNumeroPagina().equalsIgnoreCase(miNumeroPagina)) {
                Pdf714.getNumeroRegistrosVector().get(i).setOcurrencias(String.valueOf(ocurrencias));
                break;
            }
        }
    }  // fin de actualizarNumeroRegistrosVector.

    /**
     * @param nombreTabla Nombre de la tabla de resultados.
     * @return Devuelve las ocurrencias de la pagina en la que termina 'nombreTabla',
     *         o 1 si no se encuentra.
     */
    public int buscaNumRegTabla(String nombreTabla) {
        int i = 0;

        for (i = 0; i < Pdf714.getNumeroRegistrosVector().size(); i++) {
            // Matching is by suffix, and the first page in the vector whose number ends the table
            // name wins. Tables that match no page return 1, so they are never removed as empty.
            if (nombreTabla.endsWith(Pdf714.getNumeroRegistrosVector().get(i).getNumeroPagina())) {
                return Integer.valueOf(Pdf714.getNumeroRegistrosVector().get(i).getOcurrencias());
            }
        }

        return 1;
    } // buscaNumRegTabla

    /**
     * Establece el numero de la propiedad indicada en relleno a la longitud
     * pasada.
     *
     * @param cadena String que se desea rellenar con otro String
     * @param relleno Caracter con el que se desea rellenar la cadena
     * @param longitud Longitud total deseada despues de rellenar
     *
     * @return Devuelve la cadena pasada rellena con la longitud especificada
     */
    protected String rellena(String cadena, char relleno, int longitud) {
        String cadenaTmp = null;

        try {
            // Null input is logged and returned as null. Strings already long enough are returned
            // unchanged.
            if (cadena != null) {
                cadenaTmp = cadena.substring(0);
            }

            while (cadenaTmp.length() < longitud) {
                cadenaTmp = relleno + cadenaTmp;
            }
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
        }

        return cadenaTmp;
    }

    /**
     * Actualiza el numero de hojas a sacar de una pagina en el vector de
     * registros. Si ya tenia hojas no se pone a cero.
     *
     * @param numeroPagina numero de la pagina
     * @param hojas numero de hojas
     */
    protected void establecerNumeroDeHojasASacarEnRegistro(String numeroPagina,
                                                   String hojas) {
        int i = 0;
        int indice = -1;

        for (i = 0; i < Pdf714.getNumeroRegistrosVector().size(); i++) {
            if (Pdf714.getNumeroRegistrosVector().get(i).
                        getNumeroPagina().equalsIgnoreCase(numeroPagina)) {
                indice = i;

                break;
            }
        }

        // Precondition: numeroPagina must be in the vector ("01" to "11"). Otherwise indice stays
        // -1 and get(-1) throws.
        int ocurrenciasAnteriores = Integer.valueOf(Pdf714.getNumeroRegistrosVector().get(indice).getOcurrencias());
        int ocurrenciasAhora = Integer.valueOf(hojas);

        // A count of 0 never overwrites an earlier positive count. A positive count always
        // replaces the old value, even a larger one.
        if (ocurrenciasAhora == 0) {
            if (ocurrenciasAnteriores > 0) {
                return;
            }
        }
        
        actualizarNumeroRegistrosVector(numeroPagina, ocurrenciasAhora);
    }

    /**
     * Indica si alguno de los valores tiene contenido: un numero distinto de
     * cero o un texto no vacio.
     *
     * @param valores valores a comprobar
     * @return true si alguno tiene contenido
     */
    protected boolean hayContenido(String[] valores) {
        for (int i = 0; i < valores.length; i++) {
            try {
                // Numbers equal to zero, such as "0.00", count as empty. Non-numeric text counts
                // only if it is not blank.
                if (Double.parseDouble(valores[i]) != 0.0) {
                    return true;
                }
            } catch (Exception e) {
                if (valores[i].trim().length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Indica si las hojas que correspondan se deben sacar o no.
     * Pueden tener una relacion con una tabla o que haya partidas en alguno/s de sus
     * campos
     * @param motor el motor de reglas
     * @throws Exception si hay algun error.
     */
    protected void indicarRegistrosSacar(IMotor motor)
    throws Exception
    {
        TreeMap map = new TreeMap();
        IGestorConfiguracion IG = motor.getGestorConfiguracion();

        final Integer iZero = new Integer(0);

        /** recorremos las paginas **/
        for(int iPagina = 1; iPagina<=Pdf714.getCTE_NUMERO_DE_PAGINAS(); iPagina++)
        {
            map.clear();
            // The map is seeded with 0 for every page, so lastKey never throws on an empty map and
            // 0 means "no sheets found yet".
            map.put(iZero,iZero);

            // Table names are "REGISTRO" plus the two-digit page, for example REGISTRO07. This
            // must match the names in the translation tables loaded into gBoe.
            Map infoTabla = getgBoe().getTabla("REGISTRO"+ FuncionesUtiles.rellena(String.valueOf(iPagina),'0',2,true));
            if(infoTabla==null)
            {
                throw new Exception("Imposible encontrar tabla REGISTRO"+ FuncionesUtiles.rellena(String.valueOf(iPagina),'0',2));
            }
            List listaCamposTabla = getgBoe().getListaCamposDeTabla("REGISTRO"+ FuncionesUtiles.rellena(String.valueOf(iPagina),'0',2,true));
            if(infoTabla.containsKey("HLPNUMPAGINAS"))
            {
                ((List) getListadoPaginasConComplementarias()).add(infoTabla.get("CONSTANTE"));


                // HLPNUMPAGINAS holds entries separated by '-'. Each entry has one wrapper
                // character at each end, which is stripped, and then reads "table,perSheet" or
                // "a|b,perSheet". Example: "[X|Y,5]" gives cTVAux "X", p "Y" and 5 per sheet.
                String [] vCamposHlp = ((String) infoTabla.get("HLPNUMPAGINAS")).split("-");
                for(int i=0;i<vCamposHlp.length;i++)
                {
                    String hlp = vCamposHlp[i];
                    String cTVAux = "";
                    hlp = hlp.substring(1,hlp.length()-1);

                    // puede llevar la tabla de recorrido delante de '|'
                    if(hlp.indexOf("|")>0)
                    {
                        cTVAux = hlp.substring(0,hlp.indexOf("|"));
                        hlp = hlp.substring(hlp.indexOf("|")+1);
                    }

                    // An entry without ',' makes indexOf return -1 and substring throw. The
                    // exception leaves the method and makes inicializaClase fail.
                    String p = hlp.substring(0,hlp.indexOf(","));
                    String cAdd = hlp.substring(hlp.indexOf(",")+1);
                    Integer iInt = null;
                    if(cTVAux.length()==0)
                    {
                        iInt = cuentaRegistros(motor,p,new Integer(cAdd));
                        // Every helper's sheet count goes into the TreeMap, so lastKey ends up as
                        // the largest of them.
                        map.put(iInt,iInt);
                    } else {
                        // The text before '|' is passed as the table walked row by row (sTabla),
                        // and the text between '|' and ',' as the counted table (sCampo).
                        iInt = cuentaRegistros(motor,p,cTVAux,new Integer(cAdd));
                        map.put(iInt,iInt);
                    } // if-else
                } // for
            } // if

            if(infoTabla.containsKey("OBLIGATORIA"))
            {
                if(!getListadoPaginasObligatorias().contains(infoTabla.get("CONSTANTE")))
                {
                    ((List) getListadoPaginasObligatorias()).add(infoTabla.get("CONSTANTE"));
                }
                // Pages marked OBLIGATORIA get at least one sheet even when their helpers count
                // nothing.
                if(((Integer)map.lastKey()).intValue()==0)
                {
                    map.put(new Integer(1),new Integer(1));
                }
            }
          // Fields are scanned only when no count was found so far. A single field with content is
          // enough to print one sheet.
          if(((Integer)map.lastKey()).intValue()==0)
          {
              for(Iterator it = listaCamposTabla.iterator(); it.hasNext();)
              {
                  TipoDatosCampos campo = (TipoDatosCampos)it.next();
                  String nombrePartida = campo.getNombreCampo();
                  // Fields with an empty name, or with the NOPARACONTENIDO property, never count
                  // as content.
                  if(nombrePartida.length()>0 && !campo.getPropiedadesCampos().containsKey("NOPARACONTENIDO"))
                  {
                      nombrePartida = FuncionesUtiles.dameNombrePartidaSinParentesis(campo.getNombreCampo());
                      // When the field has a VALOR property, that partida is checked instead of
                      // the field's own name.
                      if(campo.getPropiedadesCampos().containsKey("VALOR"))
                      {
                          nombrePartida = FuncionesUtiles.dameNombrePartidaSinParentesis(((String)campo.getPropiedadesCampos().get("VALOR")).toString());
                      }
                        if(!IG.getEntrada(nombrePartida).esValorPorDefecto( motor.obtenerPartidaString(nombrePartida) ))
                      {
                          // The value "- - -" counts as empty even when it differs from the
                          // default.
                          if(!motor.obtenerPartidaString(nombrePartida).trim().
                             equalsIgnoreCase("- - -"))
                          {
                          map.put(new Integer(1),new Integer(1));
                          break;
                      }
                  }
                  }
              } // FIN for campos
          } // FIN if contenido.
        // Only positive counts are written. A page with nothing keeps whatever it had, "00" after
        // inicializaClase.
        if(((Integer)map.lastKey()).intValue()>0)
        {
            establecerNumeroDeHojasASacarEnRegistro(FuncionesUtiles.rellena(String.valueOf(iPagina),'0',2,true),((Integer)map.lastKey()).toString());
        }
        }// fin de for hojas
    } // fin de indicarRegistrosSacar


    /**
     * Buscamos todas las ocurrencias que cumplen un tipo.
     *
     * @param motor  el motor
     * @param sCampo el nombre del campo a buscar su valor
     * @param sTabla el nombre de la tabla
     * @param iPagina el numero de pagina
     * @return Integer el numero de paginas calculadas para este
     * tipo de registro
     */
    protected Integer cuentaRegistros(IMotor motor,String sCampo,String sTabla,Integer iPagina)
    {
        try {
            if(sTabla==null)
            {
                return cuentaRegistros(motor,sCampo,iPagina);
            }
            int iRet = 0;
            // The current row of sTabla is saved here because the loop below moves it, and the
            // finally block puts it back.
            long mantenerPosicion = motor.getPosicion(sTabla);
            try {
                // The walk stops when the key returned by moveFirst or moveNext equals the record
                // count of sTabla. At least one row is always visited, because the test comes
                // after the body.
                for(long iPos = motor.recordCount(sTabla), iId=motor.moveFirst(sTabla);; iId=motor.moveNext(sTabla))
                {
                    // iPagina 0 asks for the raw record count of sCampo for the current row.
                    // Division into sheets happens once, over the total. Example: 2, 3 and 0
                    // records at 4 per sheet make 5, which gives 2 sheets.
                    iRet += cuentaRegistros(motor,sCampo,new Integer(0)).intValue();
                    if(iId==iPos){break;}
                } // FIN for

                return (iRet>0?calculaPagina(new Integer(iRet),iPagina):new Integer(iRet));
            } catch(Exception e) {
                throw e;
            }finally{
                // A saved position of 0 is not restored, so the table is left wherever the walk
                // ended.
                if(mantenerPosicion!=0)
                {
                motor.move(sTabla,mantenerPosicion);
                }
            }
        }catch(Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
            return new Integer(0);
        }
    }

    /**
     * cuentaRegistros. Buscamos todas las ocurrencias que cumplen un tipo.
     * Si el ultimo registro de la tabla esta vacio se borra y no se cuenta.
     *
     * @param motor el motor
     * @param sCampo el campo
     * @param iPagina el numero de pagina
     * @return Integer el numero de paginas calculadas para este
     * tipo de registro
     */
    protected Integer cuentaRegistros(IMotor motor, String sCampo, Integer iPagina)
    {
        int iRet = 0;
        Integer iRegistrosBD = new Integer((int)motor.recordCount(sCampo));
        if(iRegistrosBD.intValue()>0)
        {
            // The active key is saved because moveLast and a possible borrarRegistro change the
            // current row. It is restored at the end of this block.
            long iId = motor.obtenerClaveActiva(sCampo);
            motor.moveLast(sCampo);
            iRegistrosBD = new Integer(iRegistrosBD.intValue()-1);

            // Only the last row is checked. Keys that start with INDICE_, and the keys ID and
            // IDINF, are ignored. Any other column whose value differs from its configured default
            // makes the row count.
            Map map = motor.obtenerRegistroDatosTabla(sCampo);
            Set RS = map.keySet();
            String s = "";
            boolean conContenido = false;
            for(Iterator it = RS.iterator(); it.hasNext(); ){
                s = it.next().toString();
                if(!(s.toUpperCase().startsWith("INDICE_")||s.equalsIgnoreCase("ID")||s.equalsIgnoreCase("IDINF")))
                {
                    if(!motor.getGestorConfiguracion().getEntrada(s).esValorPorDefecto(((TablaMotorEntrada)map.get(s)).getValor().toString())) {
                        conContenido = true;
                        break;
                    } // if
                } // if
            } // for


            if(conContenido)
            {
                // entendemos que hay un campo no vacio, asi que consideramos
                // que esta fila cuenta para el total de paginas.
                iRegistrosBD = new Integer(iRegistrosBD.intValue()+1);
            }else{
                // An empty trailing row is deleted from the table, not just left out of the count.
                // Calling this method therefore changes the data, and two calls can delete two
                // rows.
                motor.borrarRegistro(sCampo);
            }
            // recupera posicion
            motor.move(sCampo,iId);
        }

        iRet = iRegistrosBD.intValue();
        // With iPagina 0 the raw record count is returned without any division. The table-walking
        // overload relies on this.
        if(iPagina.intValue()==0)
        {
            return iRet;
        }else{
            // Zero records stay 0 rather than going through calculaPagina, so an empty table never
            // asks for a sheet.
            if(iRet>0)
            {
                iRet = calculaPagina(new Integer(iRet),iPagina).intValue();
            }
            return new Integer(iRet);
        }
    }


    /**
     * Calcula el numero de paginas que debe sacar a partir del numero de registros
     * y el tamanho de la hoja a utilizar.
     * @param iRegistros el numero de registros
     * @param iPagina a partir de este numero se determina el total de paginas
     * @return Integer el numero total de paginas a ocupar.
     */
    public Integer calculaPagina(Integer iRegistros,Integer iPagina){
        try{
            // redondeo hacia arriba
            return new BigDecimal(iRegistros.toString()).divide(new BigDecimal(iPagina.toString()),0).intValue();
        } catch(Exception e) {
            return new Integer(0);
        }
    }

        /**
     * @param motor El motor de donde cogeremos la informacion correcta de las
     * partidas de la aplicacion.
     */
    protected void rellenarPartidasFicticiasNecesariasParaExportacion(IMotor motor) {
        // Metodo que podemos utilizar para rellenar valores a los campos a exportar que no tienen
        // su correspondencia dentro de la aplicacion.
    }

    /**
     * @param fecha
     *            Fecha que se desea convertir
     * @return Devuelve cadena convertida con el nombre del mes.
     **/
    protected String convertirMesEnLetras(String fecha) {
        String cadena = "";

        // Input is read in yyyyMMdd order: the first four characters are the year, the next two
        // the month, and the rest the day. The output is the day, then the 10-character month
        // name, then the year. Blank input gives "".
        if (fecha.trim().length() > 0) {
            String dia = fecha.substring(6);
            String anyo = fecha.substring(0, 4);
            String mes = fecha.substring(4, 6);
            cadena = dia + convierteMes(mes) + anyo;
        }

        return cadena;
    }

    /**
     * @param mes
     *            Numero del mes en la fecha
     * @return Devuelve el nombre del mes de la fecha mes.
     **/
    public String convierteMes(String mes) {
        // Every result is exactly 10 characters. An unknown month gives 10 blanks, so fixed-width
        // layouts still line up.
        if (mes.trim().equalsIgnoreCase("01")) {
            return "ENERO     ";
        } else if (mes.trim().equalsIgnoreCase("02")) {
            return "FEBRERO   ";
        } else if (mes.trim().equalsIgnoreCase("03")) {
            return "MARZO     ";
        } else if (mes.trim().equalsIgnoreCase("04")) {
            return "ABRIL     ";
        } else if (mes.trim().equalsIgnoreCase("05")) {
            return "MAYO      ";
        } else if (mes.trim().equalsIgnoreCase("06")) {
            return "JUNIO     ";
        } else if (mes.trim().equalsIgnoreCase("07")) {
            return "JULIO     ";
        } else if (mes.trim().equalsIgnoreCase("08")) {
            return "AGOSTO    ";
        } else if (mes.trim().equalsIgnoreCase("09")) {
            return "SEPTIEMBRE";
        } else if (mes.trim().equalsIgnoreCase("10")) {
            return "OCTUBRE   ";
        } else if (mes.trim().equalsIgnoreCase("11")) {
            return "NOVIEMBRE ";
        } else if (mes.trim().equalsIgnoreCase("12")) {
            return "DICIEMBRE ";
        } else {
            return "          ";
        }
    }

    /**
     * Ajusta las cadenas para tener un formato normal en cualquier maquina.
     *
     * @param desc
     *            Cadena de caracteres descriptivos
     * @param medida
     *            Valor que se desea ajustar con la cadena
     * @param longitud
     *            Longitud total cadena+medida
     * @param convertir_coma_a_punto
     *            si es igual a true formatea la medida como numero con 2 decimales
     * @return Devuelve la cadena uniendo desc con medida ajustando la longitud
     *         pedida.
     */
    protected String ajustarCadenas(String desc, String medida, int longitud,
                                    boolean convertir_coma_a_punto) {
        String resulta = "";
        String medidaTmp = null;

        if (medida != null) {
            medidaTmp = medida.substring(0);
        }

        if (convertir_coma_a_punto) {
            // The three zero spellings map straight to "0,00". Other values go through
            // FormateadorNumerico with 2 decimals.
            if (medida.equalsIgnoreCase("0.00") || medida.equalsIgnoreCase("0.0") || medida.equalsIgnoreCase("0")) {
                medidaTmp = "0,00";
            } else {
                FormateadorNumerico f = new FormateadorNumerico();
            HashMap map = new HashMap();
            map.put("TIPO_CAMPO", "BigDecimal");
            map.put("NUMERO_DECIMALES", 2);
            map.put("APLICAR_FORMATEO", "true");

            f.constructor(map);
                    medidaTmp  = (String) f.formatearDesdeMotor(medida);
            }
        }

        // The gap is computed from medida as it is written out, after formatting, so the result
        // has longitud characters whenever desc and medida fit.
        int posiciones = longitud - (desc.length() + medidaTmp.length());
        IFormateadorHaciaMotor FF = new FormateadorRellenarCadenaConCaracterDefinido(' ',posiciones);
        resulta = desc + FF.formatearHaciaMotor("") + medidaTmp;
        return resulta;
    }

    /**
     * @param gCodigosNegativa codigo que se incluye en el AUX y tipo de exportacion (P papel)
     * @param PLANTILLAS no se utiliza
     * @param IN_modo no se utiliza
     * @return lista de ficheros para pasarselo al motor de impresion
     * @throws java.lang.Exception Devuelve si ha habido algun error en el
     * proceso.
     */
    public List<List<String>>
    obtenerFicheros(String gCodigosNegativa, List<?> PLANTILLAS, int IN_modo)
    throws Exception
    {
            // The search rule type is saved because obtencionFicheroEnInternet sets it to 7. The
            // finally block restores it.
            int v = Aplicacion.getMotorReglas().getTipoReglaBusqueda();
           int iTotalContenidoFin = 0;
           // The rule engine stays frozen for the whole export. The finally block unfreezes it
           // only if it is still frozen, on both success and failure.
           FreezerMotor fmt = new FreezerMotor(Aplicacion.getMotorReglas());
           fmt.freezeCompleto();
           try
          {
            List<?> lObject =  Aplicacion.getMotorReglas().obtenerOpcion("POSICION_SELLO");
            // 1430 is used when the POSICION_SELLO option is missing, empty or not an integer.
            // Only the first value of the option is read.
            int iPosicionSello = 1430;
            try
            {
                iPosicionSello = Integer.parseInt(lObject.get(0).toString());
            }
            catch(Exception e)
            {
                AEATLogger.getLogger().warn("No encuentro la POSICION_SELLO en el TransXXX se usara "+iPosicionSello);
            }
                    IGestorFicheros gf = new GestorFicheros(Aplicacion.getMotorReglas().getGestorPrincipal());
                    gf.setRutaJar(Aplicacion.getMPathMotorJar());

              List<String> plantillasAExportar = new ArrayList<String>();
              // The single id "0" makes obtencionFicheroEnInternet compute position -1. So no move
              // is done, and one export runs with key 0.
              plantillasAExportar.add("0");

              String sDeclarante= "DECLARANTE";
              List<?> vRuta = Aplicacion.getMotorReglas().obtenerOpcion("TRANS"+sDeclarante);
              // Every TRANSDECLARANTE entry is registered as a translation file. Having none stops
              // the export.
              if(vRuta.size()==0)
              {
                  throw new Excepcion("Falta entrada TRANS"+sDeclarante+" en fichero de Opciones de Configuracion");
              }
              for(int r=0;r<vRuta.size();r++)
              {
                gf.addnombreFicheroTraducciones(vRuta.get(r).toString());
              }

                    ExportacionDeBOE boe = new ExportacionDeBOE(Aplicacion.getMotorReglas(),gf,false);

                    boe.setPosicionSello(iPosicionSello);
                    if(boe.getGestorTraduccionesBOE()==null)
                    {
                        throw new Excepcion("Error al inicializar Exportacion... No dispongo de gestor de traducciones...");
                    }
                    boe.setCrLf(false);
                    // gBoe has to be set before inicializaClase, because indicarRegistrosSacar
                    // reads its tables.
                    setgBoe(boe.getGestorTraduccionesBOE());

                    if(!inicializaClase(Aplicacion.getMotorReglas(),gCodigosNegativa))
                    {
                      throw new Excepcion("Error al inicializar Exportacion...");
                    }

                    List<TipoDatosTabla> vTablas = boe.getGestorTraduccionesBOE().getTablas();
                    int i = 0;
                    TipoDatosTabla tmpT = null;

                    for(;i<vTablas.size();i++)
                    {
                        /** ELIMINAMOS LAS TABLAS QUE NO TENGAN CONTENIDO **/
                        try{
                        // The non-short-circuit '&' always calls isDebugSacarTodosLosRegistros, so
                        // when the flag is on its warning appears once per table.
                        if( (buscaNumRegTabla(vTablas.get(i).getNombreTabla())==0) & !isDebugSacarTodosLosRegistros())
                        {
                            // After a removal the next table has shifted into index i. Stepping
                            // back keeps it from being skipped.
                            vTablas.remove(i);
                            i = i - 1;
                            continue;
                        }
                        }catch(Exception nulo)
                        {
                            AEATLogger.getLogger().fatal(nulo);
                        }
                        if(vTablas.get(i).getNombreTabla().equalsIgnoreCase("FinVector"))
                        {
                            tmpT = (TipoDatosTabla)vTablas.get(i);
                            // iTotalContenidoFin is never changed after its declaration, so the
                            // FinVector table always gets LONGITUD 0 here.
                            tmpT.getPropiedadesTabla().put("LONGITUD",""+iTotalContenidoFin);

                        }
                    }
                    List<List<String>> vRet = obtencionFicheroEnInternet(plantillasAExportar, boe,Aplicacion.getMotorReglas());
               if(vRet==null)
                    {
                       return null;
                    }
                    List<List<String>> vEnvio = new ArrayList<List<String>> ();
                    if(vRet.size()>0){
                        // gCodigosNegativa is passed as the export type, so a value of "P" selects
                        // the paper branch in sacarPDF.
                        vEnvio = sacarPDF(vRet,gCodigosNegativa);

                    }
                    return vEnvio;

            } catch (Exception nonc) {
              throw nonc;
            }finally{
              if(fmt.isFreezed())
              {
                fmt.unfreeze();
              }
              Aplicacion.getMotorReglas().setTipoReglaBusqueda(v);
            }
    } // fin de obtenerFicheros


    /**
     * Segun los numero de ficheros quita la cabecera.
     * @param vFicheros  la tabla de ficheros sin quitar cabecera o no
     * @param sTIPO_EXPORTACION si es P(papel) o I (Internet)
     * @return List el bueno ...
     */
    public  List<List<String>> sacarPDF(List<List<String>> vFicheros,String sTIPO_EXPORTACION){

        try
       {
            List<List<String>> ListaFinal = null;
            // Each exported file becomes a pair: [file name, first line of the file].
            List<String> uno = (List<String>)vFicheros.get(0);
            LectorFicherosPlanos LFP = new LectorFicherosPlanos();
            if(uno!=null)
            {
                ListaFinal = new ArrayList<List<String>> ();
                for(int i=0;i<uno.size();i++)
                {
                   String cNomFichero = uno.get(i).toString();

                  LFP.abrirFichero(cNomFichero);
                  List<String> dos = new ArrayList<String>();
                  try {
                  dos.add(uno.get(i));
                  // For "P" only the first line of each file is read, in the reader's line-ending
                  // mode. For any other type CR LF is appended to that line.
                  if(sTIPO_EXPORTACION.compareToIgnoreCase("P")==0) {
                      LFP.setleercllf(true);
                      dos.add(LFP.lineaSiguiente());
                  } else
                  {
                      LFP.setleercllf(false);
                      dos.add(LFP.lineaSiguiente()+((char)13)+((char)10));
                  }
                  } finally {
                  LFP.cerrarFichero();
                  }
                  ListaFinal.add(dos);
                }
            }
            // Lists after the first, such as the auxiliary file names, are appended unchanged.
            if(vFicheros.size()>1)
            {
                // metemos todos los demas ficheros que no han sido procesados
                // manualmente
                for(int i = 1; i<vFicheros.size();i++)
                {
                    ListaFinal.add(vFicheros.get(i));
                } // FIN for vficheros.
            }
            return ListaFinal;
        }catch(Exception e)
        {
            FuncionesUtiles.muestraError(e);
        }
        return null;
    } // FIN sacarPDF


    /**
     * Obtenemos el fichero en algun directorio.
     *
     * @param sId el indicador o identificador unico del registro inicial o el unico...
     * @param boe gestor exportacion.
     * @param motor con el que se trabaja.
     * @return lista con los nombres de los ficheros exportados y la de los auxiliares.
     */
    protected List<List<String>> obtencionFicheroEnInternet(List<String> sId  ,
                                                           ExportacionBOE boe,IMotor motor)
    {
        List<List<String>> vFicherosEnDisco = new ArrayList<List<String>>();
        List<TipoDatosAExportar> vExportar = new ArrayList<TipoDatosAExportar>();
        TipoDatosAExportar exp = null;
        TipoDatosFicherosResultado vEntradas = null;
        List<String> lstNomFicheros = new ArrayList<String>();
        List<String> lstNomFicherosAuxiliares = new ArrayList<String>();

        try
        {
            for(int z = 0;z<sId.size();z++)
            {
                String sId2 = (String) sId.get(z);
                // Ids are 1-based. Id 1 or lower gives position 0 or less, and no move is done. Id
                // 5 moves the table to position 4 after moveFirst.
                long iPosicion = new Long(sId2).longValue()-1;

                /**
                 * Indicamos en la tabla la posicion del registro en el que
                 * queremos empezar.
                 */
                if(iPosicion>0)
                {
                    motor.moveFirst("IRPF"+Constantes.getEjercicio());
                    motor.move("IRPF"+Constantes.getEjercicio(),iPosicion);
                }

                motor.setTipoReglaBusqueda(7);
                /**
                 * Generamos la lista con todas las tablas que vamos a
                 * exportar.
                 */
                exp = new TipoDatosAExportar("PATR"+Constantes.getEjercicio(),java.lang.Long.valueOf(sId.get(z)).longValue());
                vExportar.add(exp);
                boe.setCaracterFinalSello('M');
                vEntradas = boe.exporta(vExportar);
                // A null result from exporta makes the whole call return null, and obtenerFicheros
                // returns null too. An exception instead is shown to the user, and the lists
                // gathered so far are returned.
                if( vEntradas==null)
                {
                    return null;
                }

                /**
                 * Se anyaden a la lista de nombres de ficheros los
                 * ficheros que se acaban de exportar.
                 */
                for(int x=0;x<vEntradas.getFicheros().size();x++)
                {
                    lstNomFicheros.add(vEntradas.getFicheros().get(x));
                }

                for(int x=0;x<vEntradas.getFicherosAuxiliares().size();x++)
                {

                    lstNomFicherosAuxiliares.add(vEntradas.getFicherosAuxiliares().get(x));
                }

                // limpiamos para la siguiente tanda.
                vExportar.clear();

            }
        } catch(Exception e) {
            FuncionesUtiles.muestraError(e);

        }
        // The result always has two lists: exported file names first, then auxiliary file names.
        // sacarPDF depends on this order.
        vFicherosEnDisco.add(lstNomFicheros);
        vFicherosEnDisco.add(lstNomFicherosAuxiliares);

        return vFicherosEnDisco;
    }


    /**
     * copiarFichero. Copia el fichero origen en el destino, reintentando
     * cada medio segundo hasta conseguirlo.
     *
     * @param origen fichero origen
     * @param destino fichero destino
     * @param nIntentos no se utiliza
     */
    public static void copiarFichero(String origen, String destino,int nIntentos) {
        try {
            // There is no retry limit. If copyFile keeps returning false the calling thread stays
            // here, and nIntentos is not read.
            while (!FuncionesUtiles.copyFile(origen, destino)) {
                Thread.sleep(500);
            }

        } catch (Exception evii) {
            AEATLogger.getLogger().fatal(evii.toString());
            FuncionesUtiles.muestraError(evii);
        }
    }

    /**
     * Genera el *anagrama* y el *num_justificante*
     *
     * @param motor motor dado
     * @return si ha ido todo bien.
     */
    public static boolean generaNumeroJustificanteyEtc(IMotor motor) {
        try {
            String pieza_obtenida = Constantes.getModelo();
            boolean valor = true;

            // Nothing is generated without NIF1. The justificante number and the reference are
            // requested only when NUMREFERENCIA is exactly "0".
            if (motor.obtenerPartidaString("NIF1").length() > 0) {
                if (motor.obtenerPartidaString("NUMREFERENCIA").equalsIgnoreCase("0")) {
                  valor &= new Boolean(motor.getInterfazParaEjecutarFunciones().
                              ejecutarFuncion("GeneraNumeroJustificanteRenta",
                                              new Object []
                                              { pieza_obtenida, motor.obtenerPartidaString("NIF1"),motor}).
                              toString()).booleanValue();
                  valor &= new Boolean(motor.getInterfazParaEjecutarFunciones().
                              ejecutarFuncion("GeneraReferencia",
                                              new Object []
                                              { pieza_obtenida, motor.obtenerPartidaString("NIF1"),motor}).
                              toString()).booleanValue();
                }
            }

            if (motor.obtenerPartidaString("NIF1").length() > 0) {
                // Establece la partida *ANAGRAMA*
                if ((motor.obtenerPartidaString("NOMBRE1").length() +
                        motor.obtenerPartidaString("APELL1").length() +
                        motor.obtenerPartidaString("APELL2").length() > 2)) {
                    valor &= motor.establecerPartida("ANAGRAMA",
                                                    aeat.anagrama(motor.
                            obtenerPartidaString("NOMBRE1"),
                                                           motor.
                            obtenerPartidaString("APELL1"),
                                                           motor.
                            obtenerPartidaString("APELL2"),
                                                           motor.
                            obtenerPartidaString("NIF1")));
                } // if
            } // if

            return valor;
        } catch (Exception e) {
            FuncionesUtiles.muestraError(e);

            return false;
        } // try-catch
    }

    /**
     * longitudNumeroSinPuntosetc. Cuenta los digitos de la cadena.
     *
     * @param cadena cadena a examinar
     *
     * @return numero de digitos
     */
    public static int longitudNumeroSinPuntosetc(String cadena) {
        int numReal = 0;

        for (int i = 0; i < cadena.length(); i++) {
            try {
                // Only single characters that parse as integers are counted. Example: "1.234,56"
                // gives 6.
                Integer.valueOf(cadena.substring(i, i + 1));
                numReal = numReal + 1;
            } catch (Exception t) {
            }
        }

        return numReal;
    }

    /**
     * Funcion que formatea un numero con longitud 13 y 2 decimales,
     * con 'N' delante si es negativo.
     *
     * @param numero a ser formateado
     *
     * @return numero formateado con la longitud y decimales marcado
     */
    public static String formateaNumero(double numero) {
        String sNegativo = "";
        // new BigDecimal(double) keeps the exact binary value, which is then rounded half-up to 2
        // decimals.
        String cadena = String.valueOf(new BigDecimal(numero).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        int longitudNumero =  13;
        int numDecimales = 2;


        if (cadena.length() == 0) {
            cadena = FuncionesUtiles.rellena(cadena, '0', longitudNumero);
        }

        // Negatives drop '-' and get "N" in front. Positives with fewer than 13 digits get "0".
        // Example: 123.456 becomes "0000000012346", and -5 becomes "N000000000500".
        if (cadena.charAt(0) == '-') {
            cadena = cadena.substring(1);
            sNegativo = "N";
        } else {
                        if (longitudNumeroSinPuntosetc(cadena) < longitudNumero)
            {
                sNegativo = "0";
            }
        }

        cadena = formateaNumero(cadena, longitudNumero - 1, numDecimales);

        cadena = sNegativo + cadena;

        return cadena;
    }

    /**
     * Formatea un numero para ajustarlo a la longitud sin tener en cuenta
     * numeros operadores (+ y -)
     *
     * @param numero Numero sin formatear
     * @param longitudCampo Longitud del campo
     * @param decimales decimales del campo
     *
     * @return Numero formateado con los datos pasados
     */
    public static String formateaNumero(String numero, int longitudCampo,
                                        int decimales) {
        try {
        String resultado = "";
        String parteEntera = "";
        String parteDecimal = "";

        int decimalIndex = numero.indexOf('.');

        // A '.' in the first position is not taken as a decimal point. Extra decimals are cut off,
        // not rounded.
        if (decimalIndex > 0) {
            parteEntera = numero.substring(0, decimalIndex);
            parteDecimal = numero.substring(decimalIndex + 1);

            if (parteDecimal.length() > decimales) {
                parteDecimal = parteDecimal.substring(0, decimales);
            }
        } else {
            parteEntera = numero;
        }

        // The integer part is zero-padded to longitudCampo - decimales, with no decimal point in
        // the output. Example: "123.4" with 17 and 2 gives "00000000000012340".
        for (int i = 0;
                 i < (longitudCampo - decimales - parteEntera.length());
                 resultado += "0", i++) {
            ;
        }

        resultado += parteEntera;

        if (decimales > 0) {
            resultado += parteDecimal;

            for (int i = 0; i < (decimales - parteDecimal.length());
                     resultado += "0", i++) {
                ;
            }
        }
        return resultado;
        } catch (Exception e) {
            // Any failure shows the error and returns "", which breaks fixed widths for callers.
            FuncionesUtiles.muestraError(e);
            return "";
        }
    }

    public void setCanceloImpresion(boolean canceloImpresion) {
        this.canceloImpresion = canceloImpresion;
    }

    public boolean isCanceloImpresion() {
        return canceloImpresion;
    }

    public void setListaDeHojasQueNoVienenEnElFichero(List<String> listaDeHojasQueNoVienenEnElFichero) {
        this.listaDeHojasQueNoVienenEnElFichero = listaDeHojasQueNoVienenEnElFichero;
    }

    public List<String> getListaDeHojasQueNoVienenEnElFichero() {
        return listaDeHojasQueNoVienenEnElFichero;
    }

    public static void setVersionLogicaDeNegocio(String versionLogicaDeNegocio) {
        Pdf714.versionLogicaDeNegocio = versionLogicaDeNegocio;
    }

    public static String getVersionLogicaDeNegocio() {
        return versionLogicaDeNegocio;
    }

    public static void setGeneraAnagramaCY(boolean generaAnagramaCY) {
        Pdf714.generaAnagramaCY = generaAnagramaCY;
    }

    public static boolean isGeneraAnagramaCY() {
        return generaAnagramaCY;
    }

    public static void setNumeroRegistrosVector(List<tipoRegistroNumeroPaginas> numeroRegistrosVector) {
        Pdf714.numeroRegistrosVector = numeroRegistrosVector;
    }

    public static List<tipoRegistroNumeroPaginas> getNumeroRegistrosVector() {
        return numeroRegistrosVector;
    }

    public static void setListadoPaginasObligatorias(List<String> listadoPaginasObligatorias) {
        Pdf714.listadoPaginasObligatorias = listadoPaginasObligatorias;
    }

    public static List<String> getListadoPaginasObligatorias() {
        return listadoPaginasObligatorias;
    }

    static void setListadoPaginasConComplementarias(List<String> listadoPaginasConComplementarias) {
        Pdf714.listadoPaginasConComplementarias = listadoPaginasConComplementarias;
    }

    static List<String> getListadoPaginasConComplementarias() {
        return listadoPaginasConComplementarias;
    }

    static void setVector(String vector) {
        Pdf714.vector = vector;
    }

    static String getVector() {
        return vector;
    }

    static void setsDiscriminante(String sDiscriminante) {
        Pdf714.sDiscriminante = sDiscriminante;
    }

    static String getsDiscriminante() {
        return sDiscriminante;
    }

    protected void setGestorErroresPdf(PdfErrores gestorErroresPdf) {
        this.gestorErroresPdf = gestorErroresPdf;
    }

    protected PdfErrores getGestorErroresPdf() {
        return gestorErroresPdf;
    }

    protected void setFile(File file) {
        this.file = file;
    }

    protected File getFile() {
        return file;
    }

    protected void setMi(JMotorImpresion mi) {
        this.mi = mi;
    }

    protected JMotorImpresion getMi() {
        return mi;
    }

    public static void setImprimirPeseAQueTengaErrores(boolean imprimirPeseAQueTengaErrores) {
        Pdf714.imprimirPeseAQueTengaErrores = imprimirPeseAQueTengaErrores;
    }

    public static boolean isImprimirPeseAQueTengaErrores() {
        return imprimirPeseAQueTengaErrores;
    }

    protected void setMotorParaImpresion(IMotor motorParaImpresion) {
        this.motorParaImpresion = motorParaImpresion;
    }

    public IMotor getMotorParaImpresion() {
        return motorParaImpresion;
    }


    protected void setgBoe(GestorTraduccionesBOE gBoe) {
        this.gBoe = gBoe;
    }

    protected GestorTraduccionesBOE getgBoe() {
        return gBoe;
    }

    void setDebugSacarTodosLosRegistros(boolean debugSacarTodosLosRegistros) {
        this.debugSacarTodosLosRegistros = debugSacarTodosLosRegistros;
    }

    boolean isDebugSacarTodosLosRegistros() {
        // The warning is shown on every call while the flag is on, not only once.
        if (debugSacarTodosLosRegistros) {
            FuncionesUtiles.muestraError("CUIDADO QUE ESTA ACTIVADO EL FLAG DebugSacarTodosLosRegistros NO DEBE HACERSE VERSION CON EL PUESTO!!!");
        }
        return debugSacarTodosLosRegistros;
    }

    /** Numero de pagina y sus ocurrencias. */
    class tipoRegistroNumeroPaginas {
        /** numeroPagina.  **/
        private String numeroPagina;

		/** ocurrencias.  **/
        private String ocurrencias = "00";

		/**
	     * Constructor de la clase.
	     *
	     * @param numeroPagina Pagina del Vector.
	     **/
        public tipoRegistroNumeroPaginas(String numeroPagina) {
            setNumeroPagina(numeroPagina);
        }

		/**
	     * Constructor de la clase.
	     *
	     * @param numeroPagina Pagina del Vector.
	     * @param ocurrencias ocurrencias de la pagina.
	     **/
        public tipoRegistroNumeroPaginas(String numeroPagina, String ocurrencias) {
            setNumeroPagina(numeroPagina);
            this.ocurrencias = ocurrencias;
        }

		/**
         *  Establece la Pagina 'numeroPagina'.
         *
         * @param numeroPagina Pagina del Vector.
         */
        public void setNumeroPagina(String numeroPagina) {
            this.numeroPagina = numeroPagina;
        }

		/**
	     *  Obtiene el valor de 'numeroPagina'.
	     *
	     * @return Numero de la Pagina del Vector.
	     */
        public String getNumeroPagina() {
            return numeroPagina;
        }

        /**
	     * Asigna un valor a ocurrencias.
	     *
	     * @param ocurrencias Numero de veces que aparece una determinada Pagina.
	     */
        public void setOcurrencias(String ocurrencias) {
            this.ocurrencias = ocurrencias;
        }

		/**
	     * Obtiene el numero de ocurrencias de la pagina.
	     *
	     * @return la cuenta total de ocurrencias.
	     */
        public String getOcurrencias() {
            return ocurrencias;
        }

		/**
	     * toString.
	     *
	     * @return toString.
	     **/
        @Override
        public String toString() {
            return "Registro = " + getNumeroPagina() + " Ocurrencias = " + getOcurrencias();
        }


    }// Fin de la clase interna 'tipoRegistroNumeroPaginas'

}// finClase
