/*
 * Supplies a RedyMailPublisher by constructing RedyMailStateManager directly from a
 * SchedulerProvider, a UserSession and the user-management API client. Unlike the other factories
 * here, the static method does not call any module method. Each get or provide resolves the three
 * providers and passes them to that constructor, so every call builds a new state manager object.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.pubsub.RedyMailPublisher;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class SessionFactory implements Factory {
  /**
   * Stored and forwarded to the static method, which receives it as its instance parameter.
   */
  private final AppModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This field supplies the UserSession, and schedulerProvider supplies the SchedulerProvider. They
   * are passed in that order to match the module method.
   */
  private final Provider<UserSession> sessionProvider;

  private final Provider<RxUIAPIUserManagementClient> apiProvider;

  /**
   * Assigns the fields only. No provider is resolved until provide runs.
   */
  public SessionFactory(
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
   * Returns Object because of the raw Factory interface. The real type is RedyMailPublisher.
   */
  @Override
  public Object get() {
    return provide();
  }

  public RedyMailPublisher provide() {
    // Evaluates the scheduler, session and API providers left to right and constructs a fresh
    // state manager on every call.
    return provideSession(module, schedulerProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static SessionFactory create(
      AppModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSession> sessionProvider,
      Provider<RxUIAPIUserManagementClient> apiProvider) {
    return new SessionFactory(module, schedulerProvider, sessionProvider, apiProvider);
  }

  /**
   * The return type is the publisher interface, so callers depend on RedyMailPublisher rather than
   * on the concrete state manager class.
   */
  public static RedyMailPublisher provideSession(
      AppModule instance,
      SchedulerProvider schedulerProvider,
      UserSession sessionProvider,
      RxUIAPIUserManagementClient apiProvider) {
    return Preconditions.checkNotNull(
        new pt.edp.redy.domain.state.RedyMailStateManager(schedulerProvider, sessionProvider, apiProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
