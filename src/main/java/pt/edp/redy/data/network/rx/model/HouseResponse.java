/*
 * Gson target for a house response that pairs the list of entity type groups with the house
 * record; setEntityTypeGroups can replace the list after reading, while houseData can only be
 * read.
 */
package pt.edp.redy.data.network.rx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseResponse {
    @SerializedName("entityTypeGroups")
    @Expose
    private List<EntityTypeGroup> entityTypeGroups;
    @SerializedName("houseData")
    @Expose
    private HouseData houseData;

    public List<EntityTypeGroup> getEntityTypeGroups() {
        return entityTypeGroups;
    }

    public HouseData getHouseData() {
        return houseData;
    }

    public void setEntityTypeGroups(List<EntityTypeGroup> entityTypeGroups) {
        this.entityTypeGroups = entityTypeGroups;
    }


}
