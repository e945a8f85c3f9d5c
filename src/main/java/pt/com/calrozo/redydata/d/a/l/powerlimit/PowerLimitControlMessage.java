/*
 * Top-level JSON wrapper whose powerLimitControl key holds a list of DeviceCommand entries; the
 * list is null when the key is absent.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PowerLimitControlMessage {

	@SerializedName("powerLimitControl")
	@Expose
	private List<DeviceCommand> powerLimitControl;

	public List<DeviceCommand> getPowerLimitControl() {
		return powerLimitControl;
	}

	public void setPowerLimitControl(List<DeviceCommand> powerLimitControl) {
		this.powerLimitControl = powerLimitControl;
	}

}
