/*
 * Supplies a UseCaseGetReportAuthCredentials per request, built from a SchedulerProvider, a
 * UserSession and an RxReportsApiClient. get() resolves the three Providers and forwards them,
 * with the ServiceModule, to provideUseCase. That method calls
 * ServiceModule.provideUseCaseGetReportAuthCredentials.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;

public final class DataQueryFactory implements Factory<UseCaseGetReportAuthCredentials> {
  private final ServiceModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RxReportsApiClient> rxReportsApiClientProvider;

  public DataQueryFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxReportsApiClient> rxReportsApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxReportsApiClientProvider = rxReportsApiClientProvider;
  }

  @Override
  public UseCaseGetReportAuthCredentials get() {
    // Dependencies are resolved at call time, not at construction. If the UserSession Provider is
    // bound to changing state, get() receives whatever session that Provider yields when get()
    // runs.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxReportsApiClientProvider.get());
  }

  public static DataQueryFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxReportsApiClient> rxReportsApiClientProvider) {
    return new DataQueryFactory(module, schedulerProvider, userSessionProvider, rxReportsApiClientProvider);
  }

  public static UseCaseGetReportAuthCredentials provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxReportsApiClient rxReportsApiClient) {
    // A null returned by the module method ends here in a NullPointerException with the message
    // shown, instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideUseCaseGetReportAuthCredentials(schedulerProvider, userSession, rxReportsApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
