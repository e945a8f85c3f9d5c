/*
 * Builds the request body for creating a profile from a ProfileDTO. It copies the name and turns
 * each subscription state condition, in order, into a BaseSubscriptionStateConditionDTO. Each copy
 * holds just the module id and value, and leaves the state variable at its "RelayState" default.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateProfileDTO {

    @Expose
    @SerializedName("Name")
    private String mName;
    @Expose
    @SerializedName("SubscriptionStateConditions")
    private List<BaseSubscriptionStateConditionDTO> mSubscriptionStateConditions = new ArrayList<>();

    public CreateProfileDTO(ProfileDTO profile)
    {
        mName = profile.getName();

        mSubscriptionStateConditions = new ArrayList<>();

        // The copies are new objects, so later edits to this body leave the profile's own
        // conditions untouched.
        for(SubscriptionStateConditionDTO subscriptionState : profile.getSubscriptionStateConditions())
        {
            mSubscriptionStateConditions.add(new BaseSubscriptionStateConditionDTO(subscriptionState));
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<BaseSubscriptionStateConditionDTO> getSubscriptionStateConditions() {
        return mSubscriptionStateConditions;
    }

    public void setSubscriptionStateConditions(List<BaseSubscriptionStateConditionDTO> subscriptionStateConditions) {
        mSubscriptionStateConditions = subscriptionStateConditions;
    }
}
