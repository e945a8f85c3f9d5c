/*
 * Supplies UseCaseGetAllScheduleRule to injection sites through the Dagger Factory interface.
 * Requests go get() to provide() to proxyProvideUseCase, then to
 * ProgrammingModule.provideGetAllScheduleRule. Along the way the scheduler, user session and
 * device rule API client providers are each queried once. A null from the module is turned into a
 * NullPointerException.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;

/**
 * @see ProgrammingModule#provideGetAllScheduleRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetAllScheduleRuleFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Provider rather than a direct client, so the client is fetched at each provide() call.
   */
  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public GetAllScheduleRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Declared as Object because Factory is used as a raw type here.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call makes three provider lookups and one module call; none of the results are kept by
   * this class.
   */
  public UseCaseGetAllScheduleRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  /**
   * Static construction helper with the same arguments and effect as the constructor.
   */
  public static GetAllScheduleRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetAllScheduleRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  public static UseCaseGetAllScheduleRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetAllScheduleRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
