/*
 * Sets the view model field of the programming activity. injectMembers takes one view model from
 * the stored provider and writes it through the static injectViewModel, which can also be called
 * directly with an existing view model.
 */
package pt.edp.redy.view.programming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgrammingMembersInjector 
    implements MembersInjector<ProgrammingActivity> {
  private final Provider<ProgrammingViewModel> viewModelProvider;

  public ProgrammingMembersInjector(Provider<ProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProgrammingActivity> create(
      Provider<ProgrammingViewModel> viewModelProvider) {
    return new ProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProgrammingActivity programmingActivity, ProgrammingViewModel viewModel) {
    programmingActivity.viewModel = viewModel;
  }
}
