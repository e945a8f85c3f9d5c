/*
 * Provides UseCasePostScheduleLowTariffRule to the Dagger graph. It holds a ProgrammingModule and
 * providers for a scheduler, a user session and a device rule API client. On each request it reads
 * the three providers and calls providePostScheduleLowTariffRule through proxyProvideUseCase,
 * which rejects null. get() and provide() share this single path.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule;

/**
 * @see ProgrammingModule#providePostScheduleLowTariffRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class PostScheduleLowTariffRuleFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Session provider, queried on every request so the current session is passed to the module.
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public PostScheduleLowTariffRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Factory is implemented without a type argument, so this override returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCasePostScheduleLowTariffRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with no extra work.
   */
  public static PostScheduleLowTariffRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new PostScheduleLowTariffRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Preconditions.checkNotNull passes a non-null result through unchanged and throws
   * NullPointerException with the message below on null.
   */
  public static UseCasePostScheduleLowTariffRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.providePostScheduleLowTariffRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
