/*
 * Builds a NewProgrammingViewModel from the activity and five use cases: house tariff lookup,
 * filtered modules, and posting of stand-by killer, on/off and low tariff schedule rules. Each
 * comes from its own provider, asked on every get(); the static provideViewModel hands them to
 * NewProgrammingModule in a fixed order and turns a null result into an exception. create() only
 * stores the providers.
 */
package pt.edp.redy.view.programming.newprogramming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule;

public final class NewProgrammingViewModelFactory implements Factory<NewProgrammingViewModel> {
  private final NewProgrammingModule module;

  private final Provider<NewProgrammingActivity> activityProvider;

  /**
   * Supplies UseCaseGetHouseTariff, the module's second argument after the activity.
   */
  private final Provider<UseCaseGetHouseTariff> newProgrammingServiceProvider;

  /**
   * Supplies UseCasePostScheduleStandByKillerRule, forwarded as standByKillerRule.
   */
  private final Provider<UseCasePostScheduleStandByKillerRule> commandProvider;

  /**
   * Supplies UseCasePostOnOffScheduleRule, forwarded as onOffScheduleRule.
   */
  private final Provider<UseCasePostOnOffScheduleRule> queryProvider;

  /**
   * Supplies UseCaseGetFilteredModules, forwarded to the module fifth.
   */
  private final Provider<UseCaseGetFilteredModules> domainServiceProvider;

  /**
   * Supplies UseCasePostScheduleLowTariffRule, the last argument the module receives.
   */
  private final Provider<UseCasePostScheduleLowTariffRule> tariffQueryProvider;

  public NewProgrammingViewModelFactory(
      NewProgrammingModule module,
      Provider<NewProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> newProgrammingServiceProvider,
      Provider<UseCasePostScheduleStandByKillerRule> commandProvider,
      Provider<UseCasePostOnOffScheduleRule> queryProvider,
      Provider<UseCaseGetFilteredModules> domainServiceProvider,
      Provider<UseCasePostScheduleLowTariffRule> tariffQueryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.newProgrammingServiceProvider = newProgrammingServiceProvider;
    this.commandProvider = commandProvider;
    this.queryProvider = queryProvider;
    this.domainServiceProvider = domainServiceProvider;
    this.tariffQueryProvider = tariffQueryProvider;
  }

  /**
   * All six providers are asked on each call, in field order; nothing is cached here.
   */
  @Override
  public NewProgrammingViewModel get() {
    return provideViewModel(
        module,
        activityProvider.get(),
        newProgrammingServiceProvider.get(),
        commandProvider.get(),
        queryProvider.get(),
        domainServiceProvider.get(),
        tariffQueryProvider.get());
  }

  /**
   * Stores the module and providers without calling any of them.
   */
  public static NewProgrammingViewModelFactory create(
      NewProgrammingModule module,
      Provider<NewProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> newProgrammingServiceProvider,
      Provider<UseCasePostScheduleStandByKillerRule> commandProvider,
      Provider<UseCasePostOnOffScheduleRule> queryProvider,
      Provider<UseCaseGetFilteredModules> domainServiceProvider,
      Provider<UseCasePostScheduleLowTariffRule> tariffQueryProvider) {
    return new NewProgrammingViewModelFactory(
        module,
        activityProvider,
        newProgrammingServiceProvider,
        commandProvider,
        queryProvider,
        domainServiceProvider,
        tariffQueryProvider);
  }

  /**
   * Each parameter after instance maps to the module argument one place earlier:
   * onOffScheduleRule, fifth here, is the module's fourth. This order must match the module's own
   * parameter list.
   */
  public static NewProgrammingViewModel provideViewModel(
      NewProgrammingModule instance,
      NewProgrammingActivity activity,
      UseCaseGetHouseTariff houseTariff,
      UseCasePostScheduleStandByKillerRule standByKillerRule,
      UseCasePostOnOffScheduleRule onOffScheduleRule,
      UseCaseGetFilteredModules filteredModules,
      UseCasePostScheduleLowTariffRule lowTariffRule) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            activity,
            houseTariff,
            standByKillerRule,
            onOffScheduleRule,
            filteredModules,
            lowTariffRule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
