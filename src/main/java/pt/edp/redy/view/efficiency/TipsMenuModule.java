/*
 * Dagger module that gets the activity-scoped TipsMenuViewModel and wires it to the activity and
 * the victory-list use case.
 */
package pt.edp.redy.view.efficiency;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList;

@Module
public class TipsMenuModule {
  @Provides
  TipsMenuViewModel provideViewModel(TipsMenuActivity activity,
      UseCaseGetRedyVictoryList domain) {
    // Returns the instance kept for this activity, so the setters below run again on each call and
    // point it at the current activity.
    TipsMenuViewModel tipsMenuViewModel =
        ViewModelProviders.of(activity).get(TipsMenuViewModel.class);
    tipsMenuViewModel.observeLifecycle(activity);
    tipsMenuViewModel.setNavigator(activity);
    tipsMenuViewModel.setUseCaseGetRedyVictoryList(domain);
    return tipsMenuViewModel;
  }
}
