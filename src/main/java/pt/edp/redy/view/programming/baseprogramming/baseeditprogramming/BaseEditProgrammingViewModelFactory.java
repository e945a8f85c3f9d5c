package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.DeleteScheduleRule;

/**
 * Builds a BaseEditProgrammingViewModel from the module, the edit activity and the
 * DeleteScheduleRule use case.
 */
public final class BaseEditProgrammingViewModelFactory
    implements Factory<BaseEditProgrammingViewModel> {
  private final BaseEditProgrammingModule module;

  private final Provider<BaseEditProgrammingActivity> activityProvider;

  private final Provider<DeleteScheduleRule> domainServiceProvider;

  public BaseEditProgrammingViewModelFactory(
      BaseEditProgrammingModule module,
      Provider<BaseEditProgrammingActivity> activityProvider,
      Provider<DeleteScheduleRule> domainServiceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainServiceProvider = domainServiceProvider;
  }

  @Override
  public BaseEditProgrammingViewModel get() {
    // Reads both providers on each call. Nothing is cached here, so every get() goes through the
    // module again.
    return provideViewModel(module, activityProvider.get(), domainServiceProvider.get());
  }

  public static BaseEditProgrammingViewModelFactory create(
      BaseEditProgrammingModule module,
      Provider<BaseEditProgrammingActivity> activityProvider,
      Provider<DeleteScheduleRule> domainServiceProvider) {
    return new BaseEditProgrammingViewModelFactory(module, activityProvider, domainServiceProvider);
  }

  public static BaseEditProgrammingViewModel provideViewModel(
      BaseEditProgrammingModule instance,
      BaseEditProgrammingActivity activity,
      DeleteScheduleRule deleteScheduleRule) {
    // Fails fast with NullPointerException when the module hands back null, so the injected field
    // is never null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, deleteScheduleRule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
