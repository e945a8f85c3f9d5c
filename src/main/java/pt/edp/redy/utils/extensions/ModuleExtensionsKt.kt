package pt.edp.redy.utils.extensions

import android.app.Activity
import android.content.Intent
import com.google.gson.reflect.TypeToken
import pt.com.calrozo.redydata.constants.Constants
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailActivity
import pt.edp.redy.view.equipments.detail.sensor.SensorDetailActivity
import pt.edp.redy.view.equipments.detail.thermostat.ThermostatDeviceDetailActivity

/**
 * convert string json into module model
 */
fun String.createModule(): Module {
    val gson = EdpRedyApplication.getInstance().gson
    return gson.fromJson(this, Module::class.java)
}

/**
 * convert module model to json string
 */
fun Module.createModel(): String {
    val gson = EdpRedyApplication.getInstance().gson
    return gson.toJson(this)
}

/**
 * Create modules list by json
 */
fun String.createModules(): List<Module> {
    val gson = EdpRedyApplication.getInstance().gson
    // Throws if Gson returns null, as it does for empty or literal null JSON.
    return gson.fromJson<List<Module>>(this, object : TypeToken<List<Module>>() {}.type)!!
}

/**
 * check if is a module with eco tarrif
 */
fun Module.isEcoTarrif() = isConsumptionMeter || (hasSwitchCapability() && !hasProductionMeter() && !isSmartEnergyMeter)

/**
 * Check if device has production meter capability
 */
fun Module.isProduction() = this.hasCapability(Constants.Types.DeviceType.PRODUCTION_METER.value)

/**
 * check if this device has switch capability
 */
fun Module.hasSwitch() = this.hasCapability(Constants.Types.DeviceType.SWITCH.value)

/**
 * Check if this device has power meter capability
 */
fun Module.hasPowerMeter() = this.hasCapability(Constants.Types.DeviceType.METERING.value)

/**
 * Open the matching detail screen depending on the kind and capabilities of the device
 * @param context activity context
 */
fun Module.showDetailActivityFrom(context: Activity) {
    // Branch order decides the screen: a module flagged both HVAC and thermostat opens the AC
    // screen. Only modules that are none of the three special kinds reach the metering check.
    when {
        this.isHvac -> {
            val intent = Intent(context, ACDeviceDetailActivity::class.java)
            // The module travels to the screen as its Gson JSON string under DEVICE_PARAM.
            intent.putExtra("SOURCE_PARAM", "Equipamentos")
            intent.putExtra("DEVICE_PARAM", this.createModel())
            // Started for a result, so the calling activity gets REQUEST_CODE back in
            // onActivityResult.
            context.startActivityForResult(intent, ACDeviceDetailActivity.REQUEST_CODE)
        }
        this.isThermostat -> {
            ThermostatDeviceDetailActivity.startWithDevice(context, this.createModel(), ThermostatDeviceDetailActivity.requestId)
        }
        this.isTemperatureDevice -> {
            SensorDetailActivity.start(context, this.createModel(), 299)
        }
        // Modules without the metering capability open the no-power screen; all others open the
        // generic detail screen.
        !this.hasPowerMeter() -> {
            NoPowerDeviceDetailActivity.start(context, this.createModel())
        }
        else -> {
            val intent = Intent(context, DeviceDetailActivity::class.java)
            intent.putExtra("SOURCE_PARAM", "Equipamentos")
            intent.putExtra("DEVICE_PARAM", this.createModel())
            context.startActivityForResult(intent, DeviceDetailActivity.editRequestCode)
        }
    }
}

/**
 * Check if has a smart meter
 */
fun List<Module>.hasSmartMeter(): Boolean {
    this.forEach {
        // Stops at the first module with the smart energy meter capability. An empty list gives
        // false.
        if (it.hasCapability(Constants.Types.DeviceType.SMART_ENERGY_METER.value)) return true
    }

    return false
}
