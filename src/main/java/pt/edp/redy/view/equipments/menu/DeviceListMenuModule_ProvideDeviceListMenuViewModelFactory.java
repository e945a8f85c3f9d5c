/*
 * Factory that builds the menu view model through DeviceListMenuModule. get() reads the activity
 * and three use cases fresh from their providers on every call, then passes them to the static
 * proxy. The proxy calls the module method and refuses a null result. The static create method and
 * proxy let callers build the factory or run the provision without creating any other object.
 */
package pt.edp.redy.view.equipments.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

/**
 * Implements the raw Factory type, so this get() is a covariant override whose result can be used
 * as a DeviceListMenuViewModel without a cast.
 */
public final class DeviceListMenuModule_ProvideDeviceListMenuViewModelFactory implements Factory {
  private final DeviceListMenuModule module;

  private final Provider<DeviceListMenuActivity> activityProvider;

  /**
   * The first, second and third providers supply UseCaseGetModules, UseCaseGetDevice and
   * UseCaseSubscribeToNotifications, matching the module method's parameter order.
   */
  private final Provider<UseCaseGetModules> firstUseCaseProvider;

  private final Provider<UseCaseGetDevice> secondUseCaseProvider;

  private final Provider<UseCaseSubscribeToNotifications> thirdUseCaseProvider;

  public DeviceListMenuModule_ProvideDeviceListMenuViewModelFactory(DeviceListMenuModule module,
      Provider<DeviceListMenuActivity> activityProvider,
      Provider<UseCaseGetModules> firstUseCaseProvider,
      Provider<UseCaseGetDevice> secondUseCaseProvider,
      Provider<UseCaseSubscribeToNotifications> thirdUseCaseProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
  }

  @Override
  public DeviceListMenuViewModel get() {
    // Every call fetches all four dependencies again, so whether they are shared depends on each
    // provider's scope.
    return proxyProvideDeviceListMenuViewModel(module, activityProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get());
  }

  public static DeviceListMenuModule_ProvideDeviceListMenuViewModelFactory create(DeviceListMenuModule module,
      Provider<DeviceListMenuActivity> activityProvider,
      Provider<UseCaseGetModules> firstUseCaseProvider,
      Provider<UseCaseGetDevice> secondUseCaseProvider,
      Provider<UseCaseSubscribeToNotifications> thirdUseCaseProvider) {
    return new DeviceListMenuModule_ProvideDeviceListMenuViewModelFactory(module, activityProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider);
  }

  /**
   * Static, so the provision can run with a module instance and ready dependencies and no factory
   * at all.
   */
  public static DeviceListMenuViewModel proxyProvideDeviceListMenuViewModel(DeviceListMenuModule instance,
      DeviceListMenuActivity activity, UseCaseGetModules useCaseGetModules,
      UseCaseGetDevice useCaseGetDevice,
      UseCaseSubscribeToNotifications useCaseSubscribeToNotifications) {

    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideDeviceListMenuViewModel(activity, useCaseGetModules, useCaseGetDevice, useCaseSubscribeToNotifications), "Cannot return null from a non-@Nullable @Provides method");
  }
}
