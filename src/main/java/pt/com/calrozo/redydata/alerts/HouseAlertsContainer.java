/*
 * Wraps HouseAlerts under a single "houseAlerts" key so Gson can read a JSON object of that shape;
 * getHouseAlerts returns null when the key is missing.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HouseAlertsContainer {

    @SerializedName("houseAlerts")
    @Expose
    private HouseAlerts houseAlerts;

    /**
     * No args constructor for use in serialization
     */
    public HouseAlertsContainer() {
    }

    public HouseAlerts getHouseAlerts() {
        return houseAlerts;
    }

    public void setHouseAlerts(HouseAlerts houseAlerts) {
        this.houseAlerts = houseAlerts;
    }

}
