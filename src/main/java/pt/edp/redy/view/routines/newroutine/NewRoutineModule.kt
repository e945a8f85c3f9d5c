/*
 * Dagger module that builds the new-routine screen's view model. It gets the instance from
 * ViewModelProviders keyed to the activity, so the activity's store returns the instance it
 * already holds. It then sets the activity as lifecycle owner and navigator and injects six use
 * cases through setters.
 */
package pt.edp.redy.view.routines.newroutine

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.routines.UseCaseCreateRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseDeleteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseUpdateRoutine

@Module
class NewRoutineModule {

    @Provides
    fun provideViewModel(
        activity: NewRoutineActivity,
        useCaseGetFilteredModules: UseCaseGetFilteredModules,
        useCaseGetRoutine: UseCaseGetRoutine,
        useCaseExecuteRoutine: UseCaseExecuteRoutine,
        useCaseDeleteRoutine: UseCaseDeleteRoutine,
        useCaseUpdateRoutine: UseCaseUpdateRoutine,
        useCaseCreateRoutine: UseCaseCreateRoutine
    ): NewRoutineViewModel =
        ViewModelProviders.of(activity).get(NewRoutineViewModel::class.java)
            .apply {
                // Wiring happens inside apply, so callers receive an instance that already has its
                // lifecycle, navigator and every use case set.
                observeLifecycle(activity)
                setNavigator(activity)
                setUseCaseGetFilteredModules(useCaseGetFilteredModules)
                setUseCaseGetRoutine(useCaseGetRoutine)
                setUseCaseExecuteRoutine(useCaseExecuteRoutine)
                setUseCaseDeleteRoutine(useCaseDeleteRoutine)
                setUseCaseUpdateRoutine(useCaseUpdateRoutine)
                setUseCaseCreateRoutine(useCaseCreateRoutine)
            }

}
