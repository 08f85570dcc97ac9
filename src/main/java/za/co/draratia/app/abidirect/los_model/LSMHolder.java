/*
 * Mutable holder that pairs up to two bitmaps with a title and two integer ids.
 */
package za.co.draratia.app.abidirect.los_model;

import android.graphics.Bitmap;

public class LSMHolder {

    Bitmap image;
    Bitmap imageTwo;
    String title;
    int id;
    int cID;

    /**
     * Only the first image is set here. imageTwo stays null until setImageTwo is called, so
     * callers of getImageTwo must handle null.
     */
    public LSMHolder(Bitmap image, String title, int id, int cID) {
        super();
        this.image = image;
        this.title = title;
        this.id = id;
        this.cID = cID;
    }

    public int getcID() {
        return cID;
    }

    public void setcID(int cID) {
        this.cID = cID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Bitmap getImageTwo (){
        return imageTwo;
    }

    public void setImageTwo (Bitmap imageTwo){
        this.imageTwo = imageTwo;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
