/*
 * Builds the programming screen's view model for dependency injection. It fetches the view model
 * scoped to the activity, so the same instance comes back across configuration changes. It then
 * wires in the activity as lifecycle owner and navigator and hands over the three use cases.
 */
package pt.edp.redy.view.programming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff

@Module
class ProgrammingModule {

    @Provides
    fun provideViewModel(activity: ProgrammingActivity,
                         useCaseGetHouseTariff: UseCaseGetHouseTariff,
                         useCaseGetFilteredModules: UseCaseGetFilteredModules,
                         useCaseGetDevice: UseCaseGetDevice): ProgrammingViewModel {
        val viewModel = ViewModelProviders.of(activity).get(ProgrammingViewModel::class.java)
        with(viewModel) {
            // Lifecycle observation is registered here, so onCreate in the view model can trigger
            // the first load using the use cases set just below.
            observeLifecycle(activity)
            setNavigator(activity)
            setUseCaseGetHouseTariff(useCaseGetHouseTariff)
            setUseCaseGetDevices(useCaseGetDevice)
            setUseCaseGetFilteredModules(useCaseGetFilteredModules)
        }
        return viewModel
    }
}
