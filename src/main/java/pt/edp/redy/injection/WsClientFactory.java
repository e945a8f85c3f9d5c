/*
 * Supplies RedyLoginManager: get takes the Context from its provider and calls
 * AppModule.provideWsClient, which builds a new manager on it; a null result fails with a
 * NullPointerException.
 */
package pt.edp.redy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.com.calrozo.redyaws.cognito.RedyLoginManager;

public final class WsClientFactory implements Factory<RedyLoginManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public WsClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RedyLoginManager get() {
    // Because the binding is unscoped and nothing is cached, each get returns a separate login
    // manager.
    return provideWsClient(module, contextProvider.get());
  }

  public static WsClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new WsClientFactory(module, contextProvider);
  }

  public static RedyLoginManager provideWsClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWsClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
