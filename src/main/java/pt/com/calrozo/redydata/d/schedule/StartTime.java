/*
 * Holds a start hour and minute, both 0 until set, and writes them as {"hour":h,"minute":m}, the
 * same shape as EndTime; Schedule uses it as the start of its time span. Nothing checks the range,
 * so 24 or -5 reaches the JSON unchanged.
 */
package pt.com.calrozo.redydata.d.schedule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartTime {
    @SerializedName("hour")
    @Expose
    private int hour;
    @SerializedName("minute")
    @Expose
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public JsonElement toJson() {
        JsonObject time = new JsonObject();
        time.addProperty("hour", this.hour);
        time.addProperty("minute", this.minute);
        return time;
    }
}
