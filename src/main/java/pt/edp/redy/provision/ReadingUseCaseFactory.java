/*
 * Supplies a UseCaseClientHasSmartMeter whenever one is injected. get() resolves a
 * SchedulerProvider, a UserSession and an RxUIAPIEquipmentClient from the stored Providers and
 * forwards them to provideUseCase. That method calls
 * ServiceModule.provideUseCaseClientHasSmartMeter and throws a NullPointerException if it returns
 * null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.equipment.UseCaseClientHasSmartMeter;

public final class ReadingUseCaseFactory implements Factory<UseCaseClientHasSmartMeter> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the RxUIAPIEquipmentClient, which is passed third to the module method under the
   * parameter name rxHousesApiClient.
   */
  private final Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider;

  public ReadingUseCaseFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxHousesApiClientProvider = rxHousesApiClientProvider;
  }

  @Override
  public UseCaseClientHasSmartMeter get() {
    // No value is cached: each get() repeats all three lookups and the module call.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxHousesApiClientProvider.get());
  }

  /**
   * Stores its arguments as given, so a null Provider only fails later, when get() calls it.
   */
  public static ReadingUseCaseFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> rxHousesApiClientProvider) {
    return new ReadingUseCaseFactory(module, schedulerProvider, userSessionProvider, rxHousesApiClientProvider);
  }

  public static UseCaseClientHasSmartMeter provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxHousesApiClient) {
    return Preconditions.checkNotNull(instance.provideUseCaseClientHasSmartMeter(schedulerProvider, userSession, rxHousesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
