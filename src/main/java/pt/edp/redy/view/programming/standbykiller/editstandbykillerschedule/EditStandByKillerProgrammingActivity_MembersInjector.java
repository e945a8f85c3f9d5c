/*
 * Sets the viewModel field of an EditStandByKillerProgrammingActivity. injectMembers fetches one
 * view model from the held Provider and passes it to the static injectViewModel.
 */
package pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditStandByKillerProgrammingActivity_MembersInjector implements MembersInjector<EditStandByKillerProgrammingActivity> {
  private final Provider<EditStandByKillerProgrammingViewModel> viewModelProvider;

  public EditStandByKillerProgrammingActivity_MembersInjector(
      Provider<EditStandByKillerProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(EditStandByKillerProgrammingActivity instance) {
    // A new get() happens per injection; any sharing between activities comes from the provider's
    // scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<EditStandByKillerProgrammingActivity> create(
      Provider<EditStandByKillerProgrammingViewModel> viewModelProvider) {
    return new EditStandByKillerProgrammingActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(
      EditStandByKillerProgrammingActivity instance,
      EditStandByKillerProgrammingViewModel viewModel) {
    // The assignment reaches the field directly, so it must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
