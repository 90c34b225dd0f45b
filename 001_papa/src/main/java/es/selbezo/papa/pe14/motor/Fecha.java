/*
 * Immutable day, month and year triple with a validity flag supplied by the caller; nothing here
 * checks the date.
 */
package es.selbezo.papa.pe14.motor;

class Fecha
{
	private int mDia;
	private int mMes;
	private int mAnno;
	private boolean mValida;
	public int dia(){return mDia;}
	public int mes(){return mMes;}
	public int anno(){return mAnno;}
	public boolean valida(){return mValida;}
	public Fecha(int dia, int mes, int anno, boolean valida)
	{
		mValida = false;
		mDia = dia;
		mMes = mes;
		mAnno = anno;
		mValida = valida;
	}
}
