/*
 * EntityTypeGroup collects several EntityType objects under one id with a display name, image URL
 * and order, as read by Gson. The full constructor stores the given list as is. The id-only form
 * starts with an empty list, which setEntityTypes can later replace. Equality rests on the group
 * id alone.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntityTypeGroup {

    @SerializedName("entityTypeGroupId")
    @Expose
    private String entityTypeGroupId;
    @SerializedName("entityTypes")
    @Expose
    private List<EntityType> entityTypes;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;

    public EntityTypeGroup(@NonNull String entityTypeGroupId,
                           @NonNull String displayName,
                           @NonNull String imageUrl,
                           @NonNull Integer displayOrder,
                           @NonNull List<EntityType> entityTypes) {
        this.entityTypeGroupId = entityTypeGroupId;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.displayOrder = displayOrder;
        this.entityTypes = entityTypes;
    }

    /**
     * Id-only form: displayName, imageUrl and displayOrder stay null, and only the entity type
     * list is initialised.
     */
    public EntityTypeGroup(@NonNull String entityTypeGroupId) {
        this.entityTypeGroupId = entityTypeGroupId;
        this.entityTypes = new ArrayList<>();
    }

    public String getEntityTypeGroupId() {
        return entityTypeGroupId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Unboxing the Integer means this call throws NullPointerException when displayOrder is null,
     * as it is after the id-only constructor.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<EntityType> getEntityTypes() {
        return entityTypes;
    }

    /**
     * Objects.hashCode maps a null id to 0. Since equals compares the id alone, name, image and types
     * don't affect equality.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(entityTypeGroupId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof EntityTypeGroup && Objects.equals(entityTypeGroupId, ((EntityTypeGroup) obj).entityTypeGroupId);
    }

    /**
     * Replaces the list reference outright; the parameter is not annotated NonNull, so a null list
     * can be stored, and getEntityTypes then returns null.
     */
    public void setEntityTypes(List<EntityType> entityTypes) {
        this.entityTypes = entityTypes;
    }
}
