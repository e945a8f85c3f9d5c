/*
 * Dagger members injector that sets the powerLimitControlViewModel field of an existing
 * PowerLimitControlActivity. injectMembers gets a view model from the provider on every call and
 * passes it to the static injectViewModel. That method performs the field assignment.
 */
package pt.edp.redy.view.programming.powerlimitcontrol;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PowerLimitControlActivityMembersInjector
    implements MembersInjector<PowerLimitControlActivity> {
  private final Provider<PowerLimitControlViewModel> viewModelProvider;

  public PowerLimitControlActivityMembersInjector(
      Provider<PowerLimitControlViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PowerLimitControlActivity> create(
      Provider<PowerLimitControlViewModel> viewModelProvider) {
    return new PowerLimitControlActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PowerLimitControlActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      PowerLimitControlActivity instance, PowerLimitControlViewModel viewModel) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.powerLimitControlViewModel = viewModel;
  }
}
