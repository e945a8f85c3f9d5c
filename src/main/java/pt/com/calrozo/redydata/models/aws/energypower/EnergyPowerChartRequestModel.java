package pt.com.calrozo.redydata.models.aws.energypower;

/**
 * Body of the energy/power chart request: the house or device, the period and its resolution (H, D or M).
 */
public class EnergyPowerChartRequestModel {
    public String houseId;
    public String userId;
    public String deviceId;
    public String moduleId;
    public String periodName;
    public String start;
    public String end;
    public String resolution;
    public String currency;
}
