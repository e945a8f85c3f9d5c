/*
 * Serves UseCaseDeleteRoutine instances to Dagger. The stored EntityModule's provideDeleteRoutine
 * receives a scheduler, a user session and an RxRoutinesApiClient. get() pulls these from the
 * three Providers in that order.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseDeleteRoutine;

/**
 * Builds a UseCaseDeleteRoutine via EntityModule.provideDeleteRoutine. That method always calls new, so
 * every get() yields a separate instance.
 */
public final class DeleteRoutineFactory implements Factory<UseCaseDeleteRoutine> {
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider;

  /**
   * Stores references only. No Provider is called until get(), so building the factory does not
   * construct any of its dependencies.
   */
  public DeleteRoutineFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxRoutinesApiClientProvider = rxRoutinesApiClientProvider;
  }

  @Override
  public UseCaseDeleteRoutine get() {
    // Each call repeats all three Provider lookups before the module method runs.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxRoutinesApiClientProvider.get());
  }

  public static DeleteRoutineFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    return new DeleteRoutineFactory(module, schedulerProvider, userSessionProvider, rxRoutinesApiClientProvider);
  }

  public static UseCaseDeleteRoutine provideUseCase(EntityModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
    // provideDeleteRoutine returns new UseCaseDeleteRoutine(...), so the result is non-null unless
    // the constructor throws. In that case the exception passes through unchanged.
    return Preconditions.checkNotNull(instance.provideDeleteRoutine(schedulerProvider, userSession, rxRoutinesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
