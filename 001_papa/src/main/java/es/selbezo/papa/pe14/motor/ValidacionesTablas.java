package es.selbezo.papa.pe14.motor;

import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosRegistro;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.util.List;

/**
 * Clase para la gestión de las validaciones de tablas del PAPA.
 */
public class ValidacionesTablas extends Validaciones {

	/** Tablas que existen en el PAPA y número máximo de ocurrencias. */
	private Tablas[] tablas = {

	};

	/**
	 * Variable para evitar el error muostrado por repintado de pantallas
	 * RMT/APPLET.
	 */
	private boolean bDarError = true;

	/**
	 * Constructor de la clase con el motor de reglas.
	 * 
	 * @param im
	 *            Motor de reglas.
	 */
	public ValidacionesTablas(IMotor im) {
		super(im);
	}

	/**
	 * Obtiene el entero que representa en el objeto CaracteristicasPartida el
	 * indicador que es ocurrencia de una tabla.
	 * 
	 * @param nombrePartida
	 *            String
	 * @return boolean
	 */
	public boolean controlNumerodeOcurrencias(String nombrePartida) {

		// Tables not listed in tablas, and partidas with no table, pass unchecked.
		boolean valor = true;
		int i = 0;

		// Obtenemos la tabla de la partida.
		String idTabla = im.obtenerCaracteristicasPartida(
				nombrePartida).getIdTabla();

		// Si está vacío no es contador de un tabla y no se realiza el control
		// desde este método
		// en caso contrario comprobamos que el número de ocurrencias sea
		// superior al de Posición
		// en caso contrario mostramos el mensaje de error 100R356 y devolvemos
		// false.
		for (i = 0; i < tablas.length; i++) {

			// Names are compared ignoring case, and the first match decides.
			if (tablas[i].getNombre().equalsIgnoreCase(idTabla)) {
				valor = comprobarTabla(tablas[i]);
				break;
			}
		}

		// bDarError is cleared while the modal dialog is open. A repaint that calls this method
		// again meanwhile gets false without a second dialog.
		if (!valor && bDarError) {
			// Se usa esta variable para evitar que RMT/APPLET muestre el error
			// dos veces
			// por el repintado de pantallas.
			bDarError = false;
			dialogo("100R356", RECHAZO);
			bDarError = true;
		}

		return valor;

	}

	/**
	 * 
	 * @param nombre
	 *            Nombre de la tabla que se desea obtener.
	 * @return Tabla Devuelve la tabla con el nombre indicado en el parámetro de
	 *         entrada dado. Si no se encuentra se devuelve un valor <i>null</i>.
	 */
	public Tablas dameTabla(String nombre) {

		for (int i = 0; i < tablas.length; i++) {
			if (tablas[i].getNombre().equalsIgnoreCase(nombre)) {
				return tablas[i];
			}
		}
		return null;
	}

	/**
	 * @return boolean
	 * @param tablas
	 *            Tablas
	 */
	private boolean comprobarTabla(Tablas tablas) {
		// The limit is enforced only when the cursor sits on the last record and that record holds
		// no entered data. With maximo 5, position 6 of 6 records is rejected; maximo 0 rejects
		// any such record.
		IMotor mr = Aplicacion.getMotorReglas();
		boolean valor = true;
		boolean existennuevas = false;
		int i = 0;
		String nombre = tablas.getNombre();
		long posicion = mr.getPosicion(nombre);
		String nombreSubtabla = "";
		long posicionSubtabla = -1;
		nombreSubtabla = calcularSubtabla(nombre);
		posicionSubtabla = mr.getPosicion(nombreSubtabla);
		List<TipoDatosRegistro> listaRegistro = mr.obtenerRegistroTabla(nombre);

		// An empty record list skips compruebaNueva and counts as holding no new data.
		if (listaRegistro.size() != 0) {
			existennuevas = compruebaNueva(listaRegistro);
		}

		int numero = tablas.getMaximo();
		int cantidadTabla = (int) (mr.recordCount(nombre));
		// Sólo nos interesa comprobar la longitud de la tabla si en ésta no se
		// añade
		// ninguna ocurrencia
		// nueva. De esto se encarga la otra opción desde este mismo método.
		if ((posicion == cantidadTabla) && (!existennuevas)) {
			mr.moveLast(nombre);

			if (posicion == cantidadTabla) {
				if (numero == 0 || cantidadTabla > numero) {

					valor = false;
				}
				// Restores the cursor that moveLast moved. The subtable cursor is restored only
				// when its position is not -1.
				mr.move(nombre, posicion);
				if (posicionSubtabla != -1)
					mr.move(nombreSubtabla, posicionSubtabla);
			}
		}

		return valor;
	}

	/**
	 * A record counts as holding data when a text-like entry is non-empty (except names starting
	 * with NUMACT, E4AEP or E4AT), or when a Doble entry is not "0.0" (except NUMACT and V01PCD).
	 * Stops at the first such entry.
	 */
	private boolean compruebaNueva(List<TipoDatosRegistro> entradas) {
		int i = 0;
		boolean existennuevas = false;

		for (i = 0; i < entradas.size(); i++) {
			String nombreEntrada = entradas.get(i).getNombreEntrada();
			String tipoEntrada = entradas.get(i).getTipoDato();
			String valorEntrada = entradas.get(i).getValor().toString();

			if (condicion1(tipoEntrada)) {

				if (valorEntrada != null && valorEntrada.length() > 0
						&& (!nombreEntrada.startsWith("NUMACT"))
						&& (!nombreEntrada.startsWith("E4AEP"))
						&& (!nombreEntrada.startsWith("E4AT"))) {
					existennuevas = true;
					break;
				} else {
					if (tipoEntrada.equalsIgnoreCase("Entero")) {
						if (!nombreEntrada.equals("IDINF")
								|| !nombreEntrada.equals("ID")) {
							if (nombreEntrada.startsWith("SL0")) {
								if (valorEntrada != null
										&& !valorEntrada.equals("-1")) {
									existennuevas = true;
									break;
								}
							} else if (valorEntrada != null
									&& !valorEntrada.equals("0")) {
								existennuevas = true;
								break;
							}
						}
					}
				}
			} else if (condicion2(tipoEntrada, valorEntrada, nombreEntrada)) {
				existennuevas = true;
				break;
			}// if-else tipo entrada ...
		}// for

		return existennuevas;

	}

	/**
	 * 
	 * @param tipoEntrada
	 *            String con el tipo de dato de la entrada.
	 * @return Devuelve <b>true</b> si el tipo de la entrada es Cadena,
	 *         Alfabetico,Fecha Cadnum o CadNum2. En caso contrario se devuelve
	 *         <b>false</b>.
	 */
	private boolean condicion1(String tipoEntrada) {
		// Type names are matched ignoring case.
		if (tipoEntrada.equalsIgnoreCase("Cadena")
				|| tipoEntrada.equalsIgnoreCase("Alfabetico")
				|| tipoEntrada.equalsIgnoreCase("Fecha")
				|| tipoEntrada.equalsIgnoreCase("CadNum")
				|| tipoEntrada.equalsIgnoreCase("CadNum2")) {
			return true;
		}
		return false;
	}


	private boolean condicion2(String tipoEntrada, String valorEntrada,
			String nombreEntrada) {
		// An unset Doble entry reads as "0.0", so that value counts as empty.
		if ((tipoEntrada.equalsIgnoreCase("Doble"))
				&& (valorEntrada != null && (!"0.0".equals(valorEntrada)))
				&& (!nombreEntrada.startsWith("NUMACT")) && !nombreEntrada.equals("V01PCD")) {
			return true;
		}
		return false;
	}


	/**
	 * Método que devuelve la subtabla cuando existe.
	 * 
	 * @param nombreTabla
	 *            Nombre de la tabla de la que deseamos obtener su subtabla.
	 * @return String Nombre de la subtabla correspondiente a la tabla de
	 *         entrada. Si no tiene subtabla se devuelve un String vacio.
	 */
	private String calcularSubtabla(String nombreTabla) {
		return "";
	}

	// ------------------------------------
	// Clases y métodos auxiliares
	// ------------------------------------

	/**
	 * Clase que representa una tabla con el máximo número de ocurrencias que
	 * puede tener.
	 */
	public class Tablas {

		/** Nombre de la tabla. */
		private String nombre;
		/** Máximo número de ocurrencias que puede tener la tabla. */
		private int maximo;

		/**
		 * Constructor de la clase con el nombre de la tabla y el máximo número
		 * de ocurrencias.
		 * 
		 * @param nombre
		 *            Nombre de la tabla.
		 * @param maximo
		 *            Número máximo de ocurrencias de la tabla.
		 */
		public Tablas(String nombre, int maximo) {
			this.nombre = nombre;
			this.maximo = maximo;
		}

		/**
		 * Método que devuelve el nombre de la tabla representada.
		 * 
		 * @return String Nombre de la tabla
		 */
		public final String getNombre() {
			return nombre;
		}

		/**
		 * Asigna el nombre de la tabla.
		 * 
		 * @param nombre
		 *            Nombre de la tabla.
		 */
		public final void setNombre(String nombre) {
			this.nombre = nombre;
		}

		/**
		 * Método que devuelve el número máximo de ocurrencias que puede tener
		 * la tabla.
		 * 
		 * @return int Número máximo de ocurrencias.
		 */
		public final int getMaximo() {
			return maximo;
		}

		/**
		 * Asigna el número máximo de ocurrencias que puede tener la tabla.
		 * 
		 * @param maximo
		 *            Número máximo de ocurrencias.
		 */
		public final void setMaximo(int maximo) {
			this.maximo = maximo;
		}

	}// class Tablas

}
