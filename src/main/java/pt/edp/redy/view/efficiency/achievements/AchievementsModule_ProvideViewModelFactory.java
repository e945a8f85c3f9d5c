/*
 * Supplies an AchievementsViewModel by passing the activity from its provider to the module's
 * provideViewModel. Each get fetches the activity and asks the module again. A null from the
 * module throws a NullPointerException instead of being returned.
 */
package pt.edp.redy.view.efficiency.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AchievementsModule_ProvideViewModelFactory implements Factory<AchievementsViewModel> {
  private final AchievementsModule module;
  private final Provider<AchievementsActivity> activityProvider;

  public AchievementsModule_ProvideViewModelFactory(
      AchievementsModule module,
      Provider<AchievementsActivity> activityProvider
  ) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * get uses this static path, and it can also be called without a factory. Its null check means
   * callers never receive null from it.
   */
  public static AchievementsViewModel proxyProvideViewModel(
      AchievementsModule instance,
      AchievementsActivity activity
  ) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AchievementsModule_ProvideViewModelFactory create(
      AchievementsModule module,
      Provider<AchievementsActivity> activityProvider
  ) {
    return new AchievementsModule_ProvideViewModelFactory(module, activityProvider);
  }

  @Override
  public AchievementsViewModel get() {
    return proxyProvideViewModel(module, activityProvider.get());
  }
}
