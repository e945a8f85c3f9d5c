/*
 * Produces the AccessTokenApi that NetworkModule.provideCoreClient builds from a service URL, a
 * client id, a client secret and the user session. The factory stores only the providers, so each
 * provide or get reads all four again and calls the module again. The static
 * proxyProvideCoreClient holds the module call and its null check.
 */
package pt.edp.redy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.domain.protocols.UserSession;

public final class CoreClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider<String> serviceUrl;

  private final Provider<String> clientId;

  private final Provider<String> clientSecret;

  private final Provider<UserSession> userSession;

  public CoreClientFactory(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<String> clientId,
      Provider<String> clientSecret,
      Provider<UserSession> userSession) {
    this.module = module;
    this.serviceUrl = serviceUrl;
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.userSession = userSession;
  }

  public AccessTokenApi provide() {
    // clientId and clientSecret are both Provider<String>, so swapping them here or in create
    // would still compile; their order must match provideCoreClient's parameters.
    return proxyProvideCoreClient(module, serviceUrl.get(), clientId.get(), clientSecret.get(), userSession.get());
  }

  public static CoreClientFactory create(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<String> clientId,
      Provider<String> clientSecret,
      Provider<UserSession> userSession) {
    return new CoreClientFactory(module, serviceUrl, clientId, clientSecret, userSession);
  }

  public static AccessTokenApi proxyProvideCoreClient(
      NetworkModule instance,
      String serviceUrl,
      String clientId,
      String clientSecret,
      UserSession userSession) {
    return Preconditions.checkNotNull(instance.provideCoreClient(serviceUrl, clientId, clientSecret, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
