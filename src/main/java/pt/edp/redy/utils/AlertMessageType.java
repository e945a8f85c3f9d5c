package pt.edp.redy.utils;

/**
 * The kinds of alert a house can configure, in the order the alerts pop-up lists them.
 */
public enum AlertMessageType {
    FridgeOff, OutOfEconomic, HighConsumption, BudgetControl, PowerOutage, ProductionOutage,
    UnusualConsumption, EquipmentLeftOnTooLong;

    public static AlertMessageType fromIndex(int index) {
        return values()[index];
    }
}
