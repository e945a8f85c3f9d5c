/*
 * Describes a state condition on one module, with the state variable defaulting to "RelayState",
 * plus a display name and its initials that are kept locally. An instance starts empty or copies
 * the module id and value of a SubscriptionStateConditionDTO. setName recomputes the initials, and
 * getInitials otherwise derives them lazily. Equality and hash both rest on the module id.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseSubscriptionStateConditionDTO {

    @Expose
    @SerializedName("StateVar")
    private String mStateVar = "RelayState";
    @Expose
    @SerializedName("ModuleId")
    private String mModuleId;
    @Expose
    @SerializedName("Value")
    private String mValue;
    /**
     * These two fields carry no Expose or SerializedName, so when Gson is set to require Expose
     * they stay out of the JSON.
     */
    private String mName;
    private String mInitials = null;

    public BaseSubscriptionStateConditionDTO()
    {

    }

    public BaseSubscriptionStateConditionDTO(SubscriptionStateConditionDTO subscriptionState)
    {
        mModuleId = subscriptionState.getModuleId();
        mValue = subscriptionState.getValue();
    }

    public String getStateVar() {
        return mStateVar;
    }

    public void setStateVar(String stateVar) {
        mStateVar = stateVar;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;

        if (mName != null)
            setInitials();
    }

    /**
     * Takes the first letter of the first and last space-separated words. "Living Room Lamp" gives
     * "LL", "Kitchen" gives "K", and a blank name gives an empty string.
     */
    public void setInitials()
    {
        String[] groupParts = getName().trim().split(" ");

        mInitials = "";

        if (groupParts.length == 1 && !groupParts[0].isEmpty())
        {
            mInitials += groupParts[0].charAt(0);
        }
        else if (groupParts.length > 1)
        {
            mInitials += groupParts[0].charAt(0);
            mInitials += groupParts[groupParts.length - 1].charAt(0);
        }
    }

    public String getInitials() {

        if (mInitials == null && mName != null)
            setInitials();

        return mInitials;
    }

    /**
     * An object equals this one only when it is a ModuleDTO whose PKID matches mModuleId, or a
     * SubscriptionStateConditionDTO whose module id matches it. Another
     * BaseSubscriptionStateConditionDTO is equal only if it is the same instance, and a null
     * module id matches nothing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        String id = null;
        if (o instanceof ModuleDTO) {
            id = ((ModuleDTO) o).getPKID();
        }
        else if (o instanceof SubscriptionStateConditionDTO) {
            id = ((SubscriptionStateConditionDTO) o).getModuleId();
        }
        else {
            return false;
        }

        if (mModuleId != null && id != null) {
            return mModuleId.equals(id);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return mModuleId != null ? mModuleId.hashCode() : 0;
    }
}
