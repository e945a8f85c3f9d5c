/*
 * Builds a DetailStandByKillerProgrammingViewModel by delegating to an instance of
 * DetailStandByKillerProgrammingModule. The factory holds that module plus one Provider for the
 * activity and one for each of five rule use cases. Each get() pulls a value from every provider
 * and passes them in a fixed order to the static provideViewModel. That method calls the module
 * and rejects a null result. The create method and the constructor build the same factory.
 */
package pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule;

public final class DetailStandByKillerProgrammingViewModel_Factory implements Factory<DetailStandByKillerProgrammingViewModel> {
  /**
   * This is kept as a plain instance, not a Provider, because provideViewModel is called on this
   * exact module object.
   */
  private final DetailStandByKillerProgrammingModule module;

  private final Provider<DetailStandByKillerProgrammingActivity> activityProvider;

  /**
   * The number on each dependency provider is its position in the module call after the activity.
   * For example, dependency3Provider feeds the getRuleById argument.
   */
  private final Provider<UseCaseGetStandByKillerRule> dependency1Provider;

  private final Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider;

  private final Provider<UseCaseGetRuleById> dependency3Provider;

  private final Provider<UseCasePutRetryRule> dependency4Provider;

  private final Provider<UseCaseEnableRule> dependency5Provider;

  public DetailStandByKillerProgrammingViewModel_Factory(DetailStandByKillerProgrammingModule module,
      Provider<DetailStandByKillerProgrammingActivity> activityProvider,
      Provider<UseCaseGetStandByKillerRule> dependency1Provider,
      Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider,
      Provider<UseCaseGetRuleById> dependency3Provider,
      Provider<UseCasePutRetryRule> dependency4Provider,
      Provider<UseCaseEnableRule> dependency5Provider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
    this.dependency4Provider = dependency4Provider;
    this.dependency5Provider = dependency5Provider;
  }

  @Override
  public DetailStandByKillerProgrammingViewModel get() {
    // All six providers are resolved anew on every call, in parameter order. Nothing is cached
    // here, so each get() yields whatever the module builds from the current provider outputs.
    return provideViewModel(module, activityProvider.get(), dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get(), dependency4Provider.get(), dependency5Provider.get());
  }

  public static DetailStandByKillerProgrammingViewModel_Factory create(DetailStandByKillerProgrammingModule module,
      Provider<DetailStandByKillerProgrammingActivity> activityProvider,
      Provider<UseCaseGetStandByKillerRule> dependency1Provider,
      Provider<UseCasePutScheduleStandByKillerRule> dependency2Provider,
      Provider<UseCaseGetRuleById> dependency3Provider,
      Provider<UseCasePutRetryRule> dependency4Provider,
      Provider<UseCaseEnableRule> dependency5Provider) {
    return new DetailStandByKillerProgrammingViewModel_Factory(module, activityProvider, dependency1Provider, dependency2Provider, dependency3Provider, dependency4Provider, dependency5Provider);
  }

  /**
   * This static form lets callers that already hold the arguments skip the providers and get the
   * same null check.
   */
  public static DetailStandByKillerProgrammingViewModel provideViewModel(DetailStandByKillerProgrammingModule module,
      DetailStandByKillerProgrammingActivity activity,
      UseCaseGetStandByKillerRule getStandByKillerRule,
      UseCasePutScheduleStandByKillerRule putScheduleStandByKillerRule,
      UseCaseGetRuleById getRuleById,
      UseCasePutRetryRule putRetryRule,
      UseCaseEnableRule enableRule) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get() never hands out null.
    return Preconditions.checkNotNull(module.provideViewModel(activity, getStandByKillerRule, putScheduleStandByKillerRule, getRuleById, putRetryRule, enableRule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
