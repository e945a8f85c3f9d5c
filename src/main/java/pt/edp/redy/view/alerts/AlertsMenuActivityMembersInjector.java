/*
 * Dagger members injector that sets AlertsMenuActivity's alertsUseCase from a UseCaseGetAlerts
 * provider and its alertsMenuUseCase from a UseCaseGetDevice provider. It does this either
 * together through injectMembers or one field at a time through the static inject methods.
 */
package pt.edp.redy.view.alerts;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;

public final class AlertsMenuActivityMembersInjector implements MembersInjector<AlertsMenuActivity> {
  private final Provider<UseCaseGetAlerts> alertsUseCaseProvider;

  private final Provider<UseCaseGetDevice> alertsMenuUseCaseProvider;

  public AlertsMenuActivityMembersInjector(Provider<UseCaseGetAlerts> alertsUseCaseProvider,
      Provider<UseCaseGetDevice> alertsMenuUseCaseProvider) {
    this.alertsUseCaseProvider = alertsUseCaseProvider;
    this.alertsMenuUseCaseProvider = alertsMenuUseCaseProvider;
  }

  public static MembersInjector<AlertsMenuActivity> create(
      Provider<UseCaseGetAlerts> alertsUseCaseProvider,
      Provider<UseCaseGetDevice> alertsMenuUseCaseProvider) {
    // Same as the constructor. The two provider types differ, so swapping the arguments does not
    // compile.
    return new AlertsMenuActivityMembersInjector(alertsUseCaseProvider, alertsMenuUseCaseProvider);
  }

  @Override
  public void injectMembers(AlertsMenuActivity instance) {
    // Each provider is called once per injection, alerts first. An exception from the first leaves
    // alertsMenuUseCase unset.
    injectAlertsUseCase(instance, alertsUseCaseProvider.get());
    injectAlertsMenuUseCase(instance, alertsMenuUseCaseProvider.get());
  }

  public static void injectAlertsUseCase(AlertsMenuActivity instance,
      UseCaseGetAlerts alertsUseCase) {
    instance.alertsUseCase = alertsUseCase;
  }

  public static void injectAlertsMenuUseCase(AlertsMenuActivity instance,
      UseCaseGetDevice alertsMenuUseCase) {
    instance.alertsMenuUseCase = alertsMenuUseCase;
  }
}
