-- Reference data of the program (model 714, year 2014): the lookup tables that the dialogs,
-- the rules functions, the BOE export and the fiscal-data (DF) import read. AccesoDatLocal runs
-- this script once per run into an in-memory H2 database; nothing writes these tables.
--
-- Key lists: the descriptions begin with the key ("P - Pleno dominio"), because the combos show
-- only the description, the key lists are sorted by description (CLAVSITE, TIPOINM<idioma>) and
-- the DF import takes the first character of the chosen use as its key.

-- Situation of a property (the "Situacion (clave)" combos of A1, A2, B, C2, D and M).
CREATE TABLE CLAVSITE (CLAVE VARCHAR(1) PRIMARY KEY, SITUACION VARCHAR(120) NOT NULL);
INSERT INTO CLAVSITE VALUES
('1', '1 - Inmueble con referencia catastral situado en España, excepto País Vasco y Navarra'),
('2', '2 - Inmueble situado en el País Vasco o en Navarra'),
('3', '3 - Inmueble situado en España sin referencia catastral'),
('4', '4 - Inmueble situado en el extranjero');

-- Ownership keys of the habitual dwelling (A1).
CREATE TABLE VIVHABE (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(120) NOT NULL);
INSERT INTO VIVHABE VALUES
(1, 'P', 'P - Pleno dominio'),
(2, 'U', 'U - Usufructo y demás derechos reales de uso y disfrute');

-- Ownership keys of the other urban (A2) and the rural (B) properties.
CREATE TABLE PROPIEDE (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(120) NOT NULL);
INSERT INTO PROPIEDE VALUES
(1, 'P', 'P - Pleno dominio'),
(2, 'N', 'N - Nuda propiedad'),
(3, 'M', 'M - Multipropiedad, propiedad a tiempo parcial o fórmulas similares');

-- Type of urban property (A2 and the DF property dialog), one table per language letter.
CREATE TABLE TIPOINME (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO TIPOINME VALUES
(1, 'V', 'V - Viviendas'),
(2, 'L', 'L - Locales'),
(3, 'O', 'O - Otros inmuebles urbanos');
CREATE TABLE TIPOINMC (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO TIPOINMC VALUES
(1, 'V', 'V - Habitatges'),
(2, 'L', 'L - Locals'),
(3, 'O', 'O - Altres immobles urbans');
CREATE TABLE TIPOINMG (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO TIPOINMG VALUES
(1, 'V', 'V - Vivendas'),
(2, 'L', 'L - Locais'),
(3, 'O', 'O - Outros inmobles urbanos');
CREATE TABLE TIPOINMV (CODIGO INTEGER PRIMARY KEY, CLAVE VARCHAR(1) NOT NULL, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO TIPOINMV VALUES
(1, 'V', 'V - Vivendes'),
(2, 'L', 'L - Locals'),
(3, 'O', 'O - Altres immobles urbans');

-- Kind of property (C2 and D).
CREATE TABLE INMUEBLE (CLAVE VARCHAR(1) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO INMUEBLE VALUES
('U', 'U - Inmueble urbano'),
('R', 'R - Inmueble rústico');

-- Real rights of use and enjoyment (M).
CREATE TABLE DERECHOE (CLAVE VARCHAR(1) PRIMARY KEY, DESCRIPC VARCHAR(120) NOT NULL);
INSERT INTO DERECHOE VALUES
('U', 'U - Usufructo'),
('D', 'D - Derechos de aprovechamiento por turno de bienes inmuebles'),
('O', 'O - Otros derechos reales de uso y disfrute');

-- Temporary and life annuities (J).
CREATE TABLE RENTASE (CLAVE VARCHAR(1) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO RENTASE VALUES
('T', 'T - Renta temporal'),
('V', 'V - Renta vitalicia');

-- Months of the signature date; the description is what MMDECLAR keeps.
CREATE TABLE MESESE (CLAVE VARCHAR(2) PRIMARY KEY, DESCRIPC VARCHAR(20) NOT NULL);
INSERT INTO MESESE VALUES
('01', 'ENERO'), ('02', 'FEBRERO'), ('03', 'MARZO'), ('04', 'ABRIL'), ('05', 'MAYO'), ('06', 'JUNIO'),
('07', 'JULIO'), ('08', 'AGOSTO'), ('09', 'SEPTIEMBRE'), ('10', 'OCTUBRE'), ('11', 'NOVIEMBRE'),
('12', 'DICIEMBRE');

-- Autonomous communities and cities with the codes of the return (box C1; 02 Aragón,
-- 03 Asturias, 09 Cataluña, 11 Galicia and 17 Comunitat Valenciana select the regional
-- allowances, 18 and 19 the Ceuta and Melilla allowance). COMAUTO<idioma> exists for every
-- language letter.
CREATE TABLE COMAUTOE (CLAVE VARCHAR(2) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO COMAUTOE VALUES
('01', '01 - Andalucía'),
('02', '02 - Aragón'),
('03', '03 - Principado de Asturias'),
('04', '04 - Illes Balears'),
('05', '05 - Canarias'),
('06', '06 - Cantabria'),
('07', '07 - Castilla-La Mancha'),
('08', '08 - Castilla y León'),
('09', '09 - Cataluña'),
('10', '10 - Extremadura'),
('11', '11 - Galicia'),
('12', '12 - Comunidad de Madrid'),
('13', '13 - Región de Murcia'),
('14', '14 - Comunidad Foral de Navarra'),
('15', '15 - País Vasco'),
('16', '16 - La Rioja'),
('17', '17 - Comunitat Valenciana'),
('18', '18 - Ciudad de Ceuta'),
('19', '19 - Ciudad de Melilla');
CREATE TABLE COMAUTOC (CLAVE VARCHAR(2) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO COMAUTOC VALUES
('01', '01 - Andalusia'),
('02', '02 - Aragó'),
('03', '03 - Principat d''Astúries'),
('04', '04 - Illes Balears'),
('05', '05 - Canàries'),
('06', '06 - Cantàbria'),
('07', '07 - Castella - la Manxa'),
('08', '08 - Castella i Lleó'),
('09', '09 - Catalunya'),
('10', '10 - Extremadura'),
('11', '11 - Galícia'),
('12', '12 - Comunitat de Madrid'),
('13', '13 - Regió de Múrcia'),
('14', '14 - Comunitat Foral de Navarra'),
('15', '15 - País Basc'),
('16', '16 - La Rioja'),
('17', '17 - Comunitat Valenciana'),
('18', '18 - Ciutat de Ceuta'),
('19', '19 - Ciutat de Melilla');
CREATE TABLE COMAUTOG (CLAVE VARCHAR(2) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO COMAUTOG VALUES
('01', '01 - Andalucía'),
('02', '02 - Aragón'),
('03', '03 - Principado de Asturias'),
('04', '04 - Illes Balears'),
('05', '05 - Canarias'),
('06', '06 - Cantabria'),
('07', '07 - Castela-A Mancha'),
('08', '08 - Castela e León'),
('09', '09 - Cataluña'),
('10', '10 - Estremadura'),
('11', '11 - Galicia'),
('12', '12 - Comunidade de Madrid'),
('13', '13 - Rexión de Murcia'),
('14', '14 - Comunidade Foral de Navarra'),
('15', '15 - País Vasco'),
('16', '16 - A Rioxa'),
('17', '17 - Comunidade Valenciana'),
('18', '18 - Cidade de Ceuta'),
('19', '19 - Cidade de Melilla');
CREATE TABLE COMAUTOV (CLAVE VARCHAR(2) PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO COMAUTOV VALUES
('01', '01 - Andalusia'),
('02', '02 - Aragó'),
('03', '03 - Principat d''Astúries'),
('04', '04 - Illes Balears'),
('05', '05 - Canàries'),
('06', '06 - Cantàbria'),
('07', '07 - Castella-la Manxa'),
('08', '08 - Castella i Lleó'),
('09', '09 - Catalunya'),
('10', '10 - Extremadura'),
('11', '11 - Galícia'),
('12', '12 - Comunitat de Madrid'),
('13', '13 - Regió de Múrcia'),
('14', '14 - Comunitat Foral de Navarra'),
('15', '15 - País Basc'),
('16', '16 - La Rioja'),
('17', '17 - Comunitat Valenciana'),
('18', '18 - Ciutat de Ceuta'),
('19', '19 - Ciutat de Melilla');

-- Provinces with their official codes, looked up by name for the BOE record (DESCRIPC, any
-- case). The first name of each code is the one the DF import normalises to; the others are the
-- other usual spellings.
CREATE TABLE PROVINCIAS (CLAVE VARCHAR(2) NOT NULL, DESCRIPC VARCHAR(40) NOT NULL);
INSERT INTO PROVINCIAS VALUES
('01', 'ARABA/ÁLAVA'), ('01', 'ÁLAVA'), ('01', 'ARABA'),
('02', 'ALBACETE'),
('03', 'ALICANTE/ALACANT'), ('03', 'ALICANTE'), ('03', 'ALACANT'),
('04', 'ALMERÍA'),
('05', 'ÁVILA'),
('06', 'BADAJOZ'),
('07', 'ILLES BALEARS'), ('07', 'BALEARES'), ('07', 'BALEARS, ILLES'),
('08', 'BARCELONA'),
('09', 'BURGOS'),
('10', 'CÁCERES'),
('11', 'CÁDIZ'),
('12', 'CASTELLÓN/CASTELLÓ'), ('12', 'CASTELLÓN'), ('12', 'CASTELLÓ'),
('13', 'CIUDAD REAL'),
('14', 'CÓRDOBA'),
('15', 'CORUÑA, A'), ('15', 'A CORUÑA'), ('15', 'LA CORUÑA'),
('16', 'CUENCA'),
('17', 'GIRONA'), ('17', 'GERONA'),
('18', 'GRANADA'),
('19', 'GUADALAJARA'),
('20', 'GIPUZKOA'), ('20', 'GUIPÚZCOA'),
('21', 'HUELVA'),
('22', 'HUESCA'),
('23', 'JAÉN'),
('24', 'LEÓN'),
('25', 'LLEIDA'), ('25', 'LÉRIDA'),
('26', 'RIOJA, LA'), ('26', 'LA RIOJA'),
('27', 'LUGO'),
('28', 'MADRID'),
('29', 'MÁLAGA'),
('30', 'MURCIA'),
('31', 'NAVARRA'),
('32', 'OURENSE'), ('32', 'ORENSE'),
('33', 'ASTURIAS'),
('34', 'PALENCIA'),
('35', 'PALMAS, LAS'), ('35', 'LAS PALMAS'),
('36', 'PONTEVEDRA'),
('37', 'SALAMANCA'),
('38', 'S. C. TENERIFE'), ('38', 'SANTA CRUZ DE TENERIFE'),
('39', 'CANTABRIA'),
('40', 'SEGOVIA'),
('41', 'SEVILLA'),
('42', 'SORIA'),
('43', 'TARRAGONA'),
('44', 'TERUEL'),
('45', 'TOLEDO'),
('46', 'VALENCIA/VALÈNCIA'), ('46', 'VALENCIA'), ('46', 'VALÈNCIA'),
('47', 'VALLADOLID'),
('48', 'BIZKAIA'), ('48', 'VIZCAYA'),
('49', 'ZAMORA'),
('50', 'ZARAGOZA'),
('51', 'CEUTA'),
('52', 'MELILLA');

-- Municipalities with their INE code (province and municipality, five digits), looked up by
-- name for the BOE record: the provincial capitals and the larger towns, with the usual other
-- spellings of their names.
CREATE TABLE MUNICIPIOS (NOMBRE VARCHAR(60) NOT NULL, CODINE VARCHAR(5) NOT NULL);
INSERT INTO MUNICIPIOS VALUES
('Vitoria-Gasteiz', '01059'), ('Vitoria', '01059'), ('Gasteiz', '01059'),
('Albacete', '02003'), ('Hellín', '02037'),
('Alicante/Alacant', '03014'), ('Alicante', '03014'), ('Alacant', '03014'),
('Elche/Elx', '03065'), ('Elche', '03065'), ('Elx', '03065'), ('Alcoy/Alcoi', '03009'), ('Alcoy', '03009'),
('Alcoi', '03009'), ('Benidorm', '03031'), ('Orihuela', '03099'), ('Torrevieja', '03133'),
('Almería', '04013'), ('Roquetas de Mar', '04079'), ('El Ejido', '04902'), ('Ejido, El', '04902'),
('Ávila', '05019'),
('Badajoz', '06015'), ('Mérida', '06083'),
('Palma', '07040'), ('Palma de Mallorca', '07040'), ('Calvià', '07011'), ('Eivissa', '07026'), ('Ibiza', '07026'),
('Barcelona', '08019'), ('Badalona', '08015'), ('Castelldefels', '08056'), ('Cornellà de Llobregat', '08073'),
('Granollers', '08096'), ('L''Hospitalet de Llobregat', '08101'), ('Hospitalet de Llobregat, L''', '08101'),
('Manresa', '08113'), ('Mataró', '08121'), ('Rubí', '08184'), ('Sabadell', '08187'),
('Sant Boi de Llobregat', '08200'), ('Sant Cugat del Vallès', '08205'), ('Santa Coloma de Gramenet', '08245'),
('Terrassa', '08279'), ('Viladecans', '08301'), ('Vilanova i la Geltrú', '08307'),
('Burgos', '09059'), ('Aranda de Duero', '09018'), ('Miranda de Ebro', '09219'),
('Cáceres', '10037'), ('Plasencia', '10148'),
('Cádiz', '11012'), ('Algeciras', '11004'), ('Chiclana de la Frontera', '11015'), ('Jerez de la Frontera', '11020'),
('El Puerto de Santa María', '11027'), ('Puerto de Santa María, El', '11027'), ('San Fernando', '11031'),
('Castelló de la Plana', '12040'), ('Castellón de la Plana', '12040'), ('Castellón de la Plana/Castelló de la Plana', '12040'),
('Vila-real', '12135'),
('Ciudad Real', '13034'), ('Puertollano', '13071'),
('Córdoba', '14021'),
('A Coruña', '15030'), ('Coruña, A', '15030'), ('La Coruña', '15030'), ('Ferrol', '15036'),
('Santiago de Compostela', '15078'),
('Cuenca', '16078'),
('Girona', '17079'), ('Gerona', '17079'),
('Granada', '18087'), ('Motril', '18140'),
('Guadalajara', '19130'),
('Donostia/San Sebastián', '20069'), ('San Sebastián', '20069'), ('Donostia', '20069'), ('Irun', '20045'),
('Huelva', '21041'),
('Huesca', '22125'),
('Jaén', '23050'), ('Linares', '23055'),
('León', '24089'), ('Ponferrada', '24115'),
('Lleida', '25120'), ('Lérida', '25120'),
('Logroño', '26089'),
('Lugo', '27028'),
('Madrid', '28079'), ('Alcalá de Henares', '28005'), ('Alcobendas', '28006'), ('Alcorcón', '28007'),
('Aranjuez', '28013'), ('Arganda del Rey', '28014'), ('Boadilla del Monte', '28022'), ('Collado Villalba', '28047'),
('Coslada', '28049'), ('Fuenlabrada', '28058'), ('Getafe', '28065'), ('Leganés', '28074'), ('Majadahonda', '28080'),
('Móstoles', '28092'), ('Parla', '28106'), ('Pozuelo de Alarcón', '28115'), ('Rivas-Vaciamadrid', '28123'),
('Las Rozas de Madrid', '28127'), ('Rozas de Madrid, Las', '28127'), ('San Sebastián de los Reyes', '28134'),
('Torrejón de Ardoz', '28148'), ('Valdemoro', '28161'),
('Málaga', '29067'), ('Benalmádena', '29025'), ('Estepona', '29051'), ('Fuengirola', '29054'), ('Marbella', '29069'),
('Mijas', '29070'), ('Vélez-Málaga', '29094'), ('Torremolinos', '29901'),
('Murcia', '30030'), ('Cartagena', '30016'), ('Lorca', '30024'), ('Molina de Segura', '30027'),
('Pamplona/Iruña', '31201'), ('Pamplona', '31201'), ('Iruña', '31201'), ('Tudela', '31232'),
('Ourense', '32054'), ('Orense', '32054'),
('Oviedo', '33044'), ('Avilés', '33004'), ('Gijón', '33024'),
('Palencia', '34120'),
('Las Palmas de Gran Canaria', '35016'), ('Palmas de Gran Canaria, Las', '35016'), ('Telde', '35026'),
('Pontevedra', '36038'), ('Vigo', '36057'),
('Salamanca', '37274'),
('Santa Cruz de Tenerife', '38038'), ('Arona', '38006'), ('San Cristóbal de La Laguna', '38023'), ('La Laguna', '38023'),
('Santander', '39075'),
('Segovia', '40194'),
('Sevilla', '41091'), ('Alcalá de Guadaíra', '41004'), ('Dos Hermanas', '41038'),
('Soria', '42173'),
('Tarragona', '43148'), ('Reus', '43123'),
('Teruel', '44216'),
('Toledo', '45168'), ('Talavera de la Reina', '45165'),
('València', '46250'), ('Valencia', '46250'), ('Gandia', '46131'),
('Valladolid', '47186'),
('Bilbao', '48020'), ('Barakaldo', '48013'), ('Getxo', '48044'),
('Zamora', '49275'),
('Zaragoza', '50297'),
('Ceuta', '51001'),
('Melilla', '52001');

-- Countries by ISO 3166 code, as the DF import looks up the country of a foreign address. PAIS
-- begins with the code and a separator of four characters, which the import drops.
CREATE TABLE PAISES (CODPAIS VARCHAR(2) PRIMARY KEY, PAIS VARCHAR(60) NOT NULL);
INSERT INTO PAISES VALUES
('AD', 'AD - Andorra'), ('AE', 'AE - Emiratos Árabes Unidos'), ('AL', 'AL - Albania'), ('AM', 'AM - Armenia'),
('AO', 'AO - Angola'), ('AR', 'AR - Argentina'), ('AT', 'AT - Austria'), ('AU', 'AU - Australia'),
('BA', 'BA - Bosnia y Herzegovina'), ('BD', 'BD - Bangladés'), ('BE', 'BE - Bélgica'), ('BG', 'BG - Bulgaria'),
('BO', 'BO - Bolivia'), ('BR', 'BR - Brasil'), ('BY', 'BY - Bielorrusia'), ('CA', 'CA - Canadá'),
('CH', 'CH - Suiza'), ('CI', 'CI - Costa de Marfil'), ('CL', 'CL - Chile'), ('CM', 'CM - Camerún'),
('CN', 'CN - China'), ('CO', 'CO - Colombia'), ('CR', 'CR - Costa Rica'), ('CU', 'CU - Cuba'),
('CV', 'CV - Cabo Verde'), ('CY', 'CY - Chipre'), ('CZ', 'CZ - República Checa'), ('DE', 'DE - Alemania'),
('DK', 'DK - Dinamarca'), ('DO', 'DO - República Dominicana'), ('DZ', 'DZ - Argelia'), ('EC', 'EC - Ecuador'),
('EE', 'EE - Estonia'), ('EG', 'EG - Egipto'), ('ES', 'ES - España'), ('FI', 'FI - Finlandia'),
('FR', 'FR - Francia'), ('GB', 'GB - Reino Unido'), ('GE', 'GE - Georgia'), ('GH', 'GH - Ghana'),
('GI', 'GI - Gibraltar'), ('GQ', 'GQ - Guinea Ecuatorial'), ('GR', 'GR - Grecia'), ('GT', 'GT - Guatemala'),
('HK', 'HK - Hong Kong'), ('HN', 'HN - Honduras'), ('HR', 'HR - Croacia'), ('HU', 'HU - Hungría'),
('ID', 'ID - Indonesia'), ('IE', 'IE - Irlanda'), ('IL', 'IL - Israel'), ('IN', 'IN - India'),
('IQ', 'IQ - Irak'), ('IR', 'IR - Irán'), ('IS', 'IS - Islandia'), ('IT', 'IT - Italia'),
('JO', 'JO - Jordania'), ('JP', 'JP - Japón'), ('KE', 'KE - Kenia'), ('KR', 'KR - Corea del Sur'),
('KW', 'KW - Kuwait'), ('LB', 'LB - Líbano'), ('LI', 'LI - Liechtenstein'), ('LT', 'LT - Lituania'),
('LU', 'LU - Luxemburgo'), ('LV', 'LV - Letonia'), ('MA', 'MA - Marruecos'), ('MC', 'MC - Mónaco'),
('MD', 'MD - Moldavia'), ('ME', 'ME - Montenegro'), ('MK', 'MK - Macedonia'), ('ML', 'ML - Malí'),
('MR', 'MR - Mauritania'), ('MT', 'MT - Malta'), ('MX', 'MX - México'), ('NG', 'NG - Nigeria'),
('NI', 'NI - Nicaragua'), ('NL', 'NL - Países Bajos'), ('NO', 'NO - Noruega'), ('NZ', 'NZ - Nueva Zelanda'),
('PA', 'PA - Panamá'), ('PE', 'PE - Perú'), ('PH', 'PH - Filipinas'), ('PK', 'PK - Pakistán'),
('PL', 'PL - Polonia'), ('PR', 'PR - Puerto Rico'), ('PT', 'PT - Portugal'), ('PY', 'PY - Paraguay'),
('QA', 'QA - Catar'), ('RO', 'RO - Rumanía'), ('RS', 'RS - Serbia'), ('RU', 'RU - Rusia'),
('SA', 'SA - Arabia Saudí'), ('SE', 'SE - Suecia'), ('SG', 'SG - Singapur'), ('SI', 'SI - Eslovenia'),
('SK', 'SK - Eslovaquia'), ('SM', 'SM - San Marino'), ('SN', 'SN - Senegal'), ('SV', 'SV - El Salvador'),
('TH', 'TH - Tailandia'), ('TN', 'TN - Túnez'), ('TR', 'TR - Turquía'), ('TW', 'TW - Taiwán'),
('UA', 'UA - Ucrania'), ('US', 'US - Estados Unidos'), ('UY', 'UY - Uruguay'), ('VA', 'VA - Santa Sede'),
('VE', 'VE - Venezuela'), ('VN', 'VN - Vietnam'), ('ZA', 'ZA - Sudáfrica');

-- Modules of the objective estimation of the income tax, read by the rules function
-- dameValorModulo/dameVentModulo: activity heading (ID_IAE), module order (ORDENMOD), kind of
-- module (ID_MODULO) and yearly return per unit (IMPORTE).
CREATE TABLE IRPFMOD (ID_IAE DECIMAL(7, 2) NOT NULL, ORDENMOD VARCHAR(2) NOT NULL, ID_MODULO INTEGER NOT NULL,
  DESCRIPC VARCHAR(60) NOT NULL, IMPORTE DECIMAL(12, 2) NOT NULL, PRIMARY KEY (ID_IAE, ORDENMOD));
INSERT INTO IRPFMOD VALUES
(721.2, '1', 1, 'Transporte por autotaxis: personal asalariado', 1424.92),
(721.2, '2', 2, 'Transporte por autotaxis: personal no asalariado', 9540.47),
(721.2, '3', 26, 'Transporte por autotaxis: distancia recorrida (1.000 km)', 41.10);

-- Fiscal-data (DF) file. Each line is a record: a type digit ("1" for DI, "2" for the others),
-- then the fields of its CLAVEDF in ORDEN, fixed width, with no separators. The first field of
-- a "2" record starts with its key (TI01, DOM00001, UR01); a DOM whose domicile type (line
-- characters 9-10) is "21" is read as DEX. DPLISTAS lists the records, DPCAMPOSX gives each
-- field its width (LONGITUD, plus DECIMALES for numbers), its type (X text, N number, D date
-- aaaammdd), whether it is in the file (ENFICHERO), whether it is shown (VISIBLE) and whether
-- the summary adds it up (ACUMULABLE); DPCAMPOS<idioma> names the fields. Fields shown but not
-- in the file are filled by the import dialogs. VENTANA names the dialog a record needs:
-- 'null' none, 'JPanelDFTroceaNombre' the name split, 'Inmuebles' the property data.
CREATE TABLE DPLISTASE (CLAVEDF VARCHAR(3) PRIMARY KEY, ORDEN INTEGER NOT NULL, TITULO VARCHAR(60) NOT NULL,
  VENTANA VARCHAR(60) NOT NULL, TRASLADABLE INTEGER NOT NULL, ACUMULABLE INTEGER NOT NULL);
INSERT INTO DPLISTASE VALUES
('DI', 1, 'Datos identificativos', 'null', 1, 0),
('TI', 2, 'Datos personales', 'JPanelDFTroceaNombre', 1, 0),
('DOM', 3, 'Domicilio en España', 'null', 1, 0),
('DEX', 4, 'Domicilio en el extranjero', 'null', 1, 0),
('UR', 5, 'Inmuebles', 'Inmuebles', 1, 1);
CREATE TABLE DPLISTASC (CLAVEDF VARCHAR(3) PRIMARY KEY, ORDEN INTEGER NOT NULL, TITULO VARCHAR(60) NOT NULL,
  VENTANA VARCHAR(60) NOT NULL, TRASLADABLE INTEGER NOT NULL, ACUMULABLE INTEGER NOT NULL);
INSERT INTO DPLISTASC VALUES
('DI', 1, 'Dades identificatives', 'null', 1, 0),
('TI', 2, 'Dades personals', 'JPanelDFTroceaNombre', 1, 0),
('DOM', 3, 'Domicili a Espanya', 'null', 1, 0),
('DEX', 4, 'Domicili a l''estranger', 'null', 1, 0),
('UR', 5, 'Immobles', 'Inmuebles', 1, 1);
CREATE TABLE DPLISTASG (CLAVEDF VARCHAR(3) PRIMARY KEY, ORDEN INTEGER NOT NULL, TITULO VARCHAR(60) NOT NULL,
  VENTANA VARCHAR(60) NOT NULL, TRASLADABLE INTEGER NOT NULL, ACUMULABLE INTEGER NOT NULL);
INSERT INTO DPLISTASG VALUES
('DI', 1, 'Datos identificativos', 'null', 1, 0),
('TI', 2, 'Datos persoais', 'JPanelDFTroceaNombre', 1, 0),
('DOM', 3, 'Domicilio en España', 'null', 1, 0),
('DEX', 4, 'Domicilio no estranxeiro', 'null', 1, 0),
('UR', 5, 'Inmobles', 'Inmuebles', 1, 1);
CREATE TABLE DPLISTASV (CLAVEDF VARCHAR(3) PRIMARY KEY, ORDEN INTEGER NOT NULL, TITULO VARCHAR(60) NOT NULL,
  VENTANA VARCHAR(60) NOT NULL, TRASLADABLE INTEGER NOT NULL, ACUMULABLE INTEGER NOT NULL);
INSERT INTO DPLISTASV VALUES
('DI', 1, 'Dades identificatives', 'null', 1, 0),
('TI', 2, 'Dades personals', 'JPanelDFTroceaNombre', 1, 0),
('DOM', 3, 'Domicili a Espanya', 'null', 1, 0),
('DEX', 4, 'Domicili en l''estranger', 'null', 1, 0),
('UR', 5, 'Immobles', 'Inmuebles', 1, 1);

CREATE TABLE DPCAMPOSX (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INTEGER NOT NULL, LONGITUD DOUBLE PRECISION NOT NULL,
  DECIMALES DOUBLE PRECISION NOT NULL, TIPO VARCHAR(1) NOT NULL, ENFICHERO INTEGER NOT NULL, VISIBLE INTEGER NOT NULL,
  ACUMULABLE INTEGER NOT NULL, PRIMARY KEY (CLAVEDF, ORDEN));
CREATE TABLE DPCAMPOSE (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INTEGER NOT NULL, NOMBRE VARCHAR(60) NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));

-- DI, identification of the taxpayer (126 characters after the type digit).
INSERT INTO DPCAMPOSX VALUES
('DI', 1, 9, 0, 'X', 1, 1, 0), ('DI', 2, 40, 0, 'X', 1, 1, 0), ('DI', 3, 1, 0, 'X', 1, 1, 0),
('DI', 4, 8, 0, 'D', 1, 1, 0), ('DI', 5, 8, 0, 'D', 1, 1, 0), ('DI', 6, 20, 0, 'X', 1, 1, 0),
('DI', 7, 20, 0, 'X', 1, 1, 0), ('DI', 8, 20, 0, 'X', 1, 1, 0);
INSERT INTO DPCAMPOSE VALUES
('DI', 1, 'NIF'), ('DI', 2, 'Apellidos y nombre'), ('DI', 3, 'Datos de un ejercicio anterior (S/N)'),
('DI', 4, 'Fecha de los datos anteriores'), ('DI', 5, 'Fecha de proceso'), ('DI', 6, 'Nombre'),
('DI', 7, 'Primer apellido'), ('DI', 8, 'Segundo apellido');

-- TI, personal data of each member of the family (120 characters after the type digit); type
-- of person T01 declarant, T02 spouse.
INSERT INTO DPCAMPOSX VALUES
('TI', 1, 4, 0, 'X', 1, 1, 0), ('TI', 2, 3, 0, 'X', 1, 1, 0), ('TI', 3, 9, 0, 'X', 1, 1, 0),
('TI', 4, 1, 0, 'X', 1, 0, 0), ('TI', 5, 40, 0, 'X', 1, 1, 0), ('TI', 6, 3, 0, 'X', 1, 1, 0),
('TI', 7, 8, 0, 'D', 1, 1, 0), ('TI', 8, 1, 0, 'X', 1, 1, 0), ('TI', 9, 1, 0, 'X', 1, 1, 0),
('TI', 10, 2, 0, 'X', 1, 1, 0), ('TI', 11, 1, 0, 'X', 1, 1, 0), ('TI', 12, 1, 0, 'X', 1, 1, 0),
('TI', 13, 1, 0, 'X', 1, 1, 0), ('TI', 14, 8, 0, 'D', 1, 1, 0), ('TI', 15, 0, 0, 'X', 0, 1, 0),
('TI', 16, 0, 0, 'X', 0, 1, 0), ('TI', 17, 0, 0, 'X', 0, 1, 0), ('TI', 18, 8, 0, 'D', 1, 1, 0),
('TI', 19, 9, 0, 'X', 1, 1, 0), ('TI', 20, 1, 0, 'X', 1, 1, 0), ('TI', 21, 1, 0, 'X', 1, 1, 0),
('TI', 22, 9, 0, 'X', 1, 1, 0), ('TI', 23, 9, 0, 'X', 1, 1, 0), ('TI', 24, 0, 0, 'X', 0, 1, 0),
('TI', 25, 0, 0, 'X', 0, 1, 0), ('TI', 26, 0, 0, 'X', 0, 1, 0);
INSERT INTO DPCAMPOSE VALUES
('TI', 1, 'Código'), ('TI', 2, 'Tipo de persona'), ('TI', 3, 'NIF'), ('TI', 4, 'Tipo de identificación'),
('TI', 5, 'Apellidos y nombre'), ('TI', 6, 'Grado de discapacidad'), ('TI', 7, 'Fecha de nacimiento'),
('TI', 8, 'Sexo'), ('TI', 9, 'Estado civil'), ('TI', 10, 'Comunidad autónoma'),
('TI', 11, 'Movilidad geográfica'), ('TI', 12, 'Incapacidad laboral'),
('TI', 13, 'Trabajador activo con discapacidad'), ('TI', 14, 'Fecha de fallecimiento'), ('TI', 15, 'Nombre'),
('TI', 16, 'Primer apellido'), ('TI', 17, 'Segundo apellido'), ('TI', 18, 'Fecha de matrimonio'),
('TI', 19, 'NIF del cónyuge'), ('TI', 20, 'Régimen económico del matrimonio'),
('TI', 21, 'Tributación conjunta'), ('TI', 22, 'Teléfono'), ('TI', 23, 'Teléfono móvil'),
('TI', 24, 'Nombre del declarante'), ('TI', 25, 'Primer apellido del declarante'),
('TI', 26, 'Segundo apellido del declarante');

-- DOM, domicile in Spain (415 characters after the type digit); domicile type 11.
INSERT INTO DPCAMPOSX VALUES
('DOM', 1, 8, 0, 'X', 1, 0, 0), ('DOM', 2, 2, 0, 'X', 1, 0, 0), ('DOM', 3, 30, 0, 'X', 1, 0, 0),
('DOM', 4, 50, 0, 'X', 1, 1, 0), ('DOM', 5, 50, 0, 'X', 1, 1, 0), ('DOM', 6, 5, 0, 'X', 1, 1, 0),
('DOM', 7, 20, 0, 'X', 1, 0, 0), ('DOM', 8, 3, 0, 'X', 1, 1, 0), ('DOM', 9, 5, 0, 'X', 1, 1, 0),
('DOM', 10, 3, 0, 'X', 1, 1, 0), ('DOM', 11, 3, 0, 'X', 1, 1, 0), ('DOM', 12, 3, 0, 'X', 1, 1, 0),
('DOM', 13, 3, 0, 'X', 1, 1, 0), ('DOM', 14, 3, 0, 'X', 1, 1, 0), ('DOM', 15, 3, 0, 'X', 1, 1, 0),
('DOM', 16, 40, 0, 'X', 1, 1, 0), ('DOM', 17, 30, 0, 'X', 1, 1, 0), ('DOM', 18, 5, 0, 'X', 1, 1, 0),
('DOM', 19, 5, 0, 'X', 1, 0, 0), ('DOM', 20, 30, 0, 'X', 1, 1, 0), ('DOM', 21, 2, 0, 'X', 1, 0, 0),
('DOM', 22, 20, 0, 'X', 1, 1, 0), ('DOM', 23, 10, 0, 'X', 1, 0, 0), ('DOM', 24, 9, 0, 'X', 1, 1, 0),
('DOM', 25, 9, 0, 'X', 1, 1, 0), ('DOM', 26, 9, 0, 'X', 1, 1, 0), ('DOM', 27, 50, 0, 'X', 1, 1, 0),
('DOM', 28, 5, 0, 'X', 1, 1, 0);
INSERT INTO DPCAMPOSE VALUES
('DOM', 1, 'Código'), ('DOM', 2, 'Tipo de domicilio'), ('DOM', 3, 'País'), ('DOM', 4, 'Nombre de la vía'),
('DOM', 5, 'Denominación de la vía pública'), ('DOM', 6, 'Tipo de vía'),
('DOM', 7, 'Descripción del tipo de vía'), ('DOM', 8, 'Tipo de numeración'), ('DOM', 9, 'Número'),
('DOM', 10, 'Calificador del número'), ('DOM', 11, 'Bloque'), ('DOM', 12, 'Portal'), ('DOM', 13, 'Escalera'),
('DOM', 14, 'Planta'), ('DOM', 15, 'Puerta'), ('DOM', 16, 'Datos complementarios del domicilio'),
('DOM', 17, 'Localidad'), ('DOM', 18, 'Código postal'), ('DOM', 19, 'Código INE del municipio'),
('DOM', 20, 'Municipio'), ('DOM', 21, 'Código de provincia'), ('DOM', 22, 'Provincia'),
('DOM', 23, 'Reservado'), ('DOM', 24, 'Teléfono'), ('DOM', 25, 'Teléfono móvil'), ('DOM', 26, 'Fax'),
('DOM', 27, 'Correo electrónico'), ('DOM', 28, 'Apartado de correos');

-- DEX, domicile abroad (301 characters after the type digit); a DOM line of domicile type 21.
INSERT INTO DPCAMPOSX VALUES
('DEX', 1, 8, 0, 'X', 1, 0, 0), ('DEX', 2, 2, 0, 'X', 1, 0, 0), ('DEX', 3, 30, 0, 'X', 1, 1, 0),
('DEX', 4, 50, 0, 'X', 1, 1, 0), ('DEX', 5, 50, 0, 'X', 1, 1, 0), ('DEX', 6, 30, 0, 'X', 1, 1, 0),
('DEX', 7, 50, 0, 'X', 1, 1, 0), ('DEX', 8, 10, 0, 'X', 1, 1, 0), ('DEX', 9, 30, 0, 'X', 1, 1, 0),
('DEX', 10, 3, 0, 'X', 1, 1, 0), ('DEX', 11, 2, 0, 'X', 1, 1, 0), ('DEX', 12, 12, 0, 'X', 1, 1, 0),
('DEX', 13, 12, 0, 'X', 1, 1, 0), ('DEX', 14, 12, 0, 'X', 1, 1, 0);
INSERT INTO DPCAMPOSE VALUES
('DEX', 1, 'Código'), ('DEX', 2, 'Tipo de domicilio'), ('DEX', 3, 'País'),
('DEX', 4, 'Dirección (línea 1)'), ('DEX', 5, 'Dirección (línea 2)'), ('DEX', 6, 'Población'),
('DEX', 7, 'Correo electrónico'), ('DEX', 8, 'Código postal'), ('DEX', 9, 'Provincia, región o estado'),
('DEX', 10, 'Código de país'), ('DEX', 11, 'Código ISO del país'), ('DEX', 12, 'Teléfono'),
('DEX', 13, 'Teléfono móvil'), ('DEX', 14, 'Fax');

-- UR, properties (169 characters after the type digit): class UR urban, RU rural; right PR
-- full ownership, NP bare ownership, US usufruct; use H habitual dwelling; situation 1 to 4 as
-- in CLAVSITE. The last five fields come from the property dialog.
INSERT INTO DPCAMPOSX VALUES
('UR', 1, 4, 0, 'X', 1, 1, 0), ('UR', 2, 20, 0, 'X', 1, 1, 0), ('UR', 3, 2, 0, 'X', 1, 1, 0),
('UR', 4, 15, 0, 'X', 1, 1, 0), ('UR', 5, 40, 0, 'X', 1, 1, 0), ('UR', 6, 40, 0, 'X', 1, 1, 0),
('UR', 7, 5, 0, 'X', 1, 1, 0), ('UR', 8, 5, 0, 'X', 1, 1, 0), ('UR', 9, 2, 0, 'X', 1, 1, 0),
('UR', 10, 2, 0, 'X', 1, 1, 0), ('UR', 11, 2, 0, 'X', 1, 1, 0), ('UR', 12, 1, 0, 'X', 1, 1, 0),
('UR', 13, 11, 2, 'N', 1, 1, 1), ('UR', 14, 1, 0, 'X', 1, 1, 0), ('UR', 15, 2, 0, 'X', 1, 1, 0),
('UR', 16, 3, 2, 'N', 1, 1, 0), ('UR', 17, 8, 0, 'D', 1, 1, 0), ('UR', 18, 1, 0, 'X', 1, 1, 0),
('UR', 19, 1, 0, 'X', 1, 1, 0), ('UR', 20, 0, 0, 'X', 0, 1, 0), ('UR', 21, 0, 0, 'X', 0, 1, 0),
('UR', 22, 0, 0, 'X', 0, 1, 0), ('UR', 23, 0, 0, 'X', 0, 1, 0), ('UR', 24, 0, 0, 'X', 0, 1, 0);
INSERT INTO DPCAMPOSE VALUES
('UR', 1, 'Código'), ('UR', 2, 'Referencia catastral'), ('UR', 3, 'Tipo de vía'),
('UR', 4, 'Número, escalera, planta y puerta'), ('UR', 5, 'Nombre de la vía pública'),
('UR', 6, 'Municipio y provincia'), ('UR', 7, 'Código postal'), ('UR', 8, 'Código INE del municipio'),
('UR', 9, 'Código de provincia'), ('UR', 10, 'Clase de bien'), ('UR', 11, 'Clave del bien'),
('UR', 12, 'Clasificación'), ('UR', 13, 'Valor catastral'), ('UR', 14, 'Valor revisado'),
('UR', 15, 'Derecho'), ('UR', 16, 'Porcentaje de titularidad'), ('UR', 17, 'Fecha de adquisición'),
('UR', 18, 'Uso'), ('UR', 19, 'Situación'), ('UR', 20, 'Vivienda habitual'), ('UR', 21, 'Uso del inmueble'),
('UR', 22, 'Porcentaje declarado'), ('UR', 23, 'Valor declarado'), ('UR', 24, 'Valor a computar');

-- Field names in Catalan, Galician and Valencian.
CREATE TABLE DPCAMPOSC (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INTEGER NOT NULL, NOMBRE VARCHAR(60) NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));
INSERT INTO DPCAMPOSC VALUES
('DI', 1, 'NIF'), ('DI', 2, 'Cognoms i nom'), ('DI', 3, 'Dades d''un exercici anterior (S/N)'),
('DI', 4, 'Data de les dades anteriors'), ('DI', 5, 'Data de procés'), ('DI', 6, 'Nom'),
('DI', 7, 'Primer cognom'), ('DI', 8, 'Segon cognom'), ('TI', 1, 'Codi'),
('TI', 2, 'Tipus de persona'), ('TI', 3, 'NIF'), ('TI', 4, 'Tipus d''identificació'),
('TI', 5, 'Cognoms i nom'), ('TI', 6, 'Grau de discapacitat'), ('TI', 7, 'Data de naixement'),
('TI', 8, 'Sexe'), ('TI', 9, 'Estat civil'), ('TI', 10, 'Comunitat autònoma'),
('TI', 11, 'Mobilitat geogràfica'), ('TI', 12, 'Incapacitat laboral'), ('TI', 13, 'Treballador actiu amb discapacitat'),
('TI', 14, 'Data de defunció'), ('TI', 15, 'Nom'), ('TI', 16, 'Primer cognom'),
('TI', 17, 'Segon cognom'), ('TI', 18, 'Data de matrimoni'), ('TI', 19, 'NIF del cònjuge'),
('TI', 20, 'Règim econòmic del matrimoni'), ('TI', 21, 'Tributació conjunta'), ('TI', 22, 'Telèfon'),
('TI', 23, 'Telèfon mòbil'), ('TI', 24, 'Nom del declarant'), ('TI', 25, 'Primer cognom del declarant'),
('TI', 26, 'Segon cognom del declarant'), ('DOM', 1, 'Codi'), ('DOM', 2, 'Tipus de domicili'),
('DOM', 3, 'País'), ('DOM', 4, 'Nom de la via'), ('DOM', 5, 'Denominació de la via pública'),
('DOM', 6, 'Tipus de via'), ('DOM', 7, 'Descripció del tipus de via'), ('DOM', 8, 'Tipus de numeració'),
('DOM', 9, 'Número'), ('DOM', 10, 'Qualificador del número'), ('DOM', 11, 'Bloc'),
('DOM', 12, 'Portal'), ('DOM', 13, 'Escala'), ('DOM', 14, 'Planta'),
('DOM', 15, 'Porta'), ('DOM', 16, 'Dades complementàries del domicili'), ('DOM', 17, 'Localitat'),
('DOM', 18, 'Codi postal'), ('DOM', 19, 'Codi INE del municipi'), ('DOM', 20, 'Municipi'),
('DOM', 21, 'Codi de província'), ('DOM', 22, 'Província'), ('DOM', 23, 'Reservat'),
('DOM', 24, 'Telèfon'), ('DOM', 25, 'Telèfon mòbil'), ('DOM', 26, 'Fax'),
('DOM', 27, 'Correu electrònic'), ('DOM', 28, 'Apartat de correus'), ('DEX', 1, 'Codi'),
('DEX', 2, 'Tipus de domicili'), ('DEX', 3, 'País'), ('DEX', 4, 'Adreça (línia 1)'),
('DEX', 5, 'Adreça (línia 2)'), ('DEX', 6, 'Població'), ('DEX', 7, 'Correu electrònic'),
('DEX', 8, 'Codi postal'), ('DEX', 9, 'Província, regió o estat'), ('DEX', 10, 'Codi de país'),
('DEX', 11, 'Codi ISO del país'), ('DEX', 12, 'Telèfon'), ('DEX', 13, 'Telèfon mòbil'),
('DEX', 14, 'Fax'), ('UR', 1, 'Codi'), ('UR', 2, 'Referència cadastral'),
('UR', 3, 'Tipus de via'), ('UR', 4, 'Número, escala, planta i porta'), ('UR', 5, 'Nom de la via pública'),
('UR', 6, 'Municipi i província'), ('UR', 7, 'Codi postal'), ('UR', 8, 'Codi INE del municipi'),
('UR', 9, 'Codi de província'), ('UR', 10, 'Classe de bé'), ('UR', 11, 'Clau del bé'),
('UR', 12, 'Classificació'), ('UR', 13, 'Valor cadastral'), ('UR', 14, 'Valor revisat'),
('UR', 15, 'Dret'), ('UR', 16, 'Percentatge de titularitat'), ('UR', 17, 'Data d''adquisició'),
('UR', 18, 'Ús'), ('UR', 19, 'Situació'), ('UR', 20, 'Habitatge habitual'),
('UR', 21, 'Ús de l''immoble'), ('UR', 22, 'Percentatge declarat'), ('UR', 23, 'Valor declarat'),
('UR', 24, 'Valor que s''ha de computar');
CREATE TABLE DPCAMPOSG (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INTEGER NOT NULL, NOMBRE VARCHAR(60) NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));
INSERT INTO DPCAMPOSG VALUES
('DI', 1, 'NIF'), ('DI', 2, 'Apelidos e nome'), ('DI', 3, 'Datos dun exercicio anterior (S/N)'),
('DI', 4, 'Data dos datos anteriores'), ('DI', 5, 'Data de proceso'), ('DI', 6, 'Nome'),
('DI', 7, 'Primeiro apelido'), ('DI', 8, 'Segundo apelido'), ('TI', 1, 'Código'),
('TI', 2, 'Tipo de persoa'), ('TI', 3, 'NIF'), ('TI', 4, 'Tipo de identificación'),
('TI', 5, 'Apelidos e nome'), ('TI', 6, 'Grao de discapacidade'), ('TI', 7, 'Data de nacemento'),
('TI', 8, 'Sexo'), ('TI', 9, 'Estado civil'), ('TI', 10, 'Comunidade autónoma'),
('TI', 11, 'Mobilidade xeográfica'), ('TI', 12, 'Incapacidade laboral'), ('TI', 13, 'Traballador activo con discapacidade'),
('TI', 14, 'Data de falecemento'), ('TI', 15, 'Nome'), ('TI', 16, 'Primeiro apelido'),
('TI', 17, 'Segundo apelido'), ('TI', 18, 'Data de matrimonio'), ('TI', 19, 'NIF do cónxuxe'),
('TI', 20, 'Réxime económico do matrimonio'), ('TI', 21, 'Tributación conxunta'), ('TI', 22, 'Teléfono'),
('TI', 23, 'Teléfono móbil'), ('TI', 24, 'Nome do declarante'), ('TI', 25, 'Primeiro apelido do declarante'),
('TI', 26, 'Segundo apelido do declarante'), ('DOM', 1, 'Código'), ('DOM', 2, 'Tipo de domicilio'),
('DOM', 3, 'País'), ('DOM', 4, 'Nome da vía'), ('DOM', 5, 'Denominación da vía pública'),
('DOM', 6, 'Tipo de vía'), ('DOM', 7, 'Descrición do tipo de vía'), ('DOM', 8, 'Tipo de numeración'),
('DOM', 9, 'Número'), ('DOM', 10, 'Cualificador do número'), ('DOM', 11, 'Bloque'),
('DOM', 12, 'Portal'), ('DOM', 13, 'Escaleira'), ('DOM', 14, 'Andar'),
('DOM', 15, 'Porta'), ('DOM', 16, 'Datos complementarios do domicilio'), ('DOM', 17, 'Localidade'),
('DOM', 18, 'Código postal'), ('DOM', 19, 'Código INE do concello'), ('DOM', 20, 'Concello'),
('DOM', 21, 'Código de provincia'), ('DOM', 22, 'Provincia'), ('DOM', 23, 'Reservado'),
('DOM', 24, 'Teléfono'), ('DOM', 25, 'Teléfono móbil'), ('DOM', 26, 'Fax'),
('DOM', 27, 'Correo electrónico'), ('DOM', 28, 'Apartado de correos'), ('DEX', 1, 'Código'),
('DEX', 2, 'Tipo de domicilio'), ('DEX', 3, 'País'), ('DEX', 4, 'Enderezo (liña 1)'),
('DEX', 5, 'Enderezo (liña 2)'), ('DEX', 6, 'Poboación'), ('DEX', 7, 'Correo electrónico'),
('DEX', 8, 'Código postal'), ('DEX', 9, 'Provincia, rexión ou estado'), ('DEX', 10, 'Código de país'),
('DEX', 11, 'Código ISO do país'), ('DEX', 12, 'Teléfono'), ('DEX', 13, 'Teléfono móbil'),
('DEX', 14, 'Fax'), ('UR', 1, 'Código'), ('UR', 2, 'Referencia catastral'),
('UR', 3, 'Tipo de vía'), ('UR', 4, 'Número, escaleira, andar e porta'), ('UR', 5, 'Nome da vía pública'),
('UR', 6, 'Concello e provincia'), ('UR', 7, 'Código postal'), ('UR', 8, 'Código INE do concello'),
('UR', 9, 'Código de provincia'), ('UR', 10, 'Clase de ben'), ('UR', 11, 'Clave do ben'),
('UR', 12, 'Clasificación'), ('UR', 13, 'Valor catastral'), ('UR', 14, 'Valor revisado'),
('UR', 15, 'Dereito'), ('UR', 16, 'Porcentaxe de titularidade'), ('UR', 17, 'Data de adquisición'),
('UR', 18, 'Uso'), ('UR', 19, 'Situación'), ('UR', 20, 'Vivenda habitual'),
('UR', 21, 'Uso do inmoble'), ('UR', 22, 'Porcentaxe declarada'), ('UR', 23, 'Valor declarado'),
('UR', 24, 'Valor que se vai computar');
CREATE TABLE DPCAMPOSV (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INTEGER NOT NULL, NOMBRE VARCHAR(60) NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));
INSERT INTO DPCAMPOSV VALUES
('DI', 1, 'NIF'), ('DI', 2, 'Cognoms i nom'), ('DI', 3, 'Dades d''un exercici anterior (S/N)'),
('DI', 4, 'Data de les dades anteriors'), ('DI', 5, 'Data de procés'), ('DI', 6, 'Nom'),
('DI', 7, 'Primer cognom'), ('DI', 8, 'Segon cognom'), ('TI', 1, 'Codi'),
('TI', 2, 'Tipus de persona'), ('TI', 3, 'NIF'), ('TI', 4, 'Tipus d''identificació'),
('TI', 5, 'Cognoms i nom'), ('TI', 6, 'Grau de discapacitat'), ('TI', 7, 'Data de naixement'),
('TI', 8, 'Sexe'), ('TI', 9, 'Estat civil'), ('TI', 10, 'Comunitat autònoma'),
('TI', 11, 'Mobilitat geogràfica'), ('TI', 12, 'Incapacitat laboral'), ('TI', 13, 'Treballador actiu amb discapacitat'),
('TI', 14, 'Data de defunció'), ('TI', 15, 'Nom'), ('TI', 16, 'Primer cognom'),
('TI', 17, 'Segon cognom'), ('TI', 18, 'Data de matrimoni'), ('TI', 19, 'NIF del cònjuge'),
('TI', 20, 'Règim econòmic del matrimoni'), ('TI', 21, 'Tributació conjunta'), ('TI', 22, 'Telèfon'),
('TI', 23, 'Telèfon mòbil'), ('TI', 24, 'Nom del declarant'), ('TI', 25, 'Primer cognom del declarant'),
('TI', 26, 'Segon cognom del declarant'), ('DOM', 1, 'Codi'), ('DOM', 2, 'Tipus de domicili'),
('DOM', 3, 'País'), ('DOM', 4, 'Nom de la via'), ('DOM', 5, 'Denominació de la via pública'),
('DOM', 6, 'Tipus de via'), ('DOM', 7, 'Descripció del tipus de via'), ('DOM', 8, 'Tipus de numeració'),
('DOM', 9, 'Número'), ('DOM', 10, 'Qualificador del número'), ('DOM', 11, 'Bloc'),
('DOM', 12, 'Portal'), ('DOM', 13, 'Escala'), ('DOM', 14, 'Planta'),
('DOM', 15, 'Porta'), ('DOM', 16, 'Dades complementàries del domicili'), ('DOM', 17, 'Localitat'),
('DOM', 18, 'Codi postal'), ('DOM', 19, 'Codi INE del municipi'), ('DOM', 20, 'Municipi'),
('DOM', 21, 'Codi de província'), ('DOM', 22, 'Província'), ('DOM', 23, 'Reservat'),
('DOM', 24, 'Telèfon'), ('DOM', 25, 'Telèfon mòbil'), ('DOM', 26, 'Fax'),
('DOM', 27, 'Correu electrònic'), ('DOM', 28, 'Apartat de correus'), ('DEX', 1, 'Codi'),
('DEX', 2, 'Tipus de domicili'), ('DEX', 3, 'País'), ('DEX', 4, 'Adreça (línia 1)'),
('DEX', 5, 'Adreça (línia 2)'), ('DEX', 6, 'Població'), ('DEX', 7, 'Correu electrònic'),
('DEX', 8, 'Codi postal'), ('DEX', 9, 'Província, regió o estat'), ('DEX', 10, 'Codi de país'),
('DEX', 11, 'Codi ISO del país'), ('DEX', 12, 'Telèfon'), ('DEX', 13, 'Telèfon mòbil'),
('DEX', 14, 'Fax'), ('UR', 1, 'Codi'), ('UR', 2, 'Referència cadastral'),
('UR', 3, 'Tipus de via'), ('UR', 4, 'Número, escala, planta i porta'), ('UR', 5, 'Nom de la via pública'),
('UR', 6, 'Municipi i província'), ('UR', 7, 'Codi postal'), ('UR', 8, 'Codi INE del municipi'),
('UR', 9, 'Codi de província'), ('UR', 10, 'Classe de bé'), ('UR', 11, 'Clau del bé'),
('UR', 12, 'Classificació'), ('UR', 13, 'Valor cadastral'), ('UR', 14, 'Valor revisat'),
('UR', 15, 'Dret'), ('UR', 16, 'Percentatge de titularitat'), ('UR', 17, 'Data d''adquisició'),
('UR', 18, 'Ús'), ('UR', 19, 'Situació'), ('UR', 20, 'Vivenda habitual'),
('UR', 21, 'Ús de l''immoble'), ('UR', 22, 'Percentatge declarat'), ('UR', 23, 'Valor declarat'),
('UR', 24, 'Valor que s''ha de computar');
