/*
 * Fills the two injected fields of TypologyListActivity from Dagger providers. injectMembers asks
 * each provider once per call, the view model first and then the coachmark helper. The static
 * inject methods assign the fields directly, so the fields must stay at least package-visible and
 * this class must stay in the activity's package.
 */
package pt.edp.redy.view.survey.equipments.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypologyListActivityMembersInjector implements MembersInjector<TypologyListActivity> {
  private final Provider<TypologyListViewModel> viewModelProvider;

  private final Provider<TypologyListCoachmarkHelper> coachmarkHelperProvider;

  public TypologyListActivityMembersInjector(Provider<TypologyListViewModel> viewModelProvider,
      Provider<TypologyListCoachmarkHelper> coachmarkHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.coachmarkHelperProvider = coachmarkHelperProvider;
  }

  public static MembersInjector<TypologyListActivity> create(
      Provider<TypologyListViewModel> viewModelProvider,
      Provider<TypologyListCoachmarkHelper> coachmarkHelperProvider) {
    return new TypologyListActivityMembersInjector(viewModelProvider, coachmarkHelperProvider);
  }

  @Override
  public void injectMembers(TypologyListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectCoachmarkHelper(instance, coachmarkHelperProvider.get());
  }

  public static void injectViewModel(TypologyListActivity instance,
      TypologyListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCoachmarkHelper(TypologyListActivity instance,
      TypologyListCoachmarkHelper coachmarkHelper) {
    instance.coachmarkHelper = coachmarkHelper;
  }
}
