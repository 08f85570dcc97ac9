/*
 * Supplies two string values, one per column, for a row.
 */
package za.co.draratia.app.abidirect.interfaces;

public interface TwoColumned {

    String getColumn1();

    String getColumn2();
}
