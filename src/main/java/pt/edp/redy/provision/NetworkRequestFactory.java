/*
 * Produces a UseCaseIsRedyBoxOnline for injection from a ServiceModule binding. get() takes a
 * scheduler, a user session and an RxUIAPIEquipmentClient from its Providers and passes them to
 * provideUseCase. That method calls ServiceModule.provideUseCaseIsRedyBoxOnline and refuses a null
 * result.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseIsRedyBoxOnline;

public final class NetworkRequestFactory implements Factory<UseCaseIsRedyBoxOnline> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the RxUIAPIEquipmentClient, the same client type taken by the change-house,
   * get-houses and smart-meter factories.
   */
  private final Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider;

  public NetworkRequestFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxHousesApiClientProvider = rxHousesApiClientProvider;
  }

  @Override
  public UseCaseIsRedyBoxOnline get() {
    // Every get() does a new round of Provider lookups, so this class never holds on to a client
    // or session between requests.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxHousesApiClientProvider.get());
  }

  public static NetworkRequestFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    return new NetworkRequestFactory(module, schedulerProvider, userSessionProvider, rxHousesApiClientProvider);
  }

  public static UseCaseIsRedyBoxOnline provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxHousesApiClient) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideUseCaseIsRedyBoxOnline(schedulerProvider, userSession, rxHousesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
