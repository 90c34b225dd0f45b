/*
 * Provides the helper functions that a rules engine calls through IValidador, together with date,
 * NIF, bank-account and address utilities that other code calls directly. ejecutarFuncion maps a
 * function name, compared without regard to case, to one helper. Names beginning with
 * "calculorenta" go to a public method invoked by reflection, and names it does not recognise go
 * to a FuncionesPatrimonioComprobacionDeclaracion delegate. Most helpers read and write partidas
 * through the shared IMotor, walk table cursors with moveFirst, moveNext and move, or query the
 * IRPFMOD table through AccesoModulos. constructor(IMotor) must run before any helper that touches
 * the engine, because getMotor() returns null until then. The last justificante number is static,
 * so all instances in the JVM share it.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.IValidador;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATDialogoFechas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.ReferenciaCatastral;
import es.selbezo.papa.pe14.datos.AccesoDatVias;
import es.selbezo.papa.pe14.datos.AccesoModulos;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class FuncionesPatrimonioComun implements IValidador {

	/**
	 * Written after each value that obtenerValores concatenates, with a space before it.
	 */
	public static final String separador = "~";

	/**
	 * Codes that dameCCAAdeProvincia returns for each group of province names; a foreign address
	 * gets the literal "20" there instead.
	 */
	private static final String CTE_ANDALUCIA = "01";
	private static final String CTE_ARAGON = "02";
	private static final String CTE_ASTURIAS = "03";
	private static final String CTE_BALEARES = "04";
	private static final String CTE_CANARIAS = "05";
	private static final String CTE_CANTABRIA = "06";
	private static final String CTE_CASTILLA_LA_MANCHA = "07";
	private static final String CTE_CASTILLA_LEON = "08";
	private static final String CTE_CATALUNYA = "09";
	private static final String CTE_EXTREMADURA = "10";
	private static final String CTE_GALICIA = "11";
	private static final String CTE_MADRID = "12";
	private static final String CTE_MURCIA = "13";
	private static final String CTE_RIOJA = "16";
	private static final String CTE_VALENCIA = "17";
	private static final String CTE_CEUTA = "18";
	private static final String CTE_MELILLA = "19";
	/**
	 * Shared by every instance: generaNumeroJustificanteRenta compares each new number with this
	 * one and retries after a pause when they match, so two calls in a row never store the same
	 * value.
	 */
	protected static String ultimoNumeroDeJustificante = "";
	/**
	 * Database access used by establecerConexion, dameVentModulo and dameValorModulo; setAcceso
	 * can replace it, for example with another connection.
	 */
	private AccesoModulos acceso = new AccesoModulos();
	private AccesoDatVias accesoVias = new AccesoDatVias();
	/**
	 * Created in the no-argument constructor without an engine; constructor(IMotor) later hands it
	 * the same motor, and ejecutarFuncion forwards every name it does not match to it.
	 */
	private FuncionesPatrimonioComprobacionDeclaracion validadorComprobacionDeclaracion = null;

	public AccesoModulos getAcceso () {
		return acceso;
	}

	public void setAcceso (AccesoModulos a) {
		acceso = a;
	}
	
	public AccesoDatVias getAccesoVias () {
        return accesoVias;
    }

    public void setAccesoVias (AccesoDatVias p_VIAS) {
        accesoVias = p_VIAS;
    }
    
	/**
	 * The order is required: the motor is stored first so that the delegate receives it through
	 * getMotor(); until this runs, every engine-backed helper fails on a null motor.
	 */
	public void constructor(com.aeat.motorreglas.Motor.IMotor elMotor) {
        this.setMotor(elMotor);
        this.validadorComprobacionDeclaracion.constructor(this.getMotor());
	}

	/**
	 * Engine used by almost every helper in this class; it stays null until setMotor or
	 * constructor(IMotor) is called.
	 */
	private com.aeat.motorreglas.Motor.IMotor motor;

	public void setMotor(com.aeat.motorreglas.Motor.IMotor m) {
		motor=m;
	}

	public com.aeat.motorreglas.Motor.IMotor getMotor () {
		return motor;
	}


	/**
	 * Result flag set by confirmar and confirmarRCAT. It can be written from the Runnable run on
	 * the Swing event thread, and the method then returns it.
	 */
	protected boolean todoOK = true;
	
	/**
	 * Only the delegate is built here; it has no engine until constructor(IMotor) is called.
	 */
	public FuncionesPatrimonioComun() {
        validadorComprobacionDeclaracion = new FuncionesPatrimonioComprobacionDeclaracion();
	}

	/**
	 * Forwards to the engine, so it needs constructor(IMotor) or setMotor to have run first.
	 */
	public String obtenerPartidaString(String partida){
		return getMotor().obtenerPartidaString(partida);
	}

	/**
	 * Returns false in two cases: when the configuration has no such entry, and when no motor is
	 * set yet. In the second case the exception is thrown locally and logged as fatal instead of
	 * reaching the caller.
	 */
	public boolean existeEntrada(String entrada){
		try{
			if (getMotor()!=null){
				return getMotor().getGestorConfiguracion().getEntrada(entrada)!=null?true:false;
			}else {
				throw new Exception("Motor aun no creado!!!");
			}
		}catch(Exception e){
			AEATLogger.getLogger().fatal(e.toString());
		}
		return false;
	}

	public boolean establecerPartida(String partida, Object objeto){
		return getMotor().establecerPartida(partida, objeto);
	}

	public boolean partidaModificada(String partida, Object objeto){
		return getMotor().partidaModificada(partida, objeto);
	}

    /**
     * Maps the engine's "DEFAULT" pointer name, in any case, to "DECLARANTE" and returns every
     * other pointer name unchanged.
     */
    public String getNamePtr(IMotor elMotor){
        String sPuntero = elMotor.getCurrentPtr();

        if (sPuntero.equalsIgnoreCase("DEFAULT")){
            sPuntero = "DECLARANTE";
        }

        return sPuntero;
    }

    public String getNamePtr(){
        return getNamePtr(getMotor());
    }

	/**
	 * Moves the cursor of tablaCursul to the first record whose partida, trimmed and compared
	 * without case, equals dato, and returns true with the cursor left there. The loop ends when
	 * moveNext returns the same key as the previous step: for records 1, 2, 3 the keys go 1, 2, 3,
	 * 3 and the scan stops. When nothing matches, or the motor is null, the method logs the
	 * problem and returns false.
	 */
	public boolean colocaMotorDeTablaEnPosicion(IMotor elMotor, String tablaCursul, String partida, String dato){
		try{
			if (elMotor != null){
				long lNumRegistrosAnteriores = 0;
				long lNumActualRegistros;

				lNumActualRegistros = elMotor.moveFirst(tablaCursul);

				while (lNumRegistrosAnteriores!= lNumActualRegistros){

					if (elMotor.obtenerPartidaString(partida).trim().equalsIgnoreCase(dato)){
						return true;
					}

					lNumRegistrosAnteriores = lNumActualRegistros;
					lNumActualRegistros = elMotor.moveNext(tablaCursul);

				}
			}else{
				throw new Exception("El Motor pasado es nulo!!!");
			}
		}catch(Exception ex){
			AEATLogger.getLogger().fatal("",ex);
		}

		return false;
	}

	
	/**
	 * With a dash in the input, keeps only the digits, pads them with zeros to 20 and then with
	 * spaces to tamTotal, without cutting. Without a dash, pads with spaces and cuts to exactly
	 * tamTotal characters.
	 */
	public String desformateaCuentaBancariaEspecial(String cuenta, int tamTotal){
		if (cuenta.contains("-")){
			return desformateaCuentaBancaria(cuenta, 20,tamTotal);
		}else{
			// Appending tamTotal spaces before substring guarantees enough length, so short input
			// is padded and long input is cut: "1234" with tamTotal 6 gives "1234  ".
			return (cuenta +FuncionesUtiles.rellena("",' ',tamTotal)).substring(0,tamTotal);
		}
	}

	/**
	 * Only dashes are removed, so letters survive; the result is space-padded or cut to tamTotal.
	 * For example "ES12-3456" with tamTotal 10 becomes "ES123456" plus two spaces.
	 */
	public String desformateaCuentaBancariaIBAN(String cuenta, int tamTotal){
		String resultado = cuenta.replaceAll("-", "");
		return (resultado +FuncionesUtiles.rellena("",' ',tamTotal)).substring(0,tamTotal);
	}

	public String desformateaCuentaBancaria(String cuenta, int longitud) {
		return desformateaCuentaBancaria(cuenta,longitud,0);
	}

	/**
	 * Keeps the digits, adds zeros until the text is longitud long, then adds spaces until it is
	 * longitudMin long. It never shortens the input. For example "2100-0418" with longitud 20
	 * gives "21000418" followed by twelve zeros.
	 */
	public String desformateaCuentaBancaria(String cuenta, int longitud, int longitudMin) {
		String cad = cuenta;
		String cadsalida = "";
		for (int i=0; i<cad.length(); i++) {
			// Letters are kept only in the first two positions, and only when longitud is 24; any
			// other non-digit character is dropped.
			if (longitud==24 && i < 2 && Character.isLetter(cad.charAt(i))){
				cadsalida += cad.substring(i,i + 1);
			}else{
				if (FuncionesUtiles.esNumerico(cad.substring(i,i + 1))) {
					cadsalida += cad.substring(i,i + 1);
				}
			}
		}
		// Zeros are added before spaces, so spaces appear only when longitudMin is greater than
		// longitud; the two-argument overload passes 0 and never adds spaces.
		while (cadsalida.length() < longitud) {
			cadsalida += "0";
		}
		while (cadsalida.length() < longitudMin) {
			cadsalida += " ";
		}
		return cadsalida;
	}

    
    /**
     * Splits the names on ";" and concatenates each partida's value followed by " ~". For "A;B"
     * the result is "valueA ~valueB ~", so the result always ends with the separator.
     */
    public String obtenerValores(String partidas) {
        
        IMotor motorRenta = getMotor();
        String valores = "";
        String [] strPartidas = partidas.split(";");
        
        for (int i= 0; i < strPartidas.length; i++) {
        	
            valores+= motorRenta.obtenerPartidaString(strPartidas[i]);
            valores+=" " + separador; 
        }
        
        return valores;

    }

	/**
	 * Scans forward from the table's current record, because there is no moveFirst, for at most
	 * recordCount steps. It deletes the first record whose partida equals valor exactly, with case
	 * counting, and then stops.
	 */
	public void borrarPartidas(String partida,String valor,String tabla)
	{
		IMotor motor = getMotor();
		boolean existe=false;
		for(long i = 1; i<=motor.recordCount(tabla) && !existe;i++)
		{
			if(motor.obtenerPartidaString(partida).equals(valor))
			{
				motor.borrarRegistro(tabla);
				existe = true;
			}
			// Stopping when i reaches recordCount keeps moveNext from being called past the last
			// record.
			if(i == motor.recordCount(tabla)) 
			{
				break;
			}
			else 
			{
				motor.moveNext(tabla);
			}
		}
	}

	
	
	/**
	 * Uses the same forward scan as borrarPartidas, starting at the current record, and leaves the
	 * cursor on the match when it returns true.
	 */
	public boolean encuentraPartidaEnTabla(String partida,String valor,String tabla)
	{
		IMotor motor = getMotor();
		boolean existe=false;
		for(long i = 1; i<=motor.recordCount(tabla) && !existe;i++)
		{
			if(motor.obtenerPartidaString(partida).equals(valor))
			{
				existe = true;
				break;
			}
			if(i == motor.recordCount(tabla)) 
			{
				break;
			}
			else 
			{
				motor.moveNext(tabla);
			}
		}
		return existe;
	}
	

    /**
     * Partidas of type "Logico" are reset to "false" and all others to "". The writes go through
     * partidaModificada, unlike blanquearPartidasSinReglas, which uses establecerPartida.
     */
    public void blanquearPartidas(String[] listaPartidas) {
        
        IMotor motorRenta = getMotor();
        for (int i= 0; i < listaPartidas.length ; i++) {
        	if (motorRenta.obtenerCaracteristicasPartida(listaPartidas[i]).getTipoDato().equalsIgnoreCase("Logico"))
            	motorRenta.partidaModificada(listaPartidas[i], "false");
            else  
            	motorRenta.partidaModificada(listaPartidas[i], "");
        }
    }

    /**
     * Same resets as blanquearPartidas, written through establecerPartida instead of
     * partidaModificada.
     */
    public void blanquearPartidasSinReglas(String[] listaPartidas) {
        
        IMotor motorRenta = getMotor();
        for (int i= 0; i < listaPartidas.length ; i++) {
        	if (motorRenta.obtenerCaracteristicasPartida(listaPartidas[i]).getTipoDato().equalsIgnoreCase("Logico"))
            	motorRenta.establecerPartida(listaPartidas[i], "false");
            else  
            	motorRenta.establecerPartida(listaPartidas[i], "");
        }
    }
    
    /**
     * Returns true at the first partida with content: a "Logico" partida equal to "true", or any
     * other partida whose text is not "", "0" or "0.0". Only those exact strings count as empty,
     * so "0.00" counts as content.
     */
    public boolean algunaPartidaTieneContenido(String[] listaPartidas) {
        String cadenaVaciaDesformateada = "0.0";
    	IMotor motorRenta = getMotor();
        String tipoDato;
        for (int i = 0; i < listaPartidas.length; i++) {
        	tipoDato = motorRenta.obtenerCaracteristicasPartida(listaPartidas[i]).getTipoDato();
            if ((tipoDato.equalsIgnoreCase("Logico") && motorRenta.obtenerPartidaString(listaPartidas[i]).equalsIgnoreCase("true"))
                ||(!tipoDato.equalsIgnoreCase("Logico") && !motorRenta.obtenerPartidaString(listaPartidas[i]).equalsIgnoreCase("") && !motorRenta.obtenerPartidaString(listaPartidas[i]).equalsIgnoreCase(cadenaVaciaDesformateada) && !motorRenta.obtenerPartidaString(listaPartidas[i]).equalsIgnoreCase("0") )) {
                return true;
            }
        }
        return false;
    }
    
	/**
	 * Opens or reuses the connection inside acceso; the module queries run only when this returns
	 * true.
	 */
	public boolean establecerConexion()
	{		
		return acceso.conectar();		
	}
	
    /**
     * Loads es.selbezo.papa.pe14.motor.<clase> and invokes nombreMetodo. Parameter types are the
     * exact runtime classes of the arguments, so the target must declare those exact types (for
     * example Double, not double or Object). IMotor is the only exception. Any failure, including
     * a null argument, returns null.
     */
    private Object calculoRenta(String clase, String nombreMetodo, List<Object> listaArgumentos){
    	try{
    		Class<?> cl = this.getClass().getClassLoader().loadClass("es.selbezo.papa.pe14.motor." + clase);

    		// Working on a copy leaves the caller's argument list unchanged when the placeholder
    		// is replaced.
    		ArrayList<Object> listaArgumentosConIMotorRenta = new ArrayList<Object>(listaArgumentos);

    		// El argumento literal "IMotor" se sustituye por el motor actual
    		int nPosIMotor = listaArgumentosConIMotorRenta.indexOf("IMotor");

    		// indexOf finds only the first "IMotor" placeholder, so any later one stays a plain
    		// String argument.
    		if (nPosIMotor >=0){
    			listaArgumentosConIMotorRenta.remove(nPosIMotor);
    			listaArgumentosConIMotorRenta.add(nPosIMotor, this.getMotor());
    		}

    		Class<?> tiposArgumentos[] = new Class<?>[listaArgumentosConIMotorRenta.size()];

    		for(int i = 0; i < listaArgumentosConIMotorRenta.size(); i++){
    			Class<?> claseArgumento;

    			// The engine's runtime class is an implementation class, so its slot is declared
    			// as IMotor to match methods that take the interface.
    			if (IMotor.class.isInstance(listaArgumentosConIMotorRenta.get(i))){
    				claseArgumento = IMotor.class;
    			}else{
    				claseArgumento = listaArgumentosConIMotorRenta.get(i).getClass();
    			}

    			tiposArgumentos[i] = claseArgumento;
    		}

    		// getMethod searches public methods only, including inherited ones; a missing or
    		// non-public method throws, which the catch turns into null.
    		Method m = cl.getMethod( nombreMetodo , tiposArgumentos);

    		// A static method is invoked with no target. Otherwise a new instance is built through
    		// a public constructor that takes IMotor, so the target class must declare one.
    		if (Modifier.isStatic( m.getModifiers())){
    			return m.invoke ( null, listaArgumentosConIMotorRenta.toArray());
    		}else{ 
    			Constructor<?> c = cl.getConstructor(IMotor.class);
    			return m.invoke(c.newInstance(this.getMotor()), listaArgumentosConIMotorRenta.toArray());
    		}
    	}catch(Exception ex){
    		AEATLogger.getLogger().fatal("Error en ejecutando de CalculoRenta", ex);
    	}

    	return null;

    }

	/**
	 * Dispatches by name. The first branch that matches wins, and its return value, or true for
	 * the void actions, is handed back to the engine. Names that no branch matches are passed on
	 * unchanged to validadorComprobacionDeclaracion.
	 */
	public Object ejecutarFuncion(String nombre, Object[] valores){

		Object retorno = null;

		// Lower-casing before startsWith means any name that begins with "calculorenta" in any
		// case takes this route, not only the exact word.
		if (nombre.toLowerCase().startsWith("calculorenta")){

			try{

				// valores[0] is the simple class name within the motor package and valores[1] the
				// method name; a non-String there or too short an array is caught and yields null.
				String clase = (String) valores[0];
				String nombreMetodo = (String) valores[1];

				List<Object> listaArgumentos = new ArrayList<Object>();

				// Every element after the first two becomes a method argument in order; a literal
				// "IMotor" among them is later replaced by the engine.
				for (int i = 2; i < valores.length; i++){
					listaArgumentos.add(valores[i]);
				}

				return this.calculoRenta(clase, nombreMetodo, listaArgumentos);

			}catch(Exception ex){
				AEATLogger.getLogger().fatal("Error en parametros de CalculoRenta", ex.getCause());
				return null;
			}
		}
		// compareToIgnoreCase(...) == 0 gives the same test as equalsIgnoreCase, which some later
		// branches use.
		if (nombre.compareToIgnoreCase("dameValorModulo") == 0) {
			retorno = dameValorModulo ( valores);
		}
		else
			if (nombre.compareToIgnoreCase("ajustaNIF") == 0) {
				retorno = ajustaNIF ( valores);
			}
			else
				if (nombre.compareToIgnoreCase("valCodPostal") == 0) {
					retorno = valCodPostal ( valores);
				}
				else
					if (nombre.compareToIgnoreCase("valFecha") == 0) {
						retorno = valFecha ( valores);
					}
					else
						if (nombre.compareToIgnoreCase("valNombre") == 0) {
							retorno = valNombre ( valores);
						}
						else
							if (nombre.compareToIgnoreCase("dameVentModulo") == 0) {
								retorno = dameVentModulo ( valores);
							}
							else
								if (
										nombre.compareToIgnoreCase("sumaPartidas") == 0)
								{
									retorno = sumaPartidas ( valores);
								}
								else
									if (
											nombre.compareToIgnoreCase("sumaPartidasDes") == 0)
									{
										retorno = sumaPartidasDes ( valores);
									}
									else
										if (
												nombre.compareToIgnoreCase("dameStrPartida") == 0)
										{
											retorno = dameStrPartida ( valores);
										}
										else
											if (nombre.compareToIgnoreCase("dameDblPartida") == 0) {
												retorno = dameDblPartida ( valores);
											}
											else
												if (	nombre.compareToIgnoreCase("valRango") == 0) {
													retorno = valRango ( valores);
												}
												else
													if (
															nombre.compareToIgnoreCase("valDiaMesAnno") == 0)
													{
														retorno = valDiaMesAnno ( valores);
													}
													else
														if (nombre.compareToIgnoreCase("Mensaje") == 0)
														{
															// Mensaje always reports true; any failure to show
															// the message is logged inside mensaje.
															mensaje ( valores);
															retorno = true;
														}
														else
															if (nombre.compareToIgnoreCase("esNIFBueno") == 0) {
																retorno = esNIFBueno ( valores);
															}
															else
																if (nombre.compareToIgnoreCase("esNIFValido") == 0) {
																	retorno = esNIFValido ( valores);
																}
																else
																	if (nombre.compareToIgnoreCase("esNIFFisica") == 0) {
																		retorno = esNIFFisica ( valores);
																	}
																	else
																		if (nombre.compareToIgnoreCase("esNIFJuridica") == 0) {
																			retorno = esNIFJuridica ( valores);
																		}
																		else																			
																			if (nombre.compareToIgnoreCase("esNIFComBienes") == 0) {
																				retorno = esNIFComBienes ( valores);
																			}
																			else if (nombre.compareToIgnoreCase("formaNombre") == 0) {
																				retorno = formaNombre ( valores);
																			}
																			else if (nombre.compareToIgnoreCase("calculaPeriodo") == 0) {
																				retorno = calculaPeriodo();
																			}
 																			else if (nombre.compareToIgnoreCase("esCorrRefCat") == 0) {
 																				// Only valores[0] is read, and it is converted with
 																				// toString before the cadastral-reference check.
 																				retorno = esCorrRefCat(valores[0].toString());
 																			}
																			else if (nombre.compareToIgnoreCase("avisarCambioClave") == 0) {
																				retorno = avisarCambioClave ( valores);
																			}
																			else if (nombre.compareToIgnoreCase("compValAntCero") == 0) {
																				retorno = compValAntCero ( valores);
																			}
																			else if (nombre.compareToIgnoreCase("compCampAntVacio") == 0) {
																				retorno = compCampAntVacio ( valores);
																			}
																			else if (nombre.compareToIgnoreCase("ComparaFechas") == 0) {
																				retorno = comparaFechas(valores[0].toString(),valores[1].toString());
  																			}
																			else if (nombre.compareToIgnoreCase("entreFechas") == 0) {
  																				retorno = entreFechas(valores[0].toString(),valores[1].toString(),valores[2].toString());
																			}
																			else if (nombre.compareToIgnoreCase("dameAnnoFecha") == 0) {
                                                                                retorno = dameAnnoFecha ( valores);
                                                                            }
                                                                            else if (nombre.equalsIgnoreCase("validaMovil")) {
                                                                                retorno = validaMovil( valores);
                                                                            }
                                                                            else if (nombre.equalsIgnoreCase("validaTeleFax")) {
                                                                                retorno = validaTeleFax( valores);
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("confirmar") == 0) {
                                                                                retorno = confirmar(valores[0].toString(), valores[1].toString());
                                                                            }
																			else if (nombre.compareToIgnoreCase("confirmarRCAT") == 0) {
																				retorno = confirmarRCAT(valores[0].toString(), valores[1].toString());
																			}
                                                                            else if (nombre.compareToIgnoreCase("borrarDomicilioNac") == 0) {
                                                                                borrarDomicilioNac();
                                                                                retorno =true;
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("borrarDomicilioExt") == 0) {
                                                                                borrarDomicilioExt();
                                                                                retorno =true;
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("estadoIngDev") == 0) {
                                                                                estadoIngDev(valores);
                                                                                retorno =true;
                                                                            }
                                                                            else if (nombre.equalsIgnoreCase("validacionesID")) {
                                                                                retorno = validacionesID();
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("GeneraNumeroJustificanteRenta")==0 ){
                                                                                // Expects a value that Integer.parseInt accepts in
                                                                                // valores[0], the NIF in valores[1] and an IMotor or
                                                                                // null in valores[2]; with null the helper uses this
                                                                                // instance's motor.
                                                                                retorno=generaNumeroJustificanteRenta(	Integer.parseInt(valores[0].toString()),
                                                                                valores[1].toString(), (IMotor)valores[2]);
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("GeneraReferencia")==0){
                                                                                retorno=generaReferencia(Integer.parseInt(valores[0].toString()),
                                                                                valores[1].toString(), (IMotor)valores[2]);
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("activarCuentaBancaria") == 0) {
                                                                                // Boxed explicitly; the other branches rely on
                                                                                // autoboxing for the same result.
                                                                                retorno = new Boolean(activarCuentaBancaria(valores));
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("calculaIngresoDevolucion") == 0) {
                                                                                calculaIngresoDevolucion(valores );
                                                                                retorno =true;
                                                                            }
                                                                            else if (nombre.compareToIgnoreCase("borrarRegistro") == 0) {
                                                                            	borrarRegistro( valores );
                                                                                retorno =true;
                                                                            }


        else{

			// Unmatched names, including misspelled ones, end up here, so their result is whatever
			// the delegate returns.
			retorno = validadorComprobacionDeclaracion.ejecutarFuncion(nombre, valores);
		}

		return retorno;

	}

    /**
     * Deletes the record the table's cursor is on now; valores[0] must be a String table name, and
     * no record is searched for.
     */
    public void borrarRegistro(Object[] valores) {
    	String tabla = (String)valores[0];
    	getMotor().borrarRegistro(tabla);
    	
	}

    /**
     * valores[0] is a partida name whose characters after the fourth form a suffix: for a name
     * such as "ABCD2" the suffix "2" selects ID2 and IMP2. When that partida is empty, ID gets
     * state 254 and is cleared and IMP is set to "0"; otherwise ID gets state 255.
     */
    private void estadoIngDev(Object[] valores) {

        IMotor motorRenta;
        String numPagIngDev;
        
        motorRenta = getMotor();
        numPagIngDev=valores[0].toString().substring(4);
 
        if ((motorRenta.obtenerPartidaString(valores[0].toString()).equals(""))) {
            motorRenta.establecerEstado("ID"+numPagIngDev,    (254));
            motorRenta.partidaModificada("ID"+numPagIngDev,        "");
            motorRenta.partidaModificada("IMP"+numPagIngDev,        "0");
        } else {
            motorRenta.establecerEstado("ID"+numPagIngDev,     (255));
        }
        

	}

	/**
	 * Reads three partidas and returns "second third, first": values "ANA", "GIL", "RUIZ" give
	 * "GIL RUIZ, ANA". When the first partida name is ZNOM_D or ZNOM_C, the result is also written
	 * to SPNOM. The motor is fetched before the null check, but it is not used when valores is
	 * null.
	 */
	public String formaNombre(Object[] valores) {

		IMotor elMotor = getMotor();
		if (valores == null){
			return "";
		}

		String sValor1 = valores[0].toString();
		String sValor2 = valores[1].toString();
		String sValor3 = valores[2].toString();


		String sPartida1 = elMotor.obtenerPartidaString(sValor1);
		String sPartida2 = elMotor.obtenerPartidaString(sValor2);
		String sPartida3 = elMotor.obtenerPartidaString(sValor3);

		String sNombreFormateado = sPartida2 + " " + sPartida3 + ", " + sPartida1;

		if (sValor1.equalsIgnoreCase("ZNOM_D") || sValor1.equalsIgnoreCase("ZNOM_C") ){

			elMotor.partidaModificada("SPNOM", "" + sNombreFormateado);
		}



		return sNombreFormateado;

	}
	private boolean esNIFComBienes(Object[] valores) {
		String nif = valores[0].toString();
		// Only the first character is checked, with case counting, against E, G, H, J, N and V; an
		// empty string returns false.
		return nif.startsWith("E") ||
		nif.startsWith("G") ||
		nif.startsWith("H") ||
		nif.startsWith("J") ||
		nif.startsWith("N") ||
		nif.startsWith("V") ;
	}

    /**
     * Returns true for an empty NIF. Otherwise it left-pads to 9 characters and checks only where
     * the letters sit; for a numeric NIF with a value of 100 or less, the last three characters
     * must also be in a fixed list. The control letter itself is not recomputed. Input longer than
     * 9 characters is not padded.
     */
    private boolean esNIFBueno(Object[] valores) {
        String nif = valores[0].toString(),
               nifAux, sNifCompleto = "";

    if(nif.equals("")){
        return true;
    } else {
        
        // Se completa con ceros hasta 9 caracteres
        if (Character.isLetter(nif.charAt(0))) {
            // A leading letter stays in front and the zeros go after it: "X123" becomes
            // "X00000123".
            nifAux = nif.substring(0, 1);
            for (int i = 0; i < 9 - nif.length(); i++) {
                nifAux = nifAux + "0";
            }

            nifAux = nifAux + nif.substring(1, nif.length());

        } else {
            for (int i = 0; i < 9 - nif.length(); i++) {
                sNifCompleto = sNifCompleto + "0";
            }

            nifAux = sNifCompleto + nif;
        }

        String letra = nifAux;

        if (letra.equals("X0000000T")) {
            return false;
        } else if ((!Character.isLetter(letra.charAt(0))) && (!Character.isLetter(letra.charAt(8)))) {
            return false;
        } else if (Character.isLetter(letra.charAt(0))) {
            return true;
        } else {
            // Here the first character is a digit and the ninth a letter, so the first eight
            // characters are taken as the number. For "14Z", padded to "00000014Z", the number is
            // 14 and the tail "14Z" is looked up in the list.
            double numero=Double.parseDouble(letra.substring(0, 8));
            Set<String> problematicElements = new HashSet<String>();
            Collections.addAll(problematicElements,"03A 10X 11B 12N 14Z 15S 16Q 17V 18H 19L 20C 21K 22E 23T".split(" "));

            if (numero <= 100) {
                if(problematicElements.contains(letra.substring(6))) {
                    return true;
                } else {
                    return false;
                }

            } 
            else {
                return true;
            }

        }

    }
    
    }

    private boolean esNIFValido(Object[] valores) {

        String nif = valores[0].toString();
        IValidador dll=(IValidador)valores[1];

        Object[] dllParams={nif};
        // valores[1] must be another IValidador, and its "nifvalido" function performs the first
        // check.
        String nifValidoStr=dll.ejecutarFuncion("nifvalido",dllParams).toString();
        
        // Boolean.parseBoolean treats anything other than "true", in any case, as false, so an
        // unexpected reply rejects the NIF.
        boolean nifValido=Boolean.parseBoolean(nifValidoStr);

        if(!nifValido){
        return false;
        } else{
            Object[] params={nif};
            if(!esNIFBueno(params)){
                return false;
            } else{
                return  true;
            }
        }
    
    }
    
	public boolean esNIFFisica(Object[] valores) {
		String nif       = valores[0].toString();
        IMotor motorRenta = (IMotor)valores[1];

        // The NIF is normalised through the model's "ajustaNIF" function before its type is asked
        // for, so short NIFs are typed in padded form.
        nif = motorRenta.getInterfazParaEjecutarFuncionesDelModelo().ejecutarFuncion("ajustaNIF",new Object[]{nif}).toString();
        Object[] parametros={nif};
        
        int tipoNif = Integer.valueOf(motorRenta.getInterfazParaEjecutarFunciones().ejecutarFuncion("dameTipoNif",parametros).toString());
        
		
        // Type 19 falls inside both this range and esNIFJuridica's range of 19 and above, so such
        // a NIF passes both tests when esNIFBueno accepts it.
        if ((tipoNif >= 1 && tipoNif<= 19) &&
            (esNIFBueno(parametros) )) {
			return true;
		}else {
			return false;
		}

	}
	
	private boolean esNIFJuridica(Object[] valores) {

		String nif = valores[0].toString();
        IMotor motorRenta = (IMotor)valores[1];

        nif = motorRenta.getInterfazParaEjecutarFuncionesDelModelo().ejecutarFuncion("ajustaNIF",new Object[]{nif}).toString();
        Object[] parametros={nif};
        
        int tipoNif = Integer.valueOf(motorRenta.getInterfazParaEjecutarFunciones().ejecutarFuncion("dameTipoNif",parametros).toString());
        
        // Any type of 19 or more qualifies, with no upper bound, provided esNIFBueno also accepts
        // the padded NIF.
        if ((tipoNif >= 19) &&
            (esNIFBueno(parametros))) {
            return true;
        }else {
            return false;
        }

    }

	/**
	 * Returns true when the data is invalid. A value of 20 or more in valores[0] requires a
	 * non-empty business name. Below 20, the first name must have at least 2 characters and the
	 * first surname at least 2, with no three equal leading characters. For example, the name "J"
	 * is invalid.
	 */
	private boolean valNombre(Object[] valores) {
		boolean invalido = false;
		double edad = Double.parseDouble(valores[0].toString());
		String nombre = valores[1].toString();
		String primer_apellido = valores[2].toString();
		Object segundo_apellido = valores[3];
		String razon_social = valores[4].toString();

		if (edad >=  20) {
			if (razon_social == null || razon_social.equals("")) {
				invalido = true;
			}
		}
		else {
			if (nombre.equals("") || nombre == null || primer_apellido.equals("") || primer_apellido == null) {
				invalido = true;
			}
			if (!invalido && nombre.length() == 1) {
				invalido = true;
			}
			if (!invalido && primer_apellido.length() < 2) {
				invalido = true;
			}
			if (!invalido && tresCaracteresIguales(primer_apellido)) {
				invalido = true;
			}
		}

		return invalido;
	}

	/**
	 * Compares only the first three characters, with case counting: "AAAB" gives true, "AAB" gives
	 * false, and "aAa" gives false.
	 */
	private boolean tresCaracteresIguales(String cadena) {
		boolean ret = false;
		if (cadena.length() >= 3) {
			if (cadena.charAt(0) == cadena.charAt(1) && cadena.charAt(1) == cadena.charAt(2)) {
				ret = true;
			}
		}
		return ret;
	}

	private boolean valRango(Object[] valores) {
		String temp = valores[0].toString();
		double minimo = new Double(temp).doubleValue();
		temp = valores[1].toString();
		double maximo = new Double(temp).doubleValue();
		temp = valores[2].toString();
		double valor = new Double(temp).doubleValue();

		// Both bounds are inclusive: minimum 0, maximum 10 and value 10 give true. Text that does
		// not parse as a number throws out of the method.
		return valor >= minimo && valor <= maximo;
	}

	private boolean valCodPostal(Object[] valores) {
		String cadena = valores[0].toString();
		if (cadena.equals("")) {
			return true;
		}
		// Exactly five characters are required, so "1000" fails even though its value would pass.
		if (cadena.length() != 5) {
			return false;
		}
		double numero = new Double(cadena).doubleValue();
		// The value must lie between 1000 and 52999 inclusive: "01000" passes, while "00999" and
		// "53000" fail; a non-numeric text throws NumberFormatException.
		if (numero < 1000 || numero > 52999) {
			return false;
		} else {
			return true;
		}
	}

	private boolean valFecha(Object[] valores) {

		return false;
	}

	/**
	 * Applies the same left-padding to 9 characters as esNIFBueno and returns the padded text:
	 * "123Z" becomes "00000123Z". An empty input returns "", and input of 9 characters or more
	 * comes back unchanged.
	 */
	private String ajustaNIF(Object[] valores) {
		String nif = valores[0].toString(), nifAux = "";

		if(nif.equals("")){
			return "";
		}
		else{

			if (Character.isLetter(nif.charAt(0))) {
				nifAux = nif.substring(0, 1);
				for (int i = 0; i < 9 - nif.length(); i++) {
					nifAux = nifAux + "0";
				}

				nifAux = nifAux + nif.substring(1, nif.length());

			} else {

				for (int i = 0; i < 9 - nif.length(); i++) {
					nifAux = nifAux + "0";
				}

				nifAux = nifAux + nif;

			}

			return nifAux;
		}
	}

	private double dameDblPartida(Object[] valores) {
		double sal = 0.0;
		String partida = valores[0].toString();
		String tabla = valores[1].toString();
		// The key is parsed as a double and truncated, so "3.0" and "3.9" both select record 3.
		int clave = (int) Double.parseDouble(valores[2].toString());
		IMotor motor = getMotor();
		try {
			// Saving the engine state before move, and restoring it in finally, leaves the
			// caller's cursor where it was whatever happens.
			motor.saveMotorStatus();
			// move returns the key it actually reached; any other key means the record does not
			// exist and the result is 0.0.
			if (motor.move(tabla, clave) != clave) {
				sal = 0.0;
			} else {
				// An empty or non-numeric value throws here; the catch logs it and the method
				// returns the initial 0.0.
				sal = Double.parseDouble(motor.obtenerPartidaString(partida));
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("\nError en dameDblPartida(): " , ex);
		} finally {
			motor.loadMotorStatus();
		}
		return sal;
	}

	/**
	 * Reads a partida from record clave of a table without moving the caller's cursor, returning
	 * "" when the record is missing. The result is upper-cased.
	 */
	private String dameStrPartida(Object[] valores) {
		String sal = "";
		String partida = valores[0].toString();
		String tabla = valores[1].toString();
		int clave = (int) Double.parseDouble(valores[2].toString());
		IMotor motor = getMotor();
		try {
			motor.saveMotorStatus();
			if (motor.move(tabla, clave) != clave) {
				sal = "";
			} else {
				sal = motor.obtenerPartidaString(partida);
			}
			// Si existe un cuarto registro se indica que hay más
			if (clave == 3 && motor.move(tabla, 4) == 4) {
				sal = sal + " Y OTROS"; 
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("\nError en dameStrPartida(): " , ex);
		} finally {
			motor.loadMotorStatus();
		}
		// Upper-casing applies to the appended marker as well as to the value.
		return sal.toUpperCase();
	}

	/**
	 * Adds the numeric value of one partida across every record of a table, skipping empty values.
	 * Unlike the other summing helpers it does not save the engine status; it only returns the
	 * cursor to the key that was active beforehand.
	 */
	public double sumaPartidas(Object[] valores) {
		String partida = valores[0].toString();
		String tabla = valores[1].toString();

		String partidaAux = partida.toUpperCase();
		String tablaAux = tabla.toUpperCase();
		IMotor motor = getMotor();
		double sumatoria = 0.0;
		long pos = 0;

		// The active key is remembered so the final move can put the cursor back where the caller
		// had it.
		long posFin = motor.obtenerClaveActiva(tablaAux);
		long nRegistros = 0;

		nRegistros = motor.moveFirst(tablaAux);
		long numRegistrosFinal = motor.recordCount(tablaAux);


		// pos starts at 0, so if moveFirst returns 0 the loop body never runs and the sum is 0.0.
		// The loop also stops when a key equals recordCount or when moveNext repeats a key.
		while (pos != nRegistros) {
			String valorPartida = "";

			try {
				valorPartida = motor.obtenerPartidaString(partidaAux);
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex.toString());
			}

			// The second read repeats the first outside the try, so a non-numeric value throws
			// NumberFormatException out of the method.
			if (valorPartida != null && !valorPartida.equals("")) {
				sumatoria += Double.parseDouble(motor.obtenerPartidaString(partidaAux));
			}

			pos = nRegistros;

			if (numRegistrosFinal == nRegistros) {
				break;
			}
			else {
				nRegistros = motor.moveNext(tablaAux);
			}

		}


		nRegistros = motor.move(tablaAux, posFin);
		return sumatoria;
	}

	/**
	 * Map keys 0, 1 and 2 hold the partida to add, the table and the partida to compare. A row
	 * counts when its compare value, parsed as a double, equals valorBuscado exactly. A missing
	 * key throws before the try.
	 */
	public double sumaPartidasSi(HashMap<Integer,String> valores, double valorBuscado) {

	    String partidaASumar =valores.get(0).toUpperCase();
	    String tablaAux = valores.get(1).toUpperCase();
        String partidaBuscar =valores.get(2).toUpperCase();
		IMotor motor = getMotor();
		double sumatoria = 0.0;
		double valorPartidaBuscar = 0.0;
		long pos = 0;
		String valorPartida = "0";
		long posFin = motor.obtenerClaveActiva(tablaAux);
		long nRegistros = 0;

		try {
			motor.saveMotorStatus();

			nRegistros = motor.moveFirst(tablaAux);
			long numRegistrosFinal = motor.recordCount(tablaAux);

			while (pos != nRegistros) {
				valorPartida = "0";
				try {
					valorPartida = motor.obtenerPartidaString(partidaASumar);
				} catch (Exception ex) {
					AEATLogger.getLogger().fatal("", ex.getCause());
				}

				if (valorPartida != null && !valorPartida.equals("")) {
					try{
						valorPartidaBuscar = Double.parseDouble(motor.obtenerPartidaString(partidaBuscar));
					}catch(Exception ex){
						AEATLogger.getLogger().fatal("", ex.getCause());
						// A compare value that does not parse becomes 0.0, so with valorBuscado 0
						// rows whose compare partida is empty are added too.
						valorPartidaBuscar = 0.0;	
					}
					if(valorPartidaBuscar == valorBuscado){
						sumatoria += Double.parseDouble(motor.obtenerPartidaString(partidaASumar));
					}
				}

				pos = nRegistros;
				if (numRegistrosFinal == nRegistros) {
					break;
				}
				else {
					nRegistros = motor.moveNext(tablaAux);
				}

			}

		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("\nError en sumaPartidasSi(): " , ex);
		} finally {
			motor.loadMotorStatus();
		}
		// This move runs after loadMotorStatus has already restored the state, and sets the table
		// cursor back to the key remembered at the start.
		nRegistros = motor.move(tablaAux, posFin);
		return sumatoria;
	}


	private double sumaPartidasDes(Object[] valores) {

		String partida = valores[0].toString();
		String tabla = valores[1].toString();
		double desde = Double.parseDouble(valores[2].toString());

		String partidaAux = partida.toUpperCase();
		String tablaAux = tabla.toUpperCase();
		IMotor motor = getMotor();
		double sumatoria = 0.0;
		long pos = 0;

		long nRegistros;

		try {
			motor.saveMotorStatus();

			// The sum starts at record desde; if move lands on any other key, that record is
			// missing and 0.0 is returned.
			nRegistros = motor.move(tablaAux, (long) desde);

			long numRegistrosFinal = motor.recordCount(tablaAux);

			if (nRegistros != desde) {
				motor.loadMotorStatus();
				return 0.0;
			}

			while (pos != nRegistros) {
				// Prefixing "0" turns an empty value into 0 and leaves "12.5" as 12.5; a value
				// such as "-3" becomes "0-3", which throws, is logged, and returns the sum
				// gathered so far.
				sumatoria += Double.parseDouble("0" + motor.obtenerPartidaString(partidaAux));
				pos = nRegistros;

				if (numRegistrosFinal == nRegistros) {
					break;
				}
				nRegistros = motor.moveNext(tablaAux);

			}

		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("\nError en sumaPartidasDes(): " , ex);
		} finally {
			motor.loadMotorStatus();
		}
		return sumatoria;
	}

	/**
	 * Looks up the IRPFMOD row for an IAE id and order digit and returns the name of the partida
	 * group for its module. When the connection fails, no row is found or the module is in no
	 * group, it returns "". Each list of module ids is tested in the order written, and the first
	 * list that matches decides.
	 */
	private String dameVentModulo(Object[] valores) {
		String id_iae = valores[0].toString();
		Double aux = new Double(id_iae);
		String orden_s = valores[1].toString();
		double or = new Double(orden_s).doubleValue();
		// The order digit is the first character of the double's text: "2" gives "2.0", which
		// gives "2", but 10 gives "10.0", which gives "1".
		String orden = (or + "").substring(0, 1);
        double id_modulo = 0.0;
		String retorno = "";
		try {
			if (establecerConexion()) {
				
				// The id is written through Double's toString, so "123" appears in the filter as
				// 123.0.
				String consulta1 = "ID_IAE = "+ aux;
		        String consulta2 = consulta1+ " AND ORDENMOD = '";
		        String consulta3 = consulta2+orden;
		        String consulta4 = consulta3+"'";
		        ResultSet tabIRPFMOD;
		        
		        
		        tabIRPFMOD = acceso.dameTabla("IRPFMOD", consulta4,"");
		        // With several matching rows, the last one read decides the module.
		        while (tabIRPFMOD.next()) {
		        	id_modulo = 	tabIRPFMOD.getDouble("ID_MODULO");
				}
		        tabIRPFMOD.close();
		        
                boolean esMod03 = id_modulo == 20 || id_modulo == 21 || id_modulo == 61;
                boolean esMod04 = id_modulo == 4;
                boolean esMod06 = id_modulo == 2;
                boolean esMod08 = id_modulo == 12 || id_modulo == 3;
                boolean esMod01 = id_modulo == 1 || id_modulo == 15 || id_modulo == 16;
                boolean esMod02 = (id_modulo <= 11 && id_modulo >= 5) ||
                                   id_modulo == 13 || id_modulo ==14 || (id_modulo >= 17 && id_modulo <= 19)
                                ||(id_modulo >= 23 && id_modulo <= 25);
		        
                   if(esMod03){
                    retorno="VMOD03";
                }else if(esMod04){
                    retorno="VMOD04";
                }else if(esMod06){
                    retorno="VMOD06";
                }else if(esMod08){
                    retorno="VMOD08";
                }else if(esMod01){
                    // For modules in the first group, an IP0 partida equal to "1" selects VMOD05
                    // instead of VMOD01.
                    String ip0 = (getMotor().obtenerPartidaString("IP0"));
                    if (ip0!=null && ip0.equals("1")){
                        retorno="VMOD05";
                    }else{
                        retorno="VMOD01";
                    }
                } else if(esMod02){
                     retorno="VMOD02";
                 }
		        
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal("", ex.getCause());
		}

		return retorno;
	}

	private double dameValorModulo(Object[] valores) {
		double salidaImporte = 0.0;

		String id_iae = valores[0].toString();
		Double aux = new Double(id_iae);
		String orden_s = valores[1].toString();
		// Unlike dameVentModulo, the order is truncated to an integer: "2.7" queries ORDENMOD '2'.
		int or = new Double(orden_s).intValue();

		try {
			if (establecerConexion()) {
				String consulta1 = "ID_IAE = "+ aux;
		        String consulta2 = consulta1+ " AND ORDENMOD = '";
		        String consulta3 = consulta2+or;
		        String consulta4 = consulta3+"'";
		        ResultSet tabIRPFMOD;
		        tabIRPFMOD = acceso.dameTabla("IRPFMOD", consulta4,"");
                // The last matching row's IMPORTE wins; with no row, the result stays 0.0.
                while (tabIRPFMOD.next()) {
                    salidaImporte= 	tabIRPFMOD.getDouble("IMPORTE");
                }
                tabIRPFMOD.close();
			}
		} catch (Exception exc) {
		    AEATLogger.getLogger().fatal(exc);
		}

		return salidaImporte;
	}


    /**
     * Builds the justificante from the model code, one year digit, an eight-digit time-based value
     * and a modulo-7 check digit, then writes it to NUMJUSTIFICANTE through partidaModificada and
     * returns that call's result. Any exception, such as a non-empty NIF shorter than 8
     * characters, is logged and gives false.
     */
    public Boolean generaNumeroJustificanteRenta(int tipoDeclaracion, String nif, IMotor elMotor) {

        try {

            if (elMotor == null) {
                elMotor = getMotor();
            }

            int ai           = 0,
                af            = 0;

            long nifDecla     = 0,
                ejercicio    = 0;
            
            String codMod      ="",
                   cadROA      ="",
                   bufAuxil    ="",
                   bufAux      ="";

            java.util.Calendar fh = java.util.Calendar.getInstance();

            // The switch has only a default branch, so every tipoDeclaracion takes the same path.
            switch (tipoDeclaracion)  {
            default :
                codMod = Constantes.getModelo();
                ejercicio = Constantes.getEjercicio();
                ejercicio=ejercicio - 4;
                // substring(3,4) takes the fourth character, which is the last digit of a
                // four-digit year after four is subtracted.
                bufAuxil = codMod+Integer.toString((int)ejercicio).substring(3,4);


                long horas = fh.get(java.util.Calendar.HOUR_OF_DAY);
                long minutos = fh.get(java.util.Calendar.MINUTE);
                int segundos = fh.get(java.util.Calendar.SECOND);

                String  nifAux="";
                if (nif.length()==0) {
                    nifAux="000";
                } else {
                    // Characters at positions 5 to 7 of the NIF are used: "12345678Z" gives "678".
                    nifAux=nif.substring(5,8);
                }

                // The three NIF characters are joined to the seconds since midnight and the total
                // is subtracted from 100000000. For NIF "12345678Z" at 01:00:00, "678" plus "3600"
                // gives 6783600, and 100000000 minus that is 93216400.
                long numerodeSegundos = 100000000 - (Long.parseLong(nifAux+Long.toString(horas*3600+minutos*60+segundos)));

                nifAux = Long.toString(numerodeSegundos);


                // Padding to eight digits keeps the justificante a fixed length when the
                // difference has fewer digits.
                DecimalFormat df = new DecimalFormat("00000000");
                nifAux=df.format(numerodeSegundos);
                bufAuxil = bufAuxil+nifAux;

                // modulo7 returns a value from 0 to 6, so the single character taken is the whole
                // check digit.
                bufAux = Integer.toString(modulo7(bufAuxil)).substring(0,1);
                bufAuxil+=bufAux;

                // Si coincide con el último generado se espera un segundo y se vuelve a generar
                if (ultimoNumeroDeJustificante.equalsIgnoreCase(bufAuxil)){

                    AEATLogger.getLogger().debug("Ha coincidodo el numero de justificante, lo vuelvo a intentar...");

                    Thread.sleep(1000);

                    return this.generaNumeroJustificanteRenta(tipoDeclaracion, nif, elMotor);

                }else{

                    ultimoNumeroDeJustificante = bufAuxil;
                }
                // Reaching this line also updated the shared last number, so the next call
                // compares against this value.
                return elMotor.partidaModificada("NUMJUSTIFICANTE", bufAuxil);

            }

        }
        catch (Exception ex) {
            AEATLogger.getLogger().fatal("", ex.getCause());
            return false;
        }

    }

	private boolean validacionesID() {

		boolean bValido = true;

		try{
			IMotor elMotor = getMotor();

			boolean ADEUDO=Boolean.parseBoolean(elMotor.obtenerPartidaString("ADEUDO"));
			boolean DOMICILIACION=Boolean.parseBoolean(elMotor.obtenerPartidaString("DOMICILIACION"));

			// Invalid only when ID6, trimmed, is shorter than 25 characters while ADEUDO or
			// DOMICILIACION holds "true"; any read failure also returns false.
			if (elMotor.obtenerPartidaString("ID6").trim().length()<25){
				if (ADEUDO || DOMICILIACION)
					bValido = false;
			}

		}catch(Exception e){
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}

		return bValido;
	}

	public Boolean generaReferencia(int tipoDeclaracion, String nif, IMotor elMotor) {

		return generaReferenciaContribuyente(tipoDeclaracion, nif, elMotor);

	}

    /**
     * Builds "9999", eight NIF characters, two day-count digits, a five-digit time product and a
     * modulo-7 check digit, then writes the result to NUMREFERENCIA. An empty NIF returns false
     * without writing; a NIF shorter than 9 characters throws and also returns false.
     */
    public Boolean generaReferenciaContribuyente(int tipoDeclaracion, String nif, IMotor elMotor) {

        try {

            if (elMotor == null){
                elMotor = getMotor();
            }

            int horas,
                minutos,
                segundos,
                modu,
                digitoControl = 0;

            long productoHoraMinutoSegundo=0,
                 diasTotales = 0;

            String referenciaConDigitoControl = "";
            String nifAux2 = "";

            if (nif.length()==0) {
                return false;
            } else {
                nifAux2 = nif.substring(0,9);
            }

            // There are three cases. With letters at both ends, "9" replaces the first letter and
            // the last is dropped. With a digit first and a letter last, the first eight are kept.
            // Otherwise the first character is dropped. "12345678Z" therefore gives "12345678".
            if (Character.isLetter(nifAux2.charAt(8)) && Character.isLetter(nifAux2.charAt(0)) ) {
                nifAux2 = "9" + nifAux2.substring(1, 8);
            } else if (Character.isLetter(nifAux2.charAt(8))
                    && (!Character.isLetter(nifAux2.charAt(0)))) {
                nifAux2 = nifAux2.substring(0, 8);
            } else {
                nifAux2 = nifAux2.substring(1, 9);
            }


            referenciaConDigitoControl = "9999"+nifAux2;

            Date date = new Date();
            String inputa = DateFormat.getDateInstance( DateFormat.SHORT, new java.util.Locale("es", "ES") ).format(date);
            SimpleDateFormat cal = new SimpleDateFormat("dd/MM/yyyy");
            // The Spanish short date (dd/MM/yy) is read with this pattern whatever the machine's
            // locale; a ParseException would reach the catch and the method return false.
            Date dt = cal.parse(inputa);
            String inputFecha = cal.format(dt);

            // inputFecha has the form dd/MM/yyyy; characters 8 and 9 are the last two digits of
            // the year. The value is rebuilt as ddMM, then "20", then those digits, which is the
            // eight-digit form that fechaaInt reads.
            String dia= inputFecha.substring(0,2);
            String mes= inputFecha.substring(3,5);
            String ano= inputFecha.substring(8,10);

            dia = dia + mes;
            dia = dia + "20"+ano;
            // totalDias returns -1 unless its first date is no later than the second, so the
            // arguments are swapped when the fixed reference date is later; equal dates give 0.
            long diFe = comparaFechas("15042014", dia);

            if (diFe == 1) {
                diasTotales = totalDias(dia, "15042014");
            } else {
                diasTotales = totalDias("15042014", dia);
            }

            String referenciaCompuesta="";
            String diasTotalesStr = Long.toString(Math.abs(diasTotales));

            if (diasTotalesStr.length()==1){
                diasTotalesStr = "0"+diasTotalesStr;
            }

            // The first two digits are taken, not the last: 7 days gives "07", but 123 days gives
            // "12".
            diasTotalesStr = diasTotalesStr.substring(0,2);

            referenciaCompuesta = referenciaConDigitoControl+diasTotalesStr;

            java.util.Calendar fecha = java.util.Calendar.getInstance();

            // Adding one to each factor keeps a zero hour, minute or second from making the
            // product zero: 10:20:30 gives 11*21*31 = 7161.
            horas   = fecha.get(java.util.Calendar.HOUR_OF_DAY) + 1
            ;
            minutos = fecha.get(java.util.Calendar.MINUTE) + 1
            ;
            segundos= fecha.get(java.util.Calendar.SECOND) + 1
            ;
            productoHoraMinutoSegundo = (long) horas*minutos*segundos;

            // Se rellena con ceros por la izquierda hasta 5 cifras
            String cadenaProducto = Long.toString(productoHoraMinutoSegundo);
            String productoHorMinSegFormateado = cadenaProducto;
            // The loop adds 5 minus the length in zeros: "7161" becomes "07161". The largest
            // product, 24*60*60 = 86400, already has five digits.
            for(int i=cadenaProducto.length()-1; i<4;i++){
                productoHorMinSegFormateado = "0"+productoHorMinSegFormateado;
            }

            referenciaCompuesta +=productoHorMinSegFormateado;

            modu=modulo7(referenciaCompuesta);
            digitoControl = modu;

            referenciaConDigitoControl = referenciaCompuesta + Integer.toString(digitoControl);

            return elMotor.partidaModificada("NUMREFERENCIA", referenciaConDigitoControl);
        }
        catch (Exception ex) {
            AEATLogger.getLogger().fatal("", ex.getCause());
            return false;
        }

    }



    // Dígito de control módulo 7, ignorando los puntos
    private int modulo7(String n) {

        // Works like long division, keeping the running value modulo 7 so long strings never
        // overflow; the returned digit is 7 minus that remainder, or 0. For "123": 1, then 12 mod
        // 7 = 5, then 53 mod 7 = 4, so the result is 3.
        int sumatorio = 0;
        int pesos = 1;

        for (int i = 0; i < n.length(); i++) {

            // Dots are skipped, and any other non-digit character makes Integer.parseInt throw.
            if (!n.substring(i, i + 1).equals(".")) {
                sumatorio = (pesos*sumatorio + Integer.parseInt(n.substring(i, i + 1))) % 7;
                pesos=10;
            }
        }
        if(sumatorio!=0){
            return ( 7-sumatorio );
        }else{
            return 0;
        }
    }

	public Fecha fechaaInt(String fecha){

		String aux;
		int dia = 0,mes = 0,anno = 0;
		boolean valida = false;

		// Slashes are removed, and exactly eight characters must remain, read as day, month and
		// four-digit year. A date written without leading zeros is therefore marked invalid, and
		// ranges are checked only by depuraFecha.
		aux = fecha.replaceAll("/", "");

		// Digits are not checked here, so eight characters containing a letter throw
		// NumberFormatException when parsed.
		if (aux.length() != 8){
			valida = false;
		}
		else {
			valida = true;
			dia = (Integer.parseInt(aux.substring(0, 2)));
			mes  = (Integer.parseInt(aux.substring(2, 4))) ;
			anno = (Integer.parseInt(aux.substring(4, 8))) ;
		}

		return new Fecha(dia,mes,anno,valida);
	}

	/**
	 * Returns the four-digit year of a date written ddMMyyyy, with or without slashes, and 0 when
	 * the length is wrong; the date itself is not validated.
	 */
	public int dameAnnoFecha(Object[] valores){
		int anno = 0;
		String aux="", fecha = valores[0].toString();
		aux = fecha.replaceAll("/", "");
		if (aux.length() == 8){
			anno = (Integer.parseInt(aux.substring(4, 8))) ;
		}
		return anno;
	}

	public boolean depuraFecha(String sFecha){

		int  dia, mes, anno;
		boolean vale = true;

		// A local copy per call, so changing February's length here never affects totalDias.
		int mesTabla[] = {31,28,31,30,31,30,31,31,30,31,30,31};
		Fecha fecha = fechaaInt(sFecha);

		if(fecha.valida() == false){
			return false;
		}
		else{
			dia= fecha.dia();
			mes=fecha.mes();
			anno = fecha.anno();
		}
        // Full Gregorian rule: a year divisible by 100 but not by 400 keeps 28 days in February,
        // so the 29th is rejected.
        if (anno%4 == 0 && (anno % 100!= 0 || anno % 400 == 0) ) {
            mesTabla[1] = 29;
        }else{
            mesTabla[1] = 28;
        }


		if(anno < 0){
			return false;
		}
		if(mes < 1 ||mes > 12){
			return false;
		}
		else{
			// mes is already known to be from 1 to 12, so mes - 1 is a valid index.
			if(dia < 1 || dia > mesTabla[mes - 1]){
				return false;
			}	
		}
		return vale;
	}

	public boolean esBisiesto(int y){

		// True for years divisible by 4 but not by 100, and for the single year 2000; numAnos,
		// noEsExacto, diferenciaEnAnios and restaFechas use this test, while depuraFecha and
		// totalDias use their own.
		if (y%4==0 && y%100!=0 || y == 2000){
			return true;
		}
		return false;
	}

	/**
	 * Counts the whole years from f1 to f2. Invalid dates or an end year before the start year
	 * give -1, and any two dates in the same year give 0. For example, from the 15th of June to
	 * the 14th of June three years later gives 2.
	 */
	public int diferenciaEnAnios(String f1, String f2)
	{
		int retorno = -1;
		int dia, mes, anno;
		int dia1, mes1, anno1;
		boolean cambio = true;

		Fecha fecha = fechaaInt(f1);

		dia = fecha.dia();
		mes = fecha.mes();
		anno= fecha.anno();

		Fecha fecha1 = fechaaInt(f2);

		dia1 = fecha1.dia();
		mes1 = fecha1.mes();
		anno1= fecha1.anno();

		if(fecha.valida()==false || fecha1.valida()==false){
			return -1;
		}


		if(anno==anno1) {
			return 0;
		}

		if(anno1 < anno) {
			return -1;
		}
		else{
			retorno = anno1 - anno;

			// An end month earlier in the year than the start month means the last year is
			// incomplete.
			if(mes1 < mes){
				retorno--;
			}
			else{
				if(mes1 == mes){
					cambio = this.esBisiesto(anno1);

					if(dia1<dia){
						// A start of 29 February and an end of 28 February in a year that
						// esBisiesto calls non-leap counts as a full year.
						if(mes==2 && dia==29 && dia1==28 && !cambio) {
							cambio=true;
						}
						else {
							retorno--;
						}
					}

				}
			}


		}
		return retorno;
	}


	public int calculaPeriodo() {

		// 365 is returned when DECFAL is not an eight-character date; the count itself comes from
		// totalDias, which gives -1 for an impossible or earlier DECFAL.
		long numDias = 365;
		String fecha;
		fecha = obtenerPartidaString("DECFAL");

		if(fechaaInt(fecha).valida()){

			numDias = totalDias("31122010",fecha);
		}

		return (int) numDias;
	}


	public int comparaFechas(String fecha1, String fecha2) {
		// Both dates must pass depuraFecha, so impossible days such as the 31st of a 30-day month
		// give -2 rather than a comparison.
		if (depuraFecha(fecha1) && depuraFecha(fecha2)) {
			Fecha f1 = fechaaInt(fecha1);

			if (!f1.valida()) {

				return -2;
			}


			Fecha f2 = fechaaInt(fecha2);

			if (!f2.valida()) {

				return -2;
			}
			// Compares year, then month, then day, and returns -1, 0 or 1 as fecha1 is earlier
			// than, equal to or later than fecha2.
			if (f1.anno() < f2.anno()) {

				return -1;
			} else if (f1.anno() > f2.anno()) {

				return 1;
			} else
			{
				if (f1.mes() < f2.mes()) {

					return -1;
				} else if (f1.mes() > f2.mes()) {

					return 1;
				} else {
					if (f1.dia() < f2.dia()) {

						return -1;
					} else if (f1.dia() > f2.dia()) {

						return 1;
					}
					return 0;
				}
			}

		}
		else {

			return -2;
		}
	}

	public int entreFechas(String fRegimenInicial, String fRegimenFinal, String fValidar){
		
		// iTemp is -1 when the date falls before the start, and iTemp2 is -1 when the end falls
		// before the date.
		int iTemp = comparaFechas(fValidar, fRegimenInicial);
		int iTemp2 = comparaFechas(fRegimenFinal, fValidar);
		
		if ((iTemp!=-2)&&(iTemp2!=-2)){		
			
			// Returns 0 when the date equals either bound, -1 when it lies outside the range, 1
			// when it lies strictly inside, and -2 when any date is invalid.
			if (iTemp!=0&&iTemp2!=0){
				if (iTemp== -1||iTemp2== -1){
					return -1;
				}else if(iTemp==1&&iTemp2==1){
					return 1;
				}
			}else{
				return 0;
			}
		}
		return -2;
	}
	
	
	public long totalDias(String f1, String f2){

		int mesTabla[] = {31,28,31,30,31,30,31,31,30,31,30,31};
		long acumula = 0;

		// Counts the days from f1 to f2. The result is -1 for an invalid date or when f1 is later,
		// and 0 for equal dates.
		if (depuraFecha(f1)&& depuraFecha(f2)){
			Fecha fecha = fechaaInt(f1);

			if(!fecha.valida()){

				return -1;
			}

			Fecha fecha1 = fechaaInt(f2);

			if(!fecha1.valida()){

				return -1;
			}
			else{
				int opcion = comparaFechas(f1, f2);

				if(opcion == -2 || opcion == 1)
				{
					return -1;
				}
				else{
					if(opcion==0){
						return 0;
					}
					else{
						if(fecha.anno() < fecha1.anno()){
							if(fecha.anno()%4==0 && (fecha.anno()%100!=0 || fecha.anno()%400==0)){
								mesTabla[1]=29;
							}
							else{
								mesTabla[1] = 28;
							}

							// Days left in the start month, then the remaining whole months of the
							// start year; from the 31st of December to the 1st of January this
							// part is 0 and the final day adds 1.
							acumula += mesTabla[fecha.mes() - 1] - fecha.dia();
							for(int i = fecha.mes();i < 12; i ++){
								acumula += mesTabla[i];
							}

							// Each whole year in between adds 365 or 366 days by the Gregorian
							// rule.
							for(int i = fecha.anno()+1; i < fecha1.anno(); i++){
								if(i%4==0 && (i%100!=0 || i%400==0)){
									acumula += 366;
								}else{
									acumula += 365;
								}
							}
							if(fecha1.anno()%4==0 && (fecha1.anno()%100!=0 || fecha1.anno()%400==0)){
								mesTabla[1]=29;
							}
							else{
								mesTabla[1] = 28;
							}
							// Adds the whole months of the end year that come before the end
							// month, using that year's February length.
							for(int i = 1; i < fecha1.mes(); i++){
								acumula += mesTabla[i - 1];
							}

							acumula +=fecha1.dia();

						}else{
							if(fecha.anno()%4==0 && (fecha.anno()%100!=0 || fecha.anno()%400==0)){
								mesTabla[1]=29;
							} else{
								mesTabla[1] = 28;
							}
							// Within one year: from the 30th of January to the 2nd of March in a
							// non-leap year, 1 + 28 + 2 = 31 days.
							if(fecha.mes() < fecha1.mes()){
								acumula += mesTabla[fecha.mes() - 1] - fecha.dia();

								for(int i = fecha.mes(); i < fecha1.mes() - 1;i++){
									acumula += mesTabla[i];
								}
								acumula += fecha1.dia();
							}else{
								// Same month: a plain day difference, not negative because
								// comparaFechas already rejected a later f1.
								acumula = fecha1.dia() - fecha.dia();
							}
						}
					}
				}
			}
		}
		else{
			return -1;
		}
		return acumula;
	}

	public int restaFechas(String sFechaIni, String sFechaFin)
	{
		int rtn = 1;


		Fecha fecha = fechaaInt(sFechaIni);

		if(fecha.valida() == false){
			return -1;
		}



		fecha = fechaaInt(sFechaFin);

		if(fecha.valida() == false){
			return -1;
		}

		// Only years are compared: 0 for the same year, -1 when the start year is later, and 1
		// otherwise, whatever the months and days.
		if(fechaaInt(sFechaIni).anno () == fechaaInt(sFechaFin).anno ()) rtn = 0;
		else
			if(fechaaInt(sFechaIni).anno () > fechaaInt(sFechaFin).anno ()) rtn = -1;
			else rtn = 1;

		return rtn;
	}




	/**
	 * Counts the whole years from sFechaIni to sFechaFin like diferenciaEnAnios, with special
	 * handling when both dates fall at the end of February and only one of the two years is leap.
	 * It returns -1 for invalid or reversed dates and 0 for the same year.
	 */
	public int numAnos(String sFechaIni, String sFechaFin){

		int aos = 1;
		int dia,mes,anno, dia1,mes1,anno1;
		boolean cambio=true;
		boolean cambio1=true;

		dia= fechaaInt(sFechaIni).dia();
		mes=fechaaInt(sFechaIni).mes();
		anno = fechaaInt(sFechaIni).anno();

		Fecha fecha = fechaaInt(sFechaIni);

		if(fecha.valida() == false){
			return -1;
		}




		dia1= fechaaInt(sFechaFin).dia();
		mes1=fechaaInt(sFechaFin).mes();
		anno1 = fechaaInt(sFechaFin).anno();

		fecha = fechaaInt(sFechaFin);

		if(fecha.valida() == false){
			return -1;
		}

		if(fechaaInt(sFechaIni).anno () == fechaaInt(sFechaFin).anno ())
		{
			return 0;
		}
		else
		{
			if(fechaaInt(sFechaIni).anno () > fechaaInt(sFechaFin).anno ())
				return -1; 
			aos = anno1 - anno;

			// Both branches leave aos one lower, because setting it to 0 when it is 1 is the same
			// as decrementing.
			if(mes1 < mes)
			{
				if (aos == 1 ) aos = 0;
				else aos--;
			}
			else
				if (mes1 == mes)
				{
					cambio = esBisiesto(anno);
					cambio1 = esBisiesto(anno1);
					// Caso especial de finales de febrero cuando sólo uno de los años es bisiesto
					if (dia > 27 && dia1 > 27 && mes1 == 2
							&& (cambio && !cambio1 || !cambio && cambio1))
					{
						// With only the end year leap, a start on the 28th and an end on the 29th
						// counts as a full year; any other pair loses one. With only the start
						// year leap, no year is lost in this branch.
						if (cambio1 && (dia1 != 29 || dia != 28))
						{
							if (aos == 1 ) aos = 0;
							else aos--;
						}
					}
					else if(dia1 < dia)
					{
						if (aos == 1 ) aos = 0;
						else aos--;
					}
				}
		}
		return aos;
		} 


	/**
	 * Returns true when the span from sFechaIni to sFechaFin is not a whole number of years, and
	 * false for invalid dates, the same year or a reversed order.
	 */
	public boolean noEsExacto(String sFechaIni, String sFechaFin){
		int dia,mes,anno, dia1,mes1,anno1;
		boolean rtn = true;


		dia= fechaaInt(sFechaIni).dia();
		mes=fechaaInt(sFechaIni).mes();
		anno = fechaaInt(sFechaIni).anno();

		Fecha fecha = fechaaInt(sFechaIni);

		if(fecha.valida() == false){
			return false;
		}





		dia1= fechaaInt(sFechaFin).dia();
		mes1=fechaaInt(sFechaFin).mes();
		anno1 = fechaaInt(sFechaFin).anno();

		fecha = fechaaInt(sFechaFin);

		if(fecha.valida() == false){
			return false;
		}

		if(anno==anno1)
		{
			return false;
		}
		else
		{
			if(anno > anno1)
			{
				return false;
			}
			// Different months can never give an exact number of years.
			if(mes1 != mes)
			{
				rtn = true;
			}
			else
			{
				boolean cambio = esBisiesto(anno);
				boolean cambio1= esBisiesto(anno1);
				if (dia > 27 && dia1 > 27 && mes1 == 2
						&& (cambio && !cambio1 || !cambio && cambio1))
				{
					// With only the end year leap, the 28th to the 29th is exact; the same rule
					// makes the 28th to the 28th inexact.
					if (cambio1)
					{
						rtn = !(dia1 == 29 && dia == 28);
					}
					// With only the start year leap, an end on the 28th is exact whether the start
					// was the 28th or the 29th.
					if (cambio)
					{
						rtn = !(dia1 == 28 && dia == 29 || dia1 == 28 && dia == 28);
					}
				}
				else
				{
					rtn = dia1 != dia;
				}
			}
		}
		return rtn;
	}





	/**
	 * Returns -1 for an invalid date or a start year after the end year, 0 for the same year, and
	 * 1 in every other case; the month and day steps below do not change that result.
	 */
	public int restaFechas(String sFechaIni, String sFechaFin,int descendente,boolean bSoloAnno)
	{
		
		int aux = 0;
		int difMes = 1;
		int difDia = 1;

		Fecha fecha = fechaaInt(sFechaIni);
		
		if(fecha.valida() == false){
			return -1;
		}


		Fecha fecha1 = fechaaInt(sFechaFin);
		
		if(fecha1.valida() == false){
			return -1;
		}

		if(fecha.anno() == fecha1.anno())
		{
			return 0;
		}

		if(fecha.anno() > fecha1.anno())
			return -1; 

		aux = fecha1.anno() - fecha.anno();

		if(fecha1.mes() > fecha.mes()){
			difMes = 1;
		}
		else{
			if(fecha1.mes() != fecha.mes()){
				difMes = 1;
				if (aux == 1) aux = 0; else aux--;
			}

			if(fecha1.mes() == fecha.mes()){
				difMes = 0;
				boolean cambio = esBisiesto(fecha.anno());
				boolean cambio1 = esBisiesto(fecha1.anno());
				if (fecha.dia() > 27 && fecha1.dia() > 27 && fecha1.mes() == 2
						&& (cambio && !cambio1 || !cambio && cambio1))
				{
					if (cambio1)
					{
						if (fecha1.dia() == 29 && fecha.dia() == 28)
						{
							difDia = 0;
						}
						else
						{
							difDia = 1;
							if (aux == 1) aux = 0; else aux--;
						}
					}
					if (cambio)
					{
						if (fecha1.dia() == 28 && fecha.dia() == 29 || fecha1.dia() == 28 && fecha.dia() == 28)
						{
							difDia = 0;
						}
						else
						{
							difDia = 1;
						}
					}
				}
				else if (fecha1.dia() > fecha.dia())
				{
					difDia = 1;
				}
				else
				{
					if (fecha1.dia() != fecha.dia())
					{
						difDia = 1;
						if (aux == 1) aux = 0; else aux--;
					}
					if (fecha1.dia() == fecha.dia())
					{
						difDia = 0;
					}
				}
			}
		}

		// Con el año final posterior al inicial el resultado es siempre 1
		return 1;
	}

	/**
	 * Returns true when the day, month name and year do not form a real date, and false when they
	 * do or when all three are empty. The month name goes through getNumMes, so an unknown name
	 * gives "" and the date is rejected.
	 */
	private boolean valDiaMesAnno(Object[] p_pf_PUNTOVENTA_0) {

		String fecha, dia, mes, anno;
		String relleno = "";

		if (relleno.length() == 1)
		{
			relleno = "0";
		}

		dia = p_pf_PUNTOVENTA_0[0].toString();
		fecha = relleno + dia + "/";

		mes = p_pf_PUNTOVENTA_0[1].toString();
		fecha = fecha + getNumMes(mes) + "/";

		anno = p_pf_PUNTOVENTA_0[2].toString();
		fecha = fecha + anno;

		if ((dia.equals("")) && (mes.equals("")) && (anno.equals(""))){
			return false;
		}

		try {
			SimpleDateFormat format =
				new SimpleDateFormat("dd/MM/yyyy");
			// With leniency off, out-of-range values such as day 31 in a 30-day month raise
			// ParseException instead of rolling into the next month.
			format.setLenient(false);
			format.parse(fecha); 
			return false;
		} catch (ParseException e) {

		} catch (IllegalArgumentException e2){

		}
		return true;
	}

	public String getNumMes(String mes)
	{
		String _num= "";
		// Names are compared exactly, with case counting, so only upper-case spellings match; any
		// other text returns "".
		if   (mes.equals("ENERO") ||	mes.equals("GENER")   || mes.equals("XANEIRO")|| mes.equals("GENER"                  ) )
			_num = "01";else 
				if (mes.equals("FEBRERO")|| mes.equals("FEBRER")   || mes.equals("FEBREIRO")|| mes.equals("FEBRER"                   ))
					_num = "02";else
						if (mes.equals("MARZO")  || mes.equals("MAR\u00c7")   || mes.equals("MARZO")  || mes.equals("MAR\u00c7"                  ))
							_num = "03";else
								if (mes.equals("ABRIL")	 || mes.equals("ABRIL")   || mes.equals("ABRIL")	 || mes.equals("ABRIL"                	))
									_num = "04";else
										if (mes.equals("MAYO")	 || mes.equals("MAIG")   || mes.equals("MAIO")	|| mes.equals("MAIG"                	))
											_num = "05";else
												if (mes.equals("JUNIO")  || mes.equals("JUNY")   || mes.equals("XU\u00d1O")  || mes.equals("JUNY"          ))
													_num = "06";else
														if (mes.equals("JULIO")  || mes.equals("JULIOL")   || mes.equals("XULLO")  || mes.equals("JULIOL"))
															_num = "07";else
																if (mes.equals("AGOSTO") || mes.equals("AGOST")   || mes.equals("AGOSTO") || mes.equals("AGOST"     ))
																	_num = "08";else
																		if (mes.equals("SEPTIEMBRE")|| mes.equals("SETEMBRE") || mes.equals("SETEMBRO")|| mes.equals("SETEMBRE"))
																			_num = "09";else
																				if (mes.equals("OCTUBRE"))_num = "10";
																				else if (mes.equals("OCTUBRE")) _num = "10";
																				else if(mes.equals("OUTUBRO"))_num = "10";
																				else if(mes.equals("OCTUBRE"))_num = "10";
																					else if (mes.equals("NOVIEMBRE")||mes.equals("NOVEMBRE") || mes.equals("NOVEMBRO")||mes.equals("NOVEMBRE"))
																						_num = "11";
																						else if (mes.equals("DICIEMBRE")||mes.equals("DESEMBRE")|| mes.equals("DECEMBRO")||mes.equals("DESEMBRE"))
																							_num = "12";
		return _num;
	} 

	/**
	 * Uses dialog type 11 as the default for the three-argument form.
	 */
	public boolean confirmar(String texto_error,String partida_origen) {
		return confirmar(texto_error, partida_origen, 11);
	}

	 public boolean confirmar(String texto_error,String partida_origen, int tipoConfirmar) {
		
		// Reset on every call, so an earlier rejection does not carry over.
		todoOK = true;

		if (SwingUtilities.isEventDispatchThread()) {
			int answer = Validaciones.dialogo(texto_error, tipoConfirmar);

			if (answer == 4 || answer == 1) {
				todoOK = false;
				// Deferring the focus request lets the current event finish first, after the
				// dialog has closed.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						ponFocoEncomponente(partida_origen);
					}
				});			
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						int answer = Validaciones.dialogo(texto_error, tipoConfirmar);
						if (answer == 4 || answer == 1) {
							todoOK = false;
							ponFocoEncomponente(partida_origen);
						}
					}
				});
			} catch (InterruptedException e) {
				AEATLogger.getLogger().fatal(e);
			} catch (InvocationTargetException e) {
				AEATLogger.getLogger().fatal(e);
			}
		}
		return todoOK;
	}

	public boolean confirmarRCAT(String texto_error,String partida_origen)
	{
		// Starts false, and each answer branch sets it to true only in the cases it accepts.
		todoOK = false;
		
		// Looks up the partida that triggered the last processed rule in the application's own
		// rules engine, which is not necessarily this instance's motor.
		String partidaQueHizoSaltarRegla = Aplicacion.getMotorReglas().partidaQueHizoSaltarRegla(Aplicacion.getMotorReglas().getProcesadorReglas().getUltimaReglaProcesada());
		

		if (SwingUtilities.isEventDispatchThread()) {
			
			int valorConfirmar = Validaciones.dialogo(texto_error, 11);
		
			// Answer 2 confirms unless the triggering partida ends with "RCDLG"; any other answer
			// confirms only when it does end with "RCDLG", so the suffix reverses the meaning.
			if (valorConfirmar == 2){
				if(!partidaQueHizoSaltarRegla.endsWith("RCDLG"))
					todoOK = true;
			}else{
				
				if(partidaQueHizoSaltarRegla.endsWith("RCDLG"))
					todoOK = true;
				
				// Any answer other than 2 also sets PONFOCO to "true" through establecerPartida.
				getMotor().establecerPartida("PONFOCO", "true");
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						int valorConfirmar = Validaciones.dialogo(texto_error, 11);
						if (valorConfirmar == 2){
							if(!partidaQueHizoSaltarRegla.endsWith("RCDLG"))
								todoOK = true;
						}else{
							if(partidaQueHizoSaltarRegla.endsWith("RCDLG"))
								todoOK = true;
							
							getMotor().establecerPartida("PONFOCO", "true");
						}
					}
				});
			} catch (InterruptedException e) {
				AEATLogger.getLogger().fatal(e);
			} catch (InvocationTargetException e){
				AEATLogger.getLogger().fatal(e);
			}
		}
		
		return todoOK;
	}
	
	public boolean ponFocoEncomponente(final String partida_origen) {

		if (SwingUtilities.isEventDispatchThread()) {
			JPanel componente;
			// The search starts from the view of the application's main scroll pane, which is cast
			// to JPanel.
			componente = (JPanel)Aplicacion.getmScroll().getViewport().getView();
			JComponent component = buscarComponentePorName(componente, partida_origen);
			if (component!= null) {
				component.requestFocus();
			}
		}
		else {
			// Off the event thread the search and the focus request are queued, so they happen
			// after this method has already returned true.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JPanel componente;
					componente = (JPanel)Aplicacion.getmScroll().getViewport().getView();
					JComponent component = buscarComponentePorName(componente, partida_origen);
					if (component!= null) {
						component.requestFocus();
					}
				}
			});
		}

		return true;
	}

	/**
	 * Searches nested JPanels depth-first and returns the first focusable component whose name
	 * equals p_partida, or null. An AEATDialogoFechas is not searched inside; it is tested by its
	 * own name instead.
	 */
	private JComponent buscarComponentePorName(JPanel p_PANEL, String p_partida) {

        JComponent respuesta = null;

        for (int i = 0; i < p_PANEL.getComponentCount(); i++) {


                if ((p_PANEL.getComponent(i) instanceof JPanel) && (!(p_PANEL.getComponent(i) instanceof AEATDialogoFechas))) {
                        respuesta = buscarComponentePorName(((JPanel) p_PANEL.getComponent(i)), p_partida);
                        if (respuesta != null) {
                                return respuesta;
                        }
                } else {
                        if (p_PANEL.getComponent(i).getName() != null) {
                            if (p_PANEL.getComponent(i).getName().equals(p_partida)) {
                                // A matching component that cannot take focus is skipped, and the
                                // search goes on to later siblings.
                                if (p_PANEL.getComponent(i).isFocusable()) {
                                        return (JComponent) p_PANEL.getComponent(i);
                                }
                            }
                        }
                }

        }

        return respuesta;
	}


	
	private void mensaje(Object[] valores) {
		try{
			String clave = valores[0].toString();
			// valores[0] is the message key; any error while building or showing the dialog is
			// only logged.
			JMensajesProperties dialog = new JMensajesProperties(clave);
			dialog.muestraMensaje();
		}catch(Exception e){
			AEATLogger.getLogger().fatal(e.toString());
		}
		
	}

	public boolean esCorrRefCat(String valores){
		boolean reglaEjecuta = ReferenciaCatastral.esCorrectaReferenciaCatastral(valores);
		return reglaEjecuta;
	}

	/**
	 * Returns true when the second partida has a value, the key partida held "1" or "2" before the
	 * rule ran, and it now holds "", "3" or "4".
	 */
	public boolean avisarCambioClave(Object[] valores) {
		boolean reglaEjecuta = false;
		IMotor elMotor = getMotor();
		
		String sPartidaClave = (String)valores[0];
		String sPartidaMoreno = (String)valores[1];
		
		String sValorClave = "";
		String sValorClaveAnterior = "";
		String sValorMoreno = "";
		
		try{
			sValorClave = elMotor.obtenerPartidaString(sPartidaClave);
			// A failure while reading leaves that value and any later ones at "", so the rule does
			// not fire.
			sValorClaveAnterior = elMotor.obtenerPartidaAnteriorDuranteReglaString(sPartidaClave);
			sValorMoreno = elMotor.obtenerPartidaString(sPartidaMoreno);
		}catch(Exception e){
		}

		if ( (!sValorMoreno.equalsIgnoreCase(""))
			&& (sValorClaveAnterior.equalsIgnoreCase("1")|| sValorClaveAnterior.equalsIgnoreCase("2"))
			&& (sValorClave.equalsIgnoreCase("")|| sValorClave.equalsIgnoreCase("3")|| sValorClave.equalsIgnoreCase("4"))
		)
			reglaEjecuta = true;

		return reglaEjecuta;
	}

    public boolean compValAntCero(Object[] valores) {
        boolean reglaEjecuta = false;
        IMotor elMotor = getMotor();
        String sValorAnterior = "";

        String sPartida = (String)valores[0];

        try{
            sValorAnterior = elMotor.obtenerPartidaAnteriorDuranteReglaString(sPartida);
        }catch(Exception e){
        }
        // An empty previous value makes parseDouble throw, and that exception is not caught here.
        if ( Double.parseDouble(sValorAnterior) == 0){
            reglaEjecuta = true;
        }
        return reglaEjecuta;
    }

    public boolean compCampAntVacio(Object[] valores) {
        boolean reglaEjecuta = false;
        IMotor elMotor = getMotor();
        String sValorAnterior = "";

        String sPartida = (String)valores[0];

        try{
            sValorAnterior = elMotor.obtenerPartidaAnteriorDuranteReglaString(sPartida);
        }catch(Exception e){
            AEATLogger.getLogger().fatal("", e);
        }
        // True when the previous value is empty, including when reading it failed and the default
        // "" remained.
        if ( sValorAnterior.equalsIgnoreCase("")){
            reglaEjecuta = true;
        }
        return reglaEjecuta;
    }

    public boolean validaMovil(Object[] valores) {

        String sMovil = valores[0].toString();

        // The first digit is checked on the untrimmed text but the length on the trimmed text, so
        // " 612345678" fails; other characters are not checked to be digits.
        return (sMovil.startsWith("6")||sMovil.startsWith("7")||sMovil.startsWith("8")) && (sMovil.trim().length()==9);

    }
    

    public boolean validaTeleFax(Object[] valores) {

        String sMovil = valores[0].toString();

        // Any nine characters after trimming pass unless the untrimmed text starts with "0";
        // digits are not checked.
        return (!(sMovil.startsWith("0"))) && (sMovil.trim().length()==9);

    }

    private void calculaIngresoDevolucion(Object[] valores) {
    }
    
    
    private boolean activarCuentaBancaria(Object[] valores) {
        
        boolean activarCuenta = false;
        
        String sActivar = valores[0].toString();
        String partidaTipoColectivo = valores[1].toString();
        String inf720Check = valores[2].toString();
        
        // Any one of the three conditions is enough; Boolean.parseBoolean accepts "true" in any
        // case.
        if (Boolean.parseBoolean(sActivar) || partidaTipoColectivo.equals("2") || partidaTipoColectivo.equals("3") ||  inf720Check.equals("1")){
            activarCuenta = true;
        }
        
        return activarCuenta;
    }
    
	/**
	 * Reads every DLG partida first and then writes each value into the partida of the same name
	 * without the suffix, using establecerPartida. The country and the municipality are cut to 30
	 * characters first, and CCAA is set to "20" when a foreign country is present and to ""
	 * otherwise.
	 */
	public void copiarDomicilio(){

		IMotor elMotor = getMotor();

		String ZVIAPDLG           = elMotor.obtenerPartidaString("ZVIAPDLG");
		String ZTIPNUMDLG         = elMotor.obtenerPartidaString("ZTIPNUMDLG");
		String ZNUMDLG            = elMotor.obtenerPartidaString("ZNUMDLG");
		String ZCALNUMDLG         = elMotor.obtenerPartidaString("ZCALNUMDLG");
		String ZBLOQUEDLG         = elMotor.obtenerPartidaString("ZBLOQUEDLG");
		String ZPORTDLG           = elMotor.obtenerPartidaString("ZPORTDLG");
		String ZESDLG             = elMotor.obtenerPartidaString("ZESDLG");
		String ZPIDLG             = elMotor.obtenerPartidaString("ZPIDLG");
		String ZPRTDLG            = elMotor.obtenerPartidaString("ZPRTDLG");
		String ZCOMPDOMDLG        = elMotor.obtenerPartidaString("ZCOMPDOMDLG");
        String ZPOBLADLG          = elMotor.obtenerPartidaString("ZPOBLADLG");
        String ZCODPDLG           = elMotor.obtenerPartidaString("ZCODPDLG");
        String ZMUNIDLG           = elMotor.obtenerPartidaString("ZMUNIDLG");
        String ZTELEDLG           = elMotor.obtenerPartidaString("ZTELEDLG");
        String ZTELEMDLG          = elMotor.obtenerPartidaString("ZTELEMDLG");
        String ZFAXDLG            = elMotor.obtenerPartidaString("ZFAXDLG");
        String CALLEDLG           = elMotor.obtenerPartidaString("CALLEDLG");
        String ZPROVDLG           = elMotor.obtenerPartidaString("ZPROVDLG");

		String ZDOM1EDLG          = elMotor.obtenerPartidaString("ZDOM1EDLG");
		String ZDOM2EDLG          = elMotor.obtenerPartidaString("ZDOM2EDLG");
		String ZPOBLAEDLG         = elMotor.obtenerPartidaString("ZPOBLAEDLG");
		String ZEMAILEDLG         = elMotor.obtenerPartidaString("ZEMAILEDLG");
		String ZCODPEDLG          = elMotor.obtenerPartidaString("ZCODPEDLG");
		String ZPROVEDLG          = elMotor.obtenerPartidaString("ZPROVEDLG");
		String ZPAISEDLG          = elMotor.obtenerPartidaString("ZPAISEDLG");
		String CCAA 			  = "";

	    if (ZPAISEDLG.length() > 30){
	        ZPAISEDLG = ZPAISEDLG.substring(0, 30); 
	    }

		String ZCPREDLG           = elMotor.obtenerPartidaString("ZCPREDLG");
		String ZTELEEDLG          = elMotor.obtenerPartidaString("ZTELEEDLG");
		String ZTELEMEDLG         = elMotor.obtenerPartidaString("ZTELEMEDLG");
		String ZFAXEDLG           = elMotor.obtenerPartidaString("ZFAXEDLG");
		

		String NAC                = elMotor.obtenerPartidaString("NAC");
		// EXT and NAC are written back with their current values, before the address fields are
		// set.
		elMotor.establecerPartida("EXT",  elMotor.obtenerPartidaString("EXT")) ;
		elMotor.establecerPartida("NAC",  NAC) ;

	    elMotor.establecerPartida("ZVIAP",   		 ZVIAPDLG);
	    elMotor.establecerPartida("ZTIPNUM",   		 ZTIPNUMDLG);
	    elMotor.establecerPartida("ZNUM",   		 ZNUMDLG);
	    elMotor.establecerPartida("ZCALNUM",   		 ZCALNUMDLG);
	    elMotor.establecerPartida("ZBLOQUE",   		 ZBLOQUEDLG);
	    elMotor.establecerPartida("ZPORT",   		 ZPORTDLG);
	    elMotor.establecerPartida("ZES",   		     ZESDLG);
	    elMotor.establecerPartida("ZPI",   		 	 ZPIDLG);
	    elMotor.establecerPartida("ZPRT",   		 ZPRTDLG);
	    elMotor.establecerPartida("ZCOMPDOM",   	 ZCOMPDOMDLG);
	    elMotor.establecerPartida("ZPOBLA",   	 	 ZPOBLADLG);
	    elMotor.establecerPartida("ZCODP",           ZCODPDLG);
	    if(ZMUNIDLG.length()>30) {
	          ZMUNIDLG = ZMUNIDLG.substring(0, 30);
	    }
	    elMotor.establecerPartida("ZMUNI",   		 ZMUNIDLG);
        elMotor.establecerPartida("ZTELE",           ZTELEDLG);
        elMotor.establecerPartida("ZTELEM",          ZTELEMDLG);
        elMotor.establecerPartida("ZFAX",            ZFAXDLG);
        elMotor.establecerPartida("CALLE",           CALLEDLG);
        elMotor.establecerPartida("ZPROV",           ZPROVDLG);

	    elMotor.establecerPartida("ZDOM1E",          ZDOM1EDLG);
	    elMotor.establecerPartida("ZDOM2E",          ZDOM2EDLG);
	    elMotor.establecerPartida("ZPOBLAE",         ZPOBLAEDLG);
	    elMotor.establecerPartida("ZEMAILE",         ZEMAILEDLG);
	    elMotor.establecerPartida("ZCODPE",          ZCODPEDLG);
	    elMotor.establecerPartida("ZPROVE",          ZPROVEDLG);
	    elMotor.establecerPartida("ZPAISE",          ZPAISEDLG);
	    // CCAA depends only on whether the cut foreign country text is non-empty; the province
	    // field is not consulted here.
	    if (ZPAISEDLG.length() > 0)  CCAA 		   = "20";
	    elMotor.establecerPartida("CCAA",            CCAA);
	    elMotor.establecerPartida("ZCPRE",           ZCPREDLG);
	    elMotor.establecerPartida("ZTELEE",          ZTELEEDLG);
	    elMotor.establecerPartida("ZTELEME",         ZTELEMEDLG);
	    elMotor.establecerPartida("ZFAXE",           ZFAXEDLG);

	}

	/**
	 * Clears the national address and its DLG copy; unlike borrarDomicilioExt it leaves EXT and
	 * NAC unchanged.
	 */
	public void borrarDomicilioNac(){

		IMotor elMotor = getMotor();

		blanqueaDomNac(elMotor);

		blanqueaDomNacDlg(elMotor);

	}

	public void borrarDomicilioExt(){

		IMotor elMotor = getMotor();
		
		// Flags switch to a national address before the foreign fields and their DLG copies are
		// cleared.
		elMotor.establecerPartida("EXT",  "false") ;
		elMotor.establecerPartida("NAC",  "true") ;

		blanqueaDomExt(elMotor);

		blanqueaDomExtDlg(elMotor);

	}

	public void blanqueaDomNac(IMotor elMotor) {

		elMotor.establecerPartida("ZVIAP",           "");
		elMotor.establecerPartida("ZTIPNUM",         "");
		elMotor.establecerPartida("ZNUM",            "");
		elMotor.establecerPartida("ZCALNUM",         "");
		elMotor.establecerPartida("ZBLOQUE",         "");
		elMotor.establecerPartida("ZPORT",           "");
		elMotor.establecerPartida("ZES",             "");
		elMotor.establecerPartida("ZPI",             "");
		elMotor.establecerPartida("ZPRT",            "");
		elMotor.establecerPartida("ZCOMPDOM",        "");
		elMotor.establecerPartida("ZPOBLA",          "");
		elMotor.establecerPartida("ZCODP",           "");
		elMotor.establecerPartida("ZMUNI",           "");
        elMotor.establecerPartida("ZTELE",           "");
        elMotor.establecerPartida("ZTELEM",          "");
        elMotor.establecerPartida("ZFAX",            "");
        elMotor.establecerPartida("CALLE",           "");
        elMotor.establecerPartida("ZPROV",           "");
        // CCAA is cleared with the national address here and also in blanqueaDomExt, while neither
        // DLG clearing method touches it.
        elMotor.establecerPartida("CCAA",           "");
	}

	public void blanqueaDomNacDlg(IMotor elMotor) {

        elMotor.establecerPartida("ZVIAPDLG",           "");
        elMotor.establecerPartida("ZTIPNUMDLG",         "");
        elMotor.establecerPartida("ZNUMDLG",            "");
        elMotor.establecerPartida("ZCALNUMDLG",         "");
        elMotor.establecerPartida("ZBLOQUEDLG",         "");
        elMotor.establecerPartida("ZPORTDLG",           "");
        elMotor.establecerPartida("ZESDLG",             "");
        elMotor.establecerPartida("ZPIDLG",             "");
        elMotor.establecerPartida("ZPRTDLG",            "");
        elMotor.establecerPartida("ZCOMPDOMDLG",        "");
        elMotor.establecerPartida("ZPOBLADLG",          "");
        elMotor.establecerPartida("ZCODPDLG",           "");
        elMotor.establecerPartida("ZMUNIDLG",           "");
        elMotor.establecerPartida("ZTELEDLG",           "");
        elMotor.establecerPartida("ZTELEMDLG",          "");
        elMotor.establecerPartida("ZFAXDLG",            "");
        elMotor.establecerPartida("CALLEDLG",           "");
        elMotor.establecerPartida("ZPROVDLG",           "");
	}


    public void blanqueaDomExt(IMotor elMotor) {
        elMotor.establecerPartida("ZDOM1E",         "");
        elMotor.establecerPartida("ZDOM2E",         "");
        elMotor.establecerPartida("ZPOBLAE",        "");
        elMotor.establecerPartida("ZEMAILE",        "");
        elMotor.establecerPartida("ZCODPE",         "");
        elMotor.establecerPartida("ZPROVE",         "");
        elMotor.establecerPartida("ZPAISE",         "");
        elMotor.establecerPartida("ZCPRE",          "");
        elMotor.establecerPartida("ZTELEE",         "");
        elMotor.establecerPartida("ZTELEME",        "");
        elMotor.establecerPartida("ZFAXE",          "");        
        elMotor.establecerPartida("CCAA",            "");    	
    }

    public void blanqueaDomExtDlg(IMotor elMotor) {
        elMotor.establecerPartida("ZDOM1EDLG",      "");
        elMotor.establecerPartida("ZDOM2EDLG",      "");
        elMotor.establecerPartida("ZPOBLAEDLG",     "");
        elMotor.establecerPartida("ZEMAILEDLG",     "");
        elMotor.establecerPartida("ZCODPEDLG",      "");
        elMotor.establecerPartida("ZPROVEDLG",      "");
        elMotor.establecerPartida("ZPAISEDLG",      "");
        elMotor.establecerPartida("ZCPREDLG",       "");
        elMotor.establecerPartida("ZTELEEDLG",      "");
        elMotor.establecerPartida("ZTELEMEDLG",     "");
        elMotor.establecerPartida("ZFAXEDLG",       "");
    }
    
	private String quitarTildes(String cadena){
		String nuevaCadena = "";

		// Only acute-accented vowels, upper and lower case, are replaced; letters such as Ñ and Ü
		// pass through unchanged, which dameCCAAdeProvincia needs in order to match "CORUÑA".
		for (int i = 0; i < cadena.length(); i++){

			switch (cadena.charAt(i)){
	            case '\u00e1': nuevaCadena = nuevaCadena + "a"; break;
	            case '\u00e9':  nuevaCadena = nuevaCadena + "e"; break;
	            case '\u00ed':  nuevaCadena = nuevaCadena + "i"; break;
	            case '\u00f3':  nuevaCadena = nuevaCadena + "o"; break;
	            case '\u00fa': nuevaCadena = nuevaCadena + "u"; break;
	            case '\u00c1': nuevaCadena = nuevaCadena + "A"; break;
	            case '\u00c9':  nuevaCadena = nuevaCadena + "E"; break;
	            case '\u00cd':  nuevaCadena = nuevaCadena + "I"; break;
	            case '\u00d3':  nuevaCadena = nuevaCadena + "O"; break;
	            case '\u00da': nuevaCadena = nuevaCadena + "U"; break;
	            default: nuevaCadena = nuevaCadena + cadena.charAt(i); break;
			}
		}

        return nuevaCadena;
	}
	
	/**
	 * Maps the province in ZPROV to a region code after trimming and removing accents. Most names
	 * are compared without case, but the tests for "BALEARS", "PALMAS", "TENERIFE", "CORUÑA" and
	 * "RIOJA" use contains, which counts case. The province is tested before the foreign country,
	 * so a filled ZPROV wins even when ZPAISE is set.
	 */
	public String dameCCAAdeProvincia(){
		
		IMotor elMotor = getMotor();
		String sProvincia = elMotor.obtenerPartidaString("ZPROV").trim();
		String sExtranjero = elMotor.obtenerPartidaString("ZPAISE").trim();
		
		sProvincia = this.quitarTildes(sProvincia);
		sExtranjero = this.quitarTildes(sExtranjero);
		
		boolean bValid1 = sProvincia.equalsIgnoreCase("ALMERIA") || sProvincia.equalsIgnoreCase("CADIZ") || sProvincia.equalsIgnoreCase("CORDOBA") || sProvincia.equalsIgnoreCase("GRANADA");
        boolean bValid2 =  sProvincia.equalsIgnoreCase("HUELVA") || sProvincia.equalsIgnoreCase("JAEN")|| sProvincia.equalsIgnoreCase("MALAGA") || sProvincia.equalsIgnoreCase("SEVILLA");
        if ( (bValid1) || (bValid2) ) 
		{
			return CTE_ANDALUCIA;
		}
		else if (sProvincia.equalsIgnoreCase("HUESCA") || sProvincia.equalsIgnoreCase("TERUEL")||sProvincia.equalsIgnoreCase("ZARAGOZA"))
		{
			return CTE_ARAGON;
		}
		else if ( sProvincia.equalsIgnoreCase("ASTURIAS") )
		{
			return CTE_ASTURIAS;
		}
		else if (( sProvincia.contains("BALEARS") ) )
		{
			return CTE_BALEARES;
		}
		else if ((( sProvincia.contains("PALMAS") ) || ( sProvincia.contains("TENERIFE") )) )
		{
			return CTE_CANARIAS;
		}
		else if (sProvincia.equalsIgnoreCase("CANTABRIA"))
		{
			return CTE_CANTABRIA;
		}
		else if (sProvincia.equalsIgnoreCase("ALBACETE") || sProvincia.equalsIgnoreCase("CIUDAD REAL") || sProvincia.equalsIgnoreCase("CUENCA") || sProvincia.equalsIgnoreCase("GUADALAJARA") || sProvincia.equalsIgnoreCase("TOLEDO"))
		{
			return CTE_CASTILLA_LA_MANCHA;
		}

		boolean bValid6 = ((sProvincia.equalsIgnoreCase("AVILA") || sProvincia.equalsIgnoreCase("BURGOS")|| sProvincia.equalsIgnoreCase("LEON") ||sProvincia.equalsIgnoreCase("PALENCIA") ||sProvincia.equalsIgnoreCase("SALAMANCA") ));
        boolean bValid7 = ((sProvincia.equalsIgnoreCase("SEGOVIA") || sProvincia.equalsIgnoreCase("SORIA")|| sProvincia.equalsIgnoreCase("VALLADOLID") ||sProvincia.equalsIgnoreCase("ZAMORA") ));
        if ( ((bValid6) )||
			 ((bValid7)))
		{
			return CTE_CASTILLA_LEON;
		}
		else if (sProvincia.equalsIgnoreCase("BARCELONA")
                ||sProvincia.equalsIgnoreCase("GIRONA")
                ||sProvincia.equalsIgnoreCase("LLEIDA")
                ||sProvincia.equalsIgnoreCase("TARRAGONA"))
		{
			return CTE_CATALUNYA;
		}
		else if (sProvincia.equalsIgnoreCase("BADAJOZ") || sProvincia.equalsIgnoreCase("CACERES"))
		{
			return CTE_EXTREMADURA;
		}
		else if (sProvincia.contains("CORU\u00d1A")||sProvincia.equalsIgnoreCase("LUGO") || sProvincia.equalsIgnoreCase("OURENSE")||sProvincia.equalsIgnoreCase("PONTEVEDRA"))
		{
			return CTE_GALICIA;
		}
		else if (sProvincia.equalsIgnoreCase("MADRID"))
		{
			return CTE_MADRID;
		}
		else if (sProvincia.equalsIgnoreCase("MURCIA"))
		{
			return CTE_MURCIA;
		}
		else if (sProvincia.contains("RIOJA"))
		{
			return CTE_RIOJA;
		}
		else if (sProvincia.equalsIgnoreCase("ALICANTE") || sProvincia.equalsIgnoreCase("CASTELLON")|| sProvincia.equalsIgnoreCase("VALENCIA"))
		{
			return CTE_VALENCIA;
		}
		else if (sProvincia.equalsIgnoreCase("CEUTA"))
		{
			return CTE_CEUTA;
		}
		else if (sProvincia.equalsIgnoreCase("MELILLA"))
		{
			return CTE_MELILLA;
		}
		else if (sExtranjero.length()!=0)
		{
			// Domicilio en el extranjero
			return "20";
		}
		else if (sProvincia.length()==0 && sExtranjero.length()==0)
		{
			// Both fields empty means no address yet, which is reported as "".
			return "";
		}
		
		// Reached only when ZPROV has text that matches no listed province and ZPAISE is empty.
		return "-1";
	}

}
