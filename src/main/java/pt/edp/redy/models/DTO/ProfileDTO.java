/*
 * Represents a profile with a name, active flag, context code, a list of subscription state
 * conditions and a PKID. Gson maps it from JSON, and Android components pass it between them as a
 * Parcelable. It can be built empty, from a parcel, from a name/active/PKID triple, or from a
 * CreateProfileDTO, which gives it a fresh random PKID. Equality and ordering go by PKID alone.
 * Two local-only flags are neither exposed to Gson nor parceled.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProfileDTO implements Parcelable, Comparable {


    @Expose
    @SerializedName("Name")
    private String mName;
    /**
     * Has no Expose annotation, so an exposure-filtering Gson ignores it, yet it is still parceled
     * as a single byte.
     */
    @SerializedName("NameEdited")
    private boolean NameEdited;
    /**
     * Read from JSON but never written back when Gson filters by Expose.
     */
    @Expose(serialize = false)
    @SerializedName("Active")
    private Boolean mActive;
    @Expose
    @SerializedName("Context")
    private Integer mContext;
    @Expose
    @SerializedName("SubscriptionStateConditions")
    private ArrayList<SubscriptionStateConditionDTO> mSubscriptionStateConditions = new ArrayList<>();
    @Expose
    @SerializedName("PKID")
    private String mPKID;

    //Used to define if the mode has local changes
    private boolean isDirty = false;

    /**
     * Like isDirty, this flag is neither exposed nor parceled, so a parcel round trip resets both
     * flags to false.
     */
    private boolean hasModuleOutOfOrder;


    //Constructors

    public ProfileDTO() {

    }


    /**
     * The read order must match writeToParcel: name, active, context, conditions, PKID, name edited.
     */
    protected ProfileDTO(Parcel in) {
        this.mName = in.readString();
        this.mActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mContext = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds the condition list with the element CREATOR, matching the writeTypedList call
        // on the write side.
        this.mSubscriptionStateConditions = in.createTypedArrayList(SubscriptionStateConditionDTO.CREATOR);
        this.mPKID = in.readString();
        this.NameEdited = in.readByte() != 0;
    }


    //Used for mocking methods
    public ProfileDTO(String name, Boolean active, String PKID) {
        this.mName = name;
        this.mActive = active;
        this.mPKID = PKID;
    }


    public ProfileDTO(CreateProfileDTO createProfileDTO) {

        // A new random UUID, so two profiles built from the same request still differ under
        // equals. The active flag and context stay null.
        this.mPKID = UUID.randomUUID().toString();
        this.mName = createProfileDTO.getName();
        mSubscriptionStateConditions = new ArrayList<>();

        // Each base condition is wrapped in a new SubscriptionStateConditionDTO; an empty request
        // list leaves the profile with an empty list.
        for (BaseSubscriptionStateConditionDTO dto : createProfileDTO.getSubscriptionStateConditions()) {
            this.mSubscriptionStateConditions.add(new SubscriptionStateConditionDTO(dto));
        }

    }

    //Getters and Setters

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isNameEdited() {
        return NameEdited;
    }

    public void setNameEdited(boolean nameEdited) {
        NameEdited = nameEdited;
    }

    public Boolean isActive() {
        return mActive;
    }

    public void setActive(Boolean active) {
        this.mActive = active;
    }

    public Integer getContext() {
        return mContext;
    }

    public void setContext(Integer context) {
        this.mContext = context;
    }

    public ArrayList<SubscriptionStateConditionDTO> getSubscriptionStateConditions() {
        // Returns the live list, so changes a caller makes to it alter this profile.
        return mSubscriptionStateConditions;
    }

    public void setSubscriptionStateConditions(ArrayList<SubscriptionStateConditionDTO> subscriptionStateConditions) {
        this.mSubscriptionStateConditions = subscriptionStateConditions;
    }

    public String getPKID() {
        return mPKID;
    }

    public void setPKID(String PKID) {
        mPKID = PKID;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }


    public boolean hasModuleOutOfOrder() {
        return hasModuleOutOfOrder;
    }

    public void setHasModuleOutOfOrder(boolean hasModuleOutOfOrder) {
        this.hasModuleOutOfOrder = hasModuleOutOfOrder;
    }

    //Equals and HashCode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileDTO that = (ProfileDTO) o;

        // Equal when both PKIDs are null or both are equal strings; name, conditions and flags are
        // ignored.
        return !(mPKID != null ? !mPKID.equals(that.mPKID) : that.mPKID != null);

    }

    @Override
    public int hashCode() {
        return mPKID != null ? mPKID.hashCode() : 0;
    }


    //Utility methods

    public static List<ProfileDTO> generateDummyModes() {

        List<ProfileDTO> dummyList = new ArrayList<>();
        // Fixed sample data: PKIDs 0, 1 and 2, with only the first marked active. Context stays
        // null and the condition list stays empty.
        dummyList.add(new ProfileDTO("Em Casa", true, "0"));
        dummyList.add(new ProfileDTO("Chegar a Casa", false, "1"));
        dummyList.add(new ProfileDTO("Sair de Casa", false, "2"));

        return dummyList;

    }


    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeValue(this.mActive);
        dest.writeValue(this.mContext);
        dest.writeTypedList(this.mSubscriptionStateConditions);
        dest.writeString(this.mPKID);
        // Stores the primitive flag as 1 or 0; the Parcel constructor reads it back by comparing
        // the byte with 0.
        dest.writeByte((byte) (this.NameEdited ? 1 : 0));
    }

    public static final Parcelable.Creator<ProfileDTO> CREATOR = new Parcelable.Creator<ProfileDTO>() {
        @Override
        public ProfileDTO createFromParcel(Parcel source) {
            return new ProfileDTO(source);
        }

        @Override
        public ProfileDTO[] newArray(int size) {
            return new ProfileDTO[size];
        }
    };


    // Comparable interface methods

    @Override
    public int compareTo(Object another) {
        if (another == null)
            throw new IllegalArgumentException("Attempted to compare with another class not ProfileDTO");
        else if (!(another instanceof ProfileDTO))
            throw new IllegalArgumentException("Attempted to compare with another class not ProfileDTO");

        // Orders by PKID; a null PKID sorts first and two null PKIDs compare as 0.
        String otherPKID = ((ProfileDTO) another).mPKID;
        if (mPKID == null) return otherPKID == null ? 0 : -1;
        if (otherPKID == null) return 1;
        return mPKID.compareTo(otherPKID);
    }

}
