/*
 * Holds a key, index and value triple read from JSON keys of the same names through Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order (Key, Index, Value), or values come back shifted into the
 * wrong fields.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateVarDTO implements Parcelable
{
    @Expose
    @SerializedName("Key")  private String Key;

    @Expose
    @SerializedName("Index")  private Integer Index;

    @Expose
    @SerializedName("Value")  private String Value;

    public StateVarDTO() { }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    protected StateVarDTO(Parcel in)
    {
        Key = in.readString();
        // Index is boxed, so it goes through readValue, which restores a null that writeValue
        // stored; readInt could not.
        Index = (Integer) in.readValue(Integer.class.getClassLoader());
        Value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Key);
        dest.writeValue(Index);
        dest.writeString(Value);
    }

    public static final Parcelable.Creator<StateVarDTO> CREATOR = new Parcelable.Creator<StateVarDTO>() {
        @Override public StateVarDTO createFromParcel(Parcel in) { return new StateVarDTO(in); }
        @Override public StateVarDTO[] newArray(int size) { return new StateVarDTO[size]; }
    };
    /**
     * Gives a debug form such as StateVarDTO{Key='k', Index=2, Value='v'}; null fields print as
     * null.
     */
    public String toString()
    {
        return "StateVarDTO{" +
                "Key='" + Key + '\'' +
                ", Index=" + Index +
                ", Value='" + Value + '\'' +
                '}';
    }

}
