package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergyTotals {

    @SerializedName("cost")
    @Expose
    public CompassVector cost;
    @SerializedName("value")
    @Expose
    public CompassVector value;

    public CompassVector getCost() {
        return cost;
    }

    public void setCost(CompassVector cost) {
        this.cost = cost;
    }

    public CompassVector getValue() {
        return value;
    }

    public void setValue(CompassVector value) {
        this.value = value;
    }

    /**
     * The CompassVector getters turn null into 0, so a partial vector still sums. E.g. N=1.5, E=2
     * with SE and D absent gives 3.5. A null value gives 0.
     */
    public float getValueTotal() {
        if (getValue() != null) {
            return (float) (getValue().getNorth() + getValue().getEast() + getValue().getSouthEast() + getValue().getDown());
        } else {
            return 0f;
        }

    }

    /**
     * A null cost gives 0. The sum is narrowed to float, like getValueTotal.
     */
    public float getCostTotal() {
        if (getCost() != null) {
            return (float) (getCost().getNorth() + getCost().getEast() + getCost().getSouthEast() + getCost().getDown());
        } else {
            return 0f;
        }

    }

}
