/*
 * Dagger module for the equipment survey screen: the activity itself serves as the navigator, and
 * the view model is taken from the activity's ViewModelProviders store.
 */
package pt.edp.redy.view.survey.equipments.survey;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class EquipmentSurveyModule {

  @Provides
  EquipmentSurveyViewModel provideViewModel(final EquipmentSurveyActivity activity, final EquipmentSurveyNavigator navigator) {
    // The store returns the same instance for the activity's scope, yet observeLifecycle and
    // setNavigator run again on every provision.
    final EquipmentSurveyViewModel viewModel = ViewModelProviders.of(activity).get(EquipmentSurveyViewModel.class);
    viewModel.observeLifecycle(activity);
    viewModel.setNavigator(navigator);
    return viewModel;
  }

  @Provides
  EquipmentSurveyNavigator provideNavigator(final EquipmentSurveyActivity activity) {
    return activity;
  }

}
