/*
 * Dagger members injector that assigns the editOnOffProgrammingViewModel field of an existing
 * EditOnOffProgrammingActivity. injectMembers pulls a view model from the provider on each call
 * and delegates to the static injectViewModel. That method only performs the assignment.
 */
package pt.edp.redy.view.programming.onoffschedule.editonoffschedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditOnOffProgrammingActivityMembersInjector
    implements MembersInjector<EditOnOffProgrammingActivity> {
  private final Provider<EditOnOffProgrammingViewModel> viewModelProvider;

  public EditOnOffProgrammingActivityMembersInjector(
      Provider<EditOnOffProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditOnOffProgrammingActivity> create(
      Provider<EditOnOffProgrammingViewModel> viewModelProvider) {
    return new EditOnOffProgrammingActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditOnOffProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EditOnOffProgrammingActivity instance, EditOnOffProgrammingViewModel viewModel) {
    // The assignment needs the field to be non-private and visible from this package.
    instance.editOnOffProgrammingViewModel = viewModel;
  }
}
