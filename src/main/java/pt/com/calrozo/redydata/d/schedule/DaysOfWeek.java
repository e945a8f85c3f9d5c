/*
 * Wraps an int array of day values and writes it as {"daysOfWeek":[...]}, the shape Schedule nests
 * under startRepeat.
 */
package pt.com.calrozo.redydata.d.schedule;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysOfWeek {
    @SerializedName("daysOfWeek")
    @Expose
    private int[] daysOfWeek;

    public int[] getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(int[] daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    /**
     * Values are copied in order with no range check. An empty array gives an empty list, and a
     * null array throws in the loop.
     */
    public JsonElement toJson() {

        JsonArray array = new JsonArray();
        for (int i : this.daysOfWeek) {
            array.add(i);
        }
        JsonObject dayOfWeek = new JsonObject();
        dayOfWeek.add("daysOfWeek", array);
        return dayOfWeek;
    }
}
