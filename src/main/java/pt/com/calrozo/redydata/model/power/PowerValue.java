/*
 * Holds a single demand reading from the JSON key D. As a primitive double, it reads 0 when D is
 * absent.
 */
package pt.com.calrozo.redydata.model.power;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PowerValue {

    @SerializedName("D")
    @Expose
    private double demand;

    public double getDemand() {
        return demand;
    }

    public void setDemand(double demand) {
        this.demand = demand;
    }

}
