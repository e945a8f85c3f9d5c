/*
 * Resolves a scheduler provider, a user session and an alerts API client, then hands them to
 * AlertsModule to obtain the fridge no-consumption update use case. The constructor and create()
 * only record the module and the providers, so no dependency is touched until get() runs. get()
 * and the static method follow one path; the static one takes values that are already resolved.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateNoConsumptionByFridge;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient;

/**
 * Provider for UseCaseUpdateNoConsumptionByFridge that delegates to AlertsModule. It caches
 * nothing, so every get() returns whatever the module method builds for that call.
 */
public final class ProvideUpdateNoConsumptionByFridgeUseCaseFactory implements Factory<UseCaseUpdateNoConsumptionByFridge> {
    /**
     * The module whose provideUpdateNoConsumptionByFridgeUseCase does the building. It is held for
     * the factory's lifetime, so every get() goes through this same module instance, and a null
     * module makes get() fail when it is dereferenced.
     */
    private final AlertsModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIAlertsClient> alertsClientProvider;

    public ProvideUpdateNoConsumptionByFridgeUseCaseFactory(AlertsModule alertsModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIAlertsClient> alertsClientProvider) {
        this.module = alertsModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.alertsClientProvider = alertsClientProvider;
    }

    @Override
    public UseCaseUpdateNoConsumptionByFridge get() {
        // Arguments are evaluated left to right, so the scheduler provider is asked first and the
        // alerts client last. A failure in any of them stops the call before the module runs.
        return provideUpdateNoConsumptionByFridgeUseCase(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.alertsClientProvider.get());
    }

    public static ProvideUpdateNoConsumptionByFridgeUseCaseFactory create(AlertsModule alertsModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIAlertsClient> alertsClientProvider) {
        return new ProvideUpdateNoConsumptionByFridgeUseCaseFactory(alertsModule, schedulerProvider, userSessionProvider, alertsClientProvider);
    }

    public static UseCaseUpdateNoConsumptionByFridge provideUpdateNoConsumptionByFridgeUseCase(AlertsModule alertsModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIAlertsClient rxUIAPIAlertsClient) {
        // Checks the module's return value: null throws a NullPointerException carrying the
        // message below, and anything else passes through unchanged.
        return Preconditions.checkNotNull(alertsModule.provideUpdateNoConsumptionByFridgeUseCase(schedulerProvider, userSession, rxUIAPIAlertsClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
