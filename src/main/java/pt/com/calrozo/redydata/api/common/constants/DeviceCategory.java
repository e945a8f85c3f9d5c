/*
 * Device categories; getValue returns the upper-case text, which here equals the constant's name.
 */
package pt.com.calrozo.redydata.api.common.constants;

public enum DeviceCategory {
    LIGHTING("LIGHTING");

    private final String value;

    DeviceCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
