/*
 * Dagger members injector that sets the detailProgrammingViewModel field of an existing
 * DetailOnOffProgrammingActivity. injectMembers fetches a view model from the provider each time
 * it runs. It then delegates to the static injectViewModel, which performs the single field
 * assignment.
 */
package pt.edp.redy.view.programming.onoffschedule.detailonoffschedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailOnOffProgrammingActivityMembersInjector
    implements MembersInjector<DetailOnOffProgrammingActivity> {
  private final Provider<DetailOnOffProgrammingViewModel> viewModelProvider;

  public DetailOnOffProgrammingActivityMembersInjector(
      Provider<DetailOnOffProgrammingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DetailOnOffProgrammingActivity> create(
      Provider<DetailOnOffProgrammingViewModel> viewModelProvider) {
    return new DetailOnOffProgrammingActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DetailOnOffProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      DetailOnOffProgrammingActivity instance, DetailOnOffProgrammingViewModel viewModel) {
    // This is a direct field write, so the field must remain non-private and reachable from this
    // package.
    instance.detailProgrammingViewModel = viewModel;
  }
}
