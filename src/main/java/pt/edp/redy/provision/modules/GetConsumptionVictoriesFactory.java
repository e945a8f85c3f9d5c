/*
 * Supplies UseCaseGetConsumptionVictories through the Dagger Factory interface. It draws a
 * scheduler, a user session and an AchievementsRepository from three providers and passes them to
 * CommonModule.provideGetConsumptionVictories. Unlike most factories of this kind here, it is
 * backed by CommonModule, and its data source is a repository rather than an API client.
 */
package pt.edp.redy.provision.modules;

import pt.edp.redy.provision.CommonModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.achievements.UseCaseGetConsumptionVictories;

/**
 * @see CommonModule#provideGetConsumptionVictories(SchedulerProvider, UserSession, AchievementsRepository)
 */
@SuppressWarnings("ALL")
public final class GetConsumptionVictoriesFactory implements Factory {
  /**
   * Holds the CommonModule passed to the constructor, despite the field name.
   */
  private final CommonModule component;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the AchievementsRepository that is passed to the module as its data argument.
   */
  private final Provider<AchievementsRepository> dataProvider;

  public GetConsumptionVictoriesFactory(CommonModule commonModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<AchievementsRepository> dataProvider) {
    this.component = commonModule;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The repository is resolved last, after the scheduler and the session, on every call.
   */
  public UseCaseGetConsumptionVictories provide() {
    return proxyProvideUseCase(component, schedulerProvider.get(), userSessionProvider.get(), dataProvider.get());
  }

  public static GetConsumptionVictoriesFactory create(CommonModule component, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<AchievementsRepository> dataProvider) {
    return new GetConsumptionVictoriesFactory(component, schedulerProvider, userSessionProvider, dataProvider);
  }

  /**
   * A null from provideGetConsumptionVictories raises NullPointerException with the message below,
   * so callers never receive null.
   */
  public static UseCaseGetConsumptionVictories proxyProvideUseCase(CommonModule instance, SchedulerProvider scheduler, UserSession session, AchievementsRepository data) {
    return Preconditions.checkNotNull(instance.provideGetConsumptionVictories(scheduler, session, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
