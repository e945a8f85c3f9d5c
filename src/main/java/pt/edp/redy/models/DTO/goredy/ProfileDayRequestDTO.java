/*
 * Request body for one day's profile query. It combines the inherited target id with a day string,
 * an integer unit and an integer resolution, all written under lowercase JSON keys.
 */
package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************
 *
 * DTO for get units energy profile on a given day
 *
 */

public class ProfileDayRequestDTO extends BaseGoRedyRequest {

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("unit")
    private int unit;

    @Expose
    @SerializedName("resolution")
    private int resolution;

    /**
     * The argument order differs from DayTotalizerRequest, which takes unit before day, so callers
     * moving between the two must not swap them.
     */
    public ProfileDayRequestDTO(String id, String day, int unit, int resolution) {
        super(id);
        this.day = day;
        this.unit = unit;
        this.resolution = resolution;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
