/*
 * Supplies SettingsViewModel to Dagger: get() resolves the activity from its provider, and the
 * static provideSettingsViewModel hands it to SettingsViewModelModule, rejecting a null result
 * with a NullPointerException.
 */
package pt.edp.redy.view.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<SettingsActivity> activityProvider;

  public SettingsViewModelFactory(SettingsViewModelModule module,
      Provider<SettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The activity is resolved on every call, so the module's lifecycle and navigator wiring
    // targets whichever activity is current at that moment.
    return provideSettingsViewModel(module, activityProvider.get());
  }

  public static SettingsViewModelFactory create(SettingsViewModelModule module,
      Provider<SettingsActivity> activityProvider) {
    return new SettingsViewModelFactory(module, activityProvider);
  }

  public static SettingsViewModel provideSettingsViewModel(SettingsViewModelModule module,
      SettingsActivity activity) {
    return Preconditions.checkNotNull(module.provideSettingsViewModel(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
