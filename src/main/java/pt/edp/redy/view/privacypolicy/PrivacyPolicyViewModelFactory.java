/*
 * Supplies the privacy policy view model on each get call. getViewModel takes the activity and the
 * address from its two providers and hands them to the module through the static provideViewModel,
 * which rejects a null result.
 */
package pt.edp.redy.view.privacypolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyViewModelFactory 
    implements Factory {
  private final PrivacyPolicyModule module;

  private final Provider<PrivacyPolicyActivity> activityProvider;

  /**
   * This is a plain String, and nothing in this class checks that it holds the privacy-policies
   * address. The provider passed to create decides which string the view model receives.
   */
  private final Provider<String> urlProvider;

  public PrivacyPolicyViewModelFactory(PrivacyPolicyModule 
      module, Provider<PrivacyPolicyActivity> activityProvider,
      Provider<String> urlProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.urlProvider = urlProvider;
  }

  public PrivacyPolicyViewModel getViewModel() {
    return provideViewModel(module, activityProvider.get(), urlProvider.get());
  }

  public static PrivacyPolicyViewModelFactory create(
      PrivacyPolicyModule module, Provider<PrivacyPolicyActivity> activityProvider, Provider<String> urlProvider) {
    return new PrivacyPolicyViewModelFactory(module, activityProvider, urlProvider);
  }
  
  @Override
  public Object get() {
    return getViewModel();
  }

  public static PrivacyPolicyViewModel provideViewModel(PrivacyPolicyModule instance, PrivacyPolicyActivity activity, String privacyPolicyUrl) {
    return Preconditions.checkNotNull(
        instance.providePrivacyPolicyViewModel(activity, privacyPolicyUrl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
