/*
 * Dagger members injector for AlertsActivity that keeps one provider per injected field. On
 * injectMembers it calls each provider once and writes the result into the matching
 * package-private field. The ten static inject methods each set a single field and can be used on
 * their own with an already built value. Provider fields are named after the activity fields, not
 * after the use-case types they supply; for example, houseAlertsUseCaseProvider supplies a
 * UseCaseCreatePossiblePowerFailureAlert.
 */
package pt.edp.redy.view.alerts;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeletePossiblePowerFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteProductionFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts;
import pt.edp.redy.domain.alerts.UseCaseConfigureBudgetControl;
import pt.edp.redy.domain.alerts.UseCaseCreateEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.alerts.UseCaseCreatePossiblePowerFailureAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateProductionFailureAlert;

public final class AlertsActivityMembersInjector implements MembersInjector<AlertsActivity> {
  /**
   * Supplies the only use case that AlertsActivity passes to its own view model, in
   * obtainViewModel.
   */
  private final Provider<UseCaseGetAlerts> alertsUseCaseProvider;

  /**
   * This provider and the following eight feed fields that ManageAlertsFragment copies into its
   * view model when the fragment is created.
   */
  private final Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider;

  private final Provider<UseCaseDeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider;

  private final Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider;

  private final Provider<UseCaseDeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider;

  private final Provider<UseCaseCreateUnusualConsumptionAlert> meterAlertsUseCaseProvider;

  private final Provider<UseCaseDeleteUnusualConsumptionAlert> fridgeAlertsUseCaseProvider;

  private final Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider;

  private final Provider<UseCaseDeleteProductionFailureAlert> limitAlertsUseCaseProvider;

  private final Provider<UseCaseConfigureBudgetControl> alertSettingsUseCaseProvider;

  /**
   * Only stores the providers. No use case is requested until injectMembers runs.
   */
  public AlertsActivityMembersInjector(Provider<UseCaseGetAlerts> alertsUseCaseProvider,
      Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider,
      Provider<UseCaseDeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider,
      Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider,
      Provider<UseCaseDeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider,
      Provider<UseCaseCreateUnusualConsumptionAlert> meterAlertsUseCaseProvider,
      Provider<UseCaseDeleteUnusualConsumptionAlert> fridgeAlertsUseCaseProvider,
      Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider,
      Provider<UseCaseDeleteProductionFailureAlert> limitAlertsUseCaseProvider,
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

  /**
   * Same as calling the constructor with the same ten providers. Every parameter has a distinct
   * type, so passing providers in the wrong order fails to compile.
   */
  public static MembersInjector<AlertsActivity> create(
      Provider<UseCaseGetAlerts> alertsUseCaseProvider,
      Provider<UseCaseCreatePossiblePowerFailureAlert> houseAlertsUseCaseProvider,
      Provider<UseCaseDeletePossiblePowerFailureAlert> deviceAlertsUseCaseProvider,
      Provider<UseCaseCreateEquipmentLeftTooLongAlert> costAlertsUseCaseProvider,
      Provider<UseCaseDeleteEquipmentLeftTooLongAlert> alertRuleUseCaseProvider,
      Provider<UseCaseCreateUnusualConsumptionAlert> meterAlertsUseCaseProvider,
      Provider<UseCaseDeleteUnusualConsumptionAlert> fridgeAlertsUseCaseProvider,
      Provider<UseCaseCreateProductionFailureAlert> budgetAlertsUseCaseProvider,
      Provider<UseCaseDeleteProductionFailureAlert> limitAlertsUseCaseProvider,
      Provider<UseCaseConfigureBudgetControl> alertSettingsUseCaseProvider) {
    return new AlertsActivityMembersInjector(alertsUseCaseProvider, houseAlertsUseCaseProvider, deviceAlertsUseCaseProvider, costAlertsUseCaseProvider, alertRuleUseCaseProvider, meterAlertsUseCaseProvider, fridgeAlertsUseCaseProvider, budgetAlertsUseCaseProvider, limitAlertsUseCaseProvider, alertSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(AlertsActivity instance) {
    // Fields are filled in declaration order. If a provider throws, the fields after it stay unset
    // and the exception leaves injection.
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

  public static void injectAlertsUseCase(AlertsActivity instance, UseCaseGetAlerts alertsUseCase) {
    // Read in AlertsActivity.obtainViewModel, which assigns it to the view model's
    // useCaseGetAlerts each time the view model is obtained.
    instance.alertsUseCase = alertsUseCase;
  }

  public static void injectHouseAlertsUseCase(AlertsActivity instance,
      UseCaseCreatePossiblePowerFailureAlert houseAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseCreatePossiblePowerFailureAlert.
    instance.houseAlertsUseCase = houseAlertsUseCase;
  }

  public static void injectDeviceAlertsUseCase(AlertsActivity instance,
      UseCaseDeletePossiblePowerFailureAlert deviceAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseDeletePossiblePowerFailureAlert.
    instance.deviceAlertsUseCase = deviceAlertsUseCase;
  }

  public static void injectCostAlertsUseCase(AlertsActivity instance,
      UseCaseCreateEquipmentLeftTooLongAlert costAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseCreateEquipmentLeftTooLongAlert.
    instance.costAlertsUseCase = costAlertsUseCase;
  }

  public static void injectAlertRuleUseCase(AlertsActivity instance,
      UseCaseDeleteEquipmentLeftTooLongAlert alertRuleUseCase) {
    // Ends up in the fragment's view model as useCaseDeleteEquipmentLeftTooLongAlert.
    instance.alertRuleUseCase = alertRuleUseCase;
  }

  public static void injectMeterAlertsUseCase(AlertsActivity instance,
      UseCaseCreateUnusualConsumptionAlert meterAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseCreateUnusualConsumptionAlert.
    instance.meterAlertsUseCase = meterAlertsUseCase;
  }

  public static void injectFridgeAlertsUseCase(AlertsActivity instance,
      UseCaseDeleteUnusualConsumptionAlert fridgeAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseDeleteUnusualConsumptionAlert.
    instance.fridgeAlertsUseCase = fridgeAlertsUseCase;
  }

  public static void injectBudgetAlertsUseCase(AlertsActivity instance,
      UseCaseCreateProductionFailureAlert budgetAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseCreateProductionFailureAlert.
    instance.budgetAlertsUseCase = budgetAlertsUseCase;
  }

  public static void injectLimitAlertsUseCase(AlertsActivity instance,
      UseCaseDeleteProductionFailureAlert limitAlertsUseCase) {
    // Ends up in the fragment's view model as useCaseDeleteProductionFailureAlert.
    instance.limitAlertsUseCase = limitAlertsUseCase;
  }

  public static void injectAlertSettingsUseCase(AlertsActivity instance,
      UseCaseConfigureBudgetControl alertSettingsUseCase) {
    // Ends up in the fragment's view model as useCaseConfigureBudgetControl, which the fragment's
    // budget control dialog path relies on.
    instance.alertSettingsUseCase = alertSettingsUseCase;
  }
}
