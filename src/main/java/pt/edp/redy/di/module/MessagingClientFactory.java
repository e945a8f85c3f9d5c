/*
 * Feeds NetworkModule.provideMessagingClient the messaging URL, API key, AccessTokenApi and user
 * session, and returns the MessagingRepository it builds. Its inputs match AchievementsFactory's
 * one for one, and the module binds both to the same qualified URL and key. provide and get go
 * through the static proxyProvideMessagingClient, which calls the module and null-checks the
 * result.
 */
package pt.edp.redy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.domain.protocols.UserSession;

/**
 * Builds MessagingRepository through NetworkModule.provideMessagingClient. It keeps no instance, so every
 * get() resolves all four providers and calls the module again.
 */
public final class MessagingClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider<String> serviceUrl;

  private final Provider<String> apiKey;

  private final Provider<AccessTokenApi> credentials;

  private final Provider<UserSession> userSession;

  public MessagingClientFactory(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<String> apiKey,
      Provider<AccessTokenApi> credentials,
      Provider<UserSession> userSession) {
    this.module = module;
    this.serviceUrl = serviceUrl;
    this.apiKey = apiKey;
    this.credentials = credentials;
    this.userSession = userSession;
  }

  public MessagingRepository provide() {
    // The argument order must match the proxy's parameters; serviceUrl and apiKey are both String,
    // so the compiler would not catch a swap.
    return proxyProvideMessagingClient(module, serviceUrl.get(), apiKey.get(), credentials.get(), userSession.get());
  }

  public static MessagingClientFactory create(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<String> apiKey,
      Provider<AccessTokenApi> credentials,
      Provider<UserSession> userSession) {
    return new MessagingClientFactory(module, serviceUrl, apiKey, credentials, userSession);
  }

  public static MessagingRepository proxyProvideMessagingClient(
      NetworkModule instance,
      String serviceUrl,
      String apiKey,
      AccessTokenApi credentials,
      UserSession userSession) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMessagingClient(serviceUrl, apiKey, credentials, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
