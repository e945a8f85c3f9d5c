/*
 * Wraps one ChangePasswordActivity instance so its loadingAnim field can be read and replaced
 * through a Kotlin mutable property reference.
 */
package pt.edp.redy.view.login.changepassword

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

// Bound mutable reference to ChangePasswordActivity.loadingAnim
internal class LoadingAnimPropertyRef(val receiver: ChangePasswordActivity) : MutablePropertyReference0(receiver) {

    /**
     * Reads the field through the activity's static accessor, because the field is not reachable
     * directly.
     */
    override fun get() = ChangePasswordActivity.`access$getLoadingAnim$p`(receiver)

    override fun getOwner() = Reflection.getOrCreateKotlinClass(ChangePasswordActivity::class.java)

    override fun getSignature() = "getLoadingAnim()Landroid/animation/ObjectAnimator;"

    override fun getName() = "loadingAnim"


    override fun set(value: Any?) {
        // A null or wrongly typed value fails at this cast, and the activity is left unchanged.
        ChangePasswordActivity.`access$setLoadingAnim$p`(receiver, value as ObjectAnimator)
    }
}
