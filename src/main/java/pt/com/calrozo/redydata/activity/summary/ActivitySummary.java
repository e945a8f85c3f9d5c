/*
 * Wraps a state, a module id and a Schedule, with no type field, and serializes the Schedule's
 * toRepeatJson output under activity.
 */
package pt.com.calrozo.redydata.activity.summary;

import com.google.gson.JsonObject;

import pt.com.calrozo.redydata.d.schedule.Schedule;

public class ActivitySummary {

    private Boolean state;
    private String moduleId;
    private Schedule activity;

    public ActivitySummary(Boolean state, String moduleId, Schedule activity) {
        this.state = state;
        this.moduleId = moduleId;
        this.activity = activity;
    }

    /**
     * Produces exactly three keys: state, moduleId and activity. A null activity throws a
     * NullPointerException at the toRepeatJson call.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("state", state);
        object.addProperty("moduleId", moduleId);
        object.add("activity", activity.toRepeatJson());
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

    public Schedule getActivity() {
        return activity;
    }

    public void setActivity(Schedule activity) {
        this.activity = activity;
    }
}
