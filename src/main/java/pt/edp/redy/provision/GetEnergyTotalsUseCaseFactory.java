/*
 * Builds GetEnergyTotalsUseCase on request for Dagger by combining a scheduler, the user session
 * and the metering client. Construction only captures MeteringUseCaseModule and the three
 * providers. Each get() resolves them and calls the static provideEnergyTotalsUseCase, which
 * delegates to the module's provideEnergyTotalsUseCase and guards against null. The module shown
 * constructs a new use case on every call, so with that module each get() yields a fresh object.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetEnergyTotalsUseCaseFactory implements Factory<GetEnergyTotalsUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  /**
   * No null checks happen here, so a missing provider surfaces as a NullPointerException from
   * get().
   */
  public GetEnergyTotalsUseCaseFactory(MeteringUseCaseModule module,
                             Provider<SchedulerProvider> firstProvider,
                             Provider<UserSession> secondProvider,
                             Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetEnergyTotalsUseCase get() {
    return provideEnergyTotalsUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetEnergyTotalsUseCaseFactory create(MeteringUseCaseModule module,
                                                             Provider<SchedulerProvider> firstProvider,
                                                             Provider<UserSession> secondProvider,
                                                             Provider<RxMeteringClient> thirdProvider) {
    return new GetEnergyTotalsUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetEnergyTotalsUseCase provideEnergyTotalsUseCase(MeteringUseCaseModule instance,
                                                           SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    // A module that returns null causes a NullPointerException with this message instead of a null
    // reaching the caller.
    return Preconditions.checkNotNull(
      instance.provideEnergyTotalsUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
