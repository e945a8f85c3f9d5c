/*
 * Gives the Dagger graph a way to obtain a UseCaseEnableRule. A scheduler, a user session and a
 * device rule API client are drawn from providers and passed to
 * ProgrammingModule.provideEnableRule. The call runs through the static proxyProvideUseCase, which
 * rejects null. get() and provide() return the same thing, differing only in declared type.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;

/**
 * @see ProgrammingModule#provideEnableRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class EnableRuleFactory implements Factory {
  /**
   * Module invoked on every request; the factory adds no state of its own beyond these references.
   */
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * No argument is validated, so a null module or provider shows up as a NullPointerException only
   * when provide() runs.
   */
  public EnableRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Present to satisfy the raw Factory interface; it simply forwards to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Reads all three providers on every call and asks the module for a new UseCaseEnableRule. Sharing
   * depends only on those providers and the module.
   */
  public UseCaseEnableRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static EnableRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new EnableRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Preconditions.checkNotNull returns the module's result unchanged when it is non-null and
   * throws NullPointerException with the message below when it is null.
   */
  public static UseCaseEnableRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideEnableRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
