package pt.edp.redy.view.base.coachmarks;

import android.view.ViewGroup;

/**
 * Screen that shows a coachmark over its content.
 */
public interface Coachmarked {
    CoachmarkHelper<?> prepareCoachmark();

    ViewGroup getCoachmarkContainer();

    void handleCoachmark(boolean hasSeen);
}
