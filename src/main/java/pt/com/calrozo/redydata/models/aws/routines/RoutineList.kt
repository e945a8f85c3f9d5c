/*
 * Holds the routines array of a response, read by Gson under "routines".
 */
package pt.com.calrozo.redydata.models.aws.routines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoutineList(

    @Expose
    @SerializedName("routines")
    val routines: List<Routine>
)
