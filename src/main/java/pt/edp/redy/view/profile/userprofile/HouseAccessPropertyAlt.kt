/*
 * Gives a mutable Kotlin property reference to the houseAccess property of a single
 * UserProfileViewModel, so code can read or overwrite it through the reference alone.
 */
package pt.edp.redy.view.profile.userprofile

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import pt.com.calrozo.redydata.models.aws.HouseAccess

/** Bound reference to [UserProfileViewModel]'s `houseAccess` property. */
internal class HouseAccessPropertyAlt(receiver: UserProfileViewModel) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as UserProfileViewModel).houseAccess
    }

    override fun set(value: Any?) {
        (receiver as UserProfileViewModel).houseAccess = value as HouseAccess
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileViewModel::class.java)
    }

    override val name: String
        get() = "houseAccess"

    /**
     * The signature is the JVM descriptor of the getter: its name, empty parameters and a return
     * type of HouseAccess.
     */
    override fun getSignature(): String {
        return "getHouseAccess()Lpt/com/calrozo/redydata/models/aws/HouseAccess;"
    }
}
