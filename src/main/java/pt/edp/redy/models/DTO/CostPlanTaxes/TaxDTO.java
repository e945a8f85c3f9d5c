/*
 * Holds one tax entry read from JSON: a cost, its vat and a percentage, each a nullable Float left
 * null when its key is absent.
 */
package pt.edp.redy.models.DTO.CostPlanTaxes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxDTO {

    @Expose
    @SerializedName("Cost")
    private Float Cost;

    @Expose
    @SerializedName("vat")
    private Float vat;

    /**
     * There is a getter but no setter, so this field is filled during deserialization.
     */
    @Expose
    @SerializedName("Percentage")
    private Float percentage = null;

    public Float getCost() {
        return Cost;
    }

    public void setCost(Float cost) {
        Cost = cost;
    }

    public Float getVat() {
        return vat;
    }

    public void setVat(Float vat) {
        this.vat = vat;
    }

    public Float getPercentage() {
        return percentage;
    }
}
