/*
 * Injects an EnergyConsumptionViewModel into the consumption activity's package-private field.
 * Each injectMembers call takes exactly one instance from the provider and assigns it through the
 * static helper. The static create is the factory for the injector.
 */
package pt.edp.redy.view.energy.consumption;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConsumptionActivityMembersInjector implements MembersInjector<ConsumptionEnergyChartActivity> {

    private final Provider<EnergyConsumptionViewModel> viewModelProvider;

    public ConsumptionActivityMembersInjector(Provider<EnergyConsumptionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ConsumptionEnergyChartActivity> create(Provider<EnergyConsumptionViewModel> viewModelProvider) {
        return new ConsumptionActivityMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ConsumptionEnergyChartActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Static so the value can be assigned directly without a provider; it overwrites whatever the
     * field held before.
     */
    public static void injectViewModel(ConsumptionEnergyChartActivity instance, EnergyConsumptionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
