/*
 * Wraps AppModule.provideDataSource, the refresh-token pub/sub, as a Factory; get caches nothing,
 * so every call creates a new RefreshTokenPubSubImpl, and sharing one channel depends on the
 * caller keeping the first result.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub;

public final class DataSourceFactory implements Factory<RefreshTokenPubSub> {
  private final AppModule module;

  public DataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenPubSub get() {
    return provideDataSource(module);
  }

  public static DataSourceFactory create(AppModule module) {
    return new DataSourceFactory(module);
  }

  public static RefreshTokenPubSub provideDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
