/*
 * Gson model of a prediction chart: a list of PredictionEntry items plus billing start, end and
 * period strings. The two list helpers walk the entries in order and give one element per entry.
 */
package pt.com.calrozo.redydata.invoice.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PredictionChart {

    @Expose
    @SerializedName("predictionChart")
    private List<PredictionEntry> predictionChart = null;
    @Expose
    @SerializedName("startBillingDate")
    private String startBillingDate = null;
    @Expose
    @SerializedName("endBillingDate")
    private String endBillingDate = null;
    @Expose
    @SerializedName("billingPeriod")
    private String billingPeriod = null;

    /**
     * @return The predictionChart
     */
    public List<PredictionEntry> getPredictionChart() {
        return predictionChart;
    }

    /**
     * @return The startBillingDate
     */
    public String getStartBillingDate() {
        return startBillingDate;
    }

    /**
     * @return The endBillingDate
     */
    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * @param predictionChart The predictionChart
     */
    public void setPredictionChart(List<PredictionEntry> predictionChart) {
        this.predictionChart = predictionChart;
    }

    /**
     * The index i moves inside get(i++), so each entry is read once. A null chart or an entry with
     * a null value throws a NullPointerException. A null predictionValue is kept, so entries
     * holding 1.5 and null give [1.5, null].
     */
    public List<Double> getPredictionValues(){
        List<Double> values = new ArrayList<Double>();
        for(int i = 0; i < getPredictionChart().size(); ) {
            values.add(getPredictionChart().get(i++).getValue().getPredictionValue());
        }
        return values;
    }

    /**
     * Same walk as getPredictionValues but through each entry's CostPair. A null cost object
     * throws, while a null predictionCost is added as null.
     */
    public List<Double> getPredictionCosts(){
        List<Double> values = new ArrayList<Double>();
        for(int i = 0; i < getPredictionChart().size(); ) {
            values.add(getPredictionChart().get(i++).getCost().getPredictionCost());
        }
        return values;
    }
}
