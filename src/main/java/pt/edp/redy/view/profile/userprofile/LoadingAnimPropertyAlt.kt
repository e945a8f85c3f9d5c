/*
 * Gives a mutable Kotlin property reference to one UserProfileActivity's loadingAnim property, so
 * the ObjectAnimator can be read and replaced through the reference.
 */
package pt.edp.redy.view.profile.userprofile

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [UserProfileActivity]'s `loadingAnim` property. */
internal class LoadingAnimPropertyAlt(receiver: UserProfileActivity) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileActivity).loadingAnim
    }

    override fun set(value: Any?) {
        (receiver as UserProfileActivity).loadingAnim = value as ObjectAnimator
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileActivity::class.java)
    }

    override val name: String
        get() = "loadingAnim"

    /**
     * The signature is the JVM descriptor of the getter: its name, empty parameters and an
     * ObjectAnimator return type.
     */
    override fun getSignature(): String {
        return "getLoadingAnim()Landroid/animation/ObjectAnimator;"
    }
}
