/*
 * Holds one message read from JSON by Gson and passes it between Android components as a
 * Parcelable. Every mapped field except IsRead is marked deserialize-only, so an
 * exposure-filtering Gson writes back only the read flag. Identity, hashing and ordering all rest
 * on PKID alone, so equals, hashCode and compareTo agree with each other.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageDTO implements Parcelable, Comparable {


    //Fields

    @Expose(serialize = false)
    @SerializedName("PKID")
    private String PKID;
    @Expose(serialize = false)
    @SerializedName("UserId")
    private String UserId;
    @Expose(serialize = false)
    @SerializedName("Title")
    private String Title;
    @Expose(serialize = false)
    @SerializedName("Text")
    private String Text;
    @Expose(serialize = false)
    @SerializedName("Date")
    private String Date;
    @Expose
    @SerializedName("IsRead")
    private Boolean IsRead;
    @Expose(serialize = false)
    @SerializedName("TypeInt")
    private Integer TypeInt;
    /**
     * Carries no Expose annotation, so a Gson instance that excludes unexposed fields skips it. No
     * setter exists, so within this class only the Parcel constructor assigns it.
     */
    private Boolean isRedyMail;


    //Properties

    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }


    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }


    public Boolean isRead() {
        return IsRead;
    }

    public void setIsRead(Boolean isRead) {
        IsRead = isRead;
    }



    public Boolean isRedyMail() {
        return isRedyMail;
    }



    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order that the Parcel constructor reads back one for one. The boxed
        // fields use writeValue so a null survives the round trip. TypeInt has no accessor but is
        // still carried.
        dest.writeString(this.PKID);
        dest.writeString(this.UserId);
        dest.writeString(this.Title);
        dest.writeString(this.Text);
        dest.writeString(this.Date);
        dest.writeValue(this.TypeInt);
        dest.writeValue(this.IsRead);
        dest.writeValue(this.isRedyMail);
    }


    public static final Parcelable.Creator<MessageDTO> CREATOR = new Parcelable.Creator<MessageDTO>() {
        @Override
        public MessageDTO createFromParcel(Parcel source) {
            return new MessageDTO(source);
        }

        @Override
        public MessageDTO[] newArray(int size) {
            return new MessageDTO[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or reordering one field
     * on either side shifts every later read.
     */
    private MessageDTO(Parcel in) {
        this.PKID = in.readString();
        this.UserId = in.readString();
        this.Title = in.readString();
        this.Text = in.readString();
        this.Date = in.readString();
        this.TypeInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isRedyMail = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }


    //Equals and HashCode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageDTO that = (MessageDTO) o;

        // Two messages are equal when both PKIDs are null or both are equal strings; every other
        // field, including read state, is ignored.
        return !(PKID != null ? !PKID.equals(that.getPKID()) : that.getPKID() != null);

    }

    @Override
    public int hashCode() {
        // A null PKID hashes to 0, which matches equals treating two null PKIDs as equal.
        return PKID != null ? PKID.hashCode() : 0;
    }



    // Comparable interface methods

    @Override
    public int compareTo(Object another) {
        // Null and non-MessageDTO arguments are rejected rather than given a sign.
        if (another == null) throw new IllegalArgumentException("Attempted to compare with another class not MessageDTO");
        else if (!(another instanceof MessageDTO))
            throw new IllegalArgumentException("Attempted to compare with another class not MessageDTO");

        // Orders by PKID, null PKIDs first; returns 0 exactly when the PKIDs match.
        String otherPKID = ((MessageDTO) another).getPKID();
        if (PKID == null) return otherPKID == null ? 0 : -1;
        if (otherPKID == null) return 1;
        // Plain string order, so PKID "a" against "b" gives a negative value.
        return PKID.compareTo(otherPKID);
    }


}
