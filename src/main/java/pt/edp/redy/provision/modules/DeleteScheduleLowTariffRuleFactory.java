/*
 * Supplies UseCaseDeleteScheduleLowTariffRule objects through the Dagger Factory interface. Each
 * request resolves a scheduler, a user session and a device rule API client from the stored
 * providers. It passes them to ProgrammingModule.provideDeleteScheduleLowTariffRule and checks the
 * result for null before returning it. The fields are final and set only in the constructor.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.ProgrammingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleLowTariffRule;

/**
 * @see ProgrammingModule#provideDeleteScheduleLowTariffRule(SchedulerProvider, UserSession, DeviceRuleApiClient)
 */
@SuppressWarnings("ALL")
public final class DeleteScheduleLowTariffRuleFactory implements Factory {
  /**
   * Owner of the provide method; every call to provide() goes through this same module instance.
   */
  private final ProgrammingModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceRuleApiClient> apiClientProvider;

  public DeleteScheduleLowTariffRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type; the typed result comes from
   * provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseDeleteScheduleLowTariffRule provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  /**
   * Has the same effect as the constructor and adds no caching or checks of its own.
   */
  public static DeleteScheduleLowTariffRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<DeviceRuleApiClient> apiClientProvider) {
    return new DeleteScheduleLowTariffRuleFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so provide() never returns null.
   */
  public static UseCaseDeleteScheduleLowTariffRule proxyProvideUseCase(ProgrammingModule instance, SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideDeleteScheduleLowTariffRule(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
