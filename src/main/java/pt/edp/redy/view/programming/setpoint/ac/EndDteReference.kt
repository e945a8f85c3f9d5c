/*
 * Exposes the endDte property of one ACProgrammingActivity as a mutable Kotlin property reference,
 * naming it for reflection and forwarding reads and writes to that activity's getter and setter.
 */
package pt.edp.redy.view.programming.setpoint.ac

import java.util.Calendar
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
private class EndDteReference(activity: ACProgrammingActivity) :  MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ACProgrammingActivity::class.java)
    }

    override fun getName(): String {
        return "endDte"
    }

    override fun getSignature(): String {
        return "getEndDte()Ljava/util/Calendar;"
    }

    override fun get(): Any? {
        return ((this.receiver) as ACProgrammingActivity).getEndDte()
    }

    /**
     * The cast accepts null, which is passed on to setEndDte; a value of any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as ACProgrammingActivity).setEndDte(value as Calendar?)
    }
}
