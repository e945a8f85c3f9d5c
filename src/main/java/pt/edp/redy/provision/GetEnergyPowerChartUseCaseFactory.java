/*
 * Supplies GetEnergyPowerChartUseCase to Dagger. The constructor or create records
 * MeteringUseCaseModule and providers for the scheduler, user session and metering client. get()
 * pulls one value from each and forwards them through the static provideEnergyPowerChartUseCase,
 * which asks the module to build the use case and rejects a null result. In the module shown, that
 * module method calls the use case constructor with the three values in the same order.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetEnergyPowerChartUseCaseFactory implements Factory<GetEnergyPowerChartUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  public GetEnergyPowerChartUseCaseFactory(MeteringUseCaseModule module,
                           Provider<SchedulerProvider> firstProvider,
                           Provider<UserSession> secondProvider,
                           Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetEnergyPowerChartUseCase get() {
    // Left-to-right argument evaluation means the scheduler provider runs first. A failure there
    // stops the session and metering client from being requested.
    return provideEnergyPowerChartUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetEnergyPowerChartUseCaseFactory create(MeteringUseCaseModule module,
                                                                   Provider<SchedulerProvider> firstProvider,
                                                                   Provider<UserSession> secondProvider,
                                                                   Provider<RxMeteringClient> thirdProvider) {
    return new GetEnergyPowerChartUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetEnergyPowerChartUseCase provideEnergyPowerChartUseCase(MeteringUseCaseModule instance,
                                                             SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    // Returns the module's result unchanged, or throws a NullPointerException with this message if
    // the result is null.
    return Preconditions.checkNotNull(
      instance.provideEnergyPowerChartUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
