/*
 * Carries the same four values as ActivityEvent but serializes the Schedule through toJsonCommand
 * instead of toJson. The two classes give the same outer keys and differ only in what sits under
 * activity.
 */
package pt.com.calrozo.redydata.activity;

import com.google.gson.JsonObject;

import pt.com.calrozo.redydata.d.schedule.Schedule;

public class ActivityRecord {

    private Boolean state;
    private String moduleId;
    private String type;
    private Schedule activity;

    public ActivityRecord(Boolean state, String moduleId, String type, Schedule activity) {
        this.state = state;
        this.moduleId = moduleId;
        this.type = type;
        this.activity = activity;
    }

    /**
     * The Schedule builds the activity entry itself. With a null activity the toJsonCommand call
     * throws a NullPointerException before anything is returned.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("state", state);
        object.addProperty("moduleId", moduleId);
        object.addProperty("type", type);
        object.add("activity", activity.toJsonCommand());
        return object;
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
