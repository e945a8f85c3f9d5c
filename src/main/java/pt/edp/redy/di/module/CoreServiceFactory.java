/*
 * Returns the HvacBrandApi that NetworkModule.provideCoreService builds from a service URL and the
 * user session, the smallest set of inputs among these factories. Both providers are read on each
 * provide or get. The static proxyProvideCoreService makes the module call and rejects a null
 * result.
 */
package pt.edp.redy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.HvacBrandApi;
import pt.edp.redy.domain.protocols.UserSession;

public final class CoreServiceFactory implements Factory {
  private final NetworkModule module;

  private final Provider<String> serviceUrl;

  private final Provider<UserSession> userSession;

  public CoreServiceFactory(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<UserSession> userSession) {
    this.module = module;
    this.serviceUrl = serviceUrl;
    this.userSession = userSession;
  }

  public HvacBrandApi provide() {
    // The URL is read before the session; if either provider throws, the module is not called.
    return proxyProvideCoreService(module, serviceUrl.get(), userSession.get());
  }

  public static CoreServiceFactory create(
      NetworkModule module,
      Provider<String> serviceUrl,
      Provider<UserSession> userSession) {
    return new CoreServiceFactory(module, serviceUrl, userSession);
  }

  public static HvacBrandApi proxyProvideCoreService(
      NetworkModule instance,
      String serviceUrl,
      UserSession userSession) {
    return Preconditions.checkNotNull(instance.provideCoreService(serviceUrl, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
