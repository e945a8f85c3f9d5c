/*
 * Declares a pair of callbacks for the start and the end of a coachmark.
 */
package pt.edp.redy.view.base.coachmarks;

public interface CoachmarkCallbacks {

    void onCoachmarkStart();
    void onCoachmarkEnd();

}
