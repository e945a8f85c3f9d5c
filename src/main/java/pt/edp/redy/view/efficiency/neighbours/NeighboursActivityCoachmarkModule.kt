/*
 * Dagger module that builds the neighbours coachmark helper from the injected activity, passed as
 * both first arguments, and the screen registry.
 */
package pt.edp.redy.view.efficiency.neighbours

import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.screen.ScreenRegistry as CoachmarkTrackerProtocol

@Module
class NeighboursActivityCoachmarkModule {
    @Provides
    internal fun provideCoachmarkHelper(context: NeighboursActivity,
                               coachmarkTracker: CoachmarkTrackerProtocol): NeighboursActivityCoachmark {
        return NeighboursActivityCoachmark(context, context, coachmarkTracker)
    }
}
