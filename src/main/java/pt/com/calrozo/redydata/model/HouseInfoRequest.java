/*
 * Builds a partial house update: the body holds only the pairs added through addInfo, and all
 * inherited house fields are left out.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * House update: only the values added with addInfo are sent.
 */
public class HouseInfoRequest extends HouseInfo {
    /**
     * Transient so Gson never serializes it. Keys go into the body in insertion order, and a
     * repeated key keeps its first position with the newest value.
     */
    private final transient Map<String, String> info = new LinkedHashMap<>();

    public void addInfo(String key, String value) {
        info.put(key, value);
    }

    @Override
    public JsonObject createBody() {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> entry : info.entrySet()) {
            body.addProperty(entry.getKey(), entry.getValue());
        }
        return body;
    }
}
