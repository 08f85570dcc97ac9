/*
 * Wraps a Quantifiable with a current quantity, a previous quantity, an editable flag and a
 * product code string. Ordering, equality and hashing go by the wrapped description alone. Two
 * holders whose items share a description therefore count as equal whatever their quantities,
 * which matters in sets, maps and list lookups.
 */
package za.co.draratia.app.abidirect.beans;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class QuantifiableHolder implements Comparable<QuantifiableHolder>{

    private Quantifiable mQuantifiable;
    private int mQuantity;
    private int mOldQuantity;
    private boolean mEditable;
    private String hplProductCode;

    /**
     * Leaves the quantifiable and product code null and both quantities 0. Only the editable flag
     * is set.
     */
    public QuantifiableHolder(){
        mEditable = true;
    }

    public QuantifiableHolder(int qty, Quantifiable quantifiable){
        mQuantity = qty;
        mQuantifiable = quantifiable;
        mEditable = true;
        mOldQuantity = 0;
    }

    public QuantifiableHolder(int qty, Quantifiable quantifiable, String productCode){
        mQuantity = qty;
        mQuantifiable = quantifiable;
        mEditable = true;
        mOldQuantity = 0;
        this.hplProductCode = productCode;
    }

    /**
     * Unlike the two- and three-argument forms, these leave mEditable at its default, false.
     */
    public QuantifiableHolder(int qty, int old, Quantifiable quantifiable){
        mQuantity = qty;
        mOldQuantity = old;
        mQuantifiable = quantifiable;
    }

    public QuantifiableHolder(int qty, int old, Quantifiable quantifiable, String hplProductCode){
        mQuantity = qty;
        mOldQuantity = old;
        mQuantifiable = quantifiable;
        this.hplProductCode = hplProductCode;
    }

    /**
     * Copies only the quantity and the quantifiable reference. Whatever the source held, the old
     * quantity becomes 0, the holder is editable and the product code is null.
     */
    public QuantifiableHolder(QuantifiableHolder qty){
        this(qty.getQuantity(), qty.getQuantifiable());
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    public Quantifiable getQuantifiable() {
        return mQuantifiable;
    }

    public void setQuantifiable(Quantifiable mQuantifiable) {
        this.mQuantifiable = mQuantifiable;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    @Override
    public int compareTo(QuantifiableHolder quantifiableHolder) {
        // Uses case-sensitive String order of descriptions: "Apple" sorts before "apple", and both
        // sort before "banana".
        return getQuantifiable().getDescription().compareTo(quantifiableHolder.getQuantifiable().getDescription());
    }

    @Override
    public boolean equals(Object obj) {

        // Any failure is caught and reported as not equal, such as obj being another type, obj
        // being null, or a null quantifiable or description on this side.
        try{

            QuantifiableHolder otherHolder = (QuantifiableHolder)obj;
            Quantifiable otherQuantifiable = otherHolder.getQuantifiable();
            return getQuantifiable().getDescription().equals(otherQuantifiable.getDescription());
        }
        catch(Exception e){
            return false;
        }


    }

    @Override
    public int hashCode() {
        // Follows equals: the description only.
        if (mQuantifiable == null || mQuantifiable.getDescription() == null) return 0;
        return mQuantifiable.getDescription().hashCode();
    }

    public int getOldQuantity() {
        return mOldQuantity;
    }

    public void setOldQuantity(int mOldQuantity) {
        this.mOldQuantity = mOldQuantity;
    }

    public String getHplProductCode() {
        return hplProductCode;
    }

    public void setHplProductCode(String hplProductCode) {
        this.hplProductCode = hplProductCode;
    }
}
