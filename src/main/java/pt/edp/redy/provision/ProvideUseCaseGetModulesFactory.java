/*
 * Provides UseCaseGetModules on request by resolving a scheduler provider, a user session and an
 * equipment API client, then delegating to UseCaseModule.provideUseCaseGetModules. create() and
 * the constructor record the module and providers only. get() resolves them per call and routes
 * through the static provideUseCaseGetModules, usable directly with already-resolved values.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules;

public final class ProvideUseCaseGetModulesFactory implements Factory<UseCaseGetModules> {
    /**
     * The module that constructs the use case. A null here causes every get() to fail with a
     * NullPointerException.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetModulesFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetModules get() {
        // Nothing is memoised, so each get() resolves the providers left to right and asks the
        // module for a new object.
        return provideUseCaseGetModules(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetModulesFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetModulesFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetModules provideUseCaseGetModules(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Converts a null result from the module into a NullPointerException with this message;
        // non-null results pass straight through.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetModules(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
