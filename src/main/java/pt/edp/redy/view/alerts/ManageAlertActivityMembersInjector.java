/*
 * Dagger members injector that supplies ManageAlertActivity with ten use cases: one for modules,
 * one for fetching a single alert, and create, update or delete operations for three alert kinds.
 * Significant consumption increase and no consumption by fridge each get create, update and
 * delete, while consumption outside the economic period gets only create and delete. The
 * constructor just stores the providers. injectMembers calls each provider once and passes the
 * value to the matching static inject method, which writes one package-private field.
 * ManageAlertsFragment opens this activity for HighConsumption, FridgeOff and OutOfEconomic items.
 */
package pt.edp.redy.view.alerts;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteConsumptionOutsideEconomicPeriod;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteNoConsumptionByFridge;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateNoConsumptionByFridge;
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateSignificantConsumptionIncreaseAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateConsumptionOutsideEconomicPeriod;
import pt.edp.redy.domain.alerts.UseCaseCreateNoConsumptionByFridge;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules;

public final class ManageAlertActivityMembersInjector implements MembersInjector<ManageAlertActivity> {
  /**
   * Feeds manageAlertUseCase, the first field filled on each injection.
   */
  private final Provider<UseCaseGetModules> manageAlertUseCaseProvider;

  private final Provider<UseCaseGetAlert> periodAlertsUseCaseProvider;

  /**
   * This provider and the next two cover significant consumption increase, with create, update and
   * delete in that order.
   */
  private final Provider<UseCaseCreateSignificantConsumptionIncreaseAlert> consumptionAlertsUseCaseProvider;

  private final Provider<UseCaseUpdateSignificantConsumptionIncreaseAlert> notificationAlertsUseCaseProvider;

  private final Provider<UseCaseDeleteSignificantConsumptionIncreaseAlert> thresholdAlertsUseCaseProvider;

  /**
   * These two cover consumption outside the economic period, as create and delete with no update
   * use case.
   */
  private final Provider<UseCaseCreateConsumptionOutsideEconomicPeriod> sensorAlertsUseCaseProvider;

  private final Provider<UseCaseDeleteConsumptionOutsideEconomicPeriod> tariffAlertsUseCaseProvider;

  /**
   * These three cover no consumption by fridge, with create, update and delete in that order.
   */
  private final Provider<UseCaseCreateNoConsumptionByFridge> reminderAlertsUseCaseProvider;

  private final Provider<UseCaseUpdateNoConsumptionByFridge> alertStatusUseCaseProvider;

  private final Provider<UseCaseDeleteNoConsumptionByFridge> alertHistoryUseCaseProvider;

  /**
   * No provider is called here, so building the injector requests no use case.
   */
  public ManageAlertActivityMembersInjector(Provider<UseCaseGetModules> manageAlertUseCaseProvider,
      Provider<UseCaseGetAlert> periodAlertsUseCaseProvider,
      Provider<UseCaseCreateSignificantConsumptionIncreaseAlert> consumptionAlertsUseCaseProvider,
      Provider<UseCaseUpdateSignificantConsumptionIncreaseAlert> notificationAlertsUseCaseProvider,
      Provider<UseCaseDeleteSignificantConsumptionIncreaseAlert> thresholdAlertsUseCaseProvider,
      Provider<UseCaseCreateConsumptionOutsideEconomicPeriod> sensorAlertsUseCaseProvider,
      Provider<UseCaseDeleteConsumptionOutsideEconomicPeriod> tariffAlertsUseCaseProvider,
      Provider<UseCaseCreateNoConsumptionByFridge> reminderAlertsUseCaseProvider,
      Provider<UseCaseUpdateNoConsumptionByFridge> alertStatusUseCaseProvider,
      Provider<UseCaseDeleteNoConsumptionByFridge> alertHistoryUseCaseProvider) {
    this.manageAlertUseCaseProvider = manageAlertUseCaseProvider;
    this.periodAlertsUseCaseProvider = periodAlertsUseCaseProvider;
    this.consumptionAlertsUseCaseProvider = consumptionAlertsUseCaseProvider;
    this.notificationAlertsUseCaseProvider = notificationAlertsUseCaseProvider;
    this.thresholdAlertsUseCaseProvider = thresholdAlertsUseCaseProvider;
    this.sensorAlertsUseCaseProvider = sensorAlertsUseCaseProvider;
    this.tariffAlertsUseCaseProvider = tariffAlertsUseCaseProvider;
    this.reminderAlertsUseCaseProvider = reminderAlertsUseCaseProvider;
    this.alertStatusUseCaseProvider = alertStatusUseCaseProvider;
    this.alertHistoryUseCaseProvider = alertHistoryUseCaseProvider;
  }

  /**
   * Same as the constructor. Each of the ten parameter types is distinct, so passing providers out
   * of order fails to compile.
   */
  public static MembersInjector<ManageAlertActivity> create(
      Provider<UseCaseGetModules> manageAlertUseCaseProvider,
      Provider<UseCaseGetAlert> periodAlertsUseCaseProvider,
      Provider<UseCaseCreateSignificantConsumptionIncreaseAlert> consumptionAlertsUseCaseProvider,
      Provider<UseCaseUpdateSignificantConsumptionIncreaseAlert> notificationAlertsUseCaseProvider,
      Provider<UseCaseDeleteSignificantConsumptionIncreaseAlert> thresholdAlertsUseCaseProvider,
      Provider<UseCaseCreateConsumptionOutsideEconomicPeriod> sensorAlertsUseCaseProvider,
      Provider<UseCaseDeleteConsumptionOutsideEconomicPeriod> tariffAlertsUseCaseProvider,
      Provider<UseCaseCreateNoConsumptionByFridge> reminderAlertsUseCaseProvider,
      Provider<UseCaseUpdateNoConsumptionByFridge> alertStatusUseCaseProvider,
      Provider<UseCaseDeleteNoConsumptionByFridge> alertHistoryUseCaseProvider) {
    return new ManageAlertActivityMembersInjector(manageAlertUseCaseProvider, periodAlertsUseCaseProvider, consumptionAlertsUseCaseProvider, notificationAlertsUseCaseProvider, thresholdAlertsUseCaseProvider, sensorAlertsUseCaseProvider, tariffAlertsUseCaseProvider, reminderAlertsUseCaseProvider, alertStatusUseCaseProvider, alertHistoryUseCaseProvider);
  }

  @Override
  public void injectMembers(ManageAlertActivity instance) {
    // Field names do not follow the use-case types. For example, periodAlertsUseCase holds a
    // UseCaseGetAlert and alertHistoryUseCase holds a UseCaseDeleteNoConsumptionByFridge.
    injectManageAlertUseCase(instance, manageAlertUseCaseProvider.get());
    // Providers run in declaration order. An exception from any of them leaves the remaining
    // fields unset and propagates out of injection.
    injectPeriodAlertsUseCase(instance, periodAlertsUseCaseProvider.get());
    injectConsumptionAlertsUseCase(instance, consumptionAlertsUseCaseProvider.get());
    injectNotificationAlertsUseCase(instance, notificationAlertsUseCaseProvider.get());
    // After this call all three significant-consumption-increase fields are set. The next two are
    // the economic-period pair.
    injectThresholdAlertsUseCase(instance, thresholdAlertsUseCaseProvider.get());
    injectSensorAlertsUseCase(instance, sensorAlertsUseCaseProvider.get());
    injectTariffAlertsUseCase(instance, tariffAlertsUseCaseProvider.get());
    // The last three calls fill the fridge-alert fields. Only after all ten have run is the
    // activity fully injected.
    injectReminderAlertsUseCase(instance, reminderAlertsUseCaseProvider.get());
    injectAlertStatusUseCase(instance, alertStatusUseCaseProvider.get());
    injectAlertHistoryUseCase(instance, alertHistoryUseCaseProvider.get());
  }

  public static void injectManageAlertUseCase(ManageAlertActivity instance,
      UseCaseGetModules manageAlertUseCase) {
    // The only injected use case here that deals with modules rather than alerts.
    instance.manageAlertUseCase = manageAlertUseCase;
  }

  public static void injectPeriodAlertsUseCase(ManageAlertActivity instance,
      UseCaseGetAlert periodAlertsUseCase) {
    instance.periodAlertsUseCase = periodAlertsUseCase;
  }

  public static void injectConsumptionAlertsUseCase(ManageAlertActivity instance,
      UseCaseCreateSignificantConsumptionIncreaseAlert consumptionAlertsUseCase) {
    instance.consumptionAlertsUseCase = consumptionAlertsUseCase;
  }

  public static void injectNotificationAlertsUseCase(ManageAlertActivity instance,
      UseCaseUpdateSignificantConsumptionIncreaseAlert notificationAlertsUseCase) {
    // An update use case exists for this alert kind and for the fridge kind, but not for the
    // economic-period kind.
    instance.notificationAlertsUseCase = notificationAlertsUseCase;
  }

  public static void injectThresholdAlertsUseCase(ManageAlertActivity instance,
      UseCaseDeleteSignificantConsumptionIncreaseAlert thresholdAlertsUseCase) {
    instance.thresholdAlertsUseCase = thresholdAlertsUseCase;
  }

  public static void injectSensorAlertsUseCase(ManageAlertActivity instance,
      UseCaseCreateConsumptionOutsideEconomicPeriod sensorAlertsUseCase) {
    instance.sensorAlertsUseCase = sensorAlertsUseCase;
  }

  public static void injectTariffAlertsUseCase(ManageAlertActivity instance,
      UseCaseDeleteConsumptionOutsideEconomicPeriod tariffAlertsUseCase) {
    instance.tariffAlertsUseCase = tariffAlertsUseCase;
  }

  public static void injectReminderAlertsUseCase(ManageAlertActivity instance,
      UseCaseCreateNoConsumptionByFridge reminderAlertsUseCase) {
    instance.reminderAlertsUseCase = reminderAlertsUseCase;
  }

  public static void injectAlertStatusUseCase(ManageAlertActivity instance,
      UseCaseUpdateNoConsumptionByFridge alertStatusUseCase) {
    instance.alertStatusUseCase = alertStatusUseCase;
  }

  public static void injectAlertHistoryUseCase(ManageAlertActivity instance,
      UseCaseDeleteNoConsumptionByFridge alertHistoryUseCase) {
    instance.alertHistoryUseCase = alertHistoryUseCase;
  }
}
