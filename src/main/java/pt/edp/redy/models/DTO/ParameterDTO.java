/*
 * A single key/value string pair that Gson maps to Key and Value in both directions. Android
 * components can pass it between them as a Parcelable.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterDTO implements Parcelable {


    //Fields

    @Expose
    @SerializedName("Key")
    private String Key;


    @Expose
    @SerializedName("Value")
    private String Value;


    //Constructors

    public ParameterDTO(String Key, String Value) {
        this.Key = Key;
        this.Value = Value;
    }

    /**
     * Leaves both fields null until setters or deserialization fill them.
     */
    public ParameterDTO() {

    }


    //Getters and Setters

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }


    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key is written before Value, and the Parcel constructor reads them in the same order;
        // swapping either side would swap the two strings.
        dest.writeString(this.Key);
        dest.writeString(this.Value);
    }

    protected ParameterDTO(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    public static final Creator<ParameterDTO> CREATOR = new Creator<ParameterDTO>() {
        @Override
        public ParameterDTO createFromParcel(Parcel source) {
            return new ParameterDTO(source);
        }

        @Override
        public ParameterDTO[] newArray(int size) {
            return new ParameterDTO[size];
        }
    };


    @Override
    public String toString() {
        // For key k and value v this yields ParameterDTO{Key='k', Value='v'}; a null prints as
        // null inside the quotes.
        return "ParameterDTO{" +
                "Key='" + Key + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }
}
