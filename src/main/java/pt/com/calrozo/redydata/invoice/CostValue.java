/*
 * Gson model of a cost and value pair read from the JSON keys cost and value. Both are primitive
 * doubles, so a missing key reads as 0.0 rather than null.
 */
package pt.com.calrozo.redydata.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostValue {
    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("value")
    private double value;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
