/*
 * Entity holds one user-named item with its id and property values, serialised by Gson. Equality
 * and hashing rest on entityId alone. Property values are appended through addPropertyValue, which
 * swaps in a mutable copy when the current list rejects additions.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Entity {

    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("displayNameByUser")
    @Expose
    private String displayNameByUser;
    @SerializedName("propertyValues")
    @Expose
    private List<PropertyValue> propertyValues = null;

    public Entity(@Nullable String entityId, @NonNull String displayNameByUser, @NonNull List<PropertyValue> propertyValues) {
        this.entityId = entityId;
        this.displayNameByUser = displayNameByUser;
        this.propertyValues = propertyValues;
    }

    /**
     * Name-only form for an entity that has no id yet: entityId is null and the property list
     * starts empty and mutable.
     */
    public Entity(String displayNameByUser) {
        this.entityId = null;
        this.displayNameByUser = displayNameByUser;
        this.propertyValues = new ArrayList<>();
    }

    public String getEntityId() {
        return entityId;
    }

    public String getDisplayNameByUser() {
        return displayNameByUser;
    }

    public void setDisplayNameByUser(String displayNameByUser) {
        this.displayNameByUser = displayNameByUser;
    }

    public List<PropertyValue> getPropertyValues() {
        return propertyValues;
    }

    public void addPropertyValue(PropertyValue propertyValue) {
        try{
            // When the fallback runs, the field points at a new list, so a caller that kept the
            // list from getPropertyValues no longer sees this or later additions.
            this.propertyValues.add(propertyValue);
        }catch (UnsupportedOperationException unsupportedOperationException){
            // the list may be immutable; replace it with a mutable one
            propertyValues = new ArrayList<>(propertyValues);
            propertyValues.add(propertyValue);
        }

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating all id-less entities as equal to
        // each other.
        return entityId == null ? 0 : entityId.hashCode();
    }

    /**
     * Equality compares entityId alone, so display name and property values play no part.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Entity && (entityId == null ? ((Entity) obj).entityId == null : entityId.equals(((Entity) obj).entityId));
    }
}
