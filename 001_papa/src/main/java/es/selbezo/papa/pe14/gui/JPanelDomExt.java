package es.selbezo.papa.pe14.gui;

/**
 * Foreign domicile of the taxpayer, shown by JPanelDomicilio when EXT is "true". Its fields are the
 * domicile's edit copies (ZDOM1EDLG ... ZFAXEDLG), which FuncionesPatrimonioComun.copiarDomicilio copies
 * to the final fields.
 */
public final class JPanelDomExt extends JPanelDomDatos {

	private static final long serialVersionUID = 1L;

	/** Caption, engine field and columns of each field, row by row. */
	private static final String[][][] CAMPOS = {
		{ { "Domicilio", "ZDOM1EDLG", "40" } },
		{ { "Datos complementarios del domicilio", "ZDOM2EDLG", "40" } },
		{ { "Poblaci\u00f3n / Ciudad", "ZPOBLAEDLG", "20" }, { "C\u00f3digo postal", "ZCODPEDLG", "10" }, { "Provincia / Regi\u00f3n / Estado", "ZPROVEDLG", "20" } },
		{ { "Pa\u00eds", "ZPAISEDLG", "20" }, { "C\u00f3digo pa\u00eds", "ZCPREDLG", "3" }, { "Correo electr\u00f3nico", "ZEMAILEDLG", "25" } },
		{ { "Tel\u00e9fono fijo", "ZTELEEDLG", "12" }, { "Tel\u00e9fono m\u00f3vil", "ZTELEMEDLG", "12" }, { "Fax", "ZFAXEDLG", "12" } } };

	public JPanelDomExt() {
		super("Domicilio en el extranjero", CAMPOS, "3", "10", "11");
	}
}
