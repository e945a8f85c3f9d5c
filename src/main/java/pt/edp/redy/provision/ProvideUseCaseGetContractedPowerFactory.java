/*
 * Creates UseCaseGetContractedPower objects for the dependency graph. get() resolves the scheduler
 * provider, the user session and the equipment API client, and then calls the static
 * provideUseCaseGetContractedPower. That method asks UseCaseModule to build the use case and
 * refuses a null result. create() is a static shortcut for the constructor; both keep providers
 * rather than values, so resolution is deferred to each get().
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetContractedPower;

public final class ProvideUseCaseGetContractedPowerFactory implements Factory<UseCaseGetContractedPower> {
    /**
     * The module instance that builds the use case. Any subclass passed in here decides what get()
     * returns.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetContractedPowerFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetContractedPower get() {
        // The providers are queried left to right on each call. An exception from any one of them
        // surfaces from get() before UseCaseModule is invoked.
        return provideUseCaseGetContractedPower(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetContractedPowerFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetContractedPowerFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetContractedPower provideUseCaseGetContractedPower(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // The null check turns a null from the module into a NullPointerException with this
        // message, so callers of get() never receive null.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetContractedPower(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
