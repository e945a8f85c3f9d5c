/*
 * One dated point of the energy chart, holding per-tariff amounts twice, once as cost and once as
 * value, with the date kept as a string.
 */
package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergyRecord {

    /**
     * Either cost or value is null when its key is missing from the JSON.
     */
    @SerializedName("cost")
    @Expose
    public TariffAmounts cost;


    @SerializedName("value")
    @Expose
    public TariffAmounts value;


    @SerializedName("date")
    @Expose
    public String date;

    public TariffAmounts getCost() {
        return cost;
    }

    public void setCost(TariffAmounts cost) {
        this.cost = cost;
    }

    public TariffAmounts getValue() {
        return value;
    }

    public void setValue(TariffAmounts value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
