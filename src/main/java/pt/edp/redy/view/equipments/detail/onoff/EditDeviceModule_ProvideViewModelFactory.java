/*
 * Produces an EditDeviceViewModel for Dagger by calling
 * EditDeviceModule.provideEditDeviceViewModel. The constructor and create only store the module
 * and three providers. Each get() resolves the activity and the two use cases and passes them to
 * provideInstance, which rejects a null result.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetCategories;

/**
 * editorProvider supplies UseCaseGetCategories and settingsProvider supplies UseCaseUpdateModuleInfo.
 */
public final class EditDeviceModule_ProvideViewModelFactory implements Factory {
  private final EditDeviceModule module;

  private final Provider<EditDeviceActivity> activityProvider;

  private final Provider<UseCaseGetCategories> editorProvider;

  private final Provider<UseCaseUpdateModuleInfo> settingsProvider;

  public EditDeviceModule_ProvideViewModelFactory(
      EditDeviceModule module,
      Provider<EditDeviceActivity> activityProvider,
      Provider<UseCaseGetCategories> editorProvider,
      Provider<UseCaseUpdateModuleInfo> settingsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.editorProvider = editorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EditDeviceViewModel get() {
    // The activity is resolved before the use cases, and all three are fetched again on every
    // call.
    return provideInstance(module, activityProvider.get(), editorProvider.get(), settingsProvider.get());
  }

  public static EditDeviceModule_ProvideViewModelFactory create(
      EditDeviceModule module,
      Provider<EditDeviceActivity> activityProvider,
      Provider<UseCaseGetCategories> editorProvider,
      Provider<UseCaseUpdateModuleInfo> settingsProvider) {
    return new EditDeviceModule_ProvideViewModelFactory(module, activityProvider, editorProvider, settingsProvider);
  }

  public static EditDeviceViewModel provideInstance(
      EditDeviceModule module,
      EditDeviceActivity activity,
      UseCaseGetCategories editor,
      UseCaseUpdateModuleInfo settings) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(module.provideEditDeviceViewModel(activity, editor, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
