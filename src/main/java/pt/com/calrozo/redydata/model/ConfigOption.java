package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

/**
 * Command a state variable is changed with; name is the key sent to the module.
 */
public class ConfigOption {
    @Expose
    public String name;
}
