/*
 * Feeds a UseCaseGetRoutine to injection sites. Its get() collects a SchedulerProvider, a
 * UserSession and an RxRoutinesApiClient from the stored Providers. It hands them to
 * provideUseCase, which calls EntityModule.provideGetRoutine and wraps the call in a non-null
 * check.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutine;

/**
 * Builds a UseCaseGetRoutine via EntityModule.provideGetRoutine. That method always constructs a new
 * object, so no two get() calls share one.
 */
public final class GetRoutineFactory implements Factory<UseCaseGetRoutine> {
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider;

  /**
   * All four references are final and set once here, so a factory instance is bound for life to
   * one module and one set of Providers.
   */
  public GetRoutineFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxRoutinesApiClientProvider = rxRoutinesApiClientProvider;
  }

  @Override
  public UseCaseGetRoutine get() {
    // The Providers are called in argument order: scheduler, then session, then client.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxRoutinesApiClientProvider.get());
  }

  public static GetRoutineFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    return new GetRoutineFactory(module, schedulerProvider, userSessionProvider, rxRoutinesApiClientProvider);
  }

  public static UseCaseGetRoutine provideUseCase(EntityModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
    // Passing a null EntityModule as instance fails here with a NullPointerException on the method
    // call, before checkNotNull runs.
    return Preconditions.checkNotNull(instance.provideGetRoutine(schedulerProvider, userSession, rxRoutinesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
