package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

/**
 * DialogFragment to load a date picker.
 * <p>
 * The picked date is forwarded to the activity when it implements {@link DateSelectedListener}.
 */
public class DatePickerFragment extends AbstractDatePickerDialogFragment {

    /**
     * Set only when the host activity implements DateSelectedListener.
     */
    DateSelectedListener listener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Reads the host through getActivity() after super.onAttach(context), so the listener
        // comes from the activity and not from the context argument.
        setListenerFromActivity(getActivity());
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the activity is not kept after it goes away.
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        // With no listener the picked date is discarded.
        if (listener != null) {
            listener.onDateSelected(year, month, dayOfMonth);
        }
    }

    private void setListenerFromActivity(@NonNull final Activity activity) {
        if (activity instanceof DateSelectedListener) {
            listener = (DateSelectedListener) activity;
        }
    }

    public interface DateSelectedListener {
        /**
         * Called when the user picked a date.
         *
         * @param year       Year
         * @param month      Month
         * @param dayOfMonth Day of the month
         */
        void onDateSelected(int year, int month, int dayOfMonth);
    }
}
