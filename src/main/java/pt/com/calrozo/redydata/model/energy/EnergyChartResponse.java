/*
 * Gson holder for an energy chart: overall totals, a list of dated records and a string array of
 * messages. isTotalsZero inspects only the value amounts of the totals.
 */
package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnergyChartResponse {

    @SerializedName("totals")
    @Expose

    public EnergyTotals totals;

    private String[] messages;

    @SerializedName("energyChart")
    @Expose
    public List<EnergyRecord> energyChart = null;

    public List<EnergyRecord> getEnergyChart() {
        return energyChart;
    }

    public void setEnergyChart(List<EnergyRecord> energyChart) {
        this.energyChart = energyChart;
    }

    public EnergyTotals getTotals() {
        return totals;
    }

    /**
     * Returns true only when totals and its value are both non-null and all four tariff amounts
     * equal 0. For example, amounts of 0, 0, 0 and 0.5 give false, and null totals give false.
     */
    public boolean isTotalsZero() {
        boolean res = false;

        if (totals != null && totals.value != null) {
            Double economic = totals.value.getEconomic();
            Double noTariff = totals.value.getNoTariff();
            Double normal = totals.value.getNormal();
            Double superEconomic = totals.value.getSuperEconomic();

            // Each Double is unboxed against 0d, so the comparison is numeric rather than by
            // reference.
            res = normal == 0d && economic == 0d && noTariff == 0d && superEconomic == 0d;

        }

        return res;
    }

    public void setTotals(EnergyTotals totals) {
        this.totals = totals;
    }

    public String[] getMessages() {
        return messages;
    }

    public void setMessages(String[] messages) {
        this.messages = messages;
    }
}
