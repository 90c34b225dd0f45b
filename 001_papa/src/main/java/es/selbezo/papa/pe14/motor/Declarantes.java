/*
 * Fixed set of declarant roles, each a shared instance holding a distinct int code from 10 to 50,
 * with 0 for Vacio. parseString maps free text to an instance and toInt exposes the code. toString
 * and getNombreUnicoIdiomas look up display text through Aplicacion's resource, while
 * getNombreUnico gives a fixed uppercase key. Since equals is not overridden, instances compare by
 * reference, so callers should use the static constants.
 */
package es.selbezo.papa.pe14.motor;

import es.selbezo.papa.aplicacion.Aplicacion;

public final class Declarantes
{
	private static final int CTE1 = 10;
	private static final int CTE2 = 20;
	private static final int CTE3 = 30;
	private static final int CTE4 = 40;
	private static final int CTE5 = 50;
	/**
	 * Role code; every name method switches on it, and a code outside 10 to 50 falls through to
	 * that method's error text.
	 */
	private int dec;
	public final static Declarantes Declarante=new Declarantes(CTE1);
	public final static Declarantes Conyuge=new Declarantes(CTE2);
	public final static Declarantes Hijo1=new Declarantes(CTE3);
	public final static Declarantes Hijo2=new Declarantes(CTE4);
	public final static Declarantes UnidadFamiliar=new Declarantes(CTE5);
	/**
	 * Returned by parseString for unrecognized text; its code 0 matches no switch case, so all its
	 * names are the error defaults.
	 */
	public final static Declarantes Vacio=new Declarantes(0);
	
	private Declarantes()
	{
	}
	private Declarantes(int c)
	{
		dec = c;
	}
	public int toInt()
	{
		return dec;
	}
	public String toString()
	{
		String ret = "Error";
		switch (dec)
		{		
			case CTE1:
			{
				ret = Aplicacion.getmResource().getString("menu.declarante");
				break;
			}
			case CTE2:
			{
				ret = Aplicacion.getmResource().getString("menu.conyuge");
				break;
			}
			case CTE3:
			{
				ret = Aplicacion.getmResource().getString("menu.hijo1");
				break;
			}
			case CTE4:
			{
				ret = Aplicacion.getmResource().getString("menu.hijo2");
				break;
			}
			// This branch reads the key menu.unidadf, whereas getNombreUnicoIdiomas reads
			// menu.conjunta for the same role.
			case CTE5:
			{
				ret = Aplicacion.getmResource().getString("menu.unidadf");
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Matching ignores case, e.g. "DEFAULT" gives Declarante and "conjunta" gives UnidadFamiliar;
	 * any other text gives Vacio, and a null argument throws NullPointerException.
	 */
	public static Declarantes parseString(String s)
	{
		Declarantes ret = Vacio;
		if(s.equalsIgnoreCase("Declarante") || s.equalsIgnoreCase("Default"))
			ret=Declarante;
		else if(s.equalsIgnoreCase("Conyuge"))
			ret=Conyuge;
		else if(s.equalsIgnoreCase("Cónyuge"))
			ret=Conyuge;
		else if(s.equalsIgnoreCase("Hijo1"))
			ret=Hijo1;
		else if(s.equalsIgnoreCase("Hijo2"))
			ret=Hijo2;
		else if(s.equalsIgnoreCase("Unidad familiar") || s.equalsIgnoreCase("Conjunta"))
			ret=UnidadFamiliar;
		return ret;
	}

	public String getNombreUnico()
	{
		String ret = "ERROR";
		switch (dec)
		{
			case CTE1:
			{
				ret ="DECLARANTE";
				break;
			}
			case CTE2:
			{
				ret ="CONYUGE";
				break;
			}
			case CTE3:
			{
				ret ="HIJO1";
				break;
			}
			case CTE4:
			{
				ret ="HIJO2";
				break;
			}
			case CTE5:
			{
				ret ="CONJUNTA";
				break;
			}
		}
		return ret;
	}

	public String getNombreUnicoIdiomas()
	{
		String ret = "ERROR";
		switch (dec)
		{
			case CTE1:
			{
				ret = Aplicacion.getmResource().getString("menu.declarante");
				break;
			}
			case CTE2:
			{
				ret = Aplicacion.getmResource().getString("menu.conyuge");
				break;
			}
			case CTE3:
			{
				ret = Aplicacion.getmResource().getString("menu.hijo1");
				break;
			}
			case CTE4:
			{
				ret = Aplicacion.getmResource().getString("menu.hijo2");
				break;
			}
			case CTE5:
			{
				ret = Aplicacion.getmResource().getString("menu.conjunta");
				break;
			}
		}
		return ret;
	}
}
