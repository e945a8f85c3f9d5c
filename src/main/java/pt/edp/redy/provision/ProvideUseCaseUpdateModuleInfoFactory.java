/*
 * Produces UseCaseUpdateModuleInfo whenever get() is called: it resolves a scheduler provider, a
 * user session and an equipment API client, and passes them to
 * UseCaseModule.provideUseCaseUpdateModuleInfo. Construction through create() or the constructor
 * only saves references. The static provideUseCaseUpdateModuleInfo is the shared path that
 * performs the module call and rejects null.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;

public final class ProvideUseCaseUpdateModuleInfoFactory implements Factory<UseCaseUpdateModuleInfo> {
    /**
     * Held so that the package-private module method can be called; must be non-null for get() to
     * succeed.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseUpdateModuleInfoFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseUpdateModuleInfo get() {
        // The providers are resolved again on each call, left to right, so later calls see
        // whatever those providers currently return.
        return provideUseCaseUpdateModuleInfo(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseUpdateModuleInfoFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseUpdateModuleInfoFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseUpdateModuleInfo provideUseCaseUpdateModuleInfo(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Passes a non-null module result through; a null one is turned into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseUpdateModuleInfo(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
