/*
 * Dagger factory that builds EditOnOffProgrammingViewModel through EditOnOffProgrammingModule. The
 * dependencies are the activity plus post, delete and put schedule-rule use cases. get() resolves
 * each provider once per call and passes the values to the static provideViewModel, which calls
 * the module and rejects a null result. The constructor, create, get() and provideViewModel all
 * keep the same dependency order.
 */
package pt.edp.redy.view.programming.onoffschedule.editonoffschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule;

public final class EditOnOffProgrammingViewModelFactory implements Factory<EditOnOffProgrammingViewModel> {
  /**
   * This is the module whose provideViewModel builds the view model from the resolved
   * dependencies.
   */
  private final EditOnOffProgrammingModule module;

  /**
   * Supplies the activity, which is the first argument to the module method.
   */
  private final Provider<EditOnOffProgrammingActivity> activityProvider;

  /**
   * This supplies the post use case, useCaseProvider supplies UseCaseDeleteScheduleRule and
   * policyProvider supplies the put use case, whatever their names suggest.
   */
  private final Provider<UseCasePostOnOffScheduleRule> repositoryProvider;

  private final Provider<UseCaseDeleteScheduleRule> useCaseProvider;

  private final Provider<UseCasePutOnOffScheduleRule> policyProvider;

  public EditOnOffProgrammingViewModelFactory(
      EditOnOffProgrammingModule module,
      Provider<EditOnOffProgrammingActivity> activityProvider,
      Provider<UseCasePostOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseDeleteScheduleRule> useCaseProvider,
      Provider<UseCasePutOnOffScheduleRule> policyProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public EditOnOffProgrammingViewModel get() {
    // The values are passed as post, delete and then put. That order must match the module
    // method's parameters.
    return provideViewModel(
            module,
            activityProvider.get(),
            repositoryProvider.get(),
            useCaseProvider.get(),
            policyProvider.get());
  }

  public static EditOnOffProgrammingViewModelFactory create(
          EditOnOffProgrammingModule module,
          Provider<EditOnOffProgrammingActivity> activityProvider,
          Provider<UseCasePostOnOffScheduleRule> repositoryProvider,
          Provider<UseCaseDeleteScheduleRule> useCaseProvider,
          Provider<UseCasePutOnOffScheduleRule> policyProvider) {
    // Thin static wrapper around the constructor, with the arguments in the same order.
    return new EditOnOffProgrammingViewModelFactory(module, activityProvider, repositoryProvider, useCaseProvider, policyProvider);
  }

  public static EditOnOffProgrammingViewModel provideViewModel(
          EditOnOffProgrammingModule module,
          EditOnOffProgrammingActivity activity,
          UseCasePostOnOffScheduleRule useCasePostScheduleRule,
          UseCaseDeleteScheduleRule deleteScheduleRule,
          UseCasePutOnOffScheduleRule usePutScheduleRule) {
    // If the module returns null, a NullPointerException with this message is thrown, so callers
    // never receive null.
    return Preconditions.checkNotNull(
            module.provideViewModel(activity, useCasePostScheduleRule, deleteScheduleRule, usePutScheduleRule),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
