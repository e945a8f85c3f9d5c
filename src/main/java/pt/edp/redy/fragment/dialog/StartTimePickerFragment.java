package pt.edp.redy.fragment.dialog;

import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker for the start of a schedule; the chosen time goes to the host activity when it is an
 * OnTimeSetListener.
 */
public class StartTimePickerFragment extends AbstractTimePickerDialogFragment {

    OnTimeSetListener listener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OnTimeSetListener) {
            listener = (OnTimeSetListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        if (listener != null) {
            listener.onStartTimeSet(hourOfDay, minute);
        }
    }

    public interface OnTimeSetListener {
        void onStartTimeSet(int hour, int minute);
    }
}
