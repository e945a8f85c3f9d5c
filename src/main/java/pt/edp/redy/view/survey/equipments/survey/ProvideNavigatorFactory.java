package pt.edp.redy.view.survey.equipments.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for EquipmentSurveyNavigator. get resolves the activity from its provider on each
 * call and delegates to EquipmentSurveyModule.provideNavigator, which returns that activity.
 */
public final class ProvideNavigatorFactory implements Factory<EquipmentSurveyNavigator> {

  private final EquipmentSurveyModule module;
  private final Provider<EquipmentSurveyActivity> activityProvider;

  public ProvideNavigatorFactory(
      EquipmentSurveyModule module, Provider<EquipmentSurveyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EquipmentSurveyNavigator get() {
    return provideNavigator(module, activityProvider.get());
  }

  public static ProvideNavigatorFactory create(
      EquipmentSurveyModule module, Provider<EquipmentSurveyActivity> activityProvider) {
    return new ProvideNavigatorFactory(module, activityProvider);
  }

  public static EquipmentSurveyNavigator provideNavigator(
      EquipmentSurveyModule instance, EquipmentSurveyActivity activity) {
    // The provides method is not marked @Nullable, so a null result fails here with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
