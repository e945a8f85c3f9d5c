package pt.com.calrozo.redydata.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed view of a module's hardwareAttributes: the supported keys and each one's value.
 */
public class RealtimeVariables {
    private final List<String> supported = new ArrayList<>();
    private final Map<String, StateVariable> variables = new HashMap<>();

    public List<String> getSupported() {
        return supported;
    }

    public Map<String, StateVariable> getVariables() {
        return variables;
    }
}
