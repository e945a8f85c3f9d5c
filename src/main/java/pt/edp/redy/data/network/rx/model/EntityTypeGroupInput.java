/*
 * EntityTypeGroupInput builds a JSON body that names, for each group, which entity types and
 * entity references to send, and EntityTypeGroupsBody wraps several groups under
 * "entityTypeGroups". A group holds EntityTypeEntities, and each of those holds EntityRef items
 * with an optional id and a display name. The map constructor and the Item-based
 * EntityTypeEntities constructor convert caller data into these nested objects, while the list
 * constructor stores ready-made ones.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.edp.redy.domain.chart.score.quiz.Item;

public class EntityTypeGroupInput {

    @SerializedName("entityTypeGroupId")
    @Expose
    private String groupId;
    @SerializedName("entityTypes")
    @Expose
    private List<EntityTypeEntities> entityTypes;

    public EntityTypeGroupInput(@NonNull String groupId, @NonNull List<EntityTypeEntities> entityTypes) {
        this.groupId = groupId;
        this.entityTypes = entityTypes;
    }

    public EntityTypeGroupInput(@NonNull String groupId, @NonNull  Map<String, List<String>> ids) {
        this.groupId = groupId;
        this.entityTypes = new ArrayList<>();
        // Group order follows the map's key iteration order, and each key must map to a non-null
        // list. Example: {"t1": ["a", "b"]} yields one EntityTypeEntities for "t1" holding two
        // refs.
        for (String entityTypeId : ids.keySet()) {
            EntityTypeEntities entityTypeEntities = new EntityTypeEntities(entityTypeId);
            for (String entityId : ids.get(entityTypeId)) {
                // The one-argument EntityRef puts the string into displayName and leaves id null,
                // so refs built here carry no id.
                entityTypeEntities.addEntity(new EntityRef(entityId));
            }
            entityTypes.add(entityTypeEntities);
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public List<EntityTypeEntities> getEntityTypes() {
        return entityTypes;
    }

    public static class EntityTypeGroupsBody {
        @SerializedName("entityTypeGroups")
        @Expose
        List<EntityTypeGroupInput> entityTypeGroups;

        public EntityTypeGroupsBody(List<EntityTypeGroupInput> entityTypeGroups) {
            this.entityTypeGroups = entityTypeGroups;
        }

        public List<EntityTypeGroupInput> getEntityTypeGroups() {
            return entityTypeGroups;
        }
    }

    public static class EntityRef {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("displayName")
        @Expose
        private String displayName;

        public EntityRef(@NonNull String displayName) {
            this.id = null;
            this.displayName = displayName;
        }

        public EntityRef(@NonNull String id, @NonNull String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getId() {
            return id;
        }
    }

    public static class EntityTypeEntities {
        @SerializedName("entityTypeId")
        @Expose
        private String entityTypeId;
        @SerializedName("entities")
        @Expose
        private List<EntityRef> entities;

        public EntityTypeEntities(@NonNull String entityTypeId) {
            this.entityTypeId = entityTypeId;
            this.entities = new ArrayList<>();
        }

        /**
         * Each Item's key becomes the ref id and its text becomes the display name, keeping the
         * order of the Items.
         */
        public EntityTypeEntities(@NonNull String entityTypeId, @NonNull List<Item> entities) {
            this.entityTypeId = entityTypeId;
            List<EntityRef> entityRefs = new ArrayList<>();
            for (Item entity : entities) {
                entityRefs.add(new EntityRef(entity.getKey(), entity.getText()));
            }
            this.entities = entityRefs;
        }

        /**
         * Works for objects from either constructor, since both store a fresh ArrayList.
         */
        public void addEntity(EntityRef entity) {
            this.entities.add(entity);
        }

        public String getEntityTypeId() {
            return entityTypeId;
        }

        public List<EntityRef> getEntities() {
            return entities;
        }
    }
}
