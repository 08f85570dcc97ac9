/*
 * Holds one media entry: a type, a file type, a description, a link and a local path, under a
 * numeric id. It can be built empty and filled through setters, or filled in one go by the
 * six-argument constructor.
 */
package za.co.draratia.app.abidirect.beans.db;

/**
 * The constructor takes filetype right after media_type, which is not the column order.
 */
public class Media {

    private long id;
    private String media_type;
    private String description;
    private String link;
    /**
     * The link and the local path are held side by side; neither is derived from the other here.
     */
    private String local_path;
    private String filetype;

    public Media() {
    }

    /**
     * Every argument is assigned as given, with no null or format checks; since the five text
     * arguments are all strings, the compiler cannot catch them being passed in the wrong slots.
     */
    public Media(long id, String mediaType, String filetype, String description, String link, String localPath) {
        this.id = id;
        this.media_type = mediaType;
        this.filetype = filetype;
        this.description = description;
        this.link = link;
        this.local_path = localPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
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

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }
}
