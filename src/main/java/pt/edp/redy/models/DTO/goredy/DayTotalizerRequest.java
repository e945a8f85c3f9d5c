/*
 * Request body naming a target id, an integer unit and a day string, written to JSON under the
 * keys "id", "unit" and "day".
 */
package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayTotalizerRequest extends BaseGoRedyRequest {

    @Expose
    @SerializedName("unit")
    private int unit;

    @Expose
    @SerializedName("day")
    private String day;

    public DayTotalizerRequest(String id, int unit, String day) {
        super(id);
        this.unit = unit;
        this.day = day;
    }

    public DayTotalizerRequest() {
    }
}
