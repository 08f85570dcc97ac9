/*
 * Exposes a price, as a double, for any implementing item.
 */
package za.co.draratia.app.abidirect.interfaces;

public interface Orderable {

    double getPrice();
}
