/*
 * Passes the detail activity and a UseCaseEnableRule, each fetched from its provider, to
 * BaseDetailProgrammingModule.provideViewModel, and turns a null result into an exception.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;

/**
 * Builds a BaseDetailProgrammingViewModel from the module, the detail activity and the UseCaseEnableRule
 * use case. The factory itself holds no view model.
 */
public final class BaseDetailProgrammingViewModelFactory implements Factory<BaseDetailProgrammingViewModel> {
  /**
   * Held directly, not through a provider, so the same module serves every get().
   */
  private final BaseDetailProgrammingModule module;

  private final Provider<BaseDetailProgrammingActivity> activityProvider;

  private final Provider<UseCaseEnableRule> domainServiceProvider;

  public BaseDetailProgrammingViewModelFactory(
      BaseDetailProgrammingModule module,
      Provider<BaseDetailProgrammingActivity> activityProvider,
      Provider<UseCaseEnableRule> domainServiceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainServiceProvider = domainServiceProvider;
  }

  /**
   * Asks both providers on every call, activity first, then the use case, and keeps nothing
   * between calls.
   */
  @Override
  public BaseDetailProgrammingViewModel get() {
      return provideViewModel(module, activityProvider.get(), domainServiceProvider.get());
  }

  /**
   * Only stores the arguments; no provider is called until get().
   */
  public static BaseDetailProgrammingViewModelFactory create(
    BaseDetailProgrammingModule module,
    Provider<BaseDetailProgrammingActivity> activityProvider,
    Provider<UseCaseEnableRule> domainServiceProvider) {
    return new BaseDetailProgrammingViewModelFactory(module, activityProvider, domainServiceProvider);
  }

  /**
   * Static so a caller already holding the three values can build the view model without a factory
   * instance.
   */
  public static BaseDetailProgrammingViewModel provideViewModel(
      BaseDetailProgrammingModule instance,
      BaseDetailProgrammingActivity activity,
      UseCaseEnableRule domainService) {
    // A null from the module makes checkNotNull throw NullPointerException with this message
    // instead of returning.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, domainService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
