package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Value of a monthly reading within a year of a GoRedy profile.
 */
public class ProfileYearValue extends BaseGoRedyValueDTO {

    @Expose
    @SerializedName("Month")
    private String month;

    public String getMonth() {
        return month;
    }
}
