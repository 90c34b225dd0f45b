package es.selbezo.papa.pe14.motor;

/**
 * The error manager a Pdf714 keeps for its print (Pdf714.getGestorErroresPdf). The errors of a
 * declaration are collected by the rules engine and shown by JListaErrores before printing, so the
 * program asks nothing more of it.
 */
public class PdfErrores {
}
