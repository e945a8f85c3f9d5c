/*
 * Fills the three injected fields of RedyGcmIntentService from providers. injectMembers asks each
 * provider for one value per call, in the order mail state, energy data, notifications. It assigns
 * each value to the service's package-private field through the static helpers, which can also be
 * called on their own.
 */
package pt.edp.redy.google.gcm;

import javax.inject.Provider;

import dagger.MembersInjector;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;
import pt.edp.redy.domain.state.RedyMailStateManager;

public final class RedyGcmIntentServiceInjector implements MembersInjector<RedyGcmIntentService> {
  private final Provider<RedyMailStateManager> notificationHandlerProvider;

  private final Provider<VictoriesPubSub> productionDataHandlerProvider;

  private final Provider<NotificationsPubSub> notificationDispatcherProvider;

  public RedyGcmIntentServiceInjector(
      Provider<RedyMailStateManager> notificationHandlerProvider,
      Provider<VictoriesPubSub> productionDataHandlerProvider,
      Provider<NotificationsPubSub> notificationDispatcherProvider) {
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.productionDataHandlerProvider = productionDataHandlerProvider;
    this.notificationDispatcherProvider = notificationDispatcherProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<RedyGcmIntentService> create(
      Provider<RedyMailStateManager> notificationHandlerProvider,
      Provider<VictoriesPubSub> productionDataHandlerProvider,
      Provider<NotificationsPubSub> notificationDispatcherProvider) {
    return new RedyGcmIntentServiceInjector(notificationHandlerProvider, productionDataHandlerProvider, notificationDispatcherProvider);
  }

  @Override
  public void injectMembers(RedyGcmIntentService instance) {
    // get() is called afresh on each injection, so whether services share one instance depends on
    // the provider's scope.
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectProductionDataHandler(instance, productionDataHandlerProvider.get());
    injectNotificationDispatcher(instance, notificationDispatcherProvider.get());
  }

  public static void injectNotificationHandler(
      RedyGcmIntentService instance,
      RedyMailStateManager notificationHandler) {
    // Works because the field is package-private and this class sits in the same package.
    instance.notificationHandler = notificationHandler;
  }

  public static void injectProductionDataHandler(
      RedyGcmIntentService instance,
      VictoriesPubSub productionDataHandler) {
    instance.productionDataHandler = productionDataHandler;
  }

  public static void injectNotificationDispatcher(
      RedyGcmIntentService instance,
      NotificationsPubSub notificationDispatcher) {
    instance.notificationDispatcher = notificationDispatcher;
  }
}
