/*
 * Nests one HouseInfo under the JSON key "houseData"; the public final field is set once by the
 * constructor.
 */
package pt.edp.redy.data.network.rx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HouseDataWrapper {
    @SerializedName("houseData")
    @Expose
    public final HouseInfo houseData;

    public HouseDataWrapper(HouseInfo houseData) {
        this.houseData = houseData;
    }
}
