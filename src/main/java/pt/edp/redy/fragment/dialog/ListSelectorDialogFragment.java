/*
 * Shows a single-choice list with OK and Cancel buttons and reports the chosen index. The items,
 * current selection and selection listener are static, so every instance shares them: newInstance
 * and setOnOptionSelectedListener write them, onCreateDialog reads them, and onClick updates the
 * selection as rows are tapped but reports it only when OK is pressed. Dismissal and cancellation
 * are forwarded to the activity if it implements ListDismissListener.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import pt.edp.edpc.redy.R;

/**
 * DialogFragment to load a list of options where you can select one.
 */
public class ListSelectorDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnClickListener {

    final static String TAG = "SelectorDialog";

    /**
     * Because these are static, a later newInstance or listener call replaces the values for any
     * instance still showing.
     */
    static String[] items;
    static int selectedIndex;
    static OptionSelectedListener listener;

    public static ListSelectorDialogFragment newInstance(final String[] items, final int currentIndex) {
        final ListSelectorDialogFragment dialogFragment = new ListSelectorDialogFragment();
        ListSelectorDialogFragment.items = items;
        ListSelectorDialogFragment.selectedIndex = currentIndex;

        return dialogFragment;
    }

    /**
     * Clearing the static listener here means a listener must be set again after each attach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof ListDismissListener) {
            ((ListDismissListener) activity).onListDismissed(dialog);
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof ListDismissListener) {
            ((ListDismissListener) activity).onListDismissed(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Dialog);
        // This fragment is the click listener for both the rows and the buttons, so onClick tells
        // them apart by the which value.
        builder.setSingleChoiceItems(items, selectedIndex, this);
        builder.setPositiveButton(R.string.ok, this);
        builder.setNegativeButton(R.string.cancel, this);

        return builder.create();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Button constants are negative while row positions are zero or more; e.g. tapping the
        // third row sets selectedIndex to 2, and a later OK reports 2.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                // Cancel goes through dialog.cancel(), so the option listener is not told of any
                // selection.
                dialog.cancel();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // The index is reported after dismissing; if no row was tapped it is still the
                // currentIndex passed to newInstance.
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelectedOption(selectedIndex);
                }
                break;
            default:
                selectedIndex = which;
                break;
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ListSelectorDialogFragment setOnOptionSelectedListener(final OptionSelectedListener listener) {
        ListSelectorDialogFragment.listener = listener;

        return this;
    }

    public interface OptionSelectedListener {
        /**
         * Called when the user picked a valid option.
         *
         * @param optionIndex Index of the option.
         */
        void onSelectedOption(int optionIndex);
    }

    public interface ListDismissListener {
        /**
         * Called when the user cancels the selection or closes the dialog.
         *
         * @param dialogInterface DialogInterface
         */
        void onListDismissed(DialogInterface dialogInterface);
    }
}
