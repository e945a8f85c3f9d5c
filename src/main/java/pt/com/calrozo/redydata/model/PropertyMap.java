/*
 * Holds string attributes in one mutable map. getValues and getAttributes hand out that same map,
 * and get and getValue do the same lookup.
 */
package pt.com.calrozo.redydata.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A module's user attributes as plain strings (see DeviceModule.mapUserAttributes).
 */
public class PropertyMap {
    private final Map<String, String> values = new HashMap<>();

    public Map<String, String> getValues() {
        return values;
    }

    public Map<String, String> getAttributes() {
        return values;
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    /**
     * A missing key, or any text other than a case-insensitive "true", gives false, never null.
     */
    public Boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
