/*
 * Holds a schedule's start action: a command, an integer setpoint that is 0 until set, and a mode,
 * which Gson maps to command, setpoint and mode. It renders either the full action or the command
 * alone.
 */
package pt.com.calrozo.redydata.d.schedule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleAction {
    @SerializedName("command")
    @Expose
    private String command;
    @SerializedName("setpoint")
    @Expose
    private int setpoint;
    @SerializedName("mode")
    @Expose
    private String mode;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getSetpoint() {
        return setpoint;
    }

    public void setSetpoint(int setpoint) {
        this.setpoint = setpoint;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Writes setpoint, mode and command in that order. A null mode or command becomes JSON null.
     */
    public JsonElement toJson() {
        JsonObject root = new JsonObject();
        root.addProperty("setpoint", this.setpoint);
        root.addProperty("mode", this.mode);
        root.addProperty("command", this.command);

        return root;
    }
    /**
     * Schedule.toJsonCommand uses this to render the command without the setpoint or mode.
     */
    public JsonElement toJsonCommand() {
        JsonObject root = new JsonObject();
        root.addProperty("command", this.command);

        return root;
    }
}
