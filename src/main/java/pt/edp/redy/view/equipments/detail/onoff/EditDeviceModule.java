/*
 * Supplies the edit screen's view model to Dagger. It takes the view model from the activity's
 * ViewModel store, then attaches the activity and the two use cases before handing it out.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetCategories;

/**
 * This is a Dagger module. We use this to pass in our dependencies to the
 * {@link EditDeviceViewModel}
 */
@Module
public class EditDeviceModule {

    @Provides
    EditDeviceViewModel provideEditDeviceViewModel(EditDeviceActivity activity, UseCaseGetCategories useCaseGetCategories, UseCaseUpdateModuleInfo useCaseUpdateModuleInfo) {
        // ViewModelProviders keeps one instance per activity store, so the setters below re-point
        // it at the current activity each time.
        EditDeviceViewModel viewModel = ViewModelProviders.of(activity).get(EditDeviceViewModel.class);
        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(activity);
        viewModel.setUseCaseGetCategories(useCaseGetCategories);
        viewModel.setUseCaseUpdateModuleInfo(useCaseUpdateModuleInfo);
        return viewModel;
    }
}
