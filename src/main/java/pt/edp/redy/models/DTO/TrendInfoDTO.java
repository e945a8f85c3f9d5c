/*
 * Holds two trend strings mapped from the JSON keys TrendDifferential and TrendBasedOn, kept as
 * text without parsing, and passed between Android components as a Parcelable.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendInfoDTO implements Parcelable
{

    @Expose
    @SerializedName("TrendDifferential")
    private String TrendDifferential;
    @Expose
    @SerializedName("TrendBasedOn")
    private String TrendBasedOn;

    public TrendInfoDTO() {
    }

    public String getTrendDifferential() {
        return TrendDifferential;
    }

    public void setTrendDifferential(String value) {
        TrendDifferential = value;
    }

    public String getTrendBasedOn() {
        return TrendBasedOn;
    }

    public void setTrendBasedOn(String value) {
        TrendBasedOn = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(TrendDifferential);
        dest.writeString(TrendBasedOn);
    }


    /**
     * Reads the two strings in the order writeToParcel writes them; swapping either side would
     * swap the values.
     */
    protected TrendInfoDTO(Parcel in) {
        TrendDifferential = in.readString();
        TrendBasedOn = in.readString();
    }

    /**
     * Lets Android recreate instances from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<TrendInfoDTO> CREATOR = new Parcelable.Creator<TrendInfoDTO>() {
        @Override public TrendInfoDTO createFromParcel(Parcel in) {return new TrendInfoDTO(in);}
        @Override public TrendInfoDTO[] newArray(int size) {return new TrendInfoDTO[size];}
    };

}
