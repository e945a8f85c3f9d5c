/*
 * Fills the view model field of a privacy policy activity. injectMembers takes one view model from
 * the stored provider and passes it to the static injectViewModel, which writes it into the
 * activity's theViewModel field.
 */
package pt.edp.redy.view.privacypolicy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyMembersInjector
    implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<PrivacyPolicyViewModel> viewModelProvider;

  public PrivacyPolicyMembersInjector(Provider<PrivacyPolicyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(Provider<PrivacyPolicyViewModel> viewModelProvider) {
    return new PrivacyPolicyMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    // The provider is asked once per injectMembers call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PrivacyPolicyActivity privacyPolicyActivity, PrivacyPolicyViewModel viewModel) {
    privacyPolicyActivity.theViewModel = viewModel;
  }
}
