/*
 * Provides SelfConsumptionViewModel by fetching the ViewModel kept for the activity through
 * ViewModelProviders, then attaching the activity, setting its navigator view and handing it four
 * use cases. Because the same retained instance can come back after the activity is recreated,
 * these setters run again on each provision and point the model at the current activity.
 */
package pt.edp.redy.view.energy.selfconsumption;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;

@Module
public class SelfConsumptionModule {

    @Provides
    SelfConsumptionViewModel provideSelfConsumptionViewModel(
            SelfConsumptionEnergyChartActivity activity,
            UseCaseGetRedyTips useCaseGetRedyTips,
            UseCaseRequestRedyOptimization useCaseRequestRedyOptimization,
            GetEnergyPowerChartUseCase getEnergyPowerChartUseCase,
            GetCostPerKwhChartUseCase getCostPerKwhChartUseCase) {

        // The view-model store is keyed to the activity, so repeated calls from one activity
        // return the same instance.
        SelfConsumptionViewModel viewModel = ViewModelProviders.of(activity).get(SelfConsumptionViewModel.class);
        // The activity is attached before the view and the use cases are set.
        viewModel.attach(activity);
        // The cast selects the EnergyChartNavigator role, since the activity implements several view
        // interfaces.
        viewModel.setView((EnergyChartNavigator) activity);
        // The use cases are set after the view, and before the model is returned for injection.
        viewModel.setGetRedyTipsUseCase(useCaseGetRedyTips);
        viewModel.setRequestRedyOptimizationUseCase(useCaseRequestRedyOptimization);
        viewModel.setGetEnergyPowerChartUseCase(getEnergyPowerChartUseCase);
        viewModel.setGetCostPerKwhChartUseCase(getCostPerKwhChartUseCase);

        return viewModel;
    }
}
