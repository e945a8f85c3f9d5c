/*
 * Supplies UseCaseGetAcModel to Dagger. get() collects a SchedulerProvider, the UserSession and an
 * RxUIAPIInterfaceDataClient from its providers and forwards them, in that order, to
 * FlowModule.provideGetAcModel via the static provideGetAcModel. The factory holds no state
 * besides the module and the provider references set at construction, and none of them is read
 * before get().
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * Dagger Factory that builds a UseCaseGetAcModel from FlowModule. Its inputs are a scheduler, the user
 * session and the interface data service.
 */
public final class GetAcModelFactory implements Factory<UseCaseGetAcModel> {
  private final FlowModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider;

  /**
   * Stores the references without calling any provider or checking for null, so a null provider
   * shows up only as a NullPointerException on the first get().
   */
  public GetAcModelFactory(FlowModule module,
                           Provider<SchedulerProvider> firstProvider,
                           Provider<UserSession> secondProvider,
                           Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new UseCaseGetAcModel. Nothing is cached
   * here.
   */
  @Override
  public UseCaseGetAcModel get() {
    return provideGetAcModel(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical arguments, so callers can build the
   * factory without naming the constructor.
   */
  public static GetAcModelFactory create(FlowModule module,
                                              javax.inject.Provider<SchedulerProvider> firstProvider,
                                              javax.inject.Provider<UserSession> secondProvider,
                                              javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    return new GetAcModelFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UseCaseGetAcModel provideGetAcModel(FlowModule instance,
                                             SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxInterfaceDataService) {
    // The three arguments are passed through unchecked. A null result from FlowModule is rejected
    // here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
      instance.provideGetAcModel(schedulerProvider, userSession, rxInterfaceDataService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
