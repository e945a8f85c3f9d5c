/*
 * Builds a UseCaseDeletePowerControlRule for a Dagger graph. It takes a scheduler, a user session
 * and a device rule API client from three providers and hands them to
 * ProgrammingModule.provideDeletePowerControlRule. Both get() and provide() end in the static
 * proxyProvideUseCase, which refuses a null result. The factory keeps only the module and the
 * three providers.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeletePowerControlRule;

/**
 * @see ProgrammingModule#provideDeletePowerControlRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class DeletePowerControlRuleFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * References are stored as passed, with no null checks, so a null provider fails only when
   * provide() runs.
   */
  public DeletePowerControlRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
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
   * The providers are read at call time in the order scheduler, session, API client, so each call
   * sees whatever they return at that moment.
   */
  public UseCaseDeletePowerControlRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static DeletePowerControlRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new DeletePowerControlRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws a NullPointerException with the
   * message below rather than letting null reach the caller.
   */
  public static UseCaseDeletePowerControlRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideDeletePowerControlRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
