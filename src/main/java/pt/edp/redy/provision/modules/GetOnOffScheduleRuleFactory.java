/*
 * Provides UseCaseGetOnOffScheduleRule to the Dagger graph. Each get() or provide() pulls a
 * scheduler, a user session and a device rule API client from providers. It passes them to
 * ProgrammingModule.provideGetOnOffScheduleRule by way of proxyProvideUseCase. That method
 * converts a null result into a NullPointerException. The factory caches nothing between calls.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;

/**
 * @see ProgrammingModule#provideGetOnOffScheduleRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetOnOffScheduleRuleFactory implements Factory {
  /**
   * The single module all requests are routed to; it is fixed at construction.
   */
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * Stores the four references without lookups or null checks.
   */
  public GetOnOffScheduleRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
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
   * The three provider calls happen before the module is entered, so a provider failure leaves the
   * module uncalled.
   */
  public UseCaseGetOnOffScheduleRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static GetOnOffScheduleRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetOnOffScheduleRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Returns the module result directly when non-null; a null triggers NullPointerException with
   * the message below.
   */
  public static UseCaseGetOnOffScheduleRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetOnOffScheduleRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
