/*
 * Describes one chart axis as decoded by Gson: its index, name and display name, unit, and a scale
 * exponent and scale symbol.
 */
package pt.edp.redy.models.DTO.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartAxisDTO {

    /**
     * Integer fields are boxed, so absent JSON keys decode to null, not zero.
     */
    @Expose
    @SerializedName("Index")
    private Integer Index;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("ScalePower10Exponent")
    private Integer ScalePower10Exponent;

    @Expose
    @SerializedName("Unit")
    private String Unit;

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a String for a string, a Double
     * for a number, a map for an object, or null.
     */
    @Expose
    @SerializedName("ScaleSymbol")
    private Object ScaleSymbol;

    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getScalePower10Exponent() {
        return ScalePower10Exponent;
    }

    public void setScalePower10Exponent(Integer scalePower10Exponent) {
        ScalePower10Exponent = scalePower10Exponent;
    }

    public Object getScaleSymbol() {
        return ScaleSymbol;
    }

    public void setScaleSymbol(Object scaleSymbol) {
        ScaleSymbol = scaleSymbol;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
