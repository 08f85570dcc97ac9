/*
 * Extends TwoColumned with a third string column value.
 */
package za.co.draratia.app.abidirect.interfaces;

public interface ThreeColumned extends TwoColumned {

    String getColumn3();
}
