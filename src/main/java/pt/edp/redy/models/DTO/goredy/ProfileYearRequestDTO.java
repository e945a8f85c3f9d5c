/*
 * Request body for a yearly profile query, carrying the inherited target id plus an integer year
 * and unit under lowercase JSON keys.
 */
package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************
 *
 * DTO for get units energy profile on a given year
 *
 */

public class ProfileYearRequestDTO extends BaseGoRedyRequest {

    @Expose
    @SerializedName("year")
    private int year;

    @Expose
    @SerializedName("unit")
    private int unit;

    /**
     * Takes year before unit, unlike the totalizer requests, where unit comes first.
     */
    public ProfileYearRequestDTO(String id, int year, int unit) {
        super(id);
        this.year = year;
        this.unit = unit;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
