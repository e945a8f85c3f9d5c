/*
 * HouseInfo carries one house entity's ids and property values for serialisation by Gson; the
 * constructor sets them once and they are read back only through getters.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseInfo {

    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityTypeId")
    @Expose
    private String entityTypeId;
    @SerializedName("entityTypeGroupId")
    @Expose
    private String entityTypeGroupId;
    @SerializedName("propertyValues")
    @Expose
    private List<PropertyValue> propertyValues;
    @SerializedName("displayNameByUser")
    @Expose
    private String displayNameByUser;

    /**
     * All four arguments are stored as given, and the property list is not copied.
     */
    public HouseInfo(@NonNull String entityId, @NonNull String entityTypeId,  @NonNull String entityTypeGroupId, @NonNull List<PropertyValue> propertyValues) {
        this.entityId = entityId;
        this.entityTypeId = entityTypeId;
        this.entityTypeGroupId = entityTypeGroupId;
        this.propertyValues = propertyValues;
        // displayNameByUser is always set to this fixed literal, so every HouseInfo built here
        // sends the same string under that key regardless of the other arguments.
        this.displayNameByUser = "NOT IMPORTANT!";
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

    public List<PropertyValue> getPropertyValues() {
        return propertyValues;
    }

    public String getDisplayNameByUser() {
        return displayNameByUser;
    }
}
