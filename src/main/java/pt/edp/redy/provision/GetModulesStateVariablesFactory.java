/*
 * Supplies UseCaseGetModulesStateVariables to Dagger through FlowModule, not through
 * ServiceModule, which also has a method returning this type. get() resolves the scheduler, user
 * session and interface data client providers in that order. It passes the values through the
 * static provideGetModulesStateVariables to FlowModule.provideGetModulesStateVariables, which
 * rejects a null result. The factory keeps only the module and the three provider references given
 * at construction.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

public final class GetModulesStateVariablesFactory implements Factory<UseCaseGetModulesStateVariables> {
  private final FlowModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider;

  public GetModulesStateVariablesFactory(FlowModule module,
                            Provider<SchedulerProvider> firstProvider,
                            Provider<UserSession> secondProvider,
                            Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public UseCaseGetModulesStateVariables get() {
    // Every call requests fresh values from all three providers. Whether the returned use case is
    // new or shared is decided by FlowModule, not by this factory.
    return provideGetModulesStateVariables(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetModulesStateVariablesFactory create(FlowModule module,
                                                          javax.inject.Provider<SchedulerProvider> firstProvider,
                                                          javax.inject.Provider<UserSession> secondProvider,
                                                          javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    return new GetModulesStateVariablesFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UseCaseGetModulesStateVariables provideGetModulesStateVariables(FlowModule instance,
                                                            SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxInterfaceDataService) {
    // Throws a NullPointerException with the message below if FlowModule returns null. The
    // argument values themselves are not checked.
    return Preconditions.checkNotNull(
      instance.provideGetModulesStateVariables(schedulerProvider, userSession, rxInterfaceDataService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
