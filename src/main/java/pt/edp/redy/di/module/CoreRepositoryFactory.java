/*
 * Yields the MessageApi from NetworkModule.provideCoreRepository, passing a service URL, an
 * AccessTokenApi and the user session read from three providers. Nothing is cached in the factory,
 * so every provide or get reads the providers again and calls the module again. The AccessTokenApi
 * argument is the type that provideCoreClient returns.
 */
package pt.edp.redy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.service.MessageApi;
import pt.edp.redy.domain.protocols.UserSession;

public final class CoreRepositoryFactory implements Factory {
  private final NetworkModule module;

  private final Provider<String> serviceUrl;

  private final Provider<AccessTokenApi> credentials;

  private final Provider<UserSession> userSession;

  public CoreRepositoryFactory(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<AccessTokenApi> credentials,
      Provider<UserSession> userSession) {
    this.module = module;
    this.serviceUrl = serviceUrl;
    this.credentials = credentials;
    this.userSession = userSession;
  }

  public MessageApi provide() {
    // The URL is read first, then the credentials, then the session; a throwing provider stops the
    // reads after it and the module call.
    return proxyProvideCoreRepository(module, serviceUrl.get(), credentials.get(), userSession.get());
  }

  public static CoreRepositoryFactory create(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<AccessTokenApi> credentials,
      Provider<UserSession> userSession) {
    return new CoreRepositoryFactory(module, serviceUrl, credentials, userSession);
  }

  public static MessageApi proxyProvideCoreRepository(
      NetworkModule instance,
      String serviceUrl,
      AccessTokenApi credentials,
      UserSession userSession) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the object being injected.
    return Preconditions.checkNotNull(instance.provideCoreRepository(serviceUrl, credentials, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
