package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Value of an hourly reading of a GoRedy profile.
 */
public class ProfileDayValue extends BaseGoRedyValueDTO {

    @Expose
    @SerializedName("Timestamp")
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}
