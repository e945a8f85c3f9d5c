/*
 * Hands out UseCaseGetModule instances by resolving a scheduler provider, a user session and an
 * equipment API client, and passing them to UseCaseModule.provideUseCaseGetModule. Only references
 * are stored at construction. get() resolves and delegates to the static provideUseCaseGetModule,
 * which callers with resolved values can invoke themselves.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;

public final class ProvideUseCaseGetModuleFactory implements Factory<UseCaseGetModule> {
    /**
     * Needed because the building method is an instance method of UseCaseModule, reachable only
     * from inside this package.
     */
    private final UseCaseModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIEquipmentClient> equipmentClientProvider;

    public ProvideUseCaseGetModuleFactory(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        this.module = useCaseModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.equipmentClientProvider = equipmentClientProvider;
    }

    @Override
    public UseCaseGetModule get() {
        // The three providers are asked in order on every call; an exception from one propagates
        // out of get() unchanged.
        return provideUseCaseGetModule(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.equipmentClientProvider.get());
    }

    public static ProvideUseCaseGetModuleFactory create(UseCaseModule useCaseModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIEquipmentClient> equipmentClientProvider) {
        return new ProvideUseCaseGetModuleFactory(useCaseModule, schedulerProvider, userSessionProvider, equipmentClientProvider);
    }

    public static UseCaseGetModule provideUseCaseGetModule(UseCaseModule useCaseModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        // The use case from the module is returned if non-null; a null leads to
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(useCaseModule.provideUseCaseGetModule(schedulerProvider, userSession, rxUIAPIEquipmentClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
