/*
 * Describes a schedule as a start time, an end time, repeat days and a start action, and renders
 * chosen subsets of these as Gson JsonObjects. The constructors fill different subsets, and each
 * to*Json method reads only the parts it writes, so a schedule can only be rendered by methods
 * whose parts were set. ModuleStatus uses toTimeJson, which leaves out the action.
 */
package pt.com.calrozo.redydata.d.schedule;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {
    @SerializedName("start")
    @Expose
    private StartTime start;
    @SerializedName("end")
    @Expose
    private EndTime end;
    @SerializedName("startRepeat")
    @Expose
    private DaysOfWeek startRepeat;
    @SerializedName("startAction")
    @Expose
    private ScheduleAction startAction;

    /**
     * Sets all four parts. The days array is stored by reference, so later changes to it show up
     * in the JSON.
     */
    public Schedule(int hs, int ms, int he, int me, int[] days, int setpoint, String mode, String command) {
        this.start = new StartTime();
        this.start.setHour(hs);
        this.start.setMinute(ms);
        this.end = new EndTime();
        this.end.setHour(he);
        this.end.setMinute(me);
        this.startRepeat = new DaysOfWeek();
        this.startRepeat.setDaysOfWeek(days);
        this.startAction = new ScheduleAction();
        this.startAction.setSetpoint(setpoint);
        this.startAction.setMode(mode);
        this.startAction.setCommand(command);
    }
    /**
     * Leaves command null, which toJson and toJsonCommand write as JSON null.
     */
    public Schedule(int hs, int ms, int he, int me, int[] days, int setpoint, String mode) {
        this.start = new StartTime();
        this.start.setHour(hs);
        this.start.setMinute(ms);
        this.end = new EndTime();
        this.end.setHour(he);
        this.end.setMinute(me);
        this.startRepeat = new DaysOfWeek();
        this.startRepeat.setDaysOfWeek(days);
        this.startAction = new ScheduleAction();
        this.startAction.setSetpoint(setpoint);
        this.startAction.setMode(mode);
    }
    /**
     * Defaults command to ON and mode to AUTO. For example, new Schedule(8, 0, 18, 30, new
     * int[]{1, 2}, 21).toJson() yields start {hour 8, minute 0}, end {hour 18, minute 30},
     * startRepeat {daysOfWeek [1, 2]} and startAction {setpoint 21, mode AUTO, command ON}.
     */
    public Schedule(int hs, int ms, int he, int me, int[] days, int setpoint) {
        this.start = new StartTime();
        this.start.setHour(hs);
        this.start.setMinute(ms);
        this.end = new EndTime();
        this.end.setHour(he);
        this.end.setMinute(me);
        this.startRepeat = new DaysOfWeek();
        this.startRepeat.setDaysOfWeek(days);
        this.startAction = new ScheduleAction();
        this.startAction.setSetpoint(setpoint);
        this.startAction.setCommand("ON");
        this.startAction.setMode("AUTO");
    }

    /**
     * Leaves every part null, so each to*Json method throws NullPointerException until setters
     * fill the parts it reads. startAction has no setter.
     */
    public Schedule() {
    }
    /**
     * Sets only the repeat days, so toRepeatJson is the one renderer that works on this instance.
     */
    public Schedule(int[] days) {
        this.startRepeat = new DaysOfWeek();
        this.startRepeat.setDaysOfWeek(days);
    }

    public StartTime getStart() {
        return start;
    }

    public void setStart(StartTime start) {
        this.start = start;
    }

    public EndTime getEnd() {
        return end;
    }

    public void setEnd(EndTime end) {
        this.end = end;
    }

    public DaysOfWeek getStartRepeat() {
        return startRepeat;
    }

    public void setStartRepeat(DaysOfWeek startRepeat) {
        this.startRepeat = startRepeat;
    }

    public ScheduleAction getStartAction() {
        return startAction;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        root.add("start", this.start.toJson());
        root.add("end", this.end.toJson());
        root.add("startRepeat", this.startRepeat.toJson());
        root.add("startAction", this.startAction.toJson());
        return root;
    }
    /**
     * Same as toJson, except that the action holds only its command and drops setpoint and mode.
     */
    public JsonObject toJsonCommand() {
        JsonObject root = new JsonObject();
        root.add("start", this.start.toJson());
        root.add("end", this.end.toJson());
        root.add("startRepeat", this.startRepeat.toJson());
        root.add("startAction", this.startAction.toJsonCommand());
        return root;
    }

    public JsonObject toRepeatJson() {
        JsonObject root = new JsonObject();
        root.add("startRepeat", this.startRepeat.toJson());
        return root;
    }
    public JsonObject toTimeJson() {
        JsonObject root = new JsonObject();
        root.add("start", this.start.toJson());
        root.add("end", this.end.toJson());
        root.add("startRepeat", this.startRepeat.toJson());
        return root;
    }
}
