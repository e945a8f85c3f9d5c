/*
 * Holds a power-limit request made of a state flag, a numeric limit and prioritized modules, and
 * builds its JSON by hand in toJsonObject.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.JsonObject;

public class PowerLimitRequest {

	private Boolean state;
	private Number powerLimit;
	private PriorityModules moduleIds;

	public PowerLimitRequest(Boolean state, Number powerLimit, PriorityModules moduleIds) {
		this.state = state;
		this.powerLimit = powerLimit;
		this.moduleIds = moduleIds; 
	}
	
	/**
	 * Leaves every field null; moduleIds must be set before toJsonObject is called.
	 */
	public PowerLimitRequest() {
	
	}


	/**
	 * 
	 * @return The state
	 */
	public Boolean getState() {
		return state;
	}

	/**
	 * 
	 * @param state
	 *            The state
	 */
	public void setState(Boolean state) {
		this.state = state;
	}

	/**
	 * 
	 * @return The powerLimit
	 */
	public Number getPowerLimit() {
		return powerLimit;
	}

	/**
	 * 
	 * @param powerLimit
	 *            The powerLimit
	 */
	public void setPowerLimit(Number powerLimit) {
		this.powerLimit = powerLimit;
	}

	/**
	 * 
	 * @return The moduleIds
	 */
	public PriorityModules getModuleIds() {
		return moduleIds;
	}

	/**
	 * 
	 * @param moduleIds
	 *            The moduleIds
	 */
	public void setModuleIds(PriorityModules moduleIds) {
		this.moduleIds = moduleIds;
	}

	public JsonObject toJsonObject() {
		JsonObject jPowerLimitRequest = new JsonObject();
		jPowerLimitRequest.addProperty("state", state);
		jPowerLimitRequest.addProperty("powerLimit", powerLimit);
		// moduleIds is dereferenced here, so a null value throws NullPointerException; its nested
		// object carries only priorityDisconnect, e.g.
		// {"state":true,"powerLimit":3000,"moduleIds":{"priorityDisconnect":["m1"]}}.
		jPowerLimitRequest.add("moduleIds", moduleIds.toJsonObject());
		return jPowerLimitRequest;
	}

}
