/*
 * Request body for a month-level query: the inherited id plus unit, year and month, each written
 * to JSON under its lowercase key. There are no setters, so the four-argument constructor is what
 * fills these fields.
 */
package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthTotalizerRequest extends BaseGoRedyRequest {

    @Expose
    @SerializedName("unit")
    private int unit;


    @Expose
    @SerializedName("year")
    private int year;

    @Expose
    @SerializedName("month")
    private int month;

    public MonthTotalizerRequest(String id, int unit, int year, int month) {
        super(id);
        this.unit = unit;
        this.year = year;
        this.month = month;
    }

    public MonthTotalizerRequest() {
    }
}
