package pt.edp.redy.view.programming.powerlimitcontrol

import pt.com.calrozo.redydata.model.Device as Module

/**
 * A class that gets or sets a Kotlin property.
 */
internal class ConsumptionSmartMeterProperty(private val model: PowerLimitControlViewModel) {

    /**
     * Gets this property.
     */
    internal fun get() = model.mConsumptionSmartMeter

    /**
     * Sets this property.
     */
    internal fun set(value: Any?) {
        // The cast targets a non-null Module, so null or any other type throws here.
        model.mConsumptionSmartMeter = value as Module
    }

    internal fun getOwner() = PowerLimitControlViewModel::class

    internal fun getName() = "mConsumptionSmartMeter"

    /**
     * Getter descriptor: no arguments, returns the full Module class name.
     */
    internal fun getSignature() = "getMConsumptionSmartMeter()Lpt/com/calrozo/redydata/models/aws/Module;"

}
