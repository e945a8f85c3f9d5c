/*
 * Exposes the loadingAnim property of one ChangePasswordActivity instance as a bound, mutable
 * Kotlin property reference, reading and writing it through the activity's static accessors.
 */
package pt.edp.redy.view.login.changepassword

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

// Bound mutable reference to ChangePasswordActivity.loadingAnim
internal class LoadingAnimProperty(val receiver: ChangePasswordActivity) : MutablePropertyReference0(receiver) {

    override fun get() = ChangePasswordActivity.`access$getLoadingAnim$p`(receiver)

    override fun getOwner() = Reflection.getOrCreateKotlinClass(ChangePasswordActivity::class.java)

    /**
     * This getter signature is reported to reflection, so it has to match the getter name and the
     * ObjectAnimator type.
     */
    override fun getSignature() = "getLoadingAnim()Landroid/animation/ObjectAnimator;"

    override fun getName() = "loadingAnim"


    override fun set(value: Any?) {
        // The cast means null or a non-ObjectAnimator value throws before the activity is changed.
        ChangePasswordActivity.`access$setLoadingAnim$p`(receiver, value as ObjectAnimator)
    }
}
