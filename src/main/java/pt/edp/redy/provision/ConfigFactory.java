/*
 * Supplies UseCaseSubscribeToNotifications from AppModule using five inputs: a scheduler provider,
 * the user session, a token String, a Google InstanceID and the user-management API client. Like
 * the four-dependency factories, each get or provide call resolves every provider afresh and sends
 * the values through the static method to the module, and a null result is turned into an
 * exception. The two extra providers mean the argument order of the constructor, create, provide
 * and the static method must all stay aligned.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

/**
 * Holds only providers and the module, so it keeps no per-call state between requests.
 */
public final class ConfigFactory implements Factory {
  private final AppModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> sessionProvider;

  /**
   * Supplies the String that is passed fourth to the module. Since it is typed as
   * Provider<String>, any String binding in the graph with a matching qualifier could satisfy it,
   * so the binding site decides which value arrives.
   */
  private final Provider<String> tokenProvider;

  /**
   * Supplies the InstanceID value, which is passed after the token String.
   */
  private final Provider<com.google.android.gms.iid.InstanceID> deviceIdProvider;

  private final Provider<RxUIAPIUserManagementClient> apiProvider;

  /**
   * The parameter order here is repeated exactly in create, and the two must change together.
   */
  public ConfigFactory(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<String> tokenProvider,
      Provider<com.google.android.gms.iid.InstanceID> deviceIdProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Declared as Object because the raw Factory interface is used, so callers cast to
   * UseCaseSubscribeToNotifications.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseSubscribeToNotifications provide() {
    // The argument order must match provideSubscribeToNotificationsUseCase: SchedulerProvider,
    // UserSession, token, InstanceID value, API client. Every provider is resolved again on each call.
    return provideConfigUseCase(
        module,
        schedulerProvider.get(),
        sessionProvider.get(),
        tokenProvider.get(),
        deviceIdProvider.get(),
        apiProvider.get());
  }

  /**
   * A thin wrapper around the constructor that adds no validation and no caching.
   */
  public static ConfigFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<String> tokenProvider,
      Provider<com.google.android.gms.iid.InstanceID> deviceIdProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new ConfigFactory(
        module, schedulerProvider, sessionProvider, tokenProvider, deviceIdProvider, apiProvider);
  }

  public static UseCaseSubscribeToNotifications provideConfigUseCase(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      String tokenProvider,
      com.google.android.gms.iid.InstanceID deviceIdProvider,
      RxUIAPIUserManagementClient apiProvider) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideSubscribeToNotificationsUseCase(
            schedulerProvider, sessionProvider, tokenProvider, deviceIdProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
