/*
 * EntityTypeGroupPayload shapes property values for sending: a group id and a list of
 * EntityTypePayload entries, each holding EntityPayload items that pair an entity id with its
 * property values. EntityTypeGroupsPayload wraps several groups under "entityTypeGroups". The map
 * constructor turns a map of entity id to values into one type entry inside the group.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntityTypeGroupPayload {

    @SerializedName("entityTypeGroupId")
    @Expose
    private String entityTypeGroupId;
    @SerializedName("entityTypes")
    @Expose
    private List<EntityTypePayload> entityTypes;

    public EntityTypeGroupPayload(@NonNull String entityTypeGroupId, @NonNull  List<EntityTypePayload> entityTypes) {
        this.entityTypeGroupId = entityTypeGroupId;
        this.entityTypes = entityTypes;
    }

    /**
     * Always yields exactly one entity type in the group, whatever the map size, and an empty map
     * gives that type an empty entity list. Example: {"e1": [v1, v2], "e2": [v3]} with type "t"
     * gives one "t" entry holding two EntityPayload items.
     */
    public EntityTypeGroupPayload(@NonNull String entityTypeGroupId, @NonNull String entityTypeId, @NonNull Map<String, List<PropertyValue>> entities) {
        this.entityTypeGroupId = entityTypeGroupId;
        this.entityTypes = new ArrayList<>();
        EntityTypePayload entityTypePayload = new EntityTypePayload(entityTypeId);
        for (String entityId : entities.keySet()) {
            // The value list from the map is stored by reference, so later changes to it show in
            // the payload.
            entityTypePayload.addEntity(new EntityPayload(entityId, entities.get(entityId)));
        }
        this.entityTypes.add(entityTypePayload);
    }

    public String getEntityTypeGroupId() {
        return entityTypeGroupId;
    }

    public List<EntityTypePayload> getEntityTypes() {
        return entityTypes;
    }

    public static class EntityTypeGroupsPayload{
        @SerializedName("entityTypeGroups")
        @Expose
        List<EntityTypeGroupPayload> entityTypeGroups;

        public EntityTypeGroupsPayload(List<EntityTypeGroupPayload> entityTypeGroups) {
            this.entityTypeGroups = entityTypeGroups;
        }

        public List<EntityTypeGroupPayload> getEntityTypeGroups() {
            return entityTypeGroups;
        }
    }

    public static class EntityPayload {
        @SerializedName("entityId")
        @Expose
        private String entityId;
        @SerializedName("propertyValues")
        @Expose
        private List<PropertyValue> propertyValues;

        public EntityPayload(@NonNull String entityId, @NonNull List<PropertyValue> propertyValues) {
            this.entityId = entityId;
            this.propertyValues = propertyValues;
        }

        public String getEntityId() {
            return entityId;
        }

        public List<PropertyValue> getPropertyValues() {
            return propertyValues;
        }
    }

    public static class EntityTypePayload {
        @SerializedName("entityTypeId")
        @Expose
        private String entityTypeId;
        @SerializedName("entities")
        @Expose
        private List<EntityPayload> entities;

        public EntityTypePayload(@NonNull String entityTypeId) {
            this.entityTypeId = entityTypeId;
            this.entities = new ArrayList<>();
        }

        public EntityTypePayload(@NonNull String entityTypeId, @NonNull List<EntityPayload> entities) {
            this.entityTypeId = entityTypeId;
            this.entities = entities;
        }

        /**
         * Package-private, so code outside this package adds entities only through the
         * constructors. It needs a mutable list, either the one made by the id-only constructor or
         * a mutable list passed in.
         */
        void addEntity(EntityPayload entity) {
            this.entities.add(entity);
        }

        public String getEntityTypeId() {
            return entityTypeId;
        }

        public List<EntityPayload> getEntities() {
            return entities;
        }
    }
}
