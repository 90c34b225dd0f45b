/*
 * Validator the motor calls by function name. constructor(motor) must run first: it stores the
 * motor and casts the motor's model function interface to FuncionesPatrimonio, and the checks read
 * partidas through these. ejecutarFuncion routes to validaCCAA, validaFecha and
 * validarDomiciliacion. Each check reports problems through addErrorOWarning, which invokes the
 * motor's "error" function. A check returns false only when it records an "E" error or fails;
 * recorded warnings still return true.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.IValidador;

import es.selbezo.papa.componentes.AEATLogger;

public final class FuncionesPatrimonioComprobacionDeclaracion implements IValidador
{
    private IMotor motor;

    FuncionesPatrimonio funcPatr;
    CalculosPatrimonio cr;

	@Override
	public void constructor(IMotor motor)
	{
		setMotor(motor);
		// Throws ClassCastException if the motor's function interface is not a
		// FuncionesPatrimonio.
		funcPatr=(FuncionesPatrimonio)motor.getInterfazParaEjecutarFuncionesDelModelo();
		cr=new CalculosPatrimonio(motor);
		
	}

	public void setMotor(IMotor motor){
        this.motor = motor;
    }

    public IMotor getMotor(){
        return this.motor;
    }

	/**
	 * Name matching ignores case and param is never read; an unknown name is logged as fatal and
	 * returns null rather than a boolean.
	 */
	@Override
	public Object ejecutarFuncion(String nombre, Object[] param) {
        if (nombre.equalsIgnoreCase("validaCCAA")){
			return validaCCAA();
        } else if (nombre.equalsIgnoreCase("validaFecha")) {
			return validaFecha();
        } else if (nombre.equalsIgnoreCase("validarDomiciliacion")) {
                return validarDomiciliacion();
        } else {
			AEATLogger.getLogger().fatal("FUNCION " + nombre + " NO ENCONTRADA EN VALIDADOR");
			return null;
        }
    }
    
    private boolean validarDomiciliacion() {
        try {
            boolean valido = true;
            // Only the text "true", in any case, raises warning 714R015; since it is a warning,
            // the result stays true unless reporting throws.
            if ("true".equalsIgnoreCase(funcPatr.obtenerPartidaString("DOMICILIACION"))) {
                valido = addErrorOWarning("714R015","W","DOMICILIACION");
            }

            return valido;
        }
        catch (Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
            return false;
        }
    }

	public boolean validaCCAA()
	{
		boolean valido = true;
		String c1= getMotor().obtenerPartidaString("C1");
		String zx1 = getMotor().obtenerPartidaString("ZX1");
		// When ZX1 is "false", an empty C1 records error 714R008 and returns false. Otherwise, a
		// non-empty CCAA that differs from C1 records warning 714P005, which returns true.
		if(c1.equalsIgnoreCase("") && zx1.equalsIgnoreCase("false"))
		{
			return addErrorOWarning("714R008", "E", "C1");
		}
		String ccaa = getMotor().obtenerPartidaString("CCAA");
		if(zx1.equalsIgnoreCase("false") && !ccaa.equalsIgnoreCase(""))
		{
			if(!c1.equalsIgnoreCase(ccaa)) return addErrorOWarning("714P005", "W", "C1");
		}
		return valido;
	}

    public boolean validaFecha()
	{
		boolean valido = true;
		String lugarDeclara = getMotor().obtenerPartidaString("LUGARDECLA");
		// The day is parsed before the emptiness check. An empty or non-numeric day is read
		// as 0. A day of 0 counts as missing.
		int dia = 0;
		try
		{
			dia = Integer.parseInt(getMotor().obtenerPartidaString("DDDECLAR"));
		}
		catch(NumberFormatException e)
		{
			AEATLogger.getLogger().debug(e);
		}
		String mes = getMotor().obtenerPartidaString("MMDECLAR");
		String annoStr = getMotor().obtenerPartidaString("ADECLAR");
		// Any missing part records warning 714P007 and returns true without checking the year or
		// month.
		if( lugarDeclara.equalsIgnoreCase("") || dia == 0 || mes.equalsIgnoreCase("") || annoStr.equalsIgnoreCase("") )
		{
			return addErrorOWarning("714P007","W","LUGARDECLA");
		
		}
		else
		{
			int anno = 0;
			try
			{
				anno = Integer.parseInt(annoStr);
			}
			catch(NumberFormatException e)
			{
				AEATLogger.getLogger().debug(e);
			}
			boolean rangoValido = false;
			try
			{
				// valRango parses annoStr as a double, so text such as "20a5" throws, is caught,
				// and leaves rangoValido false, which gives warning 714P008.
				if (!annoStr.equalsIgnoreCase(""))
					rangoValido=valRango(new Object[]{2015, 9999, annoStr});
			}
			catch(NumberFormatException e)
			{
				AEATLogger.getLogger().debug(e);
			}
			if ( !rangoValido || fechaNoEsValida2(dia, mes, anno) )
			{
				return addErrorOWarning("714P008","W","LUGARDECLA");
			}
		}
		return valido;	
	}
	
	/**
	 * Inclusive bounds on values read as doubles from datos[0] to datos[2]; e.g. {2015, 9999,
	 * "2015"} gives true and "2014" gives false. Unparsable text throws NumberFormatException to
	 * the caller.
	 */
	private boolean valRango(Object[] datos)
	{
		double limiteInferior = new Double (datos[0].toString());
		double limiteSuperior = new Double (datos[1].toString());
		double valor = new Double (datos[2].toString());
		return (valor >= limiteInferior) && (valor <= limiteSuperior);
	}
	// En 2015 solo son válidos los meses de abril a diciembre
	private boolean fechaNoEsValida2(int dia, String mes, int anno)
	{
		// Returns true, meaning the date is rejected, only for year 2015 with a month name outside
		// the list, compared ignoring case; e.g. (1, "enero", 2015) is rejected and (1, "enero",
		// 2016) is accepted.
		boolean valido = false;
		if(anno == 2015)
		{
			if(!(mes.equalsIgnoreCase("abril") || mes.equalsIgnoreCase("mayo") || mes.equalsIgnoreCase("junio") || mes.equalsIgnoreCase("julio") 
                    || mes.equalsIgnoreCase("agosto") || mes.equalsIgnoreCase("septiembre") || mes.equalsIgnoreCase("octubre") || mes.equalsIgnoreCase("noviembre")
                    || mes.equalsIgnoreCase("diciembre")
                    || mes.equalsIgnoreCase("MAIG") || mes.equalsIgnoreCase("JUNY") || mes.equalsIgnoreCase("JULIOL") || mes.equalsIgnoreCase("AGOST")
                    || mes.equalsIgnoreCase("SETEMBRE") || mes.equalsIgnoreCase("NOVEMBRE") || mes.equalsIgnoreCase("DESEMBRE")
                    || mes.equalsIgnoreCase("MAIO") || mes.equalsIgnoreCase("XUÑO") || mes.equalsIgnoreCase("XULLO")
                    || mes.equalsIgnoreCase("SETEMBRO") || mes.equalsIgnoreCase("OUTUBRO") || mes.equalsIgnoreCase("NOVEMBRO") || mes.equalsIgnoreCase("DECEMBRO")))
			{
				valido = true;
			}
		}
		return valido;
	}
	private boolean addErrorOWarning(String codError, String tipo, String nombreCampo)
	{
		return addErrorOWarning(codError, tipo, nombreCampo,"");
	}
	private boolean addErrorOWarning(String codError, String tipo, String nombreCampo, String tipoPersona)
	{
		try
		{
			// A non-empty tipoPersona is appended to the field name, so the three-argument
			// overload passes the name unchanged.
			if(!tipoPersona.equals(""))
			{
				nombreCampo = nombreCampo + tipoPersona; 
			}
            getMotor().getInterfazParaEjecutarFunciones().ejecutarFuncion("error", new Object[] { codError, tipo, nombreCampo });
			// The result is false for an empty or "E" type (spaces trimmed) and true for any other
			// type such as "W"; an exception while reporting is logged and also gives false.
			if (tipo.equals(""))
				return false;
			else
				return !tipo.trim().equals("E");
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal(e.toString());
		}return false;
	}
	/**
	 * These navigation helpers read the motor field directly and pass straight through;
	 * getPosicion makes the same call as obtenerClaveActiva.
	 */
	protected long recordCount(String tabla)
	{
		return motor.recordCount(tabla);
	}
	protected long moveFirst(String tabla)
	{
		return motor.moveFirst(tabla);
	}
	protected boolean hasNext(String tabla)
	{
		return motor.hasNext(tabla);
	}
	protected long moveNext(String tabla)
	{
		return motor.moveNext(tabla);
	}
	protected long move(String tabla, long posicion)
	{
		return motor.move(tabla, posicion);
	}
	protected long obtenerClaveActiva(String clave)
	{
		return motor.obtenerClaveActiva(clave);
	}
	protected long getPosicion(String clave)
	{
		return obtenerClaveActiva(clave);
	}
}
