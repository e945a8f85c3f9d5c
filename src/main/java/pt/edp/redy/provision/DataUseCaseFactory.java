/*
 * Builds UseCaseDeleteVictory objects for Dagger by handing a scheduler, the user session and the
 * achievements repository to CommonModule.provideUseCaseDeleteVictory. The constructor or create
 * only stores the module and the three providers, and nothing is resolved until get(). get() pulls
 * one value from each provider and passes them to the static provideDataUseCase, which turns a
 * null result from the module into an exception.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.achievements.UseCaseDeleteVictory;

public final class DataUseCaseFactory implements Factory<UseCaseDeleteVictory> {
  private final CommonModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<AchievementsRepository> thirdProvider;

  public DataUseCaseFactory(CommonModule module,
                            Provider<SchedulerProvider> firstProvider,
                            Provider<UserSession> secondProvider,
                            Provider<AchievementsRepository> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public UseCaseDeleteVictory get() {
    // Arguments are evaluated left to right, so the scheduler is fetched first and the repository
    // last. If any provider throws, the later ones are not called and the module is never reached.
    return provideDataUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static DataUseCaseFactory create(CommonModule module,
                                                              javax.inject.Provider<SchedulerProvider> firstProvider,
                                                              javax.inject.Provider<UserSession> secondProvider,
                                                              javax.inject.Provider<AchievementsRepository> thirdProvider) {
    return new DataUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UseCaseDeleteVictory provideDataUseCase(CommonModule instance,
                                                           SchedulerProvider schedulerProvider, UserSession userSession, AchievementsRepository achievementsRepository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // the module returns null, so this method never returns null.
    return Preconditions.checkNotNull(
      instance.provideUseCaseDeleteVictory(schedulerProvider, userSession, achievementsRepository),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
