/*
 * Gson data holder for one point of an hourly cost chart: a numeric cost and an hour label kept as
 * a string.
 */
package pt.com.calrozo.redydata.model.cost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostPerHour {

    /**
     * A primitive double, so a missing cost key reads as 0 rather than null.
     */
    @SerializedName("cost")
    @Expose
    public double cost;
    @SerializedName("hour")
    @Expose
    public String hour;

    /**
     * Returns this so calls chain, for example new CostPerHour().withCost(0.15).withHour("10").
     * The with and set methods write the same fields.
     */
    public CostPerHour withCost(double cost) {
        this.cost = cost;
        return this;
    }

    public CostPerHour withHour(String hour) {
        this.hour = hour;
        return this;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

}
