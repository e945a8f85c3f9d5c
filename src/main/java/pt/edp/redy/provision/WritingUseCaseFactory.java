/*
 * Provides a UseCaseGetHouses through ServiceModule.provideUseCaseGetHouses. Every get() draws a
 * SchedulerProvider, a UserSession and an RxUIAPIEquipmentClient from the stored Providers, left
 * to right. It passes them with the module to provideUseCase, which rejects a null result with a
 * NullPointerException.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;

public final class WritingUseCaseFactory implements Factory<UseCaseGetHouses> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the RxUIAPIEquipmentClient. The same client type feeds the change-house and
   * smart-meter factories.
   */
  private final Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider;

  public WritingUseCaseFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxHousesApiClientProvider = rxHousesApiClientProvider;
  }

  @Override
  public UseCaseGetHouses get() {
    // Whether two get() calls return the same use case depends only on ServiceModule, because this
    // class creates and keeps nothing itself.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxHousesApiClientProvider.get());
  }

  public static WritingUseCaseFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    // Same effect as the constructor.
    return new WritingUseCaseFactory(module, schedulerProvider, userSessionProvider, rxHousesApiClientProvider);
  }

  public static UseCaseGetHouses provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxHousesApiClient) {
    return Preconditions.checkNotNull(instance.provideUseCaseGetHouses(schedulerProvider, userSession, rxHousesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
