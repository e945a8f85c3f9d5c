/*
 * Wraps loadingAnim on a given EconomicTariffProgrammingActivity as a writable property reference.
 * Reads and writes pass through the bound receiver, and the other members report the owning class,
 * the property name and the JVM getter descriptor.
 */
package pt.edp.redy.view.programming.economictariff

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class LoadingAnimPropertyRefAlt(activity: EconomicTariffProgrammingActivity) : MutablePropertyReference0(activity) {
    override fun set(value: Any?) {
        (receiver as EconomicTariffProgrammingActivity).loadingAnim = value as ObjectAnimator?
    }

    override fun get(): Any? {
        return (receiver as EconomicTariffProgrammingActivity).loadingAnim
    }

    override fun getOwner(): KDeclarationContainer {
        return EconomicTariffProgrammingActivity::class
    }

    override val name: String
        get() = "loadingAnim"

    /**
     * The descriptor names the getter, which takes no arguments and returns an ObjectAnimator.
     */
    override fun getSignature(): String {
        return "getLoadingAnim()Landroid/animation/ObjectAnimator;"
    }
}
