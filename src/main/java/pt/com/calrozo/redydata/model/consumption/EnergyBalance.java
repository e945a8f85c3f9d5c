/*
 * Top-level Gson holder pairing a consumption summary with a production summary. The two nested
 * types have the same four parts but are separate classes.
 */
package pt.com.calrozo.redydata.model.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergyBalance {

    @SerializedName("consumption")
    @Expose
    public ConsumptionSummary consumption;
    /**
     * Stays null when the JSON has no production key.
     */
    @SerializedName("production")
    @Expose
    public EnergySummary production;

    public ConsumptionSummary getConsumption() {
        return consumption;
    }

    public void setConsumption(ConsumptionSummary consumption) {
        this.consumption = consumption;
    }

    public EnergySummary getProduction() {
        return production;
    }

    public void setProduction(EnergySummary production) {
        this.production = production;
    }

}
