/*
 * Shows an alert with a custom title bar, a message and a single close button. Title and message
 * are read from the arguments in onCreate and used later by onCreateDialog; either may be absent
 * and then shows as empty text. The attaching activity is told through DialogDismissListener when
 * the fragment detaches, which is what dismiss() from the close button leads to.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pt.edp.edpc.redy.R;

/**
 * Dialog showing a message with a title.
 * <p>
 * This Dialog includes a "Close" button.
 */

public class MessageDialogFragment extends DialogFragment {

    /**
     * String argument keys for the message body and the title text.
     */
    public static final String MESSAGE_ARGUMENT_KEY = "MESSAGE_ARGUMENT";
    public static final String DIALOG_TITLE_ARGUMENT_KEY = "DIALOG_TITLE_ARGUMENT";

    /**
     * Package-visible so the subclass builds its own dialog from the same values.
     */
    String message;
    String title;
    DialogDismissListener listener;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof DialogDismissListener) {
            listener = (DialogDismissListener) activity;
        }
    }

    @Override
    public void onDetach() {
        // The listener fires on any detach, not only after the close button, and is then dropped
        // so the activity is not held afterward.
        if (listener != null) {
            listener.onDialogDismissed();
            listener = null;
        }

        super.onDetach();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            message = getArguments().getString(MessageDialogFragment.MESSAGE_ARGUMENT_KEY);
            title = getArguments().getString(MessageDialogFragment.DIALOG_TITLE_ARGUMENT_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_Dialog);

        // Inflated with the builder's themed context so the title takes the dialog style; no
        // parent is given because the builder places it as the title.
        final View titleView = LayoutInflater.from(builder.getContext()).inflate(R.layout.titlebar, null);
        final TextView titleTextView = titleView.findViewById(R.id.title_text);
        titleTextView.setText(title != null ? title : "");

        builder.setCustomTitle(titleView);
        builder.setMessage(message != null ? message : "")
                .setCustomTitle(titleView)
                .setNegativeButton(getString(R.string.close), this::onCloseClicked);

        return builder.create();
    }

    private void onCloseClicked(final DialogInterface dialogInterface, final int buttonId) {
        // Dismissing the fragment, not just the dialog, removes it, which in turn runs onDetach
        // and the listener.
        dismiss();
    }

    public interface DialogDismissListener {
        void onDialogDismissed();
    }

}
