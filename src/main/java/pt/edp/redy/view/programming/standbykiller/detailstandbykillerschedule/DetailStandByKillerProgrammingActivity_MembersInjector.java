/*
 * Fills the view-model field of a DetailStandByKillerProgrammingActivity. injectMembers asks the
 * held Provider for one view model and passes it to the static injectViewModel, which writes the
 * field directly.
 */
package pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailStandByKillerProgrammingActivity_MembersInjector implements MembersInjector<DetailStandByKillerProgrammingActivity> {
  private final Provider<DetailStandByKillerProgrammingViewModel> viewModelProvider;

  public DetailStandByKillerProgrammingActivity_MembersInjector(
      Provider<DetailStandByKillerProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DetailStandByKillerProgrammingActivity> create(
      Provider<DetailStandByKillerProgrammingViewModel> viewModelProvider) {
    return new DetailStandByKillerProgrammingActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DetailStandByKillerProgrammingActivity instance) {
    // The provider is asked again on every injection, so whether activities share a view model
    // depends on how the provider is scoped, not on this class.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      DetailStandByKillerProgrammingActivity instance,
      DetailStandByKillerProgrammingViewModel viewModel) {
    // The field is assigned directly, so it must not be private; renaming or hiding it breaks this
    // line.
    instance.detailStandByKillerProgrammingViewModel = viewModel;
  }
}
