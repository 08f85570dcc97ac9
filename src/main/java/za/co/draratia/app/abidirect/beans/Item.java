package za.co.draratia.app.abidirect.beans;

/**
 * A dashboard or media tile: a label and a drawable resource id.
 */
public class Item {

    private String name;
    private int image;

    public Item(String name, int drawableRes) {
        this.name = name;
        this.image = drawableRes;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
