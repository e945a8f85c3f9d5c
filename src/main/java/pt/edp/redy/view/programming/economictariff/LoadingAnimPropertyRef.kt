/*
 * Exposes the activity's loadingAnim field as a mutable property reference bound to one activity
 * instance. get and set go through the receiver, while owner, name and signature describe the
 * property for reflection.
 */
package pt.edp.redy.view.programming.economictariff

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class LoadingAnimPropertyRef (activity: pt.edp.redy.view.programming.economictariff.EconomicTariffProgrammingActivity) : MutablePropertyReference0(activity) {
    /**
     * A value that is neither an ObjectAnimator nor null fails the cast with a ClassCastException.
     */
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

    override fun getSignature(): String {
        return "getLoadingAnim()Landroid/animation/ObjectAnimator;"
    }
}
