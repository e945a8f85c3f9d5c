/*
 * Supplies EnergyDigestUseCase to Dagger from ServiceModule. Unlike the other factories in this
 * package, it has only two providers, for the scheduler and the user session. get() resolves both
 * and passes them through the static provideService to ServiceModule.provideEnergyDigestUseCase,
 * which builds a new use case from them. A null result from the module causes a
 * NullPointerException.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.energy.EnergyDigestUseCase;

public final class ServiceFactory implements Factory<EnergyDigestUseCase> {
  private final ServiceModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  public ServiceFactory(ServiceModule module,
                        Provider<SchedulerProvider> firstProvider,
                        Provider<UserSession> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EnergyDigestUseCase get() {
    // The scheduler provider is called before the session provider, so if it throws, the session
    // is never requested.
    return provideService(module, firstProvider.get(), secondProvider.get());
  }

  public static ServiceFactory create(ServiceModule module,
                                                         javax.inject.Provider<SchedulerProvider> firstProvider,
                                                         javax.inject.Provider<UserSession> secondProvider) {
    return new ServiceFactory(module, firstProvider, secondProvider);
  }

  public static EnergyDigestUseCase provideService(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession) {
    return Preconditions.checkNotNull(
      instance.provideEnergyDigestUseCase(schedulerProvider, userSession),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
