/*
 * Makes GetPredictionChartUseCase available to Dagger by passing a scheduler, the user session and
 * the metering client to MeteringUseCaseModule.providePredictionChartUseCase. The path runs from
 * the constructor or create to get(), which reads each provider once. get() then calls the static
 * providePredictionChartUseCase, which calls the module and checks the result for null. The static
 * method can also be called on its own with values already resolved.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetPredictionChartUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetPredictionChartUseCaseFactory implements Factory<GetPredictionChartUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  /**
   * Arguments are stored in fields of matching type. The scheduler, session, client order is kept
   * all the way to the use case constructor in the module.
   */
  public GetPredictionChartUseCaseFactory(MeteringUseCaseModule module,
                            Provider<SchedulerProvider> firstProvider,
                            Provider<UserSession> secondProvider,
                            Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetPredictionChartUseCase get() {
    return providePredictionChartUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetPredictionChartUseCaseFactory create(MeteringUseCaseModule module,
                                                                Provider<SchedulerProvider> firstProvider,
                                                                Provider<UserSession> secondProvider,
                                                                Provider<RxMeteringClient> thirdProvider) {
    return new GetPredictionChartUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetPredictionChartUseCase providePredictionChartUseCase(MeteringUseCaseModule instance,
                                                             SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    // Returns the module's result unchanged unless it is null, in which case a
    // NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
      instance.providePredictionChartUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
