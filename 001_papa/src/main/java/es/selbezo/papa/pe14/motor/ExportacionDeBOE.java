/*
 * Export to the BOE fixed-width layout, built on ExportacionBOE with a line generator from this
 * package, plus three lookups of field offsets. The offset methods walk the tables from
 * getGestorTraduccionesBOE in order. For each table they add the length of its CONSTANTE, then the
 * LONGITUD of each exported field, until a field whose LITERAL contains a search text, so the
 * result is the character offset where that field starts. Fields carrying a NOEXPORTAR property
 * add nothing. No match gives -1, and any exception is shown through FuncionesUtiles.muestraError
 * and also gives -1.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.GestionFicheros.Exportacion.BOE.ExportacionBOE;
import com.aeat.GestionFicheros.IGestorFicheros;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosTabla;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ExportacionDeBOE extends ExportacionBOE
{
	public ExportacionDeBOE(IMotor motorModelo,IGestorFicheros fichero, Boolean generarAuxiliar)
	{
		super(motorModelo,fichero, generarAuxiliar);
		// The generator is replaced by one bound to this exporter, and the auxiliary flag is set
		// afterwards because getLineGen only returns the new generator once it is installed.
		super.setLineGen(null);
		super.setLineGen(new GeneradorLineasDeBOE(this));
		super.getLineGen().setGenerarAuxiliar(generarAuxiliar);
	}
	
         /**
          * Always true, whatever tipoRegistro is passed.
          */
         protected boolean exportaRegistroHIJOS (String tipoRegistro)
         {
               return true;
         }

         /**
          * Offset of the field whose uppercased LITERAL contains NUM JUSTIFICANTE. Example: a
          * first table with a 2-character CONSTANTE and exported fields of length 4 and 9 before
          * the match gives 2+4+9 = 15. Any earlier table adds its CONSTANTE and all its exported
          * fields as well.
          */
         public int getPosicionNumeroJustificante () {

            int posicionInicialJustificante = 0;
            try {
               List tablas = this.getGestorTraduccionesBOE().getTablas();
               TipoDatosTabla tabla = null;
               TipoDatosCampos campo = null;
               int tamanhoTabla = 0;
               boolean encontrado = false;
               for (int i=0; i<tablas.size(); i++) {
                  tabla = (TipoDatosTabla) tablas.get (i);
                  List campos = tabla.getCampos();
                  // The table's constant counts toward the offset before any of its fields,
                  // including in the table where the match is found.
                  tamanhoTabla = ((String) tabla.getPropiedadesTabla().get ("CONSTANTE")).length();
                  posicionInicialJustificante += tamanhoTabla;
                  for (int j=0; j<campos.size(); j++) {
                     campo = (TipoDatosCampos) campos.get (j);
                     Map propiedades = campo.getPropiedadesCampos();
                     // The match is tested before NOEXPORTAR, so a matching field stops the scan
                     // even when it is not exported; a missing LITERAL or a non-numeric LONGITUD
                     // throws and ends in the catch.
                     if (((String) propiedades.get ("LITERAL")).toUpperCase().contains ("NUM JUSTIFICANTE")) {
						encontrado = true;
						break;
					} else if (!propiedades.containsKey("NOEXPORTAR")) {
						posicionInicialJustificante += Integer
								.valueOf((String) propiedades
										.get("LONGITUD")).intValue();
					}
                  }
                  if (encontrado) {
                     break;
                  }
               }
               if (!encontrado) {
                  posicionInicialJustificante = -1;
               }
               tabla = null;
               campo = null;
            } catch(Exception e) {
               FuncionesUtiles.muestraError (e);
               return -1;
            }
            return posicionInicialJustificante;
         }
         
         /**
          * Same walk as getPosicionNumeroJustificante, searching for RESERVADO AEAT 2 (NUM REF)
          * instead.
          */
         public int getPosicionNumeroReferencia () {

            int posicionInicialJustificante = 0;
            try {
               List tablas = this.getGestorTraduccionesBOE().getTablas();
               TipoDatosTabla tabla = null;
               TipoDatosCampos campo = null;
               int tamanhoTabla = 0;
               boolean encontrado = false;
               for (int i=0; i<tablas.size(); i++) {
                  tabla = (TipoDatosTabla) tablas.get (i);
                  List campos = tabla.getCampos();
                  tamanhoTabla = ((String) tabla.getPropiedadesTabla().get ("CONSTANTE")).length();
                  posicionInicialJustificante += tamanhoTabla;
                  for (int j=0; j<campos.size(); j++) {
                     campo = (TipoDatosCampos) campos.get (j);
                     Map propiedades = campo.getPropiedadesCampos();
                     if (((String) propiedades.get ("LITERAL")).toUpperCase().contains ("RESERVADO AEAT 2 (NUM REF)")) {
                    	 encontrado = true;
                    	 break;
                     } else if (!propiedades.containsKey("NOEXPORTAR")) {
                    	 posicionInicialJustificante += Integer.valueOf((String) propiedades.get("LONGITUD")).intValue();
                     }
                  }
                  if (encontrado) {
                     break;
                  }
               }
               if (!encontrado) {
                  posicionInicialJustificante = -1;
               }
               tabla = null;
               campo = null;
            } catch(Exception e) {
               FuncionesUtiles.muestraError (e);
               return -1;
            }
            return posicionInicialJustificante;
         }

         /**
          * Returns exactly two values: the offset of the first field whose LITERAL contains
          * INICIOVECTOR, then that field's own LONGITUD. If no field matches, both values are -1,
          * and an exception also yields [-1, -1].
          */
         public List<Integer> getCtcasVector()
         {
        	 List<Integer> vecCtcas = new ArrayList<Integer>();
        	 try {
        		 List tablas = this.getGestorTraduccionesBOE().getTablas();
        		 TipoDatosTabla tabla = null;
        		 TipoDatosCampos campo = null;
        		 int posicionInicialJustificante = 0;
        		 int longitudVector = -1;
        		 int tamanhoTabla = 0;
        		 boolean encontrado = false;
        		 
        		 for (int i=0; i<tablas.size(); i++) {
        			 tabla = (TipoDatosTabla) tablas.get (i);
        			 List campos = tabla.getCampos();

        			 tamanhoTabla = ((String) tabla.getPropiedadesTabla().get ("CONSTANTE")).length();
        			 posicionInicialJustificante += tamanhoTabla;
        			 for (int j=0; j<campos.size(); j++) {
        				 campo = (TipoDatosCampos) campos.get (j);
        				 Map propiedades = campo.getPropiedadesCampos();

        				 if (((String) propiedades.get ("LITERAL")).toUpperCase().contains ("INICIOVECTOR")) {
        					 encontrado = true;
        					 longitudVector = new Integer((String) propiedades.get("LONGITUD"));
        					 break;
        				 } else if (!propiedades.containsKey("NOEXPORTAR")) {
        					 posicionInicialJustificante += Integer.valueOf((String) propiedades.get("LONGITUD")).intValue();
        				 }
        			 }
        			 if (encontrado) {
        				 break;
        			 }
        		 }
        		 if (!encontrado) {
        			 posicionInicialJustificante = -1;
        		 }
        		 tabla = null;
        		 campo = null;

        		 // These adds come last in the try, so the catch, which adds its own pair, never
        		 // leaves more than two elements.
        		 vecCtcas.add(posicionInicialJustificante);
    			 vecCtcas.add(longitudVector);        		 
        	 } catch(Exception e) {
        		 FuncionesUtiles.muestraError (e);
        		 vecCtcas.add(-1);
    			 vecCtcas.add(-1);
        	 }
        	 return vecCtcas;
         }
}
