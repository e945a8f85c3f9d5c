/*
 * Injects the only field of a HowToUseRedyActivity, its view model, by calling the provider once
 * per injectMembers call and assigning the result through a static setter.
 */
package pt.edp.redy.view.help.howtouseredy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToUseRedyActivityMembersInjector implements MembersInjector<HowToUseRedyActivity> {
  private final Provider<HowToUseRedyViewModel> viewModelProvider;

  public HowToUseRedyActivityMembersInjector(Provider<HowToUseRedyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HowToUseRedyActivity> create(
      Provider<HowToUseRedyViewModel> viewModelProvider) {
    return new HowToUseRedyActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HowToUseRedyActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      HowToUseRedyActivity instance, HowToUseRedyViewModel viewModel) {
    // This writes the field directly, so viewModel must be visible from this package and cannot be
    // private.
    instance.viewModel = viewModel;
  }
}
