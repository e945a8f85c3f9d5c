/*
 * Mutable holder for one entry on the how-to-use screen: an optional title, a description, an
 * image URL and an integer position.
 */
package pt.edp.redy.view.help.howtouseredy;

public class HowToUseRedyItem {

    private String title;
    private String description;
    private String imageUrl;
    /**
     * The caller supplies this ordering value, and no range check is made on it.
     */
    private int position;

    /**
     * Stores all four values as given, without null checks.
     */
    public HowToUseRedyItem(String title, String description, String imageUrl, int position) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    /**
     * Leaves title null, so getTitle returns null for items built with this constructor unless
     * setTitle is called later.
     */
    public HowToUseRedyItem(String description, String imageUrl, int position) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
