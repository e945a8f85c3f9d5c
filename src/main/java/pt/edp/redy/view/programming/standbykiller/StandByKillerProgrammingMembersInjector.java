/*
 * Puts a StandByKillerProgrammingViewModel into a StandByKillerProgrammingActivity. Each
 * injectMembers call takes one view model from the provider, and the static injectViewModel writes
 * it into the activity's mStandByKillerProgrammingViewModel field.
 */
package pt.edp.redy.view.programming.standbykiller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandByKillerProgrammingMembersInjector
    implements MembersInjector<StandByKillerProgrammingActivity> {
  private final Provider<StandByKillerProgrammingViewModel> viewModelProvider;

  public StandByKillerProgrammingMembersInjector(
      Provider<StandByKillerProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StandByKillerProgrammingActivity> create(
      Provider<StandByKillerProgrammingViewModel> viewModelProvider) {
    return new StandByKillerProgrammingMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StandByKillerProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      StandByKillerProgrammingActivity instance, StandByKillerProgrammingViewModel viewModel) {
    // The field is assigned directly, so it must remain visible to this package. The value is not
    // checked for null.
    instance.mStandByKillerProgrammingViewModel = viewModel;
  }
}
