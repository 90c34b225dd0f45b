/*
 * Adds nothing to FuncionesPatrimonioComun; the validator casts to this type.
 */
package es.selbezo.papa.pe14.motor;

public class FuncionesPatrimonio extends FuncionesPatrimonioComun
{
}
