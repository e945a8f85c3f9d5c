package pt.com.calrozo.redydata.models.aws.redymail;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import pt.com.calrozo.redydata.notification.RedyMail;

/**
 * One page of re:dy mail messages; cursor is null on the last page.
 */
public class RedyMailList {
    @SerializedName("messages")
    @Expose
    public List<RedyMail> redyMails;
    @Expose
    public String cursor;
}
