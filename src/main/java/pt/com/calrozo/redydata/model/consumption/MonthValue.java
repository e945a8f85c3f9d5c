/*
 * Gson data holder for this month's cost and value as strings, filled from the JSON keys cost and
 * value. A missing key leaves its field null.
 */
package pt.com.calrozo.redydata.model.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthValue {

    @SerializedName("cost")
    @Expose
    public String cost;
    @SerializedName("value")
    @Expose
    public String value;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
