/*
 * Makes UseCaseUpdateRoutine available through the Dagger Factory interface, backed by
 * EntityModule rather than ProgrammingModule. The API client here is an RxRoutinesApiClient. A
 * request resolves it together with a scheduler and a user session, then calls
 * EntityModule.provideUpdateRoutine through proxyProvideUseCase. That method refuses a null
 * result.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.EntityModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseUpdateRoutine;

/**
 * @see EntityModule#provideUpdateRoutine(SchedulerProvider, UserSession, RxRoutinesApiClient)
 */
@SuppressWarnings("ALL")
public final class UpdateRoutineFactory implements Factory {
  /**
   * EntityModule whose provideUpdateRoutine method builds each use case.
   */
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Yields the routines client passed as the module's third argument.
   */
  private final Provider<RxRoutinesApiClient> apiClientProvider;

  public UpdateRoutineFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> apiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Untyped route through the Factory interface to the same result as provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Every call queries all three providers again, left to right, and asks the module for a new
   * UseCaseUpdateRoutine. This class keeps no cached instance.
   */
  public UseCaseUpdateRoutine provide() {
    return proxyProvideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), apiClientProvider.get());
  }

  public static UpdateRoutineFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> apiClientProvider) {
    return new UpdateRoutineFactory(module, schedulerProvider, userSessionProvider, apiClientProvider);
  }

  /**
   * When provideUpdateRoutine returns null, Preconditions.checkNotNull throws NullPointerException
   * with the message below, so no null use case is handed out.
   */
  public static UseCaseUpdateRoutine proxyProvideUseCase(EntityModule instance, SchedulerProvider scheduler, UserSession session, RxRoutinesApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideUpdateRoutine(scheduler, session, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
