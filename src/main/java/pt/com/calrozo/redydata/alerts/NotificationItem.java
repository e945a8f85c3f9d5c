/*
 * An alert entry bound by Gson to alertId, alertParameters and lastNotification, the same keys and
 * types as AlertNotification and NotificationEntry.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("alertId")
    @Expose
    private String alertId;
    /**
     * Gson builds the nested AlertModule from the alertParameters object, including its conditions
     * block; if the key is absent, the field stays null rather than holding an empty module.
     */
    @SerializedName("alertParameters")
    @Expose
    private AlertModule alertParameters;
    @SerializedName("lastNotification")
    @Expose
    private Object lastNotification;

    /**
     * No args constructor for use in serialization
     * 
     */
    public NotificationItem() {
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public AlertModule getAlertParameters() {
        return alertParameters;
    }

    public void setAlertParameters(AlertModule alertParameters) {
        this.alertParameters = alertParameters;
    }

    public Object getLastNotification() {
        return lastNotification;
    }

    public void setLastNotification(Object lastNotification) {
        this.lastNotification = lastNotification;
    }

}
