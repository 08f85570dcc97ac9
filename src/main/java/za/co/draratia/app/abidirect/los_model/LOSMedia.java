/*
 * Holds one media record as public fields with matching getters and setters that store values
 * unchanged. door_count and class_of_trade_id are ints that read zero when never set, and
 * media_type and file_type are free strings, so any choice of how to show or open the media rests
 * on the caller.
 */
package za.co.draratia.app.abidirect.los_model;

/**
 * One LOSMedia row. The public fields use the column names, which are also the JSON keys.
 */
public class LOSMedia {

    public int id;
    public int door_count;
    public int class_of_trade_id;
    public String media_type;
    public String file_type;
    public String description;
    /**
     * Kept as a plain string; nothing here checks, resolves or fetches it.
     */
    public String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoor_count() {
        return door_count;
    }

    public void setDoor_count(int door_count) {
        this.door_count = door_count;
    }

    public int getClass_of_trade_id() {
        return class_of_trade_id;
    }

    public void setClass_of_trade_id(int class_of_trade_id) {
        this.class_of_trade_id = class_of_trade_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
