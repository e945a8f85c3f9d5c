/*
 * Hands out a UseCaseChangeHouse from the ServiceModule binding. Each get() pulls a scheduler, the
 * UserSession the Provider yields at that moment and an RxUIAPIEquipmentClient from its Providers.
 * provideUseCase then calls ServiceModule.provideUseCaseChangeHouse and converts a null result
 * into a NullPointerException.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse;

public final class SessionUseCaseFactory implements Factory<UseCaseChangeHouse> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider;

  /**
   * Keeps Provider references, not values. A session replaced after construction is still seen by
   * later get() calls, provided its Provider reflects the change.
   */
  public SessionUseCaseFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxHousesApiClientProvider = rxHousesApiClientProvider;
  }

  @Override
  public UseCaseChangeHouse get() {
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxHousesApiClientProvider.get());
  }

  public static SessionUseCaseFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    return new SessionUseCaseFactory(module, schedulerProvider, userSessionProvider, rxHousesApiClientProvider);
  }
  /**
   * Static, so it can be called with values already obtained. The non-null rule applies on that
   * path too.
   */
  public static UseCaseChangeHouse provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxHousesApiClient) {
    return Preconditions.checkNotNull(instance.provideUseCaseChangeHouse(schedulerProvider, userSession, rxHousesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
