/*
 * Provides HelpActivity's view model from the activity's ViewModelStore, so it outlives
 * configuration changes, and first passes the activity to observeLifecycle and setNavigator.
 */
package pt.edp.redy.view.help;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {

    @Provides
    HelpViewModel provideViewModel(HelpActivity activity){
        HelpViewModel viewModel = ViewModelProviders.of(activity).get(HelpViewModel.class);
        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(activity);

        return viewModel;
    }
}
