/*
 * Shows the achievements coachmark. Once the overlay is laid out, it moves its target box down to
 * line up with the anchor view. The box's top margin becomes the anchor's on-screen bottom minus
 * the status bar height, and the change is animated. The status bar offset is only subtracted if
 * setContext was called first.
 */
package pt.edp.redy.view.efficiency.achievements

import android.content.Context
import android.graphics.Rect
import android.transition.TransitionManager
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.CoachmarkAchievementsBinding
import pt.edp.redy.domain.screen.ScreenRegistry as CoachmarkTrackerProtocol
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper
import pt.edp.redy.view.base.coachmarks.CoachmarkHost

class AchievementsCoachmark(coachmarked: CoachmarkHost, owner: LifecycleOwner, coachMarkTracker: CoachmarkTrackerProtocol) : CoachmarkHelper<CoachmarkAchievementsBinding>(coachmarked, R.layout.coachmark_achievements, 1, owner, coachMarkTracker) {

    private var context: Context? = null

    override fun onShown() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the margin is applied once.
                // Otherwise each new layout pass would run the change again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // If there is no anchor view, nothing is changed.
                binding.rootLayout.let { layout ->
                    anchorView?.let { target ->
                        val constraints = ConstraintSet()
                        constraints.clone(layout)
                        // Worked example: an anchor bottom of 400 px and a status bar of 72 px
                        // give a margin of 328.
                        constraints.setMargin(binding.layoutTarget.id, ConstraintSet.TOP, onNextClick(target))
                        TransitionManager.beginDelayedTransition(layout)
                        constraints.applyTo(layout)
                        binding.rootLayout.requestLayout()
                    }
                }
            }
        })
    }

    /**
     * The method returns this, so it can be chained when the coachmark is built.
     */
    fun setContext(context: Context): AchievementsCoachmark {
        this.context = context
        return this
    }

    private fun onNextClick(layoutTarget: View): Int {
        val rect = Rect()
        // The visible rect is in screen coordinates, which include the status bar.
        layoutTarget.getGlobalVisibleRect(rect)
        return rect.bottom - hide()
    }

    /**
     * This returns the system status bar height in pixels. It returns 0 when there is no context
     * or the resource is not found.
     */
    private fun hide(): Int {
        var result = 0
        if (context != null) {
            val resId = context!!.resources
                    .getIdentifier("status_bar_height", "dimen", "android")

            if (resId > 0) {
                result = context!!.resources.getDimensionPixelSize(resId)
            }
        }
        return result
    }

    override fun getLayoutRes(): Int {
        return 7
    }
}
