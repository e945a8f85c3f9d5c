/*
 * Sets the activity's package-visible viewModel field from a Dagger provider. injectMembers asks
 * the provider for a value on every call, and the static injectViewModel does the assignment, so
 * it can also be called directly with a ready instance.
 */
package pt.edp.redy.view.energy.selfconsumption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfConsumptionMembersInjector implements MembersInjector<SelfConsumptionEnergyChartActivity> {
    private final Provider<SelfConsumptionViewModel> viewModelProvider;

    public SelfConsumptionMembersInjector(Provider<SelfConsumptionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SelfConsumptionEnergyChartActivity> create(Provider<SelfConsumptionViewModel> viewModelProvider) {
        return new SelfConsumptionMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SelfConsumptionEnergyChartActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SelfConsumptionEnergyChartActivity instance,
                                       SelfConsumptionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
