/*
 * Dagger factory for DetailOnOffProgrammingViewModel. It stores the module and one provider for
 * each of the activity and the four rule use cases. On each get() it resolves every provider once
 * and passes the results to the static provideViewModel. That method forwards them to
 * DetailOnOffProgrammingModule.provideViewModel and null-checks the result. create and the
 * constructor take the same arguments in the same order, so a new dependency has to be added at
 * the same position in both, and also in get() and provideViewModel.
 */
package pt.edp.redy.view.programming.onoffschedule.detailonoffschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

/**
 * Builds DetailOnOffProgrammingViewModel through DetailOnOffProgrammingModule from the activity and
 * four rule use cases.
 */
public final class DetailOnOffProgrammingViewModelFactory
    implements Factory<DetailOnOffProgrammingViewModel> {
  /**
   * This is the module instance whose provideViewModel method actually constructs the view model.
   */
  private final DetailOnOffProgrammingModule module;

  /**
   * Supplies the activity that is passed first to the module method.
   */
  private final Provider<DetailOnOffProgrammingActivity> activityProvider;

  /**
   * The names do not match the types. This supplies UseCaseGetOnOffScheduleRule, useCaseProvider
   * supplies UseCaseGetRuleById, policyProvider supplies UseCasePutRetryRule and
   * dataSourceProvider supplies UseCaseEnableRule.
   */
  private final Provider<UseCaseGetOnOffScheduleRule> repositoryProvider;

  private final Provider<UseCaseGetRuleById> useCaseProvider;

  private final Provider<UseCasePutRetryRule> policyProvider;

  private final Provider<UseCaseEnableRule> dataSourceProvider;

  public DetailOnOffProgrammingViewModelFactory(
      DetailOnOffProgrammingModule module,
      Provider<DetailOnOffProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetRuleById> useCaseProvider,
      Provider<UseCasePutRetryRule> policyProvider,
      Provider<UseCaseEnableRule> dataSourceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.policyProvider = policyProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DetailOnOffProgrammingViewModel get() {
    // Each provider is resolved on every call, so any scoping or reuse of instances depends on the
    // providers and not on this factory.
    return provideViewModel(
        module,
        activityProvider.get(),
        repositoryProvider.get(),
        useCaseProvider.get(),
        policyProvider.get(),
        dataSourceProvider.get());
  }

  public static DetailOnOffProgrammingViewModelFactory create(
      DetailOnOffProgrammingModule module,
      Provider<DetailOnOffProgrammingActivity> activityProvider,
      Provider<UseCaseGetOnOffScheduleRule> repositoryProvider,
      Provider<UseCaseGetRuleById> useCaseProvider,
      Provider<UseCasePutRetryRule> policyProvider,
      Provider<UseCaseEnableRule> dataSourceProvider) {
    // The argument order here must match the constructor exactly. Three of the providers are
    // distinct use-case types, so a mismatch between any two of them would fail to compile.
    return new DetailOnOffProgrammingViewModelFactory(
        module, activityProvider, repositoryProvider, useCaseProvider, policyProvider, dataSourceProvider);
  }

  /**
   * The parameter named dataSourceProvider holds an UseCaseEnableRule instance, not a provider.
   */
  public static DetailOnOffProgrammingViewModel provideViewModel(
      DetailOnOffProgrammingModule module,
      DetailOnOffProgrammingActivity activity,
      UseCaseGetOnOffScheduleRule repository,
      UseCaseGetRuleById useCase,
      UseCasePutRetryRule policy,
      UseCaseEnableRule dataSourceProvider) {
    // The module call keeps the order activity, schedule rule, rule by id, retry rule, enable
    // rule. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideViewModel(activity, repository, useCase, policy, dataSourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
