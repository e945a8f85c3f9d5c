/*
 * Holds one alert's settings as Gson reads or writes them in JSON: a module id, a nested
 * ConsumptionConditions block and two separate on/off flags.
 */
package pt.com.calrozo.redydata.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertModule {

    @SerializedName("moduleId")
    @Expose
    private String moduleId;
    @SerializedName("conditions")
    @Expose
    private ConsumptionConditions conditions;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    /**
     * Mapped from its own "isEnabled" key, apart from "enabled" above, and nothing here keeps the
     * two in step, so JSON carrying only "enabled": true leaves this flag false.
     */
    @SerializedName("isEnabled")
    @Expose
    private boolean isEnabled;

    /**
     * No args constructor for use in serialization
     *
     */
    public AlertModule() {
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public ConsumptionConditions getConditions() {
        return conditions;
    }

    public void setConditions(ConsumptionConditions conditions) {
        this.conditions = conditions;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

}
