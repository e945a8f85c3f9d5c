/*
 * Holds an enabled flag and a list of RuleEntry items under the JSON keys enabled and rules;
 * RuleState uses one for reported and one for desired.
 */
package pt.com.calrozo.redydata.d.a.l.rules.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleSet {

	@SerializedName("enabled")
	@Expose
	private Boolean enabled;
	@SerializedName("rules")
	@Expose
	private List<RuleEntry> rules;

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public List<RuleEntry> getRules() {
		return rules;
	}

	public void setRules(List<RuleEntry> rules) {
		this.rules = rules;
	}

}
