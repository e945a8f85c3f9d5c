/*
 * Assigns an EditDeviceProgrammingEconomicTariffViewModel from a provider to the edit activity's
 * detailEditDeviceProgrammingEconomicTariffViewModel field on each injectMembers call.
 */
package pt.edp.redy.view.programming.economictariff.editeconomictariff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceEconomicTariffProgrammingActivityMembersInjector
    implements MembersInjector<EditDeviceEconomicTariffProgrammingActivity> {
  private final Provider<EditDeviceProgrammingEconomicTariffViewModel> viewModelProvider;

  public EditDeviceEconomicTariffProgrammingActivityMembersInjector(
      Provider<EditDeviceProgrammingEconomicTariffViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditDeviceEconomicTariffProgrammingActivity> create(
      Provider<EditDeviceProgrammingEconomicTariffViewModel> viewModelProvider) {
    return new EditDeviceEconomicTariffProgrammingActivityMembersInjector(viewModelProvider);
  }

  /**
   * Fetches a fresh value from the provider each time and replaces whatever the field already
   * holds.
   */
  @Override
  public void injectMembers(EditDeviceEconomicTariffProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package;
   * callers can also use it to set a view model without a provider.
   */
  public static void injectViewModel(
      EditDeviceEconomicTariffProgrammingActivity instance,
      EditDeviceProgrammingEconomicTariffViewModel detailEditDeviceProgrammingEconomicTariffViewModel) {
    instance.detailEditDeviceProgrammingEconomicTariffViewModel =
        detailEditDeviceProgrammingEconomicTariffViewModel;
  }
}
