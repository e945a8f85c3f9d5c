/*
 * One dated point of the power chart, pairing a power value with its date string, read from the
 * JSON keys value and date.
 */
package pt.com.calrozo.redydata.model.power;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PowerSample {

    @SerializedName("value")
    @Expose
    private PowerValue value;
    @SerializedName("date")
    @Expose
    private String date;

    public PowerValue getValue() {
        return value;
    }

    public void setValue(PowerValue value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
