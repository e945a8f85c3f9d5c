/*
 * The screen side of a coachmark: it supplies the container, the helper and the visibility toggle.
 */
package pt.edp.redy.view.base.coachmarks;

import android.view.ViewGroup;

public interface CoachmarkHost {

    void setCoachmarkVisible(boolean show);
    ViewGroup getContainer();
    CoachmarkHelper getCoachmark();

}
