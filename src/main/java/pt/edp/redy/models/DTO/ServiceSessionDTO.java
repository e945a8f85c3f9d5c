/*
 * Holds one service session record that Gson maps to the JSON keys PKID, UserSessionId, ServiceId,
 * SubscriptionId and MetaServiceId. Every field is a string with no default, so it is null until
 * set or parsed, and the accessors only read and write the fields.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceSessionDTO {

    /**
     * PKID: unique identifier
     */
    @Expose
    @SerializedName("PKID")
    private String PKID;

    /**
     * UserSessionId: user session id
     */
    @Expose
    @SerializedName("UserSessionId")
    private String UserSessionId;

    /**
     * ServiceId: unique identifier
     * service unique identifier
     */
    @Expose
    @SerializedName("ServiceId")
    private String ServiceId;

    /**
     * SubscriptionId: unique identifier
     * subscription unique identifier
     */
    @Expose
    @SerializedName("SubscriptionId")
    private String SubscriptionId;

    /**
     * MetaServiceId: unique identifier
     */
    @Expose
    @SerializedName("MetaServiceId")
    private String MetaServiceId;

    public String getPKID() {
        return PKID;
    }

    /**
     * The parameter shares the field's name, so this is needed to assign the field rather than the
     * parameter itself.
     */
    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    public String getUserSessionId() {
        return UserSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        UserSessionId = userSessionId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    public String getMetaServiceId() {
        return MetaServiceId;
    }

    public void setMetaServiceId(String metaServiceId) {
        MetaServiceId = metaServiceId;
    }
}
