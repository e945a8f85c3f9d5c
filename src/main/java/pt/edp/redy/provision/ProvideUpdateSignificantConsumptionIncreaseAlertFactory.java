/*
 * Produces the significant-consumption-increase alert update use case by feeding a scheduler
 * provider, a user session and an alerts API client into AlertsModule. Dependencies stay in their
 * providers until get() is called. get() then delegates to the static
 * provideUpdateSignificantConsumptionIncreaseAlert, which can also be called directly with values
 * already in hand.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient;

/**
 * Provider for UseCaseUpdateSignificantConsumptionIncreaseAlert backed by AlertsModule. It keeps no
 * instance of its own, so repeated get() calls each go back to the module.
 */
public final class ProvideUpdateSignificantConsumptionIncreaseAlertFactory implements Factory<UseCaseUpdateSignificantConsumptionIncreaseAlert> {
    /**
     * Every get() goes through this single module reference. It must be non-null, or the static
     * method throws when it calls the module.
     */
    private final AlertsModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<RxUIAPIAlertsClient> alertsClientProvider;

    public ProvideUpdateSignificantConsumptionIncreaseAlertFactory(AlertsModule alertsModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIAlertsClient> alertsClientProvider) {
        this.module = alertsModule;
        this.schedulerProvider = schedulerProvider;
        this.userSessionProvider = userSessionProvider;
        this.alertsClientProvider = alertsClientProvider;
    }

    @Override
    public UseCaseUpdateSignificantConsumptionIncreaseAlert get() {
        // The session and client are fetched on each call rather than stored. A change in what
        // those providers return is therefore picked up by the next get().
        return provideUpdateSignificantConsumptionIncreaseAlert(this.module, this.schedulerProvider.get(), this.userSessionProvider.get(), this.alertsClientProvider.get());
    }

    public static ProvideUpdateSignificantConsumptionIncreaseAlertFactory create(AlertsModule alertsModule, Provider<SchedulerProvider> schedulerProvider, Provider<UserSession> userSessionProvider, Provider<RxUIAPIAlertsClient> alertsClientProvider) {
        return new ProvideUpdateSignificantConsumptionIncreaseAlertFactory(alertsModule, schedulerProvider, userSessionProvider, alertsClientProvider);
    }

    public static UseCaseUpdateSignificantConsumptionIncreaseAlert provideUpdateSignificantConsumptionIncreaseAlert(AlertsModule alertsModule, SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIAlertsClient rxUIAPIAlertsClient) {
        // A null from the module is rejected with a NullPointerException bearing this message;
        // otherwise the built use case is returned as is.
        return Preconditions.checkNotNull(alertsModule.provideUpdateSignificantConsumptionIncreaseAlert(schedulerProvider, userSession, rxUIAPIAlertsClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
