/*
 * Pairs a module's Boolean state, ID and integer power with a Schedule and renders them as one
 * JSON object. The fields carry no Gson annotations, so toJson is the shown route to JSON.
 */
package pt.com.calrozo.redydata.d.module;

import com.google.gson.JsonObject;
import pt.com.calrozo.redydata.d.schedule.Schedule;

public class ModuleStatus {

    private Boolean state;
    private String moduleId;
    private int power;
    private Schedule activity;

    public ModuleStatus(Boolean state, String id, int power, Schedule schedule) {
        this.state = state;
        this.moduleId = id;
        this.activity = schedule;
        this.power = power;
    }


    /**
     * Produces the keys state, moduleId, power and activity. Activity comes from toTimeJson, so
     * the schedule's start action is left out. A null state or moduleId becomes JSON null, while a
     * null activity, or one that lacks start, end or repeat days, throws NullPointerException.
     */
    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        root.addProperty("state", this.state);
        root.addProperty("moduleId", this.moduleId);
        root.addProperty("power", this.power);
        root.add("activity", this.activity.toTimeJson());

        return root;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public Schedule getActivity() {
        return activity;
    }

    public void setActivity(Schedule activity) {
        this.activity = activity;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
