/*
 * PropertyValue pairs a property id with a string value and is equal to any other PropertyValue
 * with the same id, whatever its value. isValid, required by Validatable, checks the value against
 * three empty forms.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import pt.edp.redy.domain.chart.tuple.Validatable;

public class PropertyValue implements Validatable {

    @SerializedName("propertyId")
    @Expose
    private Integer propertyId;
    @SerializedName("value")
    @Expose
    private String value;

    public PropertyValue(@NonNull Integer propertyId, @NonNull String value) {
        this.propertyId = propertyId;
        this.value = value;
    }

    public PropertyValue(@NonNull Integer propertyId) {
        this.propertyId = propertyId;
        this.value = null;
    }

    /**
     * Copies the id and value references, so the new object can take its own setValue without
     * touching the source.
     */
    public PropertyValue(PropertyValue propertyValue) {
        this.propertyId = propertyValue.getPropertyId();
        this.value = propertyValue.getValue();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertyId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof PropertyValue && Objects.equals(propertyId, ((PropertyValue) obj).propertyId);
    }

    @Override
    public boolean isValid() {
        // Returns false for null, the literal text "null" or an empty string; "0" and " " count as
        // valid, since only an exact empty string is rejected.
        return !(value == null || value.equals("null") || this.value.isEmpty());

    }

}
