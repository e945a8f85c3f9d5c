/*
 * Pairs a module id with a state variable name, an expected value and the id of the subscription
 * state it belongs to, read and written as JSON through Gson and passed as a Parcelable. A display
 * name, its cached initials and two UI flags exist in memory only. Equality and hashing go by
 * module id alone, so in a HashSet two conditions on the same module collapse into one even when
 * their values differ.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class SubscriptionStateConditionDTO implements Parcelable
{
    @Expose
    @SerializedName("StateVar")
    private String mStateVar;

    @Expose
    @SerializedName("ModuleId")
    private String mModuleId;

    @Expose
    @SerializedName("Value")
    private String mValue;

    // Not serialized nor parcelled
    private boolean mIsDeviceOutOfOrder;
    /**
     * Both flags are false after construction and after unparcelling.
     */
    private boolean mIsLocked;

    private String mName;
    /**
     * null means not computed yet and getInitials fills it lazily; an empty string means the name
     * produced no initials.
     */
    private String mInitials = null;
    @Expose
    @SerializedName("SubscriptionStateId")
    private String mSubscriptionStateId;

    public SubscriptionStateConditionDTO()
    {
        // New conditions default to the RelayState variable; the Parcel and copy constructors do
        // not apply this default.
        mStateVar = "RelayState";
    }

    /**
     * Reads the four persisted fields in the same order writeToParcel writes them.
     */
    protected SubscriptionStateConditionDTO(Parcel in) {
        mStateVar = in.readString();
        mModuleId = in.readString();
        mValue = in.readString();
        mSubscriptionStateId = in.readString();
    }


    /**
     * Copies the three condition fields from the source, but generates a fresh random subscription
     * state id instead of copying one, so two copies of the same source get different ids.
     */
    protected SubscriptionStateConditionDTO(BaseSubscriptionStateConditionDTO source) {
        mStateVar = source.getStateVar();
        mModuleId = source.getModuleId();
        mValue = source.getValue();
        this.mSubscriptionStateId = UUID.randomUUID().toString();
    }

    public String getStateVar() {
        return mStateVar;
    }

    public void setStateVar(String mStateVar) {
        this.mStateVar = mStateVar;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String mModuleId) {
        this.mModuleId = mModuleId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getName() {
        return mName;
    }

    /**
     * Recomputes initials only for a non-null name; setting null leaves the previous initials in
     * place while getName returns null.
     */
    public void setName(String mName) {
        this.mName = mName;
        if (this.mName != null)
            setInitials();
    }

    public boolean isDeviceOutOfOrder() {
        return mIsDeviceOutOfOrder;
    }

    public void setIsDeviceOutOfOrder(boolean mIsDeviceOutOfOrder) {
        this.mIsDeviceOutOfOrder = mIsDeviceOutOfOrder;
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setIsLocked(boolean mIsLocked) {
        this.mIsLocked = mIsLocked;
    }


    /**
     * Builds up to two initials from the first characters of the first and last space-separated
     * words. For example, 'Living Room Lamp' gives 'LL', 'Heater' gives 'H' and a blank name gives
     * ''. Requires getName() to be non-null, which setName and getInitials check before calling.
     */
    public void setInitials()
    {
        // Trimming first keeps a leading space from making the first word empty; inner runs of
        // spaces only add empty middle entries, which are never read.
        String[] nameArray = getName().trim().split(" ");
        mInitials = "";
        // A blank name trims to '' and splits to one empty element, which this check skips,
        // leaving the initials empty.
        if (nameArray.length == 1 && !nameArray[0].isEmpty())
        {
            mInitials += nameArray[0].charAt(0);
        }
        else if (nameArray.length > 1)
        {
            mInitials += nameArray[0].charAt(0);
            mInitials += nameArray[nameArray.length-1].charAt(0);
        }
    }

    public String getInitials()
    {
        // Returns null while no name has been set.
        if (mInitials == null && mName != null)
            setInitials();
        return mInitials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: state variable, module id, value,
        // subscription state id.
        dest.writeString(mStateVar);
        dest.writeString(mModuleId);
        dest.writeString(mValue);
        dest.writeString(mSubscriptionStateId);
    }

    public static final Creator<SubscriptionStateConditionDTO> CREATOR = new Creator<SubscriptionStateConditionDTO>() {
        @Override
        public SubscriptionStateConditionDTO createFromParcel(Parcel in) {
            return new SubscriptionStateConditionDTO(in);
        }

        @Override
        public SubscriptionStateConditionDTO[] newArray(int size) {
            return new SubscriptionStateConditionDTO[size];
        }
    };

    // Equal when the module ids match; also compares against a ModuleDTO's PKID
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        String value = null;

        if (obj instanceof ModuleDTO)
        {
            value = ((ModuleDTO)obj).getPKID();
        }
        else if (obj instanceof SubscriptionStateConditionDTO)
        {
            value = ((SubscriptionStateConditionDTO) obj).getModuleId();
        }
        else
            return false;

        // A null module id on either side is never equal, even to another condition with a null
        // id; only the identity check above makes such an object equal to itself.
        if (mModuleId == null || value == null)
            return false;

        return mModuleId.equals(value);
    }

    /**
     * Hashes the module id so equal conditions share a hash, as HashMap and HashSet require; a
     * null id hashes to 0.
     */
    @Override
    public int hashCode() {
        if (mModuleId != null)
            return mModuleId.hashCode();
        return 0;
    }


    public String getSubscriptionStateId() {
        return mSubscriptionStateId;
    }

    public void setSubscriptionStateId(String mSubscriptionStateId) {
        this.mSubscriptionStateId = mSubscriptionStateId;
    }
}
