/*
 * Puts a DetailSetpointProgrammingViewModel into its activity. Each injectMembers call takes one
 * view model from the provider, and the static injectViewModel stores it in the activity's
 * detailSetpointProgrammingViewModel field.
 */
package pt.edp.redy.view.programming.setpoint.detailsetpointschedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailSetpointProgrammingMembersInjector implements MembersInjector<DetailSetpointProgrammingActivity> {
  private final Provider<DetailSetpointProgrammingViewModel> viewModelProvider;

  public DetailSetpointProgrammingMembersInjector(
      Provider<DetailSetpointProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DetailSetpointProgrammingActivity> create(
      Provider<DetailSetpointProgrammingViewModel> viewModelProvider) {
    return new DetailSetpointProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DetailSetpointProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      DetailSetpointProgrammingActivity instance, DetailSetpointProgrammingViewModel viewModel) {
    // The write happens without a null check, and the field must stay visible from this package.
    instance.detailSetpointProgrammingViewModel = viewModel;
  }
}
