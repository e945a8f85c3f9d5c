/*
 * Maps a JSON object whose capitalized key Rules holds a list of RuleCommand entries; a lowercase
 * rules key would not match.
 */
package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleList {

	@SerializedName("Rules")
	@Expose
	private List<RuleCommand> rules;

	public List<RuleCommand> getRules() {
		return rules;
	}

	public void setRules(List<RuleCommand> rules) {
		this.rules = rules;
	}

}
