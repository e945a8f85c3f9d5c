/*
 * Builds a StandByKillerProgrammingViewModel on demand. It uses the module plus providers for the
 * activity, the stand-by killer rule use case, the filtered-modules use case and a
 * StandByKillerStatus. getViewModel resolves all four providers in order and passes them to the
 * static proxy. The proxy has the module's provideViewModel build the instance and fails on null.
 */
package pt.edp.redy.view.programming.standbykiller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.equipment.StandByKillerStatus;
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule;

/**
 * It implements the raw Factory type, so get returns Object and getViewModel is the typed
 * alternative.
 */
public final class StandByKillerProgrammingViewModelFactory implements Factory {
  private final StandByKillerProgrammingModule module;

  private final Provider<StandByKillerProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetStandByKillerRule> useCaseProvider;

  private final Provider<UseCaseGetFilteredModules> settingsProvider;

  private final Provider<StandByKillerStatus> statusProvider;

  public StandByKillerProgrammingViewModelFactory(
      StandByKillerProgrammingModule module,
      Provider<StandByKillerProgrammingActivity> activityProvider,
      Provider<UseCaseGetStandByKillerRule> useCaseProvider,
      Provider<UseCaseGetFilteredModules> settingsProvider,
      Provider<StandByKillerStatus> statusProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.settingsProvider = settingsProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * The providers are queried on every call, so each view model receives whatever instances the
   * providers hand out at that moment.
   */
  public StandByKillerProgrammingViewModel getViewModel() {
    return proxyProvideStandByKillerProgrammingViewModel(
        module,
        activityProvider.get(),
        useCaseProvider.get(),
        settingsProvider.get(),
        statusProvider.get());
  }

  /**
   * This static shortcut does nothing more than the constructor and passes the same five
   * arguments.
   */
  public static StandByKillerProgrammingViewModelFactory create(
      StandByKillerProgrammingModule module,
      Provider<StandByKillerProgrammingActivity> activityProvider,
      Provider<UseCaseGetStandByKillerRule> useCaseProvider,
      Provider<UseCaseGetFilteredModules> settingsProvider,
      Provider<StandByKillerStatus> statusProvider) {
    return new StandByKillerProgrammingViewModelFactory(
        module, activityProvider, useCaseProvider, settingsProvider, statusProvider);
  }

  public static StandByKillerProgrammingViewModel
      proxyProvideStandByKillerProgrammingViewModel(
          StandByKillerProgrammingModule instance,
          StandByKillerProgrammingActivity activity,
          UseCaseGetStandByKillerRule useCase,
          UseCaseGetFilteredModules settings,
          StandByKillerStatus status) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // which keeps null out of the activity's field.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCase, settings, status),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
