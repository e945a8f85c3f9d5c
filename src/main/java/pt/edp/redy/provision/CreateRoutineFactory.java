/*
 * Hands Dagger a UseCaseCreateRoutine on demand. get() asks its three Providers for a scheduler, a
 * user session and the routines API client, then passes them with the stored EntityModule to the
 * static provideUseCase.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseCreateRoutine;

/**
 * Builds a UseCaseCreateRoutine via EntityModule.provideCreateRoutine. That method always constructs a
 * new object, so each get() returns a distinct instance.
 */
public final class CreateRoutineFactory implements Factory<UseCaseCreateRoutine> {
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider;

  public CreateRoutineFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxRoutinesApiClientProvider = rxRoutinesApiClientProvider;
  }

  @Override
  public UseCaseCreateRoutine get() {
    // Provider.get() runs on every call, so repeated requests also query the scheduler, session
    // and client Providers again. Whether those return shared objects is up to their own bindings.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxRoutinesApiClientProvider.get());
  }

  public static CreateRoutineFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    return new CreateRoutineFactory(module, schedulerProvider, userSessionProvider, rxRoutinesApiClientProvider);
  }

  public static UseCaseCreateRoutine provideUseCase(EntityModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
    // checkNotNull throws a NullPointerException carrying the message below if the module returns
    // null. With the EntityModule shown, which returns the result of new, that branch is never
    // taken.
    return Preconditions.checkNotNull(instance.provideCreateRoutine(schedulerProvider, userSession, rxRoutinesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
