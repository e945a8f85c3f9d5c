package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Value of a daily reading within a month of a GoRedy profile.
 */
public class ProfileMonthValue extends BaseGoRedyValueDTO {

    @Expose
    @SerializedName("Day")
    private String day;

    public String getDay() {
        return day;
    }
}
