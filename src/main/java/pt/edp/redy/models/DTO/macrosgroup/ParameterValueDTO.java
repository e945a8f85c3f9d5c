/*
 * Pairs one raw value string with the ParameterTemplateDTO it belongs to; other classes read the
 * template's code name to decide what the value means. Parceling writes the value and then the
 * nested template, and reading follows the same order.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterValueDTO implements Parcelable {

    /**
     * Always stored as text whatever the parameter type; conversion into numbers or flags happens
     * in MacrosGroupDTO.mapParams.
     */
    @Expose
    @SerializedName("Value")
    private String value;
    @Expose
    @SerializedName("Parameter")
    private ParameterTemplateDTO parameter;

    public ParameterValueDTO() {

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ParameterTemplateDTO getParameter() {
        return parameter;
    }

    public void setParameter(ParameterTemplateDTO parameter) {
        this.parameter = parameter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // The template is written as a nested parcelable, so its own writeToParcel runs inside
        // this one.
        dest.writeParcelable(parameter, flags);
    }


    /**
     * Reads the value and then the template, matching writeToParcel; a null template written there
     * comes back as null.
     */
    protected ParameterValueDTO(Parcel in) {
        value = in.readString();
        parameter = in.readParcelable(ParameterTemplateDTO.class.getClassLoader());
    }

    public static final Creator<ParameterValueDTO> CREATOR = new Creator<ParameterValueDTO>() {
        @Override
        public ParameterValueDTO createFromParcel(Parcel in) {
            return new ParameterValueDTO(in);
        }

        @Override
        public ParameterValueDTO[] newArray(int size) {
            return new ParameterValueDTO[size];
        }
    };
}
