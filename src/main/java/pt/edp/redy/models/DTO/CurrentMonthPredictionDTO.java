/*
 * Holds one named statistic, with a float value and a count of seconds, filled by Gson and passed
 * between Android components as a Parcelable. The field order in writeToParcel must match the
 * Parcel constructor exactly, because a Parcel is read back in sequence.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentMonthPredictionDTO implements Parcelable {

    @Expose
    @SerializedName("StatName")
    private String statName;
    /**
     * Primitive fields default to 0 when the JSON omits them, so a missing value and a real 0 look
     * the same.
     */
    @Expose
    @SerializedName("Value")
    private float value;
    @Expose
    @SerializedName("NumberOfSeconds")
    private long numberOfSeconds;

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public long getNumberOfSeconds() {
        return numberOfSeconds;
    }

    public void setNumberOfSeconds(long numberOfSeconds) {
        this.numberOfSeconds = numberOfSeconds;
    }

    public CurrentMonthPredictionDTO()
    {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statName);
        dest.writeFloat(this.value);
        dest.writeLong(this.numberOfSeconds);
    }

    /**
     * Reads a string, a float and then a long, mirroring writeToParcel. A new field must be added
     * at the same position in both methods.
     */
    protected CurrentMonthPredictionDTO(Parcel in) {
        this.statName = in.readString();
        this.value = in.readFloat();
        this.numberOfSeconds = in.readLong();
    }

    public static final Parcelable.Creator<CurrentMonthPredictionDTO> CREATOR = new Parcelable.Creator<CurrentMonthPredictionDTO>() {
        @Override
        public CurrentMonthPredictionDTO createFromParcel(Parcel source) {
            return new CurrentMonthPredictionDTO(source);
        }

        @Override
        public CurrentMonthPredictionDTO[] newArray(int size) {
            return new CurrentMonthPredictionDTO[size];
        }
    };
}
