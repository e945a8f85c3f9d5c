package pt.edp.redy.view.programming.powerlimitcontrol

import android.animation.ObjectAnimator

/**
 * A class that holds a reference to a Kotlin property.
 */
internal class LoadingAnimRefProperty(private val activity: PowerLimitControlActivity) {

    /**
     * Gets this property.
     */
    internal fun get() = activity.loadingAnim

    /**
     * Sets this property.
     */
    internal fun set(value: Any?) {
        // Casting to a non-null ObjectAnimator throws on null or any other type.
        activity.loadingAnim = value as ObjectAnimator
    }

    internal fun getOwner() = PowerLimitControlActivity::class

    internal fun getName() = "loadingAnim"

    /**
     * Getter descriptor: takes nothing and returns ObjectAnimator.
     */
    internal fun getSignature() = "getLoadingAnim()Landroid/animation/ObjectAnimator;"

}
