/*
 * Supplies RedyMailStateManager: get resolves the scheduler provider, user session and
 * user-management client from their providers, in that order, then the static method hands them to
 * AppModule.provideUseCase and rejects a null result with a NullPointerException. The factory
 * keeps no instance, so every get builds a new state manager unless the caller keeps the first
 * one.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.state.RedyMailStateManager;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;

public final class UseCaseFactory implements Factory<RedyMailStateManager> {
  private final AppModule module;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Resolves the UserSession binding; when that binding is the singleton from AppModule, every
   * state manager built here shares the same session.
   */
  private final Provider<UserSession> userSessionProvider;
  private final Provider<RxUIAPIUserManagementClient> userManagementClientProvider;

  public UseCaseFactory(AppModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIUserManagementClient> userManagementClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.userManagementClientProvider = userManagementClientProvider;
  }

  @Override
  public RedyMailStateManager get() {
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), userManagementClientProvider.get());
  }

  public static UseCaseFactory create(AppModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIUserManagementClient> userManagementClientProvider) {
    return new UseCaseFactory(module, schedulerProvider, userSessionProvider, userManagementClientProvider);
  }

  public static RedyMailStateManager provideUseCase(AppModule instance, SchedulerProvider schedulerProvider, UserSession authRepository, RxUIAPIUserManagementClient userManagementClient) {
    return Preconditions.checkNotNull(instance.provideUseCase(schedulerProvider, authRepository, userManagementClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
