/*
 * Pairs the reported and desired RuleSet snapshots of a rule command, read from the JSON keys
 * reported and desired. It is the rules-package counterpart of DeviceState, with RuleSet in place
 * of ControlRules.
 */
package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleState {

	@SerializedName("reported")
	@Expose
	private pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet reported;
	@SerializedName("desired")
	@Expose
	private pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet desired;

	public pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet getReported() {
		return reported;
	}

	public void setReported(pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet reported) {
		this.reported = reported;
	}

	public pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet getDesired() {
		return desired;
	}

	public void setDesired(pt.com.calrozo.redydata.d.a.l.rules.module.RuleSet desired) {
		this.desired = desired;
	}

}
