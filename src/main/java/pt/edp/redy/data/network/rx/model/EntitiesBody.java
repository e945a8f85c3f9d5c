/*
 * Wraps a list of Entity objects under the JSON key "entities"; the constructor stores the given
 * list as is, without copying it.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntitiesBody {

    @SerializedName("entities")
    @Expose
    private List<Entity> entities = null;

    public EntitiesBody(@NonNull List<Entity> entities) {
        this.entities = entities;
    }


    public List<Entity> getEntities() {
        return entities;
    }
}
