/*
 * Wraps the list of hourly cost points read from the JSON key costPerkWhChart, whose lowercase k
 * differs from the field name.
 */
package pt.com.calrozo.redydata.model.cost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerKwhCostReport {

    @SerializedName("costPerkWhChart")
    @Expose
    public List<CostPerHour> costPerKwhChart = null;

    /**
     * Stores the given list reference as is and returns this for chaining.
     */
    public PerKwhCostReport withCostPerKwhChart(List<CostPerHour> costList) {
        this.costPerKwhChart = costList;
        return this;

    }

    public List<CostPerHour> getCostPerKwhChart() {
        return costPerKwhChart;
    }

    public void setCostPerKwhChart(List<CostPerHour> costPerKwhChart) {
        this.costPerKwhChart = costPerKwhChart;
    }

}
