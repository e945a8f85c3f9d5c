/*
 * Dagger provider that hands out the edit screen's view model, bound to the activity. It fetches
 * the activity-scoped instance, ties it to the activity lifecycle, injects the post, put and
 * delete rule use cases, and sets the activity as navigator, so the view model is fully wired
 * before the activity receives it.
 */
package pt.edp.redy.view.programming.economictariff.editeconomictariff

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleLowTariffRule

@Module
class EditDeviceEconomicTrafficProgrammingModule {

    @Provides
    fun provideViewModel(activity: EditDeviceEconomicTariffProgrammingActivity, useCasePostScheduleLowTariffRule: UseCasePostScheduleLowTariffRule, useCasePutScheduleLowTariffRule: UseCasePutScheduleLowTariffRule, useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule) : EditDeviceProgrammingEconomicTariffViewModel {
        // The provider returns the same instance for the same activity, so each call re-runs the
        // setters below on that instance and replaces the use cases it already holds.
        val model = ViewModelProviders.of(activity).get(EditDeviceProgrammingEconomicTariffViewModel::class.java)
        model.observeLifecycle(activity)
        model.setUseCasePostLowCostTariffRule(useCasePostScheduleLowTariffRule)
        model.setUseCasePutLowCostTariffRule(useCasePutScheduleLowTariffRule)
        model.setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)
        model.setNavigator(activity)
        return model
    }

}
