/*
 * Resolves a UseCaseExecuteRoutine each time it is asked. The constructor, or create, keeps the
 * EntityModule and three Providers. get() reads the scheduler, session and routines client from
 * them and routes the call through provideUseCase to EntityModule.provideExecuteRoutine.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine;

/**
 * Builds an UseCaseExecuteRoutine via EntityModule.provideExecuteRoutine. Because that method always
 * calls new, each get() returns a fresh instance.
 */
public final class ExecuteRoutineFactory implements Factory<UseCaseExecuteRoutine> {
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider;

  public ExecuteRoutineFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxRoutinesApiClientProvider = rxRoutinesApiClientProvider;
  }

  @Override
  public UseCaseExecuteRoutine get() {
    // Nothing is stored by this class. Two get() calls give two separate use case objects, each
    // built from a fresh round of Provider lookups.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxRoutinesApiClientProvider.get());
  }

  public static ExecuteRoutineFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    return new ExecuteRoutineFactory(module, schedulerProvider, userSessionProvider, rxRoutinesApiClientProvider);
  }

  public static UseCaseExecuteRoutine provideUseCase(EntityModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
    // Static, so the use case can be built from values already in hand. The non-null check stays
    // in the path either way.
    return Preconditions.checkNotNull(instance.provideExecuteRoutine(schedulerProvider, userSession, rxRoutinesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
