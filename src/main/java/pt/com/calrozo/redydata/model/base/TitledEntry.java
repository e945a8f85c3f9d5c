/*
 * Abstract base holding a title and subtitle, both marked @Expose so that a Gson requiring that
 * annotation still writes them alongside subclass fields.
 */
package pt.com.calrozo.redydata.model.base;

import com.google.gson.annotations.Expose;

public abstract class TitledEntry {

    @Expose private String title;
    @Expose private String subtitle;

    public TitledEntry() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
