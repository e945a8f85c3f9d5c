/*
 * Maps one rule command from JSON: a RuleState with reported and desired rule sets, plus
 * correlationId, type, deviceId and houseId, and a moduleId that may be a string or an array.
 * RuleList and RuleWrapper hold these commands.
 */
package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleCommand {

	@SerializedName("rules")
	@Expose
	private RuleState rules;
	/**
	 * A string or array is read into this field only when
	 * OneOrManyStrings.OneOrManyStringsDeserializer is registered with Gson for this type.
	 */
	@SerializedName("moduleId")
	@Expose
	private OneOrManyStrings moduleId;
	@SerializedName("correlationId")
	@Expose
	private String correlationId;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("deviceId")
	@Expose
	private String deviceId;
	@SerializedName("houseId")
	@Expose
	private String houseId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public RuleState getRules() {
		return rules;
	}

	public void setRules(RuleState rules) {
		this.rules = rules;
	}

	public String getModuleId() {
		// Returns the single kept id; throws if moduleId is null or its list is empty, e.g. for
		// the JSON value [].
		return moduleId.getFirst();
	}

	public void setModuleId(final OneOrManyStrings moduleId) {
		this.moduleId = moduleId;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
