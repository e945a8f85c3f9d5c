/*
 * One alert entry as Gson maps it: an id, the AlertModule holding its settings, and a
 * lastNotification value whose shape is left open.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertNotification {

    @SerializedName("alertId")
    @Expose
    private String alertId;
    @SerializedName("alertParameters")
    @Expose
    private AlertModule alertParameters;
    /**
     * Declared as Object, so Gson fills it with its generic types: a JSON number arrives as a
     * Double and an object as a map, while an absent key or null leaves null.
     */
    @SerializedName("lastNotification")
    @Expose
    private Object lastNotification;

    public AlertNotification() {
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
