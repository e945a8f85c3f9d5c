/*
 * Gives injection sites a UseCaseGetModulesStateVariables built from a SchedulerProvider, a
 * UserSession and an RxUIAPIInterfaceDataClient. Construction only stores the module and the
 * Providers. The lookups and the module call all happen inside get(), in the order scheduler,
 * session, client.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;

/**
 * Builds a UseCaseGetModulesStateVariables through ServiceModule.provideGetModulesStateVariables, using
 * the modules API client. Nothing is cached between get() calls.
 */
public final class PageQueryFactory implements Factory<UseCaseGetModulesStateVariables> { 
  private final ServiceModule module;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<UserSession> userSessionProvider;
  /**
   * Holds the RxUIAPIInterfaceDataClient Provider. The name rxModulesApiClientProvider is used
   * unchanged for the matching parameters of the constructor, create and provideUseCase.
   */
  private final Provider<RxUIAPIInterfaceDataClient> rxModulesApiClientProvider;

  public PageQueryFactory(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIInterfaceDataClient> rxModulesApiClientProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userSessionProvider = userSessionProvider;
    this.rxModulesApiClientProvider = rxModulesApiClientProvider;
  }

  @Override
  public UseCaseGetModulesStateVariables get() {
    // If any Provider throws, the exception leaves get() before the module is called, so no partly
    // built use case is returned.
    return provideUseCase(module, schedulerProvider.get(), userSessionProvider.get(), rxModulesApiClientProvider.get());
  }

  public static PageQueryFactory create(ServiceModule module, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIInterfaceDataClient> rxModulesApiClientProvider) {
    return new PageQueryFactory(module, schedulerProvider, userSessionProvider, rxModulesApiClientProvider);
  }

  public static UseCaseGetModulesStateVariables provideUseCase(ServiceModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxModulesApiClient) {
    // The check turns a null return from provideGetModulesStateVariables into a
    // NullPointerException at this point, rather than at a later use of the injected value.
    return Preconditions.checkNotNull(instance.provideGetModulesStateVariables(schedulerProvider, userSession, rxModulesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
