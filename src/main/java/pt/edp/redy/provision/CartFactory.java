/*
 * Supplies the use case returned by provide by calling an AppModule method with a
 * SchedulerProvider, a UserSession and the user-management API client. Each get or provide call
 * resolves all three providers again and sends them through the static method, which asks the
 * module for the object and throws if the module returns null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMail;

public final class CartFactory implements Factory {
  /**
   * The receiver for the module call. It is fixed at construction and reused on every call.
   */
  private final AppModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This field supplies the UserSession, and schedulerProvider supplies the SchedulerProvider. Both
   * feed the module method in that order.
   */
  private final Provider<UserSession> sessionProvider;

  private final Provider<RxUIAPIUserManagementClient> apiProvider;

  /**
   * The arguments are stored without checks. A null provider shows up later as a
   * NullPointerException inside provide.
   */
  public CartFactory(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Returns Object because of the raw Factory type and only forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetRedyMail provide() {
    // Nothing is cached, so each call queries the scheduler, session and API providers in that
    // order and calls the module again.
    return provideCartUseCase(
        module, schedulerProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static CartFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new CartFactory(module, schedulerProvider, sessionProvider, apiProvider);
  }

  public static UseCaseGetRedyMail provideCartUseCase(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      RxUIAPIUserManagementClient apiProvider) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGetRedyMailUseCase(schedulerProvider, sessionProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
