/*
 * Maps state variables to their platform names; getValue and getKey return the same string.
 */
package pt.com.calrozo.redydata.constants;

/**
 * Platform names of module state variables.
 */
public enum StateVarName {
    RELAY_STATE("relayState"),
    ACTIVE_POWER_A_PLUS("activePowerAplus"),
    ACTIVE_POWER_A_MINUS("activePowerAminus"),
    TEMPERATURE("temperature"),
    PROCESS_TEMP("processTemp"),
    /**
     * The only value taken from AppConstants; the others are written out here.
     */
    SETPOINT(AppConstants.SETPOINT),
    OPERATION_MODE("operationMode"),
    FAN_SPEED("fanSpeed"),
    HSWING("hSwing"),
    VSWING("vSwing");

    private final String value;

    StateVarName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return value;
    }
}
