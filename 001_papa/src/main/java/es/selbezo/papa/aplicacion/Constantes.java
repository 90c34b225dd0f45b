/*
 * Holds the program's fixed settings as private static constants read through static getters, plus
 * six mutable static background colours that start as null and change only through their setters.
 * All members are static, so callers use the class itself and share one set of colours. The colour
 * setters have to run before any component reads a colour while building itself, as JPanelImagenes
 * does with getColorBK, or that component receives null. The limits, paths and year values are
 * compile-time constants, so changing one means editing and rebuilding this class.
 */
package es.selbezo.papa.aplicacion;

import java.awt.Color;


public class Constantes {
	/**
	 * Starts with a slash, so Class.getResource resolves it from the classpath root instead of
	 * relative to the calling class's package; file names are appended straight after the trailing
	 * slash.
	 */
	private static final String DIRECTORIO_IMAGENES = "/es/selbezo/papa/aplicacion/images/";
	private static final String DIRECTORIO_RED = "Directorio Red";
	/**
	 * Unlike the image directory, these two have no leading slash, and the help path also lacks a
	 * trailing slash, so a caller joining a file name to it has to add the separator.
	 */
	private static final String RUTA_RECURSOS = "es/selbezo/papa/pe14/recursos/";
	private static final String RUTA_RECURSOS_AYUDA = "es/selbezo/papa/pe14/recursos/ayuda";
	private static final String DIR_HLP = "hlp/JavaHelp/";
		
	/**
	 * Lower and upper bounds reported by getMinFuente and getMaxFuente; this class enforces
	 * neither of them.
	 */
	private static final int MIN_FUENTE=0;
	private static final int MAX_FUENTE=5;

	/**
	 * EJER holds the last two digits of EJERCICIO (14 of 2014); nothing derives one from the
	 * other, so keeping them consistent means editing both.
	 */
	private static final int EJER = 14;
	private static final int EJERCICIO=2014;
	private static final int ANYOMENOR=1891;
	private static final String VERSION = "1.10"; 
	private static final String REVISION = ""; 
	
	/**
	 * Fixed capacities returned one to one by the getMaximo getters below; this class only reports
	 * them and checks nothing against them.
	 */
	private static final int NUMERO_MAXIMO_DECLARACIONES = 50;
	private static final String MODELO="714";
	private static final int MAXIMO_A1INMUEBLES = 4;
	private static final int MAXIMO_A2INMUEBLES = 56;
	private static final int MAXIMO_BINMUEBLES = 40;
	private static final int MAXIMO_C1BIENES = 14;
	private static final int MAXIMO_C2BIENES = 10;
	private static final int MAXIMO_DBIENES = 12;
	private static final int MAXIMO_EDEPOSITOS = 72;
	private static final int MAXIMO_F1VALORES = 40;
	private static final int MAXIMO_F2VALORES = 12;
	private static final int MAXIMO_G1ACCIONES = 60;
	private static final int MAXIMO_G2ACCIONES = 78;
	private static final int MAXIMO_G3ACCIONES = 12;
	private static final int MAXIMO_G4ACCIONES = 12;
	private static final int MAXIMO_HVALORES = 6;
	private static final int MAXIMO_ISEGUROS = 21;
	private static final int MAXIMO_JRENTAS = 21;
	private static final int MAXIMO_KVEHICULOS = 24;
	private static final int MAXIMO_LOBJETOSARTE = 12;
	private static final int MAXIMO_MDERECHOS = 6;
	private static final int MAXIMO_NCONCESIONES = 6;
	private static final int MAXIMO_ODERECHOS = 6;
	private static final int MAXIMO_POPCIONES = 6;
	private static final int MAXIMO_QDEMAS = 12;
	private static final int MAXIMO_DEUDAS = 11;
	private static final boolean ES_MODULO_DE_IMPRESION = false;
	
	/**
	 * Colour slots shared by the whole program; each stays null until its setter runs, and every
	 * later reader sees whatever value was set last.
	 */
	private static Color colorBKCabNif;
	private static Color colorBK;
	private static Color colorBkOscuro;
	private static Color colorBkMuyOscuro;
	private static Color colorBkClaro;
	private static Color colorDlgBk;
	
	/**
	 * Not final, but nothing in this class reassigns it, so isIMPORTAR_ANTERIOR returns false.
	 */
	private static boolean IMPORTAR_ANTERIOR=false;
	
	public static Color getColorBKCabNif() {
		return colorBKCabNif;
	}
	
	public static void setColorBKCabNif(Color colorBKCabNif) {
		Constantes.colorBKCabNif = colorBKCabNif;
	}
	
	public static Color getColorBK() {
		return colorBK;
	}
	
	public static void setColorBK(Color colorBK) {
		Constantes.colorBK = colorBK;

	}
	
	public static Color getColorBkOscuro() {
		return colorBkOscuro;
	}
	
	public static void setColorBkOscuro(Color colorBkOscuro) {
		Constantes.colorBkOscuro = colorBkOscuro;
	}
	
	public static Color getColorBkClaro() {
		return colorBkClaro;
	}
	
	public static void setColorBkClaro(Color colorBkClaro) {
		Constantes.colorBkClaro = colorBkClaro;
	}
	
	public static Color getColorDlgBk() {
		return colorDlgBk;
	}
	
	public static void setColorDlgBk(Color colorDlgBk) {
		Constantes.colorDlgBk = colorDlgBk;
	}


	public static void setColorBkMuyOscuro(Color colorBkMuyOscuro) {
		Constantes.colorBkMuyOscuro = colorBkMuyOscuro;
	}
	public static Color getColorBkMuyOscuro() {
		return colorBkMuyOscuro;
	}
	
	public static String getREVISION() {
		return REVISION;
	}
	public static String getVersion(){
		return VERSION;
	}

	public static int getMinFuente() {
		return MIN_FUENTE;
	}
	public static int getMaxFuente() {
		return MAX_FUENTE;
	}
	public static int getAnyomenor(){
		return ANYOMENOR;
	}
	public static int getEjercicio(){
		return EJERCICIO;
	}
	/**
	 * Example: the integer 2014 becomes the string "2014"; getEjerString likewise turns 14 into
	 * "14".
	 */
	public static String getEjercicioString(){
		return String.valueOf(EJERCICIO);
	}
	public static int getEjer(){
		return EJER;
	}
	public static String getEjerString(){
		return String.valueOf(EJER);
	}
	public static String getDirectorioRed(){
		return DIRECTORIO_RED;
	}
	public static String getDirectorioImagenes(){
		return DIRECTORIO_IMAGENES;
	}

	public static int getNumeroMaximoDeclaraciones() {
		return NUMERO_MAXIMO_DECLARACIONES;
	}
	public static String getModelo() {
		return MODELO;
	}
	public static boolean isEsModuloDeImpresion() {
		return ES_MODULO_DE_IMPRESION;
	}
	public static String getRutaRecursos(){
		return RUTA_RECURSOS;
	}
	public static String getRutaRecursosAyuda(){
		return RUTA_RECURSOS_AYUDA;
	}
	public static String getDirHlp() {
		return DIR_HLP;
	}
	public static int getMaximoA1inmuebles() {
		return MAXIMO_A1INMUEBLES;
	}
	public static int getMaximoA2inmuebles() {
		return MAXIMO_A2INMUEBLES;
	}
	public static int getMaximoBinmuebles() {
		return MAXIMO_BINMUEBLES;
	}
	public static int getMaximoC1bienes() {
		return MAXIMO_C1BIENES;
	}
	public static int getMaximoC2bienes() {
		return MAXIMO_C2BIENES;
	}
	public static int getMaximoDbienes() {
		return MAXIMO_DBIENES;
	}
	public static int getMaximoEdepositos() {
		return MAXIMO_EDEPOSITOS;
	}
	public static int getMaximoF1valores() {
		return MAXIMO_F1VALORES;
	}
	public static int getMaximoF2valores() {
		return MAXIMO_F2VALORES;
	}
	public static int getMaximoDeudas() {
		return MAXIMO_DEUDAS;
	}
	public static int getMaximoG1acciones() {
		return MAXIMO_G1ACCIONES;
	}
	public static int getMaximoG2acciones() {
		return MAXIMO_G2ACCIONES;
	}
	public static int getMaximoG3acciones() {
		return MAXIMO_G3ACCIONES;
	}
	public static int getMaximoG4acciones() {
		return MAXIMO_G4ACCIONES;
	}
	public static int getMaximoHvalores() {
		return MAXIMO_HVALORES;
	}
	public static int getMaximoIseguros() {
		return MAXIMO_ISEGUROS;
	}
	public static int getMaximoJrentas() {
		return MAXIMO_JRENTAS;
	}
	public static int getMaximoKvehiculos() {
		return MAXIMO_KVEHICULOS;
	}
	public static int getMaximoLobjetosarte() {
		return MAXIMO_LOBJETOSARTE;
	}
	public static int getMaximoMderechos() {
		return MAXIMO_MDERECHOS;
	}
	public static int getMaximoNconcesiones() {
		return MAXIMO_NCONCESIONES;
	}
	public static int getMaximoOderechos() {
		return MAXIMO_ODERECHOS;
	}
	public static int getMaximoPopciones() {
		return MAXIMO_POPCIONES;
	}
	public static int getMaximoQdemas() {
		return MAXIMO_QDEMAS;
	}
	public static boolean isIMPORTAR_ANTERIOR() {
		return IMPORTAR_ANTERIOR;
	}

}
