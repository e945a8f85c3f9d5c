/*
 * Holds one device module as it arrives from JSON through Gson and as it is passed between Android
 * components as a Parcelable, with typed views over its raw key/value lists. State variables,
 * parameters and functions arrive as lists of DTOs with string values. On first read, each list is
 * turned into a transient lookup (a map of parsed values, or a set of function names) guarded by a
 * "mapped" flag. setStateVars, setFunctions, setStateVarString and setParameterString clear that
 * flag so the next read rebuilds the lookup. Typed getters cast the cached values and fall back to
 * false, zero or an empty string when a key is absent, while equality, hashing and ordering rest
 * on PKID alone.
 */
package pt.edp.redy.models.DTO;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.utils.StringUtils;

public class ModuleDTO implements Parcelable, Comparable {

    /**
     * Transient, so Gson skips it, and it is not written to the parcel either; a module read back
     * from a parcel starts with false.
     */
    private transient boolean isDirty = false;



    /**
     * Starts as an empty list so that mapping and setParameterString work on instances built with
     * the no-argument constructor; Gson uses that constructor too, so the empty list stays when
     * the JSON has no "Parameters" key.
     */
    @Expose
    @SerializedName("Parameters")
    private List<ParameterDTO> Parameters = new ArrayList<>();

    @Expose
    @SerializedName("Functions")
    private List<FunctionDTO> Functions = new ArrayList<>();

    @Expose
    @SerializedName("StateVars")
    private List<StateVarDTO> StateVars = new ArrayList<>();



    /**
     * Neither transient nor exposed, and not part of the parcel; isOn() does not read it, so it is
     * independent of the "RelayState" state variable.
     */
    private boolean isSwitchedOn = false;


    /**
     * Cache for getInitials(); it stays null until setName or getInitials computes it from a
     * non-blank name.
     */
    private transient String mInitials = null;



    @Expose
    @SerializedName("PKID")
    private String PKID;

    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * Not written to or read from the parcel, so it comes back false after unparcelling.
     */
    @SerializedName("NameEdited")
    private boolean NameEdited;

    @Expose
    @SerializedName("Address")
    private String Address;

    @Expose
    @SerializedName("Category")
    private Integer Category;

    @Expose
    @SerializedName("SubCategory")
    private Integer SubCategory;

    @Expose
    @SerializedName("MetaModule")
    private String MetaModule;

    @Expose
    @SerializedName("Alarm")
    private Boolean Alarm;

    @Expose
    @SerializedName("Tamper")
    private Boolean Tamper;

    @Expose
    @SerializedName("Battery")
    private Boolean Battery;

    @Expose
    @SerializedName("OutOfOrder")
    private Boolean OutOfOrder;

    @Expose
    @SerializedName("StatusInt")
    private Integer StatusInt;

    @Expose
    @SerializedName("IsOffline")
    private Boolean IsOffline;

    @Expose
    @SerializedName("StatusString")
    private String StatusString;

    @Expose
    @SerializedName("Active")
    private Boolean Active;

    @Expose
    @SerializedName("Bypass")
    private Boolean Bypass;

    @Expose
    @SerializedName("RoomId")
    private String RoomId;

    @Expose
    @SerializedName("Favorite")
    private Boolean Favorite;

    @Expose
    @SerializedName("LastUpdate")
    private String LastUpdate;

    @Expose
    @SerializedName("DeploymentType")
    private Integer DeploymentType;

    @Expose
    @SerializedName("MetaModuleCodeName")
    private String MetaModuleCodeName;


    /**
     * The lists start empty from their field initializers, and every lookup cache starts unmapped,
     * so the first typed read builds it.
     */
    public ModuleDTO() {
        isDirty = false;
    }

    @Override
    public String toString() {
        // Also dumps the transient caches, which print as null or false until their first lookup
        // has run.
        return "ModuleDTO{" +
                "PKID='" + PKID + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", Name='" + Name + '\'' +
                ", NameEdited=" + NameEdited +
                ", Address='" + Address + '\'' +
                ", Category=" + Category +
                ", SubCategory=" + SubCategory +
                ", MetaModule='" + MetaModule + '\'' +
                ", Alarm=" + Alarm +
                ", Tamper=" + Tamper +
                ", Battery=" + Battery +
                ", OutOfOrder=" + OutOfOrder +
                ", StatusInt=" + StatusInt +
                ", IsOffline=" + IsOffline +
                ", StatusString='" + StatusString + '\'' +
                ", Active=" + Active +
                ", Bypass=" + Bypass +
                ", RoomId='" + RoomId + '\'' +
                ", Favorite=" + Favorite +
                ", LastUpdate='" + LastUpdate + '\'' +
                ", DeploymentType=" + DeploymentType +
                ", MetaModuleCodeName='" + MetaModuleCodeName + '\'' +
                ", Parameters=" + Parameters +
                ", Functions=" + Functions +
                ", StateVars=" + StateVars +
                ", isDirty=" + isDirty +
                ", isStateVarsMapped=" + isStateVarsMapped +
                ", stateVarsMap=" + stateVarsMap +
                ", mInitials='" + mInitials + '\'' +
                ", isFunctionsMapped=" + isFunctionsMapped +
                ", functionsMap=" + functionsMap +
                ", isParametersMapped=" + isParametersMapped +
                ", parametersMap=" + parametersMap +
                ", moduleType='" + moduleType + '\'' +
                '}';
    }


    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    public boolean isSwitchedOn () {
        return isSwitchedOn;
    }

    public void setSwitchedOn (boolean switchedOn) {
        isSwitchedOn = switchedOn;
    }

    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // Name changes feed straight into the initials cache; a blank name leaves the previous
        // initials in place.
        this.Name = name;

        setInitials();
    }


    public boolean isNameEdited() {
        return NameEdited;
    }

    public void setNameEdited(boolean nameEdited) {
        NameEdited = nameEdited;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public Integer getCategory() {
        return Category;
    }

    public void setCategory(Integer category) {
        this.Category = category;
    }

    public Integer getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(Integer subCategory) {
        this.SubCategory = subCategory;
    }

    public String getMetaModule() {
        return MetaModule;
    }

    public void setMetaModule(String metaModule) {
        this.MetaModule = metaModule;
    }

    public Boolean getAlarm() {
        return Alarm;
    }

    public void setAlarm(Boolean alarm) {
        this.Alarm = alarm;
    }

    public Boolean getTamper() {
        return Tamper;
    }

    public void setTamper(Boolean tamper) {
        this.Tamper = tamper;
    }

    public Boolean getBattery() {
        return Battery;
    }

    public void setBattery(Boolean battery) {
        this.Battery = battery;
    }

    /**
     * True when the module is either out of order or offline.
     */
    public Boolean isDisabled() {
        if (isOutOfOrder() || isOffline()) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isOutOfOrder() {
        return OutOfOrder;
    }

    public void setOutOfOrder(Boolean outOfOrder) {
        this.OutOfOrder = outOfOrder;
    }


    public Integer getStatusInt() {
        return StatusInt;
    }

    public void setStatusInt(Integer statusInt) {
        StatusInt = statusInt;
    }


    public Boolean isOffline() {
        return IsOffline;
    }

    public void setOffline(Boolean offline) {
        IsOffline = offline;
    }

    public String getStatusString() {
        return StatusString;
    }

    public void setStatusString(String statusString) {
        this.StatusString = statusString;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }

    public Boolean getBypass() {
        return Bypass;
    }

    public void setBypass(Boolean bypass) {
        Bypass = bypass;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public Boolean getFavorite() {
        return Favorite;
    }

    public void setFavorite(Boolean favorite) {
        Favorite = favorite;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public Integer getDeploymentType() {
        return DeploymentType;
    }

    public void setDeploymentType(Integer deploymentType) {
        DeploymentType = deploymentType;
    }

    public String getMetaModuleCodeName() {
        return MetaModuleCodeName;
    }

    public void setMetaModuleCodeName(String metaModuleCodeName) {
        MetaModuleCodeName = metaModuleCodeName;
    }

    public List<ParameterDTO> getParameters() {
        return Parameters;
    }

    public void setParameters(List<ParameterDTO> parameters) {
        this.Parameters = parameters;
    }

    public List<FunctionDTO> getFunctions() {
        return Functions;
    }

    public void setFunctions(List<FunctionDTO> functions) {
        this.Functions = functions;
        isFunctionsMapped = false;
    }

    public List<StateVarDTO> getStateVars() {
        return StateVars;
    }

    public void setStateVars(List<StateVarDTO> stateVars) {
        this.StateVars = stateVars;
        isStateVarsMapped = false;
    }

    /**
     * Cleared by setStateVars and setStateVarString; while false, the next typed state-var read
     * rebuilds stateVarsMap.
     */
    transient boolean isStateVarsMapped;
    private transient Map<String, Object> stateVarsMap;

    /**
     * Converts each raw string value into the Java type its getters cast to: String, Integer for
     * "PresetTemp", Boolean or Float. Any key outside the switch is stored with a null value, so
     * its getter returns the fallback. With duplicate keys, the later entry wins because put
     * overwrites.
     */
    private void mapStateVars() {
        if (stateVarsMap == null) {
            // The map is created once and cleared on later rebuilds, so the entries of a removed
            // key do not linger.
            stateVarsMap = new HashMap<String, Object>();
        } else {
            stateVarsMap.clear();
        }

        for (StateVarDTO stateVar : getStateVars()) {
            Object value = null;

            switch (stateVar.getKey()) {
                case "OperationMode":
                case "HorizontalSwing":
                case "VerticalSwing":
                case "FanSpeed":
                case "LastDetectionEnd":
                    value = stateVar.getValue();
                    break;

                case "PresetTemp":
                    try {
                        // Parsing as a double first lets decimal strings through, and intValue
                        // truncates toward zero, e.g. "21.7" becomes 21; a null or non-numeric
                        // value is caught and stored as 0.
                        value = Double.valueOf(Double.parseDouble(stateVar.getValue())).intValue();
                    } catch (Exception e) {
                        value = 0;
                    }
                    break;

                case "RelayState":
                case "IsDetecting":
                case "LowBattery":
                case "Locked":
                    // parseBoolean gives true only for "true" in any letter case; anything else,
                    // including null, gives false without throwing.
                    value = Boolean.parseBoolean(stateVar.getValue());
                    break;

                case "TotalActiveEnergy":
                case "ActivePower":
                case "ActivePowerProduced":
                case "TotalRealPowerConsumption":
                case "TotalSelfPowerConsumption":
                case "Temperature":
                    try {
                        // For example "1.25" becomes 1.25f; a null or non-numeric value is caught
                        // and stored as 0F, so the Float getters never see a parse failure.
                        value = Float.parseFloat(stateVar.getValue());
                    } catch (Exception e) {
                        value = 0F;
                    }
                    break;

                default:
                    break;
            }

            // The key is stored even when value is null, so a key that is present but unhandled
            // reads the same as a missing one.
            stateVarsMap.put(stateVar.getKey(), value);
        }

        isStateVarsMapped = true;
    }

    /**
     * Lazily (re)builds the map, so every typed state-var getter sees values parsed from the
     * current StateVars list.
     */
    private Object getStateVarObject(String key) {
        if (!isStateVarsMapped) {
            mapStateVars();
        }

        return stateVarsMap.get(key);
    }

    /**
     * Only valid for the keys mapped as String; a key mapped to Boolean, Float or Integer would
     * fail the cast with ClassCastException.
     */
    private String getStateVarString(String key) {
        Object value = getStateVarObject(key);

        if (value == null) {
            return "";
        } else {
            return (String) value;
        }
    }

    /**
     * Absent keys read as false; the key must be one that mapStateVars parses to Boolean.
     */
    public Boolean getStateVarBoolean(String key) {
        Object value = getStateVarObject(key);

        if (value == null) {
            value = false;
        }

        return (Boolean) value;
    }

    /**
     * Absent keys read as 0F; the key must be one that mapStateVars parses to Float.
     */
    public Float getStateVarFloat(String key) {
        Object value = getStateVarObject(key);

        if (value == null) {
            value = 0F;
        }
        return (Float) value;
    }

    /**
     * Absent keys read as 0; only "PresetTemp" is mapped to Integer.
     */
    private Integer getStateVarInt(String key) {
        Object value = getStateVarObject(key);

        if (value == null) {
            value = 0;
        }

        return (Integer) value;
    }

    /**
     * Updates the first entry with a matching key in place; otherwise it appends a new one. When
     * no match is found, the loop leaves index equal to the list size, so with 3 existing entries
     * the new one gets index 3. Either path clears the mapped flag so typed getters reparse the
     * new text.
     */
    public void setStateVarString(String key, String stringValue) {
        int index = 0;
        for (index = 0; index < StateVars.size(); index++) {
            if (StateVars.get(index).getKey().equals(key)) {
                StateVars.get(index).setValue(stringValue);
                isStateVarsMapped = false;
                return;
            }
        }

        StateVarDTO stateVar = new StateVarDTO();
        stateVar.setKey(key);
        stateVar.setValue(stringValue);
        stateVar.setIndex(index);
        StateVars.add(stateVar);

        isStateVarsMapped = false;
    }

    /**
     * Stored as "true"/"false", which parseBoolean in mapStateVars reads back unchanged.
     */
    public void setStateVarBoolean(String key, boolean booleanValue) {
        setStateVarString(key, String.valueOf(booleanValue));
    }

    /**
     * For example 1.5f is stored as "1.5" and parsed back to 1.5f on the next read.
     */
    public void setStateVarFloat(String key, float floatValue) {
        setStateVarString(key, String.valueOf(floatValue));
    }

    /**
     * For "PresetTemp", 22 is stored as "22" and read back as 22 through the double-then-int
     * parse.
     */
    public void setStateVarInt(String key, int value) {
        setStateVarString(key, String.valueOf(value));

    }

    public boolean isLocked() {
        return getStateVarBoolean("Locked");
    }

    public void setLocked(boolean value) {
        setStateVarBoolean("Locked", value);
    }

    /**
     * On when the module is neither out of order nor offline and its relay reports true. A module
     * without the "HA_SWITCH" function also counts as on whenever it draws any active power, even
     * if it is disabled.
     */
    public boolean isOn() {
        boolean deviceDisabledOrOff = !isDisabled() && getStateVarBoolean("RelayState");

        boolean switchless = !hasFunction("HA_SWITCH") && getActivePower() > 0;

        return deviceDisabledOrOff || switchless;
    }

    public  void setIsOn(boolean value) {
        setStateVarBoolean("RelayState", value);
    }

    public float getTotalActiveEnergy() {
        return getStateVarFloat("TotalActiveEnergy");
    }


    /**
     * Reads the parsed "ActivePower" state variable; 0 when it is absent or unparsable.
     */
    public float getActivePower() {
        return getStateVarFloat("ActivePower");
    }


    /**
     * Values below 1 are multiplied by 1000 and shown with the watts format, others with the
     * kilowatts format; e.g. 0.25 gives the watts string with 250.0, and 2.0 gives the kilowatts
     * string with 2.0. Zero and negative values also take the watts branch.
     */
    public String getActivePowerFormatted() {
        float power = getActivePower();
        if (power < 1) {
            return getString(R.string.format_watts, power * 1000);
        } else {
            return getString(R.string.format_kilowatts, power);
        }
    }


    public float getActivePowerProduced() {
        return getStateVarFloat("ActivePowerProduced");
    }

    /**
     * Same watts/kilowatts split as getActivePowerFormatted, applied to "ActivePowerProduced".
     */
    public String getActivePowerProducedFormatted() {
        float power = getActivePowerProduced();
        if (power < 1) {
            return getString(R.string.format_watts, power * 1000);
        } else {
            return getString(R.string.format_kilowatts, power);
        }
    }


    public float getTotalSelfPowerConsumed() {
        return getStateVarFloat("TotalSelfPowerConsumption");
    }

    /**
     * Same watts/kilowatts split, applied to "TotalSelfPowerConsumption".
     */
    public String getTotalSelfPowerConsumedFormatted() {
        float power = getTotalSelfPowerConsumed();
        if (power < 1) {
            return getString(R.string.format_watts, power * 1000);
        } else {
            return getString(R.string.format_kilowatts, power);
        }
    }

    public float getTotalRealPowerConsumed() {
        return getStateVarFloat("TotalRealPowerConsumption");
    }

    /**
     * Same watts/kilowatts split, applied to "TotalRealPowerConsumption".
     */
    public String getTotalRealPowerConsumedFormatted() {
        float power = getTotalRealPowerConsumed();
        if (power < 1) {
            return getString(R.string.format_watts, power * 1000);
        } else {
            return getString(R.string.format_kilowatts, power);
        }
    }


    /**
     * Returns "" when the fan speed has never been set or reported.
     */
    public String getHVACFanSpeed() {
        return getStateVarString("FanSpeed");
    }

    public void setHVACFanSpeed(String value) {
        setStateVarString("FanSpeed", value);
    }

    public String getHVACHorizontalSwing() {
        return getStateVarString("HorizontalSwing");
    }

    public void setHVACHorizontalSwing(String value) {
        setStateVarString("HorizontalSwing", value);
    }

    public String getHVACVerticalSwing() {
        return getStateVarString("VerticalSwing");
    }

    public void setHVACVerticalSwing(String value) {
        setStateVarString("VerticalSwing", value);
    }

    public String getHVACOperationMode() {
        return getStateVarString("OperationMode");
    }

    public void setHVACOperationMode(String value) {
        setStateVarString("OperationMode", value);
    }

    /**
     * Returns the truncated whole number stored by mapStateVars, or 0 when it is missing or
     * unparsable.
     */
    public int getHVACPresetTemp() {
        return getStateVarInt("PresetTemp");
    }

    /**
     * Stored as a plain decimal string such as "23", which the next read parses back to 23.
     */
    public void setHVACPresetTemp(int value) {
        String strValue = String.valueOf(value);
        if (strValue != null) {
            setStateVarString("PresetTemp", strValue);
        }
    }

    public Boolean hasLowBattery() {
        return getStateVarBoolean("LowBattery");
    }

    /**
     * Builds up to two upper-cased letters: the first character of the first word and of the last
     * word. A blank name returns early without touching the cache.
     */
    public void setInitials() {

        if (StringUtils.isBlank(getName())) {
            return;
        }

        // The regex splits on a single space or colon, so "Sala:TV" gives ["Sala", "TV"]. Repeated
        // separators produce empty tokens, hence the length checks below; trailing empty tokens
        // are dropped by String.split.
        String[] words = getName().split(" |:");

        mInitials = "";

        // A single word gives one letter, e.g. "Arca" gives "A", while "Audiovisuais Sala" gives
        // "AS".
        if (words.length == 1) {
            if (words[0].length() > 0) {
                mInitials += words[0].charAt(0);
            }
        } else if (words.length > 1) {
            if (words[0].length() > 0) {
                mInitials += words[0].charAt(0);
            }

            if (words[words.length - 1].length() > 0) {
                mInitials += words[words.length - 1].charAt(0);
            }
        }

        // Upper-casing runs after both letters are chosen, so "arca antiga" also yields "AA".
        mInitials = mInitials.toUpperCase();
    }

    /**
     * Computes the initials on first use; for a blank name the cache stays null and null is
     * returned.
     */
    public String getInitials() {
        if (mInitials == null) {
            setInitials();
        }
        return mInitials;
    }

    /**
     * Set of function names taken from Functions; rebuilt when isFunctionsMapped is false, which
     * setFunctions ensures.
     */
    private transient Set<String> functionsMap;
    transient boolean isFunctionsMapped;

    /**
     * Builds a fresh set each time, so duplicate function names collapse into one entry.
     */
    private void mapFunctions() {
        functionsMap = new HashSet<String>();

        for (FunctionDTO function : getFunctions()) {
            functionsMap.add(function.getFunction());
        }

        isFunctionsMapped = true;
    }


    /**
     * Every classification check below goes through here, so they all read the same cached set.
     */
    public boolean hasFunction(String function) {
        if (!isFunctionsMapped) {
            mapFunctions();
        }

        return functionsMap.contains(function);
    }

    /**
     * Cleared by setParameterString; while false, the next parameter read rebuilds parametersMap.
     */
    transient boolean isParametersMapped;
    private transient Map<String, Object> parametersMap;

    /**
     * Parses each parameter by key: Float for contracted power, power-control preset and
     * temperature limits; Integer for priority and standby power; Boolean for power-control
     * enabled; String for encoder, model, brand and serial number. Unlisted keys and failed parses
     * are stored as null, unlike state vars, which fall back to zero.
     */
    private void mapParameters() {
        // A new map on every rebuild, so entries for removed keys do not survive.
        parametersMap = new HashMap<String, Object>();

        for (ParameterDTO parameter : getParameters()) {
            Object value = null;

            if (parameter.getKey().equals("ContractedPower") ||
                    parameter.getKey().equals("PowerControlPreset") ||
                    parameter.getKey().equals("MaxTemp") ||
                    parameter.getKey().equals("MinTemp")) {
                try {
                    value = Float.parseFloat(parameter.getValue());
                } catch (Exception e) {
                }
            }

            if (parameter.getKey().equals("PowerControlPriority") ||
                    parameter.getKey().equals("StandbyPower")) {
                try {
                    value = Integer.parseInt(parameter.getValue());
                } catch (Exception e) {
                }
            }

            if (parameter.getKey().equals("PowerControlEnabled")) {
                try {
                    value = Boolean.parseBoolean(parameter.getValue());
                } catch (Exception e) {
                }
            }

            if (parameter.getKey().equals("Encoder") ||
                    parameter.getKey().equals("Model") ||
                    parameter.getKey().equals("Brand") ||
                    parameter.getKey().equals("SerialNumber")) {
                value = parameter.getValue();
            }

            parametersMap.put(parameter.getKey(), value);
        }

        isParametersMapped = true;
    }

    /**
     * Updates the first matching parameter in place or appends a new one. No index is set on the
     * new entry, unlike setStateVarString. Either path clears the mapped flag.
     */
    public void setParameterString(String key, String value) {
        for (int i = 0; i < Parameters.size(); i++) {
            if (Parameters.get(i).getKey().equals(key)) {
                Parameters.get(i).setValue(value);
                isParametersMapped = false;
                return;
            }
        }

        ParameterDTO newParameter = new ParameterDTO();
        newParameter.setKey(key);
        newParameter.setValue(value);
        Parameters.add(newParameter);
        isParametersMapped = false;
    }

    /**
     * Lazily (re)builds the parameter map before the lookup.
     */
    private Object getParameterObject(String key) {
        if (!isParametersMapped) {
            mapParameters();
        }

        return parametersMap.get(key);
    }

    /**
     * Only valid for the keys mapped as String; any other mapped type fails the cast.
     */
    private String getParameterString(String key) {
        Object value = getParameterObject(key);

        if (value == null) {
            return "";
        } else {
            return (String) value;
        }
    }

    /**
     * Absent or unparsable values read as 0.
     */
    private Integer getParameterInteger(String key) {
        Object value = getParameterObject(key);

        if (value == null) {
            value = 0;
        }

        return (Integer) value;
    }

    /**
     * Absent or unparsable values read as 0f.
     */
    private Float getParameterFloat(String key) {
        Object value = getParameterObject(key);

        if (value == null) {
            value = 0f;
        }

        return (Float) value;
    }

    /**
     * Absent values read as false; parseBoolean never fails, so a present key is never null here.
     */
    private Boolean getParameterBoolean(String key) {

        Object value = getParameterObject(key);

        if (value == null) {
            value = false;
        }

        return (Boolean) value;
    }

    public float getContractedPower() {
        return getParameterFloat("ContractedPower");
    }

    public String getHVACBrand() {
        return getParameterString("Brand");
    }

    public String getHVACEncoder() {
        return getParameterString("Encoder");
    }

    public float getHVACMaxTemp() {
        return getParameterFloat("MaxTemp");
    }

    public float getHVACMinTemp() {
        return getParameterFloat("MinTemp");
    }

    public String getHVACModel() {
        return getParameterString("Model");
    }

    /**
     * Casts the raw lookup itself so it can default to 15 instead of 0 when the parameter is
     * absent or unparsable.
     */
    public int getStandByPower() {
        Integer value = (Integer) getParameterObject("StandbyPower");

        if (value == null) {
            value = 15;
        }

        return value;
    }


    public int getPowerControlPriority() {
        Integer value = getParameterInteger("PowerControlPriority");
        if (value == null) {
            value = 0;
        }

        return value;
    }

    /**
     * Unlike the other Float parameters, this returns null rather than 0 when the preset is absent
     * or unparsable.
     */
    public Float getPowerControlPreset() {
        return (Float) getParameterObject("PowerControlPreset");
    }


    public boolean getPowerControlEnabled() {
        return getParameterBoolean("PowerControlEnabled");
    }

    public String getBatterySerialNumber() {
        return getParameterString("SerialNumber");
    }

    public Boolean isDetecting() {
        return getStateVarBoolean("IsDetecting");
    }


    public String getLastDetectionEnd() {
        return getStateVarString("LastDetectionEnd");
    }

    public Float getTemperature() {
        return getStateVarFloat("Temperature");
    }


    /**
     * Producer status rests only on the "HA_PRODUCTION_METER" function.
     */
    public boolean isProducer() {
        return hasFunction("HA_PRODUCTION_METER");

    }

    public boolean isACModule() {

        return hasFunction("HA_SWITCH") &&
                hasFunction("HA_HVAC") &&
                hasFunction("HA_THERMOSTAT");
    }

    /**
     * The base test for the four detector kinds below, each of which adds one more required
     * function.
     */
    public boolean isSensor() {
        return hasFunction("HS_DETECTOR") &&
                hasFunction("VW_WIRELESS");
    }

    public boolean isTemperatureSensor() {
        return hasFunction("HA_CLIMATE_METER") &&
                hasFunction("HA_TEMPERATURE_METER");
    }

    public boolean isMovementSensor() {
        return isSensor() && hasFunction("HS_MOTION");
    }

    public boolean isDoorWindowSensor() {
        return isSensor() && hasFunction("HS_DOOR_WINDOW");
    }

    public boolean isSmokeSensor() {
        return isSensor() && hasFunction("HS_SMOKE");
    }

    public boolean isFloodSensor() {
        return isSensor() && hasFunction("HS_FLOOD");
    }

    /**
     * Also requires that the module is not an AC module, since an AC module can also carry
     * "HA_THERMOSTAT".
     */
    public boolean isThermostat() {
        return hasFunction("VW_WIRELESS") &&
                hasFunction("HA_CLIMATE_METER") &&
                hasFunction("HA_TEMPERATURE_METER") &&
                hasFunction("HA_THERMOSTAT") &&
                !isACModule();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one must be
     * mirrored in the other. readValue restores boxed fields, including nulls. The transient
     * caches are left unset, so the first lookup rebuilds them.
     */
    protected ModuleDTO(Parcel in) {
        PKID = in.readString();
        DeviceId = in.readString();
        Name = in.readString();
        Address = in.readString();
        Category = (Integer) in.readValue(Integer.class.getClassLoader());
        SubCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        MetaModule = in.readString();
        Alarm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Tamper = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Battery = (Boolean) in.readValue(Boolean.class.getClassLoader());
        OutOfOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        StatusInt = (Integer) in.readValue(Integer.class.getClassLoader());
        IsOffline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        StatusString = in.readString();
        Active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Bypass = (Boolean) in.readValue(Boolean.class.getClassLoader());
        RoomId = in.readString();
        Favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        LastUpdate = in.readString();
        DeploymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        MetaModuleCodeName = in.readString();
        Parameters = in.createTypedArrayList(ParameterDTO.CREATOR);
        Functions = in.createTypedArrayList(FunctionDTO.CREATOR);
        StateVars = in.createTypedArrayList(StateVarDTO.CREATOR);
    }

    /**
     * Label cache for getModuleType(); null until first computed.
     */
    transient String moduleType = null;

    /**
     * Rules are tried in order and the first match wins. A module with the switch, standby,
     * wireless and all three meter functions gets the second label, not the fifth, even though it
     * also meets the fifth rule. The label is computed once per instance and then reused.
     */
    public String getModuleType() {
        if (moduleType == null) {
            if (isACModule()) {
                moduleType = "Re:dy A/Entity plug";
            } else if (hasFunction("HA_SWITCH") &&
                    hasFunction("HA_CONSUMPTION_METER") &&
                    hasFunction("HA_ENERGY_METER") &&
                    hasFunction("HA_POWER_METER") &&
                    hasFunction("HA_STANDBY") &&
                    hasFunction("VW_WIRELESS")) {
                moduleType = "Re:dy plug";
            } else if (hasFunction("HA_PRODUCTION_METER") &&
                    hasFunction("HA_ENERGY_METER") &&
                    hasFunction("HA_POWER_METER")) {
                moduleType = "Re:dy solar plug";
            } else if (hasFunction("HA_CONSUMPTION_METER") &&
                    hasFunction("HA_ENERGY_METER") &&
                    hasFunction("HA_POWER_METER")) {
                moduleType = "Re:dy meter circuit";
            } else if (hasFunction("HA_SWITCH") &&
                    hasFunction("HA_STANDBY")) {
                moduleType = "Re:dy meter switch";
            } else {
                // Fallback label when no rule above matches.
                moduleType = "Equipamento Desconhecido";
            }
        }

        return moduleType;
    }

    /**
     * Recreates modules through the parcel constructor, so they come back with fresh, unmapped
     * caches.
     */
    public static final Creator<ModuleDTO> CREATOR = new Creator<ModuleDTO>() {
        @Override
        public ModuleDTO createFromParcel(Parcel in) {
            return new ModuleDTO(in);
        }

        @Override
        public ModuleDTO[] newArray(int size) {
            return new ModuleDTO[size];
        }
    };


    /**
     * Returns eight modules: PKIDs "100" and "101", then "0" through "5". Only PKID and name are
     * set, and setName fills the initials, e.g. "Arca Antiga" gives "AA" and "Lorem ipsum dolor"
     * gives "LD".
     */
    public static List<ModuleDTO> generateDummyDevices() {
        List<ModuleDTO> dummyModules = new ArrayList<>();
        ModuleDTO dummyModuleDTO = new ModuleDTO();
        dummyModuleDTO.setPKID("100");
        dummyModuleDTO.setName("Arca Antiga");
        dummyModules.add(dummyModuleDTO);

        dummyModuleDTO = new ModuleDTO();
        dummyModuleDTO.setPKID("101");
        dummyModuleDTO.setName("Audiovisuais Sala");
        dummyModules.add(dummyModuleDTO);

        for (int i = 0; i < 6; i++) {
            dummyModuleDTO = new ModuleDTO();
            dummyModuleDTO.setPKID(String.valueOf(i));
            dummyModuleDTO.setName("Lorem ipsum dolor");
            dummyModules.add(dummyModuleDTO);
        }

        return dummyModules;
    }

    /**
     * Formats through the application instance's resources; throws Resources.NotFoundException if
     * the id does not resolve.
     */
    @NonNull
    private String getString(@StringRes int resId, Object... formatArgs) throws Resources.NotFoundException {
        return EdpRedyApplication.getInstance().getResources().getString(resId, formatArgs);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * writeValue keeps null boxed fields distinguishable from defaults. isDirty, isSwitchedOn,
     * NameEdited and the transient caches are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKID);
        dest.writeString(DeviceId);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeValue(Category);
        dest.writeValue(SubCategory);
        dest.writeString(MetaModule);
        dest.writeValue(Alarm);
        dest.writeValue(Tamper);
        dest.writeValue(Battery);
        dest.writeValue(OutOfOrder);
        dest.writeValue(StatusInt);
        dest.writeValue(IsOffline);
        dest.writeString(StatusString);
        dest.writeValue(Active);
        dest.writeValue(Bypass);
        dest.writeString(RoomId);
        dest.writeValue(Favorite);
        dest.writeString(LastUpdate);
        dest.writeValue(DeploymentType);
        dest.writeString(MetaModuleCodeName);
        dest.writeTypedList(Parameters);
        dest.writeTypedList(Functions);
        dest.writeTypedList(StateVars);
    }


    /**
     * Also matches a SubscriptionStateConditionDTO whose module id equals this PKID; any other
     * type is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        String comparePkId;

        if (obj instanceof ModuleDTO) {
            comparePkId = ((ModuleDTO) obj).getPKID();
        } else if (obj instanceof SubscriptionStateConditionDTO) {
            comparePkId = ((SubscriptionStateConditionDTO) obj).getModuleId();
        } else {
            return false;
        }

        // Two different instances whose PKIDs are both null are not equal.
        if (this.PKID != null && comparePkId != null) {
            return this.PKID.equals(comparePkId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes PKID only, so equal modules share a hash; a null PKID hashes to 0.
        return PKID != null ? PKID.hashCode() : 0;
    }

    /**
     * Orders by PKID, null PKIDs first. Null or anything that is not a ModuleDTO throws
     * IllegalArgumentException.
     */
    @Override
    public int compareTo(@NonNull Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Attempted to compare with another class not ModuleDTO");
        } else if (!(obj instanceof ModuleDTO)) {
            throw new IllegalArgumentException("Attempted to compare with another class not ModuleDTO");
        }

        String otherPKID = ((ModuleDTO) obj).getPKID();
        if (PKID == null) return otherPKID == null ? 0 : -1;
        if (otherPKID == null) return 1;
        // Plain String order by character, so "100" sorts before "2".
        return PKID.compareTo(otherPKID);
    }

}
