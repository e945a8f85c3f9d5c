/*
 * Builds a ProgrammingEconomicTariffViewModel for the economic tariff screen from the activity and
 * four use cases, each pulled from its own provider. get() fetches the arguments, the static
 * provideViewModel forwards them to EconomicTariffProgrammingModule in a fixed order and rejects a
 * null result, and create() only stores the providers. The module itself is a single plain object
 * shared by every call.
 */
package pt.edp.redy.view.programming.economictariff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.rule.UseCaseGetLowCostTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class ProgrammingEconomicTariffViewModelFactory
    implements Factory<ProgrammingEconomicTariffViewModel> {
  private final EconomicTariffProgrammingModule module;

  private final Provider<EconomicTariffProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetLowCostTariffRule> tariffServiceProvider;

  private final Provider<UseCaseGetFilteredModules> domainServiceProvider;

  /**
   * Supplies UseCasePutRetryRule, which reaches the module as its fourth argument, putRetryRule.
   */
  private final Provider<UseCasePutRetryRule> tariffQueryProvider;

  /**
   * Supplies UseCaseGetRuleById, the last argument the module receives.
   */
  private final Provider<UseCaseGetRuleById> tariffCommandProvider;

  public ProgrammingEconomicTariffViewModelFactory(
      EconomicTariffProgrammingModule module,
      Provider<EconomicTariffProgrammingActivity> activityProvider,
      Provider<UseCaseGetLowCostTariffRule> tariffServiceProvider,
      Provider<UseCaseGetFilteredModules> domainServiceProvider,
      Provider<UseCasePutRetryRule> tariffQueryProvider,
      Provider<UseCaseGetRuleById> tariffCommandProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.tariffServiceProvider = tariffServiceProvider;
    this.domainServiceProvider = domainServiceProvider;
    this.tariffQueryProvider = tariffQueryProvider;
    this.tariffCommandProvider = tariffCommandProvider;
  }

  /**
   * Every call asks all five providers again, in field order; nothing is cached here.
   */
  @Override
  public ProgrammingEconomicTariffViewModel get() {
    return provideViewModel(
        module,
        activityProvider.get(),
        tariffServiceProvider.get(),
        domainServiceProvider.get(),
        tariffQueryProvider.get(),
        tariffCommandProvider.get());
  }

  public static ProgrammingEconomicTariffViewModelFactory create(
      EconomicTariffProgrammingModule module,
      Provider<EconomicTariffProgrammingActivity> activityProvider,
      Provider<UseCaseGetLowCostTariffRule> tariffServiceProvider,
      Provider<UseCaseGetFilteredModules> domainServiceProvider,
      Provider<UseCasePutRetryRule> tariffQueryProvider,
      Provider<UseCaseGetRuleById> tariffCommandProvider) {
    return new ProgrammingEconomicTariffViewModelFactory(
        module,
        activityProvider,
        tariffServiceProvider,
        domainServiceProvider,
        tariffQueryProvider,
        tariffCommandProvider);
  }

  /**
   * Dropping instance shifts each value one place left when forwarded, so lowCostTariffRule, third
   * here, is the module's second argument; this order must match the module's own parameter list.
   */
  public static ProgrammingEconomicTariffViewModel provideViewModel(
      EconomicTariffProgrammingModule instance,
      EconomicTariffProgrammingActivity activity,
      UseCaseGetLowCostTariffRule lowCostTariffRule,
      UseCaseGetFilteredModules filteredModules,
      UseCasePutRetryRule putRetryRule,
      UseCaseGetRuleById getRuleById) {
    // A null from the module raises NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            activity, lowCostTariffRule, filteredModules, putRetryRule, getRuleById),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
