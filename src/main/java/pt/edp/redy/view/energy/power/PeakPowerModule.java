/*
 * Configures the PeakPowerViewModel injected into PeakPowerChartActivity. It fetches the
 * activity-scoped instance and attaches the activity's lifecycle, the navigator and three use
 * cases. It then returns that same instance for injection.
 */
package pt.edp.redy.view.energy.power;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;

@Module
public class PeakPowerModule {
    @Provides
    PeakPowerViewModel providePeakPowerViewModel(PeakPowerChartActivity activity,
                                                 UseCaseGetRedyTips getRedyTipsUseCase,
                                                 UseCaseRequestRedyOptimization useCaseRequestRedyOptimization,
                                                 GetPowerPeekUseCase  getPowerPeekUseCase) {
        // ViewModelProviders returns the instance already tied to the activity when one exists, so
        // every provision resets its navigator and use cases on that shared instance.
        PeakPowerViewModel viewModel = ViewModelProviders.of(activity).get(PeakPowerViewModel.class);
        viewModel.observeLifecycle(activity);
        // The cast relies on PeakPowerChartActivity implementing EnergyChartNavigator. Removing that
        // interface breaks this at runtime.
        viewModel.setNavigator((EnergyChartNavigator) activity);
        // All three use cases are set before the instance is returned, so any later load can use
        // them.
        viewModel.setGetRedyTipsUseCase(getRedyTipsUseCase);
        viewModel.setRequestRedyOptimizationUseCase(useCaseRequestRedyOptimization);
        viewModel.setUseCaseGetPowerPeek(getPowerPeekUseCase);
        return viewModel;
    }
}
