package pt.edp.redy.view.efficiency.neighbours

import androidx.lifecycle.LifecycleOwner
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.CoachmarkNeighboursBinding
import pt.edp.redy.domain.screen.ScreenRegistry as CoachmarkTrackerProtocol
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper
import pt.edp.redy.view.base.coachmarks.CoachmarkHost

/**
 * One-step coachmark of the neighbours screen (how to swipe through periods and read the legend).
 */
class NeighboursActivityCoachmark(host: CoachmarkHost, owner: LifecycleOwner, coachmarkTracker: CoachmarkTrackerProtocol)
    : CoachmarkHelper<CoachmarkNeighboursBinding>(host, R.layout.coachmark_neighbours, 1, owner, coachmarkTracker) {

    // The layout has no step variable.
    override fun getLayoutRes(): Int = 0

    override fun onShown() {}
}
