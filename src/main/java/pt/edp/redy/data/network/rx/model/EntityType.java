/*
 * EntityType describes one kind of entity: its id, display fields, its property definitions and
 * the entities of that kind, as read from and written to JSON by Gson. Several getters supply
 * defaults when a field is null, so callers see false for enabled, 1 for maxEntities and the
 * current time for lastVisitedTs. Equality and hashing use entityTypeId only, so instances with
 * the same id match in sets and maps whatever their entities or properties.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntityType {

    @SerializedName("entityTypeId")
    @Expose
    private String entityTypeId;
    @SerializedName("properties")
    @Expose
    private List<Property> properties = new ArrayList<>();
    @SerializedName("entities")
    @Expose
    private List<Entity> entities = null;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("maxEntities")
    @Expose
    private Integer maxEntities;
    @SerializedName("lastVisitedTs")
    @Expose
    private Long lastVisitedTs;
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    public EntityType(@NonNull String entityTypeId, @NonNull String displayName,
                      @NonNull Integer displayOrder, @NonNull Integer maxEntities,
                      @NonNull Long lastVisitedTs, @NonNull Boolean enabled,
                      @NonNull List<Entity> entities, @NonNull List<Property> properties) {
        this.entityTypeId = entityTypeId;
        this.displayName = displayName;
        this.displayOrder = displayOrder;
        this.maxEntities = maxEntities;
        this.lastVisitedTs = lastVisitedTs;
        this.enabled = enabled;
        this.entities = entities;
        this.properties = properties;
    }

    /**
     * Id-only form: both lists start empty and mutable so addEntity works, while displayName,
     * displayOrder, maxEntities, lastVisitedTs and enabled stay null.
     */
    public EntityType(String entityTypeId) {
        this.entityTypeId = entityTypeId;
        this.properties = new ArrayList<>();
        this.entities = new ArrayList<>();
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Unboxes displayOrder, so it needs a non-null value; after the id-only constructor the field
     * is null and this call throws NullPointerException.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }


    public List<Entity> getEntities() {
        return entities;
    }


    public List<Property> getProperties() {
        return properties;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled != null ? enabled : false;
    }

    /**
     * With no stored timestamp, each call returns the clock at that moment, so two calls can
     * return different values.
     */
    public Long getLastVisitedTs() {
        return lastVisitedTs != null ? lastVisitedTs : System.currentTimeMillis();
    }

    /**
     * Lets callers tell an unset flag from a false one, which getEnabled cannot show because it
     * maps null to false.
     */
    public Boolean hasEnabled (){
        return enabled != null;
    }

    public Integer getMaxEntities() {
        return maxEntities != null ? maxEntities : 1;
    }

    public void addEntity(Entity entity) {
        this.entities.add(entity);

    }

    public void setEntities(@NonNull List<Entity> entities) {
        this.entities = entities;
    }

    /**
     * Objects.hashCode gives 0 for a null id, which keeps the hash consistent with equals on
     * entityTypeId.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(entityTypeId);
    }

    @Override
    public boolean equals(Object obj) {
        // Only entityTypeId decides equality.
        return obj != null && obj instanceof EntityType && Objects.equals(entityTypeId, ((EntityType) obj).entityTypeId);
    }

    public void setProperties(@NonNull List<Property> properties) {
        this.properties = properties;
    }

}
