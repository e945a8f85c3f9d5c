/*
 * Collects string key/value pairs in a HashMap and renders them as a Gson JsonObject, either flat
 * or wrapped under one named property. put fills the map and either render method reads it.
 */
package pt.com.calrozo.redydata.model.base;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class PropertyBag {

    private Map<String, String> entries;

    public PropertyBag() {
        entries = new HashMap<>();
    }

    /**
     * Wraps the pairs one level deep. For example, after put("a","1"), toNestedJson("x") gives
     * {"x":{"a":"1"}}, and an empty bag gives {"x":{}}.
     */
    public JsonObject toNestedJson(String containerName) {
        JsonObject result = new JsonObject();

        JsonObject inner = new JsonObject();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            inner.addProperty(entry.getKey(), entry.getValue());
        }

        result.add(containerName, inner);

        return result;
    }

    public JsonObject toJson() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            result.addProperty(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * A repeated key replaces the earlier value, so each key appears once in the output.
     */
    public void put(String key, String value) {
        entries.put(key, value);
    }
}
