/*
 * Collects string attributes for a module and turns them into a JSON object under
 * moduleinfo.userAttributes; the module name and type are not written into it.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
    private String moduleName;
    private String moduleType;
    private Map<String,String> attributes = new HashMap<String,String>();

    /**
     * Exactly "true" or "false" become JSON booleans and every other value stays a string, e.g.
     * {locked=true, label=Hall} gives
     * {"moduleinfo":{"userAttributes":{"locked":true,"label":"Hall"}}}, while "True" stays a
     * string.
     */
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();
        JsonObject attrJsonObj = new JsonObject();

        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            //Boolean checks
            if (entry.getValue().equals("true") || entry.getValue().equals("false"))
                attrJsonObj.addProperty(entry.getKey(), entry.getValue().equals("true"));
            else
                attrJsonObj.addProperty(entry.getKey(), entry.getValue());
        }
        JsonObject moduleInf = new JsonObject();
        moduleInf.add("userAttributes", attrJsonObj);
        obj.add("moduleinfo", moduleInf);
        return obj;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void putAttribute(String key, String val) {
        attributes.put(key, val);
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
