/*
 * Holds a user account (id, name, contact details, user name, and administrator and default-user
 * flags), read from JSON through Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the seven fields in one fixed order. The two
 * Booleans use writeValue and readValue so null survives the trip, while the Strings use
 * writeString and readString.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDTO implements Parcelable {
    @Expose
    @SerializedName("PKID")
    private String PKID;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("MobilePhone")
    private String MobilePhone;

    @Expose
    @SerializedName("Email")
    private String Email;

    /**
     * Boxed so an absent JSON key stays null instead of false; unboxing without a null check
     * throws.
     */
    @Expose
    @SerializedName("IsAdministrator")
    private Boolean IsAdministrator;

    @Expose
    @SerializedName("UserName")
    private String UserName;

    @Expose
    @SerializedName("IsDefaultUser")
    private Boolean IsDefaultUser;


    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public Boolean getIsAdministrator() {
        return IsAdministrator;
    }

    public void setIsAdministrator(Boolean IsAdministrator) {
        this.IsAdministrator = IsAdministrator;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public Boolean getIsDefaultUser() {
        return IsDefaultUser;
    }

    public void setIsDefaultUser(Boolean IsDefaultUser) {
        this.IsDefaultUser = IsDefaultUser;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must stay PKID, Name, MobilePhone, Email, IsAdministrator, UserName, IsDefaultUser to
     * match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKID);
        dest.writeString(Name);
        dest.writeString(MobilePhone);
        dest.writeString(Email);
        dest.writeValue(IsAdministrator);
        dest.writeString(UserName);
        dest.writeValue(IsDefaultUser);
    }


    /**
     * No-argument constructor Gson uses to create the object; all fields start null.
     */
    public UserDTO() {
    }

    protected UserDTO(Parcel in) {
        PKID = in.readString();
        Name = in.readString();
        MobilePhone = in.readString();
        Email = in.readString();
        // readValue restores the Boolean or null that writeValue stored; the cast relies on that
        // slot holding a Boolean.
        IsAdministrator = (Boolean) in.readValue(Integer.class.getClassLoader());
        UserName = in.readString();
        IsDefaultUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
        @Override
        public UserDTO createFromParcel(Parcel in) {
            return new UserDTO(in);
        }

        @Override
        public UserDTO[] newArray(int size) {
            return new UserDTO[size];
        }
    };

}
