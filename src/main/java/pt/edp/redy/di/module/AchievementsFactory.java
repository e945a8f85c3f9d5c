/*
 * Supplies an AchievementsRepository to the injection graph by passing four provider values to
 * NetworkModule.provideAchievements. create and the constructor only store references, and no work
 * is done until provide or get runs. Both go through the static proxyProvideAchievements, so the
 * module call and its null check live in one place and can also be used without a factory
 * instance.
 */
package pt.edp.redy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;

/**
 * Builds AchievementsRepository by calling NetworkModule.provideAchievements. It keeps no instance, so
 * every get() resolves all four providers and calls the module again.
 */
public final class AchievementsFactory implements Factory {
  private final NetworkModule module;

  private final Provider<String> serviceUrl;

  private final Provider<String> apiKey;

  private final Provider<AccessTokenApi> credentials;

  private final Provider<UserSession> userSession;

  public AchievementsFactory(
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

  /**
   * Java evaluates arguments left to right, so the providers are read in the order URL, key,
   * credentials, session; if one provider throws, the providers after it are not read.
   */
  public AchievementsRepository provide() {
    return proxyProvideAchievements(module, serviceUrl.get(), apiKey.get(), credentials.get(), userSession.get());
  }

  public static AchievementsFactory create(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<String> apiKey,
      Provider<AccessTokenApi> credentials,
      Provider<UserSession> userSession) {
    return new AchievementsFactory(module, serviceUrl, apiKey, credentials, userSession);
  }

  public static AchievementsRepository proxyProvideAchievements(
      NetworkModule instance,
      String serviceUrl,
      String apiKey,
      AccessTokenApi credentials,
      UserSession userSession) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message when it is null, so callers never receive a null repository.
    return Preconditions.checkNotNull(instance.provideAchievements(serviceUrl, apiKey, credentials, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
