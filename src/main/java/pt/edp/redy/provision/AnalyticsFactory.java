package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.achievements.UseCaseGetProductionVictories;

/**
 * Builds UseCaseGetProductionVictories from CommonModule, not AppModule, on every request. Nothing
 * is cached here.
 */
public final class AnalyticsFactory implements Factory {
  private final CommonModule serviceModule;

  private final Provider<SchedulerProvider> configProvider;

  /**
   * This field supplies the UserSession, and configProvider supplies the SchedulerProvider. They
   * are passed before the AchievementsRepository.
   */
  private final Provider<UserSession> schedulerProvider;

  private final Provider<AchievementsRepository> localDataProvider;

  public AnalyticsFactory(
      CommonModule serviceModule,
      Provider<SchedulerProvider> configProvider,
      Provider<UserSession> schedulerProvider,
      Provider<AchievementsRepository> localDataProvider) {
    this.serviceModule = serviceModule;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetProductionVictories provide() {
    // All three providers are resolved on each call. The repository comes from localDataProvider,
    // not from an API client.
    return provideAnalyticsUseCase(
        serviceModule, configProvider.get(), schedulerProvider.get(), localDataProvider.get());
  }

  public static AnalyticsFactory create(
      CommonModule serviceModule,
      Provider<SchedulerProvider> configProvider,
      Provider<UserSession> schedulerProvider,
      Provider<AchievementsRepository> localDataProvider) {
    return new AnalyticsFactory(serviceModule, configProvider, schedulerProvider, localDataProvider);
  }

  public static UseCaseGetProductionVictories provideAnalyticsUseCase(
      CommonModule instance,
      SchedulerProvider configProvider,
      UserSession schedulerProvider,
      AchievementsRepository localDataProvider) {
    // A null from provideProductionVictoriesUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProductionVictoriesUseCase(
            configProvider, schedulerProvider, localDataProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
