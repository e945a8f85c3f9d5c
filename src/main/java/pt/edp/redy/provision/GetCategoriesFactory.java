/*
 * Produces UseCaseGetCategories for Dagger by routing a scheduler, the user session and the
 * interface data client through FlowModule.provideGetCategories. Callers build the factory with
 * create or the constructor, then call get(), which reads the three providers and hands the values
 * to the static provideGetCategories. That static method can also be called directly, skipping the
 * providers, when the dependencies are already at hand.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetCategories;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * Dagger Factory producing UseCaseGetCategories through FlowModule. It uses the same three dependencies
 * as the other interface data use cases.
 */
public final class GetCategoriesFactory implements Factory<UseCaseGetCategories> {
  private final FlowModule module;

  private final javax.inject.Provider<SchedulerProvider> firstProvider;

  private final javax.inject.Provider<UserSession> secondProvider;

  private final javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider;

  /**
   * The module reference is kept as given. If it is null, the failure appears only when
   * provideGetCategories dereferences it during get().
   */
  public GetCategoriesFactory(FlowModule module,
                             Provider<SchedulerProvider> firstProvider,
                             Provider<UserSession> secondProvider,
                             Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Builds a new UseCaseGetCategories on every call. The providers are resolved in argument order before
   * the module method runs.
   */
  @Override
  public UseCaseGetCategories get() {
    return provideGetCategories(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static GetCategoriesFactory create(FlowModule module,
                                                    javax.inject.Provider<SchedulerProvider> firstProvider,
                                                    javax.inject.Provider<UserSession> secondProvider,
                                                    javax.inject.Provider<RxUIAPIInterfaceDataClient> thirdProvider) {
    return new GetCategoriesFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UseCaseGetCategories provideGetCategories(FlowModule instance,
                                                  SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxInterfaceDataService) {
    // A provider or module method that throws propagates out of get() unchanged. A module that
    // returns null causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
      instance.provideGetCategories(schedulerProvider, userSession, rxInterfaceDataService),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
