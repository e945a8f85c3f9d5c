package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.widget.DatePicker;

/**
 * DialogFragment to load a date picker.
 * <p>
 * The picked date is forwarded to the activity when it implements {@link DateChosenCallback}.
 */
public class DatePickerFragmentWithCallback extends AbstractDatePickerDialogFragment {

    /**
     * Filled only when the host activity implements DateChosenCallback.
     */
    DateChosenCallback listener;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof DateChosenCallback) {
            listener = (DateChosenCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so the activity is not referenced afterwards.
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }


    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        // The picked date is dropped when no callback is attached.
        if (listener != null) {
            listener.onDateChosen(year, month, dayOfMonth);
        }
    }

    public interface DateChosenCallback {
        void onDateChosen(int year, int month, int dayOfMonth);
    }
}
