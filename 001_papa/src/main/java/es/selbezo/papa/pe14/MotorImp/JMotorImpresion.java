package es.selbezo.papa.pe14.MotorImp;

/**
 * The print engine a Pdf714 can be given (Pdf714.setMi/getMi). The printing itself is done by the
 * print service, which turns the BOE record into the PDF (Pat2014.imprimirCopiaInternet), so the
 * program asks nothing more of it.
 */
public class JMotorImpresion {
}
