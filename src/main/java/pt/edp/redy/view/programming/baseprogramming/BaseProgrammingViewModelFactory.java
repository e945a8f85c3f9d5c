/*
 * Supplies a BaseProgrammingViewModel by handing the activity and a UseCaseGetFilteredModules,
 * each taken from its provider, to the module's provideViewModel. The module is held as a plain
 * object, so every get() uses the same one, while both providers are asked again on each call.
 */
package pt.edp.redy.view.programming.baseprogramming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;

public final class BaseProgrammingViewModelFactory implements Factory<BaseProgrammingViewModel> {
  private final BaseProgrammingModule module;

  private final Provider<BaseProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetFilteredModules> domainServiceProvider;

  public BaseProgrammingViewModelFactory(
      BaseProgrammingModule module,
      Provider<BaseProgrammingActivity> activityProvider,
      Provider<UseCaseGetFilteredModules> domainServiceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainServiceProvider = domainServiceProvider;
  }

  /**
   * Nothing is cached here: each call fetches fresh arguments and asks the module again.
   */
  @Override
  public BaseProgrammingViewModel get() {
      return provideViewModel(module, activityProvider.get(), domainServiceProvider.get());
  }

  public static BaseProgrammingViewModelFactory create(
    BaseProgrammingModule module,
    Provider<BaseProgrammingActivity> activityProvider,
    Provider<UseCaseGetFilteredModules> domainServiceProvider) {
    return new BaseProgrammingViewModelFactory(module, activityProvider, domainServiceProvider);
  }

  public static BaseProgrammingViewModel provideViewModel(
      BaseProgrammingModule instance,
      BaseProgrammingActivity activity,
      UseCaseGetFilteredModules domainService) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never get null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, domainService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
