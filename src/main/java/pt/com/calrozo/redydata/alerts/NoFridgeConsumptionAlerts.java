/*
 * Maps the noConsumptionByFridge group of HouseAlerts into an alertStatus flag and the
 * AlertNotification list read from "alerts".
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoFridgeConsumptionAlerts {

    @SerializedName("alertStatus")
    @Expose
    private boolean alertStatus;
    /**
     * Explicitly set to null, which is also what Gson leaves here, so null means the JSON had no
     * alerts array or had null in its place.
     */
    @SerializedName("alerts")
    @Expose
    private List<AlertNotification> alerts = null;

    /**
     * No args constructor for use in serialization
     */
    public NoFridgeConsumptionAlerts() {
    }

    public boolean getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(boolean alertStatus) {
        this.alertStatus = alertStatus;
    }

    public List<AlertNotification> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<AlertNotification> alerts) {
        this.alerts = alerts;
    }

}
