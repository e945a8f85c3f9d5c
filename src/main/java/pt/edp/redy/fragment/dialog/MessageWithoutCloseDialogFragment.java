/*
 * Shows the parent's title and message in a plain alert with no buttons that the user cannot
 * cancel, so only code can dismiss it.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import pt.edp.edpc.redy.R;

/**
 * Dialog behaving like {@link MessageDialogFragment} but without a negative button.
 */

public class MessageWithoutCloseDialogFragment extends MessageDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Dialog);
        builder.setMessage(message != null ? message : "")
                .setTitle(title != null ? title : "")
                .setCancelable(false);
        // The fragment's own cancelable flag governs the dialog it shows, so this call is what
        // blocks back press and outside touches.
        setCancelable(false);

        return builder.create();
    }

}
