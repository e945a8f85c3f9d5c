/*
 * Dagger module that provides the routines view model. It gets the instance from
 * ViewModelProviders scoped to the activity, then wires in the activity as lifecycle owner and
 * navigator, plus three use cases.
 */
package pt.edp.redy.view.routines

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines

@Module
class RoutinesModule {

    @Provides
    fun provideViewModel(
        activity: RoutinesActivity,
        useCaseGetRoutines: UseCaseGetRoutines,
        useCaseExecuteRoutines: UseCaseExecuteRoutine,
        useCaseGetDevice: UseCaseGetDevice
    ): RoutinesViewModel =
        ViewModelProviders.of(activity).get(RoutinesViewModel::class.java)
            .apply {
                // The setters run inside apply, so the returned instance is already configured. If
                // the activity's store already holds a view model, they run again on that
                // instance.
                observeLifecycle(activity)
                setNavigator(activity)
                setUseCaseGetRoutines(useCaseGetRoutines)
                setUseCaseExecuteRoutine(useCaseExecuteRoutines)
                setUseCaseGetDevice(useCaseGetDevice)
            }

}
