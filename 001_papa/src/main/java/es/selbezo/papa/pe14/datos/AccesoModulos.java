package es.selbezo.papa.pe14.datos;

/**
 * Access to the income-tax modules (table IRPFMOD), read with dameTabla by the rules functions
 * dameValorModulo and dameVentModulo. The table is one of the reference tables, so this access
 * works exactly as AccesoDatLocal and shares its database.
 */
public class AccesoModulos extends AccesoDatLocal {
}
