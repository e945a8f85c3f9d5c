/*
 * Forwards the hour and minute picked in the parent's time dialog to the attaching activity when
 * it implements TimeChosenCallback, and drops that reference on detach.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.widget.TimePicker;

/**
 * DialogFragment to load a time picker.
 */
public class TimePickerFragmentWithCallback extends AbstractTimePickerDialogFragment {

    TimeChosenCallback listener;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof TimeChosenCallback) {
            // If the activity does not implement the interface the field stays null and picks are
            // ignored.
            listener = (TimeChosenCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        // hourOfDay arrives in the 0 to 23 range, as TimePicker reports it.
        if (listener != null) {
            listener.onTimeChosen(hourOfDay, minute);
        }
    }


    public interface TimeChosenCallback {

        void onTimeChosen(int hourOfDay, int minute);
    }
}
