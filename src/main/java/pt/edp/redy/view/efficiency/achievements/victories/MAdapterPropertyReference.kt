/*
 * Exposes VictoryFragment's mAdapter property as a mutable property reference, so the adapter can
 * be read and replaced through Kotlin's property-reference API.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MAdapterPropertyReference(receiver: VictoryFragment) : MutablePropertyReference1(receiver) {

    /**
     * JVM descriptor of the getter, declaring VictoriesAdapter as the property type.
     */
    override fun getSignature(): String {
        return "getMAdapter()Lpt/edp/redy/view/efficiency/achievements/victories/VictoriesAdapter;"
    }

    override fun getName(): String {
        return "mAdapter"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(VictoryFragment::class.java)
    }

    /**
     * get and set cast the receiver to VictoryFragment; set also casts the value to
     * VictoriesAdapter, so a wrong type throws ClassCastException.
     */
    override operator fun get(receiver: Any?): Any? {
        return (receiver as VictoryFragment).mAdapter
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as VictoryFragment).mAdapter = value as VictoriesAdapter
    }

}
