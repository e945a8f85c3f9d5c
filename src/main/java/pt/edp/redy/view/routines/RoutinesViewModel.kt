/*
 * Drives the routines list. It first fetches the house's devices, and fetches the routines only
 * when at least one device exists and every device reports connected. The routines are then sorted
 * by an id-to-index map stored per region and house before they reach the navigator. Reordering
 * writes that map back, and running a routine reports its result to the navigator. The three use
 * cases are lateinit, so their setters must run before any load or run.
 */
package pt.edp.redy.view.routines

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.DeviceInfo
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.com.calrozo.redydata.models.aws.routines.RoutineList
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class RoutinesViewModel : BaseMenuViewModel<RoutinesNavigator>() {

    private lateinit var useCaseGetRoutines: UseCaseGetRoutines
    private lateinit var useCaseExecuteRoutine: UseCaseExecuteRoutine
    private lateinit var useCaseGetDevice: UseCaseGetDevice

    private val houseId: String get() = EdpRedyApplication.getStorageManagerInstance().houseId

    fun setUseCaseGetRoutines(useCase: UseCaseGetRoutines) {
        useCaseGetRoutines = useCase
    }

    fun setUseCaseExecuteRoutine(useCase: UseCaseExecuteRoutine) {
        useCaseExecuteRoutine = useCase
    }

    fun setUseCaseGetDevice(useCase: UseCaseGetDevice) {
        useCaseGetDevice = useCase
    }

    /** Checks the house's box first: routines load only while it is online. */
    fun loadRoutines() {
        executeSilently(useCaseGetDevice, houseId, Consumer<List<DeviceInfo>> { devices ->
            when {
                devices.isEmpty() -> navigator.showGetDevicesError()
                // One disconnected device is enough to report the box offline, even when the
                // others are connected.
                devices.any { !it.isConnected() } -> navigator.boxOffLine()
                else -> {
                    navigator.boxOnline()
                    refreshRoutines()
                }
            }
        })
    }

    /** Routines in the order stored for this house (the dashboard reads the same map). */
    fun refreshRoutines() {
        executeSilently(useCaseGetRoutines, houseId, Consumer<RoutineList> { response ->
            val order = EdpRedyApplication.getStorageManagerInstance().getIntMap(EdpRedyApplication.getStorageManagerInstance().region, houseId)
            // With no stored map the routines keep the sort index they arrived with, and stored
            // ids that match no routine are skipped.
            order?.forEach { (routineId, sortIndex) ->
                response.routines.find { it.routineId == routineId }?.sortIndex = sortIndex
            }
            navigator.showRoutines(response.routines.sortedBy { it.sortIndex })
        })
    }

    fun updateRoutinesOrder(routines: List<Routine>) {
        val order = HashMap<String, Int>()
        routines.forEachIndexed { index, routine ->
            routine.sortIndex = index
            // A routine without an id still gets its new index in memory but is left out of the
            // saved map.
            routine.routineId?.let { order[it] = index }
        }
        EdpRedyApplication.getStorageManagerInstance().saveIntMap(order, EdpRedyApplication.getStorageManagerInstance().region, houseId)
    }

    fun executeRoutine(routine: Routine) {
        // A missing routine id is passed on as an empty string.
        executeSilently(useCaseExecuteRoutine, Pair(houseId, routine.routineId ?: ""), Consumer<Boolean> { success ->
            navigator.onRoutineExecuted(routine, success)
        })
    }
}
