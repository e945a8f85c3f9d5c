/*
 * Provides the device list view model from the fragment's ViewModelStore, so a recreated fragment
 * gets the same instance, and first passes the fragment to observeLifecycle and setNavigator.
 */
package pt.edp.redy.view.equipments.menu.list;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceListFragmentModule {

    @Provides
    DeviceListFragmentViewModel provideViewModel(DeviceListFragment fragment){
        DeviceListFragmentViewModel viewModel = ViewModelProviders.of(fragment).get(DeviceListFragmentViewModel.class);
        viewModel.observeLifecycle(fragment);
        viewModel.setNavigator(fragment);

        return viewModel;
    }
}
