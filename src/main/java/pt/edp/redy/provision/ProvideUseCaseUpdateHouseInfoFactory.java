/*
 * Assembles UseCaseUpdateHouseInfo for injection by resolving a scheduler provider, a user session
 * and an equipment API client, then calling UseCaseModule.provideUseCaseUpdateHouseInfo with them.
 * The factory stores providers, not values, so each get() resolves them at that moment. The static
 * provideUseCaseUpdateHouseInfo carries the module call and null check for both get() and direct
 * callers.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateHouseInfo;

public final class ProvideUseCaseUpdateHouseInfoFactory implements Factory<UseCaseUpdateHouseInfo> {
    /**
     * Every build goes through this one module reference, whose provideUseCaseUpdateHouseInfo is
     * package-private.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseUpdateHouseInfoFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseUpdateHouseInfo get() {
        // The providers are queried in argument order on each call. If the session provider
        // throws, the client provider is never asked and no use case is built.
        return provideUseCaseUpdateHouseInfo(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseUpdateHouseInfoFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseUpdateHouseInfoFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseUpdateHouseInfo provideUseCaseUpdateHouseInfo(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Returns the module's use case unchanged if non-null; a null result throws
        // NullPointerException with the quoted message.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseUpdateHouseInfo(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
