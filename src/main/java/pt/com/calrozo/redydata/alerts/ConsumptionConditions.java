/*
 * Carries the numeric thresholds nested in AlertModule under "conditions", plus an enabled flag of
 * its own that is distinct from the two flags in AlertModule.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionConditions {

    /**
     * Declared double, so a whole JSON number such as 40 is read as 40.0, and a missing key leaves
     * 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("monthlyConsumptionPrediction")
    @Expose
    private double monthlyConsumptionPrediction;
    /**
     * Gson reads an int strictly, as it also does for consumptionIncrease: 7 or 7.0 gives 7, but
     * 7.5 makes parsing fail with a JsonSyntaxException rather than truncating.
     */
    @SerializedName("analysisPeriod")
    @Expose
    private int analysisPeriod;
    @SerializedName("consumptionIncrease")
    @Expose
    private int consumptionIncrease;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    /**
     * No args constructor for use in serialization
     */
    public ConsumptionConditions() {
    }

    public int getAnalysisPeriod() {
        return analysisPeriod;
    }

    public void setAnalysisPeriod(int analysisPeriod) {
        this.analysisPeriod = analysisPeriod;
    }

    public int getConsumptionIncrease() {
        return consumptionIncrease;
    }

    public void setConsumptionIncrease(int consumptionIncrease) {
        this.consumptionIncrease = consumptionIncrease;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getMonthlyConsumptionPrediction() {
        return monthlyConsumptionPrediction;
    }

    public void setMonthlyConsumptionPrediction(double monthlyConsumptionPrediction) {
        this.monthlyConsumptionPrediction = monthlyConsumptionPrediction;
    }

}
