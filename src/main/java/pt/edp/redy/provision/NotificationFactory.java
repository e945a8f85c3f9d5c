package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList;

/**
 * Builds UseCaseGetRedyMailList from AppModule on every request. Nothing is cached here.
 */
public final class NotificationFactory implements Factory {
  private final AppModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This field supplies the UserSession, and schedulerProvider supplies the SchedulerProvider. Both
   * feed the module method in that order.
   */
  private final Provider<UserSession> sessionProvider;

  private final Provider<RxUIAPIUserManagementClient> apiProvider;

  public NotificationFactory(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetRedyMailList provide() {
    // All three providers are resolved on each call, so every instance gets the values current at
    // that moment.
    return provideNotificationUseCase(
        module, schedulerProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static NotificationFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new NotificationFactory(module, schedulerProvider, sessionProvider, apiProvider);
  }

  public static UseCaseGetRedyMailList provideNotificationUseCase(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      RxUIAPIUserManagementClient apiProvider) {
    // A null from provideGetRedyMailListUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetRedyMailListUseCase(schedulerProvider, sessionProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
