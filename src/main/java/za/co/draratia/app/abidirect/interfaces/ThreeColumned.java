package za.co.draratia.app.abidirect.interfaces;

public interface ThreeColumned {

    String getColumn1();

    String getColumn2();

    String getColumn3();
}
