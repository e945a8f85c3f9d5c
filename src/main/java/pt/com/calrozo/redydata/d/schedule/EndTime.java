/*
 * Holds an end hour and minute, both 0 until set, and writes them as {"hour":h,"minute":m};
 * Schedule uses it as the end of its time span. Nothing checks the range, so 25 or -1 passes
 * straight into the JSON.
 */
package pt.com.calrozo.redydata.d.schedule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndTime {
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
