package pt.edp.redy.view.profile.manageuser

import android.animation.ObjectAnimator
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the loadingAnim property of one ManageUserActivity. Reads and writes go
 * through the activity's property, so set accepts only an ObjectAnimator.
 */
private class LoadingAnimPropertyRef(obj: ManageUserActivity) : MutablePropertyReference0(obj) {
    override fun get(): Any? = (receiver as ManageUserActivity).loadingAnim

    override fun set(value: Any?) {
        (receiver as ManageUserActivity).loadingAnim = value as ObjectAnimator
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ManageUserActivity::class.java)

    override val name: String
        get() = "loadingAnim"

    override fun getSignature(): String = "getLoadingAnim()Landroid/animation/ObjectAnimator;"
}
