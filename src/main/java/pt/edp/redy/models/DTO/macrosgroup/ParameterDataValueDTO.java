/*
 * Gson model of a single string value that can also travel in a Parcel. writeToParcel and the
 * Parcel constructor handle the one field in the same order, and CREATOR lets Android rebuild
 * instances.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One allowed value of a parameter's data source.
 */
public class ParameterDataValueDTO implements Parcelable {

    @Expose
    @SerializedName("Value")
    private String value;

    /**
     * No-argument constructor for Gson, which fills value from the "Value" key.
     */
    public ParameterDataValueDTO() {
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: each field written here is read back
        // there in the same order.
        dest.writeString(value);
    }

    protected ParameterDataValueDTO(Parcel in) {
        value = in.readString();
    }

    public static final Creator<ParameterDataValueDTO> CREATOR = new Creator<ParameterDataValueDTO>() {
        @Override
        public ParameterDataValueDTO createFromParcel(Parcel in) {
            return new ParameterDataValueDTO(in);
        }

        @Override
        public ParameterDataValueDTO[] newArray(int size) {
            return new ParameterDataValueDTO[size];
        }
    };
}
