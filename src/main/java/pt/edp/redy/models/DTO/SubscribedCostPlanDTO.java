/*
 * Holds a cost plan identifier and a Float power value mapped from the JSON keys CostPlanId and
 * Power, alongside whatever BaseResponse adds. Unlike most DTOs here it does not implement
 * Parcelable.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.edp.redy.models.DTO.base.BaseResponse;

public class SubscribedCostPlanDTO extends BaseResponse {

    @Expose
    @SerializedName("CostPlanId")
    private String CostPlanId;
    @Expose
    @SerializedName("Power")  private Float Power;


    public Float getPower() {
        return Power;
    }

    public void setPower(Float value) {
        Power = value;
    }

    public String getCostPlanId() {
        return CostPlanId;
    }

    public void setCostPlanId(String costPlanId) {
        this.CostPlanId = costPlanId;
    }
}
