/*
 * Builds UseCaseGetRuleById objects on demand for dependency injection. A request resolves a
 * scheduler, a user session and a device rule API client from the providers held here. It then
 * calls ProgrammingModule.provideGetRuleById with them. The static proxyProvideUseCase performs
 * the call and a null check, and both get() and provide() route through it.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;

/**
 * @see ProgrammingModule#provideGetRuleById(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetRuleByIdFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Client provider consulted on every request, after the scheduler and session providers.
   */
  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * Assigns the fields only; no dependency is resolved until provide() is called.
   */
  public GetRuleByIdFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns whatever the module built, already checked to be non-null.
   */
  public UseCaseGetRuleById provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static GetRuleByIdFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetRuleByIdFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * A null result from provideGetRuleById is reported as a NullPointerException with the message
   * below.
   */
  public static UseCaseGetRuleById proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetRuleById(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
