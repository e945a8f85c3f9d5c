/*
 * Holds a state flag, a module id, a type string and a Schedule, and turns them into a Gson
 * JsonObject whose activity entry comes from the Schedule's own toJson. The constructor sets all
 * four values, and the setters can replace any of them before serializing.
 */
package pt.com.calrozo.redydata.activity;

import com.google.gson.JsonObject;

import pt.com.calrozo.redydata.d.schedule.Schedule;

public class ActivityEvent {

    private Boolean state;
    private String moduleId;
    private String type;
    private Schedule activity;

    public ActivityEvent(Boolean state, String moduleId, String type, Schedule activity) {
        this.state = state;
        this.moduleId = moduleId;
        this.type = type;
        this.activity = activity;
    }

    /**
     * The four keys are fixed. A null activity makes this throw a NullPointerException, because
     * activity.toJson() is called without a check.
     */
    public JsonObject toJson() {
        JsonObject jo = new JsonObject();
        jo.addProperty("state", state);
        jo.addProperty("moduleId", moduleId);
        jo.addProperty("type", type);
        jo.add("activity", activity.toJson());
        return jo;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Schedule getActivity() {
        return activity;
    }

    public void setActivity(Schedule activity) {
        this.activity = activity;
    }
}
