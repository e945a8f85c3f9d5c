/*
 * Builds an ACProgrammingViewModel on demand from the module and five providers. Those are the
 * activity, the post, delete and put schedule-rule use cases, and the AC-model use case.
 * getViewModel resolves all five in a fixed order and hands them to the static proxy. The proxy
 * calls the module's provideViewModel and rejects a null result. get and getViewModel do the same
 * work; get only loses the static type.
 */
package pt.edp.redy.view.programming.setpoint.ac;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel;

/**
 * It implements the raw Factory type, so get returns Object rather than ACProgrammingViewModel.
 */
public final class ACProgrammingViewModelFactory implements Factory {
  private final ACProgrammingModule module;

  private final Provider<ACProgrammingActivity> activityProvider;

  private final Provider<UseCasePostOnOffScheduleRule> useCaseProvider;

  private final Provider<UseCaseDeleteScheduleRule> gatewayProvider;

  private final Provider<UseCasePutOnOffScheduleRule> repositoryProvider;

  private final Provider<UseCaseGetAcModel> mapperProvider;

  /**
   * Parameters are positional: gatewayProvider carries UseCaseDeleteScheduleRule, repositoryProvider
   * UseCasePutOnOffScheduleRule and mapperProvider UseCaseGetAcModel; keep this order in create() and
   * getViewModel().
   */
  public ACProgrammingViewModelFactory(
      ACProgrammingModule module,
      Provider<ACProgrammingActivity> activityProvider,
      Provider<UseCasePostOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseDeleteScheduleRule> gatewayProvider,
      Provider<UseCasePutOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetAcModel> mapperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * Each call makes a fresh get() on every provider. Sharing of the use cases is therefore decided
   * by the providers, and no instance is cached in this factory.
   */
  public ACProgrammingViewModel getViewModel() {
    return proxyProvideACProgrammingViewModel(
        module,
        activityProvider.get(),
        useCaseProvider.get(),
        gatewayProvider.get(),
        repositoryProvider.get(),
        mapperProvider.get());
  }

  /**
   * This static entry point does nothing beyond the constructor. It forwards the same six
   * arguments in the same order.
   */
  public static ACProgrammingViewModelFactory create(
      ACProgrammingModule module,
      Provider<ACProgrammingActivity> activityProvider,
      Provider<UseCasePostOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseDeleteScheduleRule> gatewayProvider,
      Provider<UseCasePutOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetAcModel> mapperProvider) {
    return new ACProgrammingViewModelFactory(
        module,
        activityProvider,
        useCaseProvider,
        gatewayProvider,
        repositoryProvider,
        mapperProvider);
  }

  /**
   * The parameter names here state the role of each value more plainly than the fields do.
   * postRule comes from useCaseProvider, deleteRule from gatewayProvider, putRule from
   * repositoryProvider and getAcModel from mapperProvider.
   */
  public static ACProgrammingViewModel proxyProvideACProgrammingViewModel(
      ACProgrammingModule instance,
      ACProgrammingActivity activity,
      UseCasePostOnOffScheduleRule postRule,
      UseCaseDeleteScheduleRule deleteRule,
      UseCasePutOnOffScheduleRule putRule,
      UseCaseGetAcModel getAcModel) {
    // If the module returns null, a NullPointerException is thrown with this message, so a caller
    // of getViewModel never sees null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, postRule, deleteRule, putRule, getAcModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
