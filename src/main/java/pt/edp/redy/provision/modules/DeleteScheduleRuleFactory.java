/*
 * Produces UseCaseDeleteScheduleRule instances for dependency injection. Each time one is asked
 * for, it pulls a scheduler, a session and a device rule API client from its providers. It then
 * calls ProgrammingModule.provideDeleteScheduleRule with them. The static proxyProvideUseCase
 * holds the module call and the null check, so callers that already hold resolved values can use
 * it directly.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;

/**
 * @see ProgrammingModule#provideDeleteScheduleRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class DeleteScheduleRuleFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The session is looked up again on each provide() call rather than captured once at
   * construction.
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public DeleteScheduleRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * The untyped entry used through the Factory interface; callers get Object and must cast it.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * A failure in any provider's get() propagates out before the module is called.
   */
  public UseCaseDeleteScheduleRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static DeleteScheduleRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new DeleteScheduleRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Throws NullPointerException with the message below when provideDeleteScheduleRule yields null;
   * otherwise it returns the module's object unchanged.
   */
  public static UseCaseDeleteScheduleRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideDeleteScheduleRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
