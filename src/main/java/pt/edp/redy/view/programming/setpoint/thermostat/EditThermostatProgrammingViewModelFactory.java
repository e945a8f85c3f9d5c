/*
 * Builds an EditThermostatProgrammingViewModel when asked from the module, the activity provider
 * and the post, delete and put schedule-rule use-case providers. getViewModel resolves all four
 * providers at call time and passes the values to the static proxy. The proxy calls the module's
 * provideViewModel and rejects null. The module and providers are fixed at construction, and get
 * is an untyped alias of getViewModel.
 */
package pt.edp.redy.view.programming.setpoint.thermostat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule;

/**
 * It implements the raw Factory type, so get returns Object.
 */
public final class EditThermostatProgrammingViewModelFactory implements Factory {
  private final EditThermostatProgrammingModule module;

  private final Provider<EditThermostatProgrammingActivity> activityProvider;

  private final Provider<UseCasePostOnOffScheduleRule> useCaseProvider;

  private final Provider<UseCaseDeleteScheduleRule> repositoryProvider;

  private final Provider<UseCasePutOnOffScheduleRule> policyProvider;

  /**
   * Arguments are positional: repositoryProvider carries UseCaseDeleteScheduleRule and policyProvider
   * UseCasePutOnOffScheduleRule, matching provideViewModel's order, so swapping fields or
   * parameters would pass the wrong rule use case.
   */
  public EditThermostatProgrammingViewModelFactory(
      EditThermostatProgrammingModule module,
      Provider<EditThermostatProgrammingActivity> activityProvider,
      Provider<UseCasePostOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseDeleteScheduleRule> repositoryProvider,
      Provider<UseCasePutOnOffScheduleRule> policyProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * Every call fetches from all four providers again and does not keep the result.
   */
  public EditThermostatProgrammingViewModel getViewModel() {
    return proxyProvideEditThermostatProgrammingViewModel(
        module,
        activityProvider.get(),
        useCaseProvider.get(),
        repositoryProvider.get(),
        policyProvider.get());
  }

  /**
   * This is only a static route to the constructor, with the same arguments in the same order.
   */
  public static EditThermostatProgrammingViewModelFactory create(
      EditThermostatProgrammingModule module,
      Provider<EditThermostatProgrammingActivity> activityProvider,
      Provider<UseCasePostOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseDeleteScheduleRule> repositoryProvider,
      Provider<UseCasePutOnOffScheduleRule> policyProvider) {
    return new EditThermostatProgrammingViewModelFactory(
        module,
        activityProvider,
        useCaseProvider,
        repositoryProvider,
        policyProvider);
  }

  /**
   * repository receives the UseCaseDeleteScheduleRule and policy receives the
   * UseCasePutOnOffScheduleRule. They are passed on to provideViewModel in that order.
   */
  public static EditThermostatProgrammingViewModel proxyProvideEditThermostatProgrammingViewModel(
      EditThermostatProgrammingModule instance,
      EditThermostatProgrammingActivity activity,
      UseCasePostOnOffScheduleRule useCase,
      UseCaseDeleteScheduleRule repository,
      UseCasePutOnOffScheduleRule policy) {
    // A null from provideViewModel makes checkNotNull throw a NullPointerException with this
    // message, so getViewModel never returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCase, repository, policy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
