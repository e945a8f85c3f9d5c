/*
 * Builds the view model for the economic-tariff programming screen within a Dagger module. It
 * fetches the activity-scoped instance through ViewModelProviders, binds it to the activity's
 * lifecycle, and sets the activity as its navigator. It then hands it the four rule and module use
 * cases through setters before returning it.
 */
package pt.edp.redy.view.programming.economictariff

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseGetLowCostTariffRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class EconomicTariffProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: EconomicTariffProgrammingActivity,
        useCaseGetLowCostTariffRule: UseCaseGetLowCostTariffRule,
        useCaseGetFilteredModules: UseCaseGetFilteredModules,
        useCasePutRetryRule: UseCasePutRetryRule,
        useCaseGetRuleById: UseCaseGetRuleById
    ): ProgrammingEconomicTariffViewModel {
        // ViewModelProviders keeps one instance per activity across configuration changes, so each
        // provide call runs these setters again on the retained object rather than on a new one.
        val viewModel =
            ViewModelProviders.of(activity).get(ProgrammingEconomicTariffViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        viewModel.setUseCaseGetLowCostTariffRule(useCaseGetLowCostTariffRule)
        viewModel.setUseCaseGetFilteredModules(useCaseGetFilteredModules)
        viewModel.setUseCaseGetRuleById(useCaseGetRuleById)
        viewModel.setUseCasePutRetryRule(useCasePutRetryRule)
        return viewModel
    }
}
