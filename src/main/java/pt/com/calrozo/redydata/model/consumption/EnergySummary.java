/*
 * Gson data holder for production figures, with the same shape as the consumption summary: today,
 * this month, average and prediction. Each part is a string cost/value pair under the key matching
 * its field name.
 */
package pt.com.calrozo.redydata.model.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergySummary {

    @SerializedName("today")
    @Expose
    public TodayValue today;
    @SerializedName("thisMonth")
    @Expose
    public MonthValue thisMonth;
    @SerializedName("average")
    @Expose
    public CostValue average;
    /**
     * The prediction is a ForecastValue rather than a CostValue, though both carry only cost and
     * value strings.
     */
    @SerializedName("prediction")
    @Expose
    public ForecastValue prediction;

    public TodayValue getToday() {
        return today;
    }

    public void setToday(TodayValue today) {
        this.today = today;
    }

    public MonthValue getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(MonthValue thisMonth) {
        this.thisMonth = thisMonth;
    }

    public CostValue getAverage() {
        return average;
    }

    public void setAverage(CostValue average) {
        this.average = average;
    }

    public ForecastValue getPrediction() {
        return prediction;
    }

    public void setPrediction(ForecastValue prediction) {
        this.prediction = prediction;
    }

}
