/*
 * Wraps the deleteUserPopUp property of one given UserProfileActivity as a mutable Kotlin property
 * reference, so code that holds only this reference can read it, replace it and look it up by name
 * and getter signature.
 */
package pt.edp.redy.view.profile.userprofile

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import pt.edp.redy.ui.dialogs.DeleteUserPopUp

/** Bound reference to [UserProfileActivity]'s `deleteUserPopUp` property. */
internal class DeleteUserPopUpProperty(receiver: UserProfileActivity) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileActivity).deleteUserPopUp
    }

    /**
     * The cast means a value of any type other than DeleteUserPopUp fails here and never reaches
     * the activity.
     */
    override fun set(value: Any?) {
        (receiver as UserProfileActivity).deleteUserPopUp = value as DeleteUserPopUp
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileActivity::class.java)
    }

    override val name: String
        get() = "deleteUserPopUp"

    override fun getSignature(): String {
        return "getDeleteUserPopUp()Lpt/edp/redy/ui/dialogs/DeleteUserPopUp;"
    }
}
