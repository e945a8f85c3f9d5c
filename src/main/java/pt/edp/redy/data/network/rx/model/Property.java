/*
 * Property defines one input field of an entity type: its id, label, hint, order, mandatory flag,
 * field type, default, unit, and two lists of values and display values. The constructor turns a
 * null hint into an empty string and a null mandatory flag into false. isFieldIsMandatory and the
 * two list getters also guard against null. Equality and hashing combine propertyId with
 * updatedTs, so the same property at two update times counts as two distinct values.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Property {

    @SerializedName("propertyId")
    @Expose
    private Integer propertyId;
    @SerializedName("displayDescription")
    @Expose
    private String displayDescription;
    @SerializedName("displayHint")
    @Expose
    private String displayHint;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("fieldIsMandatory")
    @Expose
    private Boolean fieldIsMandatory;
    @SerializedName("fieldType")
    @Expose
    private String fieldType;
    @SerializedName("fieldDefaultValue")
    @Expose
    private String fieldDefaultValue;
    @SerializedName("fieldDisplayValues")
    @Expose
    private List<String> fieldDisplayValues = null;
    @SerializedName("fieldValues")
    @Expose
    private List<String> fieldValues = null;
    @SerializedName("updatedTs")
    @Expose
    private Long updatedTs;

    @SerializedName("unit")
    @Expose
    private String unit = null;

    /**
     * Only displayHint and fieldIsMandatory are normalised; the other nullable arguments,
     * fieldType, fieldDefaultValue and unit, are stored as null when passed as null.
     */
    public Property(@NonNull Integer propertyId, @NonNull String displayDescription,
                    @Nullable String displayHint, @NonNull Integer displayOrder,
                    @Nullable Boolean fieldIsMandatory, @Nullable String fieldType,
                    @Nullable String fieldDefaultValue, @Nullable String unit, @NonNull List<String> fieldDisplayValues,
                    @NonNull List<String> fieldValues, @NonNull Long updatedTs) {
        this.propertyId = propertyId;
        this.displayDescription = displayDescription;
        this.displayHint = displayHint == null ? "" : displayHint;
        this.displayOrder = displayOrder;
        this.fieldIsMandatory = fieldIsMandatory != null ? fieldIsMandatory : false;
        this.fieldType = fieldType;
        this.fieldDefaultValue = fieldDefaultValue;
        this.fieldDisplayValues = fieldDisplayValues;
        this.fieldValues = fieldValues;
        this.updatedTs = updatedTs;
        this.unit = unit;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    /**
     * Unboxes displayOrder, so a null value throws NullPointerException here.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isFieldIsMandatory() {
        return fieldIsMandatory != null ? fieldIsMandatory : false;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public List<String> getFieldDisplayValues() {
        // A null list is replaced by an empty one stored in the field, so later calls return that
        // same list and items added to it persist. getFieldValues works the same way.
        if (fieldDisplayValues == null) {
            fieldDisplayValues = new ArrayList<>();
        }

        return fieldDisplayValues;
    }

    public List<String> getFieldValues() {
        if (fieldValues == null) {
            fieldValues = new ArrayList<>();
        }

        return fieldValues;
    }

    public String getDisplayHint() {
        return displayHint;
    }

    public Long getUpdatedTs() {
        return updatedTs;
    }

    @Nullable
    public String getUnit() {
        return unit;
    }


    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so hash and equality agree; Objects.hash accepts
        // null values.
        return Objects.hash(propertyId, updatedTs);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Property
                && Objects.equals(propertyId, ((Property) obj).propertyId)
                && Objects.equals(updatedTs, ((Property) obj).updatedTs);
    }
}
