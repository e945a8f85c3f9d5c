package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * HVACModelDTO
 * - contains HVAC Model details
 */
public class HVACModelDTO {

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Encoder")
    private String Encoder;

    /**
     * MaxTemp and MinTemp are boxed and stay null when the key is absent. The two are not compared
     * with each other here.
     */
    @Expose
    @SerializedName("MaxTemp")
    private Integer MaxTemp;

    @Expose
    @SerializedName("MinTemp")
    private Integer MinTemp;

    /**
     * Each capability is a list of strings exactly as sent by the server, not parsed further here.
     */
    @Expose
    @SerializedName("SupportedOperationModes")
    private List<String> SupportedOperationModes;

    @Expose
    @SerializedName("SupportFanSpeed")
    private List<String> SupportFanSpeed;

    @Expose
    @SerializedName("SupportHSwing")
    private List<String> SupportHSwing;

    @Expose
    @SerializedName("SupportVSwing")
    private List<String> SupportVSwing;

    /**
     * All four lists start empty, so the supports checks work on a model parsed without those
     * keys.
     */
    public HVACModelDTO() {
        SupportedOperationModes = new ArrayList<>();
        SupportFanSpeed = new ArrayList<>();
        SupportHSwing = new ArrayList<>();
        SupportVSwing = new ArrayList<>();
    }

    /**
     * @return HVAC Model name
     */
    public String getName() {
        return Name;
    }

    /**
     * @param name HVAC Model name
     */
    public void setName(String name) {
        Name = name;
    }

    /**
     * @return HVAC Model encoder
     */
    public String getEncoder() {
        return Encoder;
    }

    /**
     * @param encoder HVAC Model encoder
     */
    public void setEncoder(String encoder) {
        Encoder = encoder;
    }

    /**
     * @return HVAC Model maximum temperature
     */
    public Integer getMaxTemp() {
        return MaxTemp;
    }

    /**
     * @param maxTemp HVAC Model maximum temperature
     */
    public void setMaxTemp(Integer maxTemp) {
        MaxTemp = maxTemp;
    }

    /**
     * @return HVAC Model minimum temperature
     */
    public Integer getMinTemp() {
        return MinTemp;
    }

    /**
     * @param minTemp HVAC Model minimum temperature
     */
    public void setMinTemp(Integer minTemp) {
        MinTemp = minTemp;
    }

    /**
     * @return HVAC Model supported operation modes
     */
    public List<String> getSupportedOperationModes() {
        return SupportedOperationModes;
    }

    /**
     * @param supportedOperationModes HVAC Model supported operation modes
     */
    public void setSupportedOperationModes(List<String> supportedOperationModes) {
        SupportedOperationModes = supportedOperationModes;
    }

    /**
     * @return HVAC Model supported fan speed
     */
    public List<String> getSupportFanSpeed() {
        return SupportFanSpeed;
    }

    /**
     * @param supportFanSpeed HVAC Model supported fan speed
     */
    public void setSupportFanSpeed(List<String> supportFanSpeed) {
        SupportFanSpeed = supportFanSpeed;
    }

    /**
     * @return HVAC Model supported horizontal oscillation
     */
    public List<String> getSupportHSwing() {
        return SupportHSwing;
    }

    /**
     * @param supportHSwing HVAC Model supported horizontal oscillation
     */
    public void setSupportHSwing(List<String> supportHSwing) {
        SupportHSwing = supportHSwing;
    }

    /**
     * @return HVAC Model supported vertical oscillation
     */
    public List<String> getSupportVSwing() {
        return SupportVSwing;
    }

    /**
     * @param supportVSwing HVAC Model supported vertical oscillation
     */
    public void setSupportVSwing(List<String> supportVSwing) {
        SupportVSwing = supportVSwing;
    }

    /**
     * @param operation operation to be verified
     * @return true if operation supported by this model
     */
    public boolean supportsOperation(String operation) {

        // This is an exact, case-sensitive match against the operation mode list. An empty list
        // gives false.
        List<String> opModes = getSupportedOperationModes();
        for (String mode : opModes) {
            if (mode.equals(operation))
                return true;
        }

        return false;
    }

    /**
     * @return true if supports auto speed operation
     */
    public boolean supportsAutoSpeed() {

        // A fan speed entry of "0" is what counts as auto speed here. Since "0" has no letters,
        // the ignore-case compare behaves like equals.
        List<String> autoSpeeds = getSupportFanSpeed();
        for (String mode : autoSpeeds) {
            if (mode.equalsIgnoreCase("0"))
                return true;
        }

        return false;
    }
}
