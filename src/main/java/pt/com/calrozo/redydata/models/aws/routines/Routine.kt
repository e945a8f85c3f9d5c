package pt.com.calrozo.redydata.models.aws.routines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A routine: a named set of module commands run together. The transient fields are list state
 * of the routines screen and are not sent.
 */
class Routine {

    @Expose
    @SerializedName("routineId")
    var routineId: String? = null

    @Expose
    @SerializedName("routineName")
    var routineName: String? = null

    @Expose
    @SerializedName("houseId")
    var houseId: String? = null

    @Expose
    @SerializedName("modules")
    var modules: MutableList<RoutineModule> = mutableListOf()

    @Transient
    var sortIndex: Int = 0

    @Transient
    private var sequence = 0
    @Transient
    private var expanded = false
    @Transient
    private var loading = false
    @Transient
    private var completed = false
    @Transient
    private var success = false

    fun id() = routineId

    fun name() = routineName

    fun getName() = routineName

    fun modules(): List<RoutineModule> = modules

    /** Not yet saved: the back end gives the id on creation. */
    fun isNew() = routineId == null

    fun setSequence(sequence: Int) {
        this.sequence = sequence
    }

    fun isExpanded() = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isCompleted() = completed

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    fun isSuccess() = success

    fun setSuccess(success: Boolean) {
        this.success = success
    }
}
