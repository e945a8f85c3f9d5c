/*
 * Holds a chart record's energy or cost split by tariff period, read from the JSON keys N, E, SE
 * and D. Each getter turns a missing amount into zero, so sums like EnergyChartUtils' totals need
 * no null checks.
 */
package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffAmounts {

    /**
     * A field stays null when its key is absent from the JSON, and reading the public field
     * directly gets that null.
     */
    @SerializedName("N")
    @Expose
    public Double normal;

    @SerializedName("E")
    @Expose
    public Double economic;

    @SerializedName("SE")
    @Expose
    public Double superEconomic;

    @SerializedName("D")
    @Expose
    public Double noTariff;

    public Double getNormal() {
        // A reply without N still reads as 0.0 here.
        if (this.normal == null) return 0d;
        return normal;
    }

    public void setNormal(Double normal) {
        this.normal = normal;
    }

    public Double getEconomic() {
        if (this.economic == null) return 0d;
        return economic;
    }

    public void setEconomic(Double economic) {
        this.economic = economic;
    }

    public Double getSuperEconomic() {
        if (this.superEconomic == null) return 0d;
        return superEconomic;
    }

    public void setSuperEconomic(Double superEconomic) {
        this.superEconomic = superEconomic;
    }

    public Double getNoTariff() {
        if (this.noTariff == null) return 0d;
        return noTariff;
    }

    public void setNoTariff(Double noTariff) {
        this.noTariff = noTariff;
    }

}
