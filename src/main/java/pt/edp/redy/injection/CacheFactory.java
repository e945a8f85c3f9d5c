/*
 * Wraps AppModule.provideCache as a Factory: each get call invokes the module method afresh,
 * caching nothing, and Preconditions turns a null result into a NullPointerException with the
 * fixed message.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import timber.log.Timber;

public final class CacheFactory implements Factory<Timber.Tree> {
  private final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    return provideCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static Timber.Tree provideCache(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
