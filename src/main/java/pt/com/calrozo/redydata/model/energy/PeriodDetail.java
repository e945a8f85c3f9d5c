/*
 * Adds a period name to the four legend strings, title and subtitle it inherits from ChartLegend.
 */
package pt.com.calrozo.redydata.model.energy;

import pt.com.calrozo.redydata.model.power.ChartLegend;

public class PeriodDetail extends ChartLegend {
    private String periodName;

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }
}
