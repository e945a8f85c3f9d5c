/*
 * Supplies UseCaseGetRoutines on request. get() takes one value from each of three Providers and
 * delegates to provideUseCase. That method invokes EntityModule.provideGetRoutines with them and
 * checks that the result is not null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines;

/**
 * Builds a UseCaseGetRoutines via EntityModule.provideGetRoutines. That method always calls new, so each
 * get() returns its own instance.
 */
public final class GetRoutinesFactory implements Factory<UseCaseGetRoutines> {
  private final EntityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Has the same RxRoutinesApiClient type as the other routine factories. Whether they all receive
   * the same client object depends on how that Provider is bound.
   */
  private final Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider;

  public GetRoutinesFactory(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxRoutinesApiClientProvider = rxRoutinesApiClientProvider;
  }

  @Override
  public UseCaseGetRoutines get() {
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxRoutinesApiClientProvider.get());
  }

  public static GetRoutinesFactory create(EntityModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxRoutinesApiClient> rxRoutinesApiClientProvider) {
    // Same effect as calling the constructor, with no checks of its own.
    return new GetRoutinesFactory(module, schedulerProvider, userSessionProvider, rxRoutinesApiClientProvider);
  }

  public static UseCaseGetRoutines provideUseCase(EntityModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
    // If provideGetRoutines returned null, this line would throw a NullPointerException with the
    // message shown instead of returning.
    return Preconditions.checkNotNull(instance.provideGetRoutines(schedulerProvider, userSession, rxRoutinesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
