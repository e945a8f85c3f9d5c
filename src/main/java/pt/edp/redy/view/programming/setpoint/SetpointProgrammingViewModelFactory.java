/*
 * Builds a SetpointProgrammingViewModel when asked. get and getViewModel fetch the activity and
 * both use cases from their providers at call time. The static proxy then has the module's
 * provideViewModel build the instance and rejects a null result. The module and the providers are
 * fixed at construction, and create is only a static route to the constructor.
 */
package pt.edp.redy.view.programming.setpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;

/**
 * It implements the raw Factory type, so get returns Object and a caller must cast it;
 * getViewModel returns the typed view model.
 */
public final class SetpointProgrammingViewModelFactory implements Factory {
  private final SetpointProgrammingModule module;

  private final Provider<SetpointProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetOnOffScheduleRule> useCaseProvider;

  private final Provider<UseCaseGetFilteredModules> settingsProvider;

  public SetpointProgrammingViewModelFactory(
      SetpointProgrammingModule module,
      Provider<SetpointProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseGetFilteredModules> settingsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * All three providers are queried again on every call. Whether the activity and the use cases
   * are new or shared therefore depends on those providers, not on this class.
   */
  public SetpointProgrammingViewModel getViewModel() {
    return proxyProvideSetpointProgrammingViewModel(
        module,
        activityProvider.get(),
        useCaseProvider.get(),
        settingsProvider.get());
  }

  public static SetpointProgrammingViewModelFactory create(
      SetpointProgrammingModule module,
      Provider<SetpointProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> useCaseProvider,
      Provider<UseCaseGetFilteredModules> settingsProvider) {
    return new SetpointProgrammingViewModelFactory(
        module, activityProvider, useCaseProvider, settingsProvider);
  }

  public static SetpointProgrammingViewModel proxyProvideSetpointProgrammingViewModel(
      SetpointProgrammingModule instance,
      SetpointProgrammingActivity activity,
      UseCaseGetOnOffScheduleRule useCase,
      UseCaseGetFilteredModules settings) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
    // message, so the activity's field never receives null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCase, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
