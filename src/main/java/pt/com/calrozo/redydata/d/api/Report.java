package pt.com.calrozo.redydata.d.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * send_at stays a raw string. ReportList.getMostRecent passes it to Instant.parse, so its
 * format must suit that call. id is null when absent.
 */
public class Report {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("campaign")
    @Expose
    private String campaign;
    @SerializedName("send_at")
    @Expose
    private String sendAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getSendAt() {
        return sendAt;
    }

    public void setSendAt(String sendAt) {
        this.sendAt = sendAt;
    }


}
