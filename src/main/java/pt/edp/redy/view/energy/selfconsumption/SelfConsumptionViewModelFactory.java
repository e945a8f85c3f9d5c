/*
 * Builds a SelfConsumptionViewModel for dependency injection. It takes the activity and four use
 * cases from their providers and passes them to SelfConsumptionModule. Both get() and
 * createViewModel() resolve every provider at call time and delegate to the static
 * provideSelfConsumptionViewModel, which rejects a null result from the module. The static
 * create() only wraps the constructor, so callers can keep the factory and request view models
 * later.
 */
package pt.edp.redy.view.energy.selfconsumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

public final class SelfConsumptionViewModelFactory implements Factory<SelfConsumptionViewModel> {
    /**
     * The module's provideSelfConsumptionViewModel does the actual construction; this factory adds
     * no logic of its own.
     */
    private final SelfConsumptionModule module;

    private final Provider<SelfConsumptionEnergyChartActivity> activityProvider;

    /**
     * Supplies the UseCaseGetRedyTips. The next three providers supply, in order, the optimization
     * request, energy-power chart and cost-per-kWh chart use cases, which is the argument order of
     * the module call.
     */
    private final Provider<UseCaseGetRedyTips> dataProvider;

    private final Provider<UseCaseRequestRedyOptimization> statsProvider;

    private final Provider<GetEnergyPowerChartUseCase> chartDataProvider;

    private final Provider<GetCostPerKwhChartUseCase> repositoryProvider;

    /**
     * Only stores the module and providers. No provider is queried here, so dependencies are
     * resolved on each get().
     */
    public SelfConsumptionViewModelFactory(SelfConsumptionModule module,
                                           Provider<SelfConsumptionEnergyChartActivity> activityProvider,
                                           Provider<UseCaseGetRedyTips> dataProvider,
                                           Provider<UseCaseRequestRedyOptimization> statsProvider,
                                           Provider<GetEnergyPowerChartUseCase> chartDataProvider,
                                           Provider<GetCostPerKwhChartUseCase> repositoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dataProvider = dataProvider;
        this.statsProvider = statsProvider;
        this.chartDataProvider = chartDataProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Calls get() on every provider on each request and passes the results to the static helper in
     * constructor order, so the module method runs again every time.
     */
    public SelfConsumptionViewModel createViewModel() {
        return provideSelfConsumptionViewModel(module,
                activityProvider.get(),
                dataProvider.get(),
                statsProvider.get(),
                chartDataProvider.get(),
                repositoryProvider.get());
    }

    /**
     * Dagger's Factory entry point; it behaves exactly like createViewModel().
     */
    @Override
    public SelfConsumptionViewModel get() {
        return createViewModel();
    }

    public static SelfConsumptionViewModelFactory create(SelfConsumptionModule module,
                                                         Provider<SelfConsumptionEnergyChartActivity> activityProvider,
                                                         Provider<UseCaseGetRedyTips> dataProvider,
                                                         Provider<UseCaseRequestRedyOptimization> statsProvider,
                                                         Provider<GetEnergyPowerChartUseCase> chartDataProvider,
                                                         Provider<GetCostPerKwhChartUseCase> repositoryProvider) {
        return new SelfConsumptionViewModelFactory(module,
                activityProvider,
                dataProvider,
                statsProvider,
                chartDataProvider,
                repositoryProvider);
    }

    public static SelfConsumptionViewModel provideSelfConsumptionViewModel(SelfConsumptionModule module, SelfConsumptionEnergyChartActivity activity, UseCaseGetRedyTips useCaseGetRedyTips, UseCaseRequestRedyOptimization useCaseRequestRedyOptimization, GetEnergyPowerChartUseCase getEnergyPowerChartUseCase, GetCostPerKwhChartUseCase getCostPerKwhChartUseCase) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null view model.
        return Preconditions.checkNotNull(module.provideSelfConsumptionViewModel(activity, useCaseGetRedyTips, useCaseRequestRedyOptimization, getEnergyPowerChartUseCase, getCostPerKwhChartUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
