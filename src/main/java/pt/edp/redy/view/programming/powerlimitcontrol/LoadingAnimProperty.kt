package pt.edp.redy.view.programming.powerlimitcontrol

import android.animation.ObjectAnimator

/**
 * A class that gets or sets a Kotlin property.
 */
internal class LoadingAnimProperty(private val activity: PowerLimitControlActivity) {

    /**
     * Gets this property.
     */
    internal  fun get() = activity.loadingAnim

    /**
     * Sets this property.
     */
    internal  fun set(value: Any?) {
        // The cast throws when value is null or not an ObjectAnimator, so only a real animator can
        // be stored.
        activity.loadingAnim = value as ObjectAnimator
    }

    internal  fun getOwner() = PowerLimitControlActivity::class

    internal  fun getName() = "loadingAnim"

    /**
     * JVM descriptor of the getter: no arguments, returns ObjectAnimator.
     */
    internal  fun getSignature() = "getLoadingAnim()Landroid/animation/ObjectAnimator;"

}
