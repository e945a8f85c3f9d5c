/*
 * Builds an EditDeviceProgrammingEconomicTariffViewModel from the edit activity and three rule use
 * cases, for posting, putting and deleting schedule rules, each taken from its own provider. get()
 * fetches them, the static provideViewModel forwards them to
 * EditDeviceEconomicTrafficProgrammingModule in a fixed order, and a null result becomes an
 * exception. create() only stores the providers.
 */
package pt.edp.redy.view.programming.economictariff.editeconomictariff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleLowTariffRule;

public final class EditDeviceProgrammingEconomicTariffViewModelFactory
    implements Factory<EditDeviceProgrammingEconomicTariffViewModel> {
  /**
   * A single module object reused on every get().
   */
  private final EditDeviceEconomicTrafficProgrammingModule module;

  private final Provider<EditDeviceEconomicTariffProgrammingActivity> activityProvider;

  /**
   * Supplies UseCasePostScheduleLowTariffRule, the module's second argument after the activity.
   */
  private final Provider<UseCasePostScheduleLowTariffRule> tariffServiceProvider;

  /**
   * Supplies UseCasePutScheduleLowTariffRule, forwarded to the module third, between the post and
   * delete use cases.
   */
  private final Provider<UseCasePutScheduleLowTariffRule> deviceTariffProvider;

  /**
   * Supplies UseCaseDeleteScheduleRule, which is always the last argument.
   */
  private final Provider<UseCaseDeleteScheduleRule> domainServiceProvider;

  public EditDeviceProgrammingEconomicTariffViewModelFactory(
      EditDeviceEconomicTrafficProgrammingModule module,
      Provider<EditDeviceEconomicTariffProgrammingActivity> activityProvider,
      Provider<UseCasePostScheduleLowTariffRule> tariffServiceProvider,
      Provider<UseCasePutScheduleLowTariffRule> deviceTariffProvider,
      Provider<UseCaseDeleteScheduleRule> domainServiceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.tariffServiceProvider = tariffServiceProvider;
    this.deviceTariffProvider = deviceTariffProvider;
    this.domainServiceProvider = domainServiceProvider;
  }

  /**
   * Asks all four providers again on each call and keeps nothing between calls.
   */
  @Override
  public EditDeviceProgrammingEconomicTariffViewModel get() {
    return provideViewModel(
        module,
        activityProvider.get(),
        tariffServiceProvider.get(),
        deviceTariffProvider.get(),
        domainServiceProvider.get());
  }

  public static EditDeviceProgrammingEconomicTariffViewModelFactory create(
      EditDeviceEconomicTrafficProgrammingModule module,
      Provider<EditDeviceEconomicTariffProgrammingActivity> activityProvider,
      Provider<UseCasePostScheduleLowTariffRule> tariffServiceProvider,
      Provider<UseCasePutScheduleLowTariffRule> deviceTariffProvider,
      Provider<UseCaseDeleteScheduleRule> domainServiceProvider) {
    return new EditDeviceProgrammingEconomicTariffViewModelFactory(
        module,
        activityProvider,
        tariffServiceProvider,
        deviceTariffProvider,
        domainServiceProvider);
  }

  /**
   * Static so a caller with ready values can build the view model without a factory; instance is
   * not forwarded, so the remaining four values keep their order and each moves one place left.
   */
  public static EditDeviceProgrammingEconomicTariffViewModel provideViewModel(
      EditDeviceEconomicTrafficProgrammingModule instance,
      EditDeviceEconomicTariffProgrammingActivity activity,
      UseCasePostScheduleLowTariffRule postScheduleLowTariffRule,
      UseCasePutScheduleLowTariffRule putScheduleLowTariffRule,
      UseCaseDeleteScheduleRule deleteScheduleRule) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            activity, postScheduleLowTariffRule, putScheduleLowTariffRule, deleteScheduleRule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
