package pt.com.calrozo.redydata.models.aws.energypower;

import com.google.gson.annotations.Expose;

/**
 * Body of the energy/power chart request: the house or device, the period and its resolution (H, D or M).
 */
public class EnergyPowerChartRequestModel {
    @Expose public String houseId;
    @Expose public String userId;
    @Expose public String deviceId;
    @Expose public String moduleId;
    @Expose public String periodName;
    @Expose public String start;
    @Expose public String end;
    @Expose public String resolution;
    @Expose public String currency;
}
