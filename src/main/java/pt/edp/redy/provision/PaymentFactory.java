/*
 * Yields UseCaseDeleteRedyMail from AppModule, built from a SchedulerProvider, a UserSession and
 * the user-management API client. create and the constructor only store the module and the
 * providers. Resolution happens on each get or provide, which passes the freshly obtained values
 * to the static method, and that method calls the module and rejects a null result.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteRedyMail;

/**
 * Builds UseCaseDeleteRedyMail from AppModule on every request. Nothing is cached here.
 */
public final class PaymentFactory implements Factory {
  /**
   * The module does the actual construction. This factory only gathers its inputs.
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
   * Construction is cheap, since no provider is queried until provide is called.
   */
  public PaymentFactory(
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
   * Because the Factory type is raw, this returns Object and only forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseDeleteRedyMail provide() {
    // Left-to-right evaluation means the scheduler is resolved first and the API client last. A
    // failure partway through skips the module call.
    return providePaymentUseCase(
        module, schedulerProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static PaymentFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new PaymentFactory(module, schedulerProvider, sessionProvider, apiProvider);
  }

  /**
   * Separated from provide so the module call can be made with pre-resolved arguments.
   */
  public static UseCaseDeleteRedyMail providePaymentUseCase(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      RxUIAPIUserManagementClient apiProvider) {
    // If the module returns null, a NullPointerException with this message is raised.
    return Preconditions.checkNotNull(
        instance.provideDeleteRedyMailUseCase(schedulerProvider, sessionProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
