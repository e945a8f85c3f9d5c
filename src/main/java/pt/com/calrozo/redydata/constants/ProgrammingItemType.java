package pt.com.calrozo.redydata.constants;

/**
 * Row kinds of the programming edit lists (the adapter's view types).
 */
public enum ProgrammingItemType {
    ENABLE(0),
    START_TIMER(1),
    END_TIMER(2),
    REPEAT(3),
    POWER(4),
    THERMOSTAT_TEMPERATURE(5);

    private final int value;

    ProgrammingItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getLabel() {
        return value;
    }
}
