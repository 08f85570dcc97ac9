/*
 * Holds one call cycle entry made of an id, an outlet number, a completion flag and a sequence
 * value, with a toString that prints all four.
 */
package za.co.draratia.app.abidirect.beans.db;

public class CallCycle {

    private long id, outlet_number, complete_flag;
    /**
     * Neither constructor sets this, so it stays 0 until setSequence is called.
     */
    private int sequence;

    public CallCycle() {
    }

    public CallCycle(long id, long outlet_number, long complete_flag) {
        this.id = id;
        this.outlet_number = outlet_number;
        this.complete_flag = complete_flag;
    }

    public long getCompleteFlag() {
        return complete_flag;
    }

    public long getId() {
        return id;
    }

    public long getOutletNumber() {
        return outlet_number;
    }

    public void setCompleteFlag(long complete) {
        this.complete_flag = complete;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOutletNumber(long outlet_number) {
        this.outlet_number = outlet_number;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * This pair and the getComplete_flag/setComplete_flag pair read and write the same fields as
     * getOutletNumber and getCompleteFlag, so either naming style sees the same value.
     */
    public long getOutlet_number() {
        return outlet_number;
    }

    public void setOutlet_number(long outlet_number) {
        this.outlet_number = outlet_number;
    }

    public long getComplete_flag() {
        return complete_flag;
    }

    public void setComplete_flag(long complete_flag) {
        this.complete_flag = complete_flag;
    }

    @Override
    public String toString() {
        return "CallCycle [id=" + id + ", outlet_number=" + outlet_number + ", complete_flag=" + complete_flag + ", sequence=" + sequence + "]";
    }
}
