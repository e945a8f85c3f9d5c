/*
 * Maps a JSON object with one string key, ruleId, to a single field.
 */
package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleId {

	@SerializedName("ruleId")
	@Expose
	private String ruleId;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

}
