/*
 * Wraps one subscription id under the JSON key SubscriptionId; the no-argument constructor leaves
 * it null, while the other constructor sets it directly.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceSessionRequestDTO {

    /**
     * Subscription identifier
     */
    @Expose
    @SerializedName("SubscriptionId")
    private String mSubscriptionId;

    public ServiceSessionRequestDTO() {

    }

    public ServiceSessionRequestDTO(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }
}
