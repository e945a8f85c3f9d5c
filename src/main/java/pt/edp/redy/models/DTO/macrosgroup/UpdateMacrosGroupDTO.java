package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents the UpdateMacrosGroupDTO object in the API.
 */
public class UpdateMacrosGroupDTO implements Parcelable {

    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ParameterValues")
    private List<ParameterValueDTO> parameterValues;

    /**
     * Index from parameter code name to the entries of parameterValues. It is built on the first
     * setParameter or getParameter call after the list is set and is not parceled.
     */
    private Map<String, ParameterValueDTO> parameterValuesMap;

    public UpdateMacrosGroupDTO() {
        parameterValues = new ArrayList<>();
    }

    /**
     * Order must match writeToParcel. parameterValues can be null here if a null list was written,
     * and the index is rebuilt lazily on the copy.
     */
    protected UpdateMacrosGroupDTO(Parcel in) {
        name = in.readString();
        parameterValues = in.createTypedArrayList(ParameterValueDTO.CREATOR);
    }

    public static final Creator<UpdateMacrosGroupDTO> CREATOR = new Creator<UpdateMacrosGroupDTO>() {
        @Override
        public UpdateMacrosGroupDTO createFromParcel(Parcel in) {
            return new UpdateMacrosGroupDTO(in);
        }

        @Override
        public UpdateMacrosGroupDTO[] newArray(int size) {
            return new UpdateMacrosGroupDTO[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ParameterValueDTO> getParameterValues() {
        return parameterValues;
    }

    public void setParameterValues(List<ParameterValueDTO> parameterValues) {
        this.parameterValues = parameterValues;
        this.parameterValuesMap = null;
    }

    //---------------------------------------------
    // Setters for the various parameters which has no logic associated to it.
    // Only sets the new value if the key was previously defined.
    //---------------------------------------------

    // Main parameters
    public void setDeviceId(String deviceId) {
        setParameter("DeviceId", deviceId);
    }
    public void setBudgetLimit(String budgetLimit) {
        setParameter("LimitedBudget", budgetLimit);
    }
    public void setModuleId(String moduleId) {
        setParameter("DeviceModuleId", moduleId);
    }

    public void setEnergyMeterId(String energyMeterId) {
        setParameter("EnergyMeterId", energyMeterId);
    }

    public void setEnergyMeterIds(String energyMeterIds) {
        setParameter("EnergyMetersIds", energyMeterIds);
    }

    // Common parameters
    public void setSendEmail(boolean sendMail) {
        setParameter("SendEmail", sendMail);
    }

    public void setUserAlert(boolean userAlert) {
        setParameter("SendAlert", userAlert);
    }

    // Budget parameters
    public void setAnalyzesPeriod(String analyzesPeriod) {
        setParameter("AnalyzesPeriod", analyzesPeriod);
    }

    public void setExceedingValue(String exceedingValue) {
        setParameter("ExceedingValue", exceedingValue);
    }

    //---------------------------------------------
    // Setter and getter functions
    //---------------------------------------------

    /**
     * Sets the parameter identified by the key to the given value.
     * Only sets the paramets with keys already registered.
     *
     * @param key   Key of the parameter.
     * @param value Value of the parameter.
     */
    public void setParameter(String key, final int value) {
        setParameter(key, String.valueOf(value));
    }

    /**
     * Sets the parameter identified by the key to the given value.
     * Only sets the paramets with keys already registered.
     *
     * @param key   Key of the parameter.
     * @param value Value of the parameter.
     */
    public void setParameter(String key, final double value) {
        // String.valueOf(double) always keeps a decimal part; for example, 5 is sent as "5.0".
        setParameter(key, String.valueOf(value));
    }

    /**
     * Sets the parameter identified by the key to the given value.
     * Only sets the paramets with keys already registered.
     *
     * @param key   Key of the parameter.
     * @param value Value of the parameter.
     */
    public void setParameter(String key, final boolean value) {
            // Stores "true" or "false", the text that MacrosGroupDTO's Boolean parsing reads back.
            setParameter(key, String.valueOf(value));
    }

    /**
     * Sets the parameter identified by the key to the given value.
     * Only sets the paramets with keys already registered.
     *
     * @param key   Key of the parameter.
     * @param value Value of the parameter.
     */
    public void setParameter(String key, final String value) {
        // The value is written into the shared ParameterValueDTO, so the change appears in
        // parameterValues, which is what gets serialized. An unknown key is ignored without error,
        // so setting a parameter the group lacks does nothing.
        if (parameterValuesMap == null) {
            initializeParametersMap();
        }

        ParameterValueDTO parameterValue = parameterValuesMap.get(key);
        if (parameterValue != null) {
            parameterValue.setValue(value);
        }
    }

    /**
     * Returns the ParameterValueDTO identified by the key.
     *
     * @param key   Identifier of the parameter.
     * @return Reference to the parameter, or null if it does not exist.
     */
    public ParameterValueDTO getParameter(String key) {
        if (parameterValuesMap == null) {
            initializeParametersMap();
        }

        return parameterValuesMap.get(key);
    }

    /**
     * Creates the map of the parameters from the parameterValues list.
     */
    private void initializeParametersMap() {

        // Requires parameterValues and each entry's parameter to be non-null. With a repeated code
        // name the last entry wins, so only that entry is updated.
        parameterValuesMap = new HashMap<>(parameterValues.size());

        for (ParameterValueDTO parameterValue: parameterValues) {
            parameterValuesMap.put(parameterValue.getParameter().getCodeName(), parameterValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(parameterValues);
    }
}
