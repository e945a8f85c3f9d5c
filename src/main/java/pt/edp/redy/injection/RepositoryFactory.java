/*
 * Provides the NotificationsPubSub by calling AppModule.provideDomainRepository on every get, with
 * no caching, and throws a NullPointerException with the fixed message if the module returns null.
 * Subscribers only share notifications if the caller keeps one result.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;

public final class RepositoryFactory implements Factory<NotificationsPubSub> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationsPubSub get() {
    return provideDomainRepository(module);
  }

  public static RepositoryFactory create(AppModule module) {
    return new RepositoryFactory(module);
  }

  public static NotificationsPubSub provideDomainRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDomainRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
