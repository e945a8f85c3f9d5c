package pt.edp.redy.fragment.dialog;

import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker for the end of a schedule; the chosen time goes to the host activity when it is an
 * OnTimeSetListener.
 */
public class EndTimePickerFragment extends AbstractTimePickerDialogFragment {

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
            listener.onEndTimeSet(hourOfDay, minute);
        }
    }

    public interface OnTimeSetListener {
        void onEndTimeSet(int hour, int minute);
    }
}
