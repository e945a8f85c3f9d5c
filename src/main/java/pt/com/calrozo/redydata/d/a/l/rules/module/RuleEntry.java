/*
 * Maps one entry of a RuleSet: a moduleId, an activity Schedule, a ruleType string, a power value,
 * a ModulePriority under moduleIds and a powerLimit. Any of these keys may be absent from the
 * JSON.
 */
package pt.com.calrozo.redydata.d.a.l.rules.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.com.calrozo.redydata.d.schedule.Schedule;

public class RuleEntry {

	@SerializedName("moduleId")
	@Expose
	private String moduleId;
	@SerializedName("activity")
	@Expose
	private Schedule activity;
	@SerializedName("ruleType")
	@Expose
	private String ruleType;
	/**
	 * Primitive int, so a missing power key reads as 0, not null; it has no setter and is filled
	 * only by Gson.
	 */
	@SerializedName("power")
	@Expose
	private int power;
	@SerializedName("moduleIds")
	@Expose
	private ModulePriority moduleIds;
	/**
	 * Boxed Float, so unlike power a missing key stays null.
	 */
	@SerializedName("powerLimit")
	@Expose
	private Float powerLimit;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public Schedule getActivity() {
		return activity;
	}

	public void setActivity(Schedule activity) {
		this.activity = activity;
	}

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public int getPower() {
		return power;
	}
	
	public ModulePriority getModuleIds() {
		return moduleIds;
	}

	public void setModuleIds(ModulePriority moduleIds) {
		this.moduleIds = moduleIds;
	}
	
	public Float getPowerLimit() {
		return powerLimit;
	}
	
	public void setPowerLimit(Float powerLimit) {
		this.powerLimit = powerLimit;
	}

}
