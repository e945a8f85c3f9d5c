/*
 * Binds one UserProfileViewModel's houseAccess property into a mutable Kotlin property reference,
 * so reads and writes made through the reference go straight to that view model.
 */
package pt.edp.redy.view.profile.userprofile

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import pt.com.calrozo.redydata.models.aws.HouseAccess

/** Bound reference to [UserProfileViewModel]'s `houseAccess` property. */
internal class HouseAccessPropertyAlt2(receiver: UserProfileViewModel) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileViewModel).houseAccess
    }

    /**
     * Casting to HouseAccess means a value of the wrong type fails here instead of being stored on
     * the view model.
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
