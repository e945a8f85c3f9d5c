/*
 * Wraps the loadingAnim property of one given UserProfileActivity as a mutable Kotlin property
 * reference, so code holding only the reference can get or swap the activity's ObjectAnimator.
 */
package pt.edp.redy.view.profile.userprofile

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [UserProfileActivity]'s `loadingAnim` property. */
internal class LoadingAnimProperty(receiver: UserProfileActivity) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileActivity).loadingAnim
    }

    /**
     * The cast means a value of any type other than ObjectAnimator fails here and never reaches
     * the activity.
     */
    override fun set(value: Any?) {
        (receiver as UserProfileActivity).loadingAnim = value as ObjectAnimator
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileActivity::class.java)
    }

    override val name: String
        get() = "loadingAnim"

    override fun getSignature(): String {
        return "getLoadingAnim()Landroid/animation/ObjectAnimator;"
    }
}
