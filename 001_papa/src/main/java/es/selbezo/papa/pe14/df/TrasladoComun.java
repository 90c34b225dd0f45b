/*
 * Copies rows of taxpayer data obtained elsewhere into fields and table records of a rules engine
 * (IMotor). Property rows go into three property tables and their totals are recomputed; a T01 row
 * fills one field; identification data, a home address and a foreign contact address fill their
 * own fields. setMotor must be called first, since every transfer reaches the engine through
 * getMotor(). setFDF must be called before the DI, DOM and DEX transfers, which format dates,
 * provinces and countries through it. Each transfer catches its own exceptions and turns the
 * launch mode (1 or 2) into a status code through trasOK or errorCatch.
 */
package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonio;

/**
 * Keeps no state between transfers: each ejecutaTraslado call works only through the engine set by
 * setMotor and, for DI, DOM and DEX, the helper set by setFDF.
 */
public class TrasladoComun {

    /**
     * Used for date formatting, province names and country lookup; a transfer that reaches it
     * while it is unset throws inside its try block and ends in errorCatch.
     */
    private FuncionesDF fDF = null;
    /**
     * Filled by setMotor from the engine's model-function interface.
     */
    private FuncionesPatrimonio fp = null;

    // constantes
    // receptores
    public final static int TRAS_SIN_TERMINAR = -9;
    /**
     * Returned by trasOK and errorCatch when the launch mode is neither 1 nor 2.
     */
    public final static int TRAS_ERROR_DESCONOCIDO = -99;
    // modo lanzamiento
    public final static int TRAS_OK_MANUAL = 0;
    public final static int TRAS_OK_INVISIBLE = 1;
    /**
     * Returned only by ejecutaTrasladoTI, in place of TRAS_OK_INVISIBLE.
     */
    public final static int TRAS_OK_INVISIBLE_T01 = 11;
    public final static int TRAS_ERROR_MANUAL = - 1;
    public final static int TRAS_ERROR_INVISIBLE = - 2;

    // MOTOR
    private IMotor motor = null;
    /**
     * Built lazily by getDFinicio with the current engine; setInicio can supply one beforehand.
     */
    private JDlgDFInicio miInicio = null;

    /**********************************************************************************************/
    public void setMotor(IMotor unMotor){
    motor = unMotor;
    // Reads from the engine just stored, so a null argument throws here and fp is left unchanged.
    fp = (FuncionesPatrimonio) getMotor().getInterfazParaEjecutarFuncionesDelModelo();
    }
    private IMotor getMotor(){
    return motor;
    }
    public void setFDF(FuncionesDF unFDF){
    fDF = unFDF;
    }
    public void setInicio(JDlgDFInicio unInicio){
    miInicio = unInicio;
    }
    /**
     * Returns the cached dialog, building it on first use from the current engine and false; if
     * building throws, the error is printed and null is returned, and miInicio stays unset so the
     * next call tries again.
     */
    public JDlgDFInicio getDFinicio(){
    JDlgDFInicio devolver = null;
    try{
	    if(miInicio == null){
		setInicio(new JDlgDFInicio(getMotor(),false));
	    }
	    devolver = miInicio;
    }catch (Exception e){
	e.printStackTrace();
	System.out.println("Error recuperando instancia de JDlgDFInicio. Se devuelve null");
    }
    return devolver;
    }

    /**********************************************************************************************/
    /**
     * m&eacute;todo para traslado de un UR
     * @param datos datos del UR
     * @param seleccionados indica si se trasladar&aacute; o no
     * @param tipoTraslado tipo de traslado (muestra dialogo o no)
     * @param infoCatastral informacion adicional obtenida ralizando busquedas previas en Sede
     * Catastral
     */
    public int ejecutaTrasladoUR(String[][] datos, Boolean[] seleccionados, int tipoTraslado, String[][] infoCatastral){
	// esta tabla tiene el mismo formato en las posiciones que trata que el obj DF_UR
	// columnas que hemos incluido despues las recogemos hacia el final
	//
	// creo solo referencias y sustituyo tambien nombre y direccion con espacio para meter
	// en tablas de motor
	int devolver = TRAS_SIN_TERMINAR;
	// The flags are recomputed for each selected row. esSIT is tested before the key prefix, so a
	// row whose colHab is "Sí" goes to A1 even when its key starts with UR or RU.
	boolean esSIT = false, esRU = false, esUR = false;
	String RC = "";
	// de la tabla devuelta por la sede catastral, obtenemos en la posicion 2 el total
	// y en la posicion 3 el numero de inmuebles para esa RC
	int colTipo = 2, colNum = 3, colNombre = 4, colDireccion = 5,
	colClave = 9, colSit = 18, colHab = 19, colTipoUR = 20, colDecla = 22, colCatas = 23;
	String situacion = "";
	String claveSit = "", tipoUR = "";
	Double valorCat, valorDec;
	Double valTotalUR = 0.0, valTotalSIT = 0.0, valTotalRU = 0.0;
	String situacionOK = "", condicion = "";
	String tablaA1 = "A1INMUEBLES/DATO";
	String tablaA2 = "A2INMUEBLES/DATO";
	String tablaB = "BINMUEBLES/DATO";

	try{
            // datos, seleccionados and infoCatastral are read with the same index, so the last two
            // need at least as many rows as datos. A shorter array or a null flag throws, and the
            // method returns errorCatch; records already added for earlier rows stay in the
            // engine.
            for(int i = 0; i < datos.length; i++){
                if (seleccionados[i]){
                    String[] lineaDatos = datos[i];
                    // Compares, ignoring case, with "S" followed by char 237 (í).
                    esSIT = (lineaDatos[colHab].equalsIgnoreCase("S"+(char)237));
                    esUR = (lineaDatos[colClave].startsWith("UR"));
                    esRU = (lineaDatos[colClave].startsWith("RU"));
                    // Column 5 of infoCatastral holds the condition code and column 0 the
                    // cadastral reference.
                    condicion = infoCatastral[i][5];
                    RC = infoCatastral[i][0];
                    // colNum and colDireccion must be at least 15 characters long or substring
                    // throws. Example: type "CL", a 15-character number, name "ALDEA" and a
                    // 15-character address build 2+1+15+1+5+1+15 = 40 characters.
                    situacion = lineaDatos[colTipo] + " " +
                        lineaDatos[colNum].substring(0, 15) + " " + lineaDatos[colNombre].trim() +
                        " " + lineaDatos[colDireccion].substring(0, 15);
                    // The 40-character example is cut to 33, keeping only the first 8 characters
                    // of the address part.
                    if (situacion.length() > 33) situacion = situacion.substring(0, 33);

                    // Keeps the first character only, and only for UR rows; the other branches
                    // never read tipoUR.
                    if (esUR) tipoUR = lineaDatos[colTipoUR].substring(0, 1);
                    claveSit = lineaDatos[colSit];
                    // A value that Double.parseDouble rejects throws: this row and every later one
                    // are skipped, the totals are not recomputed, and errorCatch decides the
                    // result.
                    valorDec = Double.parseDouble(lineaDatos[colDecla]);
                    valorCat = Double.parseDouble(lineaDatos[colCatas]);


                    if (esSIT){
                        // situaciones normales

                        getMotor().anniadirRegistro(tablaA1);
                        // Only PR and US set the A1 class fields (to P and M); any other condition
                        // leaves them untouched.
                        if ("PR".equals(condicion))
                        {
                            getMotor().partidaModificada("A1CLDLG", "P");
                            getMotor().partidaModificada("A1CL", "P");
                        }
                        else if ("US".equals(condicion))
                        {
                            getMotor().partidaModificada("A1CLDLG", "M");
                            getMotor().partidaModificada("A1CL", "M");
                        }
                        getMotor().partidaModificada("A1CLSITDLG", claveSit);
                        getMotor().establecerPartida("A1RCDLG", RC);
                        getMotor().establecerPartida("A1RC", RC);
                        getMotor().partidaModificada("A1SITDLG", situacion); // DLG
                        getMotor().partidaModificada("A1SIT", situacion);
                        // A1VALDLG first gets the declared value. The branch below replaces it
                        // with the cadastral value when that is positive, else with the declared
                        // value when that is positive. Example: cadastral 0.0 and declared 1500.0
                        // put 1500.0 in A1VAL and A1VALDLG; if both are zero, A1VAL is never set.
                        getMotor().partidaModificada("A1VALDLG", valorDec); // DLG
                        // inicialmente ponemos valor declarado, si tiene valor catastral
                        // este valor se reemplazara
                        if (valorCat > 0) {
                            getMotor().partidaModificada("A1VAL", valorCat);
                            getMotor().partidaModificada("A1VALDLG", valorCat);
                        } else {
                            if (valorDec > 0)
                            {
                                getMotor().partidaModificada("A1VAL", valorDec);
                                getMotor().partidaModificada("A1VALDLG", valorDec);
                            }
                        }
                    } else {
                        // A row that is not SIT and whose key starts with neither UR nor RU adds
                        // no record.
                        if (esUR){
                            // situaciones urbanas
                            getMotor().anniadirRegistro(tablaA2);
                            // A2 and B map PR to P and NP to N, whereas A1 maps US to M.
                            if ("PR".equals(condicion))
                            {
                                getMotor().partidaModificada("A2CLDLG", "P");
                                getMotor().partidaModificada("A2CL", "P");
                            }
                            else if ("NP".equals(condicion))
                            {
                                getMotor().partidaModificada("A2CLDLG", "N");
                                getMotor().partidaModificada("A2CL", "N");
                            }
                            getMotor().partidaModificada("A2TIPDLG", tipoUR);
                            getMotor().partidaModificada("A2TIP", tipoUR);
                            getMotor().partidaModificada("A2CLSITDLG", claveSit);
                            getMotor().establecerPartida("A2RCDLG", RC);
                            getMotor().establecerPartida("A2RC", RC);
                            getMotor().partidaModificada("A2SITDLG", situacion);
                            getMotor().partidaModificada("A2SIT", situacion);
                            // Same choice as A1, but A2VALDLG gets no declared value beforehand,
                            // so with both values zero neither A2 field is set.
                            if (valorCat > 0) {
                                getMotor().partidaModificada("A2VAL", valorCat);
                                getMotor().partidaModificada("A2VALDLG", valorCat);
                            } else {
                                if (valorDec > 0){
                                    getMotor().partidaModificada("A2VAL", valorDec);
                                    getMotor().partidaModificada("A2VALDLG", valorDec);
                                }
                            }
                        } else if (esRU) {
                            // situaciones rurales
                            getMotor().anniadirRegistro(tablaB);
                            if ("PR".equals(condicion))
                            {
                                getMotor().partidaModificada("BCLDLG", "P");
                                getMotor().partidaModificada("BCL", "P");
                            }
                            else if ("NP".equals(condicion))
                            {
                                getMotor().partidaModificada("BCLDLG", "N");
                                getMotor().partidaModificada("BCL", "N");
                            }
                            getMotor().partidaModificada("BCLSITDLG", claveSit);
                            getMotor().establecerPartida("BRCDLG", RC);
                            getMotor().establecerPartida("BRC", RC);
                            getMotor().partidaModificada("BSITDLG", situacion);
                            getMotor().partidaModificada("BSIT", situacion);
                            if (valorCat > 0) {
                                getMotor().partidaModificada("BVAL", valorCat);
                                getMotor().partidaModificada("BVALDLG", valorCat);
                            } else {
                                if (valorDec > 0){
                                    getMotor().partidaModificada("BVAL", valorDec);
                                    getMotor().partidaModificada("BVALDLG", valorDec);
                                }
                            }
                        }
                    }
                }
            }

            // calculo totales de A1 A2 B
            CalculosPatrimonio cal = new CalculosPatrimonio(getMotor());

            // Each total is computed over the whole table, including records that were there
            // before this call, into TA1, TA2 and BNR, with calculaLiquidacion after each one.
            // These steps run even when no row was selected.
            cal.calculaTotalTabla("A1INMUEBLES/DATO", "A1VAL", "TA1");
            cal.calculaLiquidacion();

            cal.calculaTotalTabla("A2INMUEBLES/DATO", "A2VAL", "TA2");
            cal.calculaLiquidacion();

            cal.calculaTotalTabla("BINMUEBLES/DATO", "BVAL", "BNR");

            cal.calculaLiquidacion();

            // Reached only when every selected row was written without an exception.
            devolver = trasOK(tipoTraslado);

        } catch (Exception e){
            e.printStackTrace();
            devolver = errorCatch(tipoTraslado);
        }
	return devolver;
    }

    /**
     * m&eacute;todo para traslado de un T01
     * @param datos la informaci&oacute;n a trasladar
     * @param tipoTraslado visual o invisible
     */
    public void ejecutaTrasladoT01(String[] datos, int tipoTraslado){
	// Copies position 9 of the row into C1. Nothing is caught here, so a row shorter than ten
	// entries throws to the caller; ejecutaTrasladoTI turns that into errorCatch.
	int posNum = 9;

	String num = "";
	num = datos[posNum];
	getMotor().partidaModificada("C1", num);

    }



    /**
     * m&eacute;todo para traslado de un TI
     * @param datos la informaci&oacute;n a trasladar
     * @param seleccionados fila seleccionada y trasladada
     * @param tipoTraslado visual o invisible
     */
    public int ejecutaTrasladoTI(String[][] datos, Boolean[] seleccionados, int tipoTraslado){
	// Stays TRAS_SIN_TERMINAR when no row is selected.
	int devolver = TRAS_SIN_TERMINAR;
	int posTipo = 1;
	String num = "";
	try {
            int i = 0;
            while (i < datos.length)
            {

                // The type column is read before the selection check, so every row, selected or
                // not, needs a column 1.
                num = datos[i][posTipo];
                if (seleccionados[i]){
                    // si es T01, transmitimos directamente al motor; el resto (T02, T05, etc) no se traslada
                    if (num.equalsIgnoreCase("T01"))
                    {
                        ejecutaTrasladoT01(datos[i], tipoTraslado);

                    }
                    // Overwritten on each selected row, so the result reflects the last one.
                    devolver = trasOK(tipoTraslado);
		    // si es el que recoje el TI01, directamente al modelo
		    if (devolver == TRAS_OK_INVISIBLE){
			devolver = TRAS_OK_INVISIBLE_T01;
		    }

		}
                i+=1;
            }
        }
	catch (Exception e)
	{
            e.printStackTrace();
            devolver = errorCatch(tipoTraslado);
	}

	return devolver;
    }

    /**
     * m&eacute;todo para traslado de un DI
     * @param unDI datos del DI
     * @param tipoTraslado tipo de traslado (muestra di&aacute;logo o no)
     */
    public int ejecutaTrasladoDI(String[][] unDI, int tipoTraslado){
	int devolver = TRAS_SIN_TERMINAR;
	// Only the first row is read. This access sits before the try, so an empty unDI throws to the
	// caller instead of yielding errorCatch.
	String[] datos = unDI[0];
	// 0 NIF
	// 1 notario
	// 2 num protocolo
	// 3 fecha inicio poder o representacion legal
	// 4 fecha final poder o representacion legal
	// 5 nombre
	// 6 apellido 1
	// 7 apellido 2
	int posNIF = 0, posNotario = 1, posProt = 2, posFIni = 3,
	posFFin = 4, posNombre = 5, posApe1 = 6, posApe2 = 7;

	String unNIF = "", unNot = "", unProt = "", unaFIni = "",
	unaFFin = "", unNom = "", unApe1 = "", unApe2 = "";

	try {
            // The NIF is taken untrimmed, while the other fields are trimmed.
            unNIF = datos[posNIF];
            unNot = datos[posNotario].trim();
            unProt = datos[posProt].trim();
            // Both dates go through fDF.formateaFecha, so an unset fDF ends in errorCatch before
            // any field is written.
            unaFIni = fDF.formateaFecha(datos[posFIni].trim());
            unaFFin = fDF.formateaFecha(datos[posFFin].trim());
            unNom = datos[posNombre].trim();
            // The name and both surnames are cut to 15 characters: a 20-character surname keeps
            // its first 15.
            if (unNom.length() > 15) unNom = unNom.substring(0, 15);
            unApe1 = datos[posApe1].trim();
            if (unApe1.length() > 15) unApe1 = unApe1.substring(0, 15);
            unApe2 = datos[posApe2].trim();
            if (unApe2.length() > 15) unApe2 = unApe2.substring(0, 15);

            // Only non-empty values are written, to NIF1, NOMBRE1, APELL1 and APELL2.
            if ((unNIF != null) && (unNIF.length() > 0)) getMotor().partidaModificada("NIF1", unNIF);
            if ((unNot != null) && (unNot.length() > 0)) { }
            if ((unProt != null) && (unProt.length() > 0)) { }
            if ((unaFIni != null) && (unaFIni.length() > 0)) { }
            if ((unaFFin != null) && (unaFFin.length() > 0)) { }
            if ((unNom != null) && (unNom.length() > 0)) getMotor().partidaModificada("NOMBRE1", unNom);
            if ((unApe1 != null) && (unApe1.length() > 0)) getMotor().partidaModificada("APELL1", unApe1);
            if ((unApe2 != null) && (unApe2.length() > 0)) getMotor().partidaModificada("APELL2", unApe2);
            devolver = trasOK(tipoTraslado);

        }
	catch (Exception e)
	{
            e.printStackTrace();
            devolver = errorCatch(tipoTraslado);
	}

	return devolver;
    }

    /**
     * m&eacute;todo para traslado de un DOM
     * @param unDom datos del DOM
     * @param seleccionados #Boolean[#] tabla con el valor de cada campo recogido del
     * objeto de los eleg&iacute;bles
     * @param tipoTraslado #int[#] modo de traslado
     */
    public int ejecutaTrasladoDOM(String[][] unDom, Boolean[] seleccionados, int tipoTraslado)
    {
	int devolver = TRAS_SIN_TERMINAR;
	String nombre = "_DatosVivienda";
	// Only the first row is read, and outside the try, so an empty unDom throws to the caller.
	String[] datos = unDom[0];
	// # campo
	// 0 INE
	// 1 codigo CP
	// 2 nombre pais
	// 3 nombre calle
	// 4 nombre via publica
	// 5 codigo tipo via
	// 6 desc tipo via
	// 7 codigo tipo num
	// 8 numero
	// 9 calificacion del numero
	// 10 bloque
	// 11 portal
	// 12 escalera
	// 13 planta
	// 14 puerta
	// 15 comp datos direc
	// 16 poblacion
	// 17 codigo postal
	// 18 codigo INE municipio
	// 19 nombre municipio
	// 20 codigo provincia
	// 21 nombre provincia
	// 22 sin uso
	// 23 telefono
	// 24 tel movil
	// 25 fax
	// 26 e-mail
	// 27 apartado de correos
	int posCalle = 3, posVia = 5, posTipoNum = 7, posNum = 8, posCalNum = 9,
	posBloque = 10, posPortal = 11, posEsc = 12, posPlanta = 13, posPuerta = 14,
	posCompDom = 15, posPob = 16, posCP = 17, posMun = 19, posProv = 21,
	posTel = 23, posTelMov = 24, posFax = 25;

	String dCalle = "", dVia = "", dTipoNum = "", dNumero = "", dCalifNum = "",
	dBloque = "", dPortal = "", dEscalera = "", dPlanta = "", dPuerta = "",
	dCompDom = "", dPob = "", dCP = "", dCodMun = "", dNomProv = "",
	dTel = "", dTelMov = "", dFax = "";

	try {
            // Only the first flag is checked; when it is false nothing is written and
            // TRAS_SIN_TERMINAR is returned.
            if(seleccionados[0]){
                // The street name is kept untrimmed, unlike the other fields.
                dCalle =  datos[posCalle];
                dVia =  datos[posVia].trim();
                dTipoNum = datos[posTipoNum].trim();
                dNumero = datos[posNum].trim();
                dCalifNum = datos[posCalNum].trim();
                dBloque = datos[posBloque].trim();
                dPortal = datos[posPortal].trim();
                dEscalera = datos[posEsc].trim();
                dPlanta = datos[posPlanta].trim();
                dPuerta = datos[posPuerta].trim();
                dCompDom = datos[posCompDom].trim();
                dPob = datos[posPob].trim();
                dCP = datos[posCP].trim();
                dCodMun = datos[posMun].trim();
                dNomProv = datos[posProv].trim();
                dTel = datos[posTel].trim();
                dTelMov = datos[posTelMov].trim();
                dFax = datos[posFax].trim();

                // NAC is set and a _DatosVivienda record is added before any address field, so
                // both stay in place even if a later field throws.
                getMotor().establecerPartida("NAC", "true");
                getMotor().anniadirRegistro(nombre);
                // enviar datos

                if ((dCalle != null) && (dCalle.length() > 0)) {
                    getMotor().establecerPartida("CALLEDLG", dCalle);
                    getMotor().establecerPartida("CALLE", dCalle);
                }
                if ((dVia != null) && (dVia.length() > 0)) {
                    // replaceAll takes a regular expression; º has no special meaning there, so
                    // each º becomes a space.
                    String viaSTd = dVia.replaceAll("º", " ");
                    getMotor().establecerPartida("ZVIAPDLG", viaSTd);
                    getMotor().establecerPartida("ZVIAP", viaSTd);
                }
                if ((dTipoNum != null) && (dTipoNum.length() > 0)) {
                    getMotor().partidaModificada("ZTIPNUMDLG", dTipoNum);
                    getMotor().partidaModificada("ZTIPNUM", dTipoNum);
                }
                // The number is skipped when the number type is S/N, even if a number is present.
                if ((dNumero != null) && (dNumero.length() > 0) && (!"S/N".equals(dTipoNum))) {
                    getMotor().establecerPartida("ZNUMDLG", dNumero);
                    getMotor().establecerPartida("ZNUM", dNumero);
                }
                if ((dCalifNum != null) && (dCalifNum.length() > 0)) {
                    getMotor().establecerPartida("ZCALNUMDLG", dCalifNum);
                    getMotor().establecerPartida("ZCALNUM", dCalifNum);
                }
                if ((dBloque != null) && (dBloque.length() > 0)) {
                    getMotor().establecerPartida("ZBLOQUEDLG", dBloque);
                    getMotor().establecerPartida("ZBLOQUE", dBloque);
                }
                if ((dPortal != null) && (dPortal.length() > 0)) {
                    getMotor().establecerPartida("ZPORTDLG", dPortal);
                    getMotor().establecerPartida("ZPORT", dPortal);
                }
                if ((dEscalera != null) && (dEscalera.length() > 0)) {
                    getMotor().establecerPartida("ZESDLG", dEscalera);
                    getMotor().establecerPartida("ZES", dEscalera);
                }
                if ((dPlanta != null) && (dPlanta.length() > 0)) {
                    getMotor().establecerPartida("ZPIDLG", dPlanta);
                    getMotor().establecerPartida("ZPI", dPlanta);
                }
                if ((dPuerta != null) && (dPuerta.length() > 0)) {
                    getMotor().establecerPartida("ZPRTDLG", dPuerta);
                    getMotor().establecerPartida("ZPRT", dPuerta);
                }
                if ((dCompDom != null) && (dCompDom.length() > 0)) {
                    getMotor().establecerPartida("ZCOMPDOMDLG", dCompDom);
                    getMotor().establecerPartida("ZCOMPDOM", dCompDom);
                }
                if ((dPob != null) && (dPob.length() > 0)) {
                    getMotor().establecerPartida("ZPOBLADLG", dPob);
                    getMotor().establecerPartida("ZPOBLA", dPob);
                }
                if ((dCodMun != null) && (dCodMun.length() > 0)) {
                    getMotor().establecerPartida("ZMUNIDLG", dCodMun);
                    getMotor().establecerPartida("ZMUNI", dCodMun);
                }
                if ((dNomProv != null) && (dNomProv.length() > 0)) {
                    // The province name goes through fDF before it is stored, so both province
                    // fields get the returned form.
                    String provOK = fDF.dameProvinciaNombreOK(dNomProv);
                    getMotor().establecerPartida("ZPROVDLG", provOK);
                    getMotor().establecerPartida("ZPROV", provOK);
                }
                if ((dCP != null) && (dCP.length() > 0)) {
                    getMotor().establecerPartida("ZCODPDLG", dCP);
                    getMotor().establecerPartida("ZCODP", dCP);
                }
                if ((dTel != null) && (dTel.length() > 0)) {
                    // The phone, mobile and fax numbers are parsed as long. A parsed value loses
                    // leading zeros ("0612" becomes 612). A value with spaces or letters throws
                    // NumberFormatException, and the method returns errorCatch with the earlier
                    // fields already written.
                    long unTel = Long.valueOf(dTel);
                    getMotor().establecerPartida("ZTELEDLG", unTel);
                    getMotor().establecerPartida("ZTELE", unTel);
                }
                if ((dTelMov != null) && (dTelMov.length() > 0)) {
                    long unTel = Long.valueOf(dTelMov);
                    getMotor().partidaModificada("ZTELEMDLG", unTel);
                    getMotor().partidaModificada("ZTELEM", unTel);
                }
                if ((dFax != null) && (dFax.length() > 0)) {
                    long unFax = Long.valueOf(dFax);
                    getMotor().establecerPartida("ZFAXDLG", unFax);
                    getMotor().establecerPartida("ZFAX", unFax);
                }
                devolver = trasOK(tipoTraslado);
            }
        }
	catch (Exception e)
	{
            e.printStackTrace();
            devolver = errorCatch(tipoTraslado);
	}

	return devolver;
    }

    /**
     * m&eacute;todo para traslado de un direcci&oacute;n de
     * contacto en el extranjero
     * si es true y no hay nada seleccionado no hay traslado
     * de direcci&oacute;n en el extranjero.
     * @param datosAux datos del DEX
     * @param seleccionados seleccionados #boolean[#] tabla con el indicador de selecci&oacute;n
     * @param tipoTraslado tipo de traslado (muestra di&aacute;logo o no)
     */
    public int ejecutaTrasladoDEX(String[][] datosAux, Boolean[] seleccionados, int tipoTraslado) {
        int devolver = TRAS_SIN_TERMINAR;
        try {
            // Nothing happens unless the first flag is true; EXT is set before any field is read.
            if (seleccionados[0]) {
                getMotor().establecerPartida("EXT", "true");
                // Read inside the try, so an empty datosAux yields errorCatch, unlike in DI and
                // DOM.
                String[] datos = datosAux[0];
                // # campo
                // 0 INE
                // 1 codigo CP
                // 2 nombre pais
                // 3 direccion-1
                // 4 direccion-2
                // 5 poblacion
                // 6 e-mail
                // 7 codigo postal
                // 8 provincia
                // 9 código de país
                // 10 código de país ISO
                // 11 númerol de teléfono
                // 12 telefono movil
                // 13 número de fax
                int posDir1 = 3, posDir2 = 4, posPoblacion = 5,
                        posEmail = 6, posCodPostal = 7, posProvincia = 8,
                        posISO = 10, posTlf = 11, posTlfMovil = 12, posFax = 13;

                String dir1 = "", dir2 = "", poblacion = "",
                        email = "", cp = "", pais = "", codCPaisISO = "", nomProv = "",
                        telefono = "", movil = "", fax = "";

                dir1 = datos[posDir1].trim();
                dir2 = datos[posDir2].trim();
                poblacion = datos[posPoblacion].trim();
                email = datos[posEmail].trim();
                cp = datos[posCodPostal].trim();
                nomProv = datos[posProvincia].trim();
                // Filled only from the ISO code below; column 2 is never read.
                pais = "";
                // The ISO code is not trimmed, so surrounding spaces are passed on to
                // getPaisByCode and stored as they are.
                codCPaisISO = datos[posISO];
                telefono = datos[posTlf].trim();
                movil = datos[posTlfMovil].trim();
                fax = datos[posFax].trim();

                // enviar datos
                if ((dir1 != null) && (dir1.length() > 0)) {
                    String dir1STd = dir1.replaceAll("º", " ");
                    getMotor().establecerPartida("ZDOM1EDLG", dir1STd);
                    getMotor().establecerPartida("ZDOM1E", dir1STd);
                }
                if ((dir2 != null) && (dir2.length() > 0)) {
                    String dir2STd = dir2.replaceAll("º", " ");
                    getMotor().establecerPartida("ZDOM2EDLG", dir2STd);
                    getMotor().establecerPartida("ZDOM2E", dir2STd);
                }
                if ((poblacion != null) && (poblacion.length() > 0)) {
                    getMotor().establecerPartida("ZPOBLAEDLG", poblacion);
                    getMotor().establecerPartida("ZPOBLAE", poblacion);
                }
                if ((email != null) && (email.length() > 0)) {
                    getMotor().establecerPartida("ZEMAILEDLG", email);
                    getMotor().establecerPartida("ZEMAILE", email);
                }
                if ((cp != null) && (cp.length() > 0)) {
                    getMotor().establecerPartida("ZCODPEDLG", cp);
                    getMotor().establecerPartida("ZCODPE", cp);
                }
                if ((nomProv != null) && (nomProv.length() > 0)) {
                    getMotor().establecerPartida("ZPROVEDLG", nomProv);
                    getMotor().establecerPartida("ZPROVE", nomProv);
                }
                // existe código iso y país en el excel
                if ((codCPaisISO != null) && (codCPaisISO.length() > 0)) {
                    // The lookup result loses its first four characters, then is trimmed and
                    // upper-cased. A non-empty result shorter than four characters throws
                    // StringIndexOutOfBoundsException, which ends in errorCatch.
                    pais = fDF.getPaisByCode(codCPaisISO);
                    if(pais!=null && pais.length()>0){
                        pais = pais.substring(4);
                        pais = pais.trim();
                        pais = pais.toUpperCase();
                        getMotor().establecerPartida("ZPAISEDLG", pais);
                        getMotor().partidaModificada("ZPAISEDLG", pais);
                        // ZPAISEDLG gets the full name and ZPAISE at most 30 characters: a
                        // 34-character name keeps only its first 30 in ZPAISE.
                        if (pais.length() > 30) {
                            pais = pais.substring(0, 30);
                        }
                        getMotor().establecerPartida("ZPAISE", pais);
                    }
                    // The ISO code is stored even when the lookup found no country name.
                    getMotor().establecerPartida("ZCPREDLG", codCPaisISO);
                    getMotor().establecerPartida("ZCPRE", codCPaisISO);
                }
                if ((telefono != null) && (telefono.length() > 0)) {
                    long unTel = Long.valueOf(telefono);
                    getMotor().establecerPartida("ZTELEEDLG", unTel);
                    getMotor().establecerPartida("ZTELEE", unTel);
                }
                if ((movil != null) && (movil.length() > 0)) {
                    // Parsed like the home-address numbers: leading zeros are lost, and a
                    // non-numeric value ends in errorCatch with earlier fields already written.
                    long dTelMovil = Long.valueOf(movil);
                    getMotor().establecerPartida("ZTELEMEDLG", dTelMovil);
                    getMotor().partidaModificada("ZTELEME", dTelMovil);
                }
                if ((fax != null) && (fax.length() > 0)) {
                    long faxD = Long.valueOf(fax);
                    getMotor().establecerPartida("ZFAXEDLG", faxD);
                    getMotor().establecerPartida("ZFAXE", faxD);
                }
                devolver = trasOK(tipoTraslado);
            }
        } catch (Exception e) {
            e.printStackTrace();
            devolver = errorCatch(tipoTraslado);
        }

        return devolver;
    }

    /**
     * m&eacute;todo para dar resultado de traslado correcto
     * @param tipoTraslado modo leanzamiento
     * @return resultado int OK
     */
    private int trasOK(int tipoTraslado){
	// Mode 1 gives TRAS_OK_MANUAL and mode 2 gives TRAS_OK_INVISIBLE; any other value gives
	// TRAS_ERROR_DESCONOCIDO.
	int devolver = TRAS_ERROR_DESCONOCIDO;
	// modo manual
	if (tipoTraslado == 1){
	    devolver = TRAS_OK_MANUAL;
	} else {// modo invisible
	    if (tipoTraslado == 2){
		devolver = TRAS_OK_INVISIBLE;
	    }
	}
	return devolver;
    }

    /**
     * m&eacute;todo para dar resultado de traslado incorrecto
     * @param tipoTraslado modo lanzamiento
     * @return resultado int ERROR
     */
    private int errorCatch(int tipoTraslado){
	// Mode 1 gives TRAS_ERROR_MANUAL and mode 2 gives TRAS_ERROR_INVISIBLE; any other value gives
	// TRAS_ERROR_DESCONOCIDO, the same code trasOK returns for an unknown mode.
	int devolver = TRAS_ERROR_DESCONOCIDO;
	// modo manual
	if (tipoTraslado == 1){
	    devolver = TRAS_ERROR_MANUAL;
	} else {// modo invisible
	    if (tipoTraslado == 2){
		devolver = TRAS_ERROR_INVISIBLE;
	    }
	}
	return devolver;
    }

}
