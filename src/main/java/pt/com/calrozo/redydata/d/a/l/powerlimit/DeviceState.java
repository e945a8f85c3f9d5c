/*
 * Pairs two ControlRules snapshots under the JSON keys desired and reported; DeviceCommand carries
 * one in its rules field.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceState {

	/**
	 * Either side may be absent from the JSON, which leaves that field null.
	 */
	@SerializedName("desired")
	@Expose
	private ControlRules desired;
	@SerializedName("reported")
	@Expose
	private ControlRules reported;

	public ControlRules getDesired() {
		return desired;
	}

	public void setDesired(ControlRules desired) {
		this.desired = desired;
	}

	public ControlRules getReported() {
		return reported;
	}

	public void setReported(ControlRules reported) {
		this.reported = reported;
	}

}
