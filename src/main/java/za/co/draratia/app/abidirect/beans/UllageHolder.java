package za.co.draratia.app.abidirect.beans;

import za.co.draratia.app.abidirect.beans.db.ProductUllage;

/**
 * An ullage line: the product and quantity, plus the chosen reason (its spinner selection and
 * reason code).
 */
public class UllageHolder extends QuantifiableHolder {

    private int selection;
    private String reasonCode;

    public UllageHolder() {
    }

    public UllageHolder(int selection, int quantity, String reasonCode, ProductUllage productUllage) {
        super(quantity, productUllage);
        this.selection = selection;
        this.reasonCode = reasonCode;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
