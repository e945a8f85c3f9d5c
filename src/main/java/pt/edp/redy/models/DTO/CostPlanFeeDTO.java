/*
 * Represents one fee line of a cost plan, as held in CostPlanDTO's CostPlanFees list. It carries
 * the plan id, a name, fee and value amounts, and a period number.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostPlanFeeDTO {

    @Expose
    @SerializedName("CostPlanId")
    private String CostPlanId;
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * All the numbers here are boxed and stay null when their JSON key is missing, so assigning
     * them to a float or int throws NullPointerException.
     */
    @Expose
    @SerializedName("Fee")
    private Float Fee;
    @Expose
    @SerializedName("Value")
    private Float Value;
    @Expose
    @SerializedName("PeriodInt")
    private Integer PeriodInt;

    public String getCostPlanId() {
        return CostPlanId;
    }

    public void setCostPlanId(String costPlanId) {
        CostPlanId = costPlanId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Float getFee() {
        return Fee;
    }

    public void setFee(Float fee) {
        Fee = fee;
    }

    public Float getValue() {
        return Value;
    }

    public void setValue(Float value) {
        Value = value;
    }

    public Integer getPeriodInt() {
        return PeriodInt;
    }

    public void setPeriodInt(Integer periodInt) {
        PeriodInt = periodInt;
    }
}
