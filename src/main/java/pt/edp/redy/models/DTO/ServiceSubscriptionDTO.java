/*
 * Holds one service subscription as Gson maps it: identifiers, display order, names, a configured
 * flag, the session id, the code name and a list of parameters. Every field except the parameter
 * list has no default and is null until set or parsed, including the boxed Order and Configured
 * values. The parameter list is read from and written to the JSON key SubscriptionParameters, not
 * Parameters.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceSubscriptionDTO {

    /**
     * PKID: unique identifier
     */
    @Expose
    @SerializedName("PKID")
    private String PKID;

    /**
     * ServiceId: unique identifier
     * service unique identifier
     */
    @Expose
    @SerializedName("ServiceId")
    private String ServiceId;

    /**
     * PackageActivationId: unique identifier
     * package activation unique identifier
     */
    @Expose
    @SerializedName("PackageActivationId")
    private String PackageActivationId;

    /**
     * Order: int
     */
    @Expose
    @SerializedName("Order")
    private Integer Order;

    /**
     * Name: string
     * User friendly subscription name
     */
    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * ShortCodeName: string
     * User friendly subscription shortname
     */
    @Expose
    @SerializedName("ShortCodeName")
    private String ShortCodeName;

    /**
     * Configured: bool
     */
    @Expose
    @SerializedName("Configured")
    private Boolean Configured;

    /**
     * SessionId: unique identifier
     */
    @Expose
    @SerializedName("SessionId")
    private String SessionId;

    /**
     * CodeName: string
     * Service code name
     */
    @Expose
    @SerializedName("CodeName")
    private String CodeName;

    /**
     * Parameters: ParameterDTO list
     * Subscription service parameters
     */
    @Expose
    @SerializedName("SubscriptionParameters")
    private List<ParameterDTO> Parameters = new ArrayList<>();

    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getPackageActivationId() {
        return PackageActivationId;
    }

    public void setPackageActivationId(String packageActivationId) {
        PackageActivationId = packageActivationId;
    }

    public Integer getOrder() {
        return Order;
    }

    public void setOrder(Integer order) {
        Order = order;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getShortCodeName() {
        return ShortCodeName;
    }

    public void setShortCodeName(String shortCodeName) {
        ShortCodeName = shortCodeName;
    }

    /**
     * Returns the boxed value, which is null when it was never set or parsed, so unboxing it
     * directly into a boolean would throw.
     */
    public Boolean getConfigured() {
        return Configured;
    }

    public void setConfigured(Boolean configured) {
        Configured = configured;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    /**
     * Returns the live list, so a caller who edits it changes this subscription. It starts empty,
     * and through the implicit no-argument constructor Gson keeps that empty list when the key is
     * absent, but stores null when the JSON holds null.
     */
    public List<ParameterDTO> getParameters() {
        return Parameters;
    }

    /**
     * Replaces the list reference, so a null argument leaves the field null.
     */
    public void setParameters(List<ParameterDTO> parameters) {
        Parameters = parameters;
    }
}
