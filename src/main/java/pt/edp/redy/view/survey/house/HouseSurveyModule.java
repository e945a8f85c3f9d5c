/*
 * Dagger module for the house survey screen: the activity itself serves as the
 * HouseSurveyNavigator. The view model is taken from the activity-scoped ViewModel store and given
 * the lifecycle owner and the navigator before it is returned.
 */
package pt.edp.redy.view.survey.house;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseSurveyModule {
    @Provides
    HouseSurveyViewModel provideViewModel(HouseSurveyActivity activity, HouseSurveyNavigator navigator) {
        // ViewModelProviders.of(activity) returns the same instance across configuration changes,
        // so the navigator is set again on each call to point at the current activity.
        HouseSurveyViewModel viewModel = ViewModelProviders.of(activity).get(HouseSurveyViewModel.class);
        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(navigator);

        return viewModel;
    }

    @Provides HouseSurveyNavigator provideNavigator(HouseSurveyActivity activity) {
        return activity;
    }
}
