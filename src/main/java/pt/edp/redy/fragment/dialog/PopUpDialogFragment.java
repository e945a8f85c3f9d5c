package pt.edp.redy.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Message dialog that tells its host activity, when it is a DialogListener, that it was closed.
 */
public class PopUpDialogFragment extends MessageDialogFragment {

    DialogListener dialogListener;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (getActivity() instanceof DialogListener) {
            dialogListener = (DialogListener) getActivity();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogListener != null) {
            dialogListener.dialogClosed();
        }
    }

    public interface DialogListener {
        void dialogClosed();
    }
}
