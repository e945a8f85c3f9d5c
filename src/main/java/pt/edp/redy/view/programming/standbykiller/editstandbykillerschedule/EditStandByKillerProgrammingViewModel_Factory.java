/*
 * Produces an EditStandByKillerProgrammingViewModel through EditStandByKillerProgrammingModule.
 * The factory keeps the module and providers for the activity and three schedule use cases: post,
 * put and delete. Each get() resolves those four providers and forwards the values to the static
 * provideViewModel. That method invokes the module and refuses a null result.
 */
package pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule;

public final class EditStandByKillerProgrammingViewModel_Factory implements Factory<EditStandByKillerProgrammingViewModel> {
  /**
   * Held directly because the view model comes from an instance method on this module.
   */
  private final EditStandByKillerProgrammingModule module;

  private final Provider<EditStandByKillerProgrammingActivity> activityProvider;

  /**
   * The dependency numbers follow the module's parameter order after the activity: 1 is post, 2 is
   * put and 3 is delete.
   */
  private final Provider<UseCasePostScheduleStandByKillerRule> dependency1Provider;

  private final Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider;

  private final Provider<UseCaseDeleteScheduleRule> dependency3Provider;

  public EditStandByKillerProgrammingViewModel_Factory(EditStandByKillerProgrammingModule module,
      Provider<EditStandByKillerProgrammingActivity> activityProvider,
      Provider<UseCasePostScheduleStandByKillerRule> dependency1Provider,
      Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider,
      Provider<UseCaseDeleteScheduleRule> dependency3Provider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
  }

  @Override
  public EditStandByKillerProgrammingViewModel get() {
    // Every call resolves each provider again and caches nothing, so repeated get() calls ask the
    // module for a new result each time.
    return provideViewModel(module, activityProvider.get(), dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get());
  }

  public static EditStandByKillerProgrammingViewModel_Factory create(EditStandByKillerProgrammingModule module,
      Provider<EditStandByKillerProgrammingActivity> activityProvider,
      Provider<UseCasePostScheduleStandByKillerRule> dependency1Provider,
      Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider,
      Provider<UseCaseDeleteScheduleRule> dependency3Provider) {
    return new EditStandByKillerProgrammingViewModel_Factory(module, activityProvider, dependency1Provider, dependency2Provider, dependency3Provider);
  }

  public static EditStandByKillerProgrammingViewModel provideViewModel(EditStandByKillerProgrammingModule module,
      EditStandByKillerProgrammingActivity activity,
      UseCasePostScheduleStandByKillerRule postScheduleStandByKillerRule,
      UseCasePutScheduleStandByKillerRule putScheduleStandByKillerRule,
      UseCaseDeleteScheduleRule deleteScheduleRule) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning.
    return Preconditions.checkNotNull(module.provideViewModel(activity, postScheduleStandByKillerRule, putScheduleStandByKillerRule, deleteScheduleRule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
