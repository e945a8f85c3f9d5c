/*
 * Gson target for one page of alerts: the Alert list, a message count and a cursor string. The
 * list is filled from JSON only, as it has no setter.
 */
package pt.com.calrozo.redydata.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertPage {

    /**
     * The list is read from the JSON key victories, not alerts. Renaming that key breaks
     * deserialization and leaves the list null.
     */
    @Expose
    @SerializedName("victories")
    private List<Alert> alerts;
    @Expose
    @SerializedName("messageCount")
    private int messageCount;
    @Expose
    @SerializedName("cursor")
    private String cursor;

    /**
     * @return The alerts
     */
    public List<Alert> getAlerts() {
        return alerts;
    }

    /**
     * @return The messageCount
     */
    public int getMessageCount() {
        return messageCount;
    }

    /**
     * @param messageCount
     * The messageCount
     */
    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * @return The cursor
     */
    public String getCursor() {
        return cursor;
    }

    /**
     * @param cursor
     * The cursor
     */
    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
