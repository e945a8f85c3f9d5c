/*
 * Produces a UseCaseGetReports for injection. Each get() draws a SchedulerProvider, a UserSession
 * and an RxReportsApiClient from the stored Providers and passes them to the static
 * provideUseCase. That method calls ServiceModule.provideUseCaseGetReports and turns a null result
 * into a NullPointerException. The factory caches nothing itself.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReports;

public final class DataCommandFactory implements Factory<UseCaseGetReports> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxReportsApiClient> rxReportsApiClientProvider;

  public DataCommandFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxReportsApiClient> rxReportsApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxReportsApiClientProvider = rxReportsApiClientProvider;
  }

  @Override
  public UseCaseGetReports get() {
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxReportsApiClientProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. The module and Providers are
   * stored as given with no null check here, so a null only surfaces when get() uses it.
   */
  public static DataCommandFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxReportsApiClient> rxReportsApiClientProvider) {
    return new DataCommandFactory(module, schedulerProvider, userSessionProvider, rxReportsApiClientProvider);
  }

  /**
   * Can be used without a factory instance when the caller already holds the four values.
   */
  public static UseCaseGetReports provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxReportsApiClient rxReportsApiClient) {
    return Preconditions.checkNotNull(instance.provideUseCaseGetReports(schedulerProvider, userSession, rxReportsApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
