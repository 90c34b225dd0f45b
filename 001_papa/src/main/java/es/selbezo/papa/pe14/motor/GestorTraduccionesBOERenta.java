/*
 * Validates a field's text against its TIPODATO property and returns a list of error messages,
 * which is empty when the value passes. validaCampo dispatches on the type. Character-set types
 * check each character against strings from the CHARVALIDOS resource bundle. Numeric and range
 * types use esNumericaAEAT, and several types are briefly renamed so the parent validator does the
 * work. Unmatched types go to the parent. One branch also copies tagged sections of the value into
 * two public static fields shared by every instance. buscaEnEpigrafe supports the FORMATOIAE check
 * by scanning the EPIGRAFE.tab resource.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class GestorTraduccionesBOERenta extends GestorTraduccionesBOE {
	/**
	 * Holds the text between <VECTOR> and </VECTOR> in the latest Dame_Inicio_Vector value. It is
	 * empty when the tags are absent or out of order, and being static it is shared by every
	 * instance and thread.
	 */
	public static String vectorPaginasLeidoDelFichero = "";
	/**
	 * Same for the text between <AUX> and </AUX>, reset by the same branch.
	 */
	public static String auxPaginasLeidoDelFichero = "";

	public GestorTraduccionesBOERenta(IMotor motor) {
		super(motor);
		this.setEsNumeroPositivoCon0(true);
		this.setAdmitoN00000000(true);
	}

	@Override
	public List<String> validaCampo(Map<String, String> propiedades, String dato) {
		try {
			List<String> lista = new ArrayList<String>();

			if (propiedades != null) {
				Object objeto = propiedades.get("LONGITUD");

				if (objeto != null) {

					// A LONGITUD of "0" disables every check and returns an empty list at once. A
					// numeric LONGITUD only adds an error (for example, LONGITUD 5 with a
					// 6-character value) and validation continues with the type checks.
					if (objeto.toString().equals("0")) {
						return lista;
					} else {
						if (FuncionesUtiles.esNumerico(objeto.toString())) {
							if (dato.length() > (new Integer(objeto.toString())).intValue()) {
								lista.add("El dato supera la longitud m\u00e1xima");
							}
						}
					}
				}

				Object valor = propiedades.get("TIPODATO");
				String cadena = null;

				if (valor != null) {

					if (valor.toString().trim().equalsIgnoreCase("An") ||
						valor.toString().trim().equalsIgnoreCase("IdCliente")) {
						// The value is checked untrimmed. A non-blank value that starts with a
						// space fails at once; otherwise each character must appear in ALFA plus
						// ALFANUM. The first bad character adds one error and stops the loop. An
						// all-blank value skips the leading-space rule but still goes through the
						// character check.
						cadena = dato; // SIN TRIM

						// Reglas: si se ha metido algo pero empezado por espacio, error directo
						if (cadena.trim().length() > 0
							&& cadena.startsWith(" ")) {
							lista.add(errorChrValidos(propiedades));
							return lista;
						}

						String chrValidos = ResourceBundle.getBundle("es.selbezo.papa.componentes.CHARVALIDOS").getString("ALFA")
								.concat(ResourceBundle.getBundle("es.selbezo.papa.componentes.CHARVALIDOS").getString("ALFANUM"));
						char[] chrs = cadena.toCharArray();
						for (int i = 0; i < cadena.length(); i++) {
							if (chrValidos.indexOf(chrs[i]) == -1) {
								lista.add(errorChrValidos(propiedades));
								return lista;
							}
						}
						return lista;
					} else
						if (valor.toString().trim().equalsIgnoreCase("A")) {
							// Type A uses ALFA alone, so characters listed only in ALFANUM are
							// rejected here.
							cadena = dato; // SIN TRIM

							// Reglas: si se ha metido algo pero empezado por espacio, error directo
							if (cadena.trim().length() > 0
								&& cadena.startsWith(" ")) {
								lista.add(errorChrValidos(propiedades));
								return lista;
							}

							String chrValidos = ResourceBundle.getBundle("es.selbezo.papa.componentes.CHARVALIDOS").getString("ALFA");
							char[] chrs = cadena.toCharArray();
							for (int i = 0; i < cadena.length(); i++) {
								if (chrValidos.indexOf(chrs[i]) == -1) {
									lista.add(errorChrValidos(propiedades));
									return lista;
								}
							}
							return lista;

						} else
							if (valor.toString().trim().equalsIgnoreCase("Email")) {
								// Email is trimmed first, so the leading-space rule cannot fire.
								// Characters are compared upper-cased against EMAIL plus ALFANUM.
								cadena = dato.trim();

								// Reglas: si se ha metido algo pero empezado por espacio, error directo
								if (cadena.trim().length() > 0
									&& cadena.startsWith(" ")) {
									lista.add(errorChrValidos(propiedades));
									return lista;
								}

								String chrValidos = ResourceBundle.getBundle("es.selbezo.papa.componentes.CHARVALIDOS").getString("EMAIL")
										.concat(ResourceBundle.getBundle("es.selbezo.papa.componentes.CHARVALIDOS").getString("ALFANUM"));
								char[] chrs = cadena.toUpperCase().toCharArray();
								for (int i = 0; i < cadena.length(); i++) {
									if (chrValidos.indexOf(chrs[i]) == -1) {
										lista.add(errorChrValidos(propiedades));
										return lista;
									}
								}
								return lista;

							} else
								if (valor.toString().trim().equalsIgnoreCase("Dame_Inicio_Vector")) {
									// This type never yields an error of its own. Both static
									// fields are reset, then each is filled from its tag pair when
									// the opening tag comes before the closing one; for example,
									// "x<VECTOR>12</VECTOR>" sets the vector field to "12".
									cadena = dato;

									// Lee el vector de paginas si existe
									int inicio = cadena.indexOf("<VECTOR>");
									int fin = cadena.indexOf("</VECTOR>");
									vectorPaginasLeidoDelFichero = "";
									if (inicio >= 0 && inicio < fin)
										vectorPaginasLeidoDelFichero = cadena.substring(inicio + "<VECTOR>".length(), fin);

									// Lee el auxiliar de paginas si existe
									inicio = cadena.indexOf("<AUX>");
									fin = cadena.indexOf("</AUX>");
									auxPaginasLeidoDelFichero = "";
									if (inicio >= 0 && inicio < fin)
										auxPaginasLeidoDelFichero = cadena.substring(inicio + "<AUX>".length(), fin);

									return lista;
								} else
									if (valor.toString().trim().equalsIgnoreCase("DAME_FIRMA")) {
										return lista;
									} else
										if (valor.toString().trim().equalsIgnoreCase("SistemaOperativo") ||
											valor.toString().trim().equalsIgnoreCase("CuentaBancariaEspecial") ||
											valor.toString().toUpperCase().trim().startsWith("DAMEHIJORELACIONADOCONJUNTA") ||
											valor.toString().trim().equalsIgnoreCase("2primeroschrs")) {
											// sin validacion
											return lista;
										} else
											if (valor.toString().trim().toUpperCase().startsWith("ESTIMA_SEXO_")) {
												// Only the first character is examined: H, M or a
												// space passes, so "Hxx" is accepted. An empty dato
												// throws on charAt and ends in the catch.
												cadena = String.valueOf(dato.charAt(0));

												switch (cadena.charAt(0)) {
													case 'H':
													case 'M':
													case ' ':
														return lista;
													default:
														lista.add(errorChrValidos(propiedades));
														return lista;
												}

											} else
												if (valor.toString().trim().toUpperCase().startsWith("ESTIMA_ESTADO_CIVIL_")) {
													// Only a first character from 1 to 4 passes; the
													// rest of the value is ignored.
													cadena = String.valueOf(dato.charAt(0));

													switch (cadena.charAt(0)) {
														case '1':
														case '2':
														case '3':
														case '4':
															return lista;
														default:
															lista.add(errorChrValidos(propiedades));
															return lista;
													}

												} else
													if (valor.toString().trim().equalsIgnoreCase("0SIESNEGATIVO")
														|| valor.toString().trim().equalsIgnoreCase("0SIESPOSITIVO")) {
														// The type is swapped to NumSigno for the parent's
														// check and then restored, so the shared propiedades
														// map looks unchanged afterwards. The parent's list
														// replaces the local one, so a length error found
														// above is not returned.
														cadena = valor.toString();
														propiedades.put("TIPODATO", "NumSigno");
														lista = super.validaCampo(propiedades, dato);
														propiedades.put("TIPODATO", cadena);
														return lista;
													} else
														if (valor.toString().toUpperCase().trim().endsWith("TIT")
															|| valor.toString().trim().equalsIgnoreCase("EspecialPiensos")) {
															// Types ending in TIT, and EspecialPiensos, are
															// validated as plain Num with the same swap and
															// restore.
															cadena = valor.toString();
															propiedades.put("TIPODATO", "Num");
															lista = super.validaCampo(propiedades, dato);
															propiedades.put("TIPODATO", cadena);
															return lista;
														} else
															if (valor.toString().trim().equalsIgnoreCase("CADNUM2")) {
																// A blank value passes; any other value must satisfy
																// esNumericaAEAT.
																cadena = dato;

																if (!esNumericaAEAT(cadena) && cadena.trim().length() > 0) {
																	lista.add(errorChrValidos(propiedades));
																}
																return lista;
															} else
																if (valor.toString().trim().equalsIgnoreCase("FECHA_SIN_FORMATO")
																	|| valor.toString().trim().equalsIgnoreCase("DAMEMUNICIPIOINE")
																	|| valor.toString().trim().equalsIgnoreCase("DAMEPROVINCIAINE")
																	|| valor.toString().trim().equalsIgnoreCase("DAMECODIGOPROVINCIA")
																	|| valor.toString().trim().equalsIgnoreCase("DAMEHIJOSFALLECIDOS")
																	|| valor.toString().trim().equalsIgnoreCase("MAX_RECORD_COUNT")
																	|| valor.toString().trim().equalsIgnoreCase("TIT")
																	|| valor.toString().trim().equalsIgnoreCase("CUENTABANCARIA")
																	|| valor.toString().trim().equalsIgnoreCase("CADNUM") ||
																	valor.toString().trim().equalsIgnoreCase("DAMEVIAINE")) {
																	// These types are checked untrimmed by
																	// esNumericaAEAT, so that method alone decides how
																	// padding spaces are treated.
																	cadena = dato; // SIN TRIM

																	if (!esNumericaAEAT(cadena)) {
																		lista.add(errorChrValidos(propiedades));
																	}
																	return lista;
																} else
																	if (valor.toString().trim().equalsIgnoreCase("FECHA_SIN_FORMATO2")) {
																		cadena = dato;

																		// Differs from the group above only in letting a
																		// blank value through.
																		if (cadena.trim().length() > 0) { // test previo
																			if (!esNumericaAEAT(cadena)) {
																				lista.add(errorChrValidos(propiedades));
																			}
																		}
																		return lista;

																	} else
																		if (valor.toString().trim().equalsIgnoreCase("1_A_TRUE")) {
																			// Only the first character counts, and it must be
																			// "1" or "0".
																			cadena = String.valueOf(dato.charAt(0));

																			switch (cadena.charAt(0)) {
																				case '1':
																				case '0':
																					return lista;
																				default:
																					lista.add(errorChrValidos(propiedades));
																					return lista;
																			}

																		} else
																			if (valor.toString().trim().equalsIgnoreCase("X_A_TRUE")) {
																				// Only the first character counts, and it must be
																				// "X" or a space.
																				cadena = String.valueOf(dato.charAt(0));

																				switch (cadena.charAt(0)) {
																					case 'X':
																					case ' ':
																						return lista;
																					default:
																						lista.add(errorChrValidos(propiedades));
																						return lista;
																				}

																			} else
																				if (valor.toString().toUpperCase().trim().startsWith("ORDINALCASILLAS_")) {
																					cadena = dato; // SIN TRIM

																					// The type is ORDINALCASILLAS_ followed by a comma
																					// list, and substring(16) skips that prefix. The
																					// number must lie between 0 and the list size, so
																					// ORDINALCASILLAS_A,B,C accepts 0 to 3. A value too
																					// large for an int throws into the catch.
																					if (!esNumericaAEAT(cadena)) {
																						lista.add(errorChrValidos(propiedades));
																						return lista;
																					} else { // es numerica

																						int numCasillas = Integer.parseInt(cadena);

																						if ((numCasillas < 0) |
																							(numCasillas > valor.toString().trim().substring(16).toUpperCase()
																									.split(",").length)) {
																							lista.add(errorChrValidos(propiedades));
																							return lista;
																						}
																					}
																					return lista;
																				} else
																					if (valor.toString().trim().equalsIgnoreCase("FORMATOIAE")) {
																						// A trimmed value longer than 3 characters must have
																						// its dot at index 3. Any non-blank value must also
																						// be found by buscaEnEpigrafe. Both errors can be
																						// added for the same value.
																						cadena = dato;

																						// test de formato numerico
																						if (cadena.trim().length() > 3 &&
																							cadena.indexOf(".") != 3) {
																							lista.add(errorChrValidos(propiedades));
																						}

																						// test de existencia en la tabla
																						if (cadena.trim().length() > 0
																							&& buscaEnEpigrafe(cadena) == null) {
																							lista.add(errorChrValidos(propiedades));
																						}
																						return lista;
																					} else
																						if (valor.toString().trim().toUpperCase().startsWith("SIVALOR_")) {
																							// SIVALOR_ is followed by allowed values separated
																							// by underscores and compared ignoring case, so
																							// SIVALOR_S_N accepts "s" or "N". Any other value is
																							// an error.
																							cadena = dato;

																							String[] componentes = valor.toString().substring(8).toUpperCase()
																									.split("_");
																							for (int i = 0; i < componentes.length; i++) {
																								if (cadena.equalsIgnoreCase(componentes[i])) {
																									return lista;
																								}
																							}

																							// si hasta aqui nada, mensaje de error
																							lista.add(errorChrValidos(propiedades));
																							return lista;
																						} else
																							if (valor.toString().trim().toUpperCase().startsWith("DE_")) {
																								// tipo De_XaY: valor entre X e Y
																								cadena = valor.toString().toUpperCase();
																								int k = 0;
																								int l = 0;
																								int m = 0;

																								// The bounds come from the upper-cased text after
																								// DE_, split at its first A: De_1a12 gives l=1 and
																								// m=12. dato must then be numeric and lie within
																								// both bounds inclusive. A type without an A throws,
																								// and the catch hands over to the parent.
																								k = cadena.substring(3).indexOf("A");
																								if (k == -1) {
																									throw new Exception("Tipo de dato De_XaY mal construido");
																								} else {
																									k = 3 + k;
																									l = Integer.parseInt(cadena.substring(3, k));
																									m = Integer.parseInt(cadena.substring(k + 1));

																									cadena = dato; // SIN TRIM
																									if ((esNumericaAEAT(cadena)) &&
																										(Integer.valueOf(cadena).intValue() >= l) &&
																										(Integer.valueOf(cadena).intValue() <= m)) {
																										// dentro del rango
																									} else {
																										lista.add(errorChrValidos(propiedades));
																										return lista;
																									}
																									cadena = null;
																								}
																								cadena = null;
																								return lista;

																							} else
																								if (valor.toString().trim().toUpperCase().startsWith("DEB_")) {
																									// tipo DeB_XaY: blanco o valor entre X e Y
																									cadena = valor.toString().toUpperCase();
																									int k = 0;
																									int l = 0;
																									int m = 0;

																									// Works like DE_ after a 4-character prefix, except
																									// that a blank dato passes before the bounds are
																									// parsed.
																									k = cadena.substring(4).indexOf("A");
																									if (k == -1) {
																										throw new Exception("Tipo de dato DeB_XaY mal construido");
																									} else {
																										k = 4 + k;
																										cadena = dato;

																										if (cadena.trim().length() == 0) {
																											return lista;
																										} else {
																											l = Integer.parseInt(valor.toString().toUpperCase().substring(4, k));
																											m = Integer.parseInt(valor.toString().toUpperCase().substring(k + 1));
																											if ((esNumericaAEAT(cadena)) &&
																												(Integer.valueOf(cadena).intValue() >= l) &&
																												(Integer.valueOf(cadena).intValue() <= m)) {
																												// dentro del rango
																											} else {
																												lista.add(errorChrValidos(propiedades));
																												return lista;
																											}
																											cadena = null;
																										}

																									}
																									cadena = null;
																									return lista;
																								} else
																									if (valor.toString().trim().toUpperCase().startsWith("RENUNPAG1")) {
																										// Accepts exactly "0" or "1", untrimmed, so " 1" is
																										// an error.
																										cadena = dato;
																										if (cadena.equals("0") || cadena.equals("1")) {
																											// no se lanza mensaje
																										} else {
																											lista.add(errorChrValidos(propiedades));
																										}
																										return lista;

																									} else
																										if (valor.toString().trim()
																												.equalsIgnoreCase("ResultadoDeclaracion")) {
																											// Checked as a signed number of length 13 with 2
																											// decimals, using a fresh properties map that keeps
																											// only the caller's ERRORVC.
																											Map<String, String> oProp = new HashMap<String, String>();
																											oProp.put("LITERAL", "Resultado de la declaracion 770 pag 1");
																											oProp.put("TIPODATO", "NumSigno");
																											oProp.put("LONGITUD", "13");
																											oProp.put("DECIMALES", "2");
																											oProp.put("ERRORVC", propiedades.get("ERRORVC"));
																											return super.validaCampo(oProp, dato);

																										}
				}
			}

			// Si llega aqui, ejecuta el metodo de la clase padre
			return super.validaCampo(propiedades, dato);

		} catch (Exception e) {
			// The result still comes from the parent's validation on the original properties, not
			// from the partially filled local list.
			FuncionesUtiles.muestraError(e);
			return super.validaCampo(propiedades, dato);
		}
	}

	/**
	 * Returns the trimmed text after index 5 of the first EPIGRAFE.tab line whose characters 1 to
	 * 4, trimmed, equal the search value with its dots removed; for example, "123.4" is looked up
	 * as "1234". It returns null when no line matches (the loop ends with linea null) or when
	 * reading fails. A line shorter than five characters throws out to validaCampo's catch.
	 */
	protected String buscaEnEpigrafe(String nombre) {
		BufferedReader f = null;
		try {
			// A relative name, so the resource is resolved in this class's package.
			InputStream is = this.getClass().getResourceAsStream("EPIGRAFE.tab");

			// ISO-8859-1 maps each byte to one character whatever the platform default is, which
			// keeps the fixed column positions used below aligned.
			f = new BufferedReader(new InputStreamReader(is, Charset.forName("ISO-8859-1")));

			String linea = f.readLine();
			String datoAbuscar = nombre.trim().replace(".", "");
			while (linea != null) {
				if (linea.substring(1, 5).trim().equals(datoAbuscar)) {
					nombre = linea.substring(5).trim();
					return nombre;
				}

				linea = f.readLine();
			}

			return linea;
		} catch (IOException e) {
			AEATLogger.getLogger().fatal("Error leyendo la tabla EPIGRAFE");
			return null;
		} finally {
			// Closes the reader on every exit, including the early return on a match.
			if (f != null) {
				try {
					f.close();
				} catch (IOException e) {
					// nada que hacer
				}
			}
		}
	}

}
