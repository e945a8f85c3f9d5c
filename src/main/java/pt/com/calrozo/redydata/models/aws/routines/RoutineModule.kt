package pt.com.calrozo.redydata.models.aws.routines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One module of a routine and the command the routine sends it.
 */
data class RoutineModule(

    @Expose
    @SerializedName("moduleId")
    val moduleId: String,

    @Expose
    @SerializedName("config")
    val config: RoutineConfigCommand
)
