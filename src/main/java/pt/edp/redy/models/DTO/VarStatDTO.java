/*
 * Holds a named statistic with a Float value and a Long second count, mapped from JSON by Gson and
 * passed as a Parcelable. Value and NumberOfSeconds are boxed and go through writeValue and
 * readValue, so a missing value stays null across the Parcel. The read order in the Parcel
 * constructor mirrors writeToParcel.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VarStatDTO implements Parcelable
{
    @Expose
    @SerializedName("StatName")
    private String StatName;

    @Expose
    @SerializedName("Value")
    private Float Value;

    @Expose
    @SerializedName("NumberOfSeconds")
    private Long NumberOfSeconds;

    /**
     * Leaves NumberOfSeconds null; only setNumberOfSeconds, JSON or a Parcel fills it.
     */
    public VarStatDTO(String statName, Float value) {
        StatName = statName;
        Value = value;
    }


    public String getStatName() {
        return StatName;
    }

    public void setStatName(String StatName) {
        this.StatName = StatName;
    }

    public Float getValue() {
        return Value;
    }

    /**
     * Takes a primitive, so this setter can never store null, though JSON or a Parcel can.
     */
    public void setValue(float Value) {
        this.Value = Value;
    }

    /**
     * Returns the boxed Long typed as Object, so callers must cast it and handle null.
     */
    public Object getNumberOfSeconds() {
        return NumberOfSeconds;
    }

    public void setNumberOfSeconds(long NumberOfSeconds) {
        this.NumberOfSeconds = NumberOfSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StatName);
        dest.writeValue(Value);
        dest.writeValue(NumberOfSeconds);
    }

    /**
     * No-argument constructor for Gson; all three fields start null.
     */
    public VarStatDTO() {
    }

    protected VarStatDTO(Parcel in) {
        StatName = in.readString();
        Value = (Float) in.readValue(Float.class.getClassLoader());
        NumberOfSeconds = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<VarStatDTO> CREATOR = new Parcelable.Creator<VarStatDTO>() {
        @Override
        public VarStatDTO createFromParcel(Parcel in) {
            return new VarStatDTO(in);
        }

        @Override
        public VarStatDTO[] newArray(int size) {
            return new VarStatDTO[size];
        }
    };
}
