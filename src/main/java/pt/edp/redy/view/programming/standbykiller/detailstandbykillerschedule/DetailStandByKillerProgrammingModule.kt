/*
 * Dagger module that builds the detail view model for the activity. provideViewModel gets the
 * instance from ViewModelProviders, so it is kept in the activity's ViewModelStore and outlives
 * configuration changes. On every provision it then attaches the lifecycle and navigator to the
 * current activity and hands over the five use cases before returning it.
 */
package pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule

@Module
class DetailStandByKillerProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: DetailStandByKillerProgrammingActivity,
        useCaseGetStandByKillerRule: UseCaseGetStandByKillerRule,
        useCasePutScheduleStandByKillerRule: UseCasePutScheduleStandByKillerRule,
        useCaseGetRuleById: UseCaseGetRuleById,
        useCasePutRetryRule: UseCasePutRetryRule,
        useCaseEnableRule: UseCaseEnableRule
    ): DetailStandByKillerProgrammingViewModel {
        val viewModel = ViewModelProviders.of(activity).get(DetailStandByKillerProgrammingViewModel::class.java)
        // These run again on each provision, so a retained view model is pointed at the newly
        // created activity.
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        // loadRules needs this use case, so it must be set before any load runs.
        viewModel.setUseCaseGetStandByKillerRule(useCaseGetStandByKillerRule)
        viewModel.setUseCasePutStandByKillerRule(useCasePutScheduleStandByKillerRule)
        viewModel.setUseCaseEnableRule(useCaseEnableRule)
        viewModel.setUseCasePutRetryRule(useCasePutRetryRule)
        viewModel.setUseCaseGetRuleById(useCaseGetRuleById)
        return viewModel
    }
}
