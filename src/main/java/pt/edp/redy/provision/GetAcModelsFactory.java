/*
 * Gives Dagger a way to obtain UseCaseGetAcModels. The constructor or create captures FlowModule
 * and three providers, and get() resolves them and calls the static provideGetAcModels. That
 * method delegates to FlowModule.provideGetAcModels and guards against a null result. Apart from
 * the final fields written once in the constructor, no state is kept between calls, so one factory
 * serves any number of get() calls.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModels;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * Dagger Factory for UseCaseGetAcModels. The three providers feed FlowModule.provideGetAcModels in the
 * order scheduler, session, interface data service.
 */
public final class GetAcModelsFactory implements Factory<UseCaseGetAcModels> {
  private final FlowModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider;

  /**
   * No provider is invoked during construction, so building the factory does not require the
   * session or the data client to exist yet.
   */
  public GetAcModelsFactory(FlowModule module,
                           Provider<SchedulerProvider> firstProvider,
                           Provider<UserSession> secondProvider,
                           Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The providers are read only here, not in the constructor. Each get() can therefore see current
   * dependencies, and it always returns a new UseCaseGetAcModels.
   */
  @Override
  public UseCaseGetAcModels get() {
    return provideGetAcModels(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetAcModelsFactory create(FlowModule module,
                                           javax.inject.Provider<SchedulerProvider> firstProvider,
                                           javax.inject.Provider<UserSession> secondProvider,
                                           javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    // Returns a new factory on each call, holding the same module and provider references it was
    // given.
    return new GetAcModelsFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UseCaseGetAcModels provideGetAcModels(FlowModule instance,
                                              SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxInterfaceDataService) {
    // A null argument is passed on as is, and only the module's return value is checked. A null
    // there becomes a NullPointerException.
    return Preconditions.checkNotNull(
      instance.provideGetAcModels(schedulerProvider, userSession, rxInterfaceDataService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
