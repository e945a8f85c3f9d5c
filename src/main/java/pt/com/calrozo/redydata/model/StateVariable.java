/*
 * Holds one state variable: the JSON object that carries its value, plus its unit, action and key
 * as plain strings. The typed getters all read the "value" member of that object. They differ only
 * in how they convert it and in what they return when it is missing or cannot be converted.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateVariable {

    /**
     * Holds the whole JSON entry, not the bare value. Every value getter reads its "value" member,
     * so setValue must first be given a non-null object or those getters throw
     * NullPointerException.
     */
    @SerializedName("value")
    @Expose
    private JsonObject value;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("action")
    @Expose
    private String action;
    private String key;

    /**
     * @return The value
     */
    public Object getValue() {
        return value.get("value");
    }

    /**
     * @param value The value
     */
    public void setValue(JsonObject value) {
        this.value = value;
    }

    /**
     * @return The unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @param unit The unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A missing value gives "". A primitive gives its text, and anything else gives its JSON text,
     * so JSON null becomes "null".
     */
    public String getValueAsString() {
        JsonElement aux = value.get("value");
        if (aux == null) return "";
        try {
            return aux instanceof JsonPrimitive ? ((JsonPrimitive) aux).getAsString() : aux.toString();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * A string primitive such as "2.5" gives 2.5. Non-primitive values are parsed from their JSON
     * text, so JSON null or an object fails and gives null.
     */
    public Float getValueAsFloat() {
        JsonElement aux = value.get("value");
        if (aux == null)
            return null;
        try {
            return aux instanceof JsonPrimitive ? ((JsonPrimitive) aux).getAsFloat() : Float.valueOf(aux.toString());
        } catch (Exception e) {
            return null;
        }
    }

    public Integer getValueAsInt() {
        JsonElement aux = value.get("value");
        if (aux == null)
            return null;
        try {
            return aux instanceof JsonPrimitive ? ((JsonPrimitive) aux).getAsInt() : Integer.valueOf(aux.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A string primitive or non-primitive text gives true only for "true" in any case. Anything
     * else, such as "yes", 1 or an object, gives false rather than null.
     */
    public Boolean getValueAsBoolean() {
        JsonElement aux = value.get("value");
        if (aux == null) return null;
        try {
            return aux instanceof JsonPrimitive ? ((JsonPrimitive) aux).getAsBoolean() : Boolean.valueOf(aux.toString());
        } catch (Exception e) {
            return null;
        }
    }

}
