/*
 * Dagger members injector that sets the mOnOffProgrammingViewModel field of an existing
 * OnOffProgrammingActivity. injectMembers asks the provider for a view model on each call and
 * hands it to the static injectViewModel, which does the assignment. Callers that already hold a
 * view model can use that static method directly.
 */
package pt.edp.redy.view.programming.onoffschedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnOffProgrammingActivityMembersInjector implements MembersInjector<OnOffProgrammingActivity> {
  private final Provider<OnOffProgrammingViewModel> viewModelProvider;

  public OnOffProgrammingActivityMembersInjector(
      Provider<OnOffProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnOffProgrammingActivity> create(
      Provider<OnOffProgrammingViewModel> viewModelProvider) {
    return new OnOffProgrammingActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnOffProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      OnOffProgrammingActivity instance, OnOffProgrammingViewModel viewModel) {
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.mOnOffProgrammingViewModel = viewModel;
  }
}
