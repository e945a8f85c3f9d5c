/*
 * Gson model of one point in a prediction chart: a ValuePair, a CostPair and a date kept as an
 * unparsed string. Either pair is null when its key is absent, and the chart helpers do not check
 * for that.
 */
package pt.com.calrozo.redydata.invoice.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictionEntry {

    @Expose
    @SerializedName("value")
    private ValuePair value;
    @Expose
    @SerializedName("cost")
    private CostPair cost;
    @Expose
    @SerializedName("date")
    private String date;

    public ValuePair getValue() {
        return value;
    }

    public void setValue(ValuePair value) {
        this.value = value;
    }

    public CostPair getCost() {
        return cost;
    }

    public void setCost(CostPair cost) {
        this.cost = cost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
