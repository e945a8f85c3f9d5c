/*
 * Dagger factory that builds OnOffProgrammingViewModel through
 * OnOffProgrammingModule.provideViewModel from the activity, a schedule-rule use case and a
 * filtered-modules use case. get() pulls one value from each provider per call and forwards them,
 * in constructor order, to the static provideViewModel. That method null-checks the module's
 * result before returning it.
 */
package pt.edp.redy.view.programming.onoffschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;

public final class OnOffProgrammingViewModelFactory implements Factory<OnOffProgrammingViewModel> {
  private final OnOffProgrammingModule module;

  private final Provider<OnOffProgrammingActivity> activityProvider;

  /**
   * Despite its name, this provides the UseCaseGetOnOffScheduleRule use case and not a repository.
   */
  private final Provider<UseCaseGetOnOffScheduleRule> repositoryProvider;

  /**
   * Despite its name, this provides the UseCaseGetFilteredModules use case and not a service.
   */
  private final Provider<UseCaseGetFilteredModules> serviceProvider;

  public OnOffProgrammingViewModelFactory(
      OnOffProgrammingModule module,
      Provider<OnOffProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetFilteredModules> serviceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnOffProgrammingViewModel get() {
    // The argument order of activity, schedule rule and then filtered modules must match
    // module.provideViewModel, since the types differ and swapping them would not compile.
    return provideViewModel(
        module, activityProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  public static OnOffProgrammingViewModelFactory create(
      OnOffProgrammingModule module,
      Provider<OnOffProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetFilteredModules> serviceProvider) {
    return new OnOffProgrammingViewModelFactory(
        module, activityProvider, repositoryProvider, serviceProvider);
  }

  public static OnOffProgrammingViewModel provideViewModel(
      OnOffProgrammingModule module,
      OnOffProgrammingActivity activity,
      UseCaseGetOnOffScheduleRule useCaseGetOnOffScheduleRule,
      UseCaseGetFilteredModules useCaseGetFilteredModules) {
    // A null result from the module raises a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            activity, useCaseGetOnOffScheduleRule, useCaseGetFilteredModules),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
