/*
 * Supplies UseCaseClientHasSmartMeter by pulling a scheduler provider, a user session and an
 * equipment API client from their providers and passing them to
 * UseCaseModule.provideUseCaseClientHasSmartMeter. Construction through create() or the
 * constructor only stores references. The work happens in get(), which funnels into the static
 * method that callers holding resolved values may also use.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseClientHasSmartMeter;

public final class ProvideUseCaseClientHasSmartMeterFactory implements Factory<UseCaseClientHasSmartMeter> {
    /**
     * Its provideUseCaseClientHasSmartMeter is package-private, which is why the static method
     * below can call it only from inside pt.edp.redy.provision.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseClientHasSmartMeterFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseClientHasSmartMeter get() {
        // The three providers are resolved in argument order on every call and never cached here,
        // so two get() calls may receive different sessions or clients.
        return provideUseCaseClientHasSmartMeter(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseClientHasSmartMeterFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseClientHasSmartMeterFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseClientHasSmartMeter provideUseCaseClientHasSmartMeter(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // Throws NullPointerException with the message if the module yields null; otherwise
        // returns its result unchanged.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseClientHasSmartMeter(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
