package pt.edp.redy.view.programming.powerlimitcontrol

import pt.com.calrozo.redydata.model.Device as Module

/**
 * A class that gets or sets a Kotlin property.
 */
internal class AllModulesProperty(private val model: PowerLimitControlViewModel) {

    /**
     * Gets this property.
     */
    internal fun get() = model.mAllModules

    /**
     * Sets this property.
     */
    internal fun set(value: Any?) {
        // Element types are erased, so a list holding non-Module items is only caught when an
        // element is read.
        model.mAllModules = value as List<Module>
    }

    internal fun getOwner() = PowerLimitControlViewModel::class

    internal fun getName() = "mAllModules"

    /**
     * The descriptor uses the erased java.util.List return type.
     */
    internal fun getSignature() = "getMAllModules()Ljava/util/List;"

}
