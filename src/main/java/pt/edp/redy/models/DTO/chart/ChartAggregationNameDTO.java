/*
 * Pairs a string Key with an Integer Index, decoded by Gson from one entry of a series'
 * AggregationNames list.
 */
package pt.edp.redy.models.DTO.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartAggregationNameDTO {

    @Expose
    @SerializedName("Key")
    private String Key;

    /**
     * Boxed, so a missing Index stays null.
     */
    @Expose
    @SerializedName("Index")
    private Integer Index;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

}
