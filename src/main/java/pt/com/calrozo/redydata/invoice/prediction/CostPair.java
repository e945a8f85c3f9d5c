/*
 * Gson model of a real cost and a predicted cost for one prediction entry. Both are boxed Double,
 * so either may be null when the JSON omits it or sets it to null.
 */
package pt.com.calrozo.redydata.invoice.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostPair {

    @Expose
    @SerializedName("realCost")
    private Double realCost;

    @Expose
    @SerializedName("predictionCost")
    private Double predictionCost;

    public Double getPredictionCost() {
        return predictionCost;
    }

    public void setPredictionCost(Double predictionCost) {
        this.predictionCost = predictionCost;
    }

    public Double getRealCost() {
        return realCost;
    }

    public void setRealCost(Double realCost) {
        this.realCost = realCost;
    }
}
