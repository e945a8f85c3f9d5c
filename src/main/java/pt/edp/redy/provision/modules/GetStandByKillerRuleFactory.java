/*
 * Supplies UseCaseGetStandByKillerRule through the Dagger Factory interface. The path is get() to
 * provide() to proxyProvideUseCase to ProgrammingModule.provideGetStandByKillerRule. Before the
 * module call, a scheduler, a user session and a device rule API client are each fetched from
 * their providers. A null result from the module raises an exception instead of being returned.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule;

/**
 * @see ProgrammingModule#provideGetStandByKillerRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetStandByKillerRuleFactory implements Factory {
  /**
   * Target of every module call made by this factory; set once and not replaced.
   */
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Read through get() at each request, so a new value from this provider reaches the next use
   * case.
   */
  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public GetStandByKillerRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Raw-typed override of Factory.get(); it only delegates to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetStandByKillerRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static GetStandByKillerRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetStandByKillerRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * yields null.
   */
  public static UseCaseGetStandByKillerRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetStandByKillerRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
