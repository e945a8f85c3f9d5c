/*
 * Supplies the stand-by killer edit screen's view model through a Dagger provider. It fetches the
 * activity-scoped instance and wires in the lifecycle, the navigator and the three rule use cases
 * before returning it.
 */
package pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule

@Module
class EditStandByKillerProgrammingModule {

    @Provides
    fun provideViewModel(activity:EditStandByKillerProgrammingActivity, useCasePostScheduleStandByKillerRule: UseCasePostScheduleStandByKillerRule, useCasePutScheduleStandByKillerRule: UseCasePutScheduleStandByKillerRule, useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule): EditStandByKillerProgrammingViewModel {
        // ViewModelProviders.of(activity) ties the instance to the activity, so each provider call
        // after a configuration change gets the same object and sets these values on it again.
        val viewModel = ViewModelProviders.of(activity).get(EditStandByKillerProgrammingViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        // These setters must run before any save call, because the post and put use cases are
        // stored in lateinit fields.
        viewModel.setUseCasePostScheduleStandByKillerRule(useCasePostScheduleStandByKillerRule)
        viewModel.setUseCasePutScheduleStandByKillerRule(useCasePutScheduleStandByKillerRule)
        viewModel.setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)

        return viewModel
    }
}
