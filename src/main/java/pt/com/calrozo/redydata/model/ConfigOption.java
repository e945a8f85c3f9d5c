package pt.com.calrozo.redydata.model;

/**
 * Command a state variable is changed with; name is the key sent to the module.
 */
public class ConfigOption {
    public String name;
}
