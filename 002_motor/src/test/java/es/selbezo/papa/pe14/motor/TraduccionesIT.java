package es.selbezo.papa.pe14.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.GestionFicheros.GestorFicheros;
import com.aeat.GestionFicheros.Exportacion.BOE.ExportacionBOE;
import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.FactoriaMotor;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosTabla;

/**
 * The BOE translation tables of the built MotorPatr2014.jar, loaded as the print job loads them
 * (the options TRANSDECLARANTE and POSICION_SELLO of the model), agree with the model. Pdf714 reads
 * REGISTRO01..REGISTRO11 and looks up in the model each field that can make a page count as filled
 * in, the export takes each field's value from the model field it names and makes its text by
 * TIPODATO, and the sheets of a page follow its row slots, so a slip in these tables breaks or
 * blanks the printed declaration.
 */
class TraduccionesIT {

	private static final String JAR = Paths.get("target", "MotorPatr2014.jar").toAbsolutePath().toString();

	/** The TIPODATO values the export handles (GeneradorLineas and the model's GeneradorLineasDeBOE). */
	private static final Set<String> TIPOS = Set.of("Num", "NumSigno", "An", "A", "1_a_true", "X_a_true", "0SiEsNegativo",
			"DameMunicipioINE", "DameCodigoProvincia", "DameViaINE", "IdCliente", "ESTIMA_REGIMEN", "ESTIMA_FPAGO", "CADNUM",
			"MAX_RECORD_COUNT", "CuentaBancariaIBAN", "SistemaOperativo", "Dame_Inicio_Vector");

	@Test
	void lasTablasDeTraduccionesConcuerdanConElModelo() throws Exception {
		IMotor motor = FactoriaMotor.crearMotor(JAR, DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
		GestorFicheros ficheros = new GestorFicheros(motor.getGestorPrincipal());
		motor.obtenerOpcion("TRANSDECLARANTE").forEach(ficheros::addnombreFicheroTraducciones);
		GestorTraduccionesBOE gestor = new ExportacionBOE(motor, ficheros, false).getGestorTraduccionesBOE();
		assertNotNull(gestor);

		for (int pagina = 1; pagina <= 11; pagina++) {
			String nombre = "REGISTRO" + FuncionesUtiles.rellena(String.valueOf(pagina), '0', 2);
			Map<String, String> tabla = gestor.getTabla(nombre);
			assertNotNull(tabla, nombre);
			assertEquals("<T714" + nombre.substring(8) + ">", tabla.get("CONSTANTE"));

			Map<String, Integer> huecos = new HashMap<>();
			for (TipoDatosCampos campo : gestor.getListaCamposDeTabla(nombre)) {
				Map<String, String> p = campo.getPropiedadesCampos();
				String donde = nombre + " " + campo.getNombreCampo();
				assertNotNull(p.get("LITERAL"), donde);
				assertTrue(FuncionesUtiles.esNumerico(p.get("LONGITUD")), donde);
				assertTrue(TIPOS.contains(p.get("TIPODATO")), donde);
				String origen = p.getOrDefault("VALOR", campo.getNombreCampo());
				RegEntrada entrada = motor.obtenerCaracteristicasPartida(FuncionesUtiles.dameNombrePartidaSinParentesis(origen));
				assertTrue(entrada != null || p.containsKey("NOPARACONTENIDO"), donde);
				if (entrada != null && !entrada.getIdTabla().equals("PATR2014"))
					huecos.merge(entrada.getIdTabla(), Integer.valueOf(origen.replaceAll(".*\\((\\d+)\\)", "$1")), Math::max);
			}
			// Pdf714 counts a page's sheets from HLPNUMPAGINAS; the export writes one per sheet of slots.
			Map<String, Integer> hojas = new HashMap<>();
			if (tabla.containsKey("HLPNUMPAGINAS"))
				for (String h : tabla.get("HLPNUMPAGINAS").split("-"))
					hojas.put(h.substring(1, h.indexOf(',')), Integer.valueOf(h.substring(h.indexOf(',') + 1, h.length() - 1)));
			assertEquals(hojas, huecos, nombre);
		}

		// The sello goes over the field SELLO of the first page, the first table of the record.
		List<TipoDatosTabla> tablas = gestor.getTablas();
		int posicion = tablas.get(0).getPropiedadesTabla().get("CONSTANTE").length();
		for (TipoDatosCampos campo : tablas.get(0).getCampos()) {
			if (campo.getNombreCampo().equals("SELLO"))
				break;
			posicion += Integer.parseInt(campo.getPropiedadesCampos().get("LONGITUD"));
		}
		assertEquals(String.valueOf(posicion), motor.obtenerOpcion("POSICION_SELLO").get(0));
	}
}
