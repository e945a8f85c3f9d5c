/*
 * Supplies the privacy policy page address and the view model that shows it. The address is the
 * configured privacy-policies setting joined to a string resource chosen by locale. The view model
 * is fetched from the activity's store and given the activity, a navigator and that address. The
 * @ServiceName qualifier ties the two provider methods together.
 */
package pt.edp.redy.view.privacypolicy;

import android.content.Context;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.edpc.redy.R;
import pt.edp.redy.di.module.EndpointModule;
import pt.edp.redy.qualifiers.ServiceName;
import pt.edp.redy.view.base.BaseNavigator;

@Module
public class PrivacyPolicyModule {

  @Provides
  @ServiceName(name = "privacy-policies")
  String providePrivacyPolicyUrl(Context context) {
    // Portuguese and Spanish devices get their own policy, all others the English one
    String currentLocale = context.getResources().getConfiguration().locale.getISO3Country().toLowerCase();
    // Matching uses the country of the device locale, not its language. For example, Portuguese on
    // a device set to Brazil yields "bra" and falls to the English branch.
    switch (currentLocale) {
      case "prt":
        return EndpointModule.setting("privacy-policies") + context.getString(R.string.privacy_policy_pt);
      case "esp":
        return EndpointModule.setting("privacy-policies") + context.getString(R.string.privacy_policy_es);
      default:
        return EndpointModule.setting("privacy-policies") + context.getString(R.string.privacy_policy_en);
    }
  }

  @Provides
  PrivacyPolicyViewModel providePrivacyPolicyViewModel(PrivacyPolicyActivity activity, @ServiceName(name = "privacy-policies") String privacyPolicyUrl) {
    PrivacyPolicyViewModel viewModel = ViewModelProviders.of(activity).get(PrivacyPolicyViewModel.class);
    viewModel.setActivity(activity);
    // This cast throws ClassCastException unless the activity implements BaseNavigator.
    viewModel.setNavigator((BaseNavigator) activity);
    viewModel.setBaseUrl(privacyPolicyUrl);
    return viewModel;
  }
}
