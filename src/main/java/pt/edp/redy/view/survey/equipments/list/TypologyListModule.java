/*
 * Supplies the typology list screen's coachmark helper, view model and view, all built from the
 * activity. The activity is passed to the helper as coachmark host, lifecycle owner and context.
 * The view model comes from ViewModelProviders scoped to the activity, so the same instance is
 * returned while the activity's ViewModelStore survives, for example across rotation.
 */
package pt.edp.redy.view.survey.equipments.list;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.edpc.redy.R;
import pt.edp.redy.domain.screen.ScreenRegistry;

@Module
public class TypologyListModule {

  @Provides TypologyListCoachmarkHelper provideCoachmarkHelper(TypologyListActivity activity,
                                                               ScreenRegistry screenRegistry) {
    return new TypologyListCoachmarkHelper(
        activity,
        R.layout.coachmark_characterization_list,
        0,
        activity,
        screenRegistry,
        activity
        );
  }

  // View model from view
  @Provides TypologyListViewModel provideViewModel(TypologyListActivity activity,
                                                   TypologyListView view) {
    TypologyListViewModel viewModel =
        ViewModelProviders.of(activity).get(TypologyListViewModel.class);

    // Ties the view model to the activity's lifecycle, which is how its onResume and onPause are
    // reached.
    viewModel.observeLifecycle(activity);
    viewModel.setNavigator(view);

    return viewModel;
  }

  @Provides TypologyListView provideView(TypologyListActivity activity) {
    // The activity is itself the TypologyListView, so the view model navigates back into it.
    return activity;
  }
}
