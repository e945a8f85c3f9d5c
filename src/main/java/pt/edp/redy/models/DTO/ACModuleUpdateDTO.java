/*
 * Carries a single module name under the JSON key "Name", which can be set at construction or
 * changed later through the setter.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ACModuleUpdateDTO {

    @Expose
    @SerializedName("Name")
    private String Name;

    public ACModuleUpdateDTO(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
