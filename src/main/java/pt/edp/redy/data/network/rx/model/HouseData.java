/*
 * HouseData is the house record carried by HouseResponse. It holds ids tying it to an entity, a
 * type and a group, display fields, and the property definitions with their values. Both lists can
 * be replaced through setters. Equality and hashing look only at those two lists, not at ids or
 * names.
 */
package pt.edp.redy.data.network.rx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class HouseData {
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityTypeId")
    @Expose
    private String entityTypeId;
    @SerializedName("entityTypeGroupId")
    @Expose
    private String entityTypeGroupId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("displayNameByUser")
    @Expose
    private String displayNameByUser;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    /**
     * The JSON key ends in a capital "TS", unlike the lastVisitedTs key used by EntityType, so the
     * two keys are not interchangeable.
     */
    @SerializedName("lastVisitedTS")
    @Expose
    private Long lastVisitedTs;
    @SerializedName("properties")
    @Expose
    private List<Property> properties;
    @SerializedName("propertyValues")
    @Expose
    private List<PropertyValue> propertyValues;

    public List<Property> getProperties() {
        return properties;
    }

    public List<PropertyValue> getPropertyValues() {
        return propertyValues;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public String getEntityTypeGroupId() {
        return entityTypeGroupId;
    }

    public void setPropertyValues(List<PropertyValue> propertyValues) {
        this.propertyValues = propertyValues;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayNameByUser() {
        return displayNameByUser;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Long getLastVisitedTs() {
        return lastVisitedTs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    @Override
    public int hashCode() {
        // Uses the same two lists as equals, which keeps hash and equality consistent.
        return Objects.hash(propertyValues, properties);
    }

    @Override
    public boolean equals(Object obj) {
        // List equality compares elements with their own equals: PropertyValue matches on
        // propertyId only, and Property matches on propertyId and updatedTs. So two records with
        // the same property ids and timestamps but different values compare equal.
        return obj instanceof HouseData
                && Objects.equals(propertyValues, ((HouseData) obj).propertyValues)
                && Objects.equals(properties, ((HouseData) obj).properties);
    }

}
