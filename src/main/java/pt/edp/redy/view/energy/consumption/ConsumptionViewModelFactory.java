/*
 * Builds an EnergyConsumptionViewModel for dependency injection by pulling the activity and four
 * use cases from their providers and passing them, with the module, to the module's provider
 * method. The constructor and create only store the module and providers. Nothing is resolved
 * until get or newViewModel runs, so each call fetches values from every provider again and asks
 * the module for a new view model.
 */
package pt.edp.redy.view.energy.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;

public final class ConsumptionViewModelFactory implements Factory {
    private final ConsumptionEnergyModule module;

    private final Provider<ConsumptionEnergyChartActivity> activityProvider;

    private final Provider<UseCaseGetRedyTips> consumptionUseCaseProvider;

    private final Provider<UseCaseRequestRedyOptimization> profileUseCaseProvider;

    private final Provider<GetEnergyPowerChartUseCase> tariffUseCaseProvider;

    private final Provider<GetCostPerKwhChartUseCase> priceUseCaseProvider;

    public ConsumptionViewModelFactory(
            ConsumptionEnergyModule module,
            Provider<ConsumptionEnergyChartActivity> activityProvider,
            Provider<UseCaseGetRedyTips> consumptionUseCaseProvider,
            Provider<UseCaseRequestRedyOptimization> profileUseCaseProvider,
            Provider<GetEnergyPowerChartUseCase> tariffUseCaseProvider,
            Provider<GetCostPerKwhChartUseCase> priceUseCaseProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.consumptionUseCaseProvider = consumptionUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.tariffUseCaseProvider = tariffUseCaseProvider;
        this.priceUseCaseProvider = priceUseCaseProvider;
    }

    @Override
    public Object get() {
        // get satisfies the untyped Factory contract; callers that want the typed result can call
        // newViewModel directly.
        return newViewModel();
    }

    /**
     * Each provider's get is called here once per view model, with results passed in the order the
     * module method takes its arguments.
     */
    public EnergyConsumptionViewModel newViewModel() {
        return provideViewModel(
                module,
                activityProvider.get(),
                consumptionUseCaseProvider.get(),
                profileUseCaseProvider.get(),
                tariffUseCaseProvider.get(),
                priceUseCaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it performs no checks on the module or
     * providers.
     */
    public static ConsumptionViewModelFactory create(
            ConsumptionEnergyModule module,
            Provider<ConsumptionEnergyChartActivity> activityProvider,
            Provider<UseCaseGetRedyTips> consumptionUseCaseProvider,
            Provider<UseCaseRequestRedyOptimization> profileUseCaseProvider,
            Provider<GetEnergyPowerChartUseCase> tariffUseCaseProvider,
            Provider<GetCostPerKwhChartUseCase> priceUseCaseProvider) {
        return new ConsumptionViewModelFactory(
                module,
                activityProvider,
                consumptionUseCaseProvider,
                profileUseCaseProvider,
                tariffUseCaseProvider,
                priceUseCaseProvider);
    }

    public static EnergyConsumptionViewModel provideViewModel(
            ConsumptionEnergyModule instance,
            ConsumptionEnergyChartActivity activity,
            UseCaseGetRedyTips consumptionUseCase,
            UseCaseRequestRedyOptimization profileUseCase,
            GetEnergyPowerChartUseCase tariffUseCase,
            GetCostPerKwhChartUseCase priceUseCase) {
        // The module method must not return null; checkNotNull throws a NullPointerException
        // carrying this message instead of handing null to whatever injects the view model.
        return Preconditions.checkNotNull(instance.provideEnergyConsumptionViewModel(activity, consumptionUseCase, profileUseCase, tariffUseCase, priceUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
