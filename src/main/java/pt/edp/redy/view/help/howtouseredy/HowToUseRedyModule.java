/*
 * Provides the how-to-use screen's view model from the activity's ViewModelStore, so it is reused
 * when the activity is recreated, and first passes the activity to observeLifecycle and
 * setNavigator.
 */
package pt.edp.redy.view.help.howtouseredy;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class HowToUseRedyModule {

    @Provides
    HowToUseRedyViewModel provideViewModel(HowToUseRedyActivity activity){
        HowToUseRedyViewModel viewModel = ViewModelProviders.of(activity).get(HowToUseRedyViewModel.class);
        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(activity);

        return viewModel;
    }
}
