/*
 * Builds an AchievementsCoachmark by calling the module's provideCoachmarkHelper with the activity
 * and the ScreenRegistry taken from two providers. On every call, get fetches both values and
 * routes them through the static proxyProvideCoachmark. A null result from the module throws a
 * NullPointerException with the message shown rather than being returned.
 */
package pt.edp.redy.view.efficiency.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.screen.ScreenRegistry;

public final class AchievementsModule_ProvideCoachmarkFactory implements Factory<AchievementsCoachmark> {
  private final AchievementsModule module;
  private final Provider<AchievementsActivity> activityProvider;
  private final Provider<ScreenRegistry> dependencyProvider;

  public AchievementsModule_ProvideCoachmarkFactory(
      AchievementsModule module,
      Provider<AchievementsActivity> activityProvider,
      Provider<ScreenRegistry> dependencyProvider
  ) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * This method works without a factory instance because the module and both arguments are passed
   * in explicitly.
   */
  public static AchievementsCoachmark proxyProvideCoachmark(
      AchievementsModule instance, AchievementsActivity activity,
      ScreenRegistry dependency
  ) {
    return Preconditions.checkNotNull(
        instance.provideCoachmarkHelper(activity, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AchievementsModule_ProvideCoachmarkFactory create(
      AchievementsModule module, Provider<AchievementsActivity> activityProvider,
      Provider<ScreenRegistry> dependencyProvider
  ) {
    return new AchievementsModule_ProvideCoachmarkFactory(module, activityProvider, dependencyProvider);
  }

  @Override
  public AchievementsCoachmark get() {
    // Nothing is cached here, so each get calls provideCoachmarkHelper again with freshly fetched
    // arguments.
    return proxyProvideCoachmark(module, activityProvider.get(), dependencyProvider.get());
  }
}
