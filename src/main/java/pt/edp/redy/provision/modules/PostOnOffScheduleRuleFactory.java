/*
 * Delivers UseCasePostOnOffScheduleRule through the Dagger Factory interface. For each request it
 * resolves a scheduler, a user session and a device rule API client. It calls
 * ProgrammingModule.providePostOnOffScheduleRule with those values and returns the result only
 * when it is non-null. The module and provider references are final, and nothing else is stored.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;

/**
 * @see ProgrammingModule#providePostOnOffScheduleRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class PostOnOffScheduleRuleFactory implements Factory {
  private final ProgrammingModule module;

  /**
   * Supplies the scheduler argument; queried before the other two providers.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * No validation here; a null argument surfaces only at the first provide() call.
   */
  public PostOnOffScheduleRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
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
   * Each invocation repeats the three provider lookups and the module call.
   */
  public UseCasePostOnOffScheduleRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static PostOnOffScheduleRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new PostOnOffScheduleRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Callable without an instance when the dependencies are already resolved; it throws
   * NullPointerException with the message below if the module returns null.
   */
  public static UseCasePostOnOffScheduleRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.providePostOnOffScheduleRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
