/*
 * Fetches the edit activity and a UseCaseDeleteScheduleRule from their providers on each get() and
 * passes them, in that order, to BaseEditProgrammingModule.provideViewModel, failing fast if the
 * module returns null.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;

/**
 * Builds a BaseEditProgrammingViewModel from the module, the edit activity and the
 * UseCaseDeleteScheduleRule use case.
 */
public final class BaseEditProgrammingViewModelFactory
    implements Factory<BaseEditProgrammingViewModel> {
  /**
   * One module object, reused for every get().
   */
  private final BaseEditProgrammingModule module;

  private final Provider<BaseEditProgrammingActivity> activityProvider;

  private final Provider<UseCaseDeleteScheduleRule> domainServiceProvider;

  public BaseEditProgrammingViewModelFactory(
      BaseEditProgrammingModule module,
      Provider<BaseEditProgrammingActivity> activityProvider,
      Provider<UseCaseDeleteScheduleRule> domainServiceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainServiceProvider = domainServiceProvider;
  }

  /**
   * Each call asks both providers again; the factory keeps no view model between calls.
   */
  @Override
  public BaseEditProgrammingViewModel get() {
    return provideViewModel(module, activityProvider.get(), domainServiceProvider.get());
  }

  /**
   * Stores the module and providers without calling any provider.
   */
  public static BaseEditProgrammingViewModelFactory create(
      BaseEditProgrammingModule module,
      Provider<BaseEditProgrammingActivity> activityProvider,
      Provider<UseCaseDeleteScheduleRule> domainServiceProvider) {
    return new BaseEditProgrammingViewModelFactory(module, activityProvider, domainServiceProvider);
  }

  /**
   * Callable directly with ready values; the use case reaches the module as its second argument,
   * after the activity.
   */
  public static BaseEditProgrammingViewModel provideViewModel(
      BaseEditProgrammingModule instance,
      BaseEditProgrammingActivity activity,
      UseCaseDeleteScheduleRule deleteScheduleRule) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, deleteScheduleRule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
