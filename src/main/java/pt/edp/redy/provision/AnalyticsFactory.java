/*
 * Supplies UseCaseGetProductionVictories from CommonModule, not AppModule, and its third
 * dependency is an AchievementsRepository rather than the user-management API client. Calls flow
 * from get to provide, which resolves the three providers, and then to the static method that asks
 * the module for the use case and rejects null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.achievements.UseCaseGetProductionVictories;

/**
 * No instance is cached, so every get call asks the module again; whether the module hands back a
 * new object is decided by the module.
 */
public final class AnalyticsFactory implements Factory {
  /**
   * This is the module whose provideProductionVictoriesUseCase method is called on every request.
   */
  private final CommonModule serviceModule;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This field supplies the UserSession, and schedulerProvider supplies the SchedulerProvider. They
   * are passed before the AchievementsRepository.
   */
  private final Provider<UserSession> sessionProvider;

  /**
   * Resolved last on each call and passed as the third argument of the module method.
   */
  private final Provider<AchievementsRepository> localDataProvider;

  public AnalyticsFactory(
      CommonModule serviceModule,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<AchievementsRepository> localDataProvider) {
    this.serviceModule = serviceModule;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public Object get() {
    // Because the raw Factory interface is implemented, this returns Object and the caller casts
    // it.
    return provide();
  }

  public UseCaseGetProductionVictories provide() {
    // The arguments are evaluated left to right. If the scheduler provider throws, neither the
    // session nor the repository is resolved.
    return provideAnalyticsUseCase(
        serviceModule, schedulerProvider.get(), sessionProvider.get(), localDataProvider.get());
  }

  public static AnalyticsFactory create(
      CommonModule serviceModule,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<AchievementsRepository> localDataProvider) {
    return new AnalyticsFactory(serviceModule, schedulerProvider, sessionProvider, localDataProvider);
  }

  public static UseCaseGetProductionVictories provideAnalyticsUseCase(
      CommonModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      AchievementsRepository localDataProvider) {
    // A null from the module becomes a NullPointerException with the message below instead of a
    // null value.
    return Preconditions.checkNotNull(
        instance.provideProductionVictoriesUseCase(
            schedulerProvider, sessionProvider, localDataProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
