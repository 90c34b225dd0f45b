/*
 * Produces the exported text for each field of a fixed-format line by overriding dameCampo. Each
 * field's properties are first translated through the export's translation manager. The resulting
 * TIPODATO then selects a branch: the value may be formatted locally, looked up through the
 * street-data accessor, or built from engine partidas and record counts. Any type no branch
 * matches falls through to the parent's dameCampo. The constructor connects the accessor and
 * fetches the configuration manager once, and later calls reuse both. Several branches write into
 * the datosMotor map, and some of those changes persist after the call.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.Configuracion.GestorConfiguracionXML;
import com.aeat.GestionFicheros.Exportacion.BOE.ExportacionBOE;
import com.aeat.GestionFicheros.Exportacion.BOE.GeneradorLineas;
import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.tipos.TipoDatosCampos;

import es.selbezo.papa.componentes.Excepcion;
import es.selbezo.papa.pe14.datos.AccesoDatVias;

import java.util.Map;

public class GeneradorLineasDeBOE extends GeneradorLineas {
	/**
	 * Connected once in the constructor and then reused by every municipality and province lookup
	 * in dameCampo.
	 */
	private AccesoDatVias mAccesoVias = null;
	protected Pdf714 pdf714instance = null;
	/**
	 * Configuration manager consulted in dameCampo to see whether a field's configured data type
	 * starts with CADNUM.
	 */
	protected GestorConfiguracionXML gconf = null;

	public GeneradorLineasDeBOE(ExportacionBOE origen) {
		super(origen);
		mAccesoVias = new AccesoDatVias();
		// conectar runs at construction, so the lookups in dameCampo rely on an accessor that was
		// connected before the first field is produced.
		mAccesoVias.conectar();

		pdf714instance = new Pdf714();

		// No field properties exist yet, so the engine is reached with getMotor(null), and the
		// manager registered under ClaseGestorConfiguracion is cast to the XML configuration type.
		gconf = (GestorConfiguracionXML) getMotor(null).getGestorPrincipal().getClass("ClaseGestorConfiguracion");
	} // GeneradorLineasDeBOE

	/**
	 * Returns the last valor characters of campo; for example, ultimosChrs("28001", 3) gives
	 * "001". A valor larger than the length makes substring throw.
	 */
	protected String ultimosChrs(String campo, int valor) {
		return campo.substring(campo.length() - valor, campo.length());
	}

	@Override
	public String dameCampo(TipoDatosCampos campo, Map<String, TablaMotorEntrada> datosMotor) {
		Map<String, String> propiedades = null;
		String valor = null;
		String nombre = null;
		String partTot = null;

		try {
			// The raw field properties are translated against datosMotor, so every later branch
			// reads TIPODATO, LONGITUD and PARAMETROS from this translated map.
			propiedades = FuncionesUtiles.traducirTipoCampo(campo.getPropiedadesCampos(),
					getClaseExportacionBOE().getGestorTraduccionesBOE(), datosMotor);
			nombre = campo.getNombreCampo();

			if (propiedades.containsKey("NOEXPORTAR"))
				return "";

			valor = ((String) propiedades.get("TIPODATO")).toString();
			// For A or An fields whose configured type starts with CADNUM, a stored "0" is
			// replaced by an empty string before formatting. The engine entry itself changes, so
			// the blank remains after this call.
			if ((valor.equalsIgnoreCase("An") || valor.equalsIgnoreCase("A"))
					&& gconf.getEntrada(nombre) != null
					&& gconf.getEntrada(nombre).getTipoDato().toUpperCase().startsWith("CADNUM")
					&& (datosMotor.get(nombre).getValor().toString().equalsIgnoreCase("0")))
				datosMotor.get(nombre).setValor(""); // vaciado de formatos sobre blancos

			// A stored "true", compared ignoring case, becomes "1" and anything else becomes "0".
			// X_a_true below does the same with "X" and a space.
			if (valor.trim().equalsIgnoreCase("1_a_true")) {
				if (datosMotor.get(nombre).getValor().toString().equalsIgnoreCase("true"))
					return "1";
				else
					return "0";
			} else
				if (valor.equalsIgnoreCase("X_a_true")) {
					if (datosMotor.get(nombre).getValor().toString().equalsIgnoreCase("true"))
						return "X";
					else
						return " ";
				} else
					if (valor.trim().equalsIgnoreCase("0SiEsNegativo")) {
						// The type is switched to NumSigno so the parent formats a signed number.
						// A value of zero or below is first overwritten with "0", so -12.5 exports
						// as the parent's rendering of 0 while 3 passes through unchanged.
						propiedades.put("TIPODATO", "NumSigno");
						valor = "";
						double number = Double.valueOf(datosMotor.get(nombre).getValor().toString());
						if (number <= 0.0) {
							TablaMotorEntrada oLinea = new TablaMotorEntrada(nombre, "0");
							datosMotor.put(oLinea.getNombreEntrada(), oLinea);
							oLinea = null;
						}
						String code = super.dameCampo(campo, datosMotor);
						// The original type and value are put back after the parent call, so later
						// uses of the same properties and entry see them again. The value is
						// stored as the text of the parsed double.
						propiedades.put("TIPODATO", "0SiEsNegativo");
						// Store value again
						TablaMotorEntrada oLinea2 = new TablaMotorEntrada(nombre, String.valueOf(number));
						datosMotor.put(oLinea2.getNombreEntrada(), oLinea2);
						oLinea2 = null;
						return code;
					} else
						if (valor.trim().equalsIgnoreCase("0SiEsPositivo")) {
							// Mirror of the previous branch: values of zero or above become "0"
							// before the parent call, so only negative amounts keep their value.
							propiedades.put("TIPODATO", "NumSigno");
							valor = "";
							double number = Double.valueOf(datosMotor.get(nombre).getValor().toString());
							if (number >= 0.0) {
								TablaMotorEntrada oLinea = new TablaMotorEntrada(nombre, "0");
								datosMotor.put(oLinea.getNombreEntrada(), oLinea);
								oLinea = null;
							}
							String code = super.dameCampo(campo, datosMotor);
							propiedades.put("TIPODATO", "0SiEsPositivo");
							// Store value again
							TablaMotorEntrada oLinea2 = new TablaMotorEntrada(nombre, String.valueOf(number));
							datosMotor.put(oLinea2.getNombreEntrada(), oLinea2);
							oLinea2 = null;
							return code;
						} else
							if (valor.trim().equalsIgnoreCase("DameMunicipioINE")) {
								// A value of "0" gives five zeros without any lookup. Otherwise,
								// single quotes are doubled before the value is passed to the
								// MUNICIPIOS lookup.
								valor = datosMotor.get(nombre).getValor().toString();
								if (valor.equalsIgnoreCase("0")) {
									return "00000";
								}
								valor = valor.replaceAll("'", "''");
								String municipio = mAccesoVias.dameCampo("MUNICIPIOS", valor, "NOMBRE", "CODINE");
								// A failed lookup is shown as a warning rather than an error, and
								// the field still exports as "00000".
								if (municipio != null) {
									return FuncionesUtiles.rellena(municipio, '0', 5, true);
								} else {
									FuncionesUtiles.muestraAviso(new Excepcion("No encuentro INE Municipio con codigo postal " + valor));
									return "00000";
								}
							} else
								if (valor.trim().equalsIgnoreCase("DameCodigoProvincia")) {
									// Same pattern for provinces: "00" is returned for a "0" value
									// or a failed PROVINCIAS lookup. Here the value is passed on
									// without doubling quotes.
									valor = datosMotor.get(nombre).getValor().toString();
									if (valor.equalsIgnoreCase("0")) {
										return "00";
									}
									String provincia = mAccesoVias.dameCampo("PROVINCIAS", valor, "DESCRIPC", "CLAVE");
									if (provincia != null) {
										return FuncionesUtiles.rellena(provincia, '0', 2, true);
									} else {
										FuncionesUtiles.muestraAviso(new Excepcion("No encuentro clave Provincia para " + valor));
										return "00";
									}
								} else
									if (valor.trim().equalsIgnoreCase("DameViaINE")) {
										return "00000";
									} else
										if (valor.trim().equalsIgnoreCase("IdCliente")) {
											// IdCliente always exports blanks. The width comes
											// from LONGITUD, and 20 is kept when LONGITUD is
											// missing or not an integer.
											int size = 20;
											try {
												size = Integer.valueOf((String) propiedades.get("LONGITUD"));
											} catch (Exception ex) {
												// Set to 20 as default
											}
											return FuncionesUtiles.rellena("", ' ', size, true);
										} else
											if (valor.trim().toUpperCase().startsWith("ESTIMA_REGIMEN")) {
												// The code comes from the first of Z1, Z2 and Z3
												// whose partida text is "true", giving 5, 6 or 7. A
												// blank is returned when none of them is true or
												// there is no engine.
												if (getMotor(propiedades) != null
														&& getMotor(propiedades).obtenerPartidaString("Z1").equalsIgnoreCase("true"))
													return "5";
												else
													if (getMotor(propiedades) != null
															&& getMotor(propiedades).obtenerPartidaString("Z2").equalsIgnoreCase("true"))
														return "6";
													else
														if (getMotor(propiedades) != null
																&& getMotor(propiedades).obtenerPartidaString("Z3").equalsIgnoreCase("true"))
															return "7";
														else
															return " ";
											} else
												if (valor.trim().toUpperCase().startsWith("ESTIMA_FPAGO")) {
													// ADEUDO true gives "2"; otherwise DOMICILIACION
													// true gives "3"; otherwise the result is "0".
													if (getMotor(propiedades) != null
															&& getMotor(propiedades).obtenerPartidaString("ADEUDO").equalsIgnoreCase("true"))
														return "2";
													else
														if (getMotor(propiedades) != null
																&& getMotor(propiedades).obtenerPartidaString("DOMICILIACION")
																		.equalsIgnoreCase("true"))
															return "3";
														else
															return "0";
												} else
													if (valor.trim().toUpperCase().startsWith("FECHA_SIN_FORMATO")) {
														valor = datosMotor.get(nombre).getValor().toString();
														// formateaFecha throws Excepcion for a date of the
														// wrong length, and the outer catch turns that into
														// a null return.
														return formateaFecha(valor);

													} else
														if (valor.trim().startsWith("CADNUM")) {
															String cadena = "";
															// When LONGITUD parses as an integer it becomes the
															// width passed to rellena; otherwise 0 is passed.
															int numeroDecimales = 0;
															try {
																numeroDecimales =
																		(new Integer(((String) propiedades.get("LONGITUD")).toString())).intValue();
															} catch (Exception e) {}
															cadena =
																	FuncionesUtiles.rellena(datosMotor.get(nombre).getValor().toString(), '0', numeroDecimales);
															return cadena;
														} else
															if (valor.trim().equalsIgnoreCase("MAX_RECORD_COUNT")) {
																// PARAMETROS: pares partida,registros por pagina
																partTot = ((String) propiedades.get("PARAMETROS")).toString();
																// PARAMETROS alternates partida names and records
																// per page. Each partida's page count is rounded up,
																// and the largest count minus one is returned. For
																// example, "A,10,B,4" with 25 and 9 records gives 3
																// and 3 pages, so "2" is formatted to LONGITUD
																// digits. A per-page value of 0 or an odd-length
																// list throws, which leads to the null return.
																String[] componentesLista = partTot.split(",");
																long totalPaginas = 0L;
																int totalBytes =
																		(new Integer(((String) propiedades.get("LONGITUD")).toString())).intValue();
																long hijos = 0L;
																long b = 0L;
																long c = 0L;
																long paginasHouse = 0L;
																for (int i = 0; i < componentesLista.length; i = i + 2) {
																	hijos = 0L;
																	if (getMotor(propiedades) != null) {
																		hijos = getMotor(propiedades).recordCount(componentesLista[i]);
																	}
																	c = Long.parseLong(componentesLista[(i + 1)]);
																	// paginas necesarias, redondeando hacia arriba
																	b = hijos / c;
																	// Rounds up: 25 records at 10 per page is 2 with
																	// remainder 5, so the count becomes 3.
																	if (hijos % c > 0L) {
																		b++;
																	}
																	paginasHouse = b;
																	if (paginasHouse > totalPaginas) {
																		totalPaginas = paginasHouse;
																	}
																}
																// se devuelve el maximo de paginas menos una
																if (totalPaginas > 0L)
																	totalPaginas--;

																// A total of zero stays zero, because the decrement
																// above only runs on a positive total.
																String cadena = FuncionesUtiles.rellena(String.valueOf(totalPaginas), '0', totalBytes, true);
																return cadena;
															}
															else {
																FuncionesPatrimonio fp = new FuncionesPatrimonio();
																if (valor.trim().equalsIgnoreCase("CuentaBancaria")
																		|| valor.trim().equalsIgnoreCase("CuentaBancariaIBAN")) {
																	String cuenta = datosMotor.get(nombre).getValor().toString();
																	// When LONGITUD is absent, -1 is passed as the
																	// length to the account helper.
																	int longitud = -1;
																	if (propiedades.get("LONGITUD") != null)
																		longitud =
																				(new Integer(((String) propiedades.get("LONGITUD")).toString())).intValue();

																	String code = "";
																	if (valor.trim().equalsIgnoreCase("CuentaBancaria")) {
																		code = fp.desformateaCuentaBancaria(cuenta, longitud);
																		return code;
																	} else
																		if (valor.trim().equalsIgnoreCase("CuentaBancariaIBAN")) {
																			code = fp.desformateaCuentaBancariaIBAN(cuenta, longitud);
																			// An IBAN result whose trimmed length is under 24 is
																			// replaced by longitud spaces, so an incomplete
																			// account exports as blanks.
																			if (code.trim().length() < 24) {
																				code = FuncionesUtiles.rellena("", ' ', longitud);
																			}
																			return code;
																		}
																	return code;
																} else
																	if (valor.trim().equalsIgnoreCase("CuentaBancariaEspecial")) {
																		valor = datosMotor.get(nombre).getValor().toString();
																		int longitud = -1;
																		if (propiedades.get("LONGITUD") != null)
																			longitud =
																					(new Integer(((String) propiedades.get("LONGITUD")).toString())).intValue();
																		return fp.desformateaCuentaBancariaEspecial(valor, longitud);
																	} else
																		if (valor.trim().equalsIgnoreCase("SistemaOperativo")) {
																			return FuncionesUtiles.versionSistemaOperativo();
																		} else
																			if (valor.trim().toUpperCase().startsWith("DE_")
																					&& datosMotor.get(nombre).getValor().toString().trim().length() == 0) {
																				// A DE_ range field with a blank value exports as
																				// "0"; a non-blank value falls through to the
																				// parent.
																				return "0";
																			} else
																				if (valor.trim().equalsIgnoreCase("Dame_Inicio_Vector")) {
																					return Pdf714.getVector();
																				} else
																					if (valor.trim().equalsIgnoreCase("Dame_Aux")) {
																						return Pdf714.getVector();
																					} else {
																						if (valor.equalsIgnoreCase("Num")) {
																							// For plain Num fields, a negative value is reported
																							// as an error and the entry is overwritten with "0"
																							// before the parent formats it. The overwrite stays
																							// in datosMotor.
																							if (datosMotor.get(nombre).getValor().toString().startsWith("-")) {
																								FuncionesUtiles
																										.muestraError("La partida " + nombre + " tiene valor negativo y su tipo no lo admite, revisarla...");
																								TablaMotorEntrada oLinea = new TablaMotorEntrada(nombre, "0");
																								datosMotor.put(oLinea.getNombreEntrada(), oLinea);
																								oLinea = null;
																							}
																						}

																						valor = super.dameCampo(campo, datosMotor);
																						return valor;
																					}
															}
		} catch (Exception e) {
			FuncionesUtiles.muestraError(new Excepcion("dameCampo" + " (" + nombre + ")" + e.toString()));
			return null;
		} finally {
			propiedades = null;
		}
	}

	/**
	 * Transforma una fecha DD/MM/AAAA a DDMMAAAA. Una fecha vacia da 8 ceros.
	 */
	public static String formateaFecha(String valor) throws Excepcion {
		String dia = "";
		String mes = "";
		String anio = "";
		String res = "";

		// Only the length is checked, not the separators or digits. Characters 0-1, 3-4 and 6
		// onward are kept, and any length other than 10 or 0 throws.
		if(valor.length()==10)
		{
			dia = valor.substring(0, 2);
			mes = valor.substring(3, 5);
			anio = valor.substring(6);
			res = dia + mes + anio;
			dia = null;
			mes = null;
			anio = null;
		}
		else if (valor.length()==0)
			res = "00000000";
		else
			throw new Excepcion("Formato incorrecto en FECHA_SIN_FORMATO");
		
		return res;
	}

	
} // GeneradorLineasDeBOE
