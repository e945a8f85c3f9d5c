package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergyTotals {

    @SerializedName("cost")
    @Expose
    public TariffAmounts cost;
    @SerializedName("value")
    @Expose
    public TariffAmounts value;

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

    /**
     * The TariffAmounts getters turn null into 0, so a partial vector still sums. E.g. N=1.5, E=2
     * with SE and D absent gives 3.5. A null value gives 0.
     */
    public float getValueTotal() {
        if (getValue() != null) {
            return (float) (getValue().getNormal() + getValue().getEconomic() + getValue().getSuperEconomic() + getValue().getNoTariff());
        } else {
            return 0f;
        }

    }

    /**
     * A null cost gives 0. The sum is narrowed to float, like getValueTotal.
     */
    public float getCostTotal() {
        if (getCost() != null) {
            return (float) (getCost().getNormal() + getCost().getEconomic() + getCost().getSuperEconomic() + getCost().getNoTariff());
        } else {
            return 0f;
        }

    }

}
