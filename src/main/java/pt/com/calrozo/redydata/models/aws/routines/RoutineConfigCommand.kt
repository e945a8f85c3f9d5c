/*
 * Carries a routine's relay state, which Gson serializes under the key "relayState".
 */
package pt.com.calrozo.redydata.models.aws.routines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoutineConfigCommand(

    @Expose
    @SerializedName("relayState")
    val relayState: Boolean

)
