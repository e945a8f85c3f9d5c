/*
 * Builds the ScreenRegistry binding: get resolves the scheduler provider and the database, then
 * the static method calls AppModule.provideLocalRepository and refuses a null result with a
 * NullPointerException. Both dependencies are resolved on every get, scheduler first, matching the
 * module method's parameters.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.local.RedyDatabase;
import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class LocalRepositoryFactory implements Factory<ScreenRegistry> {
  private final AppModule module;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<RedyDatabase> databaseProvider;

  public LocalRepositoryFactory(AppModule module, Provider<SchedulerProvider> schedulerProvider, Provider<RedyDatabase> databaseProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScreenRegistry get() {
    return provideLocalRepository(module, schedulerProvider.get(), databaseProvider.get());
  }

  public static LocalRepositoryFactory create(AppModule module, Provider<SchedulerProvider> schedulerProvider, Provider<RedyDatabase> databaseProvider) {
    return new LocalRepositoryFactory(module, schedulerProvider, databaseProvider);
  }

  /**
   * Kept static so the same null check applies whether the result is reached through get or called
   * directly with ready instances.
   */
  public static ScreenRegistry provideLocalRepository(AppModule instance, SchedulerProvider scheduler, RedyDatabase database) {
    return Preconditions.checkNotNull(instance.provideLocalRepository(scheduler, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
