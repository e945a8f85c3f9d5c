/*
 * Wraps AppModule.provideSchedulers: each get returns a new anonymous SchedulerProvider, though
 * every instance hands back the same RxJava and Android schedulers, so separate instances still
 * share threads. A null result from the module fails with a NullPointerException.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class SchedulersProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulersProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulers(module);
  }

  public static SchedulersProviderFactory create(AppModule module) {
    return new SchedulersProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulers(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
