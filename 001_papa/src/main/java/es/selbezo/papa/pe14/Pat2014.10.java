package es.selbezo.papa.pe14;

import com.Ostermiller.util.Browser;
import com.aeat.Utilidades.FreezerMotor;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.motorImp.JDialogImpre;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogPresentacionPrevia;
import es.selbezo.papa.pe14.motor.Pdf714;
import es.gob.aeat.dit.ov.renta.RentaDFPT;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Semaphore;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;
import org.w3c.dom.Document;

public class Pat2014 extends Aplicacion implements
        ICambioListaDeclaracionesRecientes
{
    private boolean bHacerCalculos = true;

    private static String nombrePanelActual = "";

    private boolean bNueva = true;

    private static String mDescripcion = "";

    private static JDialogImpre mjii;

    private static boolean lanzarImp = false;

    private static boolean bImprimir;

    private static boolean bPresentar;

    /** Plantilla de URL generica para el envio de declaraciones */
    private static String mUrlGenerica;

    private Thread loadThread;

    private final Object lock = new Object();

    /**
     * Generates the declaration file for tipo, copies it to fichero, can request the internet copy
     * and can present it. Returns false and shows APP011 on any failure.
     */
    public final boolean presTelematicaHilo(final int tipo,
            final String fichero, boolean bSinAviso, boolean bBorrarSiYaExiste)
    {
        boolean rc = true;
        FreezerMotor fm = new FreezerMotor(getMotorReglas());
        fm.freeze();
        Object papar = null;
        List salida2 = null;

        String nombreYPath="";
        try
        {
            String sPdf = "P";
            // Tipo 5 generates with "I", any other tipo with "P".
            if (tipo == 5)
            {
                sPdf = "I";
            }

            Pdf714 pdf2 = new Pdf714();
            List salida = null;
            papar = null;
            // se guarda una copia del documento para restaurarlo tras
            // generar los ficheros
            papar = getMotorReglas().clona();
            try
            {
                salida = pdf2.obtenerFicheros(sPdf, new ArrayList(), 0);
            }
            catch (Exception ex)
            {
                throw ex;
            }
            finally
            {
                if (papar != null)
                {
                    getMotorReglas().restauraDocumento(papar);
                    papar = null;
                    // This second generation runs on the restored document, and its result is used
                    // only so the outer finally can delete its first file.
                    salida2 = pdf2.obtenerFicheros(sPdf, new ArrayList(), 0);
                }
            }
            if (salida == null)
            {
                throw new Exception(
                        getmResource()
                                .getString("presentacionTelematica.errgenfichero"));
            }
            // The first element of the first list is the path of the generated file. It is copied
            // to fichero and the temporary copy is removed.
            Pdf714.copiarFichero(((ArrayList) salida.get(0)).get(0)
                    .toString(), fichero, 0);
            // se borra el fichero temporal para que no ocupe espacio
            FuncionesUtiles
                    .borraFichero(((ArrayList) salida.get(0)).get(0)
                            .toString());

            if (!bSinAviso)
            {
                // The wait indicator is paused while the modal message is shown and resumed
                // afterwards.
                AEAT714j.getEspera().pause();
                JMensajesProperties jmp = new JMensajesProperties(
                        "APP015", 16);
                jmp.muestraMensaje();
                AEAT714j.getEspera().resume();
            }
            String urlWeb = "";

            try
            {
                urlWeb = fichero;
            }
            catch (Exception ek)
            {
            }

            // Only tipo 2 gets into this block, since for tipo 2 the first clause is always true.
            if ((tipo != 5 || bImprimir) && tipo == 2)
            {
                String sTipo = "ICI";
                imprimirCopiaInternet(sTipo, urlWeb);
            }


            boolean bImprPorDialog = false;
            // If the user cancelled the print dialog, the presentation is skipped.
            bImprPorDialog = pdf2.isCanceloImpresion();


            if (bPresentar & !bImprPorDialog)
			{
                RentaDFPT objinternet = new RentaDFPT();

                String nif = Aplicacion.getMotorReglas().obtenerPartidaString(
                        "NIF1");
                String telefono = Aplicacion.getMotorReglas()
                        .obtenerPartidaString("APELL1");
                String contribuyente = Aplicacion.getmResource().getString(
                        "menu.declarante").toUpperCase();
                String path = fichero.toString();
                // getsIdioma() must have at least one character. The first one is dropped.
                String sIdioma = Aplicacion.getsIdioma().substring(1);
                objinternet.doPresentacion714(
                        null, Constantes.getColorBK(), nif, telefono,
                        contribuyente, path,
                        Constantes.getVersion(), 1, sIdioma);

			}

        }
        catch (Exception ex)
        {
            // The wait indicator is stopped before the error message is shown. The finally stops
            // it again.
            AEAT714j.getEspera().stop();
            try
            {


               // The document is dumped only when esVersionMayor10() is false. The file name is
               // the current time in milliseconds, and any failure is ignored so the error message
               // is still shown.
               if (!esVersionMayor10())
                {

                    FuncionesUtiles.document2file(
                            (Document) getMotorReglas().getDatos(),
                            "//fileserver.example/APLPADRES/PRODUCCION/VERSIONES/PROVEEDOR/TRASPASO/usuario/errorFICH/"
                                    + System.currentTimeMillis() + ".xml");
                }

            }
            catch (Exception ex2)
            {

            }
            JMensajesProperties jmp = new JMensajesProperties(
                    "APP011");
            jmp.muestraMensaje();
            rc = false;
        }
        finally
        {
            AEAT714j.getEspera().stop();
            if (fm != null)
            {
                // Always unfrozen here, matching the freeze above, whether generation succeeded or
                // not.
                fm.unfreeze();
                fm = null;
            }
            papar = null;
            // The flag is reset on every exit, success or failure.
            Pdf714.setImprimirPeseAQueTengaErrores(false);
            if (tipo == 2)
            {
                // For tipo 2 the output file is always kept, whatever the caller asked.
                bBorrarSiYaExiste = false;
            }
            if (bBorrarSiYaExiste && fichero.length() > 0)
                FuncionesUtiles.borraFichero(fichero);





            // salida2 stays null if the clone was null or an exception came before the finally
            // that fills it.
            if (salida2 != null)
            {
                FuncionesUtiles.borraFichero(((ArrayList) salida2.get(0))
                        .get(0).toString());
            }
        }
        return rc;
    }

    /**
     * Envia el fichero al servicio web de la agencia, guarda el PDF que
     * devuelve en la ruta que elija el usuario y lo abre.
     * 
     * @param sTipo
     * @param sRutaFichero
     */
    public void imprimirCopiaInternet(String sTipo, String sRutaFichero)
    {

        String sServidor = "";

        // Para determinar si se muestra texto ICI o IMP
        if (sTipo.equals("ICI"))
        {
            sServidor = "WINICI";
        }
        else
        {
            sServidor = "WINIMP";
        }

        JMensajesProperties jmp = new JMensajesProperties(
                22, sServidor, 6);
        int i = jmp.muestraMensaje();

        if (i == 1)
            return; // El usuario cancelo desde
                    // el mensaje de informacion

        FileOutputStream foutFichero = null;
        ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();
        FileInputStream finFichero = null;
        String sPDF = "";
        try
        { // Obtiene el fichero en Bits
            finFichero = new FileInputStream(sRutaFichero);
            int valor = 0;
            while ((valor = finFichero.read()) != -1)
            {
                fileBytes.write(valor);
            }
            fileBytes.flush();
            finFichero.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            jmp = new JMensajesProperties("Error al leer el fichero temporar");
            jmp.muestraMensaje();
            return;
        }

        // Contenido del fichero como texto, sin saltos de linea
        sPDF = fileBytes.toString();

        sPDF = sPDF.toString().replaceAll("\r\n", "");

        // These are JVM-wide system properties, so they also affect any other commons-logging
        // users in the process.
        System.setProperty("org.apache.commons.logging.Log",
                "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty(
                "org.apache.commons.logging.simplelog.log.org.apache.commons.httpclient",
                "debug");

        PostMethod post = null;

        try
        {
            HttpClient cliente = new HttpClient();
            post = new PostMethod(
                    "https://www2.agenciatributaria.gob.es/es13/l/ZI22ZILK0022");

            // Cliente proxy
         	String sValBool = System.getProperty("https.proxySet");
    		// The proxy is used only when https.proxySet is exactly "true" and both host and port
    		// are non-empty.
    		if(sValBool != null && sValBool.equals("true")){
    			String sProxyHost = System.getProperty("https.proxyHost");
    			String sProxyPort = System.getProperty("https.proxyPort");

    			if(sProxyHost != null && sProxyHost.length() != 0 && sProxyPort != null && sProxyPort.length() != 0){
    				// A port that is not a number throws NumberFormatException, which the last
    				// catch reports as a preview failure.
    				cliente.getHostConfiguration().setProxy(sProxyHost, Integer.parseInt(sProxyPort));

    				// The credentials come from the http.* properties, not https.*. Both must be
    				// non-empty, and they apply to any proxy host and realm.
    				String sProxyUser = System.getProperty("http.proxyUser");
            		String sProxyPass = System.getProperty("http.proxyPassword");

            		if(sProxyUser != null && sProxyUser.length() != 0 && sProxyPass != null && sProxyPass.length() != 0){
            			UsernamePasswordCredentials passCred = new UsernamePasswordCredentials(sProxyUser, sProxyPass);

            			cliente.getState().setProxyCredentials(AuthScope.ANY, passCred);
            		}

    			}
    		}

            Protocol protocol = new Protocol("https",
                    new SSLProtocolSocketFactory(), 443);
            HostConfiguration hc = cliente.getHostConfiguration();
            hc.setHost(post.getURI().getHost(), protocol.getDefaultPort(),
                    protocol);

            // Creando la petición post
            String sIdioma = getsIdioma().substring(1);
            sIdioma = sIdioma.toUpperCase();
            NameValuePair[] aPares = {new NameValuePair("HID", ""),
                    new NameValuePair("IDI", sIdioma),
                    new NameValuePair("LEV", "000000000000"),
                    new NameValuePair("FIC", sPDF),
                    new NameValuePair("RUT", ""), new NameValuePair("PRG", ""),
                    new NameValuePair("FIN", ""),
                    new NameValuePair("EJF", Constantes.getEjercicioString()),
                    new NameValuePair("MOD", Constantes.getModelo())};

            post.setRequestBody(aPares);
            post.addRequestHeader("Content-Type",
                    "application/x-www-form-urlencoded");

            // In HttpClient 3 this is the wait, in milliseconds, for a pooled connection (5000 ms
            // = 5 s), not a read timeout.
            cliente.getParams().setConnectionManagerTimeout(5000);

            // Realizando peticion de acceso a servicio web
            int estado = cliente.executeMethod(post);
            AEATLogger.getLogger().debug("Status: " + estado);

            // Any status other than 200, redirects included, is treated as a failure.
            if (estado != 200)
            {
                jmp = new JMensajesProperties(
                        "Error al acceder al servicio web.\nRevise la configuración de su red.");
                jmp.muestraMensaje();
            }
            else
            {
                // Obtener el fichero
                InputStream isFichero = post.getResponseBodyAsStream();
                // Localizar ruta en donde se guarda el fichero
                String sExt[] = new String[1];
                sExt[0] = "pdf";
                String sTipos[] = new String[1];
                sTipos[0] = "Fichero Pdf; *.pdf";

                String sRutaPDFs = AEATHerramientas
                        .compruebaRutaParaFicherosSinoEstablecerPorDefecto(this
                                .getAeatCFG().dameEntrada("ruta PDFs"));
                IMotor motorEAT = getMotorReglas();
                File fGuardar = AEATHerramientas.seleccionarFicheroParaGuardar(
                        this, null, sTipos, sExt, sRutaPDFs,
                        null,
                        null, motorEAT.obtenerPartidaString("NIF1")
                                + "_BORRADOR");

                if (fGuardar == null)
                {
                    return;// El usuario selecciono cancelar
                }

                // Se recuerda la ruta elegida
                String sFichero = fGuardar.toString();
                // The full path of the chosen file is stored, not only its folder.
                this.getAeatCFG().escribeEntrada("ruta PDFs", sFichero);

                // Pasa Bits de la entrada de red a salida de fichero
                String sRuta = AEATHerramientas
                        .compruebaRutaParaFicherosSinoEstablecerPorDefecto("");
                sRuta += "tmp" + File.separator;

                File fichRuta = new File(sRuta);
                if (!fichRuta.exists())
                {
                    // mkdir creates only the last folder level. The base path is expected to exist
                    // already.
                    fichRuta.mkdir();
                }
                String sFichTemp = sRuta;
                // The temp name is fixed, so each download overwrites the previous one in the same
                // folder.
                sFichTemp += "btmp" + "_714.pdf";

                try
                {
                    foutFichero = new FileOutputStream(sFichTemp);
                    int valor = 0;
                    while ((valor = isFichero.read()) != -1)
                    {
                        foutFichero.write(valor);
                    }
                    foutFichero.flush();
                    isFichero.close();
                    foutFichero.close();

                    String sRutaTmp = "";
                    File ficheroTmp;

                    sRutaTmp = sFichTemp;
                    ficheroTmp = new File(sRutaTmp);
                    if (!this.isPDF(ficheroTmp))
                    {
                        jmp = new JMensajesProperties(
                                "El archivo descargado no es un PDF.");
                        jmp.muestraMensaje();
                        return;
                    }
                    if (FuncionesUtiles.copyFile(sFichTemp, sFichero))
                    {
                        AEATHerramientas.visorPredeterminado(sFichero);
                    }
                    else
                    {
                        jmp = new JMensajesProperties(
                                "Error al guardar el archivo descargado.");
                        jmp.muestraMensaje();
                    }
                }
                catch (Exception e)
                {
                    jmp = new JMensajesProperties(
                            "Error al guardar el archivo.");
                    jmp.muestraMensaje();
                }
                finally
                {
                    // The temp file is deleted on every path, including the early return for a
                    // non-PDF download.
                    FuncionesUtiles.borraFichero(sFichTemp);
                }
            }
        }
        catch (MalformedURLException mue)
        {
            AEATLogger.getLogger().fatal("Malformed URL: " + mue.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        catch (IOException ioe)
        {
            AEATLogger.getLogger().fatal("I/O problems: " + ioe.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        catch (Exception e)
        {
            AEATLogger.getLogger().fatal("URL not found: " + e.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        finally
        { // Libera la conexion
            if (post != null)
            {
                post.releaseConnection();
            }
        }
    }

    /**
     * Este metodo determina si un fichero es un archivo pdf o no
     * 
     * @param file
     * @return boolean
     */
    public boolean isPDF(File file)
    {
        Scanner scanner = null;
        try
        {
            // FileReader decodes with the platform default charset.
            scanner = new Scanner(new FileReader(file));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        try
        {
            // Only the first line is read, and "%PDF-" may appear anywhere in it. An empty file
            // gives false.
            if (scanner.hasNextLine())
            {
                String line = scanner.nextLine();
                if (line.contains("%PDF-"))
                {
                    return true;
                }
            }
            else
            {
                return false; // Empty file
            }
            return false;
        }
        finally
        {
            if (scanner != null)
            {
                scanner.close();
            }
        }
    }

    public final void verNovedades()
    {
        JDialogPresentacionPrevia dlgPrevia = new JDialogPresentacionPrevia(
                AEAT714j.getFrame());
        // Being modal, setVisible blocks until the dialog closes, and only then is it disposed.
        dlgPrevia.setModal(true);
        AEAT714j.centrarVentana(dlgPrevia);
        dlgPrevia.setVisible(true);
        dlgPrevia.dispose();
    }

    /**
     * Envio Inmediato de un fichero de a traves de la web de la agencia
     * 
     * @param fichero
     *            Fichero a enviar
     * @return bResultado Resultado del envio
     */
    public final boolean envioInmediato(String fichero)
    {
        // Delegates to envioInmediatoNormal.
        return envioInmediatoNormal(fichero);
    }

    /**
     * Envio Inmediato de un fichero de a traves de la web de la agencia
     * 
     * @param fichero
     *            Fichero a enviar
     * @return bResultado Resultado del envio
     */
    public final boolean envioInmediatoNormal(String fichero)
    {
        try
        {
            String m_sNif = "";

            String m_sCodModelo = getmResource().getString("patr.modelo");

            String m_sNomModelo = "INTERNET";

            String m_sTipoEnvio = "PIR";
            String sExtras = "?FIC=" + fichero;
            // Backslashes in the file path become forward slashes in the URL.
            sExtras = sExtras.replace('\\', '/');

            String sPlantilla = mUrlGenerica;
            // Placeholders {0} to {6} take these values in this order. MessageFormat treats single
            // quotes in mUrlGenerica as quoting, so mUrlGenerica must be set before this call.
            sPlantilla = MessageFormat.format(mUrlGenerica, new Object[]
            { m_sNomModelo, m_sCodModelo.toString(),
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(), m_sTipoEnvio,
                    AEAT714j.getcIdioma(), sExtras });

            AEATLogger.getLogger().info(sPlantilla);

            Browser.init();
            int iEmbebeInstancia = 0;

            if (iEmbebeInstancia == 0)
                Browser.displayURL(sPlantilla);
            else
                Browser.displayURLinNew(sPlantilla);
            AEATLogger.getLogger().info(sPlantilla);
        }
        catch (Exception ex)
        {
            // Any failure is logged and reported as false, with no message to the user.
            AEATLogger.getLogger().fatal("\n\r",
                            ex);
            return false;
        }

        return true;
    }

    /**
     * Recarga el contenedor y el gestor actuales y despues el panel que
     * contienen.
     * 
     */
    public static void refrescarContenedores()
    {
        Container contenedor = null;
        if (getjContenedorActual() != null)
        {
            getjContenedorActual().cargar();
            if (getjContenedorActual().getPanelDLG() != null)
                contenedor = getjContenedorActual().getPanelDLG();
        }
        if (getjGestorActual() != null)
        {
            getjGestorActual().cargar();
            if (getjGestorActual().getmPanel() != null)
                contenedor = getjGestorActual().getmPanel();
        }
        if (contenedor != null)
            try
            {
                // getDeclaredMethod finds only a cargar declared in the panel's own class, not an
                // inherited one. Failures are printed and ignored.
                contenedor.getClass().getDeclaredMethod("cargar", (Class[]) null)
                        .invoke(contenedor);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }

    public final void setbHacerCalculos(boolean bHacerCalculos)
    {
        this.bHacerCalculos = bHacerCalculos;
    }

    public final boolean isbHacerCalculos()
    {
        return bHacerCalculos;
    }

    /**
     * @param nombrePanelActual
     *            The nombrePanelActual to set.
     */
    public static void setNombrePanelActual(String nombrePanelActual)
    {
        Pat2014.nombrePanelActual = nombrePanelActual;
    }

    /**
     * @return Returns the nombrePanelActual.
     */
    public static String getNombrePanelActual()
    {
        return nombrePanelActual;
    }

    /**
     * @param bNueva
     *            The bNueva to set.
     */
    public final void setbNueva(boolean bNueva)
    {
        this.bNueva = bNueva;
    }

    /**
     * @return Returns the bNueva.
     */
    public final boolean isbNueva()
    {
        return bNueva;
    }

    /**
     * @param mDescripcion
     *            The mDescripcion to set.
     */
    public static void setmDescripcion(String mDescripcion)
    {
        Pat2014.mDescripcion = mDescripcion;
    }

    /**
     * @return Returns the mDescripcion.
     */
    public static String getmDescripcion()
    {
        return mDescripcion;
    }

    /**
     * Starts with 100 permits.
     */
    private static Semaphore semaforoEjecutoReglas = new Semaphore(100);

    public static Semaphore getSemaforoEjecutoReglas()
    {
        return semaforoEjecutoReglas;
    }

    /**
     * Shows the context menus. The full menu is used outside dialogs, and the edit menu inside
     * recalculation dialogs.
     */
    class muestraPopUps extends MouseAdapter implements AWTEventListener
    {
        private final JPopupMenu jpmEdicion, jpmCompleto;

        private final java.awt.Component mPadre;

        public muestraPopUps(JPopupMenu completo, JPopupMenu edicion,
                Component padre)
        {
            this.jpmCompleto = completo;
            this.jpmEdicion = edicion;
            this.mPadre = padre;
        }

        public void mouseExited(MouseEvent event)
        {
            if (event.isConsumed())
            {
                return;
            }
            // The full menu is hidden only when the pointer leaves mPadre itself.
            if (event.getSource() == this.mPadre)
            {
                jpmCompleto.setVisible(false);
            }
        }

        /**
         * Para que aparezca el popup solo cuando pulsan con el boton derecho
         * 
         */
        public void mouseClicked(MouseEvent event)
        {
            if (event.isConsumed())
            {
                return;
            }
            // Clicks do nothing while no declaration is open.
            if (!Aplicacion.ismDecAbierta())
            {
                return;
            }
            if (event.getButton() == java.awt.event.MouseEvent.BUTTON3)
            {
                Component oOrigen = (Component) event.getSource();
                boolean esDialog = false;
                boolean esRecalculo = false;
                Component oPadre = oOrigen;

                // Walks up the parents until the first Dialog. oPadre ends on that dialog, or null
                // if there is none.
                while (oPadre != null)
                { // se recorren los padres para saber si se esta en un dialogo
                    if (Dialog.class.isAssignableFrom(oPadre.getClass()))
                    {
                        esDialog = true;
                        break;
                    }
                    oPadre = oPadre.getParent();
                }

                // These component names mark the recalculation dialogs, the only dialogs that get
                // a menu.
                if (oOrigen.getName() != null
                        && (oOrigen.getName().equals("A1RCDLG")
                            || oOrigen.getName().equals("A2RCDLG")
                            || oOrigen.getName().equals("BRCDLG")
                            || oOrigen.getName().equals("C2RCDLG")
                            || oOrigen.getName().equals("DRCDLG")
                            || oOrigen.getName().equals("MRCDLG")))
                {
                    esRecalculo = true;
                }
                if (esDialog && !esRecalculo) // El que esta abierto es dialog, y no
                // recalculo
                {
                    // Inside any other dialog the click is consumed with no menu.
                    event.consume();
                    return;
                }

                oOrigen.requestFocusInWindow();
                JPopupMenu jpm = null;

                Component padre = null;
                if (esDialog)
                { // Si esta en un dialogo
                    padre = oPadre;
                    jpm = jpmEdicion;
                }
                else
                { // En el caso de no estar en un dialogo
                    padre = mPadre;
                    jpm = jpmCompleto;
                }
                Point pos = event.getPoint();
                // The point goes from the clicked component's coordinates to the parent the menu
                // is shown on.
                SwingUtilities.convertPointToScreen(pos, oOrigen);
                SwingUtilities.convertPointFromScreen(pos, padre);
                SwingUtilities.updateComponentTreeUI(jpmCompleto);
                jpm.show(padre, pos.x, pos.y);
                event.consume();
                return;
            }

        }

        public void eventDispatched(AWTEvent event)
        {
            // Other event IDs are ignored. The casts hold because both IDs belong to MouseEvent.
            if (event.getID() == MouseEvent.MOUSE_CLICKED)
                mouseClicked((MouseEvent) event);
            else if (event.getID() == MouseEvent.MOUSE_EXITED)
                mouseExited((MouseEvent) event);
        }
    }

    class LoadThread extends Thread
    {
        /**
         * Main thread thread body.
         */
        public void run()
        {
            final int min = 0;
            final int max = 100;
            AEAT714j.getBarra().getProgressBar().setValue(min);
            AEAT714j.getBarra().getProgressBar().setMinimum(min);
            AEAT714j.getBarra().getProgressBar().setMaximum(max);

            Runnable runner = new Runnable()
            {
                public void run()
                {
                    int value = AEAT714j.getBarra().getProgressBar()
                            .getValue();
                    value += 2;

                    AEAT714j.getBarra().getProgressBar().setValue(value);
                    repaint();
                }
            };

            // Avanza la barra de progreso cada vez que se notifica el lock
            for (int value = min; value <= max / 2; value++)
            {
                try
                {
                    SwingUtilities.invokeAndWait(runner);
                }
                catch (InvocationTargetException e)
                {
                    break;
                }
                catch (InterruptedException e)
                {
                    AEATLogger.getLogger()
                            .fatal("",e);
                }
                synchronized (lock)
                {
                    try
                    {
                        // Each step waits until another thread notifies lock, so the bar moves
                        // only as work is reported. An interrupt here shows APP001 and ends the
                        // loop.
                        lock.wait();
                    }
                    catch (InterruptedException e)
                    {
                        AEATLogger
                                .getLogger()
                                .fatal("",e);
                        JMensajesProperties jmp = new JMensajesProperties("APP001");
                        jmp.muestraMensaje();
                        break;
                    }
                }
            }

            // Cleared when the loop ends.
            loadThread = null;

        }
    }

    static class ThreadHilo4 extends java.lang.Thread
    {
        /**
         * Runs at maximum priority under the name "lanzarImp".
         */
        public ThreadHilo4()
        {
            super();
            setName("lanzarImp");
            setPriority(Thread.MAX_PRIORITY);
        }

        public void run()
        {
            // noinspection InfiniteLoopStatement
            while (true)
            {

                // mjii must be set whenever lanzarImp is true.
                if (lanzarImp == true)
                {

                    mjii.setTitle("Impresión");
                    mjii.setSize(300, 100);
                    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

                    // Centres the 300x100 dialog on the screen.
                    mjii.setLocation((d.width - mjii.getSize().width) / 2,
                            (d.height - mjii.getSize().height) / 2);
                    mjii.setVisible(true);
                }
                synchronized (lockhilo4)
                {
                    try
                    {
                        // Needs a notify on lockhilo4 to continue. An interrupt just starts the
                        // loop again.
                        lockhilo4.wait();
                    }
                    catch (InterruptedException ex)
                    {

                    }

                }
            }
        }
    }

    private static Object lockhilo4 = new Object();

}
