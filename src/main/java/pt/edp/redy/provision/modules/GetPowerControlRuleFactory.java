/*
 * Exposes UseCaseGetPowerControlRule as a Dagger Factory. The typed provide() resolves the
 * scheduler, user session and device rule API client providers in that order. It then delegates to
 * proxyProvideUseCase, which calls ProgrammingModule.provideGetPowerControlRule and rejects null.
 * get() is the untyped route to the same result.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetPowerControlRule;

/**
 * @see ProgrammingModule#provideGetPowerControlRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetPowerControlRuleFactory implements Factory {
  private final ProgrammingModule module;

  /**
   * Scheduler source, read first on every provide() call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public GetPowerControlRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Returns Object due to the raw Factory type; callers needing the use case type should call
   * provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetPowerControlRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static GetPowerControlRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetPowerControlRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Keeps the null rule of the module method: a null return becomes a NullPointerException with
   * the message below.
   */
  public static UseCaseGetPowerControlRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetPowerControlRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
