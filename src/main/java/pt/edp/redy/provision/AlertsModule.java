/*
 * Supplies the alert use cases to a Dagger component. Each @Provides method takes the scheduler
 * provider, the user session and the alerts API client from the graph and passes them unchanged to
 * the matching use case constructor. No method carries a scope annotation, so Dagger calls it
 * again for every injection point, and each consumer receives its own use case object. The three
 * inputs must be bound by other modules in the same component, or Dagger fails at compile time
 * with a missing-binding error.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.alerts.UseCaseConfigureBudgetControl;
import pt.edp.redy.domain.alerts.UseCaseCreateConsumptionOutsideEconomicPeriod;
import pt.edp.redy.domain.alerts.UseCaseCreateEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateNoConsumptionByFridge;
import pt.edp.redy.domain.alerts.UseCaseCreatePossiblePowerFailureAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateProductionFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteConsumptionOutsideEconomicPeriod;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteNoConsumptionByFridge;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeletePossiblePowerFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteProductionFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateNoConsumptionByFridge;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateSignificantConsumptionIncreaseAlert;

/**
 * Alert use cases on the alerts API.
 */
@Module
public class AlertsModule {

    /**
     * Dagger binds by return type alone, so this must be the only provider of
     * UseCaseUpdateNoConsumptionByFridge in the component, since a second one would be a
     * duplicate-binding error. The method name plays no part in the lookup.
     */
    @Provides
    UseCaseUpdateNoConsumptionByFridge provideUpdateNoConsumptionByFridgeUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        // The module passes the injected references straight through, so whatever session and
        // client the graph yields at this moment are the ones this use case holds.
        return new UseCaseUpdateNoConsumptionByFridge(scheduler, session, client);
    }

    @Provides
    UseCaseUpdateSignificantConsumptionIncreaseAlert provideUpdateSignificantConsumptionIncreaseAlert(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseUpdateSignificantConsumptionIncreaseAlert(scheduler, session, client);
    }

    /**
     * Budget control is configured through the same alerts client as the alert create, delete and
     * get use cases, so rebinding RxUIAPIAlertsClient in the graph changes the backend for all of
     * them at once.
     */
    @Provides
    UseCaseConfigureBudgetControl provideConfigureBudgetControlUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseConfigureBudgetControl(scheduler, session, client);
    }

    /**
     * From here through provideCreateProductionFailureAlertUseCase, the returned types are
     * imported from pt.edp.redy.domain.alerts, while the others come from
     * pt.edp.redy.domain.usecase.alerts. Moving one of these classes means updating its import
     * here as well as at its injection sites.
     */
    @Provides
    UseCaseCreateConsumptionOutsideEconomicPeriod provideCreateConsumptionOutsideEconomicPeriodUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateConsumptionOutsideEconomicPeriod(scheduler, session, client);
    }

    @Provides
    UseCaseCreateEquipmentLeftTooLongAlert provideCreateEquipmentLeftTooLongAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateEquipmentLeftTooLongAlert(scheduler, session, client);
    }

    @Provides
    UseCaseCreateNoConsumptionByFridge provideCreateNoConsumptionByFridgeUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateNoConsumptionByFridge(scheduler, session, client);
    }

    @Provides
    UseCaseCreatePossiblePowerFailureAlert provideCreatePossiblePowerFailureAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreatePossiblePowerFailureAlert(scheduler, session, client);
    }

    @Provides
    UseCaseCreateProductionFailureAlert provideCreateProductionFailureAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateProductionFailureAlert(scheduler, session, client);
    }

    /**
     * Create and delete variants for the same alert kind are separate types with separate
     * providers, so a screen that needs both injects each one and gets two independent objects.
     */
    @Provides
    UseCaseCreateSignificantConsumptionIncreaseAlert provideCreateSignificantConsumptionIncreaseAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateSignificantConsumptionIncreaseAlert(scheduler, session, client);
    }

    @Provides
    UseCaseCreateUnusualConsumptionAlert provideCreateUnusualConsumptionAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseCreateUnusualConsumptionAlert(scheduler, session, client);
    }

    /**
     * Each delete provider below pairs with a create provider above for the same alert kind, and
     * both take the same three inputs, so a new alert kind needs a method in each group.
     */
    @Provides
    UseCaseDeleteConsumptionOutsideEconomicPeriod provideDeleteConsumptionOutsideEconomicPeriodUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteConsumptionOutsideEconomicPeriod(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteEquipmentLeftTooLongAlert provideDeleteEquipmentLeftTooLongAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteEquipmentLeftTooLongAlert(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteNoConsumptionByFridge provideDeleteNoConsumptionByFridgeUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteNoConsumptionByFridge(scheduler, session, client);
    }

    @Provides
    UseCaseDeletePossiblePowerFailureAlert provideDeletePossiblePowerFailureAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeletePossiblePowerFailureAlert(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteProductionFailureAlert provideDeleteProductionFailureAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteProductionFailureAlert(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteSignificantConsumptionIncreaseAlert provideDeleteSignificantConsumptionIncreaseAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteSignificantConsumptionIncreaseAlert(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteUnusualConsumptionAlert provideDeleteUnusualConsumptionAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseDeleteUnusualConsumptionAlert(scheduler, session, client);
    }

    /**
     * UseCaseGetAlert and UseCaseGetAlerts differ only by the trailing s, but they are distinct
     * bindings, each needing its own provider here. The field type at the injection site decides
     * which one is supplied.
     */
    @Provides
    UseCaseGetAlert provideGetAlertUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseGetAlert(scheduler, session, client);
    }

    @Provides
    UseCaseGetAlerts provideGetAlertsUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIAlertsClient client) {
        return new UseCaseGetAlerts(scheduler, session, client);
    }
}
