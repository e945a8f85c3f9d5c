/*
 * Builds the device-list menu's view model for the activity and wires its navigator and three use
 * cases through setters. ViewModelProviders ties the model to the activity, so the same model can
 * come back again and have its setters called once more.
 */
package pt.edp.redy.view.equipments.menu;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

@Module
public class DeviceListMenuModule {

    @Provides
    DeviceListMenuViewModel provideDeviceListMenuViewModel(DeviceListMenuActivity activity, UseCaseGetModules useCaseGetModules,
                                                           UseCaseGetDevice useCaseGetDevice, UseCaseSubscribeToNotifications useCaseSubscribeToNotifications) {
        // Returns the model already held for this activity if one exists, so state in the model
        // can outlive a recreated activity.
        DeviceListMenuViewModel viewModel = ViewModelProviders.of(activity).get(DeviceListMenuViewModel.class);
        // Hooks the model to the lifecycle and sets the activity as navigator before the use cases
        // are set, and on every provision. That means a retained model points at the current
        // activity, not the old one.
        viewModel.observeLifecycle(activity);

        viewModel.setNavigator(activity);

        viewModel.setUseCaseGetModules(useCaseGetModules);
        viewModel.setUseCaseGetDevice(useCaseGetDevice);
        viewModel.setUseCaseGetSubscribeToNotifications(useCaseSubscribeToNotifications);

        return viewModel;
    }
}
