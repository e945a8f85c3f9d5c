/*
 * Builds a StandByKillerStatus on demand by resolving a scheduler provider, a user session and an
 * equipment API client, then handing them to UseCaseModule.provideStandByKillerStatus. The
 * constructor and create() only store the module and the three providers, so nothing is resolved
 * until get() runs. The static provideStandByKillerStatus takes dependencies that are already
 * resolved, which lets a caller skip the providers.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.StandByKillerStatus;

public final class ProvideStandByKillerStatusFactory implements Factory<StandByKillerStatus> {
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideStandByKillerStatusFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public StandByKillerStatus get() {
        // Each call asks all three providers afresh, left to right. Whether the same session or
        // client comes back depends on how those providers are scoped, and if one of them throws,
        // the module is never reached.
        return provideStandByKillerStatus(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideStandByKillerStatusFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideStandByKillerStatusFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static StandByKillerStatus provideStandByKillerStatus(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // A non-null result is returned unchanged. A null from the module ends in a
        // NullPointerException with the quoted message; the method shown in UseCaseModule always
        // returns a new object, so only an override could return null.
        return Preconditions.checkNotNull(useCaseModule.provideStandByKillerStatus(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
