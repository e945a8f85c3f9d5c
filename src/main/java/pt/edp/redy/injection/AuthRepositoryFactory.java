/*
 * Builds the UserSession from AppModule.provideAuthRepository: get pulls the context and both
 * credential strings from their providers, then delegates to the static method, which calls the
 * module and rejects a null result with a NullPointerException. Nothing is cached here, so each
 * get call runs the module method again.
 */
package pt.edp.redy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.protocols.UserSession;

/**
 * The factory is responsible for providing the instance from the provided method.
 */
public final class AuthRepositoryFactory implements Factory<UserSession> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  /**
   * Credential providers are kept in the client id, client secret order that the module method
   * expects; swapping them would pass the secret as the id.
   */
  private final Provider<String> clientIdProvider;
  private final Provider<String> clientSecretProvider;

  public AuthRepositoryFactory(AppModule module, Provider<Context> contextProvider, Provider<String> clientIdProvider, Provider<String> clientSecretProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
  }

  @Override
  public UserSession get() {
    return provideAuthRepository(module, contextProvider.get(), clientIdProvider.get(), clientSecretProvider.get());
  }

  public static AuthRepositoryFactory create(AppModule module, Provider<Context> contextProvider, Provider<String> clientIdProvider, Provider<String> clientSecretProvider) {
    return new AuthRepositoryFactory(module, contextProvider, clientIdProvider, clientSecretProvider);
  }

  public static UserSession provideAuthRepository(AppModule instance, Context context, String clientId, String clientSecret) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(context, clientId, clientSecret), "Cannot return null from a non-@Nullable @Provides method");
  }
}
