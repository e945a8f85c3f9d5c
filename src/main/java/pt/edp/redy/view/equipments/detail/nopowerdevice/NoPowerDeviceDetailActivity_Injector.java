/*
 * Supplies a NoPowerDeviceDetailActivity with five rule and module use cases by writing them
 * straight into its fields after the activity has been created. The constructor, or create,
 * captures one Provider per use case. injectMembers then pulls one value from each provider and
 * hands it to the matching static inject method, which makes a single field assignment. The static
 * methods can also be called on their own to set one field.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class NoPowerDeviceDetailActivity_Injector implements MembersInjector<NoPowerDeviceDetailActivity> {
  /**
   * The provider field names do not follow the use-case types. This one supplies
   * UseCaseGetAllScheduleRule, and injectDeviceUseCase stores it in useCaseGetAllScheduleRule. The
   * other four are paired the same way, by type and not by name.
   */
  private final Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider;

  private final Provider<UseCaseEnableRule> deviceStateUseCaseProvider;

  private final Provider<UseCaseGetRuleById> scheduleUseCaseProvider;

  private final Provider<UseCasePutRetryRule> programmingUseCaseProvider;

  private final Provider<UseCaseGetModule> deviceModelProvider;

  public NoPowerDeviceDetailActivity_Injector(
      Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider,
      Provider<UseCaseEnableRule> deviceStateUseCaseProvider,
      Provider<UseCaseGetRuleById> scheduleUseCaseProvider,
      Provider<UseCasePutRetryRule> programmingUseCaseProvider,
      Provider<UseCaseGetModule> deviceModelProvider) {
    this.deviceUseCaseProvider = deviceUseCaseProvider;
    this.deviceStateUseCaseProvider = deviceStateUseCaseProvider;
    this.scheduleUseCaseProvider = scheduleUseCaseProvider;
    this.programmingUseCaseProvider = programmingUseCaseProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  public static MembersInjector<NoPowerDeviceDetailActivity> create(
      Provider<UseCaseGetAllScheduleRule> deviceUseCaseProvider,
      Provider<UseCaseEnableRule> deviceStateUseCaseProvider,
      Provider<UseCaseGetRuleById> scheduleUseCaseProvider,
      Provider<UseCasePutRetryRule> programmingUseCaseProvider,
      Provider<UseCaseGetModule> deviceModelProvider) {
    return new NoPowerDeviceDetailActivity_Injector(deviceUseCaseProvider, deviceStateUseCaseProvider, scheduleUseCaseProvider, programmingUseCaseProvider, deviceModelProvider);
  }

  /**
   * Calls get on every provider each time it injects, so every injection asks the providers
   * afresh. The five assignments do not depend on each other, and each field holds whatever its
   * provider returns.
   */
  @Override
  public void injectMembers(NoPowerDeviceDetailActivity instance) {
    injectDeviceUseCase(instance, deviceUseCaseProvider.get());
    injectDeviceStateUseCase(instance, deviceStateUseCaseProvider.get());
    injectScheduleUseCase(instance, scheduleUseCaseProvider.get());
    injectProgrammingUseCase(instance, programmingUseCaseProvider.get());
    injectDeviceModel(instance, deviceModelProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. Nothing here checks
   * the value for null.
   */
  public static void injectDeviceUseCase(NoPowerDeviceDetailActivity instance,
      UseCaseGetAllScheduleRule deviceUseCase) {
    instance.useCaseGetAllScheduleRule = deviceUseCase;
  }

  public static void injectDeviceStateUseCase(NoPowerDeviceDetailActivity instance,
      UseCaseEnableRule deviceStateUseCase) {
    instance.useCaseEnableRule = deviceStateUseCase;
  }

  public static void injectScheduleUseCase(NoPowerDeviceDetailActivity instance,
      UseCaseGetRuleById scheduleUseCase) {
    instance.useCaseGetRuleById = scheduleUseCase;
  }

  public static void injectProgrammingUseCase(NoPowerDeviceDetailActivity instance,
      UseCasePutRetryRule programmingUseCase) {
    instance.useCasePutRetryRule = programmingUseCase;
  }

  public static void injectDeviceModel(NoPowerDeviceDetailActivity instance,
      UseCaseGetModule deviceModel) {
    instance.useCaseGetModule = deviceModel;
  }
}
