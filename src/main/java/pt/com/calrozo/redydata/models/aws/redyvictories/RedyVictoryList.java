package pt.com.calrozo.redydata.models.aws.redyvictories;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import pt.com.calrozo.redydata.alert.Alert;

/**
 * One page of victories; cursor is null on the last page.
 */
public class RedyVictoryList {
    @SerializedName("victories")
    @Expose
    public List<Alert> redyVictories;
    @Expose
    public String cursor;
}
