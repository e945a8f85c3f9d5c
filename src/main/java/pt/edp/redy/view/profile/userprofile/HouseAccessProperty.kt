/*
 * Wraps the houseAccess property of one given UserProfileViewModel as a mutable Kotlin property
 * reference, so callers holding just the reference can read and replace the view model's current
 * HouseAccess.
 */
package pt.edp.redy.view.profile.userprofile

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import pt.com.calrozo.redydata.models.aws.HouseAccess

/** Bound reference to [UserProfileViewModel]'s `houseAccess` property. */
internal class HouseAccessProperty(receiver: UserProfileViewModel) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileViewModel).houseAccess
    }

    /**
     * The cast means a value of any type other than HouseAccess fails here, before the view
     * model's property is touched.
     */
    override fun set(value: Any?) {
        (receiver as UserProfileViewModel).houseAccess = value as HouseAccess
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileViewModel::class.java)
    }

    override val name: String
        get() = "houseAccess"

    override fun getSignature(): String {
        return "getHouseAccess()Lpt/com/calrozo/redydata/models/aws/HouseAccess;"
    }
}
