/*
 * Turns three providers, for the scheduler provider, the user session and the equipment API
 * client, into a UseCaseGetDevice each time get() is called. It does this through
 * UseCaseModule.provideUseCaseGetDevice. The instance only holds references, and the static
 * provideUseCaseGetDevice serves both get() and callers that already have the three values.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;

public final class ProvideUseCaseGetDeviceFactory implements Factory<UseCaseGetDevice> {
    /**
     * Held so that the package-private provideUseCaseGetDevice can be called; a null module makes
     * get() throw.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetDeviceFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetDevice get() {
        // No result is cached, so each call resolves all three providers in order and asks the
        // module for a new build.
        return provideUseCaseGetDevice(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetDeviceFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetDeviceFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetDevice provideUseCaseGetDevice(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // A non-null module result passes through; null is reported as a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetDevice(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
