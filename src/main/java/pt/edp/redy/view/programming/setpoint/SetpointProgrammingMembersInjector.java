/*
 * Puts a SetpointProgrammingViewModel into a SetpointProgrammingActivity. injectMembers takes one
 * view model from the provider on each call and passes it to the static injectViewModel, which
 * writes it into the activity's field.
 */
package pt.edp.redy.view.programming.setpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetpointProgrammingMembersInjector implements MembersInjector<SetpointProgrammingActivity> {
  private final Provider<SetpointProgrammingViewModel> viewModelProvider;

  public SetpointProgrammingMembersInjector(
      Provider<SetpointProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SetpointProgrammingActivity> create(
      Provider<SetpointProgrammingViewModel> viewModelProvider) {
    return new SetpointProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SetpointProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      SetpointProgrammingActivity instance, SetpointProgrammingViewModel viewModel) {
    // The write goes straight to the field, so mSetpointProgrammingViewModel must stay reachable
    // from this package. No null check is made here.
    instance.mSetpointProgrammingViewModel = viewModel;
  }
}
