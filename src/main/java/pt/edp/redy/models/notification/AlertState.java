/*
 * Mutable record for one alert: an int id, a string tag, and flags for dismissed and persistent.
 */
package pt.edp.redy.models.notification;

public class AlertState {
    private int id;
    private String tag;
    private boolean dismissed;
    private boolean persistent;

    /**
     * Leaves both persistent and dismissed false.
     */
    public AlertState(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }
    /**
     * Sets persistent at creation; dismissed still starts false and changes only through its
     * setter.
     */
    public AlertState(int id, String tag, boolean persistent) {
        this.id = id;
        this.tag = tag;
        this.persistent = persistent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }
}
