/*
 * Holds a subscriber profile (contact details, tax identifiers, locale, time zone, login fields
 * and portal code) mapped from JSON by Gson and passed between Android components as a Parcelable.
 * Every field is a nullable String except Status, a nullable Boolean. The Parcel constructor reads
 * the twenty-one fields in exactly the order writeToParcel writes them, so adding, removing or
 * reordering a field means changing both in step; otherwise every later field lands in the wrong
 * slot. writeToParcel writes only the fields declared here, none inherited from BaseResponse.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.edp.redy.models.DTO.base.BaseResponse;

public class SubscriberDTO extends BaseResponse implements Parcelable
{
    /**
     * Public constants for callers; this class never reads them, so nothing here checks that
     * PortalCodeName or CountryCode holds one of these values.
     */
    public static final String PORTAL_CODE_SELFCONSUMPTION = "selfconsumption";
    public static final String PORTAL_CODE_STORAGE = "storage";
    // Spain
    public static final String PORTAL_CODE_SPAIN = "spain";
    /**
     * Uppercase code kept apart from the lowercase portal code string above; String.equals is
     * case-sensitive, so the two never match each other.
     */
    public static final String CODE_SPAIN = "ES";

    @Expose
    @SerializedName("PKID")
    private String PKID;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Email")
    private String Email;

    @Expose
    @SerializedName("Address")
    private String Address;

    @Expose
    @SerializedName("PostalCode")
    private String PostalCode;

    @Expose
    @SerializedName("City")
    private String City;

    @Expose
    @SerializedName("Phone")
    private String Phone;

    @Expose
    @SerializedName("MobilePhone")
    private String MobilePhone;

    @Expose
    @SerializedName("VATIN")
    private String VATIN;

    @Expose
    @SerializedName("VATINClassInt")
    private String VATINClassInt;

    /**
     * Boxed so a missing JSON key leaves null rather than false; code reading it must check for
     * null before unboxing.
     */
    @Expose
    @SerializedName("Status")
    private Boolean Status;

    @Expose
    @SerializedName("LanguageCode")
    private String LanguageCode;

    @Expose
    @SerializedName("CountryCode")
    private String CountryCode;

    /**
     * Kept as the raw JSON string; nothing here parses or validates its format.
     */
    @Expose
    @SerializedName("CreationDate")
    private String CreationDate;

    @Expose
    @SerializedName("District")
    private String District;


    @Expose
    @SerializedName("Title")
    private String Title;

    @Expose
    @SerializedName("TimeZoneId")
    private String TimeZoneId;

    @Expose
    @SerializedName("Alias")
    private String Alias;

    @Expose
    @SerializedName("Username")
    private String Username;

    /**
     * Exposed to Gson and written to the Parcel like every other field here.
     */
    @Expose
    @SerializedName("Password")
    private String Password;


    @Expose
    @SerializedName("PortalCodeName")
    private String PortalCodeName;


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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }


    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String PostalCode) {
        this.PostalCode = PostalCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getVATIN() {
        return VATIN;
    }

    public void setVATIN(String VATIN) {
        this.VATIN = VATIN;
    }

    public String getVATINClassInt() {
        return VATINClassInt;
    }

    public void setVATINClassInt(String VATINClassInt) {
        this.VATINClassInt = VATINClassInt;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean Status) {
        this.Status = Status;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTimeZoneId() {
        return TimeZoneId;
    }

    public void setTimeZoneId(String TimeZoneId) {
        this.TimeZoneId = TimeZoneId;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getPortalCodeName() {
        return PortalCodeName;
    }

    public void setPortalCodeName(String PortalCodeName) {
        this.PortalCodeName = PortalCodeName;
    }

    /**
     * No-argument constructor used by Gson and callers; all fields start null.
     */
    public SubscriberDTO() {
    }

    /**
     * Rebuilds the object field by field in writeToParcel's order; a Parcel written with a
     * different field layout would misalign every field after the change.
     */
    protected SubscriberDTO(Parcel in) {
        PKID = in.readString();
        Name = in.readString();
        Email = in.readString();
        Address = in.readString();
        PostalCode = in.readString();
        City = in.readString();
        Phone = in.readString();
        MobilePhone = in.readString();
        VATIN = in.readString();
        VATINClassInt = in.readString();
        // Status uses readValue because it is boxed, so a null written by writeValue comes back as
        // null; the cast fails if the slot holds another type.
        Status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        LanguageCode = in.readString();
        CountryCode = in.readString();
        CreationDate = in.readString();
        District = in.readString();
        Title = in.readString();
        TimeZoneId = in.readString();
        Alias = in.readString();
        Username = in.readString();
        Password = in.readString();
        PortalCodeName = in.readString();

    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(PKID);
        dest.writeString(Name);
        dest.writeString(Email);
        dest.writeString(Address);
        dest.writeString(PostalCode);
        dest.writeString(City);
        dest.writeString(Phone);
        dest.writeString(MobilePhone);
        dest.writeString(VATIN);
        dest.writeString(VATINClassInt);
        // writeValue tags the slot with its type, which readValue in the Parcel constructor relies
        // on to restore the Boolean or null.
        dest.writeValue(Status);
        dest.writeString(LanguageCode);
        dest.writeString(CountryCode);
        dest.writeString(CreationDate);
        dest.writeString(District);
        dest.writeString(Title);
        dest.writeString(TimeZoneId);
        dest.writeString(Alias);
        dest.writeString(Username);
        dest.writeString(Password);
        dest.writeString(PortalCodeName);

    }

    /**
     * Used by Android to rebuild instances and arrays; newArray returns an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<SubscriberDTO> CREATOR = new Parcelable.Creator<SubscriberDTO>() {
        @Override public SubscriberDTO createFromParcel(Parcel in) {return new SubscriberDTO(in);}
        @Override public SubscriberDTO[] newArray(int size) {
            return new SubscriberDTO[size];
        }
    };
}
