/*
 * Wraps the DeviceModule list found under the JSON member "Modules", with a capital M. The list
 * stays null when that member is absent.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleList {

    @SerializedName("Modules")
    @Expose
    private List<DeviceModule> modules = null;

    public List<DeviceModule> getModules() {
        return modules;
    }

    public void setModules(List<DeviceModule> modules) {
        this.modules = modules;
    }

}
