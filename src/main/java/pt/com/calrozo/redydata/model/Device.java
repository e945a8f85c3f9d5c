/*
 * Wraps a DeviceModule as a Device and answers questions about it from three sources: capability
 * strings in the inherited groups collection, the connectivity state, and state variables that are
 * loaded lazily when a reader finds them null. Readers go through getAttribute or getRawValue, and
 * typed getters turn the stored value into a float, boolean or string, with a fallback for absent
 * or unreadable data. The type name and initials are computed once and cached, and setters change
 * an existing state variable in place before handing it to updateStateVariable.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.api.common.constants.CommandParam;
import pt.com.calrozo.redydata.api.common.constants.ConnectivityState;
import pt.com.calrozo.redydata.api.common.constants.DeviceCategory;
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType;
import pt.com.calrozo.redydata.constants.StateVarName;
import pt.com.calrozo.redydata.api.common.constants.UserAttributeName;

public class Device extends DeviceModule {
    /**
     * Not filled by from or fromList, so every converted device starts inactive until setActive is
     * called.
     */
    private boolean active;
    /**
     * Cached label from getTypeName; copyFrom leaves it null, so each new Device works it out from
     * its own capabilities.
     */
    private String deviceType;
    private String initials;

    public static Device from(DeviceModule deviceModule) {
        return copyFrom(deviceModule);
    }

    /**
     * Scalar fields come through the module's getters, but historicVars, stateVars,
     * hardwareAttributes and userAttributes are read directly, so those four are the same objects
     * as in the module and a change on either side is seen by both.
     */
    private static Device copyFrom(DeviceModule module) {
        Device dev = new Device();

        dev.model = module.getModel();
        dev.vendor = module.getVendor();
        dev.creationDate = module.getCreationDate();
        dev.moduleLocalId = module.getModuleLocalId();
        dev.moduleId = module.getModuleId();
        dev.connectivityState = module.getConnectivityState();
        dev.name = module.getName();
        dev.serialNumber = module.getSerialNumber();
        dev.deviceId = module.getDeviceId();
        dev.firmwareVersion = module.getFirmwareVersion();
        dev.houseId = module.getHouseId();
        dev.label = module.getLabel();
        dev.groups = module.getGroups();
        dev.historicVars = module.historicVars;
        dev.stateVars = module.stateVars;
        dev.hardwareAttributes = module.hardwareAttributes;
        dev.userAttributes = module.userAttributes;

        return dev;
    }

    /**
     * Keeps the order of getModules, one Device per module; an empty module list gives an empty
     * list.
     */
    public static List<Device> fromList(ModuleList moduleList) {
        List<Device> devs = new ArrayList<>();
        for (DeviceModule dm : moduleList.getModules()) {
            devs.add(copyFrom(dm));
        }
        return devs;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A missing or unreadable value comes back as 0.0 rather than null, so callers cannot tell it
     * from a real zero; the temperature getters below do the same.
     */
    public Float getSetpoint() {
        if (statsVars == null)
            loadStatsVars();
        Float setpoint = getFloatValue(StateVarName.SETPOINT.getValue());
        return setpoint != null ? setpoint.floatValue() : 0.0f;
    }

    public float getTemperature() {
        if (statsVars == null)
            loadStatsVars();
        Float temp = getFloatValue(StateVarName.TEMPERATURE.getValue());
        return temp != null ? temp.floatValue() : 0.0f;
    }

    public float getProcessTemp() {
        if (statsVars == null)
            loadStatsVars();
        Float temperature = getFloatValue(StateVarName.PROCESS_TEMP.getValue());
        return temperature != null ? temperature.floatValue() : 0.0f;
    }

    /**
     * Takes the first letter of the first and last words and upper-cases them; an empty name
     * returns early and leaves initials as they were, so getDescription keeps returning null until
     * a name is present.
     */
    private void computeInitials() {
        if (getName().equals("") || getName().length() == 0) {
            return;
        }

        initials = "";
        // Splits on spaces or colons, e.g. "Living Room Lamp" gives "LL", "Plug:2" gives "P2",
        // "kitchen" gives "K"; Java drops trailing empty pieces, so a name of only separators
        // yields no words and initials stay "".
        String[] words = getName().split("[ :]");
        if (words.length == 1) {
            //one word named device
            if (words[0].length() > 0) initials += words[0].charAt(0);
        } else if (words.length > 1) {
            //more than one word name device
            if (words[0].length() > 0) initials += words[0].charAt(0);
            // Empty pieces are skipped, so " lamp" splits into "" and "lamp" and still gives "L".
            if (words[words.length-1].length() > 0) initials += words[words.length-1].charAt(0);
        }
        //capitalize initials
        initials = initials.toUpperCase();
    }

    public String getTypeName() {
        //deviceType is cached after the first lookup
        if (deviceType == null) {
            // Checks run in order and the first match wins, so a device with switch, consumption
            // meter, smart energy meter and metering is named a plug, not a meter circuit, and
            // HVAC beats all; since the result is cached, capabilities added later do not change
            // it.
            if (isHvac()) {
                deviceType = "Re:dy A/" + "Entity plug";
            } else if (//redyplug
                    hasCapability(DeviceType.SWITCH.getValue()) &&
                            hasCapability(DeviceType.CONSUMPTION_METER.getValue()) &&
                            hasCapability(DeviceType.SMART_ENERGY_METER.getValue())
                    ) {
                deviceType = "Re:dy plug";
            } else if (//redysolarplug
                    hasCapability(DeviceType.PRODUCTION_METER.getValue()) &&
                            hasCapability(DeviceType.SMART_ENERGY_METER.getValue()) &&
                            hasCapability(DeviceType.METERING.getValue())
                    ) {
                deviceType = "Re:dy solar plug";
            } else if (//redymetercircuit
                    hasCapability(DeviceType.CONSUMPTION_METER.getValue()) &&
                            hasCapability(DeviceType.SMART_ENERGY_METER.getValue()) &&
                            hasCapability(DeviceType.METERING.getValue())
                    ) {
                deviceType = "Re:dy meter circuit";
            } else if (hasCapability(DeviceType.SWITCH.getValue()) && hasCapability("HA_STANDBY")) {
                deviceType = "Re:dy meter switch";
            } else {
                deviceType = "Equipamento Desconhecido";
            }
        }
        return deviceType;
    }

    public boolean hasSwitch() {
        return hasCapability(DeviceType.SWITCH.getValue());
    }

    /**
     * HVAC is checked before thermostat, so a device with both is controlled as hvac; anything
     * with neither is treated as on/off.
     */
    public String getControlType() {
        if (isHvac()) {
            return "hvac";
        } else if (isThermostat()) {
            return "thermostat";
        } else {
            return "on-off";
        }
    }

    public boolean hasProductionMeter() {
        return hasCapability(DeviceType.PRODUCTION_METER.getValue());
    }

    public boolean hasSwitchCapability() {
        return hasCapability(DeviceType.SWITCH.getValue());
    }

    public boolean isRelayOff() {
        return !isRelayOn();
    }

    public boolean isDetecting() {
        return getBooleanValue("IsDetecting");
    }

    /**
     * A null state counts as not offline; isSleeping, isUnavailable and isOnline test the same way
     * with their own values.
     */
    public boolean isOffline() {
        return connectivityState != null && connectivityState.contains(ConnectivityState.OFFLINE.getValue());
    }

    public boolean isSleeping() {
        return connectivityState != null && connectivityState.contains(ConnectivityState.SLEEPING.getValue());
    }

    public boolean isHvac() {
        return hasCapability(DeviceType.HVAC.getValue());
    }

    public boolean isBatterySupplied() {
        return hasCapability(DeviceType.BATTERY_SUPPLIED.getValue());
    }

    public boolean isEnergyStorage() {
        return hasCapability(DeviceType.ENERGY_STORAGE.getValue());
    }

    public boolean isDetector() {
        return hasCapability(DeviceType.DETECTOR.getValue());
    }

    public boolean isTemperatureDevice() {
        return hasCapability(DeviceType.TEMPERATURE_METER.getValue()) ||
                hasCapability(DeviceType.THERMOSTAT.getValue());
    }

    /**
     * Needs both the detector and the motion capability; the other sensor checks follow the same
     * pattern.
     */
    public boolean isMotionSensor() {
        return this.isDetector() && hasCapability(DeviceType.MOTION.getValue());
    }

    public boolean isDoorWindowSensor() {
        return this.isDetector() && hasCapability(DeviceType.DOOR_WINDOW.getValue());
    }

    public boolean isSmokeSensor() {
        return this.isDetector() && hasCapability(DeviceType.SMOKE.getValue());
    }

    public boolean isUnavailable() {
        return connectivityState != null && connectivityState.contains(ConnectivityState.OFFLINE.getValue());
    }

    public boolean isOnline() {
        return connectivityState != null && connectivityState.contains(ConnectivityState.ONLINE.getValue());
    }

    /**
     * Builds the user-attribute map through mapUserAttributes when it is null; an absent lock key
     * means unlocked.
     */
    public boolean isLocked() {
        if (stateVariables == null)
            mapUserAttributes();
        return stateVariables.getAttributes().containsKey(UserAttributeName.LOCKED.getValue()) ? stateVariables.getBoolean(UserAttributeName.LOCKED.getValue()).booleanValue() : false;
    }

    public boolean isFloodSensor() {
        return isDetector() && hasCapability(DeviceType.FLOOD.getValue());
    }

    public boolean isThermostat() {
        return hasCapability(DeviceType.THERMOSTAT.getValue());
    }

    public boolean hasThermostatType() {
        return isThermostat();
    }

    /**
     * Exact string membership in groups, so a capability matches only the constant's text as
     * stored; groups must not be null.
     */
    public boolean hasCapability(String s) {
        return groups.contains(s);
    }

    /**
     * True only when the category attribute is present and its stored object equals the lighting
     * category value; a missing, null or empty category gives false.
     */
    public boolean isLighting() {
        if (stateVariables == null)
            mapUserAttributes();
        if (stateVariables.getAttributes().containsKey(UserAttributeName.CATEGORY.getValue())) {
            Object cat = stateVariables.getAttributes().get(UserAttributeName.CATEGORY.getValue());
            if (cat == null || cat.toString().isEmpty())
                return false;
            else
                return cat.equals(DeviceCategory.LIGHTING.getValue());
        } else
            return false;
    }

    public boolean isSmartEnergyMeter() {
        return hasCapability(DeviceType.SMART_ENERGY_METER.getValue());
    }

    public boolean isConsumptionMeter() {
        return hasCapability(DeviceType.CONSUMPTION_METER.getValue());
    }

    public boolean isInjectionMeter() {
        return hasCapability(DeviceType.INJECTION_METER.getValue());
    }

    public boolean isRelayOn() {
        return getBooleanValue(StateVarName.RELAY_STATE.getValue());
    }

    public Float getActivePowerAPlus() {
        Float power = getFloatValue(StateVarName.ACTIVE_POWER_A_PLUS.getValue());
        return power != null ? power.floatValue() : 0.0f;
    }

    /**
     * Does nothing when the active power A+ variable is absent; otherwise its value becomes a JSON
     * object whose "value" holds the new power before the variable goes to updateStateVariable.
     */
    public void setActivePower(float power) {
        StateVariable sv = getAttribute(StateVarName.ACTIVE_POWER_A_PLUS.getValue());

        if (sv != null) {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("value", power);
            sv.setValue(jsonObject);
            System.out.println("updateActivePower: " + power);
            updateStateVariable(sv);
        }
    }

    public Float getActivePowerAMinus() {
        Float power = getFloatValue(StateVarName.ACTIVE_POWER_A_MINUS.getValue());
        return power != null ? power.floatValue() : 0.0f;
    }

    public String getOperationMode() {
        return getStringValue(StateVarName.OPERATION_MODE.getValue());
    }

    /**
     * Returns the named variable's value, or null when the key is absent, loading the statistics
     * map first if needed.
     */
    private Object getRawValue(String s) {
        if (statsVars == null)
            loadStatsVars();
        if (getStatsVars().getStatVars().containsKey(s)) {
            return getStatsVars().getStatVars().get(s).getValue();
        }
        return null;
    }

    public StateVariable getStateVar(String s) {
        return getAttribute(s);
    }

    public StateVariable getStateVariable(String s) {
        return getAttribute(s);
    }

    /**
     * Same lookup as getRawValue but returns the whole StateVariable, so callers can change it and
     * push it back; getStateVar and getStateVariable are aliases.
     */
    public StateVariable getAttribute(String s) {
        if (statsVars == null)
            loadStatsVars();
        if (getStatsVars().getStatVars().containsKey(s)) {
            return getStatsVars().getStatVars().get(s);
        }
        return null;
    }

    /**
     * An absent key gives "". A JSON primitive gives its text, anything else its JSON.
     */
    private String getStringValue(String s) {
        Object obj = getRawValue(s);
        if (obj == null)
            return "";
        else
            return obj instanceof JsonPrimitive ? ((JsonPrimitive) obj).getAsString() : obj.toString();
    }

    /**
     * An absent key gives false; a JSON primitive is read with Gson's getAsBoolean, and any other
     * value is parsed as a string, so only text equal to "true", ignoring case, gives true.
     */
    private Boolean getBooleanValue(String s) {
        Object obj = getRawValue(s);
        if (obj == null)
            return false;
        else if (obj instanceof JsonPrimitive) {
            return ((JsonPrimitive) obj).getAsBoolean();
        } else
            return Boolean.parseBoolean((String) obj);
    }

    /**
     * Returns null instead of throwing when the key is absent or the value is unreadable: a
     * primitive like "abc" fails getAsFloat, a value that is neither a primitive nor a Float fails
     * the cast, and both exceptions are caught here.
     */
    public Float getFloatValue(String s) {
        Object obj = getRawValue(s);
        if (obj == null)
            return null;
        else {
            try {
                if (obj instanceof JsonPrimitive) {
                    return ((JsonPrimitive) obj).getAsFloat();
                } else
                    return (Float) obj;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Does nothing when the relay variable is absent; otherwise it writes the flag under both the
     * on/off command parameter and "value", clears the unit and pushes the variable through
     * updateStateVariable.
     */
    public void setRelayState(boolean flag) {
        StateVariable sv = getAttribute(StateVarName.RELAY_STATE.getValue());
        if (sv != null) {
            sv.setKey(StateVarName.RELAY_STATE.getValue());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(CommandParam.ON_OFF.getValue(), flag);
            jsonObject.addProperty("value", flag);
            sv.setValue(jsonObject);
            sv.setUnit("");
            updateStateVariable(sv);
        }
    }

    public void setRelayOn(boolean flag) {
        setRelayState(flag);
    }

    /**
     * Computes initials on first call and caches them; after a rename, refreshInitials must be
     * called or the old initials stay.
     */
    @Override
    public String getDescription() {
        if (initials == null) {
            computeInitials();
        }
        return initials;
    }

    public void refreshInitials() {
        computeInitials();
    }

}
