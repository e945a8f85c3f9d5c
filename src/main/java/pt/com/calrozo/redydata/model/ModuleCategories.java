/*
 * Holds the list Gson reads from and writes to the JSON key "moduleCategories"; it stays null when
 * that key is absent.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleCategories {

    @SerializedName("moduleCategories")
    @Expose
    private List<CategoryGroup> moduleCategories = null;

    public List<CategoryGroup> getModuleCategories() {
        return moduleCategories;
    }

    public void setModuleCategories(List<CategoryGroup> moduleCategories) {
        this.moduleCategories = moduleCategories;
    }

}
