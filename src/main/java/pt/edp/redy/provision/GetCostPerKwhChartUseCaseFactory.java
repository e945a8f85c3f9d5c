/*
 * Creates GetCostPerKwhChartUseCase instances for Dagger from a scheduler, the user session and
 * the metering client. get() resolves the three providers in that order and passes the values
 * through the static provideCostPerKwhChartUseCase to
 * MeteringUseCaseModule.provideCostPerKwhChartUseCase. In the module shown, that method builds a
 * new use case from them each time. The only state is the module and the three provider references
 * fixed at construction.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetCostPerKwhChartUseCaseFactory implements Factory<GetCostPerKwhChartUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  /**
   * Providers are only stored here, and none is called until get().
   */
  public GetCostPerKwhChartUseCaseFactory(MeteringUseCaseModule module,
                            Provider<SchedulerProvider> firstProvider,
                            Provider<UserSession> secondProvider,
                            Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetCostPerKwhChartUseCase get() {
    // No value is cached, so two get() calls ask each provider twice and, with the module shown,
    // return two distinct use case objects.
    return provideCostPerKwhChartUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetCostPerKwhChartUseCaseFactory create(MeteringUseCaseModule module,
                                                          Provider<SchedulerProvider> firstProvider,
                                                          Provider<UserSession> secondProvider,
                                                          Provider<RxMeteringClient> thirdProvider) {
    return new GetCostPerKwhChartUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetCostPerKwhChartUseCase provideCostPerKwhChartUseCase(MeteringUseCaseModule instance,
                                                             SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    // Wraps the module call in a null check that throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
      instance.provideCostPerKwhChartUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
