package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.widget.TimePicker;

/**
 * DialogFragment to load a time picker.
 * <p>
 * The picked time is forwarded to the activity when it implements {@link TimeSelectedListener}.
 */
public class TimePickerFragment extends AbstractTimePickerDialogFragment {

    /**
     * Set only when the host activity implements TimeSelectedListener.
     */
    TimeSelectedListener listener;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof TimeSelectedListener) {
            listener = (TimeSelectedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        // Released on detach so the fragment does not hold the activity.
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        // Without a listener the chosen time goes nowhere.
        if (listener != null) {
            listener.onTimeSelected(hourOfDay, minute);
        }
    }


    public interface TimeSelectedListener {
        /**
         * Called when the user picked a time.
         *
         * @param hourOfDay Hour of the day
         * @param minute    Minute of the hour
         */
        void onTimeSelected(int hourOfDay, int minute);
    }
}
