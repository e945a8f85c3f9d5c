/*
 * Exposes VictoryFragment's loadingAnim property as a mutable property reference, so the property
 * can be read and written through Kotlin's property-reference API on any fragment passed in.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadingAnimPropertyReference(receiver: VictoryFragment) : MutablePropertyReference1(receiver) {

    /**
     * JVM descriptor of the property's getter, which ties the name to a getter returning
     * ObjectAnimator.
     */
    override fun getSignature(): String {
        return "getLoadingAnim()Landroid/animation/ObjectAnimator;"
    }

    override fun getName(): String {
        return "loadingAnim"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(VictoryFragment::class.java)
    }

    /**
     * Both get and set cast the receiver to VictoryFragment; set also casts the value to
     * ObjectAnimator, so another type fails with ClassCastException.
     */
    override operator fun get(receiver: Any?): Any? {
        return (receiver as VictoryFragment).loadingAnim
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as VictoryFragment).loadingAnim = value as ObjectAnimator
    }

}
