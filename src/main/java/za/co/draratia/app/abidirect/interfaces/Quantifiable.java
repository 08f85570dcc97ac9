package za.co.draratia.app.abidirect.interfaces;

/**
 * A product that can be given a quantity, e.g. in an order, stock take or ullage list.
 */
public interface Quantifiable {

    String getDescription();

    String getProductCode();
}
