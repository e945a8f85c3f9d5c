/*
 * Makes UseCaseGetFilteredModules available to injection by resolving a scheduler provider, a user
 * session and an equipment API client, and handing them to
 * UseCaseModule.provideUseCaseGetFilteredModules. The constructor and create() store the module
 * and providers without resolving anything. get() performs the resolution on each call and routes
 * through the static method, which also accepts ready values.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;

public final class ProvideUseCaseGetFilteredModulesFactory implements Factory<UseCaseGetFilteredModules> {
    /**
     * Source of the built object. Because UseCaseModule is not final, the behaviour of get()
     * follows whichever module instance is supplied here.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetFilteredModulesFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetFilteredModules get() {
        // Arguments are evaluated left to right: scheduler provider, then session, then client.
        // The module is only called once all three have been obtained.
        return provideUseCaseGetFilteredModules(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetFilteredModulesFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetFilteredModulesFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetFilteredModules provideUseCaseGetFilteredModules(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Guards against a null build: the module's return value is passed back if non-null, else
        // a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetFilteredModules(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
