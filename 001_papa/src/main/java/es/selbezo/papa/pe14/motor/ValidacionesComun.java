package es.selbezo.papa.pe14.motor;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Clase donde se implementan validaciones utilizadas por los diferentes
 * compnente del PAPA.
 * 
 */
public class ValidacionesComun {

	/** Constante para especificar diálogo de rechazo. */
	static final int RECHAZO = 10;
	/** Constante para especificar diálogo de verificación. */
	static final int VERIFICACION = 11;
	/** Constante para especificar diálogo de cumplimentación de conyugue. */
	static final int SI_NO_COPIA_CONYUGE = 12;
	/** Constante para especificar diálogo de cancelación. */
	static final int CANCELAR_CONTINUAR = 13;
	/** Constante para especificar diálogo de advertencia. */
	static final int ADVERTENCIA = 14;
	
	/** Constante para especificar el botón cancelar en un diálogo. */
	static final int CANCELAR = 1;
	/** Constante para especificar el botón continuar en un diálogo. */
	static final int CONTINUAR = 2;
	/** Constante para especificar el botón corregir en un diálogo. */
	static final int CORREGIR = 4;

	/** String que aloja la tabla con la que se está trabajando. */
	private String tabla;

	/**
	 * Scale for two-decimal rounding in redondea: multiply by 100, round, then divide by 100.
	 */
	private static final double CTE = 100.00;
	/**
	 * Holds the last button pressed. It is shared by all instances and threads, and it is how the
	 * Runnable in dialogo hands its result back.
	 */
	private static int ret = 0;
	
	FuncionesPatrimonio funcrenta;
	IMotor im;
	public ValidacionesComun(IMotor im){
		this.im=im;
		 // The engine's model-function interface must be a FuncionesPatrimonio, or this cast
		 // throws ClassCastException. validaReferenciaYClave needs it for esCorrRefCat.
		 this.funcrenta=(FuncionesPatrimonio) im.getInterfazParaEjecutarFuncionesDelModelo();
	}

	/**
	 * Método que da un error de overflow a la hora de validar dlgs, es decir,
	 * te ha presentado más veces una tabla de la permitida.
	 */
	public void errorOverflowEnDlg() {
		dialogo("WIN064", RECHAZO);
	}

    /**
     * Método que se encarga de mostrar los distintos diálogos que se pueden dar en el
     * modelo. Existen varios tipos de diálogo y dependiendo del que se indique en el 
     * parámetro de entrada se mostrará uno diferente. <BR>
     * 
     * Si no se está en el hilo de eventos de Swing, el diálogo se muestra
     * desde dicho hilo y se espera a que termine.
     * 
     * @param mensaje Mensaje que se mostrará como encabezamiento del diálogo.
     * @param tipo Tipo de diálogo que se mostrará.
     * @return Entero que indica qué botón ha sido pulsado en el diálogo.
     */
   protected static int dialogo(final String mensaje, final int tipo) {
	    // On the Swing event thread the dialog is shown directly, because invokeAndWait throws an
	    // Error when called from that thread.
	    if (SwingUtilities.isEventDispatchThread()) {
	        return muestraDialogo(mensaje, tipo);
	    } else {
	        try {
            // Blocks the calling thread until the user closes the dialog.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
			ret = muestraDialogo(mensaje, tipo);
                }
            });
	        } catch (InterruptedException e) {
	        	// After an interruption or a failure inside the dialog, ret is still returned and
	        	// may hold a button from an earlier dialog.
	        	AEATLogger.getLogger().fatal(e);
	        } catch (InvocationTargetException e) {
                AEATLogger.getLogger().fatal(e);
	        }
	        return ret;
	    }
	}
   
    /**
     * Maps a dialog type to its message window. Any other type, RECHAZO included, is built with
     * tipoDefecto (the VERIFICACION value) as its second argument.
     */
    private static int muestraDialogo(String mensaje, int tipo) {
        int tipoDefecto = VERIFICACION;
        JMensajesProperties jmp;
        if (tipo == VERIFICACION) {
            // VERIFICACIÓN
            int icono = 16;
            jmp = new JMensajesProperties(30, mensaje, 5);
            jmp.setIcono(icono);
        } else if (tipo == SI_NO_COPIA_CONYUGE) {
            // SI_NO_COPIA_CONYUGE
            int icono = 16;
            jmp = new JMensajesProperties(31, mensaje, 8);
            jmp.setIcono(icono);
        } else if (tipo == CANCELAR_CONTINUAR) {
            // CANCELAR_CONTINUAR
            int icono = 16;
            jmp = new JMensajesProperties(21, mensaje, 6);
            jmp.setIcono(icono);
        } else if (tipo == ADVERTENCIA) {
            // ADVERTENCIA
            jmp = new JMensajesProperties(mensaje, 12);
        } else {
            jmp = new JMensajesProperties(mensaje, tipoDefecto);
        }
        // Also stored in ret so that the invokeAndWait path in dialogo can read it.
        ret = jmp.muestraMensaje();
        return ret;
    }
	
	/************************************************************************
	 * Métodos de validación de las distintas partes del programa. Para cada
	 * parte tenemos un método.
	 * 
	 */

	/**
	 * Método que se encarga de validar un tabla de la parte <b> A1 </b> del
	 * programa. En esta parte tenemos que asegurarnos de que <br>
	 * <li> no hay ningún dato, no se deja nada rellenado y no se introducen
	 * valores. <br>
	 * <li> se han rellenado todos los campos correctamente. Cada campo requiere
	 * un valor para el mismo. Si este no está correctamente pues tendremos un
	 * error. <br>
	 * <li> los datos introducidos son correctos. Si se introducen datos de
	 * manera errónea se mostrará una advertencia para que se revise y se
	 * vuelva a introducir correctamente. <br>
	 * 
	 * @return Boolean indicando si la tabla es correcta o no.
	 */
	public boolean validaA1() {
		boolean valor = false;

		// The partial-data check runs only if the no-data check passed, and the reference check
		// runs only if both did.
		valor = validaNoHayDatos(
				new String[] { "A1CLDLG", "A1CLSITDLG", "A1SITDLG" },
				new String[] { "A1VALDLG" })
				&& validaFaltanDatos(new String[] { "A1CLDLG", "A1CLSITDLG",
						"A1SITDLG" }, new String[] { "A1VALDLG" });

		if (!valor)
			return valor;

		return validaReferenciaYClave("A1CLSITDLG", "A1RCDLG");
	}

	public boolean validaA2() {
		boolean valor = false;

		valor = validaNoHayDatos(
				new String[] { "A2CLDLG", "A2TIPDLG", "A2CLSITDLG", "A2SITDLG" },
				new String[] { "A2VALDLG" })
				&& validaFaltanDatos(new String[] { "A2CLDLG", "A2TIPDLG",
						"A2CLSITDLG", "A2SITDLG" },
						new String[] { "A2VALDLG" });

		if (!valor)
			return valor;

		return validaReferenciaYClave("A2CLSITDLG", "A2RCDLG");
	}

	public boolean validaB() {
		boolean valor = false;

		valor = validaNoHayDatos(
				new String[] { "BCLDLG", "BCLSITDLG", "BSITDLG" },
				new String[] { "BVALDLG" })
				&& validaFaltanDatos(new String[] { "BCLDLG", "BCLSITDLG",
						"BSITDLG" }, new String[] { "BVALDLG" });

		if (!valor)
			return valor;

		return validaReferenciaYClave("BCLSITDLG", "BRCDLG");
	}

	public boolean validaC1() {
		boolean valor = false;
		String valores = "C1VALDLG";
		valor = validaNoHayDatos(new String[] { "C1DOMDLG", "C1DESDLG" },
				new String[] { valores })
				&& validaFaltanDatos(
						new String[] { "C1DOMDLG", "C1DESDLG" },
						new String[] { valores });
		return valor;
	}

	public boolean validaC2() {
		boolean valor = false;
		String cond1 = "C2CLDLG";
		String cond2 = "C2CLSITDLG";
		String cond3 = "C2SITDLG";
		String valores = "C2VALDLG";

		valor = validaNoHayDatos(new String[] { cond1, cond2, cond3 },
				new String[] { valores })
				&& validaFaltanDatos(new String[] { cond1, cond2, cond3 },
						new String[] { valores });

		if (!valor)
			return valor;

		return validaReferenciaYClave(cond2, "C2RCDLG");
	}

	public boolean validaD() {
		boolean valor = false;

		// When DXDLG is "true", DCLDLG and DCLSITDLG join DDESDLG as checked fields. Otherwise
		// only DDESDLG and DVALDLG are compared.
		if (im.obtenerPartidaString("DXDLG").equals("true")) {
			valor = validaNoHayDatos(
					new String[] { "DCLDLG", "DCLSITDLG", "DDESDLG" },
					new String[] { "DVALDLG" })
					&& validaFaltanDatos(new String[] { "DCLDLG", "DCLSITDLG",
							"DDESDLG" }, new String[] { "DVALDLG" });
		} else {
			valor = validaNoHayDatos(new String[] { "DDESDLG" },
					new String[] { "DVALDLG" })
					&& validaFaltanDatos(new String[] { "DDESDLG" },
							new String[] { "DVALDLG" });
		}

		if (!valor)
			return valor;

		// The reference check uses DCLSITDLG even when DXDLG is not "true".
		valor = validaReferenciaYClave("DCLSITDLG", "DRCDLG");

		if (valor) {
			// With DXDLG set, DCLSITDLG and DCLDLG must both be filled.
			if (im.obtenerPartidaString("DXDLG").equals("true")) {
				if (im.obtenerPartidaString("DCLSITDLG").equals("")
						|| im.obtenerPartidaString("DCLDLG").equals("")) {
					dialogo("100R435", RECHAZO);
					valor = false;
				}
			}
		}

		return valor;
	}

	public boolean validaE() {
		boolean valor = false;

		valor = validaNoHayDatos(new String[] { "EDESDLG", "ENUMDLG" },
				new String[] { "EVALDLG" })
				&& validaFaltanDatos(
						new String[] { "EDESDLG", "ENUMDLG" },
						new String[] { "EVALDLG" });

		return valor;
	}

	public boolean validaDescValor(String dlg) {
		boolean valor = false;

		// Field names are built from the prefix: dlg "X" checks XDESDLG and XVALDLG.
		valor = validaNoHayDatos(new String[] { dlg + "DESDLG" },
				new String[] { dlg + "VALDLG" })
				&& validaFaltanDatos(new String[] { dlg + "DESDLG" },
						new String[] { dlg + "VALDLG" });

		return valor;
	}

	public boolean validaM() {
		boolean valor = false;
		String[] condicion = { "MCLDLG", "MDESDLG" };
		String[] valores = { "MVALBDLG", "MVALDLG" };

		valor = validaNoHayDatos(condicion, valores)
				&& validaFaltanDatos(condicion, valores);

		if (!valor)
			return valor;

		valor = validaReferenciaYClave("MCLSITDLG", "MRCDLG");

		if (valor) {

			// When MXDLG is "true", MCLSITDLG is required.
			if (im.obtenerPartidaString("MXDLG").equals("true")) {
				if (im.obtenerPartidaString("MCLSITDLG").equals("")) {
					dialogo("714R017", RECHAZO);
					valor = false;
				}
			}
		}

		if (valor) {
			// A filled MCLSITDLG requires MCLDLG.
			if (!im.obtenerPartidaString("MCLSITDLG").equals("")) {
				if (im.obtenerPartidaString("MCLDLG").equals("")) {
					dialogo("100R435", RECHAZO);
					valor = false;
				}
			}
		}
		
		return valor;
	}

	public boolean validaJ() {
		boolean valor = false;
		String[] condicion = { "JPERDLG", "JCLDLG" };
		String[] valores = { "JIMPDLG", "JVALDLG" };

		valor = validaNoHayDatos(condicion, valores)
				&& validaFaltanDatos(condicion, valores);

		return valor;
	}
	
	/**
	 * Si se trata de una complementaria y el campo Ingresos vale 0, se
	 * muestra un diálogo de verificación. <BR>
	 * 
	 * Si en dicho diálogo se pulsa el botón corregir, la validación no se
	 * supera.
	 * @return Boolean indicando si la validación es correcta o no.
	 */
	public boolean validarComplementaria() {
		boolean valor = true;
		// Reads from the application-wide engine, not from im. Double.parseDouble throws if
		// INGRESODLG is empty, so the field must hold a number here.
		IMotor mr = (IMotor) Aplicacion.getMotorReglas();
		double ingresos = Double.parseDouble(mr.obtenerPartidaString("INGRESODLG"));
		boolean esComp = Boolean.parseBoolean(mr.obtenerPartidaString("Z4DLG"));
		
		if (esComp && (ingresos == 0)) {
			// 11 is VERIFICACION and 4 is CORREGIR. Any other button lets the validation pass.
			int boton = dialogo("714P009", 11);
			if (boton == 4) {
				valor = false;
			}
		}
		
		return valor;
	}
	
	/**
	 * Comparación de las bonificaciones autonómicas con la Base imponible;
	 * si alguna de ellas es superior a la Base Imponible, se muestra un
	 * diálogo de rechazo.
	 * 
	 */
public boolean validarBonAutCat() {
		
		// BI reads as 0 when empty, but CBABD and CBABD2 are parsed directly and throw
		// NumberFormatException if empty.
		double bi = obtenerValorPartidaDob("BI");
		double cbabd = Double.parseDouble(im.obtenerPartidaString("CBABD"));
		double cbabd2 = Double.parseDouble(im.obtenerPartidaString("CBABD2"));
				
		boolean valor = true;

		// Only positive amounts are compared. Both checks always run, so both rejections can be
		// shown in one call.
		if (cbabd > 0 && cbabd > bi) {
            			dialogo("714P006", RECHAZO);
			valor = false;
		}
		if (cbabd2 > 0 && cbabd2 > bi) {
            			dialogo("714P016", RECHAZO);
			valor = false;
		}
		
		return valor;
	}

	public boolean validarBonAutAst() {
		
		double bi = obtenerValorPartidaDob("BI");
		double autbdPa = Double.parseDouble(im.obtenerPartidaString("CBABDPA"));
		
		boolean valor = true;

		// With BI empty (read as 0), any positive amount is rejected.
		if (autbdPa > 0 && autbdPa > bi) {
			dialogo("714R024", RECHAZO);
			valor = false;
		}
		
		return valor;
	}

	public boolean validarBonAutAra() {
		
		double bi = obtenerValorPartidaDob("BI");
		double autbdAr = Double.parseDouble(im.obtenerPartidaString("CBABDAR"));
		
		boolean valor = true;

		if (autbdAr > 0 && autbdAr > bi) {
			dialogo("714R031", RECHAZO);
			valor = false;
		}
		return valor;
	}

	public boolean validarBonAutGal() {	
				
		double bi = obtenerValorPartidaDob("BI");
		double autbdGa = Double.parseDouble(im.obtenerPartidaString("CBABDGA"));
		
		boolean valor = true;

		if (autbdGa > 0 && autbdGa > bi) {
			dialogo("714R029", RECHAZO);
			valor = false;
		}
		return valor;
	}

	public boolean validarLimCoutInt() {
		IMotor mr = (IMotor) Aplicacion.getMotorReglas();
		
		double bi = obtenerValorPartidaDob("BI");
		double v01epi = obtenerValorPartidaDob("V01EPI");
		double v01epic = obtenerValorPartidaDob("V01EPIC");
		double v01tc = obtenerValorPartidaDob("V01TC");
		double v01cic = obtenerValorPartidaDob("V01CIC");
		
		double v01biah = obtenerValorPartidaDob("V01BIAH");
		double bihgs1 = obtenerValorPartidaDob("BAHGS1");
		double v01ciah = obtenerValorPartidaDob("V01CIAH");
		double v01big = obtenerValorPartidaDob("V01BIG");
		double v01cig = obtenerValorPartidaDob("V01CIG");
		double saldoGp = obtenerValorPartidaDob("SALDOGP");
		double comp = obtenerValorPartidaDob("COMP");
		
		boolean v01cero = Boolean.parseBoolean(mr.obtenerPartidaString("V01CERO"));
		
		boolean individual = Boolean.parseBoolean(mr.obtenerPartidaString("INDIVIDUAL"));
		boolean conjunta = Boolean.parseBoolean(mr.obtenerPartidaString("CONJUNTA"));
				
		boolean valor = true;

		CalculosPatrimonio cal = new CalculosPatrimonio(
				(IMotor) Aplicacion.getMotorReglas());

		// The second limit is checked only when the first condition is false. Both show 714R001.
		if (bi > 0 && v01epi > bi) {
			dialogo("714R001", RECHAZO);
			valor = false;
		} else if (v01tc > 0 && v01epic > v01tc) {
			dialogo("714R001", RECHAZO);
			valor = false;
		}
		
		if (valor) {
			// Each later check runs only while valor is still true, so at most one rejection is
			// shown. With a V01BIAH base and no V01CIAH, the user must press CONTINUAR to go on.
			if (v01biah > 0 && v01ciah == 0) {
				valor = false
						|| (dialogo("714P001", VERIFICACION)) == CONTINUAR;
			}
		}

		if (valor) {
			// The limit is 27% of V01BIAH rounded to cents. For example, V01BIAH 1000 gives
			// 270.00, so V01CIAH 270.01 is rejected.
			double p = cal.redondea(0.27 * v01biah, 2);
			if (v01ciah > p) {
				dialogo("714R003", RECHAZO);
				valor = false;
			}
		}

		if (valor) {
			if (bihgs1 > v01biah) {
				dialogo("714R019", RECHAZO);
				valor = false;
			}
		}

		if (valor) {
			// Skipped when V01TC is 0.
			if (v01tc != 0 && v01cic > 0 && v01cic > v01tc) {
				dialogo("714R005", RECHAZO);
				valor = false;
			}
		}

		if (valor) {
			if (v01big > 0 && v01cig == 0) {
				valor = false
						|| (dialogo("714P002", VERIFICACION)) == CONTINUAR;
			}
		}

		if (valor) {
			if (v01big != 0 && v01cig > 0) {
				// The limit is 56%: V01BIG 1000 allows V01CIG up to 560.00.
				double p = cal.redondea(0.56 * v01big, 2);
				if (v01cig > p) {
					dialogo("714R006", RECHAZO);
					valor = false;
				}
			}
		}

		// Sin tributación individual ni conjunta no puede haber datos
		if (valor) {
			if (!individual && !conjunta) {
				// Parsed as v01cero || ((v01big + v01biah) != 0): a set V01CERO flag or any base
				// amount is rejected.
				if (v01cero || v01big + v01biah != 0) {
					dialogo("714R025", RECHAZO);
					valor = false;
				}
			}
		}
  
		return valor;
	}

	public boolean validarImpExt() {
		
		double bi = obtenerValorPartidaDob("BI");
		double v02e1 = obtenerValorPartidaDob("V02E1");
		double v02e2 = obtenerValorPartidaDob("V02E2");
		double v02e3 = obtenerValorPartidaDob("V02E3");
				
		boolean valor = true;

		CalculosPatrimonio cal = new CalculosPatrimonio(
				(IMotor) Aplicacion.getMotorReglas());

		if (bi > 0) {
			// The sum is rounded to cents first so that float noise does not trip the comparison.
			// For example, 0.1 + 0.2 gives 0.30000000000000004, which is compared as 0.3. The
			// check is skipped when BI is 0 or empty.
			if (cal.redondea((v02e1 + v02e2 + v02e3), 2) > bi) {
				dialogo("714R002", RECHAZO);
				valor = false;
			}
		}

		return valor;
	}

	public boolean validarPBaseImp() {
		
		double saldoGp = obtenerValorPartidaDob("SALDOGP");
		double comp = obtenerValorPartidaDob("COMP");
		double comp2 = obtenerValorPartidaDob("COMP2");
		
		CalculosPatrimonio cal = new CalculosPatrimonio(
				(IMotor) Aplicacion.getMotorReglas());
		
		boolean valor = true;
			// With SALDOGP empty (read as 0), any positive COMP + COMP2 is rejected.
			if (cal.redondea(comp+comp2, 2) > saldoGp) {
				dialogo("714R018", RECHAZO);
				valor=false;
			}
		return valor;
	}

	private double obtenerValorPartidaDob(String clave) {
		// This local im hides the field and reads the application-wide engine. Null or "" reads as
		// 0; any other non-numeric text throws NumberFormatException.
		IMotor im = (IMotor) Aplicacion.getMotorReglas();
		if (im.obtenerPartidaString(clave) == null || im.obtenerPartidaString(clave).equals("")) {
			return 0;
		} else {
			return Double.parseDouble(""+im.obtenerPartidaString(clave));
		}
	}
	
	public boolean validaReferenciaYClave(String valReferencia, String valClave) {
		// Here valor means "an error was shown", hence the negated return.
		boolean valor = false;
		IMotor mr=(IMotor) Aplicacion.getMotorReglas();
		String numreferencia = mr.obtenerPartidaString(valReferencia);
		String numclave = mr.obtenerPartidaString(valClave);
		
		// si hay numreferencia, se ha de rellenar la clave.
		if ((numreferencia.equals("1") || numreferencia.equals("2"))
				&& numclave.equals("")) {
			valor = true;
			dialogo("100R212", RECHAZO);
		}

		// Si se introduce en la referencia catastral un código
		// que no cumple con la
		// expresión regular
		if (numreferencia.equalsIgnoreCase("1") && !funcrenta.esCorrRefCat(numclave)
				&& !numclave.equalsIgnoreCase("")) {
			valor = true;
			dialogo("100R346", RECHAZO);
		}
		return !valor;

	}

	/**
	 * Redondea a dos decimales.
	 * 
	 * @param real Valor a redondear.
	 * @return Valor redondeado.
	 */
	protected static double redondea(Double real) {
		// Math.rint rounds halves to the even neighbour: 0.125 becomes 0.12 and 0.375 becomes
		// 0.38. A null argument throws NullPointerException on unboxing.
		return Math.rint(real * CTE) / CTE;
	}

	/**
	 * Asigna el nombre de la tabla con la que se está trabajando.
	 * 
	 * @param tabla Nombre de la tabla.
	 */
	public void setTabla(String tabla) {
		this.tabla = tabla;
	}

	/**
	 * Método que devuelve el nombre de la tabla con la que se está trabajando.
	 * 
	 * @return String con el nombre de la tabla.
	 */
	public String getTabla() {
		return tabla;
	}

	/**
	 * Muestra un rechazo si no hay ningún dato en las partidas de condición
	 * ni en las de valores.
	 * 
	 * @param colCond Partidas de condición.
	 * @param colValores Partidas de valores.
	 * @return false si se ha mostrado el rechazo.
	 */
	private boolean validaNoHayDatos(String[] colCond, String[] colValores) {
		// A condition field counts as filled when it is not "". A value field counts as filled
		// when it is not "0.0", which is how an unset numeric field reads. Any filled condition
		// field passes at once.
		boolean valor = false;

		String[] strCond = new String[colCond.length];
		String[] strVal = new String[colValores.length];

		for (int i = 0; i < colCond.length; i++) {
			strCond[i] = im.obtenerPartidaString(colCond[i]);
		}

		for (int i = 0; i < colValores.length; i++) {
			strVal[i] = im.obtenerPartidaString(colValores[i]);
		}

		for (String string : strCond) {
			if (!"".equals(string)) {
				valor = true;
			}
		}

		if (!valor) {
			for (String string : strVal) {
				if (!"0.0".equals(string)) {
					valor = true;
				}

				if (!valor) {
					dialogo("100R435", RECHAZO);
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Muestra un rechazo si hay partidas rellenas y otras vacías a la vez.
	 * 
	 * @param colCond Partidas de condición.
	 * @param colValores Partidas de valores.
	 * @return false si se ha mostrado el rechazo.
	 */
	private boolean validaFaltanDatos(String[] colCond, String[] colValores) {
		// The flags carry over from condition fields to value fields, so the group must be all
		// filled or all empty as a whole. Filled conditions with a value of "0.0" are rejected,
		// and so are empty conditions with a nonzero value.
		boolean hayBlanco = false;
		boolean hayDatos = false;

		String[] strCond = new String[colCond.length];
		String[] strVal = new String[colValores.length];

		for (int i = 0; i < colCond.length; i++) {
			strCond[i] = im.obtenerPartidaString(colCond[i]);
		}

		for (int i = 0; i < colValores.length; i++) {
			strVal[i] = im.obtenerPartidaString(colValores[i]);
		}

		for (String string : strCond) {
			if ("".equals(string)) {
				hayBlanco = true;
			} else {
				hayDatos = true;
			}

			// Rejects as soon as both a filled and an empty field have been seen; later fields are
			// not read.
			if (hayDatos && hayBlanco) {
				dialogo("100R435", RECHAZO);
				return false;
			}
		}

		for (String string : strVal) {
			if ("0.0".equals(string)) {
				hayBlanco = true;
			} else {
				hayDatos = true;
			}

			if (hayDatos && hayBlanco) {
				dialogo("100R435", RECHAZO);
				return false;
			}
		}

		return true;
	}

}
