/*
 * Sets the viewModel field of an EconomicTariffProgrammingActivity to a
 * ProgrammingEconomicTariffViewModel taken from a provider, once per injectMembers call.
 */
package pt.edp.redy.view.programming.economictariff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicTariffProgrammingActivityMembersInjector
    implements MembersInjector<EconomicTariffProgrammingActivity> {
  private final Provider<ProgrammingEconomicTariffViewModel> viewModelProvider;

  public EconomicTariffProgrammingActivityMembersInjector(
      Provider<ProgrammingEconomicTariffViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EconomicTariffProgrammingActivity> create(
      Provider<ProgrammingEconomicTariffViewModel> viewModelProvider) {
    return new EconomicTariffProgrammingActivityMembersInjector(viewModelProvider);
  }

  /**
   * Each call asks the provider again and overwrites whatever the field held.
   */
  @Override
  public void injectMembers(EconomicTariffProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns without a null check; the field must be visible from this package, so it cannot be
   * private.
   */
  public static void injectViewModel(
      EconomicTariffProgrammingActivity instance,
      ProgrammingEconomicTariffViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
