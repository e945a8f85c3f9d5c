/*
 * Gson model of a real value and a predicted value for one prediction entry. The boxed Double
 * fields let either be null, and PredictionChart.getPredictionValues copies the predicted one as
 * it is.
 */
package pt.com.calrozo.redydata.invoice.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValuePair {

    @Expose
    @SerializedName("realValue")
    private Double realValue;

    @Expose
    @SerializedName("predictionValue")
    private Double predictionValue;

    public Double getRealValue() {
        return realValue;
    }

    public void setRealValue(Double realValue) {
        this.realValue = realValue;
    }

    public Double getPredictionValue() {
        return predictionValue;
    }

    public void setPredictionValue(Double predictionValue) {
        this.predictionValue = predictionValue;
    }
}
