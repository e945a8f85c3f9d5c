/*
 * Creates GetPowerPeekUseCase objects for Dagger. It holds MeteringUseCaseModule plus providers
 * for the scheduler, user session and metering client, and resolves them only inside get(). The
 * values go through the static providePowerPeekUseCase to the module's providePowerPeekUseCase,
 * which in the module shown calls the use case constructor with them. A null from the module
 * causes an exception instead of being returned.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetPowerPeekUseCaseFactory implements Factory<GetPowerPeekUseCase> {
  private final MeteringUseCaseModule module;

  private final Provider<SchedulerProvider> firstProvider;

  private final Provider<UserSession> secondProvider;

  private final Provider<RxMeteringClient> thirdProvider;

  public GetPowerPeekUseCaseFactory(MeteringUseCaseModule module,
                             Provider<SchedulerProvider> firstProvider,
                             Provider<UserSession> secondProvider,
                             Provider<RxMeteringClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetPowerPeekUseCase get() {
    // Because resolution happens here rather than in the constructor, the factory can be built
    // before the session or metering client are available.
    return providePowerPeekUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetPowerPeekUseCaseFactory create(MeteringUseCaseModule module,
                                                          Provider<SchedulerProvider> firstProvider,
                                                          Provider<UserSession> secondProvider,
                                                          Provider<RxMeteringClient> thirdProvider) {
    // Gives the same result as the constructor, as a static method, so the factory can be created
    // without naming its constructor.
    return new GetPowerPeekUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static GetPowerPeekUseCase providePowerPeekUseCase(MeteringUseCaseModule instance,
                                                        SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
    return Preconditions.checkNotNull(
      instance.providePowerPeekUseCase(schedulerProvider, userSession, rxMeteringService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
