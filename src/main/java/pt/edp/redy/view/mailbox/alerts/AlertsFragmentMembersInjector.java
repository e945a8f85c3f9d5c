/*
 * Sets the fragment's alertsViewModel field from a provider: injectMembers takes one
 * AlertsViewModel from viewModelProvider on each call and hands it to injectViewModel, which
 * writes the field directly.
 */
package pt.edp.redy.view.mailbox.alerts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsFragmentMembersInjector implements MembersInjector<AlertsFragment> {

  private final Provider<AlertsViewModel> viewModelProvider;

  public AlertsFragmentMembersInjector(
      Provider<AlertsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlertsFragment> create(
      Provider<AlertsViewModel> viewModelProvider) {
    return new AlertsFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field as given, with no null check, so a caller passing its own value bypasses the
   * provider.
   */
  public static void injectViewModel(AlertsFragment instance, AlertsViewModel viewModel) {
    instance.alertsViewModel = viewModel;
  }
}
