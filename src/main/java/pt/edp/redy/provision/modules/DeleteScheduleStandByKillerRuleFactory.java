/*
 * Wraps ProgrammingModule.provideDeleteScheduleStandByKillerRule as a Dagger Factory for
 * UseCaseDeleteScheduleStandByKillerRule. It holds the module and providers for a scheduler, a
 * user session and a device rule API client. On each get() or provide() it resolves the three
 * providers and calls the module through proxyProvideUseCase. That method turns a null module
 * result into an exception.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleStandByKillerRule;

/**
 * @see ProgrammingModule#provideDeleteScheduleStandByKillerRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class DeleteScheduleStandByKillerRuleFactory implements Factory {
  /**
   * Set once in the constructor; the factory never swaps modules afterwards.
   */
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  /**
   * Only stores its arguments, so building the factory triggers no provider lookups.
   */
  public DeleteScheduleStandByKillerRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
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
   * Resolution order is scheduler, then session, then API client, matching the parameter order of
   * the module method.
   */
  public UseCaseDeleteScheduleStandByKillerRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static DeleteScheduleStandByKillerRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new DeleteScheduleStandByKillerRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand; a null result
   * raises NullPointerException with the message below.
   */
  public static UseCaseDeleteScheduleStandByKillerRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideDeleteScheduleStandByKillerRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
