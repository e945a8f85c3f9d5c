/*
 * Member injection for SettingsActivity: injectMembers takes a SettingsViewModel from the
 * provider, and the static injectViewModel writes it into the activity's package-visible viewModel
 * field.
 */
package pt.edp.redy.view.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModel> viewModelProvider;

  public SettingsActivityMembersInjector(Provider<SettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsViewModel> viewModelProvider) {
    return new SettingsActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each injection calls get() again; whether instances are shared depends on the provider's
    // binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SettingsActivity instance, SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
