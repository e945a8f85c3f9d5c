/*
 * Names command parameters; getValue returns the lower-case key, here on_off.
 */
package pt.com.calrozo.redydata.api.common.constants;

public enum CommandParam {
    ON_OFF("on_off");

    private final String value;

    CommandParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
