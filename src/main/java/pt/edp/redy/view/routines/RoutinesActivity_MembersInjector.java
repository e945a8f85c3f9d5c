/*
 * Sets the viewModel field on a RoutinesActivity, using one value from the held Provider per
 * injection.
 */
package pt.edp.redy.view.routines;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoutinesActivity_MembersInjector implements MembersInjector<RoutinesActivity> {
  private final Provider<RoutinesViewModel> viewModelProvider;

  public RoutinesActivity_MembersInjector(
      Provider<RoutinesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RoutinesActivity> create(
      Provider<RoutinesViewModel> viewModelProvider) {
    return new RoutinesActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RoutinesActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      RoutinesActivity instance, RoutinesViewModel viewModel) {
    // The field is written directly, so it cannot be private.
    instance.viewModel = viewModel;
  }
}
