/*
 * Contracted power and cost rate from JSON. Both are primitive floats, so an absent member reads
 * as 0.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tariff {

    @SerializedName("contracted")
    @Expose
    public float contractedPower;
    @SerializedName("costRate")
    @Expose
    public float costRate;
}
