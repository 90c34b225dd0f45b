/*
 * Runs a chain of calculation rules against the rule engine returned by
 * Aplicacion.getMotorReglas(), reading named values ("partidas") as strings, converting them to
 * double and writing each derived amount back under a new name. calculaLiquidacion first caches
 * the selectors ZX1, ZX2, ZX4 and C1 in fields, then calls the steps in a fixed order, each
 * reading back what earlier steps wrote: BI feeds ROP and BL, BL feeds CI29 through
 * escalaGravamen, CI29 is capped into TCI, TCI less DEX and BCM gives CMINOR, CMINOR less BONAUT
 * gives CING, and CING with RCOMP sets IDIMPORTE. The cached sC1 and sZX4 fields pick branches and
 * the rate table, so a step called before calculaLiquidacion sees them as empty strings. Every
 * String-returning rule method returns "true" whatever it computed.
 */
package es.selbezo.papa.pe14.motor;

import com.aeat.Utilidades.Formatear;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

/**
 * Clase que contiene las reglas que se ejecutarán dentro del motor.
 *
 */
public final class CalculosPatrimonio {
	
	/**
	 * Set by the constructor, but obtenerValorPartidaDob overwrites it with
	 * Aplicacion.getMotorReglas() on every read, so after the first read it holds that engine
	 * rather than necessarily the one passed in.
	 */
	IMotor im;
	FuncionesPatrimonio funcrenta;
	/**
	 * Selector texts cached by calculaLiquidacion and compared against "true" or "false"; steps
	 * that run before that caching see the initial empty strings.
	 */
	String sZX1="";
	String sZX2="";
	String sZX4="";
	/**
	 * Two-character code compared against values from "01" to "13" to choose the reduction, the
	 * rate table and the family used in calculaBonificacionesAutonomicas.
	 */
	String sC1="";
	
	/**
	 * Constructor
	 * @param m: Motor de Reglas
	 */
	public CalculosPatrimonio(IMotor m){
		this.im = m;
		// The cast throws ClassCastException if the engine's model-function object is not a
		// FuncionesPatrimonio, so construction fails in that case.
		funcrenta = (FuncionesPatrimonio)this.im.getInterfazParaEjecutarFuncionesDelModelo();

	}

	/** ------------------------------------------------------------------
	 * Regla de Calculo del patrimonio
	 * ------------------------------------------------------------------ */
	public String calculaPatrimonio(){
		// Performs no calculation; it only returns "true".
		return "true";
	}

	/** ------------------------------------------------------------------
	 * Regla de Calculo de la liquidacion
	 * ------------------------------------------------------------------ */
	public String calculaLiquidacion(){
		// The selectors are refreshed before any step runs, because calculaReduccion,
		// escalaGravamen and calculaBonificacionesAutonomicas branch on these fields instead of
		// reading the engine themselves.
		sZX1=Aplicacion.getMotorReglas().obtenerPartidaString("ZX1");
		sZX2=Aplicacion.getMotorReglas().obtenerPartidaString("ZX2");
		sZX4=Aplicacion.getMotorReglas().obtenerPartidaString("ZX4");
		sC1=Aplicacion.getMotorReglas().obtenerPartidaString("C1");
		double tbd = 0, bi = 0;


	    // PASO 1.
		//Total de bienes y derechos
		 tbd = obtenerValorPartidaDob("BNU")+obtenerValorPartidaDob("BNR")+obtenerValorPartidaDob("BDNE")+
				obtenerValorPartidaDob("DCCA")+obtenerValorPartidaDob("DPOBSC")+obtenerValorPartidaDob("POBSC")+
				obtenerValorPartidaDob("VSFICC")+obtenerValorPartidaDob("VOECC")+
				obtenerValorPartidaDob("VSFISC")+obtenerValorPartidaDob("APE")+obtenerValorPartidaDob("SV")+
				obtenerValorPartidaDob("RTV")+obtenerValorPartidaDob("JPV")+obtenerValorPartidaDob("OAA")+obtenerValorPartidaDob("DRUD")+
				obtenerValorPartidaDob("CA")+ obtenerValorPartidaDob("DPII")+obtenerValorPartidaDob("OC")+obtenerValorPartidaDob("DBD");

		 Aplicacion.getMotorReglas().establecerPartida("TBD",tbd);
		 // BI is negative when DEUDAS exceeds TBD, and later steps treat a BI of zero or less as
		 // having no base; for example TBD 800000 and DEUDAS 100000 give BI 700000.
		 bi = tbd-obtenerValorPartidaDob("DEUDAS");
		 
		 // BI must be stored before the steps below, since calculaBaseLiquidable and later steps
		 // read it back from the engine rather than from this local; each step likewise depends on
		 // the outputs of the ones before it, so their order matters.
		 Aplicacion.getMotorReglas().establecerPartida("BI",bi);
	 
		 
		 //Calculo de la reduccion
		 calculaReduccion();
		 
		 
		//Calculo de la base liquidable
		 calculaBaseLiquidable();
		 
		 
		// Calculo de la cuota integra
		 calculaCuotaIntegra();
		 
		 
		 //Calculo de limite de la cuota integra
		 calculaLimiteCuotaIntegra();
		 
		 
		// Calculo de la deduccion por impuestos en el extranjero
		 calculaDeduccionImpuestosExtranjero();
		 
		  
		 
		// Calculo de la bonificacion por inversiones ceuta melilla
		 calculaBonificacionCeutaMelilla();
		 
		 
		 
		// cuota minorada
		 calculaCuotaMinorada();
		 
		 
		 
		// Calculo de las bonificaciones autonomicas
		 calculaBonificacionesAutonomicas();
		 
		 		
		// Cuota a ingresar
		 calculaCuotaAIngresar();
		 
		 
		// Regularizacion por complementaria.
		 calculaRegularizacionPorComplementaria();
		 
		 
		// Documento de ingreso.
		 calculaDocumentoIngreso();
		 
		 return "true";
	}

	
	
	/**
	 * Chooses ROP from C1, ZX4 and MIN: with C1 "10" and ZX4 exactly "false" it grows with MIN (65
	 * or more 1000000, 50 to under 65 900000, 33 to under 50 800000, below 33 700000); with C1
	 * "09" and ZX4 "false" it is 500000; any other combination keeps 700000. For example C1 "10",
	 * ZX4 "false" and MIN 50 give 900000.
	 */
	public String calculaReduccion(){
		 double min = 0,rop=700000;
		 
		 min = obtenerValorPartidaDob("MIN");
		 
		 if(sC1.equals("10")){
			 // ZX4 is matched case-sensitively here, unlike the equalsIgnoreCase checks elsewhere,
			 // so "FALSE" takes the 700000 branch.
			 if(sZX4.equals("false")){
				 if(min>=65){
					 rop=1000000;
				 }
				 else if(min>=50 && min<65){
					 rop=900000;
				 }
				 else if(min>=33 && min<50){
					 rop=800000;
				 }
				 else if(min<33){
					 rop=700000;
				 }
			 }
			 else{
				 rop=700000;
			 }

		 }
		 else if(sC1.equals("09")){
			 if(sZX4.equals("false")){

				 rop=500000;
			 }
			 else{
				 rop=700000;
			 }
		 }
		 
		 
		 Aplicacion.getMotorReglas().establecerPartida("ROP",rop);
		 
		 
		 return "true";
	}
	
	
	/**
	 * BL is BI minus ROP floored at zero when BI is positive, e.g. BI 1000000 and ROP 700000 give
	 * 300000, while BI 500000 gives 0; a BI of zero or less passes through unchanged, so BL can be
	 * negative.
	 */
	public String calculaBaseLiquidable(){
		 double bi = 0,rop=0,bl=0;
		
		 bi = obtenerValorPartidaDob("BI");
		 
		 rop = obtenerValorPartidaDob("ROP");
		 
		 
		 if(bi>0){
			 bl = bi-rop;
			 if(bl<0)
				  bl=0;
		 }
		 
		 else{
			 bl=bi;
		 }
		 

		 Aplicacion.getMotorReglas().establecerPartida("BL",bl);
		 
		return "true";
		
	}
	
	/**
	 * CI29 is the scale applied to BL; when PEXP is non-zero the scale is applied to BL plus PEXP,
	 * and its average rate, rounded to two decimals, is applied to BL alone. With the general
	 * table, BL 300000 and PEXP 100000 give 1164.37 on 400000, an average rate of 0.29 and CI29 of
	 * 870.00. A BL of zero or less writes CI29 as 0.
	 */
	public String calculaCuotaIntegra(){
		double exp = 0,bi=0,cio1=0;
		double cio=0,tipoMedio=0;
			
			exp = obtenerValorPartidaDob("PEXP");
			
			bi = obtenerValorPartidaDob("BL");
			
			// Si la base liquidable es positiva
			if(bi>0){
				//Si la parte exp es nula o igual a cero...
				if(exp==0){	
					cio = escalaGravamen(bi);			
				}
				else{
					cio1 = escalaGravamen(bi+exp);
					// Guards the division when PEXP is the exact negative of BL.
					if(bi+exp!=0){
					    tipoMedio = redondea((cio1/(bi+exp))*100,2);
					}
					else{
						tipoMedio=0;
					}
					
					// Because the rate was rounded to two decimals first, 0.2911 is applied as
					// 0.29.
					cio = (redondea((bi*tipoMedio)/100,2));
					
				}
				
			}
			Aplicacion.getMotorReglas().establecerPartida("CI29",cio);
		
		return "true";
	
	}
	
	
	/**
	 * TCI starts as CI29 and is reduced only when ZX1, ZX2 and ZX4 are not "true" and V01BIG or
	 * V01BIAH is non-zero or V01CERO is "true". Then LCC, 60% of BIT plus DIV minus GM1, is
	 * compared with SC, the sum CIIRPF plus CISL minus CIGM1; when SC reaches LCC the excess EXC
	 * is taken off CI29, but never more than CI80, which is 80% of CI29.
	 */
	public String calculaLimiteCuotaIntegra(){
		double bahgs1=0,v01cig=0,v01ciah=0,ci29=0;
		double bit=0,div=0,gm1=0,lcc=0,ciirpf=0,cigm1=0,cisl=0,
		sc=0,exc1=0,ci80=0,tci1=0;
		
		// BAHGS1 is computed and stored whether or not the limit applies; inside the limit it
		// serves as GM1 and drives CIOI.
		bahgs1 = obtenerValorPartidaDob("SALDOGP")-
							obtenerValorPartidaDob("COMP")-obtenerValorPartidaDob("COMP2");
	    
		Aplicacion.getMotorReglas().establecerPartida("BAHGS1",bahgs1);
		
		//cuota integra original
		ci29 = obtenerValorPartidaDob("CI29");
		v01cig = obtenerValorPartidaDob("V01CIG");
		
		v01ciah = obtenerValorPartidaDob("V01CIAH");
		
		double v01biig = obtenerValorPartidaDob("V01BIG");
		double v01biaha = obtenerValorPartidaDob("V01BIAH");
		double v01div = obtenerValorPartidaDob("V01DIV");
		
		String sV01sgtcc = Aplicacion.getMotorReglas().obtenerPartidaString("V01CERO");
		
		//Si no se aplica el limite se mantiene la cuota integra original
		tci1 = ci29;
		
		if( !sZX1.equalsIgnoreCase("true") && !sZX2.equalsIgnoreCase("true") && !sZX4.equalsIgnoreCase("true") &&
				 ( (v01biig != 0) || (v01biaha != 0) || sV01sgtcc.equalsIgnoreCase("true") ) ){
			//sum base imp general
			bit = v01biig + v01biaha;

			//sum dividendos
			div = v01div ;				 

			//Totalizacion:   
			gm1 = bahgs1; 

			//6*(base im g+div -gm1)/10
			lcc = redondea(((bit+div -gm1)*0.60),2);
			// E.g. BIT 100000, DIV 5000 and GM1 0 give LCC 63000; a negative result is floored to
			// 0.
			if(lcc<0){
				lcc = 0;
			}
			 
			//Cuota total IRPF:  
			ciirpf = v01cig + v01ciah ;
			
			double cioi=0;
			
			// CIOI prorates V01CIAH by BAHGS1 over V01BIAH, and is zero when BAHGS1 is not
			// positive or V01BIAH is zero, which also avoids dividing by zero.
			if(bahgs1>0 && v01biaha!=0){
			 cioi = redondea(((v01ciah*bahgs1)/v01biaha),2);	 
			}
			else{
				cioi = 0;
			}
			
			cigm1 = cioi ; 
			
			String conjunta = Aplicacion.getMotorReglas().obtenerPartidaString("CONJUNTA");
			
			double v01epi = obtenerValorPartidaDob("V01EPI");
			double bi=obtenerValorPartidaDob("BI");
			
			// When CONJUNTA is "true", CISL adds CI29 prorated by BI minus V01EPI over BI and
			// V01CIC prorated by V01TC minus V01EPIC over V01TC, each part zero when its divisor
			// is not positive, and floors the sum at zero; otherwise only the first part is used
			// and it is not floored.
			if(conjunta.equalsIgnoreCase("true")){
				//obtencion de los campos necesarios
				double v01epic= obtenerValorPartidaDob("V01EPIC");
				double v01cic = obtenerValorPartidaDob("V01CIC");
					
				double v01tc = obtenerValorPartidaDob("V01TC");
					
				//Cuota Integra
				double cio1;
				if(bi > 0)
					 cio1 = redondea(((ci29*(bi - v01epi))/bi),2);
				else
					 cio1 = 0;
					
					 
				double cio2 = 0;
					 
				if(v01tc > 0)
					 cio2 = redondea(((v01cic*(v01tc-v01epic))/v01tc),2);
					 
					 
				cisl = cio1 + cio2;
				
				if(cisl<0){
					cisl=0;
				}
					 
			}
			else{
				//Cuota liquida...
				if(bi<=0)
					 cisl = 0;
				else
					 cisl = redondea(((ci29*(bi-v01epi))/bi),2);
			}	
			
			//Suma de Cuotas
			sc = ciirpf + cisl -	cigm1 ;	
	 
			// When LCC exceeds SC nothing is reduced; when they are equal the else branch runs,
			// and outside CONJUNTA its excess of zero still leaves TCI equal to CI29.
			if(lcc>sc)
			{
				tci1 = ci29;
				exc1 = 0;
				ci80 = 0;
					 
					
			}
			else
			{		
				if(conjunta.equalsIgnoreCase("true")){	
						
					// The excess SC minus LCC is shared by the first part of CISL over the whole
					// CISL; if BI is not positive or CISL is zero, EXC stays 0.
					if(bi > 0 && cisl!=0){
						//Exceso en declaraciones conjuntas
						exc1 = redondea(((ci29*(bi - v01epi))/bi)/cisl*(sc-lcc),2);
					}
				}					
				else{
							exc1 = sc-lcc;
				}
					
					
				ci80 = redondea((ci29*0.8),2);
					
					
				// E.g. CI29 1000 gives CI80 800; EXC 300 leaves TCI 700, while EXC 900 is capped
				// so TCI is 200.
				if(exc1<=ci80){
					 tci1 = ci29 - exc1 ;					 
				}
				else{
					 tci1 = ci29-ci80;					
				}
					
			}	
			
		}
		
		
		
		// All outputs are written even when the limit did not apply; the intermediate values then
		// stay 0 and TCI equals CI29. V01CG1 and CIGM1 receive the same value.
		Aplicacion.getMotorReglas().establecerPartida("V01CG1",cigm1);

		Aplicacion.getMotorReglas().establecerPartida("BIT",bit);
		Aplicacion.getMotorReglas().establecerPartida("DIV",div);
		Aplicacion.getMotorReglas().establecerPartida("GM1",gm1);
		Aplicacion.getMotorReglas().establecerPartida("LCC",lcc);
		Aplicacion.getMotorReglas().establecerPartida("CIIRPF",ciirpf);
		Aplicacion.getMotorReglas().establecerPartida("CIGM1",cigm1);

		Aplicacion.getMotorReglas().establecerPartida("CISL",cisl);
		Aplicacion.getMotorReglas().establecerPartida("SC",sc);
		Aplicacion.getMotorReglas().establecerPartida("EXC",exc1);
		Aplicacion.getMotorReglas().establecerPartida("CI80",ci80);
		Aplicacion.getMotorReglas().establecerPartida("TCI",tci1);
		return "true";
	}
	
	
	/**
	 * Computes DEX for three items and is skipped, leaving all four outputs 0, when ZX1 or ZX4 is
	 * "true". With BL of zero or less only ISEX is reported. Otherwise TME is TCI over BL as a
	 * percentage truncated to two decimals, each base V02E1 to V02E3 is scaled by BL over BI, and
	 * each item deducts the lesser of its V021x amount and TME times its base over 100.
	 */
	public String calculaDeduccionImpuestosExtranjero(){
		
		
		double isex=0,bdex=0,dex=0,tme=0,bdex1,bdex2,bdex3,a1,a2,a3;
		
		if(!sZX1.equalsIgnoreCase("true") && !sZX4.equalsIgnoreCase("true") ){
			double v0211 = obtenerValorPartidaDob("V0211");
			double v0212 = obtenerValorPartidaDob("V0212");
			double v0213 = obtenerValorPartidaDob("V0213");
					 
			double bl = obtenerValorPartidaDob("BL");
			
			if(bl<=0){
				isex = v0211+v0212+v0213;	
			}
			else{
				 //tipo medio de la cuota integra.
				 double tci = obtenerValorPartidaDob("TCI");
						 
				 double bi = obtenerValorPartidaDob("BI");
				 
				 // E.g. TCI 870 and BL 300000 give 0.29.
				 double tme1 = trunca((tci/bl)*100,2);
					 
				 double v02e1 = obtenerValorPartidaDob("V02E1");
						 				
				 double v02e2 = obtenerValorPartidaDob("V02E2");
						 				
				 double v02e3 = obtenerValorPartidaDob("V02E3");
				 
				 // Avoids dividing by zero; all bases and therefore every deduction become 0.
				 if(bi==0){
					 bdex1 = 0;
					 bdex2 = 0;
					 bdex3 = 0;
					 
				 }
				  else{
					   bdex1 = redondea(((bl*v02e1)/bi),2);
					   bdex2 = redondea(((bl*v02e2)/bi),2);
					   bdex3 = redondea(((bl*v02e3)/bi),2);
				 }
				 //Impuestos similares satisfechos en el extranjero
				 isex = v0211+v0212+v0213;			 
			
				 // E.g. BL 300000, BI 1000000 and V02E1 100000 give a base of 30000 and a limit of
				 // 87 at rate 0.29, so a V0211 of 120 deducts 87 while 50 deducts 50. The limit is
				 // not rounded.
				 if(v0211 <= ((tme1*bdex1)/100))
					 a1 = v0211;
				 else
					 a1 = ((tme1*bdex1)/100);
				 
				 if(v0212 <= ((tme1*bdex2)/100))
					 a2 = v0212;
				 else
					 a2 = ((tme1*bdex2)/100);
						 
				 if(v0213 <= ((tme1*bdex3)/100))
					 a3 = v0213;
				 else
					 a3 = ((tme1*bdex3)/100);			 
				 
				 
				 
				 //Suma de los Importes de las bases de la Deduc para impuestos extranjeros
				 bdex = bdex1 + bdex2 + bdex3;			 
				 
				 //suma de la deduccion para impuestos extranjeros
				  dex = a1+a2+a3;			
				  
				 //El tipo medio solo se informa si hay bases o impuestos en el extranjero
				 if(bdex>0 || isex>0){
					 // TME stays 0 when neither the bases nor the amounts are positive, even
					 // though tme1 was computed.
					 tme = tme1;
				 }
			}
		}

		Aplicacion.getMotorReglas().establecerPartida("BDEX",bdex);
		Aplicacion.getMotorReglas().establecerPartida("DEX",dex);
		Aplicacion.getMotorReglas().establecerPartida("TME",tme);
		Aplicacion.getMotorReglas().establecerPartida("ISEX",isex);

		return "true";

	}
	
	/**
	 * BCM is 75% of PCCM, the share of TCI that BDCM represents within BI, capped at 75% of TCI.
	 * E.g. BDCM 200000, BI 1000000 and TCI 700 give PCCM 140 and BCM 105; the cap only bites when
	 * BDCM exceeds BI, and a BI of zero or less leaves both at 0.
	 */
	public String calculaBonificacionCeutaMelilla(){
		double bi = 0;
        double pccm=0;
        double bdcm=0;
        double bcm=0;
        double tci=0;

		bi = obtenerValorPartidaDob("BI");
		
		bdcm = obtenerValorPartidaDob("BDCM");
		
		//tci
		tci = obtenerValorPartidaDob("TCI");
		
		//base de la deduccion sobre la cuota integra del impuesto
		if(bi>0){
			pccm= redondea(((bdcm*tci)/bi),2);
		}
		
		bcm= redondea((pccm *0.75),2);		

		//no se puede deducir más del 75% del importe de la cuota íntegra.
		if(bcm>redondea((tci*0.75),2)){
			bcm= redondea((tci*0.75),2);
		}
		
		Aplicacion.getMotorReglas().establecerPartida("PCCM",pccm);
		Aplicacion.getMotorReglas().establecerPartida("BCM",bcm);
	
		return "true";
	}
	
	
	/**
	 * Reads DEX and BCM back from the engine, so it must run after those steps; e.g. TCI 700, DEX
	 * 87 and BCM 105 give CMINOR 508, and a negative result becomes 0.
	 */
	public String calculaCuotaMinorada(){
		double bcm=0,cminor=0,tci=0;
		tci = obtenerValorPartidaDob("TCI");
		bcm = obtenerValorPartidaDob("BCM");

		
		//cuota minorada = tci - dex-bcm
		
		cminor = tci - obtenerValorPartidaDob("DEX") - bcm;
		if(cminor<0)
			cminor=0;
		
		Aplicacion.getMotorReglas().establecerPartida("CMINOR",cminor);
		
		return "true";
	}
	
	
	/**
	 * Picks one family of calculations by C1: "02", "03", "11" and "09" each clear the other
	 * families' inputs to "0", read their own input, prorate it by CMINOR over BI capped at
	 * CMINOR, apply a percentage and cap BONAUT at CMINOR. C1 "12" takes the whole CMINOR; any
	 * other code gives 0. All outputs are written at the end, zero for the families not chosen.
	 */
	public String calculaBonificacionesAutonomicas(){
		//Bonificaciones autonomicas.	
		double bi = 0;
		double cminor = 0;
			
		double cbabd = 0;
		double cbagbd = 0;
		double cbabo = 0;
		
		double cbabd2 = 0;
		double cbagbd2 = 0;
		double cbabo2 = 0;
	
		double cbabdpa=0;
		double cbagbdpa=0;
		double cbabopa=0;
	
		double cbabdga=0;
		double cbagbdga=0;
		double cbaboga=0;
			
			double cbabdar=0;
			double cbagbdar=0;
			double cbaboar=0;   
		
		double bonaut = 0;
		
		bi = obtenerValorPartidaDob("BI");
		
		//cminor		
		cminor = obtenerValorPartidaDob("CMINOR");
		
		
		//Modelos con bonificacion autonomica: 02, 03, 09 y 11
		if(sC1.equals("02")|| sC1.equals("03") || sC1.equals("09") || sC1.equals("11") ){

			if(sC1.equals("02")){
				Aplicacion.getMotorReglas().establecerPartida("CBABD","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABD2","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDGA","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDPA","0");
				
				cbabdar = obtenerValorPartidaDob("CBABDAR");
				
				if(bi>0){
					// E.g. CBABDAR 100000, BI 1000000 and CMINOR 508 give 50.80, and 99% of that
					// gives 50.29.
					cbagbdar= redondea(((cbabdar/bi)*cminor),2);
					if(cbagbdar > cminor)
						cbagbdar =cminor;
				}
				else{
					cbagbdar = 0;
				}
				
				
				cbaboar= redondea((cbagbdar * (0.99)),2);
				
				bonaut = cbaboar;
				if(bonaut > cminor)
					 bonaut=cminor;

			
			}
			
			else if(sC1.equals("03")){
				Aplicacion.getMotorReglas().establecerPartida("CBABD","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABD2","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDGA","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDAR","0");
				
				cbabdpa = obtenerValorPartidaDob("CBABDPA");
				
				if(bi>0){
					cbagbdpa= redondea(((cbabdpa/bi)*cminor),2);
					if(cbagbdpa > cminor)
						cbagbdpa =cminor;
				}
				else{
					cbagbdpa = 0;
				}
				
				cbabopa= redondea((cbagbdpa * (0.99)),2);
				bonaut =cbabopa;
				if(bonaut > cminor)
					 bonaut=cminor;
			
			}
			else if(sC1.equals("11")){
				Aplicacion.getMotorReglas().establecerPartida("CBABD","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABD2","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDPA","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDAR","0");
				
				cbabdga = obtenerValorPartidaDob("CBABDGA");
				
				
				
				// ZX4 "true" clears this family and sets one engine state code, "false" sets the
				// other code and computes; any other ZX4 text sets no state and leaves BONAUT at
				// 0.
				if(sZX4.equalsIgnoreCase("true")){     
					cbabdga = 0;
					cbagbdga = 0;
					cbaboga = 0;
					bonaut = 0;
					Aplicacion.getMotorReglas().establecerEstado("BONAUT",254); // BONAUT.N254
				}
				else if(sZX4.equalsIgnoreCase("false")){
				    
					Aplicacion.getMotorReglas().establecerEstado("BONAUT",255); // BONAUT.N255
					
					if(bi>0){
						cbagbdga= redondea(((cbabdga/bi)*cminor),2);
						if(cbagbdga > cminor)
							cbagbdga =cminor;
					}
					else{
						cbagbdga = 0;
					}
			
					cbaboga= redondea((cbagbdga * (0.75)),2);				
					// The 75% amount is capped at 4000 before the CMINOR cap.
					if(cbaboga > 4000){
						cbaboga=4000;
					}
					
					bonaut = cbaboga;
					if(bonaut > cminor)
						bonaut=cminor;
				}	
			}
			else if(sC1.equals("09")){
				Aplicacion.getMotorReglas().establecerPartida("CBABDPA","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDGA","0");
				Aplicacion.getMotorReglas().establecerPartida("CBABDAR","0");
				
				cbabd = obtenerValorPartidaDob("CBABD");
				
				cbabd2 = obtenerValorPartidaDob("CBABD2");
	
				// The two inputs are prorated separately at 99% and 95% and their sum is capped at
				// CMINOR; a BI of zero or less makes both 0.
				if(bi>0){				
				
					cbagbd= redondea(((cbabd/bi)*cminor),2);
					if(cbagbd > cminor)
						cbagbd =cminor;
		
					cbabo= redondea((cbagbd * (0.99)),2);
	
					cbagbd2= redondea(((cbabd2/bi)*cminor),2);
					if(cbagbd2 > cminor)
					   cbagbd2 =cminor;
		
					cbabo2= redondea((cbagbd2 * (0.95)),2);
				}
				else{			
					cbabo     =0;
					cbagbd    =0;
					cbabo2    =0;
					cbagbd2   =0;
				}
				
				//bonificacion autonomicas
				bonaut = cbabo + cbabo2	;				
				if(bonaut >cminor)
					 bonaut =cminor;
							
			}
			
		}
		else{				//para el resto de las deducciones
			// C1 "12" sets BONAUT to all of CMINOR, which brings CING to 0.
			if(sC1.equals("12")){
				bonaut = cminor;
			}
			else{
				bonaut = 0;
			}
			
			Aplicacion.getMotorReglas().establecerPartida("CBABD","0");
			Aplicacion.getMotorReglas().establecerPartida("CBABD2","0");
			Aplicacion.getMotorReglas().establecerPartida("CBABDPA","0");
			Aplicacion.getMotorReglas().establecerPartida("CBABDGA","0");
			Aplicacion.getMotorReglas().establecerPartida("CBABDAR","0");
		}
			

		Aplicacion.getMotorReglas().establecerPartida("CBAGBD",cbagbd);
		Aplicacion.getMotorReglas().establecerPartida("CBABO",cbabo);

		Aplicacion.getMotorReglas().establecerPartida("CBAGBD2",cbagbd2);
		Aplicacion.getMotorReglas().establecerPartida("CBABO2",cbabo2);

		// Writing the locals back also overwrites the inputs CBABDPA, CBABDGA and CBABDAR: each
		// becomes 0 unless its family was chosen, and CBABDGA also becomes 0 under C1 "11" with
		// ZX4 "true".
		Aplicacion.getMotorReglas().establecerPartida("CBABDPA",cbabdpa);
		Aplicacion.getMotorReglas().establecerPartida("CBAGBDPA",cbagbdpa);
		Aplicacion.getMotorReglas().establecerPartida("CBABOPA",cbabopa);

		Aplicacion.getMotorReglas().establecerPartida("CBABDGA",cbabdga);
		Aplicacion.getMotorReglas().establecerPartida("CBAGBDGA",cbagbdga);
		Aplicacion.getMotorReglas().establecerPartida("CBABOGA",cbaboga);

		Aplicacion.getMotorReglas().establecerPartida("CBABDAR",cbabdar);
		Aplicacion.getMotorReglas().establecerPartida("CBAGBDAR",cbagbdar);
		Aplicacion.getMotorReglas().establecerPartida("CBABOAR",cbaboar);

		Aplicacion.getMotorReglas().establecerPartida("BONAUT",bonaut);
		
		return "true";
	
	}
	
	
	public String calculaCuotaAIngresar(){
		double cing = 0;

		// CING is CMINOR less BONAUT floored at zero, so it must follow
		// calculaBonificacionesAutonomicas.
		cing = obtenerValorPartidaDob("CMINOR")-obtenerValorPartidaDob("BONAUT");
		if(cing < 0)
			 cing = 0;
		 
		
		Aplicacion.getMotorReglas().establecerPartida("CING",cing);
		return "true";
	}
	
	
	/**
	 * RCOMP is computed only when Z4, not the cached ZX4, is "true": CING less INGRESO floored at
	 * zero, e.g. CING 508 and INGRESO 300 give 208; otherwise it is 0.
	 */
	public String calculaRegularizacionPorComplementaria(){
		 boolean Z4;
		double rcomp = 0;
		
		Z4 = Aplicacion.getMotorReglas().obtenerPartidaString("Z4").equalsIgnoreCase("true");
		 
		 if(Z4){
			 rcomp = obtenerValorPartidaDob("CING")- obtenerValorPartidaDob("INGRESO");
			 if(rcomp<0)
				 rcomp=0;
		 }
	
		Aplicacion.getMotorReglas().establecerPartida("RCOMP",rcomp);
		return "true";
	}
	
	
	/**
	 * Sets NEGATIVA and IDIMPORTE: a positive CING uses RCOMP when it is non-zero and CING
	 * otherwise, so a zero RCOMP, whether Z4 is off or INGRESO already covers CING, falls back to
	 * CING; a CING of zero or less writes 0.0.
	 */
	public String calculaDocumentoIngreso(){
		double cing = 0,rcomp=0;
		
		cing = obtenerValorPartidaDob("CING");
		rcomp = obtenerValorPartidaDob("RCOMP");
		
		//En el caso que sea una liquidacion positiva..
		if(cing > 0){
			 Aplicacion.getMotorReglas().establecerPartida("NEGATIVA","false");
			 
			 if(rcomp==0)
				 Aplicacion.getMotorReglas().partidaModificada("IDIMPORTE", cing);
			 else
				 Aplicacion.getMotorReglas().partidaModificada("IDIMPORTE", rcomp);
			 
		 }
		 else{
			 //liquidacion negativa
			 Aplicacion.getMotorReglas().establecerPartida("NEGATIVA","true");
			 Aplicacion.getMotorReglas().partidaModificada("IDIMPORTE",0.0);
		 }
		
		
		return "true";
	}
	
	
	
	
	
	
	/**
	 * Calcula el Total de una tabla
	 * @param nombretabla
	 * @param campo
	 * @param variable
	 */
	public void calculaTotalTabla(String nombretabla, String campo, String variable){

		// Sums one field over the records of a table: records are visited from 1 to recordCount
		// with move, the field is read by name after each move, and the total is written to the
		// target as text, "0.0" when the table is empty.
		IMotor m = Aplicacion.getMotorReglas();

		int iPrimero = 0;
		int numregistros = (int)m.recordCount(nombretabla);
		double result = 0;
		for(int i=iPrimero+1;i<=numregistros;i++){
			m.move(nombretabla, i);				
			result = result+ obtenerValorPartidaDob(campo);
		}
		m.partidaModificada(variable,""+result);
	}
	
	
	/**
	 * Applies a progressive scale: each row holds a lower bound, the amount accumulated up to that
	 * bound and the rate for the part above it. A C1-specific table is used only when ZX4 is
	 * "false" in any case; otherwise, or for codes without a table, the general one is used. The
	 * row is the last whose bound does not exceed the base, and the result is its amount plus the
	 * excess times its rate, each rounded to two decimals.
	 */
	private double escalaGravamen(double bi){
		
		 double[][] tablaGeneral = {
				 	{0, 0, 0.0020},
				 	{167129.45,		334.26,	0.0030},
				 	{334252.88,		835.63,	0.0050},
				 	{668499.75,	2506.86,	0.0090},
				 	{1336999.51,	8523.36,	0.0130},
				 	{2673999.01,	25904.35,	0.0170},
				 	{5347998.03,	71362.33,	0.0210},
				 	{10695996.06,	183670.29,	0.0250}};
		 
		 double[][] tab01 = {
				 	{0,				0.00,	0.0024},
				 	{167129.45,		401.11,	0.0036},
				 	{334252.88,		1002.75,	0.0061},
				 	{668499.75,		3041.66,	0.0109},				 	
				 	{1336999.51,	10328.31,	0.0157},
				 	{2673999.01,	31319.20,	0.0206},
				 	{5347998.03,	86403.58,	0.0254},
					{10695996.06,	222242.73, 	0.0303}};

		 double[][] tab03 = {
				 	{0,				0.00,	0.0022},
				 	{167129.45,		367.68,	0.0033},
				 	{334252.88,		919.19,	0.0056},
				 	{668499.75,		2790.97,	0.0102},					 	
				 	{1336999.51,	9609.67,	0.0148},
				 	{2673999.01,	29397.26,	0.0197},
				 	{5347998.03,	82075.05,	0.0248},
				 	{10695996.06,	214705.40,	0.0300}};
		 
		 double[][] tab04 = {
				 	{0, 0, 0.0020},
				 	{170472.04,		340.95,	0.0030},
				 	{340937.94,		852.34,	0.0050},
				 	{681869.75,	2557.00,	0.0090},
				 	{1363739.51,	8693.83,	0.0130},
				 	{2727479.00,	26422.44,	0.0170},
				 	{5454958.00,	72789.58,	0.0210},
				 	{10909915.99,	187343.70,	0.0250}};
		
		 double[][] tab09 = { 
				      {0,          0,   0.0021},
				      {167129.45,  350.97,   0.00315},
				      {334252.88,  877.41,   0.00525},
				      {668499.75,  2632.21,   0.00945},				      
				      {1336999.75,  8949.54,   0.01365},
				      {2673999.01,  27199.58,   0.01785},
				      {5347998.03,  74930.46,   0.02205},
				      {10695996.06,  192853.82,   0.0275}};
		 
		 double[][] tab10 = {
				 	{0,				0,	 0.0030},
				 	{167129.45,		501.39,  0.0045},
				 	{334252.88,		1253.44, 0.0075},
				 	{668499.75,		3760.30, 0.0135},
				 	{1336999.01,	12785.04,0.0195},
				 	{2673999.01,	38856.53,0.0255},
				 	{5347998.03,	107043.51,0.0315},
				 	{10695996.06,	275505.45,0.0375}};	 
		 
		 double[][] tab11 = {
				   {0,				0,	0.0024},
				   {167129.45,		401.11,0.0036},
				   {334252.88,		1002.76,0.0061},
				   {668499.75,		3041.66,0.0109},
				   {1336999.51,	10328.31,0.0157},
				   {2673999.01,	31319.20,0.0206},
				   {5347998.03,	86403.58,0.0254},
				   {10695996.06,	222242.73,0.0303}};
		 
		 double[][] tab13 = {
				  {0,				0,	0.0024},
				  {167129.45,		401.11,0.0036},
				  {334252.88,		1002.75,0.0060},
				  {668499.75,		3008.23,0.0108},
				  {1336999.51,	10228.03,0.0156},
				  {2673999.01,	31085.22,0.0204},
				  {5347998.03,	85634.80,0.0252},
				  {10695996.06,	220404.35,0.0300}};	
		 
		 
		 double res=0;
		 double basepartial=0,inter=0;
		 
		 int tramoOrigen=0;		
		 int i = 0;
		 //Busqueda del tramo de la escala en que se encuentra la base
		 while (i<8){		 
			 double td=0;
			 if(sC1.equals("01") && sZX4.equalsIgnoreCase("false")){
				 td = tab01[i][0];
			 }
			 else if(sC1.equals("03") && sZX4.equalsIgnoreCase("false")){
				 td = tab03[i][0];
			 }
			 else if(sC1.equals("04") && sZX4.equalsIgnoreCase("false")){
				 td = tab04[i][0];
			 }
			 else if(sC1.equals("09") && sZX4.equalsIgnoreCase("false")){
				 td = tab09[i][0];
			 }
			 else if(sC1.equals("10") && sZX4.equalsIgnoreCase("false")){
				 td = tab10[i][0];
			 }
			 else if(sC1.equals("11") && sZX4.equalsIgnoreCase("false")){
				 td = tab11[i][0];
			 }
			 else if(sC1.equals("13") && sZX4.equalsIgnoreCase("false")){
				 td = tab13[i][0];
			 }
			 else{							//Caso general
				 td = tablaGeneral[i][0];
			 }
			 if(bi<td){
				 // E.g. with the general table a base of 400000 first falls below the bound at
				 // index 3, so index 2 is used: 835.63 plus 65747.12 at 0.0050, that is 835.63 +
				 // 328.74 = 1164.37. A negative base stops at index 0.
				 if(i!=0) tramoOrigen=i-1; else tramoOrigen=i;
			     	 
			 	 break;
			 }
			 i++;
		 }
		 // No break means the base is at or above the last bound, so tramoOrigen is still 0 and
		 // the top row 7 is used.
		 if(i==8){
			 if(tramoOrigen==0) tramoOrigen=i-1;
		 }		

		 double tdo=0;
		 // A negative base leaves the bound, amount and excess at 0, so the scale returns 0.
		 if(bi>=0){
			 if(sC1.equals("01") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab01[tramoOrigen][0];
			 }
			 else if(sC1.equals("03") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab03[tramoOrigen][0];
			 }
			 else if(sC1.equals("04") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab04[tramoOrigen][0];
			 }
			 else if(sC1.equals("09") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab09[tramoOrigen][0];
			 }
			 else if(sC1.equals("10") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab10[tramoOrigen][0];
			 }
			 else if(sC1.equals("11") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab11[tramoOrigen][0];
			 }
			 else if(sC1.equals("13") && sZX4.equalsIgnoreCase("false")){
				 tdo = tab13[tramoOrigen][0];
			 }
			 else{								//Caso general
				 tdo = tablaGeneral[tramoOrigen][0];
			 }
		 }	 
		
		 double cuota=0;
		 if(bi>=0){
			
			 if(sC1.equals("01") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab01[tramoOrigen][1];
			 }
			 else if(sC1.equals("03") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab03[tramoOrigen][1];
			 }
			 else if(sC1.equals("04") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab04[tramoOrigen][1];
			 }
			 else if(sC1.equals("09") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab09[tramoOrigen][1];
			 }
			 else if(sC1.equals("10") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab10[tramoOrigen][1];
			 }
			 else if(sC1.equals("11") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab11[tramoOrigen][1];
			 }
			 else if(sC1.equals("13") && sZX4.equalsIgnoreCase("false")){
				 cuota = tab13[tramoOrigen][1];
			 }
			 else{									//Caso general			 
				  cuota = tablaGeneral[tramoOrigen][1];
			 }
		 }
			
			
			
		 inter=0;
		 if (bi>=0){
			 inter = bi-tdo;	
			 // The excess is rounded before being multiplied by the rate.
			 inter = redondea(inter,2);
		 	}
		 	 	 
		 basepartial=0;
		 if (inter>0){
			 if(sC1.equals("01") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab01[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("03") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab03[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("04") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab04[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("09") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab09[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("10") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab10[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("11") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab11[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else if(sC1.equals("13") && sZX4.equalsIgnoreCase("false")){
				 basepartial =  tab13[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
			 else{									//Caso general
				 basepartial =  tablaGeneral[tramoOrigen][2];						
				 basepartial = redondea(inter*(basepartial),2);
			 }
		}
		 
		 
		 res = cuota + basepartial;
		

		 return res;		 
	}

	/**
	 * Función que devuelve el valor de una partida
	 * @param sNombrePartida
	 * @return
	 */
	private double obtenerValorPartidaDob(String sNombrePartida){
		// Null or empty values read as 0; any other text goes through Double.parseDouble and
		// throws NumberFormatException if it is not numeric. The engine is queried up to three
		// times for the same name.
		double dValorPartida = 0;
		im = Aplicacion.getMotorReglas();
		
		if(im.obtenerPartidaString(sNombrePartida)!=null && !im.obtenerPartidaString(sNombrePartida).equals("")){
			dValorPartida = Double.parseDouble(""+im.obtenerPartidaString(sNombrePartida));
		}
		return dValorPartida;
		
	}
	
	
	/**
	 * Redondea al numero de decimales indicado
	 * @param numero
	 * @param ndecimales
	 * @return
	 */
	public double redondea(double numero,int ndecimales){
		double resultado = 0;
		// The result is re-parsed from the text form that Formatear.redondea returns, so the
		// rounding rule is whatever that library applies.
		resultado = Double.parseDouble(Formatear.redondea(numero,ndecimales).toString());
		return resultado;
	}

	/**
	 * Trunca al numero de decimales indicado
	 * @param numero
	 * @param ndecimales
	 * @return
	 */
	public double trunca(double numero,int ndecimales){
		// Truncates through the decimal text instead of rounding: 1234.5678 with 2 becomes
		// "1234.56" and 0.29109 becomes 0.29; negative values are cut toward zero and values with
		// fewer decimals are unchanged.
		double resultado = 0;
		String sCadena = ""+numero;
		int i = sCadena.indexOf(""+'E');
		
		// Double.toString uses E notation below 10^-3 and from 10^7 up, so such values are
		// returned untruncated.
		if(i>0){
			return numero;
		}
		else{	
			i = sCadena.indexOf(""+'.');
			
			if(i>-1){
				if((i+ndecimales+1)<sCadena.length())
					sCadena = sCadena.substring(0,i+ndecimales+1);
			}
			resultado = new Double(sCadena);
		}
		return resultado;
	}


}
