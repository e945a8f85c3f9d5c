/*
 * Yields UseCaseGetHouseTariff by gathering a scheduler provider, a user session and an equipment
 * API client from providers and calling UseCaseModule.provideUseCaseGetHouseTariff with them.
 * Creating the factory through create() or the constructor resolves nothing. Each get() resolves
 * afresh, and the static method handles the module call and null check for both get() and direct
 * callers.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff;

public final class ProvideUseCaseGetHouseTariffFactory implements Factory<UseCaseGetHouseTariff> {
    /**
     * Kept for the lifetime of the factory and used on every get(); it must not be null.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetHouseTariffFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetHouseTariff get() {
        // Each invocation re-reads all three providers in argument order. A repeated get()
        // therefore reflects their current bindings rather than values captured earlier.
        return provideUseCaseGetHouseTariff(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetHouseTariffFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetHouseTariffFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetHouseTariff provideUseCaseGetHouseTariff(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Returns the module's use case unchanged when non-null, and otherwise throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetHouseTariff(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
