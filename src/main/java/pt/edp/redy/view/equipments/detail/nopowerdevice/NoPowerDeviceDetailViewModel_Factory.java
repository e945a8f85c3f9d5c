/*
 * Builds a NoPowerDeviceDetailViewModel on demand by asking NoPowerDeviceDetailModule's
 * provideViewModel to construct it from the activity and five use cases. The factory stores the
 * module instance and six providers. Each get call pulls a value from every provider and passes
 * them all through the static proxy method, which also rejects a null result. The proxy's
 * parameter order matches the constructor's and differs from the order used in the activity's
 * injector.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class NoPowerDeviceDetailViewModel_Factory implements Factory<NoPowerDeviceDetailViewModel> {
  /**
   * The module is held directly rather than through a provider, so every get uses the same module
   * instance.
   */
  private final NoPowerDeviceDetailModule module;

  private final Provider<NoPowerDeviceDetailActivity> activityProvider;

  private final Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider;

  private final Provider<UseCaseGetRuleById> scheduleUseCaseProvider;

  private final Provider<UseCasePutRetryRule> programmingUseCaseProvider;

  private final Provider<UseCaseEnableRule> deviceStateUseCaseProvider;

  private final Provider<UseCaseGetModule> deviceModelProvider;

  public NoPowerDeviceDetailViewModel_Factory(NoPowerDeviceDetailModule module,
      Provider<NoPowerDeviceDetailActivity> activityProvider,
      Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider,
      Provider<UseCaseGetRuleById> scheduleUseCaseProvider,
      Provider<UseCasePutRetryRule> programmingUseCaseProvider,
      Provider<UseCaseEnableRule> deviceStateUseCaseProvider,
      Provider<UseCaseGetModule> deviceModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.deviceUseCaseProvider = deviceUseCaseProvider;
    this.scheduleUseCaseProvider = scheduleUseCaseProvider;
    this.programmingUseCaseProvider = programmingUseCaseProvider;
    this.deviceStateUseCaseProvider = deviceStateUseCaseProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  /**
   * Nothing is cached here: each get call invokes provideViewModel again and returns what it
   * builds. Two calls therefore give two results unless provideViewModel itself hands back a
   * shared one.
   */
  @Override
  public NoPowerDeviceDetailViewModel get() {
    return proxyProvideViewModel(module, activityProvider.get(), deviceUseCaseProvider.get(), scheduleUseCaseProvider.get(), programmingUseCaseProvider.get(), deviceStateUseCaseProvider.get(), deviceModelProvider.get());
  }

  public static NoPowerDeviceDetailViewModel_Factory create(NoPowerDeviceDetailModule module,
      Provider<NoPowerDeviceDetailActivity> activityProvider,
      Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider,
      Provider<UseCaseGetRuleById> scheduleUseCaseProvider,
      Provider<UseCasePutRetryRule> programmingUseCaseProvider,
      Provider<UseCaseEnableRule> deviceStateUseCaseProvider,
      Provider<UseCaseGetModule> deviceModelProvider) {
    return new NoPowerDeviceDetailViewModel_Factory(module, activityProvider, deviceUseCaseProvider, scheduleUseCaseProvider, programmingUseCaseProvider, deviceStateUseCaseProvider, deviceModelProvider);
  }

  /**
   * Dagger's checkNotNull throws a NullPointerException with the given message if provideViewModel
   * returns null, so a null view model never reaches the caller. A non-null result is returned as
   * it is.
   */
  public static NoPowerDeviceDetailViewModel proxyProvideViewModel(
      NoPowerDeviceDetailModule instance, NoPowerDeviceDetailActivity activity,
      UseCaseGetAllScheduleRule deviceUseCase, UseCaseGetRuleById scheduleUseCase,
      UseCasePutRetryRule programmingUseCase, UseCaseEnableRule deviceStateUseCase,
      UseCaseGetModule deviceModel) {
    return Preconditions.checkNotNull(instance.provideViewModel(activity, deviceUseCase, scheduleUseCase, programmingUseCase, deviceStateUseCase, deviceModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
