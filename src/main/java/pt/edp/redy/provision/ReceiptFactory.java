/*
 * Supplies UseCaseGetHouseUsers by calling AppModule with the same three dependencies that most of
 * this package's factories use. Control passes from get to provide, where the scheduler, session
 * and API client providers are resolved, and then to the static method that asks the module for
 * the use case and throws on null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usermanagement.UseCaseGetHouseUsers;

public final class ReceiptFactory implements Factory {
  /**
   * This module is used for every request and is never replaced.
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
   * Only assigns the fields. None of the providers is touched here.
   */
  public ReceiptFactory(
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
   * The raw Factory type forces an Object return, which the caller casts.
   */
  @Override
  public Object get() {
    return provide();
  }

  public UseCaseGetHouseUsers provide() {
    // The three providers are queried left to right on each call. If any throws, the later ones
    // and the module call are skipped.
    return provideReceiptUseCase(
        module, schedulerProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static ReceiptFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new ReceiptFactory(module, schedulerProvider, sessionProvider, apiProvider);
  }

  /**
   * Static entry point that takes resolved values directly, with no factory instance needed.
   */
  public static UseCaseGetHouseUsers provideReceiptUseCase(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      RxUIAPIUserManagementClient apiProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideGetHouseUsersUseCase(schedulerProvider, sessionProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
