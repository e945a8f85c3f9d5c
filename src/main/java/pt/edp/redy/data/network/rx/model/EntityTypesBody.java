/*
 * Wraps a list of EntityType objects under the JSON key "entityTypes"; the list passed to the
 * constructor is stored by reference and returned as is by the getter.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityTypesBody {

    @SerializedName("entityTypes")
    @Expose
    private List<EntityType> entityTypes = null;

    public EntityTypesBody(@NonNull List<EntityType> entityTypes) {
        this.entityTypes = entityTypes;
    }

    public List<EntityType> getEntityTypes() {
        return entityTypes;
    }

}
