/*
 * Represents one device module as received in JSON: identity fields plus four raw JSON objects for
 * historic, state, hardware and user data. Typed views are derived from the raw JSON on demand.
 * State entries named under "supported" become StateVariable objects in a StatsVars cache,
 * hardware entries become RealtimeVariables, and user attributes become a string map in a
 * PropertyMap. The state cache and attribute map are built once and then kept in step by the
 * update and put methods, which write each change into both the cache and the JSON. The hardware
 * view is rebuilt on every read. Equality, hashing and ordering rest on moduleId alone.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

public class DeviceModule implements Comparable {


    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("vendor")
    @Expose
    public String vendor;
    @SerializedName("creationDate")
    @Expose
    public String creationDate;
    @SerializedName("moduleLocalId")
    @Expose
    public String moduleLocalId;
    @SerializedName("moduleId")
    @Expose
    public String moduleId;
    @SerializedName("connectivityState")
    @Expose
    public String connectivityState;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("serialNumber")
    @Expose
    public String serialNumber;
    @SerializedName("deviceId")
    @Expose
    public String deviceId;
    @SerializedName("firmwareVersion")
    @Expose
    public String firmwareVersion;
    @SerializedName("houseId")
    @Expose
    public String houseId;
    /**
     * label has no Expose or SerializedName annotation. A Gson set to require Expose skips it,
     * while a default Gson maps it under the name "label".
     */
    public String label;
    @SerializedName("groups")
    @Expose
    public List<String> groups = null;
    @SerializedName("historicVars")
    @Expose
    public JsonObject historicVars;
    @SerializedName("stateVars")
    @Expose
    public JsonObject stateVars;
    @SerializedName("hardwareAttributes")
    @Expose
    public JsonObject hardwareAttributes;
    @SerializedName("userAttributes")
    @Expose
    public JsonObject userAttributes;

    /**
     * Gson and Java serialization skip transient fields. Those here are caches derived from the
     * JSON objects above and filled lazily, plus active and visible, which start false on each new
     * or deserialized instance.
     */
    public transient HistoricVariables metadata;
    public transient StatsVars statsVars;
    public transient PropertyMap stateVariables;
    public transient RealtimeVariables attributes;
    private transient boolean active;
    private transient boolean visible;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModuleLocalId() {
        return moduleLocalId;
    }

    public void setModuleLocalId(String moduleLocalId) {
        this.moduleLocalId = moduleLocalId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getConnectivityState() {
        return connectivityState;
    }

    public void setConnectivityState(String connectivityState) {
        this.connectivityState = connectivityState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getLabel() {
        return label;
    }


    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    /**
     * Builds the cache from stateVars on first use and returns the same object afterwards, so
     * edits made straight to the stateVars JSON later are not seen here.
     */
    public StatsVars getStatsVars() {
        if (statsVars == null) loadStatsVars();
        return statsVars;
    }


    /**
     * Writes a variable back into stateVars as an object with action, unit and value members,
     * replacing any entry under the same key. A null action or unit becomes JSON null, and value
     * is left out when the variable has none. The value's JSON type comes from the first of the
     * int, float, boolean and string getters that returns non-null. For example, true fails both
     * numeric reads and is written as a boolean, while 3 is written as an integer.
     */
    private void putStateVariable(String key, StateVariable statVar) {
        if (key == null || statVar == null)
            return;
        JsonObject jsonStateVar = new JsonObject();
        jsonStateVar.addProperty("action", statVar.getAction());
        jsonStateVar.addProperty("unit", statVar.getUnit());
        if (statVar.getValue() != null) {
            if (statVar.getValueAsInt() != null) {
                jsonStateVar.addProperty("value", statVar.getValueAsInt());
            } else if (statVar.getValueAsFloat() != null) {
                jsonStateVar.addProperty("value", statVar.getValueAsFloat());
            } else if (statVar.getValueAsBoolean() != null) {
                jsonStateVar.addProperty("value", statVar.getValueAsBoolean());
            } else if (statVar.getValueAsString() != null) {
                jsonStateVar.addProperty("value", statVar.getValueAsString());
            }
        }
        stateVars.add(key, jsonStateVar);
    }

    /**
     * Requires stateVars to be non-null. It appends to the cache's lists instead of replacing
     * them; the callers here run it only while statsVars is null, and a second call would add
     * every supported name again. Example:
     * {"supported":["P"],"P":{"value":5,"unit":null,"action":{"name":"set"}}} gives an entry P
     * with unit "", action "set" and the whole P object as its value holder. The StateVariable's
     * key is left unset.
     */
    void loadStatsVars() {
        if (statsVars == null) statsVars = new StatsVars();
        if (!this.stateVars.has("supported")) return;
        JsonArray supportedArr = this.stateVars.getAsJsonArray("supported");

        if (supportedArr == null)
            return;

        for (int i = 0; i < supportedArr.size(); i++) {
            statsVars.getSupported().add(supportedArr.get(i).getAsString());
        }
        if (statsVars.getSupported().size() == 0) return;

        for (String key : statsVars.getSupported()) {
            // prevents corrupt item in stateVars
            try {
                // getAsJsonObject returns null for a missing key, so a listed name without an
                // entry fails on has() and is skipped by the catch. An entry that is not an object
                // fails on the cast and is skipped the same way.
                JsonObject jsonStateVar = this.stateVars.getAsJsonObject(key);
                StateVariable aux = new StateVariable();
                aux.setValue(jsonStateVar);
                // An absent unit stays null, while an explicit JSON null becomes "". The action
                // below follows the same rule.
                if (jsonStateVar.has("unit")) {
                    if(! jsonStateVar.get("unit").isJsonNull())
                        aux.setUnit(jsonStateVar.get("unit").getAsString());
                    else
                        aux.setUnit("");
                }
                if (jsonStateVar.has("action")) {
                    if(! jsonStateVar.get("action").isJsonNull()) {
                        String actionName="";
                        // A primitive action is used as text, and an object action gives its name
                        // member. Any other shape, such as an array, leaves "". A missing name
                        // throws a NullPointerException, not the ClassCastException caught here,
                        // so the outer catch drops the whole key.
                        if (jsonStateVar.get("action").isJsonPrimitive())
                            actionName = jsonStateVar.getAsJsonPrimitive("action").getAsString();
                        else if (jsonStateVar.get("action").isJsonObject()) try {
                            actionName = jsonStateVar.getAsJsonObject("action").get("name").getAsString();
                        } catch (ClassCastException e) {
                            //do nothing..
                        }
                        aux.setAction(actionName);
                    }
                    else
                        aux.setAction("");
                }
                statsVars.getStatVars().put(key, aux);
            } catch (Exception e) {
                // A bad entry is printed and skipped, and the loop goes on with the remaining
                // names.
                System.out.println("mapStatsVars error: " + e.getMessage());
            }
        }
    }


    /**
     * Fills the map from userAttributes once. Afterwards putUserAttribute keeps it in step, but
     * edits made straight to userAttributes are not reflected.
     */
    public PropertyMap getStateVariables() {
        if (stateVariables == null) mapUserAttributes();
        return stateVariables;
    }

    /**
     * Requires userAttributes to be non-null. It writes the value to both the JSON and the string
     * map so they hold the same entry, building the map first so it already holds the existing
     * attributes.
     */
    public void putUserAttribute(String key, String val) {
        if (stateVariables == null) mapUserAttributes();
        userAttributes.addProperty(key, val);
        getStateVariables().getValues().put(key, val);
    }

    /**
     * Each JSON value is turned into text with toString and every double quote is removed, so
     * "abc" becomes abc, 5 becomes 5 and {"a":1} becomes {a:1}. Map entries are overwritten by key
     * but never removed.
     */
    void mapUserAttributes() {
        if (stateVariables == null) stateVariables = new PropertyMap();
        for (Map.Entry<String, JsonElement> entry : userAttributes.entrySet()) {
            stateVariables.getValues().put(entry.getKey(), userAttributes.get(entry.getKey()).toString().replace("\"", ""));
        }
    }

    /**
     * A supported name is added only if absent, and each listed name's entry is re-read, so
     * current hardwareAttributes values replace older ones. Requires a supported array and an
     * object entry for each listed name. Nothing is caught, so a missing one throws. Only the unit
     * is read, and only when present and non-null.
     */
    private void loadAttributes() {
        if (attributes == null) attributes = new RealtimeVariables();
        JsonArray supportedArr = hardwareAttributes.getAsJsonArray("supported");

        for (int i = 0; i < supportedArr.size(); i++) {
            if (!attributes.getSupported().contains(supportedArr.get(i).getAsString()))
                attributes.getSupported().add(supportedArr.get(i).getAsString());
        }

        for (String key : attributes.getSupported()) {
            JsonObject jsonStateVar = hardwareAttributes.getAsJsonObject(key);
            StateVariable aux = new StateVariable();
            aux.setValue(jsonStateVar);
            if (jsonStateVar.has("unit") && !jsonStateVar.get("unit").isJsonNull())
                aux.setUnit(jsonStateVar.get("unit").getAsString());
            attributes.getVariables().put(key, aux);
        }
    }

    /**
     * Rebuilds on every call, so each read reflects the current hardwareAttributes, and the same
     * RealtimeVariables object is returned each time.
     */
    public RealtimeVariables getAttributes() {
        loadAttributes();
        return attributes;
    }

    /**
     * Two modules are equal only if they are the same instance or share the same non-null
     * moduleId. Two different modules that both lack a moduleId are never equal. hashCode gives 0
     * for a null id, which is consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (o instanceof DeviceModule) {
            String id = ((DeviceModule) o).getModuleId();
            if (moduleId == null || id == null)
                return false;
            return (getModuleId().equals(id));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return moduleId != null ? moduleId.hashCode() : 0;
    }

    // Orders by moduleId, with a null moduleId first
    @Override
    public int compareTo(@NotNull Object other) {
        // Comparable is used raw, so any object can be passed in. Anything that is not a
        // DeviceModule throws IllegalArgumentException.
        if (!(other instanceof DeviceModule)) {
            throw new IllegalArgumentException("Attempted to compare with another class not ModuleDTO");
        }
        if (!equals(other)) {
            String id = ((DeviceModule) other).getModuleId();
            // Two different modules with null ids compare as 0 even though equals is false, so a
            // sorted set or map keeps only one of them.
            if (moduleId == null || id == null)
                return moduleId == null ? (id == null ? 0 : -1) : 1;
            return moduleId.compareTo(id);
        }
        return 0;
    }

    /**
     * Always returns an empty string.
     */
    public String getDescription() {
        return "";
    }

    /**
     * Loads the cache from JSON first if needed. It then stores the variable under its key in the
     * cache and writes it into stateVars, replacing any earlier value. Both branches do the same,
     * so the result is always true. A null key is stored in the map, but the JSON write is
     * skipped. The key is not added to the supported list.
     */
    public boolean updateStateVariable(StateVariable var) {
        if (statsVars == null) loadStatsVars();
        if (getStatsVars().getStatVars().containsKey(var.getKey())) {
            getStatsVars().getStatVars().put(var.getKey(), var);
            putStateVariable(var.getKey(), var);
            return true;
        } else {
            getStatsVars().getStatVars().put(var.getKey(), var);
            putStateVariable(var.getKey(), var);
            return true;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean newValue) {
        active = newValue;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
