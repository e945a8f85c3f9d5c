/*
 * Describes a macros group template received as JSON, including its list of parameter templates,
 * and turns it into a CreateMacrosGroupDTO whose parameter values start at each template's
 * default. Lookups by code name go through a map that is built from the list on the first
 * getParameter call and reused afterwards; the named accessors are thin wrappers over that lookup.
 * The map is not parcelled, so an unparcelled copy rebuilds it on its next lookup.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MacroGroupTemplateDTO implements Parcelable {
    @Expose
    @SerializedName("PKID")
    private String pKID;

    @Expose
    @SerializedName("TypeCodeName")
    private String typeCodeName;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("IconCodeName")
    private String iconCodeName;

    @Expose
    @SerializedName("CategoryCodeName")
    private String categoryCodeName;

    @Expose
    @SerializedName("MacrosExecutionEngineCodeName")
    private String macrosExecutionEngineCodeName;

    @Expose
    @SerializedName("Multiplicity")
    private String multiplicity;

    @Expose
    @SerializedName("MacrosArea")
    private String macrosArea;

    /**
     * Ordered list of parameter templates; buildCreateMacroGroupDTO keeps this order in the
     * parameter values it produces.
     */
    @Expose
    @SerializedName("Parameters")
    private List<ParameterTemplateDTO> parameters;

    private Map<String, ParameterTemplateDTO> parametersMap;

    /**
     * Starts with an empty parameter list, so lookups and buildCreateMacroGroupDTO work on a
     * template whose list was never set.
     */
    public MacroGroupTemplateDTO() {
        this.parameters = new ArrayList<>();
    }

    public String getPKID() {
        return pKID;
    }

    public void setPKID(String pKID) {
        this.pKID = pKID;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getMacrosExecutionEngineCodeName() {
        return macrosExecutionEngineCodeName;
    }

    public void setMacrosExecutionEngineCodeName(String macrosExecutionEngineCodeName) {
        this.macrosExecutionEngineCodeName = macrosExecutionEngineCodeName;
    }

    public String getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(String multiplicity) {
        this.multiplicity = multiplicity;
    }

    public String getMacrosArea() {
        return macrosArea;
    }

    public void setMacrosArea(String macrosArea) {
        this.macrosArea = macrosArea;
    }

    public List<ParameterTemplateDTO> getParameters() {
        return parameters;
    }

    /**
     * Replacing the list after the first getParameter call does not refresh parametersMap; lookups
     * keep answering from the list as it stood when the map was built.
     */
    public void setParameters(List<ParameterTemplateDTO> parameters) {
        this.parameters = parameters;
    }

    /**
     * Maps this template onto a new creation request: PKID becomes MacrosGroupTemplateId, the
     * descriptive fields are copied one to one, and each parameter template yields one
     * ParameterValueDTO that holds that template and its default value. For example, a template
     * with the parameters DeviceId and StartingHour yields two values in that order, each preset
     * to its default.
     */
    public CreateMacrosGroupDTO buildCreateMacroGroupDTO() {
        CreateMacrosGroupDTO dto = new CreateMacrosGroupDTO();
        dto.setMacrosGroupTemplateId(getPKID());
        dto.setTypeCodeName(getTypeCodeName());
        // setName and setParameterValues are inherited by CreateMacrosGroupDTO rather than
        // declared in it.
        dto.setName(getName());
        dto.setDescription(getDescription());
        dto.setIconCodeName(getIconCodeName());
        dto.setCategoryCodeName(getCategoryCodeName());
        dto.setMacrosExecutionEngineCodeName(getMacrosExecutionEngineCodeName());
        dto.setMultiplicity(getMultiplicity());
        dto.setMacrosArea(getMacrosArea());

        // Presized to the parameter count because exactly one value is added per template; a null
        // parameter list would throw here.
        List<ParameterValueDTO> parameterValues = new ArrayList<>(getParameters().size());
        for (ParameterTemplateDTO parameterTemplate : getParameters()) {
            ParameterValueDTO parameterValue = new ParameterValueDTO();
            parameterValue.setParameter(parameterTemplate);
            parameterValue.setValue(parameterTemplate.getDefaultValue());
            parameterValues.add(parameterValue);
        }

        dto.setParameterValues(parameterValues);
        return dto;
    }

    /**
     * Each named accessor below fixes one code name for getParameter and returns null when the
     * template has no parameter with that code name.
     */
    public ParameterTemplateDTO getDeviceIdTemplate() {
        return getParameter("DeviceId");
    }

    public ParameterTemplateDTO getModuleIdTemplate() {
        return getParameter("DeviceModuleId");
    }

    public ParameterTemplateDTO getEnergyMeterIdTemplate() {
        return getParameter("EnergyMeterId");
    }

    public ParameterTemplateDTO getEnergyMeterIdsTemplate() {
        return getParameter("EnergyMetersIds");
    }

    public ParameterTemplateDTO getMotionSensorIdTemplate() {
        return getParameter("MotionSensorId");
    }

    public ParameterTemplateDTO getDoorWindowSensorIdTemplate() {
        return getParameter("DoorWindowSensorId");
    }

    public ParameterTemplateDTO getSmokeSensorIdTemplate() {
        return getParameter("DeviceModuleId");
    }

    public ParameterTemplateDTO getFloodSensorIdTemplate() {
        return getParameter("DeviceModuleId");
    }

    public ParameterTemplateDTO getTemperatureSensorIdTemplate() {
        return getParameter("TemperatureSensorId");
    }

    public ParameterTemplateDTO getTemperatureValueTemplate() {
        return getParameter("TemperatureValue");
    }

    public ParameterTemplateDTO getComparisonTypeTemplate() {
        return getParameter("ComparisonType");
    }

    public ParameterTemplateDTO getBudgetLimitTemplate() {
        return getParameter("LimitedBudget");
    }

    public ParameterTemplateDTO getAnalyzesPeriodTemplate() {
        return getParameter("AnalyzesPeriod");
    }

    public ParameterTemplateDTO getSendEmailTemplate() {
        return getParameter("SendEmail");
    }

    public ParameterTemplateDTO getStartingHourTemplate() {
        return getParameter("StartingHour");
    }

    public ParameterTemplateDTO getEndingHourTemplate() {
        return getParameter("EndingHour");
    }

    public ParameterTemplateDTO getWeekDaysTemplate() {
        return getParameter("SelectDays");
    }

    public ParameterTemplateDTO getExceedingValueTemplate() {
        return getParameter("ExceedingValue");
    }

    public ParameterTemplateDTO getSendUserAlertTemplate() {
        return getParameter("SendAlert");
    }


    /**
     * Returns the template whose code name equals codeName, or null if none matches; the first
     * call builds the map and later calls reuse it.
     */
    public ParameterTemplateDTO getParameter(String codeName) {
        if (parametersMap == null) {
            initializeParametersMap();
        }

        return parametersMap.get(codeName);
    }

    /**
     * Requires a non-null parameter list. When two parameters share a code name, HashMap.put keeps
     * the later one, so lookups return the last duplicate in list order.
     */
    private void initializeParametersMap() {
        parametersMap = new HashMap<>(parameters.size());
        for (ParameterTemplateDTO parameter : parameters) {
            parametersMap.put(parameter.getCodeName(), parameter);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order with the parameter list last, and the Parcel
        // constructor must read them in this exact sequence.
        dest.writeString(this.pKID);
        dest.writeString(this.typeCodeName);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.iconCodeName);
        dest.writeString(this.categoryCodeName);
        dest.writeString(this.macrosExecutionEngineCodeName);
        dest.writeString(this.multiplicity);
        dest.writeString(this.macrosArea);
        // writeTypedList writes each ParameterTemplateDTO through its own writeToParcel, so that
        // class must stay Parcelable.
        dest.writeTypedList(this.parameters);
    }

    protected MacroGroupTemplateDTO(Parcel in) {
        this.pKID = in.readString();
        this.typeCodeName = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.iconCodeName = in.readString();
        this.categoryCodeName = in.readString();
        this.macrosExecutionEngineCodeName = in.readString();
        this.multiplicity = in.readString();
        this.macrosArea = in.readString();
        // parametersMap is left null here and is rebuilt from this list on the next getParameter
        // call.
        this.parameters = in.createTypedArrayList(ParameterTemplateDTO.CREATOR);
    }

    /**
     * Android needs this creator to rebuild instances and arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<MacroGroupTemplateDTO> CREATOR = new Parcelable.Creator<MacroGroupTemplateDTO>() {
        @Override
        public MacroGroupTemplateDTO createFromParcel(Parcel source) {
            return new MacroGroupTemplateDTO(source);
        }

        @Override
        public MacroGroupTemplateDTO[] newArray(int size) {
            return new MacroGroupTemplateDTO[size];
        }
    };
}
