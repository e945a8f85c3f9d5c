/*
 * Wraps a single string under the JSON key Value, so ValueDTO("on") serializes to {"Value":"on"};
 * it has no Parcel support.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueDTO {

    @Expose
    @SerializedName("Value")
    private String mValue;


    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public ValueDTO() {
    }

    public ValueDTO(String value) {
        mValue = value;
    }
}
