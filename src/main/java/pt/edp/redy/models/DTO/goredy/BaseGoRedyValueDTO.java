/*
 * Holds a numeric value paired with its unit string, filled from the JSON keys "Value" and "Unit"
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the two fields in the same order, value first and then unit.
 */
package pt.edp.redy.models.DTO.goredy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************
 *
 * DTO for Base GoRedyValue, consists on {Value (Float), Unit (String)}
 *
 */

public class BaseGoRedyValueDTO implements Parcelable {

    @Expose
    @SerializedName("Value")
    private Float value;

    @Expose
    @SerializedName("Unit")
    private String unit;

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BaseGoRedyValueDTO() {
        //default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of a primitive float write, so a null Float can still be
        // written; the constructor reads it back with readValue.
        dest.writeValue(this.value);
        dest.writeString(this.unit);
    }

    protected BaseGoRedyValueDTO(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, so swapping these two lines would give
        // each field the other's data.
        this.value = (Float) in.readValue(Float.class.getClassLoader());
        this.unit = in.readString();
    }

    public static final Creator<BaseGoRedyValueDTO> CREATOR = new Creator<BaseGoRedyValueDTO>() {
        @Override
        public BaseGoRedyValueDTO createFromParcel(Parcel source) {
            return new BaseGoRedyValueDTO(source);
        }

        @Override
        public BaseGoRedyValueDTO[] newArray(int size) {
            return new BaseGoRedyValueDTO[size];
        }
    };
}
