package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxInterfaceDataService;
import pt.edp.redy.domain.interfacedata.GetAcModel;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * Dagger Factory that builds a GetAcModel from FlowModule. Its inputs are a scheduler, the user
 * session and the interface data service.
 */
public final class GetAcModelFactory implements Factory<GetAcModel> {
  private final FlowModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<RxInterfaceDataService> thirdProvider;

  public GetAcModelFactory(FlowModule module,
                           Provider<SchedulerProvider> firstProvider,
                           Provider<UserSession> secondProvider,
                           Provider<RxInterfaceDataService> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new GetAcModel. Nothing is cached
   * here.
   */
  @Override
  public GetAcModel get() {
    return provideGetAcModel(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static GetAcModelFactory create(FlowModule module,
                                              javax.inject.Provider<SchedulerProvider> firstProvider,
                                              javax.inject.Provider<UserSession> secondProvider,
                                              javax.inject.Provider<RxInterfaceDataService> thirdProvider) {
    return new GetAcModelFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * This is static so generated code can call the module without a factory instance. If FlowModule
   * returns null, this throws NullPointerException with the message below, so the null is never
   * injected.
   */
  public static GetAcModel provideGetAcModel(FlowModule instance,
                                             SchedulerProvider schedulerProvider, UserSession userSession, RxInterfaceDataService rxInterfaceDataService) {
    return Preconditions.checkNotNull(
      instance.provideGetAcModel(schedulerProvider, userSession, rxInterfaceDataService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
