/*
 * Holds a module specification read from JSON by Gson: brand, model, encoder, minimum and maximum
 * temperature, and lists of supported operation modes, fan speeds and swing settings. Each field
 * maps to the JSON name in its SerializedName annotation and is reached only through plain getters
 * and setters, with no checks.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcModuleSpec {

    /**
     * Expose takes effect only when the Gson instance is built to exclude fields without it. A
     * default Gson maps every non-transient field anyway.
     */
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Unlike the other lists this one is List<Object>, so Gson fills it with whatever JSON types
     * appear: numbers as Double, strings as String and objects as maps.
     */
    @SerializedName("supportHSwing")
    @Expose
    private List<Object> supportHSwing = null;
    /**
     * Integer rather than int, so a missing or null maxTemp stays null instead of 0, and callers
     * must check before unboxing. The same holds for minTemp.
     */
    @SerializedName("maxTemp")
    @Expose
    private Integer maxTemp;
    /**
     * The lists start as null, so an array absent from the JSON leaves null, not an empty list.
     */
    @SerializedName("supportFanSpeed")
    @Expose
    private List<String> supportFanSpeed = null;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("encoder")
    @Expose
    private String encoder;
    @SerializedName("supportedOperationModes")
    @Expose
    private List<String> supportedOperationModes = null;
    @SerializedName("minTemp")
    @Expose
    private Integer minTemp;
    @SerializedName("supportVSwing")
    @Expose
    private List<String> supportVSwing = null;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<Object> getSupportHSwing() {
        return supportHSwing;
    }

    public void setSupportHSwing(List<Object> supportHSwing) {
        this.supportHSwing = supportHSwing;
    }

    public Integer getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(Integer maxTemp) {
        this.maxTemp = maxTemp;
    }

    public List<String> getSupportFanSpeed() {
        return supportFanSpeed;
    }

    public void setSupportFanSpeed(List<String> supportFanSpeed) {
        this.supportFanSpeed = supportFanSpeed;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getEncoder() {
        return encoder;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public List<String> getSupportedOperationModes() {
        return supportedOperationModes;
    }

    public void setSupportedOperationModes(List<String> supportedOperationModes) {
        this.supportedOperationModes = supportedOperationModes;
    }

    public Integer getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(Integer minTemp) {
        this.minTemp = minTemp;
    }

    public List<String> getSupportVSwing() {
        return supportVSwing;
    }

    public void setSupportVSwing(List<String> supportVSwing) {
        this.supportVSwing = supportVSwing;
    }

}
