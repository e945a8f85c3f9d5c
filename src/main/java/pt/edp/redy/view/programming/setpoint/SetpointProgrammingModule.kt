/*
 * Builds the setpoint view model for Dagger from the activity's ViewModel scope, wiring the
 * navigator and both use cases before returning it.
 */
package pt.edp.redy.view.programming.setpoint

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule

@Module
class SetpointProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: SetpointProgrammingActivity,
        useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule,
        useCaseGetFilteredModules: UseCaseGetFilteredModules
    ): SetpointProgrammingViewModel {
        // A recreated activity gets the same retained instance, so these setters run again on it.
        val viewModel = ViewModelProviders.of(activity).get(SetpointProgrammingViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        viewModel.setUseCaseGetScheduleRule(useCaseGetScheduleRule)
        viewModel.setUseCaseGetFilteredModules(useCaseGetFilteredModules)

        return viewModel
    }
}
