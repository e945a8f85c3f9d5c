/*
 * Wraps a single RuleCommand under the capitalized JSON key Rule.
 */
package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleWrapper {

	@SerializedName("Rule")
	@Expose
	private RuleCommand rule;

	public RuleCommand getRule() {
		return rule;
	}

	public void setRule(RuleCommand rule) {
		this.rule = rule;
	}

}
