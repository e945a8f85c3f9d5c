/*
 * Dagger members injector that fills EquipmentSurveyActivity's package-private viewModel field
 * with the value its provider returns, each time injectMembers runs.
 */
package pt.edp.redy.view.survey.equipments.survey;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EquipmentSurveyActivityMembersInjector implements MembersInjector<EquipmentSurveyActivity> {

  private final Provider<EquipmentSurveyViewModel> viewModelProvider;

  public EquipmentSurveyActivityMembersInjector(
      Provider<EquipmentSurveyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EquipmentSurveyActivity> create(
      Provider<EquipmentSurveyViewModel> viewModelProvider) {
    return new EquipmentSurveyActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EquipmentSurveyActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      EquipmentSurveyActivity instance, EquipmentSurveyViewModel viewModel) {
    // A direct field write, which works because this class is in the same package as the activity.
    instance.viewModel = viewModel;
  }
}
