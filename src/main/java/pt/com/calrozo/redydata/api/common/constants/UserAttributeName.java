/*
 * User attribute keys; getValue returns the lower-case key string, so LOCKED gives locked.
 */
package pt.com.calrozo.redydata.api.common.constants;

public enum UserAttributeName {
    CATEGORY("category"),
    LOCKED("locked");

    private final String value;

    UserAttributeName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
