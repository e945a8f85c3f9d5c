/*
 * Holds the list of EntityTypeGroup objects under the JSON key "entityTypeGroups"; the constructor
 * keeps the given list without copying it.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityTypeGroupsResponse {

    @SerializedName("entityTypeGroups")
    @Expose
    private List<EntityTypeGroup> entityTypeGroups = null;

    public EntityTypeGroupsResponse(@NonNull List<EntityTypeGroup> entityTypeGroups) {
        this.entityTypeGroups = entityTypeGroups;
    }

    public List<EntityTypeGroup> getEntityTypeGroups() {
        return entityTypeGroups;
    }
}
