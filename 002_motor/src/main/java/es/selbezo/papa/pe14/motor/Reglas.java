/*
 * Implements numbered rules for a rules engine. Each reglaN reads engine fields (partidas) as
 * strings and tests or combines them. It then does one of three things: writes fields back, calls
 * a named function on the engine's function executor, or reports an error, confirmation or message
 * code and returns that call's Boolean. ejecutaRegla maps a rule number to its method and passes
 * any unknown number to a second rule class loaded from the engine's jar, so constructor must run
 * first to set both engine references and that chain. Many rules feed each other through shared
 * fields; TA1EX, TA1NOEX, BNU, TBD, BI and BL form one chain of derived amounts, so what a rule
 * sees depends on which rules the caller ran before it. Every rule catches any Exception, logs it
 * through mostrarError and returns false.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.ProcesadorReglas.Operaciones;
import com.aeat.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.aeat.Utilidades.ExceptionMotor;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.Utilidades.GeneradorDinamicoClases;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.IMotorGestionFicheros;
import com.aeat.motorreglas.Motor.IValidador;

/**
 * The only state is the three references set by constructor. The rule methods are public and can
 * be called directly, but ejecutaRegla, which overrides the IReglas method, is the numbered entry
 * point.
 */
public class Reglas implements IReglas {

    /**
     * Engine reference used by every rule to read fields with obtenerPartidaString and write them
     * with establecerPartida. It is null until constructor runs, so a rule called earlier fails on
     * its first access and its catch returns false.
     */
    private IMotor refMotor = null;
    /**
     * Function executor obtained from the engine. Each ejecutarFuncion call names the function as
     * a string and passes its arguments as an Object array. Callers cast the Object result to
     * Boolean, Integer or String as each rule expects, so a result of another type ends in a
     * ClassCastException caught by the rule.
     */
    private IValidador refProcesadorReglas = null;
    /**
     * Next rule class in the chain, loaded from the jar in constructor. ejecutaRegla forwards
     * unknown rule numbers to it. It stays null when loading returns null, and those numbers are
     * then reported as missing.
     */
    private IReglas siguienteClaseDeReglas = null;
    
    /**
     * Must be called once before any rule runs. The argument is cast to both IMotor and
     * IMotorGestionFicheros, so it has to implement both; a failing cast is not caught here. The
     * loaded class is given the same engine object, so both classes read and write the same
     * fields.
     */
    @Override
    public void constructor(Object motor) {
        refMotor = (com.aeat.motorreglas.Motor.IMotor) motor;
        // Fetched once here and reused by every rule; no rule asks the engine for it again.
        refProcesadorReglas = refMotor.getInterfazParaEjecutarFunciones();
        
        // Carga desde el jar la clase que implementa las reglas no incluidas en esta
        Object nuevoObjetoReglas = GeneradorDinamicoClases.loadClassFromJarFile(
                ((IMotorGestionFicheros)motor).getGestorPrincipal().getRutaCompletaFicheroJar()
                ,"es.selbezo.papa.pe14.motor.Reglas1");
        // A null result leaves siguienteClaseDeReglas null, so ejecutaRegla reports any number
        // outside this class's switch instead of delegating it.
        if (nuevoObjetoReglas!=null) 
        {
            siguienteClaseDeReglas = (IReglas)nuevoObjetoReglas;
            // Initialises the chained instance with the same engine object before any rule number
            // can be forwarded to it.
            siguienteClaseDeReglas.constructor(motor);
        }
    }

    /**
     * Shared failure path of every rule. It joins the rule name and the exception's toString into
     * one message for FuncionesUtiles.muestraError and does not rethrow, so the caller's false
     * return is the only signal ejecutaRegla receives.
     */
    private void mostrarError(String nombreFuncion, Exception exc)
    {
        FuncionesUtiles.muestraError("Reglas::" + nombreFuncion + " : " + exc.toString());
    }

    /**
     * Validation rule for NIF1. A non-empty value has its adjusted form classified by dameTipoNif
     * and its raw form checked by esNIFBueno. Any failing test reports code WIN004 through the
     * error function, whose Boolean becomes the rule result. An empty NIF1 returns true without
     * reporting.
     */
    public boolean regla10() {
        try { 
            
            String sNif1 = refMotor.obtenerPartidaString("NIF1");
            // ajustaNIF runs before the empty check, so it is also called when NIF1 is empty. Its
            // String result is used only for the type tests below.
            String sNifBackup = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sNif1});
            
            String cCodigo = "WIN004";
            String cTipo = "E";
            String cCampo = ""; 

            // The empty test reads NIF1 again from the engine; an empty field skips every check
            // and the rule passes.
            if(!refMotor.obtenerPartidaString("NIF1").equals("")) {        
                // Three tests joined by ||: the dameTipoNif result for the adjusted NIF compared
                // under code L against 1.0; the same result compared under code G against 19.0;
                // and esNIFBueno on the raw, unadjusted NIF1. Short-circuiting runs each later
                // call only when the earlier ones are false. A non-Integer from dameTipoNif throws
                // ClassCastException and a null from esNIFBueno throws on unboxing; both end in
                // the catch.
                if(((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{sNifBackup}),Double.valueOf(1.0),"L",2)) || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{sNifBackup}),Double.valueOf(19.0),"G",2)) || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{sNif1})) {                     
                    // The error call receives the code, type E and an empty field name. Its
                    // Boolean is returned unchanged, so whether the rule fails depends on what
                    // error returns; a null return throws on unboxing and gives false.
                    return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                }
            }
            return true;        
        } catch (Exception e) {
            mostrarError("regla10", e);
        }
        return false;
    }
        
    /**
     * Normalises NIF1 in place by replacing a non-empty value with what ajustaNIF returns. regla10
     * tests the adjusted form without storing it; this rule stores it.
     */
    public boolean regla11() {
        try { 

            Object RetRC_Edit = null;
            
            String sNifBackup = null;
            String sNif1 = refMotor.obtenerPartidaString("NIF1");
            
            // An empty NIF1 is left untouched and, unlike in regla10, ajustaNIF is not called.
            if(refMotor.obtenerPartidaString("NIF1").equals("")) {
                
                return true;
                
            }
                     
            sNifBackup = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sNif1});
            // A null from ajustaNIF skips the write, leaving RetRC_Edit null.
            if (sNifBackup != null) RetRC_Edit=refMotor.establecerPartida("NIF1", sNifBackup);
            
            // Common return idiom in this class. When a write happened, its Boolean result decides
            // the rule. When none happened, RetRC_Edit is null, instanceof fails and the rule
            // passes with true.
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
        } catch (Exception e) {
            mostrarError("regla11", e);
        }
        return false;
    }

    /**
     * Drives ZNUMDLG from ZTIPNUMDLG. The exact text S/N calls setst on ZNUMDLG with false and
     * clears ZNUMDLG to the empty string. Any other value, including empty, calls setst with true
     * and leaves the stored value unchanged.
     */
    public boolean regla20() {
        try { 

            Object RetRC_Edit = null;
            
            String c_A = null;
            String c_B = "";
            String c_campo = "ZNUMDLG";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            // equals is exact and case-sensitive, so s/n, or S/N with surrounding spaces, takes
            // the else branch.
            if(refMotor.obtenerPartidaString("ZTIPNUMDLG").equals("S/N")) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_campo, s_A});
                // c_A stays null in the else branch, and the null test below relies on that to
                // skip the write.
                c_A = c_B;
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_campo, s_B});
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("ZNUMDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
        } catch (Exception e) {
            mostrarError("regla20", e);
        }
        return false;
    }
        
    /**
     * One of three rules, with regla40 and regla50, that keep Z1, Z2 and Z3 mutually exclusive.
     * When Z1 holds the text true in any letter case, Z2 and Z3 are set to false. Boolean.valueOf
     * turns any other text, including empty or null, into false, so the rule then passes without
     * writing.
     */
    public boolean regla30() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("Z1"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "Z2;Z3";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                // The semicolon list is split into field names and each receives the same Boolean.
                // The && keeps the first failed write's false, and the break stops before the
                // remaining fields. So a failed write to Z2 leaves Z3 unwritten and the rule
                // returns false.
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                        
                }
                    
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla30", e);
        }
        return false;
    }
        
    /**
     * Checks ZTELEMDLG with validaMovil and reports code 100R256 against field MOVIL when a
     * non-empty value is rejected. An empty value passes without calling validaMovil because the
     * && short-circuits.
     */
    public boolean regla32() {
        try { 

            String sTeleDLG = refMotor.obtenerPartidaString("ZTELEMDLG");
            String cCodigo = "100R256";
            String cTipo = "E";
            String cCampo = "MOVIL";
            
            // booleanValue on the cast result throws if validaMovil returns null; the catch then
            // logs and returns false.
            if((!refMotor.obtenerPartidaString("ZTELEMDLG").equals("")) && !((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{sTeleDLG})).booleanValue()) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla32", e);
        }
        return false;
    }
        
    /**
     * When NAC is not the text true, calls borrarDomicilioNac and returns true; when it is true,
     * returns true without calling. The function's own result is ignored, so the rule fails only
     * on an exception.
     */
    public boolean regla34() {
        try { 

            // RetRC_Edit here holds the negated flag, not a write result, and it is true whenever
            // execution reaches the borrarDomicilioNac call.
            boolean RetRC_Edit = !Boolean.valueOf(refMotor.obtenerPartidaString("NAC"));
            
            if (!RetRC_Edit) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioNac", new Object[0]);
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla34", e);
        }
        return false;
    }
        
    /**
     * Same shape as regla34 for EXT and borrarDomicilioExt. The function runs whenever EXT is
     * anything other than the text true, and the rule returns true either way unless an exception
     * occurs.
     */
    public boolean regla36() {
        try { 

            boolean RetRC_Edit = !Boolean.valueOf(refMotor.obtenerPartidaString("EXT"));
            
            if (!RetRC_Edit) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioExt", new Object[0]);
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla36", e);
        }
        return false;
    }
        
    /**
     * Validates ZTELEDLG with validaTeleFax and reports code 100R253 against ZTELEDLG when a
     * non-empty value fails. regla38 uses the same function and code for ZFAXDLG, so the two
     * reports differ only in the field name passed to error.
     */
    public boolean regla37() {
        try { 

            String sTeleDLG = refMotor.obtenerPartidaString("ZTELEDLG");
            String cCodigo = "100R253";
            String cTipo = "E";
            String cCampo = "ZTELEDLG";
            
            if((!refMotor.obtenerPartidaString("ZTELEDLG").equals("")) && !((Boolean)refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[]{sTeleDLG})).booleanValue()) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla37", e);
        }
        return false;
    }
        
    /**
     * ZFAXDLG counterpart of regla37; an empty ZFAXDLG passes without calling validaTeleFax, and a
     * null validaTeleFax result throws on booleanValue.
     */
    public boolean regla38() {
        try { 

            String sFaxDLG = refMotor.obtenerPartidaString("ZFAXDLG");
            String cCodigo = "100R253";
            String cTipo = "E";
            String cCampo = "ZFAXDLG";
            
            if((!refMotor.obtenerPartidaString("ZFAXDLG").equals("")) && !((Boolean)refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[]{sFaxDLG})).booleanValue()) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla38", e);
        }
        return false;
    }
        
    /**
     * Z2 branch of the Z1/Z2/Z3 exclusivity: Z2 true forces Z1 and Z3 to false. If two flags are
     * true and the caller runs 30, 40 and 50 in that order, the first one checked wins. Example:
     * with Z1 and Z3 both true, regla30 clears Z3, so regla50 then reads false and writes nothing.
     */
    public boolean regla40() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("Z2"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "Z1;Z3";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla40", e);
        }
        return false;
    }
        
    /**
     * Z3 branch: Z3 true forces Z1 and Z2 to false, with the same stop-at-first-failed-write loop
     * as regla30.
     */
    public boolean regla50() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("Z3"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "Z1;Z2";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla50", e);
        }
        return false;
    }
    
    /**
     * Same exclusivity pattern for ZX1, ZX2 and ZX4, shared with regla70 and regla80: ZX1 true
     * sets ZX2 and ZX4 to false. Many later rules branch on these three flags, so the values they
     * read depend on these rules having run.
     */
    public boolean regla60() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("ZX1"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "ZX2;ZX4";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla60", e);
        }
        return false;
    }
        
    /**
     * ZX2 branch: ZX2 true sets ZX1 and ZX4 to false, stopping at the first failed write.
     */
    public boolean regla70() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("ZX2"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "ZX1;ZX4";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla70", e);
        }
        return false;
    }
        
    /**
     * ZX4 branch: ZX4 true sets ZX1 and ZX2 to false, stopping at the first failed write.
     */
    public boolean regla80() {
        try { 

            if(!Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "ZX1;ZX2";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla80", e);
        }
        return false;
    }
        
    /**
     * Asks for confirmation with code 714P012 and an empty field name when PEXP passes the G
     * comparison against 0.0 and either ZX1 or ZX4 is true; the confirmar result becomes the rule
     * result. regla87 and regla200 write 0.0 into PEXP under the same ZX1 or ZX4 condition, so the
     * value seen here depends on whether they ran first.
     */
    public boolean regla86() {
        try { 

            String cCodigo = "714P012";
            String cCampo = "";
            
            // PEXP is parsed with Double.valueOf before the flags are looked at. An empty or
            // non-numeric PEXP therefore throws NumberFormatException even when neither flag is
            // set, and the rule returns false from the catch. The same holds for every
            // Double.valueOf parse in this class.
            if ((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PEXP")),Double.valueOf(0.0),"G",2))&&(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{cCodigo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla86", e);
        }
        return false;
    }
        
    /**
     * Resets PEXP to 0.0 when ZX1 or ZX4 is true; otherwise nothing is written and the rule
     * passes.
     */
    public boolean regla87() {
        try { 

            Object RetRC_Edit = null;
            
            if(!(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))) {
                
                return true;
                
            }
            
            // dValor is always non-null here, so once the flag test passes the write always
            // happens and its Boolean decides the result.
            Double dValor = 0.0;
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("PEXP", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
        } catch (Exception e) {
            mostrarError("regla87", e);
        }
        return false;
    }
        
    /**
     * Confirmation 714P013 when two conditions hold. The first is that the ten amounts BIT, DIV,
     * GM1, LCC, CIIRPF, CIGM1, CISL, SC, EXC and CI80, folded left to right through nine
     * realizarSumaDobles calls, pass the G comparison against 0.0. The second is that any of ZX1,
     * ZX2 or ZX4 is true. All ten fields are parsed before the flags are tested, so one empty or
     * non-numeric amount makes the rule return false through the catch.
     */
    public boolean regla88() {
        try { 

            String cCodigo = "714P013";
            String cCampo = "";
            
            if ((((Boolean)Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BIT")),Double.valueOf(refMotor.obtenerPartidaString("DIV")),2),Double.valueOf(refMotor.obtenerPartidaString("GM1")),2),Double.valueOf(refMotor.obtenerPartidaString("LCC")),2),Double.valueOf(refMotor.obtenerPartidaString("CIIRPF")),2),Double.valueOf(refMotor.obtenerPartidaString("CIGM1")),2),Double.valueOf(refMotor.obtenerPartidaString("CISL")),2),Double.valueOf(refMotor.obtenerPartidaString("SC")),2),Double.valueOf(refMotor.obtenerPartidaString("EXC")),2),Double.valueOf(refMotor.obtenerPartidaString("CI80")),2),Double.valueOf(0.0),"G",2))&&((Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))))))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{cCodigo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla88", e);
        }
        return false;
    }
        
    /**
     * When any of ZX1, ZX2 or ZX4 is true, writes 0.0 to the fourteen fields in c_lstDest in list
     * order, stopping at the first write that returns false. With none of the three flags true, it
     * passes without writing.
     */
    public boolean regla89() {
        try { 

            if(!(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))) {
                
                return true;
                
            }
            
            Double dValor = 0.0;
            String c_lstDest = "SALDOGP;COMP;V01BIG;V01EPI;V01BIAH;V01CIG;BAHGS1;V01CG1;V01DIV;V01CIAH;V01CIC;V01EPIC;V01TC;COMP2";
            
            boolean RetRC_Edit = true;
            
            if (dValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], dValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla89", e);
        }
        return false;
    }
        
    /**
     * Under the same three-flag condition as regla89, sets V01CERO, INDIVIDUAL and CONJUNTA to
     * false. regla490 branches on V01CERO and regla600 on CONJUNTA, so clearing them here changes
     * what those rules do when they run afterwards.
     */
    public boolean regla90() {
        try { 

            if(!(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))) {
                
                return true;
                
            }
            
            Boolean BValor = Boolean.valueOf(false);
            String c_lstDest = "V01CERO;INDIVIDUAL;CONJUNTA";
            
            boolean RetRC_Edit = true;
            
            if (BValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], BValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla90", e);
        }
        return false;
    }
        
    /**
     * Confirmation 714P014 when ISEX passes the G comparison against 0.0 and ZX1 or ZX4 is true.
     * regla503 writes 0.0 into ISEX under that same flag condition. As in regla86, ISEX is parsed
     * before the flags are checked.
     */
    public boolean regla91() {
        try { 

            String cCodigo = "714P014";
            String cCampo = "";
            
            if ((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ISEX")),Double.valueOf(0.0),"G",2))&&(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{cCodigo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla91", e);
        }
        return false;
    }
        
    /**
     * Zeroes the six fields V0211 through V02E3 when ZX1 or ZX4 is true; unlike regla89, ZX2 alone
     * does not trigger it. V02E1, V02E2 and V02E3 are the terms regla50025 combines and compares
     * with BI.
     */
    public boolean regla92() {
        try { 

            if(!(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))) {
                
                return true;
                
            }
            
            Double dValor = 0.0;
            String c_lstDest = "V0211;V0212;V0213;V02E1;V02E2;V02E3";
            
            boolean RetRC_Edit = true;
            
            if (dValor != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], dValor);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
        } catch (Exception e) {
            mostrarError("regla92", e);
        }
        return false;
    }
        
    /**
     * Calls setst on BONAUT with true or false depending on C1 and ZX4. It ignores the setst
     * result and always returns true unless an exception occurs.
     */
    public boolean regla94() {
        try { 

            String c_A = "BONAUT";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            // Unfolded, BONAUT gets true when C1 is 09, 02 or 03, or when C1 is 11 and ZX4 is not
            // true. Example: C1 = 11 with ZX4 = true makes the inner conjunction true (not 09, not
            // 02, not 03, and ZX4 true), the outer ! makes it false, and setst receives false. The
            // same C1 with ZX4 = false gives true. Any other C1, such as 20 or empty, gives false.
            if (!(!(refMotor.obtenerPartidaString("C1").equals("09")) && (!(refMotor.obtenerPartidaString("C1").equals("02")) && (!(refMotor.obtenerPartidaString("C1").equals("03")) && (!(refMotor.obtenerPartidaString("C1").equals("11")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla94", e);
        }
        return false;
    }
        
    /**
     * NIF check for ZDNIR like regla10, reporting WIN004 with an empty field name, but with only
     * the lower type bound. The error fires when dameTipoNif falls below 1.0 under code L or when
     * esNIFBueno rejects the raw value; there is no comparison against 19.0.
     */
    public boolean regla95() {
        try { 

            String sdnir = refMotor.obtenerPartidaString("ZDNIR");
            String sNifBackup = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sdnir});
            String cCodigo = "WIN004";
            String cTipo = "E";
            String cCampo = "";
            
            if(!(refMotor.obtenerPartidaString("ZDNIR").equals(""))) {
                
                if(((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{sNifBackup}),Double.valueOf(1.0),"L",2)) || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{sdnir})) {
                    
                    return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                    
                }
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla95", e);
        }
        return false;
    }
        
    /**
     * Writes the ajustaNIF form of a non-empty ZDNIR back into ZDNIR, as regla11 does for NIF1. An
     * empty ZDNIR or a null ajustaNIF result leaves the field untouched and the rule passes.
     */
    public boolean regla96() {
        try { 

            Object RetRC_Edit = null;
            
            String sNifBackup = null;
            String sdnir = refMotor.obtenerPartidaString("ZDNIR");
            
            if(refMotor.obtenerPartidaString("ZDNIR").equals("")) {
                
                return true;
                
            }
            
            sNifBackup = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sdnir});
            if (sNifBackup != null) RetRC_Edit=refMotor.establecerPartida("ZDNIR", 
                    sNifBackup);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
        } catch (Exception e) {
            mostrarError("regla96", e);
        }
        return false;
    }
    
    /**
     * Calls calculoRenta0 with the class name CalculosPatrimonio and the method name
     * calculaLiquidacion, and turns its String result into the rule result.
     */
    public boolean regla98() {
        try { 

            String classname = "CalculosPatrimonio";
            String func = "calculaLiquidacion";
            // 0==0 is constant true, so the early return below is never taken and calculoRenta0
            // runs on every call.
            boolean regla = 0==0;
            
            if (!regla) 
                return true;
            else 
            {
                String nombreDato = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{classname, func});
                // Boolean.valueOf yields true only for the text true in any letter case. Any other
                // text, or a null result, gives false, so the rule then fails without a logged
                // error. A non-String result throws ClassCastException, which is logged.
                return Boolean.valueOf(nombreDato);
            }
        } catch (Exception e) {
            mostrarError("regla98", e);
        }
        return false;
    }

    /**
     * Stores a value into TA1EX. It starts at 300000.0 and is replaced by TA1 only when
     * evaluarOperacion with code L for TA1 against 300000.0 returns true. Example: TA1 = 120000
     * with that comparison true stores 120000; TA1 = 450000 with it false stores 300000. regla110
     * and regla50130 read TA1EX, so this rule has to run before them for them to see the current
     * value.
     */
    public boolean regla100() {
        try { 

            Object RetRC_Edit = null;
            Double dMenorE = 300000.0;

            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TA1")),300000.0,"L",2)) {
                
                // TA1 is parsed a second time from the same stored text, so it gives the same
                // value the comparison used.
                dMenorE=Double.valueOf(refMotor.obtenerPartidaString("TA1"));
                
            } 
            
            if (dMenorE != null) {
                
                RetRC_Edit=refMotor.establecerPartida("TA1EX", dMenorE);
                
            }
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla100", e);
            
        }
        return false;
    }
        
    /**
     * Ties INGRESODLG to Z4DLG. When Z4DLG is true, setst gets true and the amount is kept.
     * Otherwise setst gets false and INGRESODLG is set to 0.0. The setst result is ignored; only
     * the write decides the outcome.
     */
    public boolean regla105() {
        try { 

            Object RetRC_Edit = null;
            String c_A = "INGRESODLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            Double dValor = null;
            
            if (Boolean.valueOf(refMotor.obtenerPartidaString("Z4DLG"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                dValor=0.0;
                
            }
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("INGRESODLG", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla105", e);
            
        }
        return false;
    }
        
    /**
     * Writes TA1NOEX. When TA1 passes the G comparison against 300000.0, the value is
     * realizarRestaDobles of TA1 and TA1EX; otherwise it is 0.0. Example: TA1 = 450000 and TA1EX =
     * 300000 gives realizarRestaDobles(450000, 300000) in the first branch. TA1EX is read as
     * stored, so it reflects regla100 only if that rule ran first.
     */
    public boolean regla110() {
        try { 

            Object RetRC_Edit = null;
            // dCajaImp is assigned in both branches, so the null test always passes and TA1NOEX is
            // always written.
            Double dCajaImp;
            
            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TA1")),300000.0,"G",2)) {  
                
                dCajaImp=Operaciones.realizarRestaDobles(Double.valueOf(refMotor.obtenerPartidaString("TA1")),Double.valueOf(refMotor.obtenerPartidaString("TA1EX")),2);
                
            } else {
                 
                dCajaImp=0.0;
                
            }
            
            if (dCajaImp != null) RetRC_Edit=refMotor.establecerPartida("TA1NOEX", dCajaImp);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla110", e);
            
        }
        return false;
    }
         
    /**
     * Writes BDNE from realizarSumaDobles of TC1 and TC2. The 1==0 guard is constant false, so the
     * computation always runs. regla140 reads BDNE as one of its terms.
     */
    public boolean regla120() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("TC1")),Double.valueOf(refMotor.obtenerPartidaString("TC2")),2);
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("BDNE", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla120", e);
            
        }
        return false;
    }
        
    /**
     * Writes BNU from realizarSumaDobles of TA1NOEX and TA2, so its result depends on regla110
     * having written TA1NOEX. regla140 then reads BNU.
     */
    public boolean regla130() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("TA1NOEX")),Double.valueOf(refMotor.obtenerPartidaString("TA2")),2);
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("BNU", dValor);
             
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla130", e);
            
        }
        return false;
    }
        
    /**
     * Writes TBD from nineteen fields, beginning with BNU, BNR and BDNE, folded pairwise through
     * eighteen realizarSumaDobles calls. BNU comes from regla130 and BDNE from regla120, so those
     * have to run first for TBD to reflect them. Every term is parsed with Double.valueOf, and any
     * empty one aborts the rule through the catch without writing TBD.
     */
    public boolean regla140() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BNU")),Double.valueOf(refMotor.obtenerPartidaString("BNR")),2),Double.valueOf(refMotor.obtenerPartidaString("BDNE")),2),Double.valueOf(refMotor.obtenerPartidaString("DCCA")),2),Double.valueOf(refMotor.obtenerPartidaString("DPOBSC")),2),Double.valueOf(refMotor.obtenerPartidaString("POBSC")),2),Double.valueOf(refMotor.obtenerPartidaString("VSFICC")),2),Double.valueOf(refMotor.obtenerPartidaString("VOECC")),2),Double.valueOf(refMotor.obtenerPartidaString("VSFISC")),2),Double.valueOf(refMotor.obtenerPartidaString("APE")),2),Double.valueOf(refMotor.obtenerPartidaString("SV")),2),Double.valueOf(refMotor.obtenerPartidaString("RTV")),2),Double.valueOf(refMotor.obtenerPartidaString("JPV")),2),Double.valueOf(refMotor.obtenerPartidaString("OAA")),2),Double.valueOf(refMotor.obtenerPartidaString("DRUD")),2),Double.valueOf(refMotor.obtenerPartidaString("CA")),2),Double.valueOf(refMotor.obtenerPartidaString("DPII")),2),Double.valueOf(refMotor.obtenerPartidaString("OC")),2),Double.valueOf(refMotor.obtenerPartidaString("DBD")),2);
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("TBD", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla140", e);
            
        }
        return false;
    }
        
    /**
     * Writes BI from realizarRestaDobles of TBD and DEUDAS. Most 50xxx checks compare against BI,
     * so this rule has to run after regla140 and before them for those checks to use the current
     * total.
     */
    public boolean regla150() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarRestaDobles(Double.valueOf(refMotor.obtenerPartidaString("TBD")),Double.valueOf(refMotor.obtenerPartidaString("DEUDAS")),2);
             
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("BI", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla150", e);
            
        }
        return false;
    }
        
    /**
     * Writes BL from realizarRestaDobles of BI and ROP. This is the last step of the chain TA1EX,
     * TA1NOEX, BNU, TBD, BI, BL, so a stale earlier link carries through to BL.
     */
    public boolean regla160() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarRestaDobles(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(refMotor.obtenerPartidaString("ROP")),2);
             
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("BL", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla160", e);
            
        }
        return false;
    }
        
    /**
     * When ZX1 is true, calls setst on C1 with false and clears C1 to the empty string. Otherwise
     * it returns true without touching C1.
     */
    public boolean regla170() {
        try { 

            Object RetRC_Edit = null;
            String c_A = "C1";
            Boolean s_A = Boolean.valueOf(false);
            
            if(!Boolean.valueOf(refMotor.obtenerPartidaString("ZX1"))) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
            
            String c_B = "";
            if (c_B != null) RetRC_Edit=refMotor.establecerPartida("C1", c_B);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla170", e);
            
        }
        return false;
    }
        
    /**
     * Calls setst on C1 with false when ZX1 or ZX2 is true and with true otherwise. It never
     * writes C1 and always returns true unless an exception occurs.
     */
    public boolean regla180() {
        try { 

            String c_A = "C1";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX2"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            return true;
            
        } catch (Exception e) {
            
            mostrarError("regla180", e);
            
        }
        return false;
    }
        
    /**
     * Writes C1 on every run: 20 when ZX2 is true, the empty string otherwise. c_A starts as the
     * empty string rather than null, so any existing C1 is cleared whenever ZX2 is not true. That
     * stored C1 is what regla94, regla510 to regla513 and the BONAUT checks compare later.
     */
    public boolean regla190() {
        try { 

            Object RetRC_Edit = null;
            String c_A = "";
             
            if (Boolean.valueOf(refMotor.obtenerPartidaString("ZX2"))) {
                
                c_A="20";
                
            } 
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("C1", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla190", e);
            
        }
        return false;
    }
        
    /**
     * When ZX1 or ZX4 is true, calls setst on PEXP with false and writes 0.0. Otherwise it calls
     * setst with true and leaves the amount. regla87 does the same reset under the same condition,
     * so after either one has run, PEXP holds 0.0 in that case.
     */
    public boolean regla200() {
        try { 

            Object RetRC_Edit = null;
            Double c_num = null;
            String c_A = "PEXP";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            if (Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                c_num = 0.0;
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            if (c_num != null) RetRC_Edit=refMotor.establecerPartida("PEXP", c_num);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla200", e);
            
        }
        return false;
    }
        
    /**
     * The double negation reduces to testing whether EXT is the text true: if it is, the rule
     * returns true; otherwise borrarDomicilioExt runs. This matches regla36's decision. The
     * function's result is ignored, so the rule returns true in both branches unless an exception
     * occurs.
     */
    public boolean regla210() {
        try { 

            if((!(Boolean)(!Boolean.valueOf(refMotor.obtenerPartidaString("EXT"))))) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioExt", new Object[0]);
            
            return true;
        } catch (Exception e) {
            mostrarError("regla210", e);
        }
        return false;
    }
        
    /**
     * Same reduction for NAC: borrarDomicilioNac runs whenever NAC is not the text true, matching
     * regla34's decision, and the rule returns true either way.
     */
    public boolean regla220() {
        try { 

            if((!(Boolean)(!Boolean.valueOf(refMotor.obtenerPartidaString("NAC"))))) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioNac", new Object[0]);
            
            return true;
        } catch (Exception e) {
            mostrarError("regla220", e);
        }
        return false;
    }
    
    /**
     * First of six rules of the same shape, for the pairs A1, A2, B, C2, D and M. When A1CLSITDLG
     * is exactly 1 or 2, setst gets true for A1RCDLG and the value is kept. For any other value,
     * including empty, setst gets false and A1RCDLG is cleared to the empty string.
     */
    public boolean regla300() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B1 = "A1RCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            // Both tests compare exactly, so values such as 01 or 1 with a space take the clearing
            // branch.
            if((((refMotor.obtenerPartidaString("A1CLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("A1CLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B1, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B1, s_B});
                c_A = "";
                
            }
            
            // The write happens only in the clearing branch; for 1 or 2 the stored A1RCDLG is left
            // as it is.
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("A1RCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla300", e);
            
        }
        return false;
    }
        
    /**
     * Confirms code 100R209 against A1RCDLG through confirmarRCAT. This happens only when
     * A1CLSITDLG is 1, A1RCDLG is not empty and esCorrRefCat rejects the value; every other case
     * passes. A value of 2 keeps A1RCDLG in regla300 but skips this check.
     */
    public boolean regla310() {
        try { 

            String c_codigo = "100R209";
            String c_cadena = refMotor.obtenerPartidaString("A1RCDLG");
            String c_D = "A1RCDLG";
            
            // The || order matters: esCorrRefCat is called only when the first two tests have not
            // already passed the rule, so it never receives an empty string. Example: A1CLSITDLG =
            // 1 with a non-empty value that esCorrRefCat returns false for reaches confirmarRCAT;
            // the same value with A1CLSITDLG = 2 returns true at once.
            if(!(refMotor.obtenerPartidaString("A1CLSITDLG").equals("1")) || refMotor.obtenerPartidaString("A1RCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{c_cadena})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{c_codigo ,c_D});
            
        } catch (Exception e) {
            
            mostrarError("regla310", e);
            
        }
        return false;
    }
        
    /**
     * Asks avisarCambioClave about the key field A1CLSITDLG and the value field A1RCDLG. When it
     * answers true, the rule returns the confirmar result for code 100P122 on A1CLSITDLG;
     * otherwise it passes. A null answer throws on unboxing and ends in the catch.
     */
    public boolean regla320() {
        try { 

            String c_clave = "A1CLSITDLG";
            String c_valor = "A1RCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            
            mostrarError("regla320", e);
            
        }
        return false;
    }
        
    /**
     * A2 variant of regla300, driving A2RCDLG from A2CLSITDLG with the same 1 or 2 test.
     */
    public boolean regla330() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "A2RCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            if((((refMotor.obtenerPartidaString("A2CLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("A2CLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("A2RCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla330", e);
            
        }
        return false;
    }
        
    /**
     * A2 variant of regla310: confirmarRCAT with 100R209 on A2RCDLG only when A2CLSITDLG is 1, the
     * value is non-empty and esCorrRefCat rejects it.
     */
    public boolean regla340() {
        try { 

            String c_codigo = "100R209";
            String c_cadena = refMotor.obtenerPartidaString("A2RCDLG");
            String c_D = "A2RCDLG";
            
            if(!(refMotor.obtenerPartidaString("A2CLSITDLG").equals("1")) || refMotor.obtenerPartidaString("A2RCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{c_cadena})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{c_codigo ,c_D});
            
        } catch (Exception e) {
            
            mostrarError("regla340", e);
            
        }
        return false;
    }
        
    /**
     * A2 variant of regla320, passing A2CLSITDLG and A2RCDLG to avisarCambioClave and confirming
     * 100P122 on A2CLSITDLG.
     */
    public boolean regla350() {
        try { 

            String c_clave = "A2CLSITDLG";
            String c_valor = "A2RCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            
            mostrarError("regla350", e);
            
        }
        return false;
    }
        
    /**
     * B variant of regla300, driving BRCDLG from BCLSITDLG.
     */
    public boolean regla360() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "BRCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if((((refMotor.obtenerPartidaString("BCLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("BCLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("BRCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla360", e);
            
        }
        return false;
    }
        
    /**
     * B variant of regla310 on BRCDLG, checked only when BCLSITDLG is 1.
     */
    public boolean regla370() {
        try { 

            String c_codigo = "100R209";
            String c_cadena = refMotor.obtenerPartidaString("BRCDLG");
            String c_D = "BRCDLG";
            
            if(!(refMotor.obtenerPartidaString("BCLSITDLG").equals("1")) || refMotor.obtenerPartidaString("BRCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{c_cadena})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{c_codigo ,c_D});
            
        } catch (Exception e) {
            mostrarError("regla370", e);
        }
        return false;
    }
        
    /**
     * B variant of regla320 on BCLSITDLG and BRCDLG.
     */
    public boolean regla380() {
        try { 

            String c_clave = "BCLSITDLG";
            String c_valor = "BRCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            
            mostrarError("regla380", e);
            
        }
        return false;
    }
        
    /**
     * C2 variant of regla300, driving C2RCDLG from C2CLSITDLG.
     */
    public boolean regla390() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "C2RCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            if((((refMotor.obtenerPartidaString("C2CLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("C2CLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("C2RCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla390", e);
            
        }
        return false;
    }
        
    /**
     * C2 variant of regla310, checking C2RCDLG with esCorrRefCat when C2CLSITDLG is 1.
     */
    public boolean regla400() {
        try { 

            String cCodigo = "100R209";
            String sRC = refMotor.obtenerPartidaString("C2RCDLG");
            String cCampo = "C2RCDLG";
            
            if(!(refMotor.obtenerPartidaString("C2CLSITDLG").equals("1")) || refMotor.obtenerPartidaString("C2RCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{sRC})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{cCodigo ,cCampo});
            
        } catch (Exception e) {
            
            mostrarError("regla400", e);
            
        }
        return false;
    }
        
    /**
     * C2 variant of regla320 on C2CLSITDLG and C2RCDLG.
     */
    public boolean regla410() {
        try { 

            String c_clave = "C2CLSITDLG";
            String c_valor = "C2RCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                return true;
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            mostrarError("regla410", e);
        }
        return false;
    }
        
    /**
     * D variant of regla300, driving DRCDLG from DCLSITDLG. regla425 may clear DCLSITDLG, which
     * then sends this rule into its clearing branch.
     */
    public boolean regla420() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "DRCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            if((((refMotor.obtenerPartidaString("DCLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("DCLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("DRCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla420", e);
            
        }
        return false;
    }
        
    /**
     * Gates the D pair on DXDLG. When DXDLG is true, setst is called with the whole string
     * DCLSITDLG;DCLDLG and true. Otherwise setst gets false and the empty string is written to
     * DCLSITDLG and then DCLDLG. With DCLSITDLG empty, regla420 clears DRCDLG and regla430 passes
     * if they run afterwards.
     */
    public boolean regla425() {
        try { 

            String c_A = null;
            // c_B is passed unsplit to setst and split for the writes, so the two field lists
            // always match.
            String c_B = "DCLSITDLG;DCLDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("DXDLG"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            // Starts true so that the rule passes when c_A is null and nothing is written.
            boolean RetRC_Edit = true;
            
            if (c_A != null) {
                
                String[] c_lstCampos = c_B.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], c_A);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
            
        } catch (Exception e) {
            
            mostrarError("regla425", e);
            
        }
        return false;
    }
        
    /**
     * D variant of regla310 on DRCDLG, checked only when DCLSITDLG is 1.
     */
    public boolean regla430() {
        try { 

            String cCodigo = "100R209";
            String sRC = refMotor.obtenerPartidaString("DRCDLG");
            String cCampo = "DRCDLG";
            
            if(!(refMotor.obtenerPartidaString("DCLSITDLG").equals("1")) || refMotor.obtenerPartidaString("DRCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{sRC})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{cCodigo ,cCampo});
            
        } catch (Exception e) {
            
            mostrarError("regla430", e);
            
        }
        return false;
    }
        
    /**
     * D variant of regla320 on DCLSITDLG and DRCDLG.
     */
    public boolean regla440() {
        try { 

            String c_clave = "DCLSITDLG";
            String c_valor = "DRCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            
            mostrarError("regla440", e);
            
        }
        return false;
    }
        
    /**
     * M variant of regla300, driving MRCDLG from MCLSITDLG.
     */
    public boolean regla450() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "MRCDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            if((((refMotor.obtenerPartidaString("MCLSITDLG").equals("1")) || (refMotor.obtenerPartidaString("MCLSITDLG").equals("2"))))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("MRCDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla450", e);
            
        }
        return false;
    }
        
    /**
     * Gates MCLSITDLG on MXDLG the way regla425 gates the D pair, but only MCLSITDLG is cleared
     * when MXDLG is not true. regla450 then clears MRCDLG because the cleared value is neither 1
     * nor 2.
     */
    public boolean regla455() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "MCLSITDLG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if((Boolean)Boolean.valueOf(refMotor.obtenerPartidaString("MXDLG"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("MCLSITDLG", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla455", e);
            
        }
        return false;
    }
        
    /**
     * M variant of regla310 on MRCDLG, checked only when MCLSITDLG is 1.
     */
    public boolean regla460() {
        try { 

            String cCodigo = "100R209";
            String sRC = refMotor.obtenerPartidaString("MRCDLG");
            String cCampo = "MRCDLG";
            
            if(!(refMotor.obtenerPartidaString("MCLSITDLG").equals("1")) || refMotor.obtenerPartidaString("MRCDLG").equals("") || (Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{sRC})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{cCodigo ,cCampo});
            
        } catch (Exception e) {
            
            mostrarError("regla460", e);
            
        }
        return false;
    }
        
    /**
     * M variant of regla320 on MCLSITDLG and MRCDLG.
     */
    public boolean regla470() {
        try { 

            String c_clave = "MCLSITDLG";
            String c_valor = "MRCDLG";
            String c_cod = "100P122";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{c_clave ,c_valor})) {
                
                return true;
                
            }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{c_cod ,c_clave});
            
        } catch (Exception e) {
            
            mostrarError("regla470", e);
            
        }
        return false;
    }
    
    /**
     * Sets V01CERO from V01BIG and V01BIAH using the ! comparison against 0.0. If either amount
     * makes that comparison true, setst gets false for V01CERO and V01CERO is written false. Only
     * when both make it false does setst get true, and then the stored flag is left unchanged.
     */
    public boolean regla480() {
        try { 

            Object RetRC_Edit = null;
            Boolean c_A = null;
            String c_B = "V01CERO";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            // By De Morgan, !( !a && !b ) equals a || b, where a and b are the two ! comparisons.
            // Example: V01BIG giving true takes the first branch whatever V01BIAH holds. The &&
            // short-circuits, so V01BIAH is parsed only when V01BIG's comparison is false.
            if(!((!(Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01BIG")),Double.valueOf(0.0),"!",2))&&(!(Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01BIAH")),Double.valueOf(0.0),"!",2)))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                c_A = false;
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("V01CERO", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla480", e);
            
        }
        return false;
    }
        
    /**
     * Reverse direction of regla480. When V01CERO is true, setst gets false for V01BIG;V01BIAH and
     * both amounts are written 0.0. Otherwise setst gets true and the amounts are left as stored.
     */
    public boolean regla490() {
        try { 

            Double c_B = null;
            String c_A = "V01BIG;V01BIAH";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            if (Boolean.valueOf(refMotor.obtenerPartidaString("V01CERO"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                c_B = 0.0;
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            String c_lstDest = "V01BIG;V01BIAH";
            
            boolean RetRC_Edit = true;
            
            if (c_B != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], c_B);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
            
        } catch (Exception e) {
            
            mostrarError("regla490", e);
            
        }
        return false;
    }
       
    /**
     * Calls setst on BIT with false when any of ZX1, ZX2 or ZX4 is true and with true otherwise.
     * Nothing is written, and the rule passes unless an exception occurs.
     */
    public boolean regla500() {
        try { 

            String c_A = "BIT";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            if (((Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")))) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            return true;
        } catch (Exception e) {
            
            mostrarError("regla500", e);
            
        }
        return false;
    }
       
    /**
     * Under the same three-flag condition as regla500, writes the empty string to the ten fields
     * BIT through CI80 in list order, stopping at the first failed write. With no flag true, it
     * passes without writing.
     */
    public boolean regla501() {
        try { 

            if ((!((Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")))) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")))))) {
                
                return true;
                
            } 
            
            String c_D = "";
            
            String c_lstDest = "BIT;DIV;GM1;LCC;CIIRPF;CIGM1;CISL;SC;EXC;CI80";
            
            boolean RetRC_Edit = true;
            
            if (c_D != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], c_D);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
            
        } catch (Exception e) {
            
            mostrarError("regla501", e);
            
        }
        return false;
    }
        
    /**
     * Copies CI29 into TCI when any of ZX1, ZX2 or ZX4 is true. The Double.valueOf parse means an
     * empty CI29 fails the rule through the catch instead of writing.
     */
    public boolean regla502() {
        try { 

            Object RetRC_Edit = null;
             
            if (!((Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")))) || (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))))) {
                    return true;
            }else {
                    Double dValor = Double.valueOf(refMotor.obtenerPartidaString("CI29"));
                    if (dValor != null) RetRC_Edit=refMotor.establecerPartida("TCI", dValor);
                    return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            }

        } catch (Exception e) {
            mostrarError("regla502", e);
        }
        return false;
    }
        
    /**
     * ISEX counterpart of regla200. When ZX1 or ZX4 is true, setst gets false and ISEX becomes
     * 0.0; otherwise setst gets true and ISEX is kept.
     */
    public boolean regla503() {
        try { 

            Object RetRC_Edit = null;
            Double c_num = null;
            String c_A = "ISEX";
            Boolean s_A = Boolean.valueOf(false);
            Boolean s_B = Boolean.valueOf(true);
            
            if (Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) || Boolean.valueOf(refMotor.obtenerPartidaString("ZX4"))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                c_num = 0.0;
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                
            }
            
            if (c_num != null) RetRC_Edit=refMotor.establecerPartida("ISEX", c_num);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla503", e);
            
        }
        return false;
    }
        
    /**
     * Calls setst on V01CIC with true when V01TC passes the G comparison against 0.0. Otherwise it
     * calls setst with false and writes 0.0 to V01CIC, so V01CIC keeps its amount only while V01TC
     * passes.
     */
    public boolean regla508() {
        try { 

            Object RetRC_Edit = null;
            Double c_num = null;
            String c_A = "V01CIC";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);

            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01TC")),0.0,"G",2)) {  
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                c_num = 0.0;
                
            }
            
            if (c_num != null) RetRC_Edit=refMotor.establecerPartida("V01CIC", c_num);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla508", e);
            
        }
        return false;
    }
    
    /**
     * Same as regla508 for V01CIG, driven by V01BIG instead of V01TC.
     */
    public boolean regla509() {
        try { 

            Object RetRC_Edit = null;
            Double c_num = null;
            String c_A = "V01CIG";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01BIG")),0.0,"G",2)) {  
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                c_num = 0.0;
                
            }
            
            if (c_num != null) RetRC_Edit=refMotor.establecerPartida("V01CIG", c_num);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla509", e);
            
        }
        return false;
    }
        
    /**
     * Shows message 714R021 through Mensaje when C1 is not 09 and the realizarSumaDobles of CBABD
     * and CBABD2 passes the G comparison against 0.0. bControl is true whenever the message path
     * runs, so the rule returns true in both branches and fails only on an exception.
     */
    public boolean regla510() {
        try { 

            String cCodigo = "714R021";
            // The && short-circuits: with C1 = 09, neither CBABD nor CBABD2 is parsed, so empty
            // amounts do not throw in that case.
            Boolean bControl = !refMotor.obtenerPartidaString("C1").equals("09") && ((Boolean)Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("CBABD")),Double.valueOf(refMotor.obtenerPartidaString("CBABD2")),2),0.0,"G",2));
            
            if(!bControl) {
                
                return true;
                
            }
            
            refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{cCodigo});
            
            return bControl;
            
        } catch (Exception e) {
            mostrarError("regla510", e);
        }
        return false;
    }
        
    /**
     * Message 714R030 when CBABDGA passes the G comparison against 0.0 and either ZX4 is true or
     * C1 is not 11. regla50079 reports an error for C1 = 11 on the same CBABDGA amount. Like
     * regla510, this rule returns true in both branches.
     */
    public boolean regla511() {
        try { 
            String cCodigo = "714R030";
            Boolean bControl = (Boolean.valueOf(refMotor.obtenerPartidaString("ZX4")) || !refMotor.obtenerPartidaString("C1").equals("11")) && ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDGA")),0.0,"G",2));
        
            if(!bControl) {
                return true;
            }
            
            refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{cCodigo});
            
            return bControl;
            
        } catch (Exception e) {
            mostrarError("regla511", e);
        }
        return false;
    }
        
    /**
     * Message 714R021 for CBABDPA when C1 is not 03; regla50081 covers C1 = 03 with an error
     * instead. The rule returns true in both branches.
     */
    public boolean regla512() {
        try { 
            String cCodigo = "714R021";
            Boolean bControl = !refMotor.obtenerPartidaString("C1").equals("03") && ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDPA")),0.0,"G",2));
            
            if(!bControl) {
                return true;    
            }
            refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{cCodigo});
            return(bControl);
        } catch (Exception e) {
            mostrarError("regla512", e);
        }
        return false;
    }
        
    /**
     * Message 714R021 for CBABDAR when C1 is not 02; regla50082 covers C1 = 02. The rule returns
     * true in both branches.
     */
    public boolean regla513() {
        try { 

            String cCodigo = "714R021";
            Boolean bControl = !refMotor.obtenerPartidaString("C1").equals("02") && ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDAR")),0.0,"G",2));
        
            if(!bControl) {
                return true;
            }
            
            refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{cCodigo});
            
            return bControl;
        } catch (Exception e) {
            mostrarError("regla513", e);
        }
        return false;
    }
    
    /**
     * Writes NEGATIVA on every run as the negation of the G comparison of CING against 0.0.
     * Example: if CING = 150.25 passes that comparison, NEGATIVA becomes false; if CING = 0 fails
     * it, NEGATIVA becomes true. An empty CING throws before any write.
     */
    public boolean regla520() {
        try { 

            Object RetRC_Edit = null;
            Boolean c_num = null;
            
            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CING")),0.0,"G",2)) {  
                c_num = false;
                
            } else {
                
                c_num = true;
                
            }
            
            if (c_num != null) RetRC_Edit=refMotor.establecerPartida("NEGATIVA", c_num);
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            mostrarError("regla520", e);
        }
        return false;
    }
         
    /**
     * When IDIMPORTE passes the G comparison against 0.0, calls setst with true for
     * ADEUDO;DOMICILIACION and leaves both flags. Otherwise it calls setst with false and writes
     * false to ADEUDO and then DOMICILIACION, skipping the second write if the first one fails.
     */
    public boolean regla530() {
        try { 

            Boolean c_B = null;
            String c_A = "ADEUDO;DOMICILIACION";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IDIMPORTE")),0.0,"G",2)) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                c_B = false;
                
            }
            
            String c_lstDest = "ADEUDO;DOMICILIACION";
            boolean RetRC_Edit = true;
            if (c_B != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], c_B);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
            
        } catch (Exception e) {
            mostrarError("regla530", e);
        }
        return false;
    }
         
    /**
     * When DOMICILIACION is true, sets ADEUDO to false. If both are true and this rule runs before
     * regla550, ADEUDO is cleared, and regla550 then reads ADEUDO as false and keeps
     * DOMICILIACION. Running them in the other order keeps ADEUDO instead.
     */
    public boolean regla540() {
        try { 

            Object RetRC_Edit = null;
            Boolean c_B = false;
            String c_A = "ADEUDO";
            
            if(!Boolean.valueOf(refMotor.obtenerPartidaString("DOMICILIACION"))) {
                
                return true;
                
            }
            
            if (c_B != null) RetRC_Edit=refMotor.establecerPartida(c_A, c_B);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            mostrarError("regla540", e);
        }
        return false;
    }
        
    /**
     * Mirror of regla540: ADEUDO true clears DOMICILIACION. regla50045 reports an error when CING
     * passes G against 0.0 and neither flag is true, so these two rules must not both end up
     * cleared when one was set.
     */
    public boolean regla550() {
        try { 

            Object RetRC_Edit = null;
            Boolean c_B = false;
            String c_A = "DOMICILIACION";
            
            if(!Boolean.valueOf(refMotor.obtenerPartidaString("ADEUDO"))) {
                
                return true;
                
            }
            
            if (c_B != null) RetRC_Edit=refMotor.establecerPartida(c_A, c_B);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            mostrarError("regla550", e);
        }
        return false;
    }
       
    /**
     * ID6 follows IDIMPORTE the way regla530 drives ADEUDO and DOMICILIACION. When IDIMPORTE
     * passes the G comparison against 0.0, setst gets true and ID6 is kept; otherwise setst gets
     * false and ID6 is cleared to the empty string.
     */
    public boolean regla560() {
        try { 

            Object RetRC_Edit = null;
            String c_A = null;
            String c_B = "ID6";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
             
            if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IDIMPORTE")),0.0,"G",2)) {  
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_B, s_B});
                c_A = "";
                
            }
            
            if (c_A != null) RetRC_Edit=refMotor.establecerPartida("ID6", c_A);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla560", e);
            
        }
        return false;
    }
    
    /**
     * When CONJUNTA is true, setst gets true for V01TC;V01EPIC and the amounts are kept; otherwise
     * setst gets false and both are written 0.0. regla90 writes CONJUNTA false when any ZX flag is
     * true, so running it first makes this rule zero the two amounts.
     */
    public boolean regla600() {
        try { 

            Double c_B = null;
            String c_A = "V01TC;V01EPIC";
            Boolean s_A = Boolean.valueOf(true);
            Boolean s_B = Boolean.valueOf(false);
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("CONJUNTA"))) {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_A});
                
            } else {
                
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{c_A, s_B});
                c_B = 0.0;
                
            }
            
            String c_lstDest = "V01TC;V01EPIC";
            boolean RetRC_Edit = true;
            if (c_B != null) {
                
                String[] c_lstCampos = c_lstDest.split(";");
                for (int i = 0; i < c_lstCampos.length; i++) {
                    
                    RetRC_Edit = RetRC_Edit && refMotor.establecerPartida(c_lstCampos[i], c_B);
                    if (!RetRC_Edit) break;
                    
                }
                
            }
            
            return RetRC_Edit;
            
        } catch (Exception e) {
            mostrarError("regla600", e);
        }
        return false;
    }

    /**
     * Same NIF test as regla10, with both type bounds, applied to DF_NIF_D. Unlike regla10, the
     * error names DF_NIF_D as its field instead of an empty one.
     */
    public boolean regla30000() {
        try { 
            
            String sNif = refMotor.obtenerPartidaString("DF_NIF_D");
            String sNifBackup = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sNif});
            
            String cCodigo = "WIN004";
            String cTipo = "E";
            String cCampo = "DF_NIF_D"; 

            if(!refMotor.obtenerPartidaString("DF_NIF_D").equals("")) {        
                if(((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{sNifBackup}),Double.valueOf(1.0),"L",2)) || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{sNifBackup}),Double.valueOf(19.0),"G",2)) || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{sNif})) {                     
                    return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                }
            }
            return true;        
        } catch (Exception e) {
            mostrarError("regla30000", e);
        }
        return false;
    }

    /**
     * Normalises DF_NIF_D through ajustaNIF, as regla11 does for NIF1; an empty field or a null
     * result leaves it untouched.
     */
    public boolean regla30010() {
        try { 

            Object RetRC_Edit = null;
            
            String sNifBackup = null;
            String sNif = refMotor.obtenerPartidaString("DF_NIF_D");
            
            if(refMotor.obtenerPartidaString("DF_NIF_D").equals("")) {
                
                return true;
                
            }
                     
            sNifBackup = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{sNif});
            if (sNifBackup != null) RetRC_Edit=refMotor.establecerPartida("DF_NIF_D", sNifBackup);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
        } catch (Exception e) {
            mostrarError("regla30010", e);
        }
        return false;
    }

    /**
     * Reports DF_UR12 against DF_UR_PORC when the percentage fails either bound: the L comparison
     * against 0.0 or the G comparison against 100.0. The upper test runs only when the lower one
     * returns false.
     */
    public boolean regla30020() {
        try { 

            String cCodigo = "DF_UR12";
            String cTipo = "E";
            String cCampo = "DF_UR_PORC";
            
            if(((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DF_UR_PORC")),Double.valueOf(0.0),"L",2)) || ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DF_UR_PORC")),Double.valueOf(100.0),"G",2))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla30020", e);
        }
        return false;
    }

    /**
     * Writes DF_UR_VALOR from VCATASTRAL_AUX and DF_UR_PORC. realizarMultiplicacionDobles first
     * combines the two, and realizarDivisionDobles then takes that result and 100.0. regla30020
     * reports an out-of-bounds DF_UR_PORC but does not stop this rule, which computes from
     * whatever percentage is stored.
     */
    public boolean regla30030() {
        try { 

            Object RetRC_Edit = null;
            
            if (1==0) {
                return true;
                }
            
            Double dValor = Operaciones.realizarDivisionDobles(Operaciones.realizarMultiplicacionDobles(Double.valueOf(refMotor.obtenerPartidaString("VCATASTRAL_AUX")),Double.valueOf(refMotor.obtenerPartidaString("DF_UR_PORC")),2),100.0,2);
            
            if (dValor != null) RetRC_Edit=refMotor.establecerPartida("DF_UR_VALOR", dValor);
            
            return (RetRC_Edit instanceof Boolean) ? (Boolean)RetRC_Edit : true;
            
        } catch (Exception e) {
            
            mostrarError("regla30030", e);
            
        }
        return false;
    }

    /**
     * Reports 714R007 against NIF1 when any of NIF1, NOMBRE1 or APELL1 is empty. The || stops at
     * the first empty field, and whatever error returns is the rule result.
     */
    public boolean regla50000() {
        try { 

            String cCodigo = "714R007";
            String cTipo = "E";
            String cCampo = "NIF1";
            
            if(refMotor.obtenerPartidaString("NIF1").equals("") || refMotor.obtenerPartidaString("NOMBRE1").equals("") || refMotor.obtenerPartidaString("APELL1").equals("")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50000", e);
        }
        return false;
    }

    /**
     * Reports 714P003 with type W on ZX1 when ZX1 is true, ZPAISE is empty and CALLEDLG is not.
     */
    public boolean regla50005() {
        try { 

            String cCodigo = "714P003";
            String cTipo = "W";
            String cCampo = "ZX1";
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) && refMotor.obtenerPartidaString("ZPAISE").equals("") && !refMotor.obtenerPartidaString("CALLEDLG").equals("")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50005", e);
        }
        return false;
    }

    /**
     * ZX2 counterpart of regla50005, with code 714P004 on ZX2 under the same ZPAISE and CALLEDLG
     * conditions.
     */
    public boolean regla50010() {
        try { 

            String cCodigo = "714P004";
            String cTipo = "W";
            String cCampo = "ZX2";
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("ZX2")) && refMotor.obtenerPartidaString("ZPAISE").equals("") && !refMotor.obtenerPartidaString("CALLEDLG").equals("")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50010", e);
        }
        return false;
    }

    /**
     * Returns the validaCCAA result directly, and the 1==0 guard is constant false. A null result
     * throws on unboxing, so the rule returns false through the catch.
     */
    public boolean regla50015() {
        try { 

            if (1==0) {
                return true;
                }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("validaCCAA", new Object[0]);
        } catch (Exception e) {
            mostrarError("regla50015", e);
        }
        return false;
    }

    /**
     * Error 714R009 on BIT in two cases. In the first, BI passes G against 0.0 and V01EPI passes G
     * against BI. In the second, V01TC passes G against 0.0 and V01EPIC passes G against V01TC.
     * Because && short-circuits, V01EPI is parsed only when BI passes, and V01EPIC only when V01TC
     * passes.
     */
    public boolean regla50020() {
        try { 

            String cCodigo = "714R009";
            String cTipo = "E";
            String cCampo = "BIT";
            
            if(((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01EPI")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2)) || ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01TC")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01EPIC")),Double.valueOf(refMotor.obtenerPartidaString("V01TC")),"G",2))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50020", e);
        }
        return false;
    }

    /**
     * Error 714R010 on ISEX when BI passes G against 0.0 and the realizarSumaDobles of V02E1,
     * V02E2 and V02E3 passes G against BI. regla92 writes those three terms as 0.0 when ZX1 or ZX4
     * is true.
     */
    public boolean regla50025() {
        try { 

            String cCodigo = "714R010";
            String cTipo = "E";
            String cCampo = "ISEX";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("V02E1")),Double.valueOf(refMotor.obtenerPartidaString("V02E2")),2),Double.valueOf(refMotor.obtenerPartidaString("V02E3")),2),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50025", e);
        }
        return false;
    }

    /**
     * Error 714R011 on BDCM when BI passes G against 0.0 and BDCM passes G against BI; BDCM is
     * parsed only after BI passes.
     */
    public boolean regla50030() {
        try { 

            String cCodigo = "714R011";
            String cTipo = "E";
            String cCampo = "BDCM";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BDCM")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50030", e);
        }
        return false;
    }

    /**
     * Error 714R014 on ADEUDO when CING passes G against 0.0 and neither ADEUDO nor DOMICILIACION
     * is the text true.
     */
    public boolean regla50045() {
        try { 

            String cCodigo = "714R014";
            String cTipo = "E";
            String cCampo = "ADEUDO";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CING")),Double.valueOf(0.0),"G",2) && !Boolean.valueOf(refMotor.obtenerPartidaString("ADEUDO")) && !Boolean.valueOf(refMotor.obtenerPartidaString("DOMICILIACION"))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50045", e);
        }
        return false;
    }

    /**
     * Error 714R016 on Z4 when Z4 is true and RCOMP passes the = comparison against 0.0; RCOMP is
     * parsed only when Z4 is true.
     */
    public boolean regla50060() {
        try { 

            String cCodigo = "714R016";
            String cTipo = "E";
            String cCampo = "Z4";
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("Z4")) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RCOMP")),Double.valueOf(0.0),"=",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50060", e);
        }
        return false;
    }

    /**
     * Error 100R259 on CALLE when both CALLEDLG and ZPAISE are empty. Unlike regla50005 and
     * regla50010, no ZX flag is involved.
     */
    public boolean regla50065() {
        try { 

            String cCodigo = "100R259";
            String cTipo = "E";
            String cCampo = "CALLE";
            
            if(refMotor.obtenerPartidaString("CALLEDLG").equals("") && refMotor.obtenerPartidaString("ZPAISE").equals("")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50065", e);
        }
        return false;
    }

    /**
     * Error 714R029 on BONAUT when three tests pass: BI passes G against 0.0, CBABDGA passes G
     * against BI, and C1 is exactly 11. The C1 test comes last, so both amounts are parsed
     * whenever BI passes, even when C1 differs.
     */
    public boolean regla50079() {
        try { 

            String cCodigo = "714R029";
            String cTipo = "E";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDGA")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2) && refMotor.obtenerPartidaString("C1").equals("11")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50079", e);
        }
        return false;
    }

    /**
     * Error 714P006 on BONAUT when BI passes G against 0.0 and CBABD passes G against BI; there is
     * no C1 condition.
     */
    public boolean regla50080() {
        try { 

            String cCodigo = "714P006";
            String cTipo = "E";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABD")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50080", e);
        }
        return false;
    }

    /**
     * Same test as regla50079 for CBABDPA with C1 = 03, using code 714R024.
     */
    public boolean regla50081() {
        try { 

            String cCodigo = "714R024";
            String cTipo = "E";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDPA")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2) && refMotor.obtenerPartidaString("C1").equals("03")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50081", e);
        }
        return false;
    }

    /**
     * Same test as regla50079 for CBABDAR with C1 = 02, using code 714R031.
     */
    public boolean regla50082() {
        try { 

            String cCodigo = "714R031";
            String cTipo = "E";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDAR")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2) && refMotor.obtenerPartidaString("C1").equals("02")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50082", e);
        }
        return false;
    }

    /**
     * Like regla50080 for CBABD2, using code 714P016.
     */
    public boolean regla50090() {
        try { 

            String cCodigo = "714P016";
            String cTipo = "E";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABD2")),Double.valueOf(refMotor.obtenerPartidaString("BI")),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50090", e);
        }
        return false;
    }

    /**
     * Reports WIN030 against ID6 when validacionesID, called with no arguments, returns false. A
     * null return throws when the ! unboxes it and ends in the catch.
     */
    public boolean regla50100() {
        try { 

            String cCodigo = "WIN030";
            String cTipo = "E";
            String cCampo = "ID6";
            
            if(!(Boolean)refProcesadorReglas.ejecutarFuncion("validacionesID", new Object[0])) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50100", e);
        }
        return false;
    }

    /**
     * Warning 100I009 on CALLE when ZTELE, ZTELEM, ZTELEE and ZTELEME all pass the = comparison
     * against 0.0. These fields go through Integer.valueOf, so an empty value or one with a
     * decimal point, such as 600.0, throws NumberFormatException and the rule returns false. Only
     * the fields up to the first failing comparison are parsed.
     */
    public boolean regla50110() {
        try { 

            String cCodigo = "100I009";
            String cTipo = "W";
            String cCampo = "CALLE";
            
            if((Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("ZTELE")),Double.valueOf(0.0),"=",2) && (Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("ZTELEM")),Double.valueOf(0.0),"=",2) && (Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("ZTELEE")),Double.valueOf(0.0),"=",2) && (Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("ZTELEME")),Double.valueOf(0.0),"=",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50110", e);
        }
        return false;
    }

    /**
     * Returns the validarDomiciliacion result directly, and the 1==0 guard never triggers. A null
     * result throws on unboxing and gives false through the catch.
     */
    public boolean regla50120() {
        try { 

            if (1==0) {
                return true;
                }
            
            return (Boolean)refProcesadorReglas.ejecutarFuncion("validarDomiciliacion", new Object[0]);
        } catch (Exception e) {
            mostrarError("regla50120", e);
        }
        return false;
    }

    /**
     * Warning 714P010 on A1CL when ZX1 is true and TA1EX, written by regla100, passes G against
     * 0.0. TA1EX is parsed only when ZX1 is true.
     */
    public boolean regla50130() {
        try { 

            String cCodigo = "714P010";
            String cTipo = "W";
            String cCampo = "A1CL";
            
            if(Boolean.valueOf(refMotor.obtenerPartidaString("ZX1")) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TA1EX")),Double.valueOf(0.0),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50130", e);
        }
        return false;
    }

    /**
     * Warning 714P011 on BDCM when BI and BCM both pass G against 0.0 and C1 is neither 18 nor 19.
     */
    public boolean regla50140() {
        try { 

            String cCodigo = "714P011";
            String cTipo = "W";
            String cCampo = "BDCM";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BCM")),Double.valueOf(0.0),"G",2) && !refMotor.obtenerPartidaString("C1").equals("18") && !refMotor.obtenerPartidaString("C1").equals("19")) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50140", e);
        }
        return false;
    }

    /**
     * Error 714R026 on ZDNIR when exactly one of ZDNIR and ZAPEND is filled. Example: ZDNIR set
     * with ZAPEND empty matches the first clause, and ZDNIR empty with ZAPEND set matches the
     * second. Both empty or both set pass.
     */
    public boolean regla50150() {
        try { 

            String cCodigo = "714R026";
            String cTipo = "E";
            String cCampo = "ZDNIR";
            
            if((!refMotor.obtenerPartidaString("ZDNIR").equals("") && refMotor.obtenerPartidaString("ZAPEND").equals("")) || (refMotor.obtenerPartidaString("ZDNIR").equals("") && !refMotor.obtenerPartidaString("ZAPEND").equals(""))) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50150", e);
        }
        return false;
    }

    /**
     * Error 714R027 on MIN when three conditions hold. BI must pass G against 0.0. At least one
     * amount condition must hold: CBABD passing G against 0.0, CBABDPA passing it with C1 = 03, or
     * CBABDAR passing it with C1 = 02. MIN, parsed with Integer.valueOf, must pass L against 33.0.
     * A decimal or empty MIN throws once the earlier conditions are true, and a passing CBABD
     * leaves the other two amounts unparsed.
     */
    public boolean regla50160() {
        try { 

            String cCodigo = "714R027";
            String cTipo = "E";
            String cCampo = "MIN";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2)
                    && ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABD")),Double.valueOf(0.0),"G",2)
                    || ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDPA")),Double.valueOf(0.0),"G",2) && refMotor.obtenerPartidaString("C1").equals("03"))
                    || ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABDAR")),Double.valueOf(0.0),"G",2) && refMotor.obtenerPartidaString("C1").equals("02")))
                    && (Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("MIN")),Double.valueOf(33.0),"L",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50160", e);
        }
        return false;
    }

    /**
     * Warning 714R028 on BONAUT when BI and CBABD2 pass G against 0.0 and the realizarSumaDobles
     * of BNR and TC2 passes the = comparison against 0.0.
     */
    public boolean regla50170() {
        try { 

            String cCodigo = "714R028";
            String cTipo = "W";
            String cCampo = "BONAUT";
            
            if((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BI")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CBABD2")),Double.valueOf(0.0),"G",2) && (Boolean)Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BNR")),Double.valueOf(refMotor.obtenerPartidaString("TC2")),2),Double.valueOf(0.0),"=",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50170", e);
        }
        return false;
    }

    /**
     * Warning 100I043 on ADEUDO when INFORMACION, parsed with Integer.valueOf, passes the =
     * comparison against 3.0 and CING passes G against 0.0. An INFORMACION holding text such as
     * 3.0 throws before any comparison, and the rule returns false.
     */
    public boolean regla50180() {
        try { 

            String cCodigo = "100I043";
            String cTipo = "W";
            String cCampo = "ADEUDO";
            
            if((Boolean)Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("INFORMACION")),Double.valueOf(3.0),"=",2) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("CING")),Double.valueOf(0.0),"G",2)) {
                
                return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{cCodigo ,cTipo ,cCampo});
                
            }
            
            return true;
        } catch (Exception e) {
            mostrarError("regla50180", e);
        }
        return false;
    }
    
    /**
     * Dispatches a rule number to its method and returns that method's result. Numbers are neither
     * ordered nor checked here, so the caller decides which rules run and in what sequence. A
     * number without a case goes to the chained rule class when one was loaded; otherwise it
     * produces a logged ExceptionMotor message and false. A rule returns that same false after an
     * exception, so callers cannot tell the two apart from the return value.
     */
    @Override
    public boolean ejecutaRegla(int nRegla) {
        // Assigned only by the cases; the default branch returns directly without touching it.
        boolean retorno = false;
        switch (nRegla) {
            
            case 10:
                retorno = regla10();
                break;
            case 11:
                retorno = regla11();
                break;
            case 20:
                retorno = regla20();
                break;
            case 30:
                retorno = regla30();
                break;
            case 32:
                retorno = regla32();
                break;
            case 34:
                retorno = regla34();
                break;
            case 36:
                retorno = regla36();
                break;
            case 37:
                retorno = regla37();
                break;
            case 38:
                retorno = regla38();
                break;
            case 40:
                retorno = regla40();
                break;
            case 50:
                retorno = regla50();
                break;
            case 60:
                retorno = regla60();
                break;
            case 70:
                retorno = regla70();
                break;
            case 80:
                retorno = regla80();
                break;
            case 86:
                retorno = regla86();
                break;
            case 87:
                retorno = regla87();
                break;
            case 88:
                retorno = regla88();
                break;
            case 89:
                retorno = regla89();
                break;
            case 90:
                retorno = regla90();
                break;
            case 91:
                retorno = regla91();
                break;
            case 92:
                retorno = regla92();
                break;
            case 94:
                retorno = regla94();
                break;
            case 95:
                retorno = regla95();
                break;
            case 96:
                retorno = regla96();
                break;
            case 98:
                retorno = regla98();
                break;
            case 100:
                retorno = regla100();
                break;
            case 105:
                retorno = regla105();
                break;
            case 110:
                retorno = regla110();
                break;
            case 120:
                retorno = regla120();
                break;
            case 130:
                retorno = regla130();
                break;
            case 140:
                retorno = regla140();
                break;
            case 150:
                retorno = regla150();
                break;
            case 160:
                retorno = regla160();
                break;
            case 170:
                retorno = regla170();
                break;
            case 180:
                retorno = regla180();
                break;
            case 190:
                retorno = regla190();
                break;
            case 200:
                retorno = regla200();
                break;
            case 210:
                retorno = regla210();
                break;
            case 220:
                retorno = regla220();
                break;
            case 300:
                retorno = regla300();
                break;
            case 310:
                retorno = regla310();
                break;
            case 320:
                retorno = regla320();
                break;
            case 330:
                retorno = regla330();
                break;
            case 340:
                retorno = regla340();
                break;
            case 350:
                retorno = regla350();
                break;
            case 360:
                retorno = regla360();
                break;
            case 370:
                retorno = regla370();
                break;
            case 380:
                retorno = regla380();
                break;
            case 390:
                retorno = regla390();
                break;
            case 400:
                retorno = regla400();
                break;
            case 410:
                retorno = regla410();
                break;
            case 420:
                retorno = regla420();
                break;
            case 425:
                retorno = regla425();
                break;
            case 430:
                retorno = regla430();
                break;
            case 440:
                retorno = regla440();
                break;
            case 450:
                retorno = regla450();
                break;
            case 455:
                retorno = regla455();
                break;
            case 460:
                retorno = regla460();
                break;
            case 470:
                retorno = regla470();
                break;
            case 480:
                retorno = regla480();
                break;
            case 490:
                retorno = regla490();
                break;
            case 500:
                retorno = regla500();
                break;
            case 501:
                retorno = regla501();
                break;
            case 502:
                retorno = regla502();
                break;
            case 503:
                retorno = regla503();
                break;
            case 508:
                retorno = regla508();
                break;
            case 509:
                retorno = regla509();
                break;
            case 510:
                retorno = regla510();
                break;
            case 511:
                retorno = regla511();
                break;
            case 512:
                retorno = regla512();
                break;
            case 513:
                retorno = regla513();
                break;
            case 520:
                retorno = regla520();
                break;
            case 530:
                retorno = regla530();
                break;
            case 540:
                retorno = regla540();
                break;
            case 550:
                retorno = regla550();
                break;
            case 560:
                retorno = regla560();
                break;
            case 600:
                retorno = regla600();
                break;
            case 30000:
                retorno = regla30000();
                break;
            case 30010:
                retorno = regla30010();
                break;
            case 30020:
                retorno = regla30020();
                break;
            case 30030:
                retorno = regla30030();
                break;

            case 50000:
                retorno = regla50000();
                break;
            case 50005:
                retorno = regla50005();
                break;
            case 50010:
                retorno = regla50010();
                break;
            case 50015:
                retorno = regla50015();
                break;
            case 50020:
                retorno = regla50020();
                break;
            case 50025:
                retorno = regla50025();
                break;
            case 50030:
                retorno = regla50030();
                break;
            case 50045:
                retorno = regla50045();
                break;
            case 50060:
                retorno = regla50060();
                break;
            case 50065:
                retorno = regla50065();
                break;
            case 50079:
                retorno = regla50079();
                break;
            case 50080:
                retorno = regla50080();
                break;
            case 50081:
                retorno = regla50081();
                break;
            case 50082:
                retorno = regla50082();
                break;
            case 50090:
                retorno = regla50090();
                break;
            case 50100:
                retorno = regla50100();
                break;
            case 50110:
                retorno = regla50110();
                break;
            case 50120:
                retorno = regla50120();
                break;
            case 50130:
                retorno = regla50130();
                break;
            case 50140:
                retorno = regla50140();
                break;
            case 50150:
                retorno = regla50150();
                break;
            case 50160:
                retorno = regla50160();
                break;
            case 50170:
                retorno = regla50170();
                break;
            case 50180:
                retorno = regla50180();
                break;

            // Delegation passes the same number, so a number with a case here never reaches the
            // chained class.
            default:
                // Las reglas no implementadas aquí se delegan en la siguiente clase de reglas
                if (siguienteClaseDeReglas!=null)
                    return siguienteClaseDeReglas.ejecutaRegla(nRegla);
                else 
                {
                    // The ExceptionMotor is created only to carry the message into mostrarError
                    // and is never thrown.
                    mostrarError("ejecutaRegla",new ExceptionMotor("No se encuentra la implementaci\u00f3n de la regla " + nRegla));
                    return false;
                }
        }

        return retorno;
    }


}
