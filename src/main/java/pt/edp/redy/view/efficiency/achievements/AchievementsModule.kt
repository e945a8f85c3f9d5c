/*
 * Supplies the achievements activity's coachmark helper and view model, both built from the
 * injected activity.
 */
package pt.edp.redy.view.efficiency.achievements

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.screen.ScreenRegistry as CoachmarkTrackerProtocol

@Module
class AchievementsModule {

    @Provides
    fun provideCoachmarkHelper(view: AchievementsActivity,
                               tracker: CoachmarkTrackerProtocol): AchievementsCoachmark {
        // The activity is passed as both of the first two constructor arguments.
        return AchievementsCoachmark(view, view, tracker)
    }

    @Provides
    fun provideViewModel(activity: AchievementsActivity): AchievementsViewModel {
        // The view model is scoped to the activity, so repeated provision returns the same
        // instance and applies these setters to it again.
        return ViewModelProviders.of(activity)
                .get(AchievementsViewModel::class.java).apply {
                    observeLifecycle(activity)
                    setNavigator(activity)
                }
    }

}
