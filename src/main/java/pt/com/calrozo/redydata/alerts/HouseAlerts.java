/*
 * Collects the eight alert groups reported for a house into one object that Gson fills from JSON,
 * one field per group key. Each group type holds a status flag and a list of AlertNotification
 * entries. The Java names partly differ from the JSON keys, so @SerializedName is what binds them:
 * renaming a field is harmless, but changing a key string breaks parsing. A group whose key is
 * absent stays null, so callers must null-check each getter before reading its alerts.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseAlerts {

    @SerializedName("noConsumptionByFridge")
    @Expose
    private NoFridgeConsumptionAlerts noConsumptionByFridge;
    @SerializedName("significantConsumptionIncrease")
    @Expose
    private SignificantIncreaseAlerts significantConsumptionIncrease;
    @SerializedName("equipmentLeftOnTooLong")
    @Expose
    private EquipmentLeftOnAlerts equipmentLeftOnTooLong;
    @SerializedName("deviceDisconnection")
    @Expose
    private DeviceDisconnectionAlerts deviceDisconnection;
    @SerializedName("noProduction")
    @Expose
    private NoProductionAlerts noProduction;
    /**
     * The key "unusualWeekHourConsumption" binds to UnusualHourAlerts, a case where the key and
     * the type name differ.
     */
    @SerializedName("unusualWeekHourConsumption")
    @Expose
    private UnusualHourAlerts unusualWeekHourConsumption;
    @SerializedName("budgetControl")
    @Expose
    private BudgetAlerts budgetControl;
    /**
     * Likewise, the key consumptionOutsideEconomicPeriod binds to EconomicPeriodAlerts.
     */
    @SerializedName("consumptionOutsideEconomicPeriod")
    @Expose
    private EconomicPeriodAlerts consumptionOutsideEconomicPeriod;
    /**
     * Plain strings taken as given from the JSON; nothing here checks them against the group
     * fields above, and the list is null when the key is absent.
     */
    @SerializedName("supported")
    @Expose
    private List<String> supported = null;

    /**
     * No args constructor for use in serialization
     */
    public HouseAlerts() {
    }

    public List<String> getSupported() {
        return supported;
    }

    public void setSupported(List<String> supported) {
        this.supported = supported;
    }

    public NoFridgeConsumptionAlerts getNoConsumptionByFridge() {
        return noConsumptionByFridge;
    }

    public void setNoConsumptionByFridge(NoFridgeConsumptionAlerts noConsumptionByFridge) {
        this.noConsumptionByFridge = noConsumptionByFridge;
    }

    public SignificantIncreaseAlerts getSignificantConsumptionIncrease() {
        return significantConsumptionIncrease;
    }

    public void setSignificantConsumptionIncrease(SignificantIncreaseAlerts significantConsumptionIncrease) {
        this.significantConsumptionIncrease = significantConsumptionIncrease;
    }

    public EquipmentLeftOnAlerts getEquipmentLeftOnTooLong() {
        return equipmentLeftOnTooLong;
    }

    public void setEquipmentLeftOnTooLong(EquipmentLeftOnAlerts equipmentLeftOnTooLong) {
        this.equipmentLeftOnTooLong = equipmentLeftOnTooLong;
    }

    public DeviceDisconnectionAlerts getDeviceDisconnection() {
        return deviceDisconnection;
    }

    public void setDeviceDisconnection(DeviceDisconnectionAlerts deviceDisconnection) {
        this.deviceDisconnection = deviceDisconnection;
    }

    public NoProductionAlerts getNoProduction() {
        return noProduction;
    }

    public void setNoProduction(NoProductionAlerts noProduction) {
        this.noProduction = noProduction;
    }

    public UnusualHourAlerts getUnusualWeekHourConsumption() {
        return unusualWeekHourConsumption;
    }

    public void setUnusualWeekHourConsumption(UnusualHourAlerts unusualWeekHourConsumption) {
        this.unusualWeekHourConsumption = unusualWeekHourConsumption;
    }

    public BudgetAlerts getBudgetControl() {
        return budgetControl;
    }

    public void setBudgetControl(BudgetAlerts budgetControl) {
        this.budgetControl = budgetControl;
    }

    public EconomicPeriodAlerts getConsumptionOutsideEconomicPeriod() {
        return consumptionOutsideEconomicPeriod;
    }

    public void setConsumptionOutsideEconomicPeriod(EconomicPeriodAlerts consumptionOutsideEconomicPeriod) {
        this.consumptionOutsideEconomicPeriod = consumptionOutsideEconomicPeriod;
    }

}
