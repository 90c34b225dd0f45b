package es.selbezo.papa.pe14.gui;

/**
 * Domicile in Spain of the taxpayer, shown by JPanelDomicilio when NAC is "true". Its fields are the
 * domicile's edit copies (ZVIAPDLG ... CALLEDLG, ZPROVDLG), which the rules check as they are typed and
 * FuncionesPatrimonioComun.copiarDomicilio copies to the final fields.
 */
public final class JPanelDomNac extends JPanelDomDatos {

	private static final long serialVersionUID = 1L;

	/** Caption, engine field and columns of each field, row by row. */
	private static final String[][][] CAMPOS = {
		{ { "Tipo de v\u00eda", "ZVIAPDLG", "5" }, { "Nombre de la v\u00eda p\u00fablica", "CALLEDLG", "30" }, { "Tipo de numeraci\u00f3n", "ZTIPNUMDLG", "4" }, { "N\u00famero", "ZNUMDLG", "5" }, { "Calificador del n\u00famero", "ZCALNUMDLG", "4" } },
		{ { "Bloque", "ZBLOQUEDLG", "3" }, { "Portal", "ZPORTDLG", "3" }, { "Escalera", "ZESDLG", "3" }, { "Planta", "ZPIDLG", "3" }, { "Puerta", "ZPRTDLG", "3" }, { "Datos complementarios del domicilio", "ZCOMPDOMDLG", "25" } },
		{ { "Localidad / Poblaci\u00f3n", "ZPOBLADLG", "20" }, { "Municipio", "ZMUNIDLG", "20" }, { "Provincia", "ZPROVDLG", "15" }, { "C\u00f3digo postal", "ZCODPDLG", "5" } },
		{ { "Tel\u00e9fono fijo", "ZTELEDLG", "9" }, { "Tel\u00e9fono m\u00f3vil", "ZTELEMDLG", "9" }, { "Fax", "ZFAXDLG", "9" } } };

	public JPanelDomNac() {
		super("Domicilio en Espa\u00f1a", CAMPOS, "5", "8", "18");
	}
}
