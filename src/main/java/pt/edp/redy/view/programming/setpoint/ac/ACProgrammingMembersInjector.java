/*
 * Puts an ACProgrammingViewModel into an ACProgrammingActivity. The view model comes from the
 * provider on each injectMembers call, and the static injectViewModel assigns it to the activity's
 * acProgrammingViewModel field.
 */
package pt.edp.redy.view.programming.setpoint.ac;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ACProgrammingMembersInjector implements MembersInjector<ACProgrammingActivity> {
  private final Provider<ACProgrammingViewModel> viewModelProvider;

  public ACProgrammingMembersInjector(
      Provider<ACProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ACProgrammingActivity> create(
      Provider<ACProgrammingViewModel> viewModelProvider) {
    return new ACProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ACProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ACProgrammingActivity instance, ACProgrammingViewModel viewModel) {
    // This is a direct field write, so the field has to remain visible to this package.
    instance.acProgrammingViewModel = viewModel;
  }
}
