/*
 * Supplies GetPredictionTotalsUseCase to Dagger from three dependencies: a scheduler, the user
 * session and the metering client. get() resolves their providers left to right and hands the
 * values through the static providePredictionTotalsUseCase to
 * MeteringUseCaseModule.providePredictionTotalsUseCase. The shown body of that method builds a new
 * use case from them. The factory's own state is limited to the module and provider references set
 * once at construction and never changed.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetPredictionTotalsUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetPredictionTotalsUseCaseFactory implements Factory<GetPredictionTotalsUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  public GetPredictionTotalsUseCaseFactory(MeteringUseCaseModule module,
                           Provider<SchedulerProvider> firstProvider,
                           Provider<UserSession> secondProvider,
                           Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetPredictionTotalsUseCase get() {
    // Each call makes its own provider lookups, and no result is remembered between calls.
    return providePredictionTotalsUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetPredictionTotalsUseCaseFactory create(MeteringUseCaseModule module,
                                                                 Provider<SchedulerProvider> firstProvider,
                                                                 Provider<UserSession> secondProvider,
                                                                 Provider<RxMeteringClient> thirdProvider) {
    return new GetPredictionTotalsUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetPredictionTotalsUseCase providePredictionTotalsUseCase(MeteringUseCaseModule instance,
                                                             SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message. Any exception thrown by the module passes through
    // unchanged.
    return Preconditions.checkNotNull(
      instance.providePredictionTotalsUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
