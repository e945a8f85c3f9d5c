/*
 * Gson holder for a power chart: a list of dated power samples plus the period maximum, taken as
 * given in the JSON rather than computed from the list.
 */
package pt.com.calrozo.redydata.model.power;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PowerChart {

    /**
     * Null, not empty, when the powerChart key is missing.
     */
    @SerializedName("powerChart")
    @Expose
    private List<PowerSample> powerChart = null;

    /**
     * A primitive double, so an absent key reads as 0.
     */
    @SerializedName("maximumValueOnPeriod")
    @Expose
    private double maximumValueOnPeriod;

    public List<PowerSample> getPowerChart() {
        return powerChart;
    }

    public void setPowerChart(List<PowerSample> powerChart) {
        this.powerChart = powerChart;
    }

    public double getMaximumValueOnPeriod() {
        return maximumValueOnPeriod;
    }

    public void setMaximumValueOnPeriod(double maximumValueOnPeriod) {
        this.maximumValueOnPeriod = maximumValueOnPeriod;
    }
}
