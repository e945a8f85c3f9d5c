/*
 * Connection states; getValue returns the lower-case text, so compare that text and not the
 * constant name.
 */
package pt.com.calrozo.redydata.api.common.constants;

public enum ConnectivityState {
    ONLINE("online"),
    OFFLINE("offline"),
    SLEEPING("sleeping");

    private final String value;

    ConnectivityState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
