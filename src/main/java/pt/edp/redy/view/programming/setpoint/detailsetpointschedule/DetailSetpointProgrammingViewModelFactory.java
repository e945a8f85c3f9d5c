/*
 * Builds a DetailSetpointProgrammingViewModel when asked from the module and five providers. Those
 * are the activity and four rule use cases: get on/off schedule, get rule by id, put retry and
 * enable. getViewModel resolves each provider once per call, in declaration order, and passes the
 * results to the static proxy. The proxy delegates to the module's provideViewModel and refuses a
 * null result. Nothing is cached, so each get builds through the module again.
 */
package pt.edp.redy.view.programming.setpoint.detailsetpointschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

/**
 * It implements the raw Factory type, so get returns Object and callers needing the concrete type
 * should use getViewModel.
 */
public final class DetailSetpointProgrammingViewModelFactory implements Factory {
  private final DetailSetpointProgrammingModule module;

  private final Provider<DetailSetpointProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetOnOffScheduleRule> useCaseProvider;

  private final Provider<UseCaseGetRuleById> scheduleProvider;

  private final Provider<UseCasePutRetryRule> profileProvider;

  private final Provider<UseCaseEnableRule> validatorProvider;

  /**
   * scheduleProvider supplies UseCaseGetRuleById, profileProvider UseCasePutRetryRule and
   * validatorProvider UseCaseEnableRule; all are passed by position, so this order must match
   * provideViewModel's parameters.
   */
  public DetailSetpointProgrammingViewModelFactory(
      DetailSetpointProgrammingModule module,
      Provider<DetailSetpointProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseGetRuleById> scheduleProvider,
      Provider<UseCasePutRetryRule> profileProvider,
      Provider<UseCaseEnableRule> validatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.scheduleProvider = scheduleProvider;
    this.profileProvider = profileProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * All five providers are called on every invocation. Whether the use cases are shared between
   * view models depends on how those providers are scoped.
   */
  public DetailSetpointProgrammingViewModel getViewModel() {
    return proxyProvideDetailSetpointProgrammingViewModel(
        module,
        activityProvider.get(),
        useCaseProvider.get(),
        scheduleProvider.get(),
        profileProvider.get(),
        validatorProvider.get());
  }

  /**
   * This static shortcut makes the same constructor call, with the argument order unchanged.
   */
  public static DetailSetpointProgrammingViewModelFactory create(
      DetailSetpointProgrammingModule module,
      Provider<DetailSetpointProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseGetRuleById> scheduleProvider,
      Provider<UseCasePutRetryRule> profileProvider,
      Provider<UseCaseEnableRule> validatorProvider) {
    return new DetailSetpointProgrammingViewModelFactory(
        module,
        activityProvider,
        useCaseProvider,
        scheduleProvider,
        profileProvider,
        validatorProvider);
  }

  /**
   * Parameter names follow the fields rather than the types. schedule is UseCaseGetRuleById,
   * profile is UseCasePutRetryRule and validator is UseCaseEnableRule.
   */
  public static DetailSetpointProgrammingViewModel proxyProvideDetailSetpointProgrammingViewModel(
      DetailSetpointProgrammingModule instance, DetailSetpointProgrammingActivity activity,
      UseCaseGetOnOffScheduleRule useCase, UseCaseGetRuleById schedule,
      UseCasePutRetryRule profile, UseCaseEnableRule validator) {
    // checkNotNull throws a NullPointerException with this message when provideViewModel yields
    // null. The failure therefore surfaces here instead of later in the activity.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCase, schedule, profile, validator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
