package pt.edp.redy.view.alerts;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.alerts.CreateUnusualConsumptionAlert;
import pt.edp.redy.domain.alerts.DeleteEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.alerts.DeletePossiblePowerFailureAlert;
import pt.edp.redy.domain.alerts.DeleteProductionFailureAlertUseCase;
import pt.edp.redy.domain.alerts.DeleteUnusualConsumptionAlertUseCase;
import pt.edp.redy.domain.alerts.GetAlertsUseCase;
import pt.edp.redy.domain.alerts.UseCaseConfigureBudgetControl;
import pt.edp.redy.domain.alerts.UseCaseCreateEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.alerts.UseCaseCreatePossiblePowerFailureAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateProductionFailureAlert;

public final class AlertsActivityMembersInjector implements MembersInjector<AlertsActivity> {
  private final Provider<GetAlertsUseCase> alertsUseCaseProvider;

  private final Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider;

  private final Provider<DeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider;

  private final Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider;

  private final Provider<DeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider;

  private final Provider<CreateUnusualConsumptionAlert> meterAlertsUseCaseProvider;

  private final Provider<DeleteUnusualConsumptionAlertUseCase> fridgeAlertsUseCaseProvider;

  private final Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider;

  private final Provider<DeleteProductionFailureAlertUseCase> limitAlertsUseCaseProvider;

  private final Provider<UseCaseConfigureBudgetControl> alertSettingsUseCaseProvider;

  /**
   * Each provider is kept and queried on every injection. Whether two activity instances share a
   * use case depends on the provider's scope.
   */
  public AlertsActivityMembersInjector(Provider<GetAlertsUseCase> alertsUseCaseProvider,
      Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider,
      Provider<DeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider,
      Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider,
      Provider<DeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider,
      Provider<CreateUnusualConsumptionAlert> meterAlertsUseCaseProvider,
      Provider<DeleteUnusualConsumptionAlertUseCase> fridgeAlertsUseCaseProvider,
      Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider,
      Provider<DeleteProductionFailureAlertUseCase> limitAlertsUseCaseProvider,
      Provider<UseCaseConfigureBudgetControl> alertSettingsUseCaseProvider) {
    this.alertsUseCaseProvider = alertsUseCaseProvider;
    this.houseAlertsUseCaseProvider = houseAlertsUseCaseProvider;
    this.deviceAlertsUseCaseProvider = deviceAlertsUseCaseProvider;
    this.costAlertsUseCaseProvider = costAlertsUseCaseProvider;
    this.alertRuleUseCaseProvider = alertRuleUseCaseProvider;
    this.meterAlertsUseCaseProvider = meterAlertsUseCaseProvider;
    this.fridgeAlertsUseCaseProvider = fridgeAlertsUseCaseProvider;
    this.budgetAlertsUseCaseProvider = budgetAlertsUseCaseProvider;
    this.limitAlertsUseCaseProvider = limitAlertsUseCaseProvider;
    this.alertSettingsUseCaseProvider = alertSettingsUseCaseProvider;
  }

  public static MembersInjector<AlertsActivity> create(
      Provider<GetAlertsUseCase> alertsUseCaseProvider,
      Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider,
      Provider<DeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider,
      Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider,
      Provider<DeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider,
      Provider<CreateUnusualConsumptionAlert> meterAlertsUseCaseProvider,
      Provider<DeleteUnusualConsumptionAlertUseCase> fridgeAlertsUseCaseProvider,
      Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider,
      Provider<DeleteProductionFailureAlertUseCase> limitAlertsUseCaseProvider,
      Provider<UseCaseConfigureBudgetControl> alertSettingsUseCaseProvider) {
    // Same argument order as the constructor, one provider per field.
    return new AlertsActivityMembersInjector(alertsUseCaseProvider, houseAlertsUseCaseProvider, deviceAlertsUseCaseProvider, costAlertsUseCaseProvider, alertRuleUseCaseProvider, meterAlertsUseCaseProvider, fridgeAlertsUseCaseProvider, budgetAlertsUseCaseProvider, limitAlertsUseCaseProvider, alertSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(AlertsActivity instance) {
    // Each field is assigned from the provider of the same name. The field names do not follow the
    // use-case types.
    injectAlertsUseCase(instance, alertsUseCaseProvider.get());
    injectHouseAlertsUseCase(instance, houseAlertsUseCaseProvider.get());
    injectDeviceAlertsUseCase(instance, deviceAlertsUseCaseProvider.get());
    injectCostAlertsUseCase(instance, costAlertsUseCaseProvider.get());
    injectAlertRuleUseCase(instance, alertRuleUseCaseProvider.get());
    injectMeterAlertsUseCase(instance, meterAlertsUseCaseProvider.get());
    injectFridgeAlertsUseCase(instance, fridgeAlertsUseCaseProvider.get());
    injectBudgetAlertsUseCase(instance, budgetAlertsUseCaseProvider.get());
    injectLimitAlertsUseCase(instance, limitAlertsUseCaseProvider.get());
    injectAlertSettingsUseCase(instance, alertSettingsUseCaseProvider.get());
  }

  /**
   * These static setters assign one field each. They write directly, so the fields on
   * AlertsActivity must stay non-private.
   */
  public static void injectAlertsUseCase(AlertsActivity instance, GetAlertsUseCase alertsUseCase) {
    instance.alertsUseCase = alertsUseCase;
  }

  public static void injectHouseAlertsUseCase(AlertsActivity instance,
      UseCaseCreatePossiblePowerFailureAlert houseAlertsUseCase) {
    instance.houseAlertsUseCase = houseAlertsUseCase;
  }

  public static void injectDeviceAlertsUseCase(AlertsActivity instance,
      DeletePossiblePowerFailureAlert deviceAlertsUseCase) {
    instance.deviceAlertsUseCase = deviceAlertsUseCase;
  }

  public static void injectCostAlertsUseCase(AlertsActivity instance,
      UseCaseCreateEquipmentLeftTooLongAlert costAlertsUseCase) {
    instance.costAlertsUseCase = costAlertsUseCase;
  }

  public static void injectAlertRuleUseCase(AlertsActivity instance,
      DeleteEquipmentLeftTooLongAlert alertRuleUseCase) {
    instance.alertRuleUseCase = alertRuleUseCase;
  }

  public static void injectMeterAlertsUseCase(AlertsActivity instance,
      CreateUnusualConsumptionAlert meterAlertsUseCase) {
    instance.meterAlertsUseCase = meterAlertsUseCase;
  }

  public static void injectFridgeAlertsUseCase(AlertsActivity instance,
      DeleteUnusualConsumptionAlertUseCase fridgeAlertsUseCase) {
    instance.fridgeAlertsUseCase = fridgeAlertsUseCase;
  }

  public static void injectBudgetAlertsUseCase(AlertsActivity instance,
      UseCaseCreateProductionFailureAlert budgetAlertsUseCase) {
    instance.budgetAlertsUseCase = budgetAlertsUseCase;
  }

  public static void injectLimitAlertsUseCase(AlertsActivity instance,
      DeleteProductionFailureAlertUseCase limitAlertsUseCase) {
    instance.limitAlertsUseCase = limitAlertsUseCase;
  }

  public static void injectAlertSettingsUseCase(AlertsActivity instance,
      UseCaseConfigureBudgetControl alertSettingsUseCase) {
    instance.alertSettingsUseCase = alertSettingsUseCase;
  }
}
