/*
 * Maps one power-limit rule inside ControlRules.rules: the ordered module ids to act on, and a
 * power limit.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleRule {

	@SerializedName("moduleIds")
	@Expose
	private PriorityModules moduleIds;
	/**
	 * Boxed Float, so a missing powerLimit key leaves null rather than 0.
	 */
	@SerializedName("powerLimit")
	@Expose
	private Float powerLimit;

	public PriorityModules getModuleIds() {
		return moduleIds;
	}

	public void setModuleIds(PriorityModules moduleIds) {
		this.moduleIds = moduleIds;
	}

	public Float getPowerLimit() {
		return powerLimit;
	}

	public void setPowerLimit(Float powerLimit) {
		this.powerLimit = powerLimit;
	}

}
