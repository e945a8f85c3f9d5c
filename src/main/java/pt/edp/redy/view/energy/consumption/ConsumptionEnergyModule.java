/*
 * Provides the consumption screen's view model for injection. The instance is taken from the
 * activity's ViewModelProviders store, then pointed at this activity and given its use cases on
 * every provide.
 */
package pt.edp.redy.view.energy.consumption;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

@Module
public class ConsumptionEnergyModule {

    @Provides
    EnergyConsumptionViewModel provideEnergyConsumptionViewModel(
            ConsumptionEnergyChartActivity activity,
            UseCaseGetRedyTips getRedyTips,
            UseCaseRequestRedyOptimization requestRedyOptimization,
            GetEnergyPowerChartUseCase useCase, GetCostPerKwhChartUseCase costPerKwhChartUseCase
    ) {
        // Scoped to the activity, so the same instance survives configuration changes; the calls
        // below re-attach it to the current activity each time.
        EnergyConsumptionViewModel viewModel = ViewModelProviders.of(activity)
                .get(EnergyConsumptionViewModel.class);
        viewModel.attachActivity(activity);
        viewModel.setView(activity);
        viewModel.setGetRedyTipsUseCase(getRedyTips);
        viewModel.setRequestRedyOptimizationUseCase(requestRedyOptimization);
        viewModel.setUseCaseGetEnergyPowerChart(useCase);
        viewModel.setCostPerKwhChartUseCase(costPerKwhChartUseCase);

        return viewModel;
    }
}
