/*
 * Binds the startDte property of one ACProgrammingActivity into a mutable property reference, so
 * code that takes a property reference can read and write the activity's start Calendar through
 * getStartDte and setStartDte.
 */
package pt.edp.redy.view.programming.setpoint.ac

import java.util.Calendar
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
private class StartDteReference(activity: ACProgrammingActivity) : MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ACProgrammingActivity::class.java)
    }

    override fun getName(): String {
        return "startDte"
    }

    override fun getSignature(): String {
        return "getStartDte()Ljava/util/Calendar;"
    }

    override fun get(): Any? {
        return ((this.receiver) as ACProgrammingActivity).getStartDte()
    }

    /**
     * A null value is forwarded unchanged; any non-Calendar value fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as ACProgrammingActivity).setStartDte(value as Calendar?)
    }
}
