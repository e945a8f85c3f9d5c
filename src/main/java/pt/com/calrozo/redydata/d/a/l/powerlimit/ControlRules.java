/*
 * Holds an on/off flag and an array of ModuleRule items, mapped by Gson to the JSON keys enabled
 * and rules; DeviceState uses one for desired and one for reported.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ControlRules {

	@SerializedName("enabled")
	@Expose
	private Boolean enabled;
	@SerializedName("rules")
	@Expose
	private ModuleRule[] rules;

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public ModuleRule[] getRules() {
		return rules;
	}

	public void setRules(ModuleRule[] rules) {
		this.rules = rules;
	}

}
