/*
 * Dagger factory that builds PowerLimitControlViewModel through PowerLimitControlModule from the
 * activity and five use cases. The use cases cover getting, posting and deleting a power-control
 * rule, retrying a rule and fetching filtered modules. get() resolves each provider once per call
 * and forwards the values, in constructor order, to the static provideViewModel. That method calls
 * the module and null-checks its result. A new dependency must be added at the same position in
 * the constructor, create, get() and provideViewModel.
 */
package pt.edp.redy.view.programming.powerlimitcontrol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.rule.UseCaseDeletePowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetPowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class PowerLimitControlViewModelFactory implements Factory<PowerLimitControlViewModel> {
  private final PowerLimitControlModule module;

  private final Provider<PowerLimitControlActivity> activityProvider;

  /**
   * Despite its name, this provides UseCaseGetPowerControlRule and not a repository.
   */
  private final Provider<UseCaseGetPowerControlRule> repositoryProvider;

  /**
   * Despite its name, this provides the post use case for power-control rules.
   */
  private final Provider<UseCasePostPowerControlRule> useCaseProvider;

  /**
   * Despite its name, this provides the delete use case for power-control rules and not a gateway.
   */
  private final Provider<UseCaseDeletePowerControlRule> gatewayProvider;

  /**
   * Despite its name, this provides UseCasePutRetryRule and not a policy object.
   */
  private final Provider<UseCasePutRetryRule> policyProvider;

  /**
   * Despite its name, this provides UseCaseGetFilteredModules and not a data source.
   */
  private final Provider<UseCaseGetFilteredModules> dataSourceProvider;

  public PowerLimitControlViewModelFactory(
      PowerLimitControlModule module,
      Provider<PowerLimitControlActivity> activityProvider,
      Provider<UseCaseGetPowerControlRule> repositoryProvider,
      Provider<UseCasePostPowerControlRule> useCaseProvider,
      Provider<UseCaseDeletePowerControlRule> gatewayProvider,
      Provider<UseCasePutRetryRule> policyProvider,
      Provider<UseCaseGetFilteredModules> dataSourceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.gatewayProvider = gatewayProvider;
    this.policyProvider = policyProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PowerLimitControlViewModel get() {
    // The order is get, post, delete, retry and then filtered modules, matching both
    // provideViewModel and the module method.
    return provideViewModel(
        module,
        activityProvider.get(),
        repositoryProvider.get(),
        useCaseProvider.get(),
        gatewayProvider.get(),
        policyProvider.get(),
        dataSourceProvider.get());
  }

  public static PowerLimitControlViewModelFactory create(
      PowerLimitControlModule module,
      Provider<PowerLimitControlActivity> activityProvider,
      Provider<UseCaseGetPowerControlRule> repositoryProvider,
      Provider<UseCasePostPowerControlRule> useCaseProvider,
      Provider<UseCaseDeletePowerControlRule> gatewayProvider,
      Provider<UseCasePutRetryRule> policyProvider,
      Provider<UseCaseGetFilteredModules> dataSourceProvider) {
    // Passes the providers straight through in constructor order.
    return new PowerLimitControlViewModelFactory(
        module,
        activityProvider,
        repositoryProvider,
        useCaseProvider,
        gatewayProvider,
        policyProvider,
        dataSourceProvider);
  }

  public static PowerLimitControlViewModel provideViewModel(
      PowerLimitControlModule module,
      PowerLimitControlActivity activity,
      UseCaseGetPowerControlRule getPowerControlRule,
      UseCasePostPowerControlRule postPowerControlRule,
      UseCaseDeletePowerControlRule deletePowerControlRule,
      UseCasePutRetryRule putRetryRule,
      UseCaseGetFilteredModules getFilteredModules) {
    // A null from the module throws a NullPointerException with this message, so the non-@Nullable
    // binding never yields null.
    return Preconditions.checkNotNull(
        module.provideViewModel(activity, getPowerControlRule, postPowerControlRule, deletePowerControlRule, putRetryRule, getFilteredModules),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
