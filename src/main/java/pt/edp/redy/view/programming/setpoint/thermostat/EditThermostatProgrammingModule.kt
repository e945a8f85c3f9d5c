/*
 * Supplies the thermostat schedule edit view model to dependency injection. It fetches the
 * instance scoped to the activity, then wires in the activity as lifecycle source and navigator,
 * plus the three schedule-rule use cases, before returning it.
 */
package pt.edp.redy.view.programming.setpoint.thermostat

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule

@Module
class EditThermostatProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: EditThermostatProgrammingActivity,
        useCasePostScheduleRule: UseCasePostOnOffScheduleRule,
        useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule,
        useCasePutScheduleRule: UseCasePutOnOffScheduleRule
    ): EditThermostatProgrammingViewModel {
        // ViewModelProviders returns the instance already kept for this activity if one exists, so
        // after the activity is recreated the same view model is reused and the setters below
        // overwrite its dependencies.
        val viewModel =
            ViewModelProviders.of(activity ).get(EditThermostatProgrammingViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.navigator = activity
        viewModel.setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)
        // The post and put use cases fill lateinit fields, so createSchedule or editSchedule would
        // throw if called before these two setters.
        viewModel.setUseCasePostScheduleRule(useCasePostScheduleRule)
        viewModel.setUseCasePutScheduleRule(useCasePutScheduleRule)
        return viewModel
    }
}
