/*
 * Holds one macros group as exchanged with the API through Gson and passed between Android
 * components as a Parcelable, and exposes its raw ParameterValues list as typed settings. The
 * typed getters go through getParamObject, which on first use runs mapParams to convert each
 * ParameterValueDTO into an Integer, Boolean or String keyed by its parameter code name. The
 * result is cached in paramsMap until setParameterValues clears the mapped flag.
 * buildUpdateMacroGroupDTO copies the name and parameter values into an UpdateMacrosGroupDTO, so
 * edits made there do not touch this object's value entries. Parceling writes and reads the eleven
 * API fields in one fixed order, and the cache is not parceled.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents the MacrosGroupDTO onject in the API.
 */
public class MacrosGroupDTO implements Parcelable {

    @Expose
    @SerializedName("MacrosGroupTemplateId")
    private String macrosGroupTemplateId;
    @Expose
    @SerializedName("SubscriptionId")
    private String subscriptionId;
    @Expose
    @SerializedName("TypeCodeName")
    private String typeCodeName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("IconCodeName")
    private String iconCodeName;
    @Expose
    @SerializedName("CategoryCodeName")
    private String categoryCodeName;
    @Expose
    @SerializedName("ContextId")
    private String contextId;
    @Expose
    @SerializedName("MacrosExecutionEngineCodeName")
    private String macrosExecutionEngineCodeName;
    @Expose
    @SerializedName("PKID")
    private String pKID;
    /**
     * Boxed Boolean, so a missing JSON value stays null; it is parceled with writeValue so that
     * null survives the round trip.
     */
    @Expose
    @SerializedName("IsEnabled")
    private Boolean isEnabled;
    /**
     * Source of every typed getter below. mapParams iterates it without a null check, so any typed
     * getter needs this to be a non-null list whose entries each carry a parameter.
     */
    @Expose
    @SerializedName("ParameterValues")
    private List<ParameterValueDTO> parameterValues = null;

    /**
     * True once paramsMap reflects parameterValues. Only setParameterValues clears it, so editing
     * the list returned by getParameterValues in place leaves the cached values stale. Being
     * transient, Gson skips it, and an unparceled object starts unmapped.
     */
    private transient boolean isParamsMapped;
    /**
     * Maps each code name to its parsed value; on a remap it is cleared and reused rather than
     * reallocated.
     */
    private transient Map<String, Object> paramsMap;

    public MacrosGroupDTO() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * alone shifts every later value into the wrong field.
     */
    protected MacrosGroupDTO(Parcel in) {
        macrosGroupTemplateId = in.readString();
        subscriptionId = in.readString();
        typeCodeName = in.readString();
        name = in.readString();
        iconCodeName = in.readString();
        categoryCodeName = in.readString();
        contextId = in.readString();
        macrosExecutionEngineCodeName = in.readString();
        pKID = in.readString();
        isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so an unparceled object
        // can hold null parameterValues.
        parameterValues = in.createTypedArrayList(ParameterValueDTO.CREATOR);
    }

    /**
     * Parcelable contract: rebuilds instances through the Parcel constructor above.
     */
    public static final Creator<MacrosGroupDTO> CREATOR = new Creator<MacrosGroupDTO>() {
        @Override
        public MacrosGroupDTO createFromParcel(Parcel in) {
            return new MacrosGroupDTO(in);
        }

        @Override
        public MacrosGroupDTO[] newArray(int size) {
            return new MacrosGroupDTO[size];
        }
    };

    public String getPKID() {
        return pKID;
    }

    public void setpKID(String pKID) {
        this.pKID = pKID;
    }

    public String getMacrosGroupTemplateId() {
        return macrosGroupTemplateId;
    }

    public void setMacrosGroupTemplateId(String macrosGroupTemplateId) {
        this.macrosGroupTemplateId = macrosGroupTemplateId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getTypeCodeName() {
        return typeCodeName;
    }

    public void setTypeCodeName(String typeCodeName) {
        this.typeCodeName = typeCodeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconCodeName() {
        return iconCodeName;
    }

    public void setIconCodeName(String iconCodeName) {
        this.iconCodeName = iconCodeName;
    }

    public String getCategoryCodeName() {
        return categoryCodeName;
    }

    public void setCategoryCodeName(String categoryCodeName) {
        this.categoryCodeName = categoryCodeName;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getMacrosExecutionEngineCodeName() {
        return macrosExecutionEngineCodeName;
    }

    public void setMacrosExecutionEngineCodeName(String macrosExecutionEngineCodeName) {
        this.macrosExecutionEngineCodeName = macrosExecutionEngineCodeName;
    }

    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public List<ParameterValueDTO> getParameterValues() {
        return parameterValues;
    }

    /**
     * Clears the mapped flag so the next typed getter re-runs mapParams on the new list; paramsMap
     * itself is emptied there, not here.
     */
    public void setParameterValues(List<ParameterValueDTO> parameterValues) {
        this.parameterValues = parameterValues;
        this.isParamsMapped = false;
    }

    /**
     * Rebuilds paramsMap from parameterValues, converting each value according to its parameter
     * code name. Hour and temperature codes become Integer, and unparseable or null text gives 0:
     * "21" becomes 21 and "abc" becomes 0. Email and alert flags become Boolean, true only for
     * "true" in any letter case. The listed id, day and budget codes keep the raw String. Any
     * other code is still stored, mapped to null. When two entries share a code name, the later
     * one wins.
     */
    private void mapParams() {

        Object parsedValue;

        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        } else {
            paramsMap.clear();
        }

        for (ParameterValueDTO valueDTO : getParameterValues()) {
            // Reset for each entry so an unlisted code name stores null rather than the previous
            // entry's parsed value.
            parsedValue = null;

            // A switch on a null String throws NullPointerException, so every parameter needs a
            // non-null code name.
            switch (valueDTO.getParameter().getCodeName()) {
                case "TemperatureValue":
                case "EndingHour":
                case "StartingHour":
                    try {
                        parsedValue = Integer.parseInt(valueDTO.getValue());
                    } catch (Exception e) {
                        parsedValue = 0;
                    }
                    break;

                case "SendEmail":
                case "SendAlert":
                    try {
                        parsedValue = Boolean.parseBoolean(valueDTO.getValue());
                    } catch (Exception e) {
                        parsedValue = false;
                    }
                    break;

                case "SelectDays":
                case "DeviceId":
                case "DeviceModuleId":
                case "EnergyMeterId":
                case "EnergyMetersIds":
                case "MotionSensorId":
                case "DoorWindowSensorId":
                case "TemperatureSensorId":
                case "ComparisonType":
                case "LimitedBudget":
                case "AnalyzesPeriod":
                case "ExceedingValue":
                    parsedValue = valueDTO.getValue();
                    break;
            }

            paramsMap.put(valueDTO.getParameter().getCodeName(), parsedValue);
        }

        isParamsMapped = true;
    }

    /**
     * Maps lazily on the first access. It returns null both for absent keys and for codes stored
     * as null, and the typed getters below turn either case into a default.
     */
    private Object getParamObject(String paramKey) {

        if (!isParamsMapped) {
            mapParams();
        }

        return paramsMap.get(paramKey);
    }

    /**
     * The cast assumes the code was mapped as a String; an absent or null entry yields an empty
     * string.
     */
    private String getParamString(String paramKey) {
        String result = (String) getParamObject(paramKey);
        return result == null ? "" : result;
    }

    /**
     * An absent or null entry becomes false.
     */
    private Boolean getParamBoolean(String paramKey) {
        Boolean result = (Boolean) getParamObject(paramKey);
        return result == null ? false : result;
    }

    private Float getParamFloat(String paramKey) {
        Float result = (Float) getParamObject(paramKey);
        return result == null ? 0f : result;
    }

    /**
     * An absent entry becomes 0; an entry that is present but unparseable is already 0 from
     * mapParams.
     */
    private Integer getParamInt(String paramKey) {
        Integer result = (Integer) getParamObject(paramKey);
        return result == null ? 0 : result;
    }

    //---------------------------------------------
    // Getters for the various parameters
    // If the parameter is not found on the list the default value is returned.
    //---------------------------------------------

    // Main parameters
    public String getDeviceId() {
        return getParamString("DeviceId");
    }

    public String getModuleId() {
        return getParamString("DeviceModuleId");
    }

    public String getEnergyMeterId() {
        return getParamString("EnergyMeterId");
    }

    /**
     * Parses the EnergyMetersIds text as a JSON string array, so ["a","b","a"] gives {a, b}. An
     * absent value arrives as an empty string, which Gson reads as null, giving an empty set. A
     * new Gson instance is created on each call.
     */
    public Set<String> getEnergyMeterIds() {
        String[] array = (new Gson()).fromJson(getParamString("EnergyMetersIds"), String[].class);

        if (array == null) {
            return new HashSet<>(0);
        } else {
            Set<String> result = new HashSet<>(array.length);
            for (String id : array) {
                result.add(id);
            }
            return result;
        }
    }

    public String getMotionSensorId() {
        return getParamString("MotionSensorId");
    }

    public String getDoorWindowSensorId() {
        return getParamString("DoorWindowSensorId");
    }

    /**
     * Reads the same DeviceModuleId entry as getModuleId and getFloodSensorId.
     */
    public String getSmokeSensorId() {
        return getParamString("DeviceModuleId");
    }

    public String getFloodSensorId() {
        return getParamString("DeviceModuleId");
    }

    public String getTemperatureSensorId() {
        return getParamString("TemperatureSensorId");
    }

    // Temperature parameters
    public Integer getTemperatureValue() {
        // Returns 0 when the entry is absent or its text did not parse as an integer.
        return getParamInt("TemperatureValue");
    }

    public String getComparisonType() {
        return getParamString("ComparisonType");
    }

    // Budget parameters
    public String getBudgetLimit() {
        return getParamString("LimitedBudget");
    }

    public String getAnalyzesPeriod() {
        return getParamString("AnalyzesPeriod");
    }

    public String getExceedingValue() {
        return getParamString("ExceedingValue");
    }

    // Both schedule types
    public Integer getStartingHour() {
        return getParamInt("StartingHour");
    }

    public Integer getEndingHour() {
        return getParamInt("EndingHour");
    }

    /**
     * Uses the same JSON array parsing as getEnergyMeterIds, but converts each element with
     * Integer.valueOf, so ["1","5","1"] gives {1, 5}. A non-numeric element throws
     * NumberFormatException, and an absent value gives an empty set.
     */
    public Set<Integer> getWeekDays() {
        String[] array = (new Gson()).fromJson(getParamString("SelectDays"), String[].class);

        if (array == null) {
            return new HashSet<>(0);
        } else {
            Set<Integer> result = new HashSet<>(array.length);
            for (String dayString : array) {
                result.add(Integer.valueOf(dayString));
            }
            return result;
        }
    }

    // Common parameters
    public Boolean getSendEmail() {
        return getParamBoolean("SendEmail");
    }

    public Boolean getSendUserAlert() {
        return getParamBoolean("SendAlert");
    }

    /**
     * Builds the update payload from the name and a new ParameterValueDTO for each entry, carrying
     * the same value string and the same ParameterTemplateDTO reference. Setting values on the
     * result therefore changes only the copies, while the templates stay shared. It reads
     * parameterValues directly, bypassing the parsed cache, and needs that list to be non-null.
     */
    public UpdateMacrosGroupDTO buildUpdateMacroGroupDTO() {

        UpdateMacrosGroupDTO updateDTO = new UpdateMacrosGroupDTO();

        updateDTO.setName(this.getName());

        List<ParameterValueDTO> newParameterValues = new ArrayList<>(this.getParameterValues().size());

        for (ParameterValueDTO paramValue : this.getParameterValues()) {
            ParameterValueDTO newParamValue = new ParameterValueDTO();
            newParamValue.setParameter(paramValue.getParameter());
            newParamValue.setValue(paramValue.getValue());
            newParameterValues.add(newParamValue);
        }

        updateDTO.setParameterValues(newParameterValues);

        return updateDTO;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay in step with the Parcel constructor. isParamsMapped and paramsMap are
     * not written, so the receiving object re-parses on its first typed read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(macrosGroupTemplateId);
        dest.writeString(subscriptionId);
        dest.writeString(typeCodeName);
        dest.writeString(name);
        dest.writeString(iconCodeName);
        dest.writeString(categoryCodeName);
        dest.writeString(contextId);
        dest.writeString(macrosExecutionEngineCodeName);
        dest.writeString(pKID);
        dest.writeValue(isEnabled);
        dest.writeTypedList(parameterValues);
    }
}
