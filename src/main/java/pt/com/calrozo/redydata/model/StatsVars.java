/*
 * Pairs the list of supported variable names with a map from name to StateVariable. Both start
 * empty, not null, so entries can be added at once. Only supported carries Gson annotations;
 * DeviceModule fills statVars from the state JSON.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsVars {

    @SerializedName("supported")
    @Expose
    private List<String> supported = new ArrayList<>();

    private Map<String, StateVariable> statVars = new HashMap<>();
    /**
     *
     * @return
     * The supported
     */
    public List<String> getSupported() {
        return supported;
    }

    /**
     *
     * @param supported
     * The supported
     */
    public void setSupported(List<String> supported) {
        this.supported = supported;
    }

    public Map<String, StateVariable> getStatVars() {
        return statVars;
    }

    public void setStatVars(Map<String, StateVariable> statVars) {
        this.statVars = statVars;
    }

}
