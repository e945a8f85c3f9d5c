/*
 * Sets the injected viewModel field of PeakPowerChartActivity from its provider. A new get call is
 * made on each injection, and through PeakPowerModule that call configures the activity's view
 * model.
 */
package pt.edp.redy.view.energy.power;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeakPowerChartActivity_MembersInjector implements MembersInjector<PeakPowerChartActivity> {
    private final Provider<PeakPowerViewModel> viewModelProvider;

    public PeakPowerChartActivity_MembersInjector(
            Provider<PeakPowerViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PeakPowerChartActivity> create(
            Provider<PeakPowerViewModel> viewModelProvider) {
        return new PeakPowerChartActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PeakPowerChartActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class shares the activity's
     * package.
     */
    public static void injectViewModel(final PeakPowerChartActivity instance, final PeakPowerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
