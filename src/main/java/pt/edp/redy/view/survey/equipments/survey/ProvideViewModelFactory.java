package pt.edp.redy.view.survey.equipments.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for EquipmentSurveyViewModel. Each get resolves the activity and the navigator
 * from their providers and passes both to EquipmentSurveyModule.provideViewModel. Every call
 * therefore fetches the view model from the activity's ViewModelProviders store and runs
 * observeLifecycle and setNavigator on it again.
 */
public final class ProvideViewModelFactory implements Factory<EquipmentSurveyViewModel> {

  private final EquipmentSurveyModule module;
  private final Provider<EquipmentSurveyActivity> activityProvider;
  private final Provider<EquipmentSurveyNavigator> navigatorProvider;

  public ProvideViewModelFactory(
      EquipmentSurveyModule module,
      Provider<EquipmentSurveyActivity> activityProvider,
      Provider<EquipmentSurveyNavigator> navigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EquipmentSurveyViewModel get() {
    return provideViewModel(module, activityProvider.get(), navigatorProvider.get());
  }

  public static ProvideViewModelFactory create(
      EquipmentSurveyModule module,
      Provider<EquipmentSurveyActivity> activityProvider,
      Provider<EquipmentSurveyNavigator> navigatorProvider) {
    return new ProvideViewModelFactory(module, activityProvider, navigatorProvider);
  }

  public static EquipmentSurveyViewModel provideViewModel(
      EquipmentSurveyModule instance,
      EquipmentSurveyActivity activity,
      EquipmentSurveyNavigator navigator) {
    // A null from the provides method fails here with this message, since that method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
