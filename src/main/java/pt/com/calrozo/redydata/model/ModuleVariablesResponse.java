/*
 * Wraps the ModuleVariableInfo entries found under the JSON member moduleStateVariables. The list
 * stays null, not empty, when that member is absent, so callers must check for null before
 * iterating.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleVariablesResponse {

    @SerializedName("moduleStateVariables")
    @Expose
    private List<ModuleVariableInfo> moduleStateVariables = null;

    /**
     *
     * @return
     * The moduleStateVariables
     */
    public List<ModuleVariableInfo> getModuleStateVariables() {
        return moduleStateVariables;
    }

    /**
     *
     * @param moduleStateVariables
     * The moduleStateVariables
     */
    public void setModuleStateVariables(List<ModuleVariableInfo> moduleStateVariables) {
        this.moduleStateVariables = moduleStateVariables;
    }

}
