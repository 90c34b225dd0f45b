<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<!-- Help set of the program: Aplicacion.getmHs reads it from the class path; its window is the
     presentation "main window" that Aplicacion.dameNombreAyuda names. -->
<helpset version="2.0">
	<title>Ayuda del modelo 714 (2014)</title>
	<maps>
		<homeID>manejo</homeID>
		<mapref location="mapa.jhm"/>
	</maps>
	<view>
		<name>TOC</name>
		<label>Contenido</label>
		<type>javax.help.TOCView</type>
		<data>indice.xml</data>
	</view>
	<presentation default="true">
		<name>main window</name>
		<size width="760" height="560"/>
		<location x="120" y="80"/>
		<title>Ayuda del modelo 714 (2014)</title>
		<toolbar>
			<helpaction>javax.help.BackAction</helpaction>
			<helpaction>javax.help.ForwardAction</helpaction>
			<helpaction>javax.help.HomeAction</helpaction>
			<helpaction>javax.help.PrintAction</helpaction>
		</toolbar>
	</presentation>
</helpset>
