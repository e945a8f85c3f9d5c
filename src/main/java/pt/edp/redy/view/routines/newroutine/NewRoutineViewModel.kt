/*
 * Backs the create and edit routine screen. start loads the house's switch modules and, for a
 * routine id, the routine itself, marking each module active and copying its relay state when the
 * routine contains it. The routine and module list stay in this view model between calls.
 * saveRoutine writes the name, house id and given modules into the routine object that start
 * produced, then creates it when isNew() holds and updates it otherwise. start, delete and save
 * each show loading first and then tell the navigator of the result or the matching error. The use
 * case setters must run before any of them.
 */
package pt.edp.redy.view.routines.newroutine

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.com.calrozo.redydata.models.aws.routines.RoutineConfigCommand
import pt.com.calrozo.redydata.models.aws.routines.RoutineModule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.routines.UseCaseCreateRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseDeleteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseUpdateRoutine
import pt.edp.redy.view.base.BaseViewModel

class NewRoutineViewModel : BaseViewModel<NewRoutineNavigator>() {

    private lateinit var useCaseGetFilteredModules: UseCaseGetFilteredModules
    private lateinit var useCaseGetRoutine: UseCaseGetRoutine
    private lateinit var useCaseExecuteRoutine: UseCaseExecuteRoutine
    private lateinit var useCaseDeleteRoutine: UseCaseDeleteRoutine
    private lateinit var useCaseUpdateRoutine: UseCaseUpdateRoutine
    private lateinit var useCaseCreateRoutine: UseCaseCreateRoutine

    private var routine = Routine()
    private var routineModules: MutableList<Module> = ArrayList()

    private val houseId: String get() = EdpRedyApplication.getStorageManagerInstance().houseId

    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) { useCaseGetFilteredModules = useCase }
    fun setUseCaseGetRoutine(useCase: UseCaseGetRoutine) { useCaseGetRoutine = useCase }
    fun setUseCaseExecuteRoutine(useCase: UseCaseExecuteRoutine) { useCaseExecuteRoutine = useCase }
    fun setUseCaseDeleteRoutine(useCase: UseCaseDeleteRoutine) { useCaseDeleteRoutine = useCase }
    fun setUseCaseUpdateRoutine(useCase: UseCaseUpdateRoutine) { useCaseUpdateRoutine = useCase }
    fun setUseCaseCreateRoutine(useCase: UseCaseCreateRoutine) { useCaseCreateRoutine = useCase }

    fun getRoutine(): Routine = routine

    fun getRoutineModules(): MutableList<Module> = routineModules

    fun setRoutineModules(modules: List<Module>) {
        routineModules = modules.toMutableList()
    }

    /** Loads the house's switchable modules and, with a routine id, the routine being edited. */
    fun start(routineId: String?) {
        navigator.showLoading(true)
        // The type filter goes out as a one-element JSON array string, so only SWITCH modules come
        // back.
        executeSilently(useCaseGetFilteredModules, Pair(houseId, "[\"SWITCH\"]"), Consumer<List<Module>> { modules ->
            routineModules = modules.toMutableList()
            // A null or blank id means create mode: a fresh routine bound to the current house,
            // with no module marked from a routine.
            if (routineId.isNullOrBlank()) {
                routine = Routine().apply { houseId = this@NewRoutineViewModel.houseId }
                navigator.onLoadRoutineAndModules(routine, routineModules)
            } else {
                executeSilently(useCaseGetRoutine, Pair(houseId, routineId), Consumer<Routine> { loaded ->
                    if (loaded.routineId == null) {
                        navigator.onRoutineNotFound()
                    } else {
                        routine = loaded
                        // Example: the routine holds A with relay on, and the house has A and C; A
                        // ends up active and on, while C is inactive with its relay state
                        // untouched.
                        routineModules.forEach { module ->
                            val inRoutine = loaded.modules.firstOrNull { it.moduleId == module.moduleId }
                            module.isActive = inRoutine != null
                            inRoutine?.let { module.setRelayOn(it.config.relayState) }
                        }
                        navigator.onLoadRoutineAndModules(routine, routineModules)
                    }
                })
            }
        })
    }

    fun deleteRoutine(routine: Routine) {
        navigator.showLoading(true)
        // A false result and a failed call both end in onDeleteError; a routine with no id is
        // reported as deleted under an empty string.
        executeSilentlyWithError(useCaseDeleteRoutine, routine, Consumer<Boolean> { deleted ->
            if (deleted) navigator.onRoutineDeleted(routine.routineId ?: "") else navigator.onDeleteError()
        }, Consumer { navigator.onDeleteError() })
    }

    /** Saves the given modules (each with its relay state) under the name; closes the screen when done. */
    fun saveRoutine(modules: List<Module>, name: String) {
        navigator.showLoading(true)
        routine.routineName = name
        routine.houseId = houseId
        // The routine's module list is rebuilt from the passed modules alone, replacing what it
        // held, and each relay flag comes from the module's isRelayOn.
        routine.modules = modules.map { RoutineModule(it.moduleId, RoutineConfigCommand(it.isRelayOn)) }.toMutableList()
        if (routine.isNew()) {
            // Creation ignores the returned routine; reaching onNext is enough to close the
            // screen.
            executeSilentlyWithError(useCaseCreateRoutine, routine, Consumer<Routine> { navigator.onRoutineStored() },
                    Consumer { navigator.onCreateError() })
        } else {
            // For an update, a false result is handled the same as a failed call.
            executeSilentlyWithError(useCaseUpdateRoutine, routine, Consumer<Boolean> { updated ->
                if (updated) navigator.onRoutineStored() else navigator.onUpdateError()
            }, Consumer { navigator.onUpdateError() })
        }
    }
}
