/*
 * Maps one device command from JSON: a DeviceState with desired and reported rules, plus moduleId,
 * correlationId, type, deviceId and houseId strings. PowerLimitControlMessage holds a list of
 * these commands.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceCommand {

	/**
	 * Named rules in the JSON, but it holds a DeviceState rather than a rule list.
	 */
	@SerializedName("rules")
	@Expose
	private DeviceState rules;
	/**
	 * Unlike RuleCommand, moduleId here is a plain string array, so every id in the JSON array is
	 * kept and a bare JSON string does not fit this type.
	 */
	@SerializedName("moduleId")
	@Expose
	private String[] moduleId;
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

	public DeviceState getRules() {
		return rules;
	}

	public void setRules(DeviceState rules) {
		this.rules = rules;
	}

	public String[] getModuleId() {
		return moduleId;
	}

	public void setModuleId(String[] moduleId) {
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
