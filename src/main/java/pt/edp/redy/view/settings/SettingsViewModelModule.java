/*
 * Takes the view model from the activity's ViewModelProviders store, so a recreated activity
 * reuses the same instance. It then passes the activity to the view model's observeLifecycle and
 * setNavigator.
 */
package pt.edp.redy.view.settings;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsViewModelModule {

    @Provides
    SettingsViewModel provideSettingsViewModel(SettingsActivity activity) {
        SettingsViewModel viewModel = ViewModelProviders.of(activity).get(SettingsViewModel.class);

        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(activity);
        return viewModel;
    }
}
