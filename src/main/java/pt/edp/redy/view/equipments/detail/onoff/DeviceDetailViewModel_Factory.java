/*
 * Builds a DeviceDetailViewModel for Dagger by delegating to DeviceDetailModule.provideViewModel.
 * The constructor and create only store the module and the providers, so nothing is resolved until
 * get() runs. Each get() resolves the activity and the five use cases from their providers. It
 * then hands them, with the module, to provideInstance, which rejects a null result.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

/**
 * Provider field names do not match their types. deviceFetch is UseCaseGetAllScheduleRule,
 * deviceQuery is UseCaseGetRuleById, deviceCommand is UseCasePutRetryRule, session is UseCaseEnableRule
 * and mapper is UseCaseGetModule.
 */
public final class DeviceDetailViewModel_Factory implements Factory {
  /**
   * Held directly rather than through a Provider, and reused on every get().
   */
  private final DeviceDetailModule module;

  private final Provider<DeviceDetailActivity> activityProvider;

  private final Provider<UseCaseGetAllScheduleRule> deviceFetchProvider;

  private final Provider<UseCaseGetRuleById> deviceQueryProvider;

  private final Provider<UseCasePutRetryRule> deviceCommandProvider;

  private final Provider<UseCaseEnableRule> sessionProvider;

  private final Provider<UseCaseGetModule> mapperProvider;

  public DeviceDetailViewModel_Factory(
      DeviceDetailModule module,
      Provider<DeviceDetailActivity> activityProvider,
      Provider<UseCaseGetAllScheduleRule> deviceFetchProvider,
      Provider<UseCaseGetRuleById> deviceQueryProvider,
      Provider<UseCasePutRetryRule> deviceCommandProvider,
      Provider<UseCaseEnableRule> sessionProvider,
      Provider<UseCaseGetModule> mapperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.deviceFetchProvider = deviceFetchProvider;
    this.deviceQueryProvider = deviceQueryProvider;
    this.deviceCommandProvider = deviceCommandProvider;
    this.sessionProvider = sessionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeviceDetailViewModel get() {
    // Providers are resolved in argument order, activity first, and every get() repeats this. A
    // fresh view model results unless the module or the providers return a shared one.
    return provideInstance(module, activityProvider.get(), deviceFetchProvider.get(), deviceQueryProvider.get(), deviceCommandProvider.get(), sessionProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling them.
   */
  public static DeviceDetailViewModel_Factory create(
      DeviceDetailModule module,
      Provider<DeviceDetailActivity> activityProvider,
      Provider<UseCaseGetAllScheduleRule> deviceFetchProvider,
      Provider<UseCaseGetRuleById> deviceQueryProvider,
      Provider<UseCasePutRetryRule> deviceCommandProvider,
      Provider<UseCaseEnableRule> sessionProvider,
      Provider<UseCaseGetModule> mapperProvider) {
    return new DeviceDetailViewModel_Factory(module, activityProvider, deviceFetchProvider, deviceQueryProvider, deviceCommandProvider, sessionProvider, mapperProvider);
  }

  public static DeviceDetailViewModel provideInstance(
      DeviceDetailModule module,
      DeviceDetailActivity activity,
      UseCaseGetAllScheduleRule deviceFetch,
      UseCaseGetRuleById deviceQuery,
      UseCasePutRetryRule deviceCommand,
      UseCaseEnableRule session,
      UseCaseGetModule mapper) {
    // checkNotNull throws a NullPointerException with this message when provideViewModel returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(module.provideViewModel(activity, deviceFetch, deviceQuery, deviceCommand, session, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
