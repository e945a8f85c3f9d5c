/*
 * Dagger module that builds the view model for the setpoint schedule detail screen. It takes the
 * instance scoped to the activity, binds it to the activity's lifecycle, makes the activity its
 * navigator and hands it four rule use cases.
 */
package pt.edp.redy.view.programming.setpoint.detailsetpointschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class DetailSetpointProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: DetailSetpointProgrammingActivity,
        useCaseGetScheduleRule : UseCaseGetOnOffScheduleRule,
        useCaseGetRuleById: UseCaseGetRuleById,
        useCasePutRetryRule: UseCasePutRetryRule,
        useCaseEnableRule: UseCaseEnableRule
    ): DetailSetpointProgrammingViewModel {
        // The instance comes from the activity's ViewModelStore, so a repeated call for the same
        // activity returns the same view model and the setters below run again on it.
        val viewModel = ViewModelProviders.of(activity).get(DetailSetpointProgrammingViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.navigator = activity
        viewModel.setUseCaseGetScheduleRule(useCaseGetScheduleRule)
        viewModel.setUseCaseEnableRule(useCaseEnableRule)
        viewModel.setUseCasePutRetryRule(useCasePutRetryRule)
        viewModel.setUseCaseGetRuleById(useCaseGetRuleById)

        return viewModel
    }
}
