package pt.edp.redy.fragment.dialog;

import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker for the end of a schedule; the chosen date goes to the host activity when it is an
 * OnDateSetListener.
 */
public class EndDatePickerFragment extends AbstractDatePickerDialogFragment {

    OnDateSetListener listener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OnDateSetListener) {
            listener = (OnDateSetListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        if (listener != null) {
            listener.onEndDateSet(year, month, dayOfMonth);
        }
    }

    public interface OnDateSetListener {
        void onEndDateSet(int year, int monthOfYear, int dayOfMonth);
    }
}
