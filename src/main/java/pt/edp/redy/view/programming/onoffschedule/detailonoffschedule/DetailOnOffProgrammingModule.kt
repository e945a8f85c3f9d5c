/*
 * Dagger module that provides the detail view model for DetailOnOffProgrammingActivity. It fetches
 * the instance through ViewModelProviders and wires in lifecycle observation, the navigator and
 * four use cases by setters before returning it.
 */
package pt.edp.redy.view.programming.onoffschedule.detailonoffschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class DetailOnOffProgrammingModule {

  @Provides
  fun provideViewModel(
      activity: DetailOnOffProgrammingActivity,
      useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule,
      useCaseGetRuleById: UseCaseGetRuleById,
      useCasePutRetryRule: UseCasePutRetryRule,
      useCaseEnableRule: UseCaseEnableRule): DetailOnOffProgrammingViewModel {
    // ViewModelProviders gives back the same instance when the activity is recreated, so these
    // setters run again and point the navigator at the new activity.
    val viewModel = ViewModelProviders.of(activity).get(DetailOnOffProgrammingViewModel::class.java)
    viewModel.observeLifecycle(activity)
    viewModel.setNavigator(activity)
    viewModel.setUseCaseGetScheduleRule(useCaseGetScheduleRule)
    viewModel.setUseCaseEnableRule(useCaseEnableRule)
    viewModel.setUseCasePutRetryRule(useCasePutRetryRule)
    viewModel.setUseCaseGetRuleById(useCaseGetRuleById)
    return viewModel
  }
}
