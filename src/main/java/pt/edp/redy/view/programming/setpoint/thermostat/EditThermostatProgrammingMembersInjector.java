/*
 * Puts an EditThermostatProgrammingViewModel into its activity. injectMembers asks the provider
 * for a view model on each call and uses the static injectViewModel to store it in
 * editThermostatProgrammingViewModel.
 */
package pt.edp.redy.view.programming.setpoint.thermostat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditThermostatProgrammingMembersInjector implements MembersInjector<EditThermostatProgrammingActivity> {
  private final Provider<EditThermostatProgrammingViewModel> viewModelProvider;

  public EditThermostatProgrammingMembersInjector(
      Provider<EditThermostatProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditThermostatProgrammingActivity> create(
      Provider<EditThermostatProgrammingViewModel> viewModelProvider) {
    return new EditThermostatProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditThermostatProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      EditThermostatProgrammingActivity instance, EditThermostatProgrammingViewModel viewModel) {
    // This is a direct field assignment, so the activity field must stay accessible from this
    // package, and a null viewModel would be stored as is.
    instance.editThermostatProgrammingViewModel = viewModel;
  }
}
