/*
 * Makes UseCaseGetLowCostTariffRule available through the Dagger Factory interface. Each request
 * resolves a scheduler, a user session and a device rule API client from the stored providers. It
 * hands them to ProgrammingModule.provideGetLowCostTariffRule and returns the result only if it is
 * non-null. The class itself holds four final references and no other state.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseGetLowCostTariffRule;

/**
 * @see ProgrammingModule#provideGetLowCostTariffRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class GetLowCostTariffRuleFactory implements Factory {
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Queried anew on every provide() call; whether the same client comes back depends on this
   * provider.
   */
  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public GetLowCostTariffRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Forwards to provide(); the Object return type comes from implementing Factory without a type
   * argument.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetLowCostTariffRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  /**
   * Same wiring as the constructor; it exists as a static alternative and adds no behaviour.
   */
  public static GetLowCostTariffRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new GetLowCostTariffRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * Does the module call and the null check without touching any provider, so it needs fully
   * resolved arguments.
   */
  public static UseCaseGetLowCostTariffRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideGetLowCostTariffRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
